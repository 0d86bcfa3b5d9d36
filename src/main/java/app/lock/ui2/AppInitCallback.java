package app.lock.ui2;

// Callback that has nothing to do when invoked.
public final class AppInitCallback implements j2.b_2 {
    @Override
    public final void a() {
        // no-op
    }
}
