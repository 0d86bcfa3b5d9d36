// Stand-in for the ads SDK's component; only what app/ads uses.
package app.ads;
public class RequestComponent {
    public RequestComponent(Object a, Object b, Object c, Object d) {}
}
