// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class BridgeModuleFactory implements Provider {
    public Object get() { return null; }
    public BridgeModuleFactory(Object... in) {}
}
