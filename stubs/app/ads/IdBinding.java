// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class IdBinding {
    public IdBinding(Object a, int b) {}
}
