// Stand-in for the ads SDK's obfuscated helper m_2; only what app/ads uses.
package androidx.activity;
public class m_2 {
    public static Object k;
}
