// Stand-in for the ads SDK's obfuscated holder (was androidx.activity.m_2) of the shared default AdRequestFactory takes; only what app/ads uses.
package app.ads;
public class AdRequestDefaults {
    public static Object instance;
}
