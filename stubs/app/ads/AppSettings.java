// Stand-in for the ads SDK's settings; only what app/ads uses.
package app.ads;
public class AppSettings {
}
