// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package optout;
import app.ads.Provider;
public class ContentUrlOptOutFactory implements Provider {
    public Object get() { return null; }
    public ContentUrlOptOutFactory(int a, Object b) {}
}
