// Stand-in for the ads SDK's message schema base; only what app/ads overrides.
package app.ads;
public abstract class SchemaBase {
    public abstract boolean isSupported(ProtoMessage message);
    public abstract void writeField(Object obj);
    public abstract ExtensionInfo createExtension(ExtensionLookup registry, ProtoMessage defaultInstance, int field);
    public abstract ExtensionFields readFromObject(Object fields);
    public abstract ExtensionFields readFromMessage(Object obj);
    public abstract Object newInstance();
    public abstract void prepare();
    public abstract void finish();
}
