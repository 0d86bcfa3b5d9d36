// Stand-in for the ads SDK's task runner; only what app/ads uses.
package app.ads;
public class TaskRunner {
    public final Object source;
    public TaskRunner(Object source) { this.source = source; }
    public PendingResult submit(Object task) { return null; }
}
