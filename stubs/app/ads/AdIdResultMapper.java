// Stand-in for the ads SDK's static holder; only what app/ads uses.
package app.ads;
public class AdIdResultMapper {
    public static Object INSTANCE;
}
