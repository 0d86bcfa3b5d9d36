// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package session;
public class SessionDefaults {
    public static Object instance;
}
