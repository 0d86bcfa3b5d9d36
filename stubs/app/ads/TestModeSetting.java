// Stand-in for the ads SDK's setting setter; only what app/ads uses.
package app.ads;
public class TestModeSetting {
    public TestModeSetting(int a, Object b) {}
}
