// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class AutofillModule {
    public AutofillModule(Object a, int b) {}
}
