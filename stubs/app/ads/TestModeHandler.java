// Stand-in for the ads SDK's setting handler; only what app/ads uses.
package app.ads;
public class TestModeHandler {
    public TestModeHandler(int a, Object b) {}
}
