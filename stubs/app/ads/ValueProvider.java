// Stand-in for the ads SDK's provider interface under its second name; it is Provider.
package app.ads;
public interface ValueProvider extends Provider {
}
