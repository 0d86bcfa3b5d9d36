/*
 * Builds, in a single constructor, the object graph used for rendering ads: it reads sources from
 * a parent component, builds factories from them, wraps most of them in ScopedProvider.of and
 * keeps them in public final fields. Data moves one way, with each statement feeding fields or
 * locals built above into the next factory. ProviderSet, MapBuilder and ProviderSetBuilder gather
 * groups of contributions that converge on TriggerController and ViewModelFactory. Once the object
 * exists, the overriding getters hand out the ad loader from triggerController, the presenter from
 * viewModelProvider and the task runner from configProvider. The clock and SDK config come
 * straight from the AppConfig and AppContext passed in, and createSession makes a fresh
 * RenderSession on each call.
 */
package app.ads;

import core.ClockDefaults;
import core.Launcher;
import host.Callback;
import interceptor.InterceptorDefaults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import optout.OptOutFactory;
import session.SessionDefaults;
import signals.SignalDefaults;

/** Wires the providers used while rendering an ad. */
public final class RenderComponent extends BaseComponent {
    /**
     * Supplies every parent.* source read in the constructor, and is passed again to each
     * RenderSession made by createSession.
     */
    public final ParentComponent parent;
    /**
     * Set during field initialization, which runs before the constructor body, so it already
     * refers to this instance when it is handed to InstanceProvider.of for the app-open assembly
     * and later to each RenderSession.
     */
    public final RenderComponent self = this;
    public final AppContext context;
    /**
     * Holds the AppConfig given as settingsCfg; getClock reads its clock, and many of the
     * factories near the end of the constructor receive the same object.
     */
    public final AppConfig settings;
    public final ContextHolder contextHolder;
    /**
     * Built from parent.taskRunnerSource and returned, cast to TaskRunner, by getTaskRunner; the
     * request factory, network optimizer, app-open factory, launcher factory and assembler factory
     * all take this same provider.
     */
    public final Provider configProvider;
    public final Provider emptyProvider;
    public final Provider rendererProvider;
    public final RequestFactory requestFactory;
    public final ClientFactory clientFactory;
    public final Provider signalsProvider;
    public final Provider adapterProvider;
    public final Provider clockProvider;
    public final Provider rendererFactoryProvider;
    public final Provider eventBusProvider;
    public final Provider sessionProvider;
    public final Provider listProvider;
    public final Provider interceptorProvider;
    public final Provider loaderProvider;
    public final Provider trackerProvider;
    public final Provider timerProvider;
    public final NetworkModule networkModule;
    public final Provider cacheProvider;
    public final Provider bannerProvider;
    public final Provider consentProvider;
    public final Provider urlOptOutProvider;
    public final MeasurementSettings appMeasurement;
    public final Provider settingsProvider;
    public final Provider adLoaderProvider;
    public final Provider screenProvider;
    public final CallbackHolder callbackHolder;
    public final Provider loaderSupplier;
    public final Provider viewProvider;
    public final Provider launchProvider;
    public final Provider ordinalProvider;
    public final Provider dispatcherProvider;
    /**
     * Built from the Launcher constructor argument with trackerProvider, and placed in the second
     * list of the presenter set.
     */
    public final StateHolder stateHolder;
    public final PingSender pingSender;
    public final Provider sessionStoreProvider;
    public final CookieStore cookieStore;
    public final Provider headerProvider;
    public final Provider tokenProvider;
    public final Provider webViewProvider;
    public final Provider routeProvider;
    public final ResolverHolder resolverHolder;
    public final Provider inspectorProvider;
    public final Provider logProvider;
    public final Provider metricsProvider;
    public final Provider sinkProvider;
    public final Provider viewModelProvider;
    public final Provider clockFactory;
    public final Provider interstitialProvider;
    public final Provider appOpenProvider;
    public final Provider rewardProvider;
    public final Provider mediationProvider;
    public final Provider throttleProvider;
    public final Provider coordinatorProvider;
    public final Provider limiterProvider;
    public final Provider profileProvider;
    public final Provider botFactory;
    public final Provider vaultProvider;
    public final Provider parserProvider;
    /**
     * getAdLoader casts what this provider yields to AdLoader.
     */
    public final Provider triggerController;
    public final GateFactory gateFactory;
    public final OptOutSetting breakerFactory;
    public final CallbackHolder turnstileFactory;
    public final ChallengeFactory challengeFactory;
    public final ProofFactory proofFactory;
    public final ViewModelFactory hookFactory;
    public final Provider evaluator;
    public final ProfilerFactory profilerProvider;
    public final ConfigValueFactory promptFactory;
    public final PolicyFactory solverFactory;
    public final SafetyFactory throttleFactory;
    public final Provider rotatorProvider;
    public final OrdinalFactory receiptFactory;
    public final PolicySetting ledgerFactory;
    public final ListFactory reducerFactory;
    public final GradientFactory gradientFactory;
    public final Provider quoterFactory;
    public final Provider pricerFactory;
    public final Provider poolProvider;
    public final CodecFactory codecFactory;
    public final ProbeFactory probeFactory;
    public final FunctionFactory functionFactory;
    public final Provider ruleFactory;
    public final Provider dataFactory;
    public final GestureSetting exchangeFactory;
    public final ExceptionFactory exceptionFactory;
    public final SettingFactory sessionFactory;
    public final Provider dialogFactory;
    public final EngineFactory engineFactory;
    public final RewardFactory actionFactory;

    /**
     * Assigns every final field exactly once, in dependency order. Each statement may use only
     * fields and locals assigned above it, so moving a line above one of its inputs either fails
     * to compile (locals and simple-name field reads) or passes null (reads through this.). The
     * parameter launchProvider is a Launcher that shadows the Provider field of the same name:
     * unqualified uses below mean the parameter, and only this.launchProvider reaches the field.
     */
    public RenderComponent(
            ParentComponent parent,
            Callback callbackProvider,
            ComponentModule componentModule,
            Callback listenerProvider,
            Launcher launchProvider,
            AppConfig settingsCfg,
            AppContext context,
            RenderListener renderListener,
            AssemblyInput assemblyFactory) {
        this.parent = parent;
        this.context = context;
        this.settings = settingsCfg;

        // One holder wraps the context and is passed to many factories below, so they all read the
        // same context object.
        contextHolder = new ContextHolder(context);
        configProvider = ScopedProvider.of(new ConfigProviderFactory(parent.taskRunnerSource, 4));
        emptyProvider = ScopedProvider.of(SharedProviders.l);
        // sharedExecutor and backgroundExecutor are each read once and shared, so every factory below that
        // takes them receives the same object.
        PresetProvider sharedExecutor = ExecutorDefaults.sharedExecutor;
        // Built before requestFactory, sessionProvider, the launch provider and the navigator
        // factory, each of which takes it as an input.
        rendererProvider =
                ScopedProvider.of(
                        new RendererFactory(
                                parent.rendererSource,
                                parent.deviceInfo,
                                contextHolder,
                                emptyProvider,
                                sharedExecutor));
        // Read after rendererProvider, which takes only sharedExecutor; from here on most
        // factories receive it.
        PresetProvider backgroundExecutor = ExecutorDefaults.backgroundExecutor;
        // Kept unwrapped and used only as an input to TriggerController.
        requestFactory =
                new RequestFactory(
                        parent.instanceSource,
                        parent.contextProvider,
                        parent.scheduler,
                        contextHolder,
                        sharedExecutor,
                        configProvider,
                        rendererProvider);
        clientFactory = new ClientFactory(parent.contextProvider);
        signalsProvider = ScopedProvider.of(SignalDefaults.instance);
        // Combines clientFactory with signalsProvider; it feeds the signal collector here and
        // later loaderSupplier and rewardProvider.
        adapterProvider = ScopedProvider.of(new AdapterFactory(parent.contextProvider, clientFactory, parent.scheduler, AdapterDefaults.instance, signalsProvider));
        clockProvider = ScopedProvider.of(ClockDefaults.instance);
        rendererFactoryProvider = ScopedProvider.of(RendererDefaults.instance);
        int mapSizeHint = ProviderMap.sizeHint;
        // The map ends with two entries, ComponentKind.SIGNALS mapped to clockProvider and
        // ComponentKind.RENDERER mapped to rendererFactoryProvider; the collector built from it is
        // used only by the event bus provider.
        MapBuilder signalMap = new MapBuilder(2);
        signalMap.put(ComponentKind.SIGNALS, clockProvider);
        signalMap.put(ComponentKind.RENDERER, rendererFactoryProvider);
        ProviderMap signalProviders = signalMap.build();
        SignalCollector signalCollector = new SignalCollector(adapterProvider, signalProviders);
        eventBusProvider = ScopedProvider.of(new EventBusFactory(backgroundExecutor, signalCollector, 3));
        int setSizeHint = ProviderSet.sizeHint;
        // ProviderSet takes two lists. Here the first holds DefaultProviders.sessionEntry and then
        // SessionDefaults.instance, while the second is Collections.emptyList(), which is
        // immutable, so calling add on it throws UnsupportedOperationException.
        List sessionList = new ArrayList<>(2);
        List sessionCollections = Collections.emptyList();
        sessionList.add(DefaultProviders.sessionEntry);
        sessionList.add(SessionDefaults.instance);
        ProviderSet sessionSet = new ProviderSet(sessionList, sessionCollections);
        sessionProvider = ScopedProvider.of(new SessionProviderFactory(rendererProvider, sessionSet, parent.eventSource));
        List interceptorList = new ArrayList<>(1);
        List interceptorCollections = Collections.emptyList();
        interceptorList.add(InterceptorDefaults.instance);
        ProviderSet interceptorSet = new ProviderSet(interceptorList, interceptorCollections);
        // Must exist before interceptorProvider, which takes it; ordinalProvider reads it later as
        // well.
        listProvider = ScopedProvider.of(new ListFactory(1, signalsProvider));
        interceptorProvider = ScopedProvider.of(new InterceptorFactory(interceptorSet, listProvider, 3));
        // Takes sessionProvider and interceptorProvider, so both chains above must already be
        // complete; it becomes the first entry of the banner set.
        loaderProvider = ScopedProvider.of(new LoaderFactory(sessionProvider, backgroundExecutor, interceptorProvider, 0));
        // Same InterceptorFactory class as two lines up but with tracker and instance sources, so
        // the class alone does not tell what a provider yields; trackerProvider is paired with the
        // Launcher argument in many later factories.
        trackerProvider = ScopedProvider.of(new InterceptorFactory(parent.trackerSource, parent.instanceSource, 1));
        // launchProvider here is the Launcher parameter, since this.launchProvider is not assigned
        // yet.
        TrackerFactory trackerFactory = new TrackerFactory(launchProvider, trackerProvider);
        timerProvider = ScopedProvider.of(SharedProviders.m);
        // Feeds the cache module here and renderClientFactory later, so both go through the same
        // network client.
        networkModule = new NetworkModule(new NetworkClient(parent.contextProvider), parent.networkSource);
        CacheModule cacheModule = new CacheModule(networkModule, parent.executor);
        CacheFactory cacheFactory = new CacheFactory(timerProvider, cacheModule);
        cacheProvider = ScopedProvider.of(new CacheProviderFactory(cacheFactory, backgroundExecutor, 1));
        // The adds alternate between the two lists, but each list keeps its own order:
        // bannerProviders ends as loaderProvider then cacheProvider, and bannerCollections as
        // eventBusProvider then trackerFactory.
        List bannerProviders = new ArrayList<>(2);
        List bannerCollections = new ArrayList<>(2);
        bannerCollections.add(eventBusProvider);
        bannerProviders.add(loaderProvider);
        bannerCollections.add(trackerFactory);
        bannerProviders.add(cacheProvider);
        ProviderSet bannerSet = new ProviderSet(bannerProviders, bannerCollections);
        BannerAssembler bannerAssembler = new BannerAssembler(bannerSet);
        // Reused by tokenProvider, the render optimizer, the launcher factory and
        // TriggerController.
        bannerProvider = ScopedProvider.of(new BannerFactory(backgroundExecutor, parent.clockSource, bannerAssembler, 2));

        // Consent settings keyed by setter name
        MeasurementSetting npaSetting = new MeasurementSetting(parent.measurementConsent, 0);
        MapBuilder consentMap = new MapBuilder(1);
        consentMap.put("setAppMeasurementNPA", npaSetting);
        ProviderMap consentSettings = consentMap.build();
        // Built once and shared, among others, by the cookie setting, request builder, header and
        // token providers, token requester, requirement provider, interstitial, reward and
        // app-open assembly factories, and the environment source.
        consentProvider = ScopedProvider.of(new ConsentFactory(context, parent.contextProvider, 0));
        CookieSetting cookieSetting = new CookieSetting(consentProvider, 0);
        BrowserSetting browserSetting = new BrowserSetting(parent.browserSource, 0);
        // Map values mix kinds: urlOptOutProvider is a ScopedProvider kept as a field, while
        // verticalOptOut and the other settings are plain local objects.
        urlOptOutProvider = ScopedProvider.of(new OptOutFactory(1, parent.executor));
        OptOutSetting verticalOptOut = new OptOutSetting(0, parent.executor);
        ConsentConfigSetting consentConfig = new ConsentConfigSetting(parent.contextProvider, 0);
        GestureSetting gestureSetting = new GestureSetting(0, parent.settingsSource);
        TestModeSetting testModeSetting = new TestModeSetting(0, parent.settingsSource);
        PolicySetting policySetting = new PolicySetting(1, parent.settingsSource);

        // Renderer settings keyed by setter name
        MapBuilder rendererMap = new MapBuilder(8);
        rendererMap.put("setCookie", cookieSetting);
        rendererMap.put("setRenderInBrowser", browserSetting);
        rendererMap.put("contentUrlOptedOutSetting", urlOptOutProvider);
        rendererMap.put("contentVerticalOptedOutSetting", verticalOptOut);
        rendererMap.put("setAppMeasurementConsentConfig", consentConfig);
        rendererMap.put("setInspectorGesture", gestureSetting);
        rendererMap.put("setTestMode", testModeSetting);
        rendererMap.put("setPolicyViolations", policySetting);
        ProviderMap rendererSettings = rendererMap.build();
        // Receives the one-entry consent map and the eight-entry renderer map, and is passed on
        // only to TriggerController.
        appMeasurement = new MeasurementSettings(consentSettings, rendererSettings);

        // Combines four parent sources and goes only to the ad loader factory.
        LoaderOptions loaderOptions = new LoaderOptions(parent.loaderOptionsSource, parent.sessionSource, parent.querySource, parent.ordinalSource);
        settingsProvider = ScopedProvider.of(new SettingsFactory(emptyProvider, 2));
        adLoaderProvider =
                ScopedProvider.of(new AdLoaderFactory(settingsCfg, parent.eventSource,
                        loaderOptions,
                        settingsProvider,
                        parent.adLoaderSource));
        screenProvider = ScopedProvider.of(new ScreenFactory(parent.contextProvider, parent.deviceInfo, 1));
        // componentModule is read only here.
        callbackHolder = new CallbackHolder(componentModule, screenProvider, 1);
        // renderListener may be null, which is why ofNullable is used; the same InstanceProvider
        // goes to loaderSupplier and to the consent listener factory.
        InstanceProvider renderListenerInstance = InstanceProvider.ofNullable(renderListener);
        // Feeds viewProvider, throttleProvider, limiterProvider, evaluator, rotatorProvider and
        // pricerFactory.
        loaderSupplier = ScopedProvider.of(new InterceptorFactory(adapterProvider,
                renderListenerInstance, 0));
        this.viewProvider = ScopedProvider.of(new ViewFactory(loaderSupplier, backgroundExecutor, 1));
        // Qualified with this because the Launcher parameter of the same name shadows the field;
        // dispatcherProvider reads the field the same way.
        this.launchProvider = ScopedProvider.of(new LaunchFactory(rendererProvider, parent.rendererSource, 1));
        ordinalProvider = ScopedProvider.of(new OrdinalFactory(listProvider, parent.ordinalSource, parent.deviceInfo, 1));
        dispatcherProvider = ScopedProvider.of(new DispatcherFactory(this.launchProvider, ordinalProvider, 1));
        // Unqualified launchProvider is the Launcher parameter here, not the provider assigned
        // just above.
        stateHolder = new StateHolder(launchProvider, trackerProvider);
        pingSender = new PingSender(1, settingsCfg);
        // Shared by cookieStore and by the matcher factory that is added to the processor set.
        sessionStoreProvider = ScopedProvider.of(new StateHolder(parent.settingsSource,
                contextHolder, emptyProvider, 2));
        cookieStore = new CookieStore(sessionStoreProvider, backgroundExecutor, 2);
        // Shared by headerProvider, safetyFactory and renderOptimizer.
        RequestBuilder requestBuilder = new RequestBuilder(consentProvider);
        headerProvider = ScopedProvider.of(new HeaderFactory(consentProvider, requestBuilder, 1));
        tokenProvider = ScopedProvider.of(new ViewFactory(bannerProvider, consentProvider, 3));
        webViewProvider = ScopedProvider.of(new WebViewFactory(parent.eventSource, parent.deviceInfo, contextHolder, 0));
        routeProvider = ScopedProvider.of(new RouteFactory(parent.eventSource, webViewProvider, 0));
        resolverHolder = new ResolverHolder(routeProvider);
        // The locals from here through contextFactory are built for the optimizer set below;
        // inspectorProvider and logProvider, created among them, are the only ones also kept as
        // fields.
        NavigatorFactory navigatorFactory = new NavigatorFactory(
                resolverHolder,
                parent.resolverSource,
                routeProvider,
                screenProvider,
                contextHolder,
                rendererProvider,
                0);
        ResolverFactory resolverFactory = new ResolverFactory(
                parent.resolverFactorySource,
                contextHolder,
                parent.contextProvider,
                parent.hostSource,
                1);
        CacheRegistrar cacheRegistrar = new CacheRegistrar(parent.eventSource, contextHolder, 1);
        List clientList = new ArrayList<>(1);
        List clientCollections = Collections.emptyList();
        clientList.add(sharedExecutor);
        ProviderSet clientSet = new ProviderSet(clientList, clientCollections);
        ClientBuilder clientBuilder = new ClientBuilder(
                backgroundExecutor,
                parent.contextProvider,
                clientSet,
                1);
        ConfigBuilder configBuilder = new ConfigBuilder(parent.logSource,
                parent.profileSource,
                parent.configSource);
        ContextBuilder contextBuilder = new ContextBuilder(consentProvider, 1);
        ConsentConfigSetting headerBuilder = new ConsentConfigSetting(clientSet, 1);
        InfoProvider infoProvider = new InfoProvider(backgroundExecutor,
                new ContextInfo(context),
                2);
        RouteFactory routerFactory = new RouteFactory(parent.contextProvider,
                backgroundExecutor,
                1);
        SafetyFactory safetyFactory = new SafetyFactory(requestBuilder,
                headerProvider);
        ConsentListenerFactory consentFactory = new ConsentListenerFactory(1, renderListenerInstance);
        StorageFactory storageFactory = new StorageFactory(backgroundExecutor, contextHolder, parent.scheduler, parent.deviceInfo, 1);
        TraceFactory traceFactory = new TraceFactory(backgroundExecutor, parent.contextProvider, 1);
        // Kept as a field and also wrapped into encodingFactory, which joins the optimizer set.
        inspectorProvider = ScopedProvider.of(new InspectorFactory(parent.inspectorSource, parent.contextProvider));
        InfoProvider encodingFactory = new InfoProvider(inspectorProvider, backgroundExecutor, 1);
        ProfilerFactory navigatorProvider = new ProfilerFactory(backgroundExecutor, parent.contextProvider, parent.scheduler, 1);
        LaunchFactory reportFactory = new LaunchFactory(backgroundExecutor, parent.contextProvider, 3);
        ConfigProviderFactory preloadFactory = new ConfigProviderFactory(backgroundExecutor, 3);
        BindingFactory bindingFactory = new BindingFactory(parent.decoderSource, parent.contextProvider);
        MeasurementSetting storageProvider = new MeasurementSetting(backgroundExecutor, 1);
        TraceFactory hostFactory = new TraceFactory(backgroundExecutor, parent.browserSource, 2);
        CookieStore mediatorFactory = new CookieStore(backgroundExecutor, parent.hostSource, 3);
        // Built before tokenRequester, which takes both this provider and parent.logSource.
        logProvider = ScopedProvider.of(new LogFactory(3, parent.logSource));
        TokenRequester tokenRequester = new TokenRequester(
                parent.clockSource,
                sharedExecutor,
                parent.tokenSource,
                consentProvider,
                contextHolder,
                logProvider,
                parent.logSource,
                parent.requesterSource);
        PoolFactory poolFactory = new PoolFactory(backgroundExecutor, parent.contextProvider, 3);
        // The assemblyFactory argument may be null, hence ofNullable; this is its only use.
        ParserFactory parserFactory = new ParserFactory(3, InstanceProvider.ofNullable(assemblyFactory));
        GroupFactory groupFactory = new GroupFactory(signalsProvider, emptyProvider, 3);
        BackoffFactory backoffFactory = new BackoffFactory(backgroundExecutor, parent.backoffSource, contextHolder, sharedExecutor, 1);
        OwnerFactory ownerFactory = new OwnerFactory(backgroundExecutor, parent.settingsSource, 3);
        RequirementProvider requirementProvider = new RequirementProvider(parent.clockSource, sharedExecutor, consentProvider, contextHolder, parent.instanceSource);
        ViewFactory permissionFactory = new ViewFactory(backgroundExecutor, contextHolder, 5);
        PackageFactory packageFactory = new PackageFactory(parent.contextProvider, parent.hostSource, parent.clockSource);
        BannerFactory executorFactory = new BannerFactory(backgroundExecutor, contextHolder, parent.storageSource, 1);
        SettingsFactory taskFactory = new SettingsFactory(parent.contextProvider, 3);
        WebViewFactory contextFactory = new WebViewFactory(parent.contextProvider, backgroundExecutor, contextHolder, 2);
        // Exactly 35 add calls follow, matching the first argument; two of them,
        // resolverFactorySource and extraSignalSource, come straight from the parent rather than
        // from locals.
        ProviderSetBuilder optimizerSet = new ProviderSetBuilder(35, 0);
        optimizerSet.add(navigatorFactory);
        optimizerSet.add(resolverFactory);
        optimizerSet.add(cacheRegistrar);
        optimizerSet.add(clientBuilder);
        optimizerSet.add(configBuilder);
        optimizerSet.add(contextBuilder);
        optimizerSet.add(headerBuilder);
        optimizerSet.add(infoProvider);
        optimizerSet.add(routerFactory);
        optimizerSet.add(safetyFactory);
        optimizerSet.add(consentFactory);
        optimizerSet.add(storageFactory);
        optimizerSet.add(traceFactory);
        optimizerSet.add(encodingFactory);
        optimizerSet.add(navigatorProvider);
        optimizerSet.add(this.parent.resolverFactorySource);
        optimizerSet.add(reportFactory);
        optimizerSet.add(this.parent.extraSignalSource);
        optimizerSet.add(preloadFactory);
        optimizerSet.add(bindingFactory);
        optimizerSet.add(storageProvider);
        optimizerSet.add(hostFactory);
        optimizerSet.add(mediatorFactory);
        optimizerSet.add(tokenRequester);
        optimizerSet.add(poolFactory);
        optimizerSet.add(parserFactory);
        optimizerSet.add(groupFactory);
        optimizerSet.add(backoffFactory);
        optimizerSet.add(ownerFactory);
        optimizerSet.add(requirementProvider);
        optimizerSet.add(permissionFactory);
        optimizerSet.add(packageFactory);
        optimizerSet.add(executorFactory);
        optimizerSet.add(taskFactory);
        optimizerSet.add(contextFactory);
        ProviderSet optimizers = optimizerSet.build();
        NetworkOptimizer networkOptimizer = new NetworkOptimizer(parent.contextProvider, optimizers, configProvider, parent.querySource);
        // Passed both to renderClientFactory and to TriggerController, so both share this one
        // instance.
        RenderOptimizer renderOptimizer = new RenderOptimizer(
                bannerProvider,
                parent.scheduler,
                requestBuilder,
                clientFactory,
                headerProvider,
                tokenProvider,
                parent.executor,
                signalsProvider,
                networkOptimizer);
        RenderClientFactory renderClientFactory = new RenderClientFactory(
                parent.contextProvider,
                renderOptimizer,
                timerProvider,
                networkModule,
                parent.executor);
        // Feeds sinkProvider and ruleFactory.
        metricsProvider = ScopedProvider.of(new CacheRegistrar(renderClientFactory, parent.executor, 0));
        sinkProvider = ScopedProvider.of(new SinkFactory(metricsProvider,
                backgroundExecutor,
                1));

        // presenterProviders ends as callbackHolder, viewProvider, dispatcherProvider,
        // cookieStore, sinkProvider, and presenterCollections as stateHolder, pingSender; the
        // capacities 5 and 2 match those counts but do not cap them.
        List presenterProviders = new ArrayList<>(5);
        List presenterCollections = new ArrayList<>(2);
        presenterProviders.add(callbackHolder);
        presenterProviders.add(this.viewProvider);
        presenterProviders.add(dispatcherProvider);
        presenterCollections.add(stateHolder);
        presenterCollections.add(pingSender);
        presenterProviders.add(cookieStore);
        presenterProviders.add(sinkProvider);
        ProviderSet presenterSet = new ProviderSet(presenterProviders, presenterCollections);
        // getAdPresenter casts what this provider yields to AdPresenter.
        viewModelProvider = ScopedProvider.of(new ViewModelFactory(settingsCfg, presenterSet, 1));

        ComponentInfo componentInfo = new ComponentInfo(context);
        // A separate clock source, distinct from clockProvider and from the settings.clock that
        // getClock returns.
        clockFactory = ScopedProvider.of(DefaultProviders.clock);
        interstitialProvider = ScopedProvider.of(new InterstitialFactory(adLoaderProvider,
                parent.scheduler, resolverHolder,
                parent.resolverSource,
                consentProvider,
                componentInfo,
                clockFactory,
                parent.eventSource,
                parent.inspectorSource));
        // Gives downstream factories a handle to this component before the constructor has
        // finished; anything read through it now sees null for fields assigned further down, such
        // as mediationProvider and triggerController.
        InstanceProvider appOpenFactory = InstanceProvider.of(self);
        appOpenProvider = ScopedProvider.of(new AppOpenFactory(parent.contextProvider,
                parent.clockSource,
                parent.appOpenValue,
                configProvider));
        // Takes 0 and parent.rewardSource; the actionFactory field uses the same class with 1 and
        // settingsCfg.
        RewardFactory rewardFactory = new RewardFactory(0,
                parent.rewardSource);
        rewardProvider = ScopedProvider.of(new RewardProviderFactory(consentProvider,
                parent.inspectorSource,
                appOpenProvider,
                parent.scheduler,
                parent.settingSource,
                adapterProvider,
                rewardFactory));
        // The single entry of the app-open map below, so it reaches mediationProvider under the
        // key FirstPartyRendererAppOpenInterstitial.
        AssemblyFactory appOpenAssembly = new AssemblyFactory(appOpenFactory,
                consentProvider,
                parent.assemblySource,
                rewardProvider,
                contextHolder,
                parent.scheduler);
        MapBuilder appOpenMap = new MapBuilder(1);
        appOpenMap.put("FirstPartyRendererAppOpenInterstitial", appOpenAssembly);
        ProviderMap appOpenRenderers = appOpenMap.build();
        mediationProvider = ScopedProvider.of(new PolicyFactory(0, appOpenRenderers));
        // Collects bannerProvider, adLoaderProvider, viewModelProvider, interstitialProvider and
        // mediationProvider, so all five must be built before it; it is used only by
        // TriggerController.
        LauncherFactory launcherFactory = new LauncherFactory(parent.contextProvider,
                bannerProvider,
                adLoaderProvider,
                viewModelProvider,
                interstitialProvider,
                parent.adLoaderSource,
                mediationProvider,
                parent.clockSource,
                settingsProvider,
                configProvider);
        // callbackProvider is paired with routeProvider here and again in the pipeline, turnstile,
        // hook, throttle and quoter factories.
        ReporterFactory reporterFactory = new ReporterFactory(callbackProvider, routeProvider, 1);
        throttleProvider = ScopedProvider.of(new ThrottleFactory(loaderSupplier,
                backgroundExecutor,
                1));
        // Holds reporterFactory and then throttleProvider, with an immutable empty second list.
        List reporterList = new ArrayList<>(2);
        List reporterCollections = Collections.emptyList();
        reporterList.add(reporterFactory);
        reporterList.add(throttleProvider);
        ProviderSet reporterSet = new ProviderSet(reporterList, reporterCollections);
        coordinatorProvider = ScopedProvider.of(new ParserFactory(0, reporterSet));
        // An InstanceProvider over null, passed to TriggerController right after
        // coordinatorProvider.
        InstanceProvider absentInstance = InstanceProvider.ofNullable(null);
        VersionProvider versionProvider = new VersionProvider(parent.contextProvider);
        SignatureProvider signatureProvider = new SignatureProvider(parent.signatureSource);
        // Shared by protocolFactory and environmentFactory.
        CredentialProvider credentialProvider = new CredentialProvider(parent.contextProvider,
                parent.assemblySource,
                parent.credentialSource,
                signatureProvider,
                parent.credentialStore,
                parent.taskRunnerSource);
        ProtocolFactory protocolFactory = new ProtocolFactory(versionProvider,
                credentialProvider);
        EnvironmentFactory environmentFactory = new EnvironmentFactory(new EnvironmentSource(consentProvider),
                credentialProvider);
        AssemblerFactory assemblerFactory =
                new AssemblerFactory(parent.contextProvider,
                        contextHolder,
                        environmentFactory,
                        backgroundExecutor,
                        parent.clockSource,
                        timerProvider,
                        configProvider,
                        0);
        // The builder receives a single entry, assemblerFactory, and its result goes to
        // recorderFactory.
        SingleSetBuilder providerRegistrar = new SingleSetBuilder();
        providerRegistrar.add(assemblerFactory);
        SingleSet providerBuilder = providerRegistrar.build();
        PipelineFactory pipelineFactory = new PipelineFactory(callbackProvider, routeProvider, 0);
        limiterProvider = ScopedProvider.of(new HeaderFactory(loaderSupplier,
                backgroundExecutor,
                0));
        profileProvider = ScopedProvider.of(new ProfileFactory(parent.contextProvider,
                contextHolder,
                parent.scheduler, parent.executor,
                parent.profileSource,
                parent.taskRunnerSource));
        // listenerProvider is read only here, paired with profileProvider.
        botFactory = ScopedProvider.of(new SafetyFactory(listenerProvider,
                profileProvider,
                1));
        vaultProvider = ScopedProvider.of(new VaultFactory(this.launchProvider,
                backgroundExecutor,
                ordinalProvider,
                2));
        // launchProvider here is the Launcher parameter, while vaultProvider just above used
        // this.launchProvider, the field.
        BindingFactory processorProvider = new BindingFactory(launchProvider, trackerProvider);
        ContractFactory contractFactory = new ContractFactory(2, settingsCfg);
        ThrottleFactory matcherFactory = new ThrottleFactory(sessionStoreProvider,
                backgroundExecutor,
                2);
        DecoderFactory decoderFactory = new DecoderFactory(parent.contextProvider,
                parent.decoderSource);
        parserProvider = ScopedProvider.of(new EvaluatorFactory(decoderFactory, 2));
        // processorList ends as pipelineFactory, limiterProvider, botFactory, vaultProvider,
        // matcherFactory, parserProvider, and processorCollections as processorProvider,
        // contractFactory.
        List processorList = new ArrayList<>(6);
        List processorCollections = new ArrayList<>(2);
        processorList.add(pipelineFactory);
        processorList.add(limiterProvider);
        processorList.add(botFactory);
        processorList.add(vaultProvider);
        processorCollections.add(processorProvider);
        processorCollections.add(contractFactory);
        processorList.add(matcherFactory);
        processorList.add(parserProvider);
        ProviderSet processorSet = new ProviderSet(processorList, processorCollections);
        ProcessorFactory processorFactory = new ProcessorFactory(processorSet);
        RecorderFactory recorderFactory = new RecorderFactory(providerBuilder,
                processorFactory);
        // Takes requestFactory, bannerProvider, appMeasurement, launcherFactory,
        // coordinatorProvider, protocolFactory, renderOptimizer, recorderFactory and
        // settingsProvider, so it must stay after all of them.
        triggerController = ScopedProvider.of(new TriggerController(requestFactory,
                contextHolder,
                bannerProvider,
                appMeasurement,
                launcherFactory,
                coordinatorProvider,
                absentInstance,
                protocolFactory,
                renderOptimizer,
                recorderFactory,
                settingsProvider));
        // Fields from here to the end are built mostly from the Launcher parameter with
        // trackerProvider, a small integer with settingsCfg, callbackProvider with routeProvider,
        // or a provider with backgroundExecutor; none is read again in this class.
        gateFactory = new GateFactory(trackerProvider);
        breakerFactory = new OptOutSetting(2, settingsCfg);
        turnstileFactory = new CallbackHolder(callbackProvider,
                routeProvider, 0);
        challengeFactory = new ChallengeFactory(launchProvider,
                trackerProvider);
        proofFactory = new ProofFactory(2, settingsCfg);
        hookFactory = new ViewModelFactory(callbackProvider,
                routeProvider, 0);
        evaluator = ScopedProvider.of(new EvaluatorFactory(loaderSupplier,
                0));
        profilerProvider = new ProfilerFactory(launchProvider,
                trackerProvider);
        promptFactory = new ConfigValueFactory(2, settingsCfg);
        solverFactory = new PolicyFactory(3, settingsCfg);
        throttleFactory = new SafetyFactory(callbackProvider,
                routeProvider, 0);
        rotatorProvider = ScopedProvider.of(new RotatorFactory(loaderSupplier));
        receiptFactory = new OrdinalFactory(launchProvider,
                trackerProvider);
        ledgerFactory = new PolicySetting(3, settingsCfg);
        reducerFactory = new ListFactory(2, settingsCfg);
        gradientFactory = new GradientFactory(0, settingsCfg);
        quoterFactory = ScopedProvider.of(new InfoProvider(callbackProvider,
                routeProvider));
        pricerFactory = ScopedProvider.of(new CookieStore(loaderSupplier,
                backgroundExecutor, 1));
        poolProvider = ScopedProvider.of(new PoolProviderFactory(this.launchProvider,
                backgroundExecutor, ordinalProvider, 0));
        codecFactory = new CodecFactory(trackerProvider);
        probeFactory = new ProbeFactory(2, settingsCfg);
        functionFactory = new FunctionFactory();
        ruleFactory = ScopedProvider.of(new PoolFactory(metricsProvider, backgroundExecutor, 2));
        PublicityFactory publicityFactory = new PublicityFactory(launchProvider, trackerProvider);
        DatasetFactory datasetFactory = new DatasetFactory(0, settingsCfg);
        // The first list is immutable and empty, while publicityFactory and datasetFactory are the
        // entries of the second.
        List dataList = Collections.emptyList();
        List dataCollections = new ArrayList<>(2);
        dataCollections.add(publicityFactory);
        dataCollections.add(datasetFactory);
        ProviderSet dataSet = new ProviderSet(dataList, dataCollections);
        dataFactory = ScopedProvider.of(new DataFactory(0, dataSet));
        exchangeFactory = new GestureSetting(2, settingsCfg);
        exceptionFactory = new ExceptionFactory();
        sessionFactory = new SettingFactory(1, settingsCfg);
        DialogOption dialogOption = new DialogOption(settingsCfg);
        // Same shape as the data set: an immutable empty first list, with dialogOption alone in
        // the second.
        List dialogList = Collections.emptyList();
        List dialogCollections = new ArrayList<>(1);
        dialogCollections.add(dialogOption);
        ProviderSet dialogSet = new ProviderSet(dialogList, dialogCollections);
        dialogFactory = ScopedProvider.of(new DialogFactory(dialogSet, 0));
        engineFactory = new EngineFactory(3, settingsCfg);
        actionFactory = new RewardFactory(1, settingsCfg);
    }

    @Override
    public final RenderSession createSession(Cookie cookie, SessionState session, Forwarder forwarder) {
        return new RenderSession(parent, self, cookie, session, forwarder);
    }

    @Override
    public final AdLoader getAdLoader() {
        // The cast throws ClassCastException if the trigger controller's provider yields something
        // that is not an AdLoader.
        return (AdLoader) triggerController.get();
    }

    @Override
    public final AdPresenter getAdPresenter() {
        return ((AdPresenter) viewModelProvider.get());
    }

    @Override
    public final Clock getClock() {
        // Reads the clock from the AppConfig passed in, not from clockProvider or clockFactory.
        return settings.clock;
    }

    @Override
    public final SdkConfig getSdkConfig() {
        // Comes from the context passed to the constructor and goes through
        // Preconditions.checkNotNull before it is returned.
        SdkConfig config = context.sdkConfig;
        Preconditions.checkNotNull(config);
        return config;
    }

    @Override
    public final TaskRunner getTaskRunner() {
        // The same configProvider is wired into several factories, so the task runner returned
        // here is whatever that shared provider yields.
        return (TaskRunner) configProvider.get();
    }
}
