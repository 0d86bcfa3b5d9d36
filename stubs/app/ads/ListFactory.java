// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ListFactory implements Provider {
    public Object get() { return null; }
    public ListFactory(int a, Object b) {}
}
