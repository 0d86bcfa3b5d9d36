// Stand-in for the ads SDK's extension registry; only what app/ads uses.
package app.ads;
public class ExtensionLookup {
    public ExtensionInfo findExtension(ProtoMessage defaultInstance, int field) { return null; }
}
