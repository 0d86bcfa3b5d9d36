// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class TimeoutRunner {
    public TimeoutRunner(Object a, Object b, int c) {}
}
