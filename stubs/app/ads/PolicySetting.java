// Stand-in for the ads SDK's setting setter; only what app/ads uses.
package app.ads;
public class PolicySetting {
    public PolicySetting(int a, Object b) {}
}
