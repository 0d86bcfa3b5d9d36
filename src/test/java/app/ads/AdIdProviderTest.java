/*
 * Checks that an AdIdProvider fetch yields the empty signal, code -1 with no info, under flag
 * combinations that switch the signal off or leave no pending request. Flags live in a
 * process-wide settings map. The test copies that map when the instance is built and restores it
 * after each test, so cases stay independent.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import settings.ClientSettings;

public class AdIdProviderTest {
    private final Map<Object, Object> flags = ClientSettings.INSTANCE.flagValues;
    private final Map<Object, Object> saved = new HashMap<>(flags);

    @After
    public void restoreFlags() {
        // Clearing before putAll also removes keys that a test added and the saved copy lacks.
        flags.clear();
        flags.putAll(saved);
    }

    private static void assertNoSignal(AdFuture future) {
        AdIdSignal signal = (AdIdSignal) future.value;
        assertEquals(-1, signal.code);
        assertNull(signal.info);
    }

    @Test
    public void disabledSignalGivesMinusOne() {
        flags.put(Flags.adIdSignalEnabled, false);
        assertNoSignal(new AdIdProvider(null, null, null, null).fetchInfo());
        // The disabled flag wins over the enabled flag.
        flags.put(Flags.adIdSignalEnabled, true);
        flags.put(Flags.adIdSignalDisabled, true);
        assertNoSignal(new AdIdProvider(null, null, null, null).fetchInfo());
    }

    @Test
    public void safeFetchWithoutPendingRequestGivesMinusOne() {
        flags.put(Flags.adIdSignalEnabled, true);
        flags.put(Flags.adIdSafeFetchEnabled, true);
        // Per-instance client, then the shared client; neither has a pending request.
        assertNoSignal(new AdIdProvider(null, null, null, null).fetchInfo());
        flags.put(Flags.useSharedAdIdClient, true);
        assertNoSignal(new AdIdProvider(null, null, null, null).fetchInfo());
        assertEquals(11, new AdIdProvider(null, null, null, null).getType());
    }
}
