// Stand-in for the ads SDK's input source; only what app/ads uses.
package app.ads;
public class JsonConfigSource {
    public JsonConfigSource(Object a) {}
}
