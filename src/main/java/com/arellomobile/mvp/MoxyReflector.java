/*
 * Maps classes to the objects Moxy needs at run time, filled once in a static initializer and only
 * read afterwards. There are three lookups, each keyed by a different kind of class. A presenter
 * class gives a view state through its provider, a view class gives its list of presenter binders,
 * and a strategy class gives one shared strategy instance. Every lookup is a HashMap get on the
 * exact class, so a class with no entry yields null, including a subclass of a registered class.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.valnolia.move.mvp.presenter.*;
import com.valnolia.move.ui.activity.MainActivity;
import com.valnolia.move.ui.activity.MainActivity$$PresentersBinder;
import com.valnolia.move.ui.dialog.ReportBottomDialogFragment;
import com.valnolia.move.ui.dialog.ReportBottomDialogFragment$$PresentersBinder;
import com.valnolia.move.ui.fragment.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's registry for Moxy: each presenter's view state provider, each view's presenter binders,
 * and the state strategies its view states use.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class. Values are held as Object and cast to ViewStateProvider in
     * getViewState, so an entry of any other type would throw ClassCastException there.
     */
    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by the activity or fragment class. Each value is an immutable one-element list.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Keyed by strategy class. The value is the single instance handed out for that class.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Fourteen presenters, each given its own provider instance when this class is
        // initialized.
        sViewStateProviders.put(FavoritesPresenter.class, new FavoritesPresenter$$ViewStateProvider());
        sViewStateProviders.put(FilterPlacePresenter.class, new FilterPlacePresenter$$ViewStateProvider());
        sViewStateProviders.put(FiltersPresenter.class, new FiltersPresenter$$ViewStateProvider());
        sViewStateProviders.put(HomeScopePresenter.class, new HomeScopePresenter$$ViewStateProvider());
        sViewStateProviders.put(MainActivityPresenter.class, new MainActivityPresenter$$ViewStateProvider());
        sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(MapPresenter.class, new MapPresenter$$ViewStateProvider());
        sViewStateProviders.put(MenuPresenter.class, new MenuPresenter$$ViewStateProvider());
        sViewStateProviders.put(ObjectCardPresenter.class, new ObjectCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ReportDialogPresenter.class, new ReportDialogPresenter$$ViewStateProvider());
        sViewStateProviders.put(SavedSearchListViewedPresenter.class, new SavedSearchListViewedPresenter$$ViewStateProvider());
        sViewStateProviders.put(SavedSearchesPresenter.class, new SavedSearchesPresenter$$ViewStateProvider());
        sViewStateProviders.put(SearchListPresenter.class, new SearchListPresenter$$ViewStateProvider());
        sViewStateProviders.put(WelcomePresenter.class, new WelcomePresenter$$ViewStateProvider());

        // Each view gets exactly one binder. Collections.singletonList throws
        // UnsupportedOperationException on add or remove, so the list cannot grow.
        sPresenterBinders.put(MainActivity.class, Collections.<Object>singletonList(new MainActivity$$PresentersBinder()));
        sPresenterBinders.put(ReportBottomDialogFragment.class, Collections.<Object>singletonList(new ReportBottomDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(FavoritesFragment.class, Collections.<Object>singletonList(new FavoritesFragment$$PresentersBinder()));
        sPresenterBinders.put(FilterFragment.class, Collections.<Object>singletonList(new FilterFragment$$PresentersBinder()));
        sPresenterBinders.put(FilterPlacesFragment.class, Collections.<Object>singletonList(new FilterPlacesFragment$$PresentersBinder()));
        sPresenterBinders.put(HomeScopeFragment.class, Collections.<Object>singletonList(new HomeScopeFragment$$PresentersBinder()));
        sPresenterBinders.put(MainFragment.class, Collections.<Object>singletonList(new MainFragment$$PresentersBinder()));
        sPresenterBinders.put(MapFragment.class, Collections.<Object>singletonList(new MapFragment$$PresentersBinder()));
        sPresenterBinders.put(MenuFragment.class, Collections.<Object>singletonList(new MenuFragment$$PresentersBinder()));
        sPresenterBinders.put(ObjectCardFragment.class, Collections.<Object>singletonList(new ObjectCardFragment$$PresentersBinder()));
        sPresenterBinders.put(SavedSearchListFragment.class, Collections.<Object>singletonList(new SavedSearchListFragment$$PresentersBinder()));
        sPresenterBinders.put(SavedSearchesFragment.class, Collections.<Object>singletonList(new SavedSearchesFragment$$PresentersBinder()));
        sPresenterBinders.put(SearchListFragment.class, Collections.<Object>singletonList(new SearchListFragment$$PresentersBinder()));
        sPresenterBinders.put(WelcomeFragment.class, Collections.<Object>singletonList(new WelcomeFragment$$PresentersBinder()));

        // Only these four strategy classes resolve. Any other class passed to getStrategy yields
        // null.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * Finds the provider for exactly this class and delegates to it. A presenter without an entry
     * yields null instead of an exception.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Returns the stored list itself. For example, MainActivity gives a list holding one
     * MainActivity$$PresentersBinder, while a fragment class with no entry gives null.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Repeated calls with the same class return the same instance, so every view state using that
     * strategy shares it.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
