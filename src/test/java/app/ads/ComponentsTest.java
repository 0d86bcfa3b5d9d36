/*
 * Builds the three DI components from one parent, config and context, and checks each accessor.
 * Values set on the context, config or parent before construction must come back by identity or
 * value, so the component passes them through. Other accessors need only be non-null. Construction
 * must succeed with null for every other input.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The three DI components build from stand-in inputs, and their accessors answer. */
public class ComponentsTest {
    private final ParentComponent parent = new ParentComponent();
    private final AppConfig config = new AppConfig();
    private final AppContext context = new AppContext();

    @Test
    public void componentsConstructAndAnswer() {
        context.settings = new AppSettings();
        config.storeData = new StoreData();
        AppComponent app = new AppComponent(parent, null, null, null, null, config, context, null, null);
        assertNotNull(app.adWebView());
        assertNotNull(app.interstitial());
        assertNotNull(app.sessionData());
        assertSame(context.settings, app.appSettings());
        assertSame(config.storeData, app.storeData());
        assertNotNull(app.newRequestComponent(null, null));

        AppComponent2 app2 = new AppComponent2(parent, null, null, null, null, config, null, null, null, null);
        assertNotNull(app2.getAdLoader());
        assertNotNull(app2.getServiceHost());
        assertNotNull(app2.newRequestComponent(null, null));

        // taskRunnerSource is set on the parent and read back through getTaskRunner().source, so
        // the render component's task runner is derived from the parent.
        parent.taskRunnerSource = "runner";
        context.sdkConfig = new SdkConfig();
        config.clock = new Clock();
        RenderComponent render = new RenderComponent(parent, null, null, null, null, config, context, null, null);
        assertNotNull(render.getAdLoader());
        assertNotNull(render.getAdPresenter());
        assertEquals("runner", render.getTaskRunner().source);
        assertSame(config.clock, render.getClock());
        assertSame(context.sdkConfig, render.getSdkConfig());
        assertNotNull(render.createSession(null, null, null));
    }
}
