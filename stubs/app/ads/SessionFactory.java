// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SessionFactory implements Provider {
    private final Object[] inputs;
    public Object get() { return new SessionData(inputs); }
    public SessionFactory(Object a, int b) { inputs = new Object[] {a, b}; }
}
