// Stand-in for the ads SDK's provider of a fixed instance; only what app/ads uses.
package app.ads;
public class InstanceProvider implements ValueProvider {
    private final Object instance;
    InstanceProvider(Object instance) { this.instance = instance; }
    public static InstanceProvider of(Object instance) { return new InstanceProvider(instance); }
    public static InstanceProvider ofNullable(Object instance) { return new InstanceProvider(instance); }
    @Override
    public Object get() { return instance; }
}
