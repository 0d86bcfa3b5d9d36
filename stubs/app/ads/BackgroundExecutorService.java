// Stand-in for the ads SDK's executor service under its second name; it is AdExecutorService.
package app.ads;
public final class BackgroundExecutorService extends AdExecutorService {
}
