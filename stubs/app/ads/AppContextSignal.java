// Stand-in for the ads SDK's signal; only what app/ads uses.
package app.ads;
public class AppContextSignal {
    public AppContextSignal(Object a) {}
}
