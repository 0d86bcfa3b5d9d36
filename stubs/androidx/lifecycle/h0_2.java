// Stand-in for the ads SDK's obfuscated helper h0_2; only what app/ads uses.
package androidx.lifecycle;
public class h0_2 {
}
