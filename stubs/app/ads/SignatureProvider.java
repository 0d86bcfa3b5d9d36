// Stand-in for the ads SDK's provider; only what app/ads uses.
package app.ads;
public class SignatureProvider {
    public SignatureProvider(Object a) {}
}
