// Stand-in for the ads SDK's DI module; only what app/ads uses.
package hosting;
public class HostModule {
}
