// Stand-in for the ads SDK's executor service; only what app/ads uses.
package app.ads;
public class AdExecutorService {
}
