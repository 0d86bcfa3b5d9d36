// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class RequestFactory {
    public RequestFactory(Object a) {}
    public RequestFactory(Object... in) {}
}
