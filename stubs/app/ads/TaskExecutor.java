// Stand-in for the ads SDK's task runner under its second name; it is TaskRunner.
package app.ads;
public final class TaskExecutor extends TaskRunner {
    public TaskExecutor(Object source) { super(source); }
}
