// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class QueryParamsModule implements Provider {
    public Object get() { return null; }
    public QueryParamsModule(int a, Object b) {}
}
