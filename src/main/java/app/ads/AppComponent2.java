/*
 * Builds and holds the dependency graph for one ads scope: the constructor turns the parent
 * component, two AdScope values, a component module, a registry, configuration objects and
 * optional sources into providers. Most providers are wrapped with SingletonProvider.of and passed
 * into later ones, and collections of them are gathered into SetProvider lists and name-keyed
 * MapProvider maps. The wiring ends in two roots, adServiceLocator and adLoader, which
 * getServiceHost and getAdLoader read through get() and a cast. newRequestComponent creates a
 * child RequestComponent from the parent component and this one. Every step in the constructor
 * uses only values built before it.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Overrides three AdsComponent accessors. All state is public final fields assigned once in the
 * constructor, so the graph cannot be rewired after construction.
 */
public final class AppComponent2 extends AdsComponent {
    /**
     * Field initializers run before the constructor body, so self is already set when
     * InstanceProvider.of(this.self) hands this component to the renderers. At that moment
     * adLoader and every field assigned after it are still unset, so nothing may read them through
     * that instance until construction finishes.
     */
    public final AppComponent2 self = this;
    /**
     * Supplies shared inputs such as appContext, clock, taskRunner, configStore and jsonStore. It
     * is also handed unchanged to every RequestComponent made by newRequestComponent.
     */
    public final ParentComponent appComponent;
    /**
     * Holds the AppConfig argument. The same object also goes to adResponseHandler,
     * adServiceLocator, cacheStore, the recursive renderer and most of the fields built at the
     * end, so all of them see one configuration.
     */
    public final AppConfig appConfig;
    public final ValueProvider signalsFactory;
    public final LifecycleAdapterFactory lifecycleAdapter;
    public final AppInfoProvider appInfoProvider;
    public final ValueProvider baseProvider;
    public final ValueProvider adRequestFactory;
    public final InstanceProvider inputSupplier;
    /**
     * Base for mediaProvider, adsObserver, adsListener, adsCacheFiles, sdkVersionProvider and
     * exitDialog. A change to what it provides reaches all of them.
     */
    public final ValueProvider adsProvider;
    public final ValueProvider mediaProvider;
    /**
     * Wraps bridgeConfig and is passed to consent, measurement, setup, reporting, cache, renderer
     * and loader modules, so they share this one helper.
     */
    public final BridgeHelper bridgeHelper;
    public final ValueProvider mainExecutor;
    /**
     * Combines usageTracker, clock, bridgeHelper, mainExecutor and the background executor. It
     * feeds bannerLoader, networkSettings, setupManager and appMeasurement.
     */
    public final ValueProvider consentState;
    public final ValueProvider bannerLoader;
    public final ValueProvider cacheLookup;
    public final ValueProvider sdkSettings;
    public final ValueProvider placementRouter;
    /**
     * Paired with lifecycleRegistry in logBridge, bannerEvents, pageTracker, eventExecutor,
     * eventSettings and the exit listener, so they all use one event provider.
     */
    public final ValueProvider eventBus;
    public final LogBridge logBridge;
    public final AdResponseHandler adResponseHandler;
    public final ValueProvider prefsStore;
    public final ContextCacheModule contextCache;
    public final ValueProvider signalHolder;
    public final ValueProvider signalFactory;
    public final ValueProvider rendererFactory;
    public final ValueProvider networkSettings;
    public final ValueProvider adUnitResolver;
    public final ValueProvider bidRequester;
    public final ValueProvider pubsubClient;
    public final DeviceStateSource deviceStateSource;
    public final ValueProvider rewardLoader;
    /**
     * Central loader registry. renderPipeline, bannerPresenter, renderRequest, adLoader and the
     * RTB, third-party and custom renderers all take this same provider.
     */
    public final ValueProvider adLoaderRegistry;
    /**
     * Built from bridgeConfig and appContext. It is the most widely shared provider here, feeding
     * jsBridge, signal collectors, renderers, cookie settings and bidFetchInterceptor.
     */
    public final ValueProvider autofillCache;
    public final JsBridge jsBridge;
    public final ValueProvider bidFetchParams;
    public final ValueProvider renderPipeline;
    public final ValueProvider measureUtils;
    public final ValueProvider resourceFetcher;
    public final ResearchClient researchClient;
    public final SetupManager setupManager;
    public final AdReporter adReporter;
    public final ShareTokenModule shareToken;
    public final ValueProvider dimensionProvider;
    public final ValueProvider queryParams;
    public final ValueProvider bidFetcher;
    public final BannerPresenter bannerPresenter;
    public final ValueProvider interstitialSource;
    public final ValueProvider interstitialLoader;
    /**
     * Returned by getServiceHost. It combines appConfig with five service providers and two
     * service sets.
     */
    public final ValueProvider adServiceLocator;
    public final MeasurementModule appMeasurement;
    public final ValueProvider contentOptOut;
    public final SettingHandlers settingHandlers;
    public final ValueProvider lockFactory;
    public final ValueProvider cacheStore;
    public final ValueProvider memoryCache;
    public final ValueProvider bidFetchInterceptor;
    public final ValueProvider screenHelper;
    public final ValueProvider rendererRouter;
    public final ValueProvider cacheKeyer;
    public final ValueProvider adsObserver;
    public final ValueProvider localeResolver;
    public final ValueProvider adsListener;
    public final ValueProvider openHelper;
    public final ValueProvider openHandler;
    public final ValueProvider vastTracker;
    public final ValueProvider cacheFiles;
    /**
     * Root of the loading graph, returned by getAdLoader. It is assigned only near the end of the
     * constructor because it needs almost every earlier value.
     */
    public final ValueProvider adLoader;
    public final NetworkMonitor networkMonitor;
    public final ContentVerticalOptOutHandler verticalOptOut;
    public final LifecycleAdapterFactory scopeAdapter;
    public final PageTracker pageTracker;
    public final UiModule uiModule;
    public final ValueProvider idProvider;
    public final IdBinding idBinding;
    public final ServiceLocatorModule scopeLocator;
    public final ValueProvider adsCacheFiles;
    public final ExecutorModule eventExecutor;
    public final IdModule idModule;
    /**
     * A RendererRegistry built from appConfig. It is a different instance from the name-keyed
     * RendererRegistry held in cacheKeyer, so changing one does not change the other.
     */
    public final RendererRegistry rendererRegistry;
    public final HandlerModule scopeHandler;
    public final ValueProvider sdkVersionProvider;
    public final SdkSettingsModule eventSettings;
    public final PolicyViolationsHandler policyChecker;
    public final CacheLookupModule configLookup;
    public final AppConfigTracker configTracker;
    public final ValueProvider scopeConfig;
    public final ValueProvider exitDialog;
    public final ValueProvider bannerSettings;
    public final MessageChannel messageChannel;
    public final FontLoader fontLoader;
    public final StringFactory stringFactory;
    public final ValueProvider interstitialModule;
    public final ValueProvider listenerSet;
    public final InspectorGestureHandler inspectorGesture;
    public final GestureHelper gestureHelper;
    public final SessionModule sessionModule;
    public final ValueProvider cookieNames;
    public final SensorWatcher sensorWatcher;
    public final VisibilityModule visibility;

    /**
     * Each step below passes only values constructed above it. Moving a step above its inputs
     * either fails to compile for locals or hands a field that is still unset to the module.
     */
    public AppComponent2(ParentComponent appComponent, hostview.AdScope scope, ComponentModule componentModule,
            hostview.AdScope scope2, registry.HostRegistry lifecycleRegistry, AppConfig appConfig,
            BridgeConfig bridgeConfig, NetworkSource networkSource, InputSource inputSource,
            MediaSource mediaSource) {
        this.appComponent = appComponent;
        this.appConfig = appConfig;
        // Built first because lifecycleAdapter on the next line and setupManager further down both
        // take it as an input.
        this.signalsFactory = SingletonProvider.of(new SignalsModule(appComponent.appContext, appComponent.clock, 1));
        this.lifecycleAdapter = new LifecycleAdapterFactory(componentModule, signalsFactory, 1);

        this.appInfoProvider = new AppInfoProvider(appComponent.appContext);
        this.baseProvider = SingletonProvider.of(defaults.BaseDefaults.provider);

        // Takes appInfoProvider and baseProvider, so both must exist before it. rendererMap and
        // rendererRouter reuse this same provider later.
        this.adRequestFactory = SingletonProvider.of(new AdRequestFactory(appComponent.appContext, appInfoProvider,
                appComponent.taskRunner, AdRequestDefaults.instance, baseProvider));

        // ofNullable accepts inputSource whatever its value. The same call wraps mediaSource and a
        // literal null further down.
        this.inputSupplier = InstanceProvider.ofNullable(inputSource);

        this.adsProvider = SingletonProvider.of(new AdsModule(adRequestFactory, inputSupplier, 0));

        this.mediaProvider = SingletonProvider.of(new MediaModule(adsProvider, ExecutorDefaults.backgroundExecutor, 1));

        this.bridgeHelper = new BridgeHelper(bridgeConfig);
        this.mainExecutor = SingletonProvider.of(SharedProviders.l);

        // A single background executor shared by consentState, executorSet, signalCollector,
        // cacheResolver, lifecycleSignals and appMeasurement. All of them run on the same
        // executor.
        BackgroundExecutor sharedExecutor = AdExecutors.background;
        this.consentState = SingletonProvider.of(new ConsentStateModule(appComponent.usageTracker, appComponent.clock,
                bridgeHelper, mainExecutor, sharedExecutor));

        this.bannerLoader = SingletonProvider.of(new BannerModule(consentState, appComponent.usageTracker, 1));

        this.cacheLookup = SingletonProvider.of(new CacheLookupModule(1, baseProvider));

        this.sdkSettings = SingletonProvider.of(new SdkSettingsModule(cacheLookup, appComponent.localStore,
                appComponent.clock, 1));

        this.placementRouter = SingletonProvider.of(new PlacementRouter(bannerLoader, sdkSettings, 1));

        this.eventBus = SingletonProvider.of(new AdsModule(appComponent.eventSink, appComponent.lifecycleInstance, 1));

        // Non-singleton LogBridge over the registry and eventBus. prefsStore below builds a
        // separate LogBridge from different inputs and trailing number, so the two never share
        // state through this object.
        this.logBridge = new LogBridge(lifecycleRegistry, eventBus);

        this.adResponseHandler = new AdResponseHandler(1, appConfig);

        this.prefsStore = SingletonProvider.of(
                new LogBridge(appComponent.jsonStore, bridgeHelper, mainExecutor, 2));

        // The same module class is built again later with other inputs and trailing numbers. Each
        // construction is a separate instance, so editing one call leaves the others unchanged.
        this.contextCache = new ContextCacheModule(prefsStore, ExecutorDefaults.backgroundExecutor, 2);

        this.signalHolder = SingletonProvider.of(registry.SignalDefaults.holder);

        this.signalFactory = SingletonProvider.of(RendererDefaults.provider);

        int mapCapacity = MapProvider.defaultCapacity;
        // Renderer providers keyed by pipeline stage.
        MapProviderBuilder rendererStages = new MapProviderBuilder(2);
        // The builder was sized for two entries, and exactly two keys follow: SIGNALS maps to
        // signalHolder and RENDERER maps to signalFactory.
        rendererStages.put(PipelineStage.SIGNALS, signalHolder);
        rendererStages.put(PipelineStage.RENDERER, signalFactory);
        MapProvider rendererStageMap = rendererStages.build();
        // Pairs adRequestFactory with the two-entry stage map. The result is used only inside
        // rendererFactory.
        RendererMapModule rendererMap = new RendererMapModule(adRequestFactory, rendererStageMap);
        this.rendererFactory = SingletonProvider.of(
                new RendererFactoryModule(ExecutorDefaults.backgroundExecutor, rendererMap, 3));

        int setCapacity = SetProvider.defaultCapacity;
        // The capacity of 2 matches the two adds below. networkSets is Collections.emptyList(),
        // which is immutable, so calling add on it would throw UnsupportedOperationException.
        List networkEntries = new ArrayList<>(2);
        List networkSets = Collections.emptyList();
        networkEntries.add(NetworkDefaults.settings);
        networkEntries.add(extra.ExtraDefaults.settings);
        this.networkSettings = SingletonProvider.of(new NetworkSettingsModule(consentState,
                new SetProvider(networkEntries, networkSets), appComponent.clientInfo));

        // Holds one resolver entry and no sets. adUnitResolver then combines it with cacheLookup,
        // and bidRequester consumes the result.
        List unitEntries = new ArrayList<>(1);
        List unitSets = Collections.emptyList();
        unitEntries.add(units.UnitDefaults.resolver);
        this.adUnitResolver = SingletonProvider.of(new AdsModule(
                new SetProvider(unitEntries, unitSets),
                cacheLookup, 3));

        this.bidRequester = SingletonProvider.of(new BidRequestModule(networkSettings, ExecutorDefaults.backgroundExecutor,
                adUnitResolver, 0));

        // Not wrapped as a singleton. It is used only as one of the two loader-set entries below.
        BannerEventModule bannerEvents = new BannerEventModule(lifecycleRegistry, eventBus);

        this.pubsubClient = SingletonProvider.of(SharedProviders.m);

        this.deviceStateSource = new DeviceStateSource(new DeviceStateReader(appComponent.appContext),
                appComponent.networkInfo);
        // deviceStateSource is kept as a field because interstitialSourceModule reuses it later.
        // deviceState is used only inside the PubsubModule behind rewardLoader.
        DeviceStateModule deviceState = new DeviceStateModule(deviceStateSource, appComponent.appState);
        this.rewardLoader = SingletonProvider.of(new RewardLoaderModule(new PubsubModule(pubsubClient, deviceState),
                ExecutorDefaults.backgroundExecutor, 1));

        // The adds are interleaved, but each list keeps its own order. loaders holds bidRequester
        // then rewardLoader, and loaderSets holds rendererFactory then bannerEvents.
        List loaders = new ArrayList<>(2);
        List loaderSets = new ArrayList<>(2);
        loaderSets.add(rendererFactory);
        loaders.add(bidRequester);
        loaderSets.add(bannerEvents);
        loaders.add(rewardLoader);
        this.adLoaderRegistry = SingletonProvider.of(new LoaderRegistryModule(ExecutorDefaults.backgroundExecutor,
                appComponent.configStore, new LoaderSet(new SetProvider(loaders, loaderSets)),
                2));

        this.autofillCache = SingletonProvider.of(new AutofillCacheModule(bridgeConfig, appComponent.appContext, 0));

        // Built on autofillCache. It is shared by bidFetchParams, bidHandler and bannerPresenter.
        this.jsBridge = new JsBridge(autofillCache);

        this.bidFetchParams = SingletonProvider.of(
                new BidFetchParamsModule(autofillCache, jsBridge, 1));

        // Combines the loader registry with autofillCache. bannerPresenter takes it as its render
        // pipeline argument.
        this.renderPipeline = SingletonProvider.of(new MediaModule(this.adLoaderRegistry, this.autofillCache, 3));

        this.measureUtils = SingletonProvider.of(new MeasureUtilsModule(
                appComponent.clientInfo,
                appComponent.clock,
                bridgeHelper,
                0));

        this.resourceFetcher = SingletonProvider.of(new ResourceFetcherModule(
                appComponent.clientInfo,
                measureUtils, 0));

        // Wraps resourceFetcher. setupManager and bidFetchInterceptor both receive this one
        // instance.
        this.researchClient = new ResearchClient(this.resourceFetcher);

        this.setupManager = new SetupManager(
                researchClient,
                appComponent.threadPool,
                resourceFetcher,
                signalsFactory,
                bridgeHelper,
                consentState, 0);

        this.adReporter = new AdReporter(
                appComponent.crashReporter,
                bridgeHelper,
                appComponent.appContext,
                appComponent.experiments, 1);

        this.shareToken = new ShareTokenModule(
                appComponent.clientInfo,
                bridgeHelper, 1);

        // A one-entry executor set holding only the background executor. executorBinding and
        // executorConfig both take this same SetProvider.
        List executors = new ArrayList<>(1);
        List executorSets = Collections.emptyList();
        executors.add(sharedExecutor);
        SetProvider executorSet = new SetProvider(executors, executorSets);

        ExecutorBinding executorBinding = new ExecutorBinding(ExecutorDefaults.backgroundExecutor, appComponent.appContext,
                executorSet, 1);

        QueryBufferModule queryBuffer = new QueryBufferModule(appComponent.queryBuilder, appComponent.bufferPool,
                appComponent.deviceInfo);

        AutofillModule autofill = new AutofillModule(autofillCache, 1);

        ConsentConfigModule executorConfig = new ConsentConfigModule(executorSet, 1);

        ConfigMergeModule jsonConfig = new ConfigMergeModule(ExecutorDefaults.backgroundExecutor,
                new JsonConfigSource(bridgeConfig), 2);

        ResourceFetcherModule contextFetcher = new ResourceFetcherModule(appComponent.appContext,
                ExecutorDefaults.backgroundExecutor, 1);

        HandlerModule bidHandler = new HandlerModule(jsBridge, bidFetchParams);

        InputModule inputModule = new InputModule(1, inputSupplier);

        CustomTabsModule clockTabs = new CustomTabsModule(ExecutorDefaults.backgroundExecutor, bridgeHelper,
                appComponent.taskRunner, appComponent.clock, 1);

        HostModule contextHost = new HostModule(ExecutorDefaults.backgroundExecutor, appComponent.appContext, 1);

        this.dimensionProvider = SingletonProvider.of(new DimensionModule(
                appComponent.mainHandler, appComponent.appContext));

        ConfigMergeModule dimensionConfig = new ConfigMergeModule(dimensionProvider, ExecutorDefaults.backgroundExecutor, 1);

        ExecutorModule taskExecutor = new ExecutorModule(ExecutorDefaults.backgroundExecutor, appComponent.appContext,
                appComponent.taskRunner, 1);

        BannerModule contextBanner = new BannerModule(ExecutorDefaults.backgroundExecutor, appComponent.appContext, 3);

        BidFetcherModule schedulerBinding = new BidFetcherModule(ExecutorDefaults.backgroundExecutor,
                3);

        CacheDirModule cacheDirModule = new CacheDirModule(appComponent.cacheDir, appComponent.appContext);

        NpaSettingModule schedulerSetting = new NpaSettingModule(ExecutorDefaults.backgroundExecutor, 1);

        HostModule flagHost = new HostModule(ExecutorDefaults.backgroundExecutor, appComponent.flagStore, 2);

        ContextCacheModule experimentCache = new ContextCacheModule(ExecutorDefaults.backgroundExecutor,
                appComponent.experiments, 3);

        this.queryParams = SingletonProvider.of(new QueryParamsModule(3, appComponent.queryBuilder));

        SignalCollector signalCollector = new SignalCollector(appComponent.configStore, sharedExecutor,
                appComponent.sessionStore, autofillCache, bridgeHelper, queryParams, appComponent.queryBuilder,
                appComponent.adPolicy);

        InterstitialModule contextInterstitial = new InterstitialModule(ExecutorDefaults.backgroundExecutor,
                appComponent.appContext, 3);

        LocaleModule mediaLocale = new LocaleModule(3, InstanceProvider.ofNullable(mediaSource));

        SignalStoreModule signalStore = new SignalStoreModule(this.baseProvider, this.mainExecutor, 3);

        CacheResolver cacheResolver = new CacheResolver(ExecutorDefaults.backgroundExecutor, appComponent.downloadQueue,
                bridgeHelper, sharedExecutor, 1);

        JsonStoreModule jsonStoreModule = new JsonStoreModule(ExecutorDefaults.backgroundExecutor, appComponent.jsonStore, 3);

        LifecycleSignalCollector lifecycleSignals = new LifecycleSignalCollector(appComponent.configStore, sharedExecutor,
                autofillCache, bridgeHelper, appComponent.lifecycleInstance);

        MediaModule bridgeMedia = new MediaModule(ExecutorDefaults.backgroundExecutor, bridgeHelper, 5);

        PipelineBuilder pipelineBuilder = new PipelineBuilder(appComponent.appContext, appComponent.experiments,
                appComponent.configStore);

        LoaderRegistryModule webLoader = new LoaderRegistryModule(ExecutorDefaults.backgroundExecutor, bridgeHelper,
                appComponent.webSettings, 1);

        LockModule contextLock = new LockModule(appComponent.appContext, 3);

        MeasureUtilsModule contextMeasure = new MeasureUtilsModule(appComponent.appContext,
                ExecutorDefaults.backgroundExecutor, bridgeHelper, 2);

        // The 35 given to the builder equals the 35 add calls that follow. Adding or removing a
        // source means keeping that number in step.
        SetProviderBuilder signalSources = new SetProviderBuilder(35, 0);
        signalSources.add(setupManager);
        signalSources.add(adReporter);
        signalSources.add(shareToken);
        signalSources.add(executorBinding);
        signalSources.add(queryBuffer);
        signalSources.add(autofill);
        signalSources.add(executorConfig);
        signalSources.add(jsonConfig);
        signalSources.add(contextFetcher);
        signalSources.add(bidHandler);
        signalSources.add(inputModule);
        signalSources.add(clockTabs);
        signalSources.add(contextHost);
        signalSources.add(dimensionConfig);
        signalSources.add(taskExecutor);
        // crashReporter and eventLogger come straight from the parent component. They are added in
        // the same set as the locally built modules.
        signalSources.add(this.appComponent.crashReporter);
        signalSources.add(contextBanner);
        signalSources.add(this.appComponent.eventLogger);
        signalSources.add(schedulerBinding);
        signalSources.add(cacheDirModule);
        signalSources.add(schedulerSetting);
        signalSources.add(flagHost);
        signalSources.add(experimentCache);
        signalSources.add(signalCollector);
        signalSources.add(contextInterstitial);
        signalSources.add(mediaLocale);
        signalSources.add(signalStore);
        signalSources.add(cacheResolver);
        signalSources.add(jsonStoreModule);
        signalSources.add(lifecycleSignals);
        signalSources.add(bridgeMedia);
        signalSources.add(pipelineBuilder);
        signalSources.add(webLoader);
        signalSources.add(contextLock);
        signalSources.add(contextMeasure);
        // This 35-member set goes only into signalPipeline, which in turn is used only by
        // bannerPresenter.
        SetProvider signalSet = signalSources.build();

        // Shared by signalPipeline, appMeasurement, screenHelper, the local FirstPartyRenderer and
        // renderRequest.
        this.bidFetcher = SingletonProvider.of(new BidFetcherModule(this.appComponent.analytics,
                4));

        SignalPipeline signalPipeline = new SignalPipeline(appComponent.appContext, signalSet, bidFetcher,
                appComponent.queryCache);

        // Collects loading, bridge, app-info, pipeline and signal inputs. It is passed to
        // interstitialSourceModule and to adLoader, so both use one presenter.
        this.bannerPresenter = new BannerPresenter(
                adLoaderRegistry,
                appComponent.taskRunner,
                jsBridge,
                appInfoProvider,
                bidFetchParams,
                renderPipeline,
                appComponent.appState,
                baseProvider,
                signalPipeline);

        // Reuses bannerPresenter, pubsubClient and deviceStateSource. interstitialSource wraps it
        // with appState, and interstitialLoader and interstitialModule are both built on
        // interstitialSource.
        InterstitialSourceModule interstitialSourceModule = new InterstitialSourceModule(
                appComponent.appContext, bannerPresenter,
                pubsubClient, deviceStateSource,
                appComponent.appState);
        this.interstitialSource = SingletonProvider.of(new ShareTokenModule(interstitialSourceModule,
                appComponent.appState, 0));
        this.interstitialLoader = SingletonProvider.of(new InterstitialLoaderModule(interstitialSource,
                ExecutorDefaults.backgroundExecutor, 1));

        // services ends with five entries, in this order: lifecycleAdapter, mediaProvider,
        // placementRouter, contextCache, interstitialLoader. serviceSets ends with logBridge and
        // adResponseHandler. The interleaved adds do not mix the two lists.
        List services = new ArrayList<>(5);
        List serviceSets = new ArrayList<>(2);
        services.add(this.lifecycleAdapter);
        services.add(this.mediaProvider);
        services.add(this.placementRouter);
        serviceSets.add(this.logBridge);
        serviceSets.add(this.adResponseHandler);
        services.add(contextCache);
        services.add(interstitialLoader);
        this.adServiceLocator = SingletonProvider.of(new ServiceLocatorModule(
                appConfig,
                new SetProvider(services, serviceSets),
                1));

        // Uses the same background executor, bidFetcher and consentState as the signal graph.
        // adLoader takes it as its first argument.
        this.appMeasurement = new MeasurementModule(
                appComponent.lifecycleInstance,
                appComponent.appContext,
                appComponent.taskRunner,
                bridgeHelper,
                sharedExecutor,
                bidFetcher,
                consentState);

        NpaSettingModule npaSetting = new NpaSettingModule(appComponent.measurementConsent, 0);
        // Measurement setting handlers, looked up by method name.
        MapProviderBuilder measurementSettings = new MapProviderBuilder(1);
        // The only measurement entry. Its key must match the builder size of 1 given above.
        measurementSettings.put("setAppMeasurementNPA", npaSetting);
        MapProvider measurementMap = measurementSettings.build();

        // Shares autofillCache, so cookie settings and the signal collectors read the same cache.
        CookieSettingHandler cookieSetting = new CookieSettingHandler(autofillCache, 0);

        RenderInBrowserHandler renderInBrowser = new RenderInBrowserHandler(appComponent.flagStore, 0);

        // Held both as a field and as the "contentUrlOptedOutSetting" map entry below, so the
        // field and the map refer to one provider.
        this.contentOptOut = SingletonProvider.of(new optout.ContentUrlOptOutFactory(1,
                appComponent.appState));

        // Local handler used only in the settings map. The verticalOptOut field near the end is a
        // separate instance built from appConfig.
        ContentVerticalOptOutHandler verticalOptOutSetting = new ContentVerticalOptOutHandler(0,
                appComponent.appState);

        ConsentConfigModule consentConfig = new ConsentConfigModule(appComponent.appContext, 0);

        InspectorGestureHandler inspectorGestureSetting = new InspectorGestureHandler(0, appComponent.jsonStore);

        TestModeHandler testMode = new TestModeHandler(0, appComponent.jsonStore);

        PolicyViolationsHandler policyViolations = new PolicyViolationsHandler(1, appComponent.jsonStore);

        // Ad setting handlers, looked up by method name.
        MapProviderBuilder settings = new MapProviderBuilder(8);
        // Eight keys follow, matching the builder size of 8. A handler is reachable only by its
        // exact key string, so renaming a key changes which lookups find it.
        settings.put("setCookie", cookieSetting);
        settings.put("setRenderInBrowser", renderInBrowser);
        settings.put("contentUrlOptedOutSetting", contentOptOut);
        settings.put("contentVerticalOptedOutSetting", verticalOptOutSetting);
        settings.put("setAppMeasurementConsentConfig", consentConfig);
        settings.put("setInspectorGesture", inspectorGestureSetting);
        settings.put("setTestMode", testMode);
        settings.put("setPolicyViolations", policyViolations);
        MapProvider settingsMap = settings.build();
        // Combines the one-entry measurement map and the eight-entry settings map. adLoader
        // receives both through this object.
        this.settingHandlers = new SettingHandlers(measurementMap, settingsMap);

        HttpModule httpModule = new HttpModule(
                appComponent.httpStack,
                appComponent.preferences,
                appComponent.queryCache,
                appComponent.localStore);

        // Built on mainExecutor. cacheStore, renderRequest and adLoader all take this same lock
        // provider.
        this.lockFactory = SingletonProvider.of(new LockModule(this.mainExecutor, 2));

        // Joins appConfig, clientInfo, the HTTP module, lockFactory and pingSender.
        // bidFetchInterceptor and renderRequest both read from it.
        this.cacheStore = SingletonProvider.of(new CacheStoreModule(
                appConfig,
                appComponent.clientInfo,
                httpModule,
                this.lockFactory,
                appComponent.pingSender));

        FetchConfigSource fetchConfig = new FetchConfigSource(bridgeConfig);

        this.memoryCache = SingletonProvider.of(NetworkDefaults.memoryCache);

        // Wraps cacheStore together with researchClient, autofillCache, memoryCache and handlers.
        // renderRequest receives it as its interceptor.
        this.bidFetchInterceptor = SingletonProvider.of(
                new BidFetchInterceptor(this.cacheStore, appComponent.taskRunner, researchClient,
                        appComponent.threadPool, autofillCache,
                        fetchConfig, this.memoryCache,
                        appComponent.clientInfo,
                        appComponent.mainHandler));

        // Captures this component before its constructor ends. The RTB, third-party, first-party,
        // custom and custom-tabs renderers all receive this same instance.
        InstanceProvider selfInstance = InstanceProvider.of(this.self);

        RtbAdapterModule rtbAdapter = new RtbAdapterModule(autofillCache, selfInstance);

        QueryParamsAdapter queryParamsAdapter = new QueryParamsAdapter(queryParams);

        // Keyed "RtbRendererInterstitial" in the renderer map. It combines the loader registry,
        // bidCache, rtbAdapter and queryParamsAdapter.
        RtbInterstitialRenderer rtbRenderer = new RtbInterstitialRenderer(adLoaderRegistry, appComponent.bidCache,
                rtbAdapter, queryParamsAdapter);

        ThirdPartyAdapterModule thirdPartyAdapter = new ThirdPartyAdapterModule(autofillCache,
                appComponent.taskRunner, selfInstance, ExecutorDefaults.backgroundExecutor, 1);

        ThirdPartyRenderer thirdPartyRenderer = new ThirdPartyRenderer(adLoaderRegistry, appComponent.bidCache,
                appComponent.jobQueue, thirdPartyAdapter);

        this.screenHelper = SingletonProvider.of(new ScreenHelperModule(
                appComponent.appContext,
                appComponent.configStore,
                appComponent.idManager,
                bidFetcher));

        VisibilityModule permissionVisibility = new VisibilityModule(0, appComponent.permissionState);

        // Built before firstPartyRenderer, which takes it as an input. It also reuses screenHelper
        // and adRequestFactory.
        this.rendererRouter = SingletonProvider.of(new RendererRouter(autofillCache, appComponent.mainHandler,
                this.screenHelper, appComponent.taskRunner, appComponent.sessionInfo, this.adRequestFactory,
                permissionVisibility));

        // Stored under "FirstPartyRenderer". The localRenderer below is a different
        // FirstPartyRenderer instance with other inputs and trailing number.
        FirstPartyRenderer firstPartyRenderer = new FirstPartyRenderer(autofillCache,
                appComponent.taskRunner,
                this.bridgeHelper,
                appComponent.mediationStore,
                selfInstance,
                rendererRouter,
                FirstPartyDefaults.config,
                1);

        CustomRenderer customRenderer = new CustomRenderer(adLoaderRegistry,
                appComponent.bidCache,
                new CustomRendererSource(networkSource),
                new CustomRendererAdapter(autofillCache, selfInstance));

        CustomTabsModule customTabs = new CustomTabsModule(autofillCache, appComponent.mediationStore, selfInstance,
                appComponent.flagStore, 0);

        RecursiveRenderer recursiveRenderer = new RecursiveRenderer(appComponent.lifecycleInstance,
                new RecursiveConfigSource(bridgeConfig),
                new RecursiveRendererSource(networkSource),
                new AppConfigModule(appConfig), 2);

        // Renderers looked up by name.
        MapProviderBuilder renderers = new MapProviderBuilder(6);
        // Six keys follow, matching the builder size of 6. A renderer is found only by its exact
        // name.
        renderers.put("RtbRendererInterstitial", rtbRenderer);
        renderers.put("ThirdPartyRenderer", thirdPartyRenderer);
        renderers.put("FirstPartyRenderer", firstPartyRenderer);
        renderers.put("CustomRenderer", customRenderer);
        renderers.put("CustomTabsRenderer", customTabs);
        renderers.put("RecursiveRenderer", recursiveRenderer);
        MapProvider rendererByName = renderers.build();
        // cacheKeyer is the field that holds the name-keyed renderer registry. renderRequest
        // receives it.
        this.cacheKeyer = SingletonProvider.of(new RendererRegistry(0, rendererByName));

        // Ties together the loader registry, cacheStore, service locator, interceptor, renderer
        // registry and lock provider. It is consumed only by adLoader.
        RenderRequestModule renderRequest = new RenderRequestModule(
                appComponent.appContext,
                adLoaderRegistry,
                this.cacheStore,
                adServiceLocator,
                bidFetchInterceptor,
                appComponent.pingSender,
                this.cacheKeyer,
                appComponent.configStore, lockFactory,
                bidFetcher);

        // scope, paired with resourceFetcher, is reused by scopeModule, scopeAdapter,
        // scopeLocator, scopeHandler and scopeConfig, each with its own class and trailing number.
        ScopeBinding scopeBinding = new ScopeBinding(scope, resourceFetcher, 1);

        this.adsObserver = SingletonProvider.of(new AdsObserverModule(this.adsProvider, ExecutorDefaults.backgroundExecutor, 1));

        // Two entries and no sets: scopeBinding then adsObserver. localeResolver is later passed
        // to adLoader.
        List locales = new ArrayList<>(2);
        List localeSets = Collections.emptyList();
        locales.add(scopeBinding);
        locales.add(this.adsObserver);
        this.localeResolver = SingletonProvider.of(new LocaleModule(0,
                new SetProvider(locales, localeSets)));

        // Passes adLoader a provider built around null for the argument slot it fills.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);

        NetworkLoader networkLoader = new NetworkLoader(appComponent.appContext);

        InboxReader readInbox = new InboxReader(appComponent.launcherInfo);

        // paramsSource is shared by paramsBuilder and renderKitAdapter, so both read the same
        // parameter sources.
        ParamsSource paramsSource = new ParamsSource(
                appComponent.appContext,
                appComponent.mediationStore,
                appComponent.keyVault,
                readInbox,
                appComponent.moduleRegistry,
                appComponent.analytics);

        ParamsBuilder paramsBuilder = new ParamsBuilder(networkLoader, paramsSource);

        RenderKit renderKit = new RenderKit(autofillCache);

        RenderKitAdapter renderKitAdapter = new RenderKitAdapter(renderKit, paramsSource);

        // The only member of localRendererList. It combines renderKitAdapter with configStore,
        // pubsubClient and bidFetcher.
        FirstPartyRenderer localRenderer = new FirstPartyRenderer(appComponent.appContext, this.bridgeHelper,
                renderKitAdapter, ExecutorDefaults.backgroundExecutor, appComponent.configStore, pubsubClient, bidFetcher, 0);

        ListProviderBuilder localRenderers = new ListProviderBuilder();
        localRenderers.add(localRenderer);
        ListProvider localRendererList = localRenderers.build();

        ScopeModule scopeModule = new ScopeModule(scope, resourceFetcher, 0);

        this.adsListener = SingletonProvider.of(new BidFetchParamsModule(this.adsProvider,
                ExecutorDefaults.backgroundExecutor, 0));

        this.openHelper = SingletonProvider.of(new OpenHelperModule(appComponent.appContext, this.bridgeHelper,
                appComponent.taskRunner, appComponent.appState, appComponent.bufferPool, appComponent.analytics));

        // The only use of the second AdScope argument. Every other scope-based module uses the
        // first one.
        this.openHandler = SingletonProvider.of(new HandlerModule(scope2, this.openHelper, 1));

        this.vastTracker = SingletonProvider.of(new VastTrackerModule(
                this.bannerLoader, ExecutorDefaults.backgroundExecutor,
                this.sdkSettings, 2));

        CacheDirModule lifecycleCacheDir = new CacheDirModule(lifecycleRegistry, this.eventBus);

        AppConfigBinding appConfigBinding = new AppConfigBinding(2, appConfig);

        AdsObserverModule prefsObserver = new AdsObserverModule(prefsStore, ExecutorDefaults.backgroundExecutor, 2);

        CacheFileSource cacheFileSource = new CacheFileSource(appComponent.appContext, appComponent.cacheDir);
        this.cacheFiles = SingletonProvider.of(new CacheFileModule(cacheFileSource, 2));

        // observers ends with six entries in this order: scopeModule, adsListener, openHandler,
        // vastTracker, prefsObserver, cacheFiles. observerSets holds lifecycleCacheDir and
        // appConfigBinding.
        List observers = new ArrayList<>(6);
        List observerSets = new ArrayList<>(2);
        observers.add(scopeModule);
        observers.add(this.adsListener);
        observers.add(this.openHandler);
        observers.add(vastTracker);
        observerSets.add(lifecycleCacheDir);
        observerSets.add(appConfigBinding);
        observers.add(prefsObserver);
        observers.add(cacheFiles);
        ObserverSet observerSet = new ObserverSet(new SetProvider(observers, observerSets));
        // Pairs the local renderer list with the observer set. The result is handed only to
        // adLoader.
        ObserverModule observerModule = new ObserverModule(localRendererList, observerSet);

        // Gathers measurement, bridge, loaders, settings, render requests, locales, the null
        // provider, params, the presenter, observers and locks. Every one of these must be built
        // before this line.
        this.adLoader = SingletonProvider.of(new AdLoaderModule(
                appMeasurement,
                this.bridgeHelper,
                adLoaderRegistry,
                settingHandlers,
                renderRequest,
                this.localeResolver,
                emptyInstance,
                paramsBuilder,
                bannerPresenter,
                observerModule,
                this.lockFactory));

        // The fields from here on are built after adLoader and are not read by anything else in
        // this constructor. Other code reaches them only through the public fields.
        this.networkMonitor = new NetworkMonitor(this.eventBus);
        this.verticalOptOut = new ContentVerticalOptOutHandler(2, appConfig);
        this.scopeAdapter = new LifecycleAdapterFactory(scope, resourceFetcher, 0);
        this.pageTracker = new PageTracker(lifecycleRegistry, this.eventBus);
        this.uiModule = new UiModule(2, appConfig);
        this.idProvider = SingletonProvider.of(IdDefaults.provider);
        this.idBinding = new IdBinding(idProvider, 2);
        this.scopeLocator = new ServiceLocatorModule(scope, resourceFetcher, 0);
        this.adsCacheFiles = SingletonProvider.of(new CacheFileModule(this.adsProvider, 0));
        this.eventExecutor = new ExecutorModule(lifecycleRegistry, this.eventBus);
        this.idModule = new IdModule(2, appConfig);
        this.rendererRegistry = new RendererRegistry(3, appConfig);
        this.scopeHandler = new HandlerModule(scope, resourceFetcher, 0);
        this.sdkVersionProvider = SingletonProvider.of(new SdkVersionModule(this.adsProvider));
        this.eventSettings = new SdkSettingsModule(lifecycleRegistry, this.eventBus);
        this.policyChecker = new PolicyViolationsHandler(3, appConfig);
        this.configLookup = new CacheLookupModule(2, appConfig);
        this.configTracker = new AppConfigTracker(0, appConfig);
        this.scopeConfig = SingletonProvider.of(new ConfigMergeModule(scope, resourceFetcher));
        this.exitDialog = SingletonProvider.of(new ContextCacheModule(this.adsProvider, ExecutorDefaults.backgroundExecutor, 1));
        this.bannerSettings = SingletonProvider.of(new BannerSettingsModule(this.bannerLoader,
                ExecutorDefaults.backgroundExecutor, this.sdkSettings, 0));
        this.messageChannel = new MessageChannel(this.eventBus);
        this.fontLoader = new FontLoader(2, appConfig);
        this.stringFactory = new StringFactory();
        this.interstitialModule = SingletonProvider.of(new InterstitialModule(interstitialSource,
                ExecutorDefaults.backgroundExecutor, 2));

        // listeners is the immutable empty list, so the only contributions are the two sets added
        // to listenerSets.
        ExitListenerModule exitListener = new ExitListenerModule(lifecycleRegistry, this.eventBus);
        ConfigListenerModule configListener = new ConfigListenerModule(0, appConfig);
        List listeners = Collections.emptyList();
        List listenerSets = new ArrayList<>(2);
        listenerSets.add(exitListener);
        listenerSets.add(configListener);
        this.listenerSet = SingletonProvider.of(new ListenerSetModule(0, new SetProvider(listeners, listenerSets)));

        this.inspectorGesture = new InspectorGestureHandler(2, appConfig);
        this.gestureHelper = new GestureHelper();
        this.sessionModule = new SessionModule(1, appConfig);

        // The only contribution is the cookie-names set, and cookieEntries stays empty and
        // immutable.
        CookieNamesSource cookieNamesSource = new CookieNamesSource(appConfig);
        List cookieEntries = Collections.emptyList();
        List cookieSets = new ArrayList<>(1);
        cookieSets.add(cookieNamesSource);
        this.cookieNames = SingletonProvider.of(new CookieNamesModule(new SetProvider(cookieEntries, cookieSets), 0));

        this.sensorWatcher = new SensorWatcher(3, appConfig);
        this.visibility = new VisibilityModule(1, appConfig);
    }

    /**
     * Each call goes through adLoader.get() and casts the result, so it must be an AdLoader or a
     * ClassCastException is thrown.
     */
    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) adLoader.get();
    }

    /**
     * Reads adServiceLocator with get() and casts it in the same way as getAdLoader.
     */
    @Override
    public final AdServiceHost getServiceHost() {
        return (AdServiceHost) adServiceLocator.get();
    }

    /**
     * Builds a new RequestComponent on every call with no caching. It passes the parent component,
     * this component, the key and the config.
     */
    @Override
    public final RequestComponent newRequestComponent(RequestKey key, RequestConfig config) {
        return new RequestComponent(appComponent,
                this.self,
                key,
                config);
    }
}
