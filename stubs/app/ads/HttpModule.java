// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class HttpModule {
    public HttpModule(Object a, Object b, Object c, Object d) {}
}
