// Stand-in for the ads SDK's static holder; only what app/ads uses.
package app.ads;
public class TaskFutures {
    public static Object toFuture(Object a) { return null; }
}
