// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ErrorReporter implements Provider {
    public Object get() { return null; }
    public ErrorReporter(Object a, Object b) {}
    public ErrorReporter(Object a, Object b, int c) {}
}
