// Stand-in for the ads SDK's clock; only what app/ads uses.
package timekeeping;
public class Clock {
}
