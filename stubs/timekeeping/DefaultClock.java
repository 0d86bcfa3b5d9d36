// Stand-in for the ads SDK's clock under its second name; it is Clock.
package timekeeping;
public final class DefaultClock extends Clock {
}
