// Stand-in for the ads SDK's provider; only what app/ads uses.
package app.ads;
public class CredentialProvider {
    public CredentialProvider(Object... in) {}
}
