// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class HostModule {
    public HostModule(Object a, Object b, int c) {}
}
