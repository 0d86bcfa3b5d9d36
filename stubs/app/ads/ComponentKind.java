// Stand-in for the ads SDK's pipeline stage key under another name; its constants are StageKey's.
package app.ads;
public final class ComponentKind {
    public static final StageKey SIGNALS = StageKey.SIGNALS, RENDERER = StageKey.RENDERER;
}
