// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class HostSignalBinding {
    public HostSignalBinding(Object a, Object b, int c) {}
}
