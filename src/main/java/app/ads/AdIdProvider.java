/*
 * Produces an advertising-ID signal as a future, choosing a path from ClientSettings flags: an
 * immediate empty signal, a direct mapping of the helper's result, or a guarded path. The guarded
 * path takes the pending result from the shared client or the per-instance helper, maps it
 * asynchronously, can bound it with a timeout, and replaces any Exception with AdIdFallback's
 * result. The useSharedAdIdClient flag is read in both the constructor and fetchInfo, so its value
 * must be the same at both times.
 */
package app.ads;

import android.content.Context;

import async.AsyncResult;
import identifier.AdIdClient;
import settings.ClientSettings;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdProvider implements AdInfoSource {
    public final Context context;
    public final ClientConfig config;
    public final ScheduledExecutorService scheduler;
    public final AdExecutorService executor;
    /**
     * Set only when useSharedAdIdClient is off at construction; the direct path and the non-shared
     * guarded path both call it.
     */
    public AdIdClient idHelper;

    public AdIdProvider(Context context, ClientConfig config, ScheduledExecutorService scheduler, BackgroundExecutorService executor) {
        // The shared client is used instead of a per-instance helper when this flag is on.
        if (!((Boolean) ClientSettings.INSTANCE.flagValues.get(Flags.useSharedAdIdClient)).booleanValue()) {
            this.idHelper = new AdIdClient(context);
        }
        this.context = context;
        this.config = config;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final AdFuture fetchInfo() {
        if (!((Boolean) ClientSettings.INSTANCE.flagValues.get(Flags.adIdSignalEnabled)).booleanValue() || ((Boolean) ClientSettings.INSTANCE.flagValues.get(Flags.adIdSignalDisabled)).booleanValue()) {
            // A signal of -1 with null data means no ID; adIdSignalDisabled wins even when
            // adIdSignalEnabled is on.
            return AdFutures.immediateFuture(new AdIdSignal(-1, null));
        }
        if (!((Boolean) ClientSettings.INSTANCE.flagValues.get(Flags.adIdSafeFetchEnabled)).booleanValue()) {
            // This path has no null check, timeout or fallback.
            return AdFutures.transform(TaskFutures.toFuture(this.idHelper.requestInfo()), AdIdResultMapper.INSTANCE, AdExecutors.callbackExecutor);
        }
        AsyncResult pendingInfo;
        if (((Boolean) ClientSettings.INSTANCE.flagValues.get(Flags.useSharedAdIdClient)).booleanValue()) {
            SharedAdIdClient.initialize(this.context, false);
            // The shared pending result is read under its lock, after initialize.
            synchronized (SharedAdIdClient.lock) {
                pendingInfo = SharedAdIdClient.pendingInfo;
            }
        } else {
            pendingInfo = this.idHelper.requestInfo();
        }
        // A missing pending result gives the same empty -1 signal as a disabled signal.
        if (pendingInfo == null) {
            return AdFutures.immediateFuture(new AdIdSignal(-1, null));
        }
        AdFuture future = AdFutures.transformAsync(TaskFutures.toFuture(pendingInfo), AdIdAsyncMapper.INSTANCE, AdExecutors.callbackExecutor);
        if (((Boolean) ClientSettings.INSTANCE.flagValues.get(Flags.adIdTimeoutEnabled)).booleanValue()) {
            // The limit comes from adIdTimeoutMs, in milliseconds, and is scheduled on
            // this.scheduler.
            future = AdFutures.withTimeout(future, ((Long) ClientSettings.INSTANCE.flagValues.get(Flags.adIdTimeoutMs)).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
        }
        // An Exception from mapping or the timeout becomes the result of AdIdFallback, which runs
        // on this.executor.
        return AdFutures.catching(future, Exception.class, new AdIdFallback(this), this.executor);
    }

    @Override
    public final int getType() {
        return 11;
    }
}
