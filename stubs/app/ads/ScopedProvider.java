// Stand-in for the ads SDK's provider wrapper under another name; of is SingletonProvider.of.
package app.ads;
public final class ScopedProvider {
    public static Provider of(Provider factory) { return SingletonProvider.of(factory); }
}
