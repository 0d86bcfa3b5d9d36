// Stand-in for the ads SDK's DI builder; only what app/ads uses.
package app.ads;
public class RequestBuilder {
    public RequestBuilder(Object a) {}
}
