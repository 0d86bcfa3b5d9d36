// Stand-in for the ads SDK's extendable proto message; only what app/ads uses.
package app.ads;
public class ExtendableProto extends ProtoMessage {
    public ExtensionFields extensions;
}
