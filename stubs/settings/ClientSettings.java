// Stand-in for the ads SDK's client settings holding flag values; a plain mutable map with defaults.
package settings;
import app.ads.Flags;
import java.util.HashMap;
public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();
    public final HashMap<Object, Object> flagValues = new HashMap<>();
    private ClientSettings() {
        for (String f : new String[] {Flags.useSharedAdIdClient, Flags.adIdSignalEnabled, Flags.adIdSignalDisabled,
                Flags.adIdSafeFetchEnabled, Flags.adIdTimeoutEnabled}) flagValues.put(f, Boolean.FALSE);
        flagValues.put(Flags.adIdTimeoutMs, 0L);
    }
}
