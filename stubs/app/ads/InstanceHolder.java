// Stand-in for the ads SDK's fixed-instance provider under its second name; it is InstanceProvider.
package app.ads;
public final class InstanceHolder extends InstanceProvider {
    private InstanceHolder(Object instance) { super(instance); }
    public static InstanceHolder of(Object instance) { return new InstanceHolder(instance); }
    public static InstanceHolder ofNullable(Object instance) { return new InstanceHolder(instance); }
}
