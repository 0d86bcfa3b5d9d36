// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package interceptor;
public class InterceptorDefaults {
    public static Object instance;
}
