// Stand-in for the ads SDK's pipeline stage key; only what app/ads uses.
package app.ads;
public enum StageKey { SIGNALS, RENDERER }
