// Stand-in for the ads SDK's DI builder; only what app/ads uses.
package app.ads;
public class ClientBuilder {
    public ClientBuilder(Object a, Object b, Object c, int d) {}
}
