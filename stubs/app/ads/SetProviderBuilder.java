// Stand-in for the ads SDK's provider set builder under its second name; it is ProviderSetBuilder.
package app.ads;
public final class SetProviderBuilder extends ProviderSetBuilder {
    public SetProviderBuilder(int providers, int collections) { super(providers, collections); }
    @Override
    public SetProvider build() { return new SetProvider(null, null); }
}
