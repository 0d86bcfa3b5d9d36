// Stand-in for the ads SDK's set of providers (individual entries plus collections); only what app/ads uses.
package app.ads;
import java.util.List;
public class ProviderSet {
    public static int initMarker, sizeHint;
    public ProviderSet(List providers, List collections) {}
}
