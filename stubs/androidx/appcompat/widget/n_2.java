// Stand-in for the ads SDK's obfuscated null-check helper; only what app/ads uses.
package androidx.appcompat.widget;
public final class n_2 {
    public static void q(Object value) {}
}
