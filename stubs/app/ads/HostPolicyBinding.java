// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class HostPolicyBinding {
    public HostPolicyBinding(Object a) {}
}
