// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class EvaluatorFactory implements Provider {
    public Object get() { return null; }
    public EvaluatorFactory(Object a, int b) {}
}
