// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class PipelineFactory {
    public PipelineFactory(Object a, Object b, int c) {}
}
