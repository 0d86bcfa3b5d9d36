// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class DataFactory implements Provider {
    public Object get() { return null; }
    public DataFactory(int a, Object b) {}
    public DataFactory(Object a, Object b, int c) {}
}
