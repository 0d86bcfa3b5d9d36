// Stand-in for the ads SDK's value type; only what app/ads uses.
package app.ads;
public class ExtensionFields {
}
