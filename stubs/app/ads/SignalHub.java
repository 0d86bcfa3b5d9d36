// Stand-in for the ads SDK's value type; only what app/ads uses.
package app.ads;
public class SignalHub {
    public SignalHub(Object a, Object b, Object c, Object d) {}
}
