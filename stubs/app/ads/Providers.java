// Stand-in for the ads SDK's provider wrapper under another name; cached is SingletonProvider.of.
package app.ads;
public final class Providers {
    public static Provider cached(Provider factory) { return SingletonProvider.of(factory); }
}
