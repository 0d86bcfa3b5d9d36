// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class TimerSignalSource {
    public TimerSignalSource(Object a, Object b, int c) {}
}
