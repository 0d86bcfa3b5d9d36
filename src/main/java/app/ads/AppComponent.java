/*
 * Wires the ad SDK's app-level dependency graph and exposes a few entry points into it. The
 * constructor builds each provider from the parent component's sources, the modules, appConfig and
 * appContext, then groups them into ProviderMap and ProviderSet collections: load stages, setting
 * setters, 35 signal sources, and the interstitial, bridge and listener sets. Each field or local
 * must be assigned before a later line reads it, so reordering the constructor breaks the wiring.
 * The accessor methods then return objects from providers built here, and newRequestComponent
 * builds a child component from the parent and this component.
 */
package app.ads;

import core.CoreBindings;
import di.BindingModule;
import di.DefaultBindings;
import extras.ExtrasBindings;
import hosting.HostModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import mediation.MediationBindings;
import settings.UrlOptOutSetting;
import timing.TimerBindings;

public final class AppComponent extends ComponentBase {
  /**
   * Alias of this, used for selfInstance in the constructor and passed into every RequestComponent
   * made by newRequestComponent.
   */
  public final AppComponent self = this;

  public final AppConfig appConfig;
  public final AppContext appContext;
  public final ParentComponent parent;

  /**
   * Wraps appContext once. The same holder goes to eventDispatcher, bridgeProvider, the tracker,
   * many signal sources, the signal loader and adWebViewProvider, so they all share one instance.
   */
  public final ContextHolder cache;
  public final Provider sessionProvider;
  public final Provider clockProvider;
  public final Provider bridgeProvider;
  public final EventDispatcher eventDispatcher;
  public final RequestFactory requestFactory;
  public final Provider timerProvider;
  public final Provider signalProvider;
  public final Provider executor;
  public final Provider rendererProvider;
  public final Provider loaderProvider;
  public final Provider consentProvider;
  public final Provider idProvider;
  public final Provider adapterProvider;
  public final Provider requestProvider;
  public final Provider contextProvider;
  public final Provider pingProvider;
  public final ResourceLoader resourceLoader;
  public final Provider bannerProvider;
  public final Provider bidProvider;
  public final Provider cookieProvider;
  public final Provider consentStatusProvider;
  public final ConfigFactory configFactory;
  public final Provider webViewProvider;
  public final Provider adProvider;
  public final Provider eventProvider;
  public final TimeoutRunner timeoutRunner;
  public final Provider networkProvider;
  public final Provider responseProvider;
  public final Provider slotProvider;
  public final Provider bannerSizeProvider;
  public final Provider mediatorProvider;
  public final DispatchFactory dispatchProvider;
  public final SchedulerFactory schedulerProvider;
  public final Provider sessionIdProvider;
  public final CacheFactory cacheFactory;
  public final Provider viewProvider;
  public final Provider formatProvider;
  public final Provider trackerProvider;
  public final Provider dataProvider;
  public final CacheStore cacheStore;
  public final Provider signalCollector;
  public final Provider assetProvider;
  public final Provider publisherProvider;
  public final Provider rendererRegistry;
  public final Provider interstitialProvider;
  public final Provider fallbackProvider;
  public final Provider bannerFactory;
  public final Provider loggerProvider;
  public final Provider adRequestProvider;
  public final Provider cookieStore;
  public final Provider consentFormProvider;
  public final Provider bridgeFactory;
  public final Provider reporterProvider;
  public final Provider viewableProvider;
  public final Provider appOpenProvider;
  public final Provider gameProvider;
  public final Provider scanProvider;
  public final Provider adWebViewProvider;
  public final BufferFactory bufferFactory;
  public final ToggleFactory clickHandler;
  public final TimeoutRunner adTimeoutRunner;
  public final NetworkMonitor networkMonitor;
  public final ImpressionTracker impressionTracker;
  public final ErrorReporter errorReporter;
  public final Provider eventSink;
  public final SizeFactory pixelLoader;
  public final PolicyFactory viewabilityChecker;
  public final InterstitialFactory adErrorReporter;
  public final Provider tokenProvider;
  public final LogSink logSink;
  public final MraidBridge mraidBridge;
  public final InAppBrowser inAppBrowser;
  public final VastParser vastParser;
  public final WebSettingsFactory webSettings;
  public final Provider captionProvider;
  public final Provider audioState;
  public final Provider videoCache;
  public final ProxyCache proxyCache;
  public final DnsResolver dnsResolver;
  public final ClockTicker clockTicker;
  public final Provider stateSource;
  public final TestModeFactory rewardProvider;
  public final Provider listenerBridge;
  public final GestureFactory consentBridge;
  public final DataBuffer dataBuffer;
  public final CookieSyncer cookieSyncer;
  public final Provider hostPolicy;
  public final PackageCatalog packageCatalog;
  public final TraceLogger traceLogger;

  /**
   * secondaryHostModule is read only to build appOpenProvider. networkSettings and monitorSettings
   * pass through InstanceHolder.ofNullable, the same call the constructor later uses with a
   * literal null.
   */
  public AppComponent(final ParentComponent parent, final HostModule hostModule,
      final ComponentModule componentModule, final HostModule secondaryHostModule,
      final BindingModule bindingModule, final AppConfig appConfig, final AppContext appContext,
      final NetworkSettings networkSettings, final MonitorSettings monitorSettings) {
    this.parent = parent;
    this.appContext = appContext;
    this.appConfig = appConfig;

    // Built first because the session, bridge, event and signal wiring below all take this holder.
    this.cache = new ContextHolder(appContext);
    this.sessionProvider = Providers.cached(new SessionFactory(parent.sessionSource, 4));
    this.clockProvider = Providers.cached(SharedProviders.l);

    // One shared executor taken from CoreBindings. It is reused by the bridge provider,
    // eventDispatcher, executorSet, the composite and app signal sources, and the app-open
    // renderer signals.
    final SharedExecutor sharedExecutor = CoreBindings.sharedExecutor;
    this.bridgeProvider = Providers.cached(new BridgeModuleFactory(parent.bridgeSource, parent.configSource,
        this.cache, this.clockProvider, sharedExecutor));

    // Taken once from ExecutorDefaults and passed unwrapped into most factories below, so all of
    // them receive the same executor object.
    final BackgroundExecutor backgroundExecutor = ExecutorDefaults.backgroundExecutor;
    this.eventDispatcher = new EventDispatcher(parent.contextInstance, parent.applicationContext,
        parent.clock, this.cache, sharedExecutor, this.sessionProvider, this.bridgeProvider);
    this.requestFactory = new RequestFactory(parent.applicationContext);
    this.timerProvider = Providers.cached(TimerBindings.timerFactory);
    this.signalProvider = Providers.cached(new SignalFactory(parent.applicationContext, this.requestFactory,
        parent.clock, DefaultBindings.requestQueue, this.timerProvider));
    this.executor = Providers.cached(DefaultBindings.executorFactory);
    this.rendererProvider = Providers.cached(RendererFactory.instance);

    final int providerMapMarker = ProviderMap.initMarker;
    // Two-entry stage map: SIGNALS resolves to executor and RENDERER to rendererProvider.
    // LoaderFactory pairs it with signalProvider, which is why both providers are assigned above.
    final ProviderMapBuilder stageMap = new ProviderMapBuilder(2);
    stageMap.put(StageKey.SIGNALS, this.executor);
    stageMap.put(StageKey.RENDERER, this.rendererProvider);
    final ProviderMap stages = stageMap.build();
    final LoaderFactory loaderFactory = new LoaderFactory(this.signalProvider, stages);
    this.loaderProvider = Providers.cached(new LoaderBinding(backgroundExecutor, loaderFactory, 3));

    final int providerSetMarker = ProviderSet.initMarker;
    // Consent set: two listeners in the first list and an empty second list. ConsentFactory takes
    // it together with bridgeProvider and parent.requestSource.
    final List consentListeners = new ArrayList<>(2);
    final List noConsentCollections = Collections.emptyList();
    consentListeners.add(SharedFactories.consentListener);
    consentListeners.add(ExtrasBindings.listener);
    final ProviderSet consentSet = new ProviderSet(consentListeners, noConsentCollections);
    this.consentProvider = Providers.cached(new ConsentFactory(this.bridgeProvider, consentSet, parent.requestSource));

    final List adapters = new ArrayList<>(1);
    final List noAdapterCollections = Collections.emptyList();
    adapters.add(MediationBindings.adapter);
    final ProviderSet adapterSet = new ProviderSet(adapters, noAdapterCollections);
    // idProvider is shared by adapterProvider and bannerSizeProvider. The vastParser field set
    // near the end of the constructor is a separate VastParser built from appConfig.
    this.idProvider = Providers.cached(new VastParser(1, this.timerProvider));
    this.adapterProvider = Providers.cached(new CombinedFactory(adapterSet, this.idProvider, 3));
    this.requestProvider = Providers.cached(new RequestModule(this.consentProvider, backgroundExecutor,
        this.adapterProvider, 0));
    // Combines parent.contextSource and parent.contextInstance. This single provider is later
    // given to contextBinding, dispatchProvider, bufferFactory, networkMonitor, pixelLoader,
    // logSink, proxyCache, moduleBinding and listenerBinding.
    this.contextProvider = Providers.cached(new CombinedFactory(parent.contextSource, parent.contextInstance, 1));
    final ContextBinding contextBinding = new ContextBinding(bindingModule, this.contextProvider);
    this.pingProvider = Providers.cached(SharedProviders.m);

    // Resource chain: ResourceSource feeds resourceLoader, which ResourceCache wraps with the task
    // runner. PingSource joins that cache with pingProvider and backs bannerProvider.
    // resourceLoader is also passed to publisherPipeline, which is why it is kept as a field.
    final ResourceSource resourceSource = new ResourceSource(parent.applicationContext);
    this.resourceLoader = new ResourceLoader(resourceSource, parent.resourceSource);
    final ResourceCache resourceCache = new ResourceCache(this.resourceLoader, parent.taskRunner);
    final PingSource pingSource = new PingSource(this.pingProvider, resourceCache);
    this.bannerProvider = Providers.cached(new BannerModule(pingSource, backgroundExecutor, 1));

    // The add calls interleave, but the lists come out as requestProvider then bannerProvider in
    // the first list, and loaderProvider then contextBinding in the second. Both lists are sized 2
    // to match.
    final List bidProviders = new ArrayList<>(2);
    final List bidCollections = new ArrayList<>(2);
    bidCollections.add(this.loaderProvider);
    bidProviders.add(this.requestProvider);
    bidCollections.add(contextBinding);
    bidProviders.add(this.bannerProvider);
    final ProviderSet bidSet = new ProviderSet(bidProviders, bidCollections);
    final BidSetFactory bidSetFactory = new BidSetFactory(bidSet);
    // bidProvider is read later by formatProvider, requestPipeline, the interstitial coordinator
    // and adWebViewProvider.
    this.bidProvider = Providers.cached(new BidFactory(backgroundExecutor, parent.bidSource, bidSetFactory, 2));

    // The map holds one entry, keyed "setAppMeasurementNPA". configFactory takes it separately
    // from the eight-entry settings map.
    final MeasurementFlagFactory npaSetter = new MeasurementFlagFactory(parent.measurementSettings, 0);
    final ProviderMapBuilder npaMap = new ProviderMapBuilder(1);
    npaMap.put("setAppMeasurementNPA", npaSetter);
    final ProviderMap npaSetters = npaMap.build();

    // cookieProvider is built from both appContext and parent.applicationContext. It feeds the
    // cookie setter, view, format, signal, banner, ad request and cookie reader wiring further
    // down.
    this.cookieProvider = Providers.cached(new CookieFactory(appContext, parent.applicationContext, 0));
    final CookieSetterFactory cookieSetter = new CookieSetterFactory(this.cookieProvider, 0);
    final BrowserSettingFactory renderInBrowserSetter = new BrowserSettingFactory(parent.browserSettings, 0);
    // This is the only settings-map entry kept as a field and wrapped with Providers.cached. The
    // other seven entries are bare factories held only in locals.
    this.consentStatusProvider = Providers.cached(new UrlOptOutSetting(1, parent.taskRunner));
    final ToggleFactory verticalOptOutSetter = new ToggleFactory(0, parent.taskRunner);
    final ConsentConfigFactory consentConfigSetter = new ConsentConfigFactory(parent.applicationContext, 0);
    final Provider debugSettings = parent.debugSettings;
    // debugSettings is shared by the inspector-gesture, test-mode and policy-violation setters.
    // They differ only in class and their leading int argument.
    final GestureFactory inspectorGestureSetter = new GestureFactory(0, debugSettings);
    final TestModeFactory testModeSetter = new TestModeFactory(0, debugSettings);
    final PolicyFactory policyViolationsSetter = new PolicyFactory(1, debugSettings);

    // Capacity 8 equals the eight put calls. The keys are plain strings, so a caller looking up a
    // setter must use the exact spelling here.
    final ProviderMapBuilder settingsMap = new ProviderMapBuilder(8);
    settingsMap.put("setCookie", cookieSetter);
    settingsMap.put("setRenderInBrowser", renderInBrowserSetter);
    settingsMap.put("contentUrlOptedOutSetting", this.consentStatusProvider);
    settingsMap.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
    settingsMap.put("setAppMeasurementConsentConfig", consentConfigSetter);
    settingsMap.put("setInspectorGesture", inspectorGestureSetter);
    settingsMap.put("setTestMode", testModeSetter);
    settingsMap.put("setPolicyViolations", policyViolationsSetter);
    final ProviderMap settingSetters = settingsMap.build();
    this.configFactory = new ConfigFactory(npaSetters, settingSetters);

    // Combines four parent sources into the request options that adProvider receives next.
    final RequestOptionsFactory requestOptions = new RequestOptionsFactory(parent.requestOptions,
        parent.optionsSource, parent.signalSettings, parent.sizeSource);
    // webViewProvider must come before adProvider, which takes it, and is later shared with the
    // coordinator and adWebViewProvider.
    this.webViewProvider = Providers.cached(new WebViewFactory(this.clockProvider, 2));
    this.adProvider = Providers.cached(new AdFactory(appConfig, parent.requestSource, requestOptions,
        this.webViewProvider, parent.adSource));
    this.eventProvider = Providers.cached(new EventFactory(parent.applicationContext, parent.configSource, 1));
    // The only use of componentModule. adTimeoutRunner below is a separate TimeoutRunner built
    // from hostModule and dataProvider.
    this.timeoutRunner = new TimeoutRunner(componentModule, this.eventProvider, 1);

    // The same holder is reused by networkSettingsSignals, so a null networkSettings reaches both
    // places through this one wrapper.
    final InstanceHolder networkInstance = InstanceHolder.ofNullable(networkSettings);
    // networkProvider feeds responseProvider, consentFormProvider, reporterProvider, eventSink,
    // tokenProvider and audioState.
    this.networkProvider = Providers.cached(new CombinedFactory(this.signalProvider, networkInstance, 0));
    this.responseProvider = Providers.cached(new ResponseFactory(this.networkProvider, backgroundExecutor, 1));
    this.slotProvider = Providers.cached(new SlotFactory(this.bridgeProvider, parent.bridgeSource, 1));
    this.bannerSizeProvider = Providers.cached(new SizeFactory(this.idProvider, parent.sizeSource,
        parent.configSource, 1));
    this.mediatorProvider = Providers.cached(new MediatorFactory(this.slotProvider, this.bannerSizeProvider, 1));
    // Unlike most providers, this one and schedulerProvider are not wrapped. Both are placed in
    // the second list of the interstitial set.
    this.dispatchProvider = new DispatchFactory(bindingModule, this.contextProvider);
    this.schedulerProvider = new SchedulerFactory(1, appConfig);
    // Also a DispatchFactory, but built from debugSettings, the context holder and clockProvider,
    // then wrapped. It feeds cacheFactory and sessionIdForm.
    this.sessionIdProvider = Providers.cached(new DispatchFactory(this.parent.debugSettings, this.cache,
        this.clockProvider, 2));
    this.cacheFactory = new CacheFactory(this.sessionIdProvider, backgroundExecutor, 2);

    // One ViewHolderFactory is shared by viewProvider, viewHolderSignals and requestPipeline.
    final ViewHolderFactory viewHolderFactory = new ViewHolderFactory(this.cookieProvider);
    this.viewProvider = Providers.cached(new ViewFactory(this.cookieProvider, viewHolderFactory, 1));
    this.formatProvider = Providers.cached(new ResponseFactory(this.bidProvider, this.cookieProvider, 3));
    this.trackerProvider = Providers.cached(new TrackerFactory(this.parent.requestSource,
        this.parent.configSource, this.cache, 0));
    // dataProvider depends on trackerProvider, so the tracker line must stay above it.
    // dataProvider then backs cacheStore, cacheSignals, hostData, hostSignals, adTimeoutRunner,
    // errorReporter, adErrorReporter and captionProvider.
    this.dataProvider = Providers.cached(new DataFactory(this.parent.requestSource, this.trackerProvider, 0));
    this.cacheStore = new CacheStore(this.dataProvider);

    // From here to the builder below, each local is a signal source created only to be added to
    // signalSetBuilder. Several reuse class names seen elsewhere, with a different trailing int.
    final CacheSignalSource cacheSignals = new CacheSignalSource(this.cacheStore, this.parent.cacheSource,
        this.dataProvider, this.eventProvider, this.cache, this.bridgeProvider, 0);
    final DeviceSignalSource deviceSignals = new DeviceSignalSource(this.parent.deviceSignals, this.cache,
        this.parent.applicationContext, this.parent.deviceSource, 1);
    final PublisherSignalSource requestSignals = new PublisherSignalSource(this.parent.requestSource, this.cache, 1);

    // Executor set holding only sharedExecutor with an empty second list. It is read by
    // executorSignals and executorConfigSignals.
    final List executors = new ArrayList<>(1);
    final List noExecutorCollections = Collections.emptyList();
    executors.add(sharedExecutor);
    final ProviderSet executorSet = new ProviderSet(executors, noExecutorCollections);

    final ExecutorSignalSource executorSignals = new ExecutorSignalSource(backgroundExecutor,
        this.parent.applicationContext, executorSet, 1);
    final NetworkSignalSource networkSignals = new NetworkSignalSource(this.parent.networkSource,
        this.parent.connectivitySource, this.parent.networkStateSource);
    final ViewSignalSource viewSignals = new ViewSignalSource(this.cookieProvider, 1);
    final ConsentConfigFactory executorConfigSignals = new ConsentConfigFactory(executorSet, 1);
    final AppContextSignal appContextSignal = new AppContextSignal(appContext);
    final SignalAdapter appContextSignals = new SignalAdapter(backgroundExecutor, appContextSignal, 2);
    final DataFactory contextDataSignals = new DataFactory(this.parent.applicationContext, backgroundExecutor, 1);
    final ErrorReporter viewHolderSignals = new ErrorReporter(viewHolderFactory, this.viewProvider);
    final NetworkSettingsSignal networkSettingsSignals = new NetworkSettingsSignal(1, networkInstance);
    final ClockSignalSource clockSignals = new ClockSignalSource(backgroundExecutor, this.cache,
        this.parent.clock, this.parent.configSource, 1);
    final ContextSignalSource contextSignals = new ContextSignalSource(backgroundExecutor,
        this.parent.applicationContext, 1);
    // Kept as a field and wrapped, then adapted into collectorSignals with the background
    // executor.
    this.signalCollector = Providers.cached(new SignalCollector(this.parent.signalSource,
        this.parent.applicationContext));
    final SignalAdapter collectorSignals = new SignalAdapter(this.signalCollector, backgroundExecutor, 1);
    final LogSink clockLogSignals = new LogSink(backgroundExecutor, this.parent.applicationContext,
        this.parent.clock, 1);
    final SlotFactory contextSlotSignals = new SlotFactory(backgroundExecutor, this.parent.applicationContext, 3);
    final SessionFactory executorSessionSignals = new SessionFactory(backgroundExecutor, 3);
    final ModuleSignalSource moduleSignals = new ModuleSignalSource(this.parent.moduleSource,
        this.parent.applicationContext);
    final MeasurementFlagFactory measurementSignals = new MeasurementFlagFactory(backgroundExecutor, 1);
    final ContextSignalSource browserSignals = new ContextSignalSource(backgroundExecutor,
        this.parent.browserSettings, 2);
    final CacheFactory deviceSourceSignals = new CacheFactory(backgroundExecutor, this.parent.deviceSource, 3);
    // assetProvider must be assigned before compositeSignals, which takes it together with seven
    // other sources.
    this.assetProvider = Providers.cached(new AssetFactory(3, this.parent.networkSource));
    final CompositeSignalSource compositeSignals = new CompositeSignalSource(this.parent.bidSource,
        sharedExecutor, this.parent.appSource, this.cookieProvider, this.cache, this.assetProvider,
        this.parent.networkSource, this.parent.locationSource);
    final StateSourceFactory stateSignals = new StateSourceFactory(backgroundExecutor,
        this.parent.applicationContext, 3);
    // monitorSettings may be null. It reaches the signal set only through this holder and
    // monitorSignals.
    final InstanceHolder monitorInstance = InstanceHolder.ofNullable(monitorSettings);
    final BridgeSetFactory monitorSignals = new BridgeSetFactory(3, monitorInstance);
    final TimerSignalSource timerSignals = new TimerSignalSource(this.timerProvider, this.clockProvider, 3);
    final AppOpenRendererFactory rendererSignals = new AppOpenRendererFactory(backgroundExecutor,
        this.parent.rendererSource, this.cache, sharedExecutor, 1);
    final FormatSignalSource debugSignals = new FormatSignalSource(backgroundExecutor,
        this.parent.debugSettings, 3);
    final AppSignalSource appSignals = new AppSignalSource(this.parent.bidSource, sharedExecutor,
        this.cookieProvider, this.cache, this.parent.contextInstance);
    final ResponseFactory cacheResponseSignals = new ResponseFactory(backgroundExecutor, this.cache, 5);
    final BackgroundSignalSource deviceBidSignals = new BackgroundSignalSource(this.parent.applicationContext,
        this.parent.deviceSource, this.parent.bidSource);
    final BidFactory backgroundSignals = new BidFactory(backgroundExecutor, this.cache,
        this.parent.backgroundSource, 1);
    final WebViewFactory contextWebSignals = new WebViewFactory(this.parent.applicationContext, 3);
    final TrackerFactory contextTrackerSignals = new TrackerFactory(this.parent.applicationContext,
        backgroundExecutor, this.cache, 2);

    // Every signal source handed to the signal hub.
    final ProviderSetBuilder signalSetBuilder = new ProviderSetBuilder(35, 0);
    // The builder's first argument, 35, equals the number of add calls: 33 locals built above plus
    // parent.deviceSignals and parent.extraSignals. Keep that count in step when the list changes.
    signalSetBuilder.add(cacheSignals);
    signalSetBuilder.add(deviceSignals);
    signalSetBuilder.add(requestSignals);
    signalSetBuilder.add(executorSignals);
    signalSetBuilder.add(networkSignals);
    signalSetBuilder.add(viewSignals);
    signalSetBuilder.add(executorConfigSignals);
    signalSetBuilder.add(appContextSignals);
    signalSetBuilder.add(contextDataSignals);
    signalSetBuilder.add(viewHolderSignals);
    signalSetBuilder.add(networkSettingsSignals);
    signalSetBuilder.add(clockSignals);
    signalSetBuilder.add(contextSignals);
    signalSetBuilder.add(collectorSignals);
    signalSetBuilder.add(clockLogSignals);
    signalSetBuilder.add(this.parent.deviceSignals);
    signalSetBuilder.add(contextSlotSignals);
    signalSetBuilder.add(this.parent.extraSignals);
    signalSetBuilder.add(executorSessionSignals);
    signalSetBuilder.add(moduleSignals);
    signalSetBuilder.add(measurementSignals);
    signalSetBuilder.add(browserSignals);
    signalSetBuilder.add(deviceSourceSignals);
    signalSetBuilder.add(compositeSignals);
    signalSetBuilder.add(stateSignals);
    signalSetBuilder.add(monitorSignals);
    signalSetBuilder.add(timerSignals);
    signalSetBuilder.add(rendererSignals);
    signalSetBuilder.add(debugSignals);
    signalSetBuilder.add(appSignals);
    signalSetBuilder.add(cacheResponseSignals);
    signalSetBuilder.add(deviceBidSignals);
    signalSetBuilder.add(backgroundSignals);
    signalSetBuilder.add(contextWebSignals);
    signalSetBuilder.add(contextTrackerSignals);
    final ProviderSet signalSet = signalSetBuilder.build();

    // SignalHub joins the 35-source set with sessionProvider and parent.signalSettings. It is
    // consumed only by requestPipeline.
    final SignalHub signalHub = new SignalHub(this.parent.applicationContext, signalSet, this.sessionProvider,
        this.parent.signalSettings);
    // requestPipeline gathers the bid, view, format, timer and signal wiring. Both
    // publisherPipeline and adWebViewProvider take this same instance.
    final RequestPipeline requestPipeline = new RequestPipeline(this.bidProvider, this.parent.clock,
        viewHolderFactory, this.requestFactory, this.viewProvider, this.formatProvider, this.parent.taskRunner,
        this.timerProvider, signalHub);
    final PublisherPipeline publisherPipeline = new PublisherPipeline(this.parent.applicationContext,
        requestPipeline, this.pingProvider, this.resourceLoader, this.parent.taskRunner);
    // publisherProvider must precede rendererRegistry and the stateSource field, which both read
    // it.
    this.publisherProvider = Providers.cached(new PublisherSignalSource(publisherPipeline,
        this.parent.taskRunner, 0));
    this.rendererRegistry = Providers.cached(new RendererRegistryFactory(this.publisherProvider,
        backgroundExecutor, 1));

    // Five entries go in the first list (timeoutRunner, responseProvider, mediatorProvider,
    // cacheFactory, rendererRegistry) and two in the second (dispatchProvider, schedulerProvider),
    // matching the capacities 5 and 2.
    final List interstitialProviders = new ArrayList<>(5);
    final List interstitialCollections = new ArrayList<>(2);
    interstitialProviders.add(this.timeoutRunner);
    interstitialProviders.add(this.responseProvider);
    interstitialProviders.add(this.mediatorProvider);
    interstitialCollections.add(this.dispatchProvider);
    interstitialCollections.add(this.schedulerProvider);
    interstitialProviders.add(this.cacheFactory);
    interstitialProviders.add(this.rendererRegistry);
    final ProviderSet interstitialSet = new ProviderSet(interstitialProviders, interstitialCollections);
    // interstitialProvider is what interstitial() reads, and it is also handed to the coordinator.
    this.interstitialProvider = Providers.cached(new InterstitialFactory(appConfig, interstitialSet, 1));

    final AppContextRef appContextRef = new AppContextRef(appContext);
    this.fallbackProvider = Providers.cached(SharedFactories.fallbackFactory);
    this.bannerFactory = Providers.cached(new BannerFactoryModule(this.adProvider, this.parent.clock,
        this.cacheStore, this.parent.cacheSource, this.cookieProvider, appContextRef, this.fallbackProvider,
        this.parent.requestSource, this.parent.signalSource));

    // Uses InstanceHolder.of rather than ofNullable, since self is this object. When this runs,
    // the fields assigned later in the constructor are still unset.
    final InstanceHolder selfInstance = InstanceHolder.of(this.self);
    this.loggerProvider = Providers.cached(new LoggerFactory(this.parent.applicationContext,
        this.parent.bidSource, this.parent.mraidSource, this.sessionProvider));
    // A local TraceLogger built from parent.traceSettings with 0, used only by adRequestProvider.
    // It is separate from the traceLogger field, which is built from appConfig with 1.
    final TraceLogger traceSettingsFactory = new TraceLogger(0, this.parent.traceSettings);
    this.adRequestProvider = Providers.cached(new AdRequestFactory(this.cookieProvider, this.parent.signalSource,
        this.loggerProvider, this.parent.clock, this.parent.cookieSyncSource, this.signalProvider,
        traceSettingsFactory));
    final AppOpenRendererFactory appOpenRenderer = new AppOpenRendererFactory(selfInstance, this.cookieProvider,
        this.parent.appOpenSource, this.adRequestProvider, 0);
    // Single-entry renderer map keyed "FirstPartyRendererAppOpen", holding the app-open renderer
    // built from selfInstance.
    final ProviderMapBuilder rendererMap = new ProviderMapBuilder(1);
    rendererMap.put("FirstPartyRendererAppOpen", appOpenRenderer);
    final ProviderMap renderers = rendererMap.build();
    // This field holds an InAppBrowser built from the renderer map. The inAppBrowser field further
    // down is a different instance built from appConfig.
    this.cookieStore = Providers.cached(new InAppBrowser(0, renderers));

    // The coordinator pulls bid, ad, interstitial, banner, cookieStore, web view and session
    // providers. It has to follow all of them and is passed only to adWebViewProvider.
    final InterstitialCoordinator coordinator = new InterstitialCoordinator(this.parent.applicationContext,
        this.bidProvider, this.adProvider, this.interstitialProvider, this.bannerFactory, this.parent.adSource,
        this.cookieStore, this.parent.bidSource, this.webViewProvider, this.sessionProvider);
    // hostData ties hostModule to dataProvider. Together with consentFormProvider it forms the
    // two-entry bridge set.
    final HostDataBinding hostData = new HostDataBinding(hostModule, this.dataProvider, 1);
    this.consentFormProvider = Providers.cached(new ConsentFormFactory(this.networkProvider, backgroundExecutor, 1));

    final List bridgeProviders = new ArrayList<>(2);
    final List noBridgeCollections = Collections.emptyList();
    bridgeProviders.add(hostData);
    bridgeProviders.add(this.consentFormProvider);
    final ProviderSet bridgeSet = new ProviderSet(bridgeProviders, noBridgeCollections);
    this.bridgeFactory = Providers.cached(new BridgeSetFactory(0, bridgeSet));

    // Literal null wrapped once and passed only to AdWebViewFactory.
    final InstanceHolder noInstance = InstanceHolder.ofNullable(null);
    // Device chain: deviceReader is shared by two loaders. It pairs with contextReader in
    // deviceInfoLoader and with cookieReader in cookieDeviceLoader, and the second of these feeds
    // signalLoader.
    final ContextReader contextReader = new ContextReader(this.parent.applicationContext);
    final LocaleReader localeReader = new LocaleReader(this.parent.localeSource);
    final DeviceReader deviceReader = new DeviceReader(this.parent.applicationContext, this.parent.appOpenSource,
        this.parent.deviceInfoSource, localeReader, this.parent.deviceStateSource, this.parent.sessionSource);
    final DeviceInfoLoader deviceInfoLoader = new DeviceInfoLoader(contextReader, deviceReader);
    final CookieReader cookieReader = new CookieReader(this.cookieProvider);
    final CookieDeviceLoader cookieDeviceLoader = new CookieDeviceLoader(cookieReader, deviceReader);
    final SignalLoader signalLoader = new SignalLoader(this.parent.applicationContext, this.cache,
        cookieDeviceLoader, backgroundExecutor, this.parent.bidSource, this.pingProvider, this.sessionProvider, 0);
    // The loader set holds just signalLoader and is bundled with the listener set into
    // loaderBundle.
    final LoaderSetBuilder loaderSetBuilder = new LoaderSetBuilder();
    loaderSetBuilder.add(signalLoader);
    final LoaderSet loaders = loaderSetBuilder.build();

    final HostSignalBinding hostSignals = new HostSignalBinding(hostModule, this.dataProvider, 0);
    this.reporterProvider = Providers.cached(new ViewFactory(this.networkProvider, backgroundExecutor, 0));
    this.viewableProvider = Providers.cached(new ViewableFactory(this.parent.applicationContext, this.cache,
        this.parent.clock, this.parent.taskRunner, this.parent.connectivitySource, this.parent.sessionSource));
    // The only place secondaryHostModule is used, paired with viewableProvider.
    this.appOpenProvider = Providers.cached(new ErrorReporter(secondaryHostModule, this.viewableProvider, 1));
    this.gameProvider = Providers.cached(new GameFactory(this.slotProvider, backgroundExecutor,
        this.bannerSizeProvider, 2));
    final ModuleSignalSource moduleBinding = new ModuleSignalSource(bindingModule, this.contextProvider);
    final AppConfigBinding configBinding = new AppConfigBinding(2, appConfig);
    final ConsentFormFactory sessionIdForm = new ConsentFormFactory(this.sessionIdProvider, backgroundExecutor, 2);
    final ScanSource scanSource = new ScanSource(this.parent.applicationContext, this.parent.moduleSource);
    this.scanProvider = Providers.cached(new ScanFactory(scanSource, 2));

    // Six entries go in the first list (hostSignals, reporterProvider, appOpenProvider,
    // gameProvider, sessionIdForm, scanProvider) and two in the second (moduleBinding,
    // configBinding).
    final List listenerProviders = new ArrayList<>(6);
    final List listenerCollections = new ArrayList<>(2);
    listenerProviders.add(hostSignals);
    listenerProviders.add(this.reporterProvider);
    listenerProviders.add(this.appOpenProvider);
    listenerProviders.add(this.gameProvider);
    listenerCollections.add(moduleBinding);
    listenerCollections.add(configBinding);
    listenerProviders.add(sessionIdForm);
    listenerProviders.add(this.scanProvider);
    final ProviderSet listenerSet = new ProviderSet(listenerProviders, listenerCollections);
    final ListenerSetFactory listenerSetFactory = new ListenerSetFactory(listenerSet);
    final LoaderBundle loaderBundle = new LoaderBundle(loaders, listenerSetFactory);
    // Needs every argument assigned first, so it sits after the coordinator, bridgeFactory,
    // deviceInfoLoader, requestPipeline and loaderBundle. adWebView() reads this provider.
    this.adWebViewProvider = Providers.cached(new AdWebViewFactory(this.eventDispatcher, this.cache,
        this.bidProvider, this.configFactory, coordinator, this.bridgeFactory, noInstance, deviceInfoLoader,
        requestPipeline, loaderBundle, this.webViewProvider));

    // The remaining fields are built only from appConfig, hostModule with dataProvider,
    // bindingModule with contextProvider, or networkProvider. Nothing earlier reads them.
    this.bufferFactory = new BufferFactory(this.contextProvider);
    this.clickHandler = new ToggleFactory(2, appConfig);
    this.adTimeoutRunner = new TimeoutRunner(hostModule, this.dataProvider, 0);
    this.networkMonitor = new NetworkMonitor(bindingModule, this.contextProvider);
    this.impressionTracker = new ImpressionTracker(2, appConfig);
    this.errorReporter = new ErrorReporter(hostModule, this.dataProvider, 0);
    this.eventSink = Providers.cached(new EventSinkFactory(this.networkProvider));
    this.pixelLoader = new SizeFactory(bindingModule, this.contextProvider);
    this.viewabilityChecker = new PolicyFactory(3, appConfig);
    this.adErrorReporter = new InterstitialFactory(hostModule, this.dataProvider, 0);
    this.tokenProvider = Providers.cached(new ScanFactory(this.networkProvider, 0));
    this.logSink = new LogSink(bindingModule, this.contextProvider);
    this.mraidBridge = new MraidBridge(2, appConfig);
    this.inAppBrowser = new InAppBrowser(3, appConfig);
    this.vastParser = new VastParser(2, appConfig);
    this.webSettings = new WebSettingsFactory(0, appConfig);
    this.captionProvider = Providers.cached(new SignalAdapter(hostModule, this.dataProvider));
    this.audioState = Providers.cached(new CacheFactory(this.networkProvider, backgroundExecutor, 1));
    this.videoCache = Providers.cached(new VideoCacheFactory(this.slotProvider, backgroundExecutor,
        this.bannerSizeProvider, 0));
    this.proxyCache = new ProxyCache(this.contextProvider);
    this.dnsResolver = new DnsResolver(2, appConfig);
    // The only field constructed with no arguments.
    this.clockTicker = new ClockTicker();
    // stateSource reads publisherProvider, so it has to stay after that field is assigned. The
    // other fields in this block only need appConfig, hostModule, bindingModule or providers assigned
    // earlier.
    this.stateSource = Providers.cached(new StateSourceFactory(this.publisherProvider, backgroundExecutor, 2));
    this.rewardProvider = new TestModeFactory(1, appConfig);

    // Empty first list, with both the binding and the config listener in the second list. The same
    // layout is used for the host policy set below.
    final ListenerBinding listenerBinding = new ListenerBinding(bindingModule, this.contextProvider);
    final ConfigListener configListener = new ConfigListener(0, appConfig);
    final List noListenerProviders = Collections.emptyList();
    final List configListeners = new ArrayList<>(2);
    configListeners.add(listenerBinding);
    configListeners.add(configListener);
    final ProviderSet configListenerSet = new ProviderSet(noListenerProviders, configListeners);
    this.listenerBridge = Providers.cached(new ListenerBridgeFactory(0, configListenerSet));

    this.consentBridge = new GestureFactory(2, appConfig);
    this.dataBuffer = new DataBuffer();
    this.cookieSyncer = new CookieSyncer(1, appConfig);

    // Policy set with an empty first list and only hostPolicyBinding in the second list.
    final HostPolicyBinding hostPolicyBinding = new HostPolicyBinding(appConfig);
    final List noPolicyProviders = Collections.emptyList();
    final List policyBindings = new ArrayList<>(1);
    policyBindings.add(hostPolicyBinding);
    final ProviderSet policySet = new ProviderSet(noPolicyProviders, policyBindings);
    this.hostPolicy = Providers.cached(new HostPolicyFactory(policySet, 0));

    this.packageCatalog = new PackageCatalog(3, appConfig);
    // A TraceLogger built from appConfig with 1, distinct from the local one built from
    // parent.traceSettings.
    this.traceLogger = new TraceLogger(1, appConfig);
  }

  /**
   * Returns the very settings object held by appContext after passing it to checkNotNull. The local is final, so
   * no other object can be returned.
   */
  @Override
  public final AppSettings appSettings() {
    final AppSettings settings = this.appContext.settings;
    Preconditions.checkNotNull(settings);
    return settings;
  }

  /**
   * Creates a fresh RequestComponent on every call and does not store it. Each one gets the same
   * parent and this component.
   */
  @Override
  public final RequestComponent newRequestComponent(final AdRequestParams params, final AdRequestModule module) {
    return new RequestComponent(this.parent, this.self, params, module);
  }

  /**
   * Casts whatever adWebViewProvider yields. An object of another type would throw
   * ClassCastException here.
   */
  @Override
  public final WebViewComponent adWebView() {
    return (WebViewComponent)this.adWebViewProvider.get();
  }

  /**
   * Same cast pattern over interstitialProvider, the provider built from appConfig and the
   * five-plus-two interstitial set.
   */
  @Override
  public final InterstitialComponent interstitial() {
    return (InterstitialComponent)this.interstitialProvider.get();
  }

  /**
   * Read directly from appConfig on every call.
   */
  @Override
  public final StoreData storeData() {
    return this.appConfig.storeData;
  }

  /**
   * Same sessionProvider that eventDispatcher, signalHub, the coordinator, loggerProvider and
   * signalLoader receive.
   */
  @Override
  public final SessionData sessionData() {
    return (SessionData)this.sessionProvider.get();
  }
}
