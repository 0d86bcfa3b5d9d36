// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ReporterFactory {
    public ReporterFactory(Object a, Object b, int c) {}
}
