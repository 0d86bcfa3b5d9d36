// Stand-in for the ads SDK's advertising-id signal; only the members app/ads calls, and its fields.
package app.ads;
public final class AdIdSignal {
    public final int code;
    public final Object info;
    public AdIdSignal(int code, Object info) { this.code = code; this.info = info; }
}
