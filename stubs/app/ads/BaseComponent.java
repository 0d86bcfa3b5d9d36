// Stand-in for the ads SDK's base render component; only what app/ads overrides.
package app.ads;
public abstract class BaseComponent {
    public abstract RenderSession createSession(Cookie cookie, SessionState session, Forwarder forwarder);
    public abstract AdLoader getAdLoader();
    public abstract AdPresenter getAdPresenter();
    public abstract Clock getClock();
    public abstract SdkConfig getSdkConfig();
    public abstract TaskRunner getTaskRunner();
}
