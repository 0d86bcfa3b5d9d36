// Stand-in for the ads SDK's DI builder; only what app/ads uses.
package app.ads;
public class ContextBuilder {
    public ContextBuilder(Object a, int b) {}
}
