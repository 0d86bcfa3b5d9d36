// Stand-in for the ads SDK's DI builder; only what app/ads uses.
package app.ads;
public class ParamsBuilder {
    public ParamsBuilder(Object a, Object b) {}
}
