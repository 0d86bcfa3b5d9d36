// Stand-in for the ads SDK's provider interface (its DI Provider); only what app/ads uses.
package app.ads;
public interface Provider {
    Object get();
}
