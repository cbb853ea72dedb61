/*
 * Runs the filter screen. onViewCreated loads the stored rule filter, picks the tab for the
 * current bargain type and fetches components. It also subscribes to map object counts and to
 * place changes. Tab changes and clearing change interactor state and then refetch components,
 * while search, save and location select track an event before acting. Every subscription goes
 * into compositeDisposable and delivers on the main thread before touching viewState.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.usecase.FilterInteractor
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.filter.BargainUIType
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.util.FilterStorage
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.FilterView
import com.valnolia.move.ui.navigation.navigator.FilterNavigator
import com.yandex.mapkit.geometry.BoundingBox
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

@InjectViewState
class FiltersPresenter(private val filterInteractor: FilterInteractor,
                       private val filterNavigator: FilterNavigator,
                       private val mapInteractor: MapInteractor,
                       private val appsFlyerHelper: AppsFlyerHelper) : BasePresenter<FilterView>() {

    /**
     * Starts as the default placeholder, is replaced by each filterPlaceSubject emission and is
     * reset in destroyView.
     */
    var place: FilterPlace = getDefaultFilterPlace()
    val filterStorage: FilterStorage
        get() = filterInteractor.filterStorage
    val filterPlace: FilterPlace
        get() = this.place
    val currentCategory: CategoryComponent
        get() = filterInteractor.currentCategory

    val categories: List<CategoryComponent>
        get() = filterInteractor.categories


    override fun onFirstViewAttach() {
        // Runs only on the presenter's first view attach, so recreating the view does not track
        // searchMenu again.
        appsFlyerHelper.trackEvent(TrackEvent.searchMenu)
    }

    override fun destroyView(view: FilterView) {
        super.destroyView(view)
        // Reset after the superclass detaches the view, so the next attached view starts from the
        // placeholder until filterPlaceSubject emits again.
        place = this.getDefaultFilterPlace()
    }

    fun updateComponents() {
        // The components are fetched on the io scheduler and rendered on the main thread. Each
        // call adds another subscription to compositeDisposable.
        compositeDisposable += filterInteractor
                .components
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { components -> viewState.showComponents(components) },
                        { it.printStackTrace() })
    }

    fun onViewCreated() {
        // Read first, so that the tab index and the components below come from the filter just
        // loaded.
        filterInteractor.readRuleFilter()
        // The tab is chosen by enum ordinal, so the view's tab order has to match BargainUIType's
        // declaration order.
        viewState.changeTab(filterInteractor.bargainUIType.ordinal)
        updateComponents()

        // Each emitted map object replaces the found-objects count with its totalCount.
        compositeDisposable += mapInteractor
                .mapObjectChangeSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { mapObject -> viewState.updateFindObjectsCount(mapObject.totalCount) },
                        { it.printStackTrace() })

        // There is no subscribeOn here, so the subscription is made on the calling thread. Only
        // the delivery moves to the main thread.
        compositeDisposable += filterInteractor
                .filterPlaceSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.place = it
                }) { it.printStackTrace() }
    }

    fun changeBargainUIType(bargainUIType: BargainUIType) {
        // The type is set before updateComponents so that the fetch uses the new tab.
        filterInteractor.bargainUIType = bargainUIType
        updateComponents()
    }

    fun updateCategory(category: CategoryComponent) {
        // Only the interactor is updated here. No components are refetched and nothing is sent to
        // the view.
        filterInteractor.updateCategory(category)
    }

    fun searchAction() {
        appsFlyerHelper.trackEvent(TrackEvent.pressFind)
        // Search makes no request here: it tracks the event and closes the filter chain.
        closeFilter()
    }

    fun saveFilter(title: String) {
        appsFlyerHelper.trackEvent(TrackEvent.saveSearch)
        // The dialog is hidden only on success; after a failed save it stays open.
        compositeDisposable += filterInteractor.saveFilter(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewState.hideSaveFilterDialog() },
                        { it.printStackTrace() })
    }

    fun clearFilter() {
        // Storage is cleared, then the rule filter is read back and the components are refetched.
        // The selected tab is not changed.
        filterStorage.clearAll()
        filterInteractor.readRuleFilter()
        updateComponents()
    }

    fun closeFilter() {
        filterNavigator.finishChain()
    }

    fun openLocationSelect() {
        appsFlyerHelper.trackEvent(TrackEvent.pressSearch)
        filterNavigator.navigateToFilterPlace()
    }

    fun showSaveFilterDialog() {
        viewState.showSaveFilterDialog()
    }

    private fun getDefaultFilterPlace(): FilterPlace {
        // The placeholder has a map-area title, a default BoundingBox and -1 as its third
        // argument.
        return FilterPlace("Область на карте", BoundingBox(), -1)
    }

}
