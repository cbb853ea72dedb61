/*
 * Builds the application's object graph with Dagger and hands dependencies to the App, three
 * activities and eighteen other classes. The static factory() gives a Factory whose create(App)
 * makes fresh module objects and runs initialize, which assigns every provider field in dependency
 * order. Objects wrapped in DoubleCheck are built once on first use, and the rest are rebuilt on
 * each get. inject(App) installs a dispatcher keyed by those 21 classes. When one of them is later
 * injected, its nested subcomponent factory creates a subcomponent, and that subcomponent's inject
 * copies presenters or navigators out of the shared provider fields.
 */
package com.valnolia.move.di;

import android.content.Context;

import com.valnolia.move.App;
import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.helpers.LocationHelper;
import com.valnolia.move.application.map.MapRouteHelper;
import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.application.usecase.FilterInteractor;
import com.valnolia.move.application.usecase.MainInteractor;
import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.application.usecase.ObjectCardInteractor;
import com.valnolia.move.application.usecase.SavedSearchesInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.data.db.MoveDatabase;
import com.valnolia.move.data.db.dao.FavoritesDao;
import com.valnolia.move.data.db.dao.FilterDao;
import com.valnolia.move.data.db.dao.SearchObjectCalledDao;
import com.valnolia.move.data.db.dao.ViewedMapObjectDao;
import com.valnolia.move.data.db.dao.ViewedSearchItemDao;
import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.ComplainsRepository;
import com.valnolia.move.data.repository.FavoritesRepository;
import com.valnolia.move.data.repository.FilterRepository;
import com.valnolia.move.data.repository.MainRepository;
import com.valnolia.move.data.repository.MapRepository;
import com.valnolia.move.data.repository.ObjectCardRepository;
import com.valnolia.move.data.repository.PreferenceRepository;
import com.valnolia.move.data.repository.SavedSearchesRepository;
import com.valnolia.move.data.repository.SearchRepository;
import com.valnolia.move.di.module.ActivityBuilder_BindFilterActivity.FilterActivitySubcomponent;
import com.valnolia.move.di.module.ActivityBuilder_BindMainActivity.MainActivitySubcomponent;
import com.valnolia.move.di.module.ActivityBuilder_BindObjectCardActivity.ObjectCardActivitySubcomponent;
import com.valnolia.move.di.module.DbModule;
import com.valnolia.move.di.module.DbModule_ProvideDatabaseFactory;
import com.valnolia.move.di.module.DbModule_ProvideFavoritesDaoFactory;
import com.valnolia.move.di.module.DbModule_ProvideFilterDaoFactory;
import com.valnolia.move.di.module.DbModule_ProvideSearchObjectCalledDaoFactory;
import com.valnolia.move.di.module.DbModule_ProvideViewedMapObjectDaoFactory;
import com.valnolia.move.di.module.DbModule_ProvideViewedSearchItemDaoFactory;
import com.valnolia.move.di.module.FragmentBuilder_BindAboutFragment.AboutFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindAdsSearchListFragment.SearchListFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindFavoritesFragment.FavoritesFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindFilterPlaceFragment.FilterPlacesFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindHomeScopeFragment.HomeScopeFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindMainFragment.MainFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindMapFragment.MapFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindMenuFragment.MenuFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindObjectCardAdditionalFragment.ObjectCardAdditionalFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindObjectCardFragment.ObjectCardFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindObjectCardGalleryFragment.ObjectCardGalleryFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindPanoramaFragment.PanoramaFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindRecentlyViewedFragment.SavedSearchListFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindReportBottomDialogFragment.ReportBottomDialogFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindSavedSearchFragment.SavedSearchesFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindSimpleMapFragment.SimpleMapFragmentSubcomponent;
import com.valnolia.move.di.module.FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent;
import com.valnolia.move.di.module.NavigationModule;
import com.valnolia.move.di.module.NavigationModule_ProvideFilterNavigatorFactory;
import com.valnolia.move.di.module.NavigationModule_ProvideHomeScopeNavigatorFactory;
import com.valnolia.move.di.module.NavigationModule_ProvideMainNavigatorFactory;
import com.valnolia.move.di.module.NavigationModule_ProvideMapNavigatorFactory;
import com.valnolia.move.di.module.NavigationModule_ProvideObjectCardNavigatorFactory;
import com.valnolia.move.di.module.NetworkModule;
import com.valnolia.move.di.module.NetworkModule_ProvideApiFactory;
import com.valnolia.move.di.module.PresenterModule;
import com.valnolia.move.di.module.PresenterModule_ProvideAdsSearchListPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideComplainsPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideFavoritesPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideFilterPlacePresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideFilterPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideHomeScopePresenterModuleFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideMainActivityPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideMainPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideMapPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideMenuPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideObjectCardPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideRecentlyViewedPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideSavedSearchesPresenterFactory;
import com.valnolia.move.di.module.PresenterModule_ProvideWelcomePresenterFactory;
import com.valnolia.move.di.module.RepositoryModule;
import com.valnolia.move.di.module.RepositoryModule_ProvideAdsSearchRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideAppsFlyerHelperFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideComplainsRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideContextFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideFavoritesRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideFilterRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideGsonFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideMainRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideMapRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideObjectCardRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvidePreferenceRepositoryFactory;
import com.valnolia.move.di.module.RepositoryModule_ProvideSavedSearchRepositoryFactory;
import com.valnolia.move.di.module.UseCaseModule;
import com.valnolia.move.di.module.UseCaseModule_ProvideFavoritesInteractorFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideFilterInteractorFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideLocationHelperFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideMainInteractorFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideMapInteractorFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideMapRouteHelperFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideObjectCardInteractorFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideSavedSearchInteractorFactory;
import com.valnolia.move.di.module.UseCaseModule_ProvideSearchListInteractorFactory;
import com.valnolia.move.mvp.presenter.FavoritesPresenter;
import com.valnolia.move.mvp.presenter.FilterPlacePresenter;
import com.valnolia.move.mvp.presenter.FiltersPresenter;
import com.valnolia.move.mvp.presenter.HomeScopePresenter;
import com.valnolia.move.mvp.presenter.MainActivityPresenter;
import com.valnolia.move.mvp.presenter.MainPresenter;
import com.valnolia.move.mvp.presenter.MapPresenter;
import com.valnolia.move.mvp.presenter.MenuPresenter;
import com.valnolia.move.mvp.presenter.ObjectCardPresenter;
import com.valnolia.move.mvp.presenter.ReportDialogPresenter;
import com.valnolia.move.mvp.presenter.SavedSearchListViewedPresenter;
import com.valnolia.move.mvp.presenter.SavedSearchesPresenter;
import com.valnolia.move.mvp.presenter.SearchListPresenter;
import com.valnolia.move.mvp.presenter.WelcomePresenter;
import com.valnolia.move.ui.activity.FilterActivity;
import com.valnolia.move.ui.activity.FilterActivity_MembersInjector;
import com.valnolia.move.ui.activity.MainActivity;
import com.valnolia.move.ui.activity.MainActivity_MembersInjector;
import com.valnolia.move.ui.activity.ObjectCardActivity;
import com.valnolia.move.ui.activity.ObjectCardActivity_MembersInjector;
import com.valnolia.move.ui.dialog.ReportBottomDialogFragment;
import com.valnolia.move.ui.dialog.ReportBottomDialogFragment_MembersInjector;
import com.valnolia.move.ui.fragment.AboutFragment;
import com.valnolia.move.ui.fragment.AboutFragment_MembersInjector;
import com.valnolia.move.ui.fragment.FavoritesFragment;
import com.valnolia.move.ui.fragment.FavoritesFragment_MembersInjector;
import com.valnolia.move.ui.fragment.FilterFragment;
import com.valnolia.move.ui.fragment.FilterFragment_MembersInjector;
import com.valnolia.move.ui.fragment.FilterPlacesFragment;
import com.valnolia.move.ui.fragment.FilterPlacesFragment_MembersInjector;
import com.valnolia.move.ui.fragment.HomeScopeFragment;
import com.valnolia.move.ui.fragment.HomeScopeFragment_MembersInjector;
import com.valnolia.move.ui.fragment.MainFragment;
import com.valnolia.move.ui.fragment.MainFragment_MembersInjector;
import com.valnolia.move.ui.fragment.MapFragment;
import com.valnolia.move.ui.fragment.MapFragment_MembersInjector;
import com.valnolia.move.ui.fragment.MenuFragment;
import com.valnolia.move.ui.fragment.MenuFragment_MembersInjector;
import com.valnolia.move.ui.fragment.ObjectCardAdditionalFragment;
import com.valnolia.move.ui.fragment.ObjectCardAdditionalFragment_MembersInjector;
import com.valnolia.move.ui.fragment.ObjectCardFragment;
import com.valnolia.move.ui.fragment.ObjectCardFragment_MembersInjector;
import com.valnolia.move.ui.fragment.ObjectCardGalleryFragment;
import com.valnolia.move.ui.fragment.PanoramaFragment;
import com.valnolia.move.ui.fragment.PanoramaFragment_MembersInjector;
import com.valnolia.move.ui.fragment.SavedSearchListFragment;
import com.valnolia.move.ui.fragment.SavedSearchListFragment_MembersInjector;
import com.valnolia.move.ui.fragment.SavedSearchesFragment;
import com.valnolia.move.ui.fragment.SavedSearchesFragment_MembersInjector;
import com.valnolia.move.ui.fragment.SearchListFragment;
import com.valnolia.move.ui.fragment.SearchListFragment_MembersInjector;
import com.valnolia.move.ui.fragment.SimpleMapFragment;
import com.valnolia.move.ui.fragment.WelcomeFragment;
import com.valnolia.move.ui.fragment.WelcomeFragment_MembersInjector;
import com.valnolia.move.ui.navigation.navigator.FilterNavigator;
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;
import com.valnolia.move.ui.navigation.navigator.MapNavigator;
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in initialize and in the injector map trigger unchecked and rawtypes
 * warnings, and this annotation silences them. The constructor is private, so the only way to get
 * an instance is factory().create(app). Nested inner classes reach the provider fields through
 * DaggerApplicationComponent.this, so all subcomponents share one component's objects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Holds one Api, built lazily from the shared Context. The map, search, favorites, object-card,
  // complaints and main repositories all receive this same provider, so they all talk to one Api
  // object.
  private Provider<Api> provideApiProvider;

  // Not wrapped in DoubleCheck, so each get builds a new route helper from Context and a freshly
  // built LocationHelper. Its only consumer is the object-card interactor provider.
  private Provider<MapRouteHelper> provideMapRouteHelperProvider;

  // Not wrapped in DoubleCheck. Its only consumer is the MainPresenter provider, which is wrapped,
  // so one MainInteractor is normally built, at the first main-presenter request.
  private Provider<MainInteractor> provideMainInteractorProvider;

  private Provider<ComplainsRepository> provideComplainsRepositoryProvider;

  // Not wrapped, so each consumer gets its own helper. The map interactor holds one, and every
  // route helper build makes another. Once the map and object-card presenters are both built, that
  // is two instances.
  private Provider<LocationHelper> provideLocationHelperProvider;

  // Holds one MoveDatabase per component. All five DAO providers read from it, so every DAO object
  // comes from the same database instance even though the DAO providers themselves are not cached.
  private Provider<MoveDatabase> provideDatabaseProvider;

  private Provider<Gson> provideGsonProvider;

  // Always returns the App object passed to Factory.create. Context, and through it most of the
  // graph, is derived from this value.
  private Provider<App> appProvider;

  private Provider<ObjectCardNavigator> provideObjectCardNavigatorProvider;

  private Provider<HomeScopeNavigator> provideHomeScopeNavigatorProvider;

  private Provider<MainNavigator> provideMainNavigatorProvider;

  // Every presenter provider in this class is wrapped in DoubleCheck. A recreated activity or
  // fragment therefore receives the same presenter object it had before, for as long as this
  // component lives, and any state kept in a presenter outlives its screen.
  private Provider<MainActivityPresenter> provideMainActivityPresenterProvider;

  private Provider<MapInteractor> provideMapInteractorProvider;

  private Provider<HomeScopePresenter> provideHomeScopePresenterModuleProvider;

  // Holds one search repository, built from the viewed-item DAO, the object-called DAO and the
  // Api. Its only consumer is the search-list interactor.
  private Provider<SearchRepository> provideAdsSearchRepositoryProvider;

  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  // Holds one favorites interactor. The search-list, favorites, object-card, main and
  // saved-search-list presenters all share it.
  private Provider<FavoritesListInteractor> provideFavoritesInteractorProvider;

  private Provider<SearchListPresenter> provideAdsSearchListPresenterProvider;

  private Provider<FilterNavigator> provideFilterNavigatorProvider;

  private Provider<FiltersPresenter> provideFilterPresenterProvider;

  private Provider<MapNavigator> provideMapNavigatorProvider;

  // Holds one filter repository, shared by the map, search-list, filter and saved-search
  // interactors and by the main repository.
  private Provider<FilterRepository> provideFilterRepositoryProvider;

  // Holds one search-list interactor, shared by six presenters: search list, map, favorites,
  // object card, main and saved-search list.
  private Provider<SearchListInteractor> provideSearchListInteractorProvider;

  private Provider<ReportDialogPresenter> provideComplainsPresenterProvider;

  private Provider<MapPresenter> provideMapPresenterProvider;

  private Provider<FavoritesPresenter> provideFavoritesPresenterProvider;

  private Provider<FilterInteractor> provideFilterInteractorProvider;

  private Provider<FilterPlacePresenter> provideFilterPlacePresenterProvider;

  private Provider<ObjectCardRepository> provideObjectCardRepositoryProvider;

  private Provider<ObjectCardInteractor> provideObjectCardInteractorProvider;

  // Not wrapped, so each consumer's first get creates a separate helper from Context. Nine
  // providers take it: the favorites interactor and the search-list, map, favorites, filter,
  // object-card, saved-searches, main and menu presenters. Once all are built, that makes nine
  // helper objects.
  private Provider<AppsFlyerHelper> provideAppsFlyerHelperProvider;

  private Provider<ObjectCardPresenter> provideObjectCardPresenterProvider;

  private Provider<SavedSearchesPresenter> provideSavedSearchesPresenterProvider;

  // Not wrapped. The saved-searches presenter and the main presenter each build their own
  // interactor on first use, so the two screens never hold the same saved-search interactor
  // object.
  private Provider<SavedSearchesInteractor> provideSavedSearchInteractorProvider;

  // Not wrapped. The filter interactor and every saved-search interactor build each get their own
  // repository. Each build pulls a fresh FilterDao from the shared database.
  private Provider<SavedSearchesRepository> provideSavedSearchRepositoryProvider;

  private Provider<MainPresenter> provideMainPresenterProvider;

  private Provider<SavedSearchListViewedPresenter> provideRecentlyViewedPresenterProvider;

  // Holds one preference repository from Context, shared by the main-activity presenter, the map
  // interactor, the filter interactor, the main repository and the welcome presenter.
  private Provider<PreferenceRepository> providePreferenceRepositoryProvider;

  private Provider<MapRepository> provideMapRepositoryProvider;

  private Provider<MenuPresenter> provideMenuPresenterProvider;

  private Provider<MainRepository> provideMainRepositoryProvider;

  // Holds one Context, derived from the App. It feeds the Api, the database, the preference and
  // filter repositories, and the location, route and AppsFlyer helpers, so it must be assigned
  // before any of those in initialize.
  private Provider<Context> provideContextProvider;

  // Not wrapped. Each get calls the DbModule method again on the single database. The filter
  // repository, the saved-search repository and the main repository read this provider.
  private Provider<FilterDao> provideFilterDaoProvider;

  private Provider<ViewedMapObjectDao> provideViewedMapObjectDaoProvider;

  private Provider<WelcomePresenter> provideWelcomePresenterProvider;

  private Provider<FavoritesDao> provideFavoritesDaoProvider;

  private Provider<ViewedSearchItemDao> provideViewedSearchItemDaoProvider;

  private Provider<SearchObjectCalledDao> provideSearchObjectCalledDaoProvider;

  // This field and the twenty below it are read only by the injector map. Each get returns a new
  // stateless factory object, and that factory then creates a subcomponent for one concrete
  // instance.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ObjectCardActivitySubcomponent.Factory> objectCardActivitySubcomponentFactoryProvider;

  private Provider<FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  private Provider<HomeScopeFragmentSubcomponent.Factory> homeScopeFragmentSubcomponentFactoryProvider;

  private Provider<SearchListFragmentSubcomponent.Factory> searchListFragmentSubcomponentFactoryProvider;

  private Provider<MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

  private Provider<FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<FilterPlacesFragmentSubcomponent.Factory> filterPlacesFragmentSubcomponentFactoryProvider;

  private Provider<ObjectCardFragmentSubcomponent.Factory> objectCardFragmentSubcomponentFactoryProvider;

  private Provider<PanoramaFragmentSubcomponent.Factory> panoramaFragmentSubcomponentFactoryProvider;

  private Provider<ObjectCardAdditionalFragmentSubcomponent.Factory> objectCardAdditionalFragmentSubcomponentFactoryProvider;

  private Provider<ObjectCardGalleryFragmentSubcomponent.Factory> objectCardGalleryFragmentSubcomponentFactoryProvider;

  private Provider<ReportBottomDialogFragmentSubcomponent.Factory> reportBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<SavedSearchesFragmentSubcomponent.Factory> savedSearchesFragmentSubcomponentFactoryProvider;

  private Provider<MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<SavedSearchListFragmentSubcomponent.Factory> savedSearchListFragmentSubcomponentFactoryProvider;

  private Provider<MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

  private Provider<AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

  private Provider<SimpleMapFragmentSubcomponent.Factory> simpleMapFragmentSubcomponentFactoryProvider;

  private Provider<WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  // Kept as a field because FilterActivity injection calls the module's filter-navigator method
  // directly at injection time rather than going through a provider field.
  private final NavigationModule navigationModule;

  // Called only from Factory.create. Modules arrive as parameters, and all of them except
  // navigationModule are used only inside initialize and captured by the factories built there.
  private DaggerApplicationComponent(
      RepositoryModule repositoryModuleParam,
      PresenterModule presenterModuleParam,
      UseCaseModule useCaseModuleParam,
      DbModule dbModuleParam,
      NetworkModule networkModuleParam,
      NavigationModule navigationModuleParam,
      App appParam) {
    this.navigationModule = navigationModuleParam;
    // All provider fields are assigned here, before the component is returned. No injection can
    // run before initialize finishes.
    initialize(repositoryModuleParam, presenterModuleParam, useCaseModuleParam, dbModuleParam, networkModuleParam, navigationModuleParam, appParam);

  }

  // Each call returns a new Factory, and each create on it builds an independent graph. Two
  // components made this way would not share any cached Api, database or presenter.
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  // Builds a fresh 21-entry map from each injectable class to the provider of its subcomponent
  // factory, sized to exactly 21 by newMapBuilder. The double raw cast drops the specific factory
  // type so each provider fits Provider<AndroidInjector.Factory<?>>. For example, a MainFragment
  // lookup hits mainFragmentSubcomponentFactoryProvider, which returns a new
  // MainFragmentSubcomponentFactory. Its create(fragment) yields the subcomponent whose inject
  // sets the MainPresenter.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21).put(MainActivity.class, ((Provider) (Provider) mainActivitySubcomponentFactoryProvider)).put(FilterActivity.class, ((Provider) (Provider) filterActivitySubcomponentFactoryProvider)).put(ObjectCardActivity.class, ((Provider) (Provider) objectCardActivitySubcomponentFactoryProvider)).put(HomeScopeFragment.class, ((Provider) (Provider) homeScopeFragmentSubcomponentFactoryProvider)).put(SearchListFragment.class, ((Provider) (Provider) searchListFragmentSubcomponentFactoryProvider)).put(MapFragment.class, ((Provider) (Provider) mapFragmentSubcomponentFactoryProvider)).put(FavoritesFragment.class, ((Provider) (Provider) favoritesFragmentSubcomponentFactoryProvider)).put(FilterFragment.class, ((Provider) (Provider) filterFragmentSubcomponentFactoryProvider)).put(FilterPlacesFragment.class, ((Provider) (Provider) filterPlacesFragmentSubcomponentFactoryProvider)).put(ObjectCardFragment.class, ((Provider) (Provider) objectCardFragmentSubcomponentFactoryProvider)).put(PanoramaFragment.class, ((Provider) (Provider) panoramaFragmentSubcomponentFactoryProvider)).put(ObjectCardAdditionalFragment.class, ((Provider) (Provider) objectCardAdditionalFragmentSubcomponentFactoryProvider)).put(ObjectCardGalleryFragment.class, ((Provider) (Provider) objectCardGalleryFragmentSubcomponentFactoryProvider)).put(ReportBottomDialogFragment.class, ((Provider) (Provider) reportBottomDialogFragmentSubcomponentFactoryProvider)).put(SavedSearchesFragment.class, ((Provider) (Provider) savedSearchesFragmentSubcomponentFactoryProvider)).put(MainFragment.class, ((Provider) (Provider) mainFragmentSubcomponentFactoryProvider)).put(SavedSearchListFragment.class, ((Provider) (Provider) savedSearchListFragmentSubcomponentFactoryProvider)).put(MenuFragment.class, ((Provider) (Provider) menuFragmentSubcomponentFactoryProvider)).put(AboutFragment.class, ((Provider) (Provider) aboutFragmentSubcomponentFactoryProvider)).put(SimpleMapFragment.class, ((Provider) (Provider) simpleMapFragmentSubcomponentFactoryProvider)).put(WelcomeFragment.class, ((Provider) (Provider) welcomeFragmentSubcomponentFactoryProvider)).build();
  }

  // Creates a new dispatcher on every call, from the class-keyed map and an empty string-keyed
  // map. Three callers use it: injectApp and the FilterActivity and ObjectCardActivity injections.
  // Each gets its own dispatcher object, but all hold equivalent entries pointing to the same
  // shared providers.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Assignment order follows dependencies. Each create call receives the current value of earlier
  // fields, so moving a line above the field it reads would pass null into that factory. Nothing
  // is constructed here: the module factories and DoubleCheck only store providers and defer work
  // until the first get.
  @SuppressWarnings("unchecked")
  private void initialize(final RepositoryModule repositoryModuleParam,
      final PresenterModule presenterModuleParam,
      final UseCaseModule useCaseModuleParam, final DbModule dbModuleParam,
      final NetworkModule networkModuleParam, final NavigationModule navigationModuleParam,
      final App appParam) {
    // The 21 subcomponent-factory providers depend on no other field, so they are assigned first.
    // Each is an anonymous inner class that creates a new inner factory on every get, and that
    // factory keeps access to this component's providers.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.filterActivitySubcomponentFactoryProvider = new Provider<FilterActivitySubcomponent.Factory>() {
      @Override
      public FilterActivitySubcomponent.Factory get() {
        return new FilterActivitySubcomponentFactory();
      }
    };
    this.objectCardActivitySubcomponentFactoryProvider = new Provider<ObjectCardActivitySubcomponent.Factory>() {
      @Override
      public ObjectCardActivitySubcomponent.Factory get() {
        return new ObjectCardActivitySubcomponentFactory();
      }
    };
    this.homeScopeFragmentSubcomponentFactoryProvider = new Provider<HomeScopeFragmentSubcomponent.Factory>() {
      @Override
      public HomeScopeFragmentSubcomponent.Factory get() {
        return new HomeScopeFragmentSubcomponentFactory();
      }
    };
    this.searchListFragmentSubcomponentFactoryProvider = new Provider<SearchListFragmentSubcomponent.Factory>() {
      @Override
      public SearchListFragmentSubcomponent.Factory get() {
        return new SearchListFragmentSubcomponentFactory();
      }
    };
    this.mapFragmentSubcomponentFactoryProvider = new Provider<MapFragmentSubcomponent.Factory>() {
      @Override
      public MapFragmentSubcomponent.Factory get() {
        return new MapFragmentSubcomponentFactory();
      }
    };
    this.favoritesFragmentSubcomponentFactoryProvider = new Provider<FavoritesFragmentSubcomponent.Factory>() {
      @Override
      public FavoritesFragmentSubcomponent.Factory get() {
        return new FavoritesFragmentSubcomponentFactory();
      }
    };
    this.filterFragmentSubcomponentFactoryProvider = new Provider<FilterFragmentSubcomponent.Factory>() {
      @Override
      public FilterFragmentSubcomponent.Factory get() {
        return new FilterFragmentSubcomponentFactory();
      }
    };
    this.filterPlacesFragmentSubcomponentFactoryProvider = new Provider<FilterPlacesFragmentSubcomponent.Factory>() {
      @Override
      public FilterPlacesFragmentSubcomponent.Factory get() {
        return new FilterPlacesFragmentSubcomponentFactory();
      }
    };
    this.objectCardFragmentSubcomponentFactoryProvider = new Provider<ObjectCardFragmentSubcomponent.Factory>() {
      @Override
      public ObjectCardFragmentSubcomponent.Factory get() {
        return new ObjectCardFragmentSubcomponentFactory();
      }
    };
    this.panoramaFragmentSubcomponentFactoryProvider = new Provider<PanoramaFragmentSubcomponent.Factory>() {
      @Override
      public PanoramaFragmentSubcomponent.Factory get() {
        return new PanoramaFragmentSubcomponentFactory();
      }
    };
    this.objectCardAdditionalFragmentSubcomponentFactoryProvider = new Provider<ObjectCardAdditionalFragmentSubcomponent.Factory>() {
      @Override
      public ObjectCardAdditionalFragmentSubcomponent.Factory get() {
        return new ObjectCardAdditionalFragmentSubcomponentFactory();
      }
    };
    this.objectCardGalleryFragmentSubcomponentFactoryProvider = new Provider<ObjectCardGalleryFragmentSubcomponent.Factory>() {
      @Override
      public ObjectCardGalleryFragmentSubcomponent.Factory get() {
        return new ObjectCardGalleryFragmentSubcomponentFactory();
      }
    };
    this.reportBottomDialogFragmentSubcomponentFactoryProvider = new Provider<ReportBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public ReportBottomDialogFragmentSubcomponent.Factory get() {
        return new ReportBottomDialogFragmentSubcomponentFactory();
      }
    };
    this.savedSearchesFragmentSubcomponentFactoryProvider = new Provider<SavedSearchesFragmentSubcomponent.Factory>() {
      @Override
      public SavedSearchesFragmentSubcomponent.Factory get() {
        return new SavedSearchesFragmentSubcomponentFactory();
      }
    };
    this.mainFragmentSubcomponentFactoryProvider = new Provider<MainFragmentSubcomponent.Factory>() {
      @Override
      public MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory();
      }
    };
    this.savedSearchListFragmentSubcomponentFactoryProvider = new Provider<SavedSearchListFragmentSubcomponent.Factory>() {
      @Override
      public SavedSearchListFragmentSubcomponent.Factory get() {
        return new SavedSearchListFragmentSubcomponentFactory();
      }
    };
    this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentSubcomponent.Factory>() {
      @Override
      public MenuFragmentSubcomponent.Factory get() {
        return new MenuFragmentSubcomponentFactory();
      }
    };
    this.aboutFragmentSubcomponentFactoryProvider = new Provider<AboutFragmentSubcomponent.Factory>() {
      @Override
      public AboutFragmentSubcomponent.Factory get() {
        return new AboutFragmentSubcomponentFactory();
      }
    };
    this.simpleMapFragmentSubcomponentFactoryProvider = new Provider<SimpleMapFragmentSubcomponent.Factory>() {
      @Override
      public SimpleMapFragmentSubcomponent.Factory get() {
        return new SimpleMapFragmentSubcomponentFactory();
      }
    };
    this.welcomeFragmentSubcomponentFactoryProvider = new Provider<WelcomeFragmentSubcomponent.Factory>() {
      @Override
      public WelcomeFragmentSubcomponent.Factory get() {
        return new WelcomeFragmentSubcomponentFactory();
      }
    };
    // The App was already checked for null in Factory.create. This provider hands back that exact
    // object on every get.
    this.appProvider = InstanceFactory.create(appParam);
    // DoubleCheck makes the module's context method run on the first successful get only and
    // caches the result. Every later get, from any thread, returns that same Context.
    this.provideContextProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideContextFactory.create(repositoryModuleParam, appProvider));
    this.providePreferenceRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvidePreferenceRepositoryFactory.create(repositoryModuleParam, provideContextProvider));
    // Holds one main navigator. Nine other providers depend on it: the main-activity, search-list,
    // favorites, saved-searches, main, saved-search-list, menu and welcome presenters, plus the
    // map navigator. Navigation from all of them goes through one object.
    this.provideMainNavigatorProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideMainNavigatorFactory.create(navigationModuleParam));
    // The first get resolves Context, then preferences, then the navigator, then builds the
    // presenter. Later gets, such as when MainActivity is recreated, return the cached presenter
    // without touching the module again.
    this.provideMainActivityPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideMainActivityPresenterFactory.create(presenterModuleParam, providePreferenceRepositoryProvider, provideMainNavigatorProvider));
    this.provideObjectCardNavigatorProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideObjectCardNavigatorFactory.create(navigationModuleParam));
    this.provideHomeScopeNavigatorProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideHomeScopeNavigatorFactory.create(navigationModuleParam));
    // No raw cast is needed here because the network factory is already typed as a Provider of
    // Api. Context must be assigned before this line because its provider is captured now.
    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, provideContextProvider));
    this.provideDatabaseProvider = DoubleCheck.provider((Provider) DbModule_ProvideDatabaseFactory.create(dbModuleParam, provideContextProvider));
    // Left unwrapped on purpose of the graph's scoping: each get calls DbModule against the cached
    // database. The map repository is itself cached, so in practice it reads this DAO once.
    this.provideViewedMapObjectDaoProvider = DbModule_ProvideViewedMapObjectDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    // Holds one map repository, built from the Api and a viewed-map-object DAO. Its only consumers
    // are the map interactor and the search-list interactor.
    this.provideMapRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideMapRepositoryFactory.create(repositoryModuleParam, provideApiProvider, provideViewedMapObjectDaoProvider));
    this.provideFilterDaoProvider = DbModule_ProvideFilterDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideFilterRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideFilterRepositoryFactory.create(repositoryModuleParam, provideContextProvider, provideFilterDaoProvider));
    this.provideLocationHelperProvider = (Provider) UseCaseModule_ProvideLocationHelperFactory.create(useCaseModuleParam, provideContextProvider);
    // The first get builds, in argument order: Context, the map repository (Api, DAO, database),
    // the filter repository (FilterDao), preferences and a new LocationHelper. The result is then
    // shared by the home-scope, search-list, map, filter and main presenters.
    this.provideMapInteractorProvider = DoubleCheck.provider((Provider) UseCaseModule_ProvideMapInteractorFactory.create(useCaseModuleParam, provideContextProvider, provideMapRepositoryProvider, provideFilterRepositoryProvider, providePreferenceRepositoryProvider, provideLocationHelperProvider));
    // Combines the home-scope navigator with the shared map interactor. HomeScopeFragment is its
    // only consumer.
    this.provideHomeScopePresenterModuleProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideHomeScopePresenterModuleFactory.create(presenterModuleParam, provideHomeScopeNavigatorProvider, provideMapInteractorProvider));
    this.provideViewedSearchItemDaoProvider = DbModule_ProvideViewedSearchItemDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideSearchObjectCalledDaoProvider = DbModule_ProvideSearchObjectCalledDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    // Two DAOs and the Api feed one search repository. Both DAO providers are unwrapped but are
    // read only once, at this repository's first get.
    this.provideAdsSearchRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideAdsSearchRepositoryFactory.create(repositoryModuleParam, provideViewedSearchItemDaoProvider, provideSearchObjectCalledDaoProvider, provideApiProvider));
    this.provideFavoritesDaoProvider = DbModule_ProvideFavoritesDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    // Holds one favorites repository from the Api and a favorites DAO. The favorites interactor
    // and the search-list interactor both read it.
    this.provideFavoritesRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideFavoritesRepositoryFactory.create(repositoryModuleParam, provideApiProvider, provideFavoritesDaoProvider));
    // Takes four repositories that are all cached. This interactor's first get therefore reuses
    // any repository already built by an earlier screen, such as the map repository built through
    // the map interactor.
    this.provideSearchListInteractorProvider = DoubleCheck.provider((Provider) UseCaseModule_ProvideSearchListInteractorFactory.create(useCaseModuleParam, provideAdsSearchRepositoryProvider, provideMapRepositoryProvider, provideFilterRepositoryProvider, provideFavoritesRepositoryProvider));
    this.provideAppsFlyerHelperProvider = (Provider) RepositoryModule_ProvideAppsFlyerHelperFactory.create(repositoryModuleParam, provideContextProvider);
    // Holds one interactor, but the AppsFlyer helper passed in is unwrapped. This interactor keeps
    // its own helper, separate from the ones the presenters receive.
    this.provideFavoritesInteractorProvider = DoubleCheck.provider((Provider) UseCaseModule_ProvideFavoritesInteractorFactory.create(useCaseModuleParam, provideFavoritesRepositoryProvider, provideAppsFlyerHelperProvider));
    // The search-list presenter is injected into SearchListFragment. Its first get can build the
    // search, favorites and map graphs together if no earlier screen has done so.
    this.provideAdsSearchListPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideAdsSearchListPresenterFactory.create(presenterModuleParam, provideSearchListInteractorProvider, provideFavoritesInteractorProvider, provideMapInteractorProvider, provideMainNavigatorProvider, provideAppsFlyerHelperProvider));
    // Not wrapped, so each get makes a new map navigator, but every one wraps the same cached main
    // navigator. The map presenter is its only consumer.
    this.provideMapNavigatorProvider = (Provider) NavigationModule_ProvideMapNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    // Reads only the FilterDao provider, so building it never touches Context or the Api directly.
    this.provideSavedSearchRepositoryProvider = (Provider) RepositoryModule_ProvideSavedSearchRepositoryFactory.create(repositoryModuleParam, provideFilterDaoProvider);
    // Holds one filter interactor built from the cached filter and preference repositories and a
    // new saved-search repository. The map, filter, filter-place and main presenters share it.
    this.provideFilterInteractorProvider = DoubleCheck.provider((Provider) UseCaseModule_ProvideFilterInteractorFactory.create(useCaseModuleParam, provideFilterRepositoryProvider, provideSavedSearchRepositoryProvider, providePreferenceRepositoryProvider));
    // Combines a new map navigator with the shared map, search-list and filter interactors and its
    // own AppsFlyer helper. MapFragment is its only consumer.
    this.provideMapPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideMapPresenterFactory.create(presenterModuleParam, provideMapNavigatorProvider, provideMapInteractorProvider, provideSearchListInteractorProvider, provideFilterInteractorProvider, provideAppsFlyerHelperProvider));
    this.provideFavoritesPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideFavoritesPresenterFactory.create(presenterModuleParam, provideFavoritesInteractorProvider, provideSearchListInteractorProvider, provideMainNavigatorProvider, provideAppsFlyerHelperProvider));
    // Takes no other provider, so it can sit anywhere after the module is available. The filter
    // and filter-place presenters each get their own navigator from it.
    this.provideFilterNavigatorProvider = (Provider) NavigationModule_ProvideFilterNavigatorFactory.create(navigationModuleParam);
    // Shares the filter interactor and map interactor with other screens, but holds its own filter
    // navigator and AppsFlyer helper.
    this.provideFilterPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideFilterPresenterFactory.create(presenterModuleParam, provideFilterInteractorProvider, provideFilterNavigatorProvider, provideMapInteractorProvider, provideAppsFlyerHelperProvider));
    this.provideFilterPlacePresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideFilterPlacePresenterFactory.create(presenterModuleParam, provideFilterInteractorProvider, provideFilterNavigatorProvider));
    // Holds one Gson. The object-card and complaints repositories both read it, so both use the
    // same configured instance.
    this.provideGsonProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideGsonFactory.create(repositoryModuleParam));
    // Not wrapped. The object-card interactor is its only consumer, and that interactor is read
    // only by the cached object-card presenter, so one repository is normally built.
    this.provideObjectCardRepositoryProvider = (Provider) RepositoryModule_ProvideObjectCardRepositoryFactory.create(repositoryModuleParam, provideApiProvider, provideGsonProvider);
    // Each get builds a new LocationHelper through its provider. The route helper therefore never
    // shares the map interactor's helper.
    this.provideMapRouteHelperProvider = (Provider) UseCaseModule_ProvideMapRouteHelperFactory.create(useCaseModuleParam, provideContextProvider, provideLocationHelperProvider);
    // Unwrapped, like its repository and route helper. A single build happens when the object-card
    // presenter is first requested.
    this.provideObjectCardInteractorProvider = (Provider) UseCaseModule_ProvideObjectCardInteractorFactory.create(useCaseModuleParam, provideObjectCardRepositoryProvider, provideMapRouteHelperProvider);
    // Aggregates the object-card interactor, the shared favorites and search-list interactors, the
    // cached object-card navigator and an AppsFlyer helper. ObjectCardFragment is its only
    // consumer.
    this.provideObjectCardPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideObjectCardPresenterFactory.create(presenterModuleParam, provideObjectCardInteractorProvider, provideFavoritesInteractorProvider, provideSearchListInteractorProvider, provideObjectCardNavigatorProvider, provideAppsFlyerHelperProvider));
    // Takes Gson then Api, the reverse of the object-card repository. Each create call follows its
    // own module method's parameter order, so the two lists must not be aligned by hand.
    this.provideComplainsRepositoryProvider = (Provider) RepositoryModule_ProvideComplainsRepositoryFactory.create(repositoryModuleParam, provideGsonProvider, provideApiProvider);
    // Holds one ReportDialogPresenter. The complaints repository beneath it is built once, at this
    // provider's first get.
    this.provideComplainsPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideComplainsPresenterFactory.create(presenterModuleParam, provideComplainsRepositoryProvider));
    // Not wrapped. The filter repository is shared, but the saved-search repository it takes is
    // new for each interactor built.
    this.provideSavedSearchInteractorProvider = (Provider) UseCaseModule_ProvideSavedSearchInteractorFactory.create(useCaseModuleParam, provideFilterRepositoryProvider, provideSavedSearchRepositoryProvider);
    this.provideSavedSearchesPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideSavedSearchesPresenterFactory.create(presenterModuleParam, provideSavedSearchInteractorProvider, provideMainNavigatorProvider, provideAppsFlyerHelperProvider));
    // Takes five providers: Api, viewed-item DAO, FilterDao, filter repository and preferences. It
    // is used only by the main interactor, and only through the cached main presenter.
    this.provideMainRepositoryProvider = (Provider) RepositoryModule_ProvideMainRepositoryFactory.create(repositoryModuleParam, provideApiProvider, provideViewedSearchItemDaoProvider, provideFilterDaoProvider, provideFilterRepositoryProvider, providePreferenceRepositoryProvider);
    this.provideMainInteractorProvider = (Provider) UseCaseModule_ProvideMainInteractorFactory.create(useCaseModuleParam, provideMainRepositoryProvider);
    // Has the widest dependency list, with eight arguments. If MainFragment is the first screen
    // injected, this get alone builds most of the graph: Context, Api, database, all the cached
    // repositories and interactors, plus its own saved-search interactor and AppsFlyer helper.
    this.provideMainPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideMainPresenterFactory.create(presenterModuleParam, provideMainInteractorProvider, provideFilterInteractorProvider, provideMapInteractorProvider, provideSearchListInteractorProvider, provideFavoritesInteractorProvider, provideSavedSearchInteractorProvider, provideMainNavigatorProvider, provideAppsFlyerHelperProvider));
    // Builds the SavedSearchListViewedPresenter. It is injected into SavedSearchListFragment, and
    // reuses the shared search-list and favorites interactors and the main navigator.
    this.provideRecentlyViewedPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideRecentlyViewedPresenterFactory.create(presenterModuleParam, provideSearchListInteractorProvider, provideFavoritesInteractorProvider, provideMainNavigatorProvider));
    // The menu presenter takes both the main and home-scope navigators, so menu actions can reach
    // either navigation path. Both navigators are the cached instances.
    this.provideMenuPresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideMenuPresenterFactory.create(presenterModuleParam, provideMainNavigatorProvider, provideHomeScopeNavigatorProvider, provideAppsFlyerHelperProvider));
    // Holds one welcome presenter built from the main navigator and the shared preference
    // repository, the same preference object the main-activity presenter reads.
    this.provideWelcomePresenterProvider = DoubleCheck.provider((Provider) PresenterModule_ProvideWelcomePresenterFactory.create(presenterModuleParam, provideMainNavigatorProvider, providePreferenceRepositoryProvider));
  }

  @Override
  public void inject(App app) {
    // This is the only place the application-level dispatcher is set. Classes that find their
    // injector through the App reach the 21 subcomponent factories only after this call.
    injectApp(app);
  }

  private App injectApp(App instance) {
    // Sets the androidInjector member that dagger.android's DaggerApplication declares. Calling
    // inject again replaces it with a new but equivalent dispatcher.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // An inner class rather than static, because the subcomponent it creates must reach the
  // enclosing component's provider fields.
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity, so a missing
      // instance fails here instead of inside injection.
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  // Works like the main-activity factory: it rejects null and returns a new subcomponent for each
  // activity instance.
  private final class FilterActivitySubcomponentFactory implements FilterActivitySubcomponent.Factory {
    @Override
    public FilterActivitySubcomponent create(FilterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FilterActivitySubcomponentImpl(instance);
    }
  }

  // One subcomponent is created per injected ObjectCardActivity. The subcomponent keeps no
  // reference to it, since its constructor discards the argument.
  private final class ObjectCardActivitySubcomponentFactory implements ObjectCardActivitySubcomponent.Factory {
    @Override
    public ObjectCardActivitySubcomponent create(ObjectCardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ObjectCardActivitySubcomponentImpl(instance);
    }
  }

  private final class HomeScopeFragmentSubcomponentFactory implements HomeScopeFragmentSubcomponent.Factory {
    @Override
    public HomeScopeFragmentSubcomponent create(HomeScopeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeScopeFragmentSubcomponentImpl(instance);
    }
  }

  private final class SearchListFragmentSubcomponentFactory implements SearchListFragmentSubcomponent.Factory {
    @Override
    public SearchListFragmentSubcomponent create(SearchListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchListFragmentSubcomponentImpl(instance);
    }
  }

  private final class MapFragmentSubcomponentFactory implements MapFragmentSubcomponent.Factory {
    @Override
    public MapFragmentSubcomponent create(MapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MapFragmentSubcomponentImpl(instance);
    }
  }

  private final class FavoritesFragmentSubcomponentFactory implements FavoritesFragmentSubcomponent.Factory {
    @Override
    public FavoritesFragmentSubcomponent create(FavoritesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FavoritesFragmentSubcomponentImpl(instance);
    }
  }

  // Each FilterFragment injection goes through this factory. The fragment still ends up with the
  // same cached filter presenter every time.
  private final class FilterFragmentSubcomponentFactory implements FilterFragmentSubcomponent.Factory {
    @Override
    public FilterFragmentSubcomponent create(FilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterFragmentSubcomponentImpl(instance);
    }
  }

  private final class FilterPlacesFragmentSubcomponentFactory implements FilterPlacesFragmentSubcomponent.Factory {
    @Override
    public FilterPlacesFragmentSubcomponent create(FilterPlacesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterPlacesFragmentSubcomponentImpl(instance);
    }
  }

  private final class ObjectCardFragmentSubcomponentFactory implements ObjectCardFragmentSubcomponent.Factory {
    @Override
    public ObjectCardFragmentSubcomponent create(ObjectCardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ObjectCardFragmentSubcomponentImpl(instance);
    }
  }

  private final class PanoramaFragmentSubcomponentFactory implements PanoramaFragmentSubcomponent.Factory {
    @Override
    public PanoramaFragmentSubcomponent create(PanoramaFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PanoramaFragmentSubcomponentImpl(instance);
    }
  }

  private final class ObjectCardAdditionalFragmentSubcomponentFactory implements ObjectCardAdditionalFragmentSubcomponent.Factory {
    @Override
    public ObjectCardAdditionalFragmentSubcomponent create(ObjectCardAdditionalFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ObjectCardAdditionalFragmentSubcomponentImpl(instance);
    }
  }

  // Creates a subcomponent whose inject sets nothing. The entry still lets injection of
  // ObjectCardGalleryFragment resolve to a factory.
  private final class ObjectCardGalleryFragmentSubcomponentFactory implements ObjectCardGalleryFragmentSubcomponent.Factory {
    @Override
    public ObjectCardGalleryFragmentSubcomponent create(ObjectCardGalleryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ObjectCardGalleryFragmentSubcomponentImpl(instance);
    }
  }

  private final class ReportBottomDialogFragmentSubcomponentFactory implements ReportBottomDialogFragmentSubcomponent.Factory {
    @Override
    public ReportBottomDialogFragmentSubcomponent create(ReportBottomDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReportBottomDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class SavedSearchesFragmentSubcomponentFactory implements SavedSearchesFragmentSubcomponent.Factory {
    @Override
    public SavedSearchesFragmentSubcomponent create(SavedSearchesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SavedSearchesFragmentSubcomponentImpl(instance);
    }
  }

  private final class MainFragmentSubcomponentFactory implements MainFragmentSubcomponent.Factory {
    @Override
    public MainFragmentSubcomponent create(MainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MainFragmentSubcomponentImpl(instance);
    }
  }

  private final class SavedSearchListFragmentSubcomponentFactory implements SavedSearchListFragmentSubcomponent.Factory {
    @Override
    public SavedSearchListFragmentSubcomponent create(SavedSearchListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SavedSearchListFragmentSubcomponentImpl(instance);
    }
  }

  private final class MenuFragmentSubcomponentFactory implements MenuFragmentSubcomponent.Factory {
    @Override
    public MenuFragmentSubcomponent create(MenuFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MenuFragmentSubcomponentImpl(instance);
    }
  }

  private final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Factory {
    @Override
    public AboutFragmentSubcomponent create(AboutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AboutFragmentSubcomponentImpl(instance);
    }
  }

  // Like the gallery factory, it leads to an inject that sets no members on SimpleMapFragment.
  private final class SimpleMapFragmentSubcomponentFactory implements SimpleMapFragmentSubcomponent.Factory {
    @Override
    public SimpleMapFragmentSubcomponent create(SimpleMapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SimpleMapFragmentSubcomponentImpl(instance);
    }
  }

  private final class WelcomeFragmentSubcomponentFactory implements WelcomeFragmentSubcomponent.Factory {
    @Override
    public WelcomeFragmentSubcomponent create(WelcomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WelcomeFragmentSubcomponentImpl(instance);
    }
  }

  // Static, since it needs no outer instance. create builds all six modules with no-argument
  // constructors, so the modules take no outside configuration and only the App varies between
  // components.
  private static final class Factory extends ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(App appParam) {
      // Rejects a null App before any module is built. This also guarantees InstanceFactory and
      // the context chain never receive null.
      Preconditions.checkNotNull(appParam);
      return new DaggerApplicationComponent(new RepositoryModule(), new PresenterModule(), new UseCaseModule(), new DbModule(), new NetworkModule(), new NavigationModule(), appParam);
    }
  }

  // The constructor ignores the activity. All work happens in inject, which can be called on the
  // instance the dispatcher passes in.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The presenter comes from the cached provider. A recreated MainActivity, or any other
      // MainActivity instance, gets the same MainActivityPresenter object. Unlike the filter and
      // object-card activities, this activity receives no dispatching injector here.
      MainActivity_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideMainActivityPresenterProvider.get());
      return instance;
    }
  }

  private final class FilterActivitySubcomponentImpl implements FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity activity) {
    }

    @Override
    public void inject(FilterActivity activity) {
      injectFilterActivity(activity);
    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      // Gives the activity its own dispatcher built from the same factory map. Fragments that look
      // up their injector through this activity resolve to the same shared providers.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Calls the module's static provider method directly instead of reading
      // provideFilterNavigatorProvider. Each FilterActivity injection therefore runs the module
      // method once more and receives that call's result, not the navigators held by the filter
      // presenters.
      FilterActivity_MembersInjector.injectFilterNavigator(instance, NavigationModule_ProvideFilterNavigatorFactory.provideFilterNavigator(DaggerApplicationComponent.this.navigationModule));
      return instance;
    }
  }

  private final class ObjectCardActivitySubcomponentImpl implements ObjectCardActivitySubcomponent {
    private ObjectCardActivitySubcomponentImpl(ObjectCardActivity activity) {
    }

    @Override
    public void inject(ObjectCardActivity activity) {
      injectObjectCardActivity(activity);
    }

    private ObjectCardActivity injectObjectCardActivity(ObjectCardActivity instance) {
      // Sets a fresh dispatcher on the activity before the navigator, the same as for
      // FilterActivity. These are the two activities that receive one.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // The object-card navigator is cached. The activity, PanoramaFragment,
      // ObjectCardAdditionalFragment and the object-card presenter all hold the same navigator
      // object.
      ObjectCardActivity_MembersInjector.injectObjectCardNavigator(instance, DaggerApplicationComponent.this.provideObjectCardNavigatorProvider.get());
      return instance;
    }
  }

  private final class HomeScopeFragmentSubcomponentImpl implements HomeScopeFragmentSubcomponent {
    private HomeScopeFragmentSubcomponentImpl(HomeScopeFragment fragment) {
    }

    @Override
    public void inject(HomeScopeFragment fragment) {
      injectHomeScopeFragment(fragment);
    }

    private HomeScopeFragment injectHomeScopeFragment(HomeScopeFragment instance) {
      // The home-scope presenter is cached, so every HomeScopeFragment instance shares it along
      // with its map interactor.
      HomeScopeFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideHomeScopePresenterModuleProvider.get());
      return instance;
    }
  }

  private final class SearchListFragmentSubcomponentImpl implements SearchListFragmentSubcomponent {
    private SearchListFragmentSubcomponentImpl(SearchListFragment fragment) {
    }

    @Override
    public void inject(SearchListFragment fragment) {
      injectSearchListFragment(fragment);
    }

    private SearchListFragment injectSearchListFragment(SearchListFragment instance) {
      // The field name differs from the presenter type (SearchListPresenter). The shared
      // search-list, favorites and map interactors behind it are the same objects other screens
      // use.
      SearchListFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideAdsSearchListPresenterProvider.get());
      return instance;
    }
  }

  private final class MapFragmentSubcomponentImpl implements MapFragmentSubcomponent {
    private MapFragmentSubcomponentImpl(MapFragment fragment) {
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // MapFragment receives the cached map presenter. The map navigator inside it was created
      // once, at the presenter's first get.
      MapFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideMapPresenterProvider.get());
      return instance;
    }
  }

  private final class FavoritesFragmentSubcomponentImpl implements FavoritesFragmentSubcomponent {
    private FavoritesFragmentSubcomponentImpl(FavoritesFragment fragment) {
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      // Every FavoritesFragment instance receives the same presenter. Its favorites and
      // search-list interactors are shared with the object-card and main screens.
      FavoritesFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideFavoritesPresenterProvider.get());
      return instance;
    }
  }

  private final class FilterFragmentSubcomponentImpl implements FilterFragmentSubcomponent {
    private FilterFragmentSubcomponentImpl(FilterFragment fragment) {
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    private FilterFragment injectFilterFragment(FilterFragment instance) {
      // The cached filter presenter shares its filter interactor with the filter-place, map and
      // main presenters. A filter change made through it is visible to those screens through that
      // shared object.
      FilterFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideFilterPresenterProvider.get());
      return instance;
    }
  }

  private final class FilterPlacesFragmentSubcomponentImpl implements FilterPlacesFragmentSubcomponent {
    private FilterPlacesFragmentSubcomponentImpl(FilterPlacesFragment fragment) {
    }

    @Override
    public void inject(FilterPlacesFragment fragment) {
      injectFilterPlacesFragment(fragment);
    }

    private FilterPlacesFragment injectFilterPlacesFragment(FilterPlacesFragment instance) {
      // FilterPlacesFragment gets a presenter that holds its own filter navigator but shares the
      // filter interactor with FiltersPresenter.
      FilterPlacesFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideFilterPlacePresenterProvider.get());
      return instance;
    }
  }

  private final class ObjectCardFragmentSubcomponentImpl implements ObjectCardFragmentSubcomponent {
    private ObjectCardFragmentSubcomponentImpl(ObjectCardFragment fragment) {
    }

    @Override
    public void inject(ObjectCardFragment fragment) {
      injectObjectCardFragment(fragment);
    }

    private ObjectCardFragment injectObjectCardFragment(ObjectCardFragment instance) {
      // The object-card presenter is cached, so successive ObjectCardFragment instances reuse one
      // presenter and one object-card interactor.
      ObjectCardFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideObjectCardPresenterProvider.get());
      return instance;
    }
  }

  private final class PanoramaFragmentSubcomponentImpl implements PanoramaFragmentSubcomponent {
    private PanoramaFragmentSubcomponentImpl(PanoramaFragment fragment) {
    }

    @Override
    public void inject(PanoramaFragment fragment) {
      injectPanoramaFragment(fragment);
    }

    private PanoramaFragment injectPanoramaFragment(PanoramaFragment instance) {
      // Panorama only needs the cached object-card navigator, so no presenter or repository is
      // built for it.
      PanoramaFragment_MembersInjector.injectObjectCardNavigator(instance, DaggerApplicationComponent.this.provideObjectCardNavigatorProvider.get());
      return instance;
    }
  }

  private final class ObjectCardAdditionalFragmentSubcomponentImpl implements ObjectCardAdditionalFragmentSubcomponent {
    private ObjectCardAdditionalFragmentSubcomponentImpl(ObjectCardAdditionalFragment fragment) {
    }

    @Override
    public void inject(ObjectCardAdditionalFragment fragment) {
      injectObjectCardAdditionalFragment(fragment);
    }

    private ObjectCardAdditionalFragment injectObjectCardAdditionalFragment(ObjectCardAdditionalFragment instance) {
      // Receives the same cached navigator as PanoramaFragment and ObjectCardActivity.
      ObjectCardAdditionalFragment_MembersInjector.injectObjectCardNavigator(instance, DaggerApplicationComponent.this.provideObjectCardNavigatorProvider.get());
      return instance;
    }
  }

  private final class ObjectCardGalleryFragmentSubcomponentImpl implements ObjectCardGalleryFragmentSubcomponent {
    private ObjectCardGalleryFragmentSubcomponentImpl(ObjectCardGalleryFragment fragment) {
    }

    /**
     * No members are set, so injecting this fragment has no effect on it.
     */
    @Override
    public void inject(ObjectCardGalleryFragment fragment) {
    }
  }

  private final class ReportBottomDialogFragmentSubcomponentImpl implements ReportBottomDialogFragmentSubcomponent {
    private ReportBottomDialogFragmentSubcomponentImpl(ReportBottomDialogFragment fragment) {
    }

    @Override
    public void inject(ReportBottomDialogFragment fragment) {
      injectReportBottomDialogFragment(fragment);
    }

    private ReportBottomDialogFragment injectReportBottomDialogFragment(ReportBottomDialogFragment instance) {
      // The dialog receives ReportDialogPresenter from the complaints-presenter provider. Its
      // first get builds the complaints repository from the shared Gson and Api.
      ReportBottomDialogFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideComplainsPresenterProvider.get());
      return instance;
    }
  }

  private final class SavedSearchesFragmentSubcomponentImpl implements SavedSearchesFragmentSubcomponent {
    private SavedSearchesFragmentSubcomponentImpl(SavedSearchesFragment fragment) {
    }

    @Override
    public void inject(SavedSearchesFragment fragment) {
      injectSavedSearchesFragment(fragment);
    }

    private SavedSearchesFragment injectSavedSearchesFragment(SavedSearchesFragment instance) {
      // Every SavedSearchesFragment shares one presenter. The saved-search interactor inside it is
      // distinct from the one held by MainPresenter.
      SavedSearchesFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideSavedSearchesPresenterProvider.get());
      return instance;
    }
  }

  private final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragment fragment) {
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      // The cached main presenter is returned. The large graph it depends on is built only at the
      // first MainFragment injection, or partly earlier by other screens.
      MainFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideMainPresenterProvider.get());
      return instance;
    }
  }

  private final class SavedSearchListFragmentSubcomponentImpl implements SavedSearchListFragmentSubcomponent {
    private SavedSearchListFragmentSubcomponentImpl(SavedSearchListFragment fragment) {
    }

    @Override
    public void inject(SavedSearchListFragment fragment) {
      injectSavedSearchListFragment(fragment);
    }

    private SavedSearchListFragment injectSavedSearchListFragment(SavedSearchListFragment instance) {
      // SavedSearchListFragment gets the presenter from provideRecentlyViewedPresenterProvider,
      // typed SavedSearchListViewedPresenter.
      SavedSearchListFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideRecentlyViewedPresenterProvider.get());
      return instance;
    }
  }

  private final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
    private MenuFragmentSubcomponentImpl(MenuFragment fragment) {
    }

    @Override
    public void inject(MenuFragment fragment) {
      injectMenuFragment(fragment);
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
      // MenuFragment's presenter is cached and holds both cached navigators and its own AppsFlyer
      // helper.
      MenuFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideMenuPresenterProvider.get());
      return instance;
    }
  }

  private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private AboutFragmentSubcomponentImpl(AboutFragment fragment) {
    }

    @Override
    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // AboutFragment takes only the home-scope navigator. It is the same object held by the
      // home-scope and menu presenters.
      AboutFragment_MembersInjector.injectHomeScopeNavigator(instance, DaggerApplicationComponent.this.provideHomeScopeNavigatorProvider.get());
      return instance;
    }
  }

  private final class SimpleMapFragmentSubcomponentImpl implements SimpleMapFragmentSubcomponent {
    private SimpleMapFragmentSubcomponentImpl(SimpleMapFragment fragment) {
    }

    /**
     * No members are set. The call exists so that injecting SimpleMapFragment through the
     * dispatcher finds a subcomponent.
     */
    @Override
    public void inject(SimpleMapFragment fragment) {
    }
  }

  private final class WelcomeFragmentSubcomponentImpl implements WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      // WelcomeFragment receives the cached welcome presenter, which shares the main navigator and
      // preference repository with MainActivityPresenter.
      WelcomeFragment_MembersInjector.injectPresenter(instance, DaggerApplicationComponent.this.provideWelcomePresenterProvider.get());
      return instance;
    }
  }
}
