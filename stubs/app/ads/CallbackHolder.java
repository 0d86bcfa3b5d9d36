// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class CallbackHolder {
    public CallbackHolder(Object a, Object b, int c) {}
}
