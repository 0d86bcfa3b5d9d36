// Stand-in for the ads SDK's obfuscated DI module that each of the three components takes in its constructor; only what app/ads uses.
package app.ads;
public class ComponentModule {
}
