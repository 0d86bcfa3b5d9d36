// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class ListenerBinding {
    public ListenerBinding(Object a, Object b) {}
}
