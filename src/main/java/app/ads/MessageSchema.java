/*
 * Schema for ExtendableProto messages: isSupported accepts only instances of that type, and
 * createExtension resolves a field number by asking the given registry, keyed by the message's
 * default instance.
 */
package app.ads;

public final class MessageSchema extends SchemaBase {
    @Override
    public final boolean isSupported(ProtoMessage message) {
        // Any other message type is reported as unsupported.
        return message instanceof ExtendableProto;
    }

    @Override
    public final void writeField(Object obj) {
        ExtensionFields extensions = ((ExtendableProto) obj).extensions;
        throw null;
    }

    public MessageSchema() {
        super();
    }

    @Override
    public final ExtensionInfo createExtension(ExtensionLookup extensionRegistry, ProtoMessage defaultInstance, int field) {
        // The result is whatever the registry's findExtension returns for this default instance
        // and field number.
        return extensionRegistry.findExtension(defaultInstance, field);
    }

    @Override
    public final ExtensionFields readFromObject(Object fields) {
        ExtensionFields extensions = ((ExtendableProto) fields).extensions;
        throw null;
    }

    @Override
    public final ExtensionFields readFromMessage(Object obj) {
        ExtendableProto message = (ExtendableProto) obj;
        throw null;
    }

    @Override
    public final Object newInstance() {
        throw null;
    }

    @Override
    public final void prepare() {
        throw null;
    }

    @Override
    public final void finish() {
        throw null;
    }
}
