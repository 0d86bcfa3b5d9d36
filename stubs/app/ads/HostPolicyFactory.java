// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class HostPolicyFactory implements Provider {
    public Object get() { return null; }
    public HostPolicyFactory(Object a, int b) {}
}
