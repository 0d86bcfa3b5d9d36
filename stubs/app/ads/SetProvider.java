// Stand-in for the ads SDK's provider set under its second name; it is ProviderSet.
package app.ads;
import java.util.List;
public final class SetProvider extends ProviderSet {
    public static int defaultCapacity;
    public SetProvider(List providers, List collections) { super(providers, collections); }
}
