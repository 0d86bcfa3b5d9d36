// Stand-in for the ads SDK's proto message; only what app/ads uses.
package app.ads;
public class ProtoMessage {
}
