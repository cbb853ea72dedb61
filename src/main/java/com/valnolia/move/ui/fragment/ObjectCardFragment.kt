/*
 * Shows the detail card of one search result: an image list above a bottom sheet whose list of
 * content blocks the presenter fills. The SearchItem arrives through the arguments Bundle. User
 * actions such as favorites, share, call, routes and similar items go to ObjectCardPresenter,
 * which answers through the ObjectCardView methods below. Adapters and most dialogs are lazy, so
 * each is built on first use and then reused, while the route dialog is rebuilt on every call.
 * searchItem is the shared state: it is replaced when a similar item is picked, and later clicks
 * act on the new item.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.getScreenHeight
import com.valnolia.move.application.map.MapRouteHelper
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.`object`.Block
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.mvp.presenter.ObjectCardPresenter
import com.valnolia.move.mvp.view.ObjectCardView
import com.valnolia.move.ui.adapter.ImagesAdapter
import com.valnolia.move.ui.adapter.ImagesDisplayMode
import com.valnolia.move.ui.adapter.ObjectCardBlocksAdapter
import com.valnolia.move.ui.dialog.ReportBottomDialogFragment
import com.valnolia.move.ui.utils.BottomSheetDialogFactory
import com.valnolia.move.ui.view.DividerItemDecorator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ObjectCardFragment : BaseFragment(), ObjectCardView {

    @InjectPresenter
    @Inject
    lateinit var presenter: ObjectCardPresenter

    @ProvidePresenter
    fun providePresenter(): ObjectCardPresenter {
        // Dagger must fill the @Inject field before it is returned, because Moxy takes the
        // presenter from this method; returning first would read an uninitialized lateinit.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Set only inside the block posted in onViewCreated, so it must not be read before that block
     * has run.
     */
    private lateinit var bottomSheetContentBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Filled by setArguments and replaced when a similar item is opened; favorites, share, call
     * and report all read its current value.
     */
    private lateinit var searchItem: SearchItem

    /**
     * Built on each use, with the id searchItem holds then.
     */
    private var reportDialog: ReportBottomDialogFragment? = null

    /**
     * The click index is the row position in objectCardMoreStrings: 0 opens the report dialog and
     * 1 the notes dialog, so reordering the object_card_more array changes which action runs.
     */
    private val moreBottomDialog: BottomSheetDialog by lazy {
        BottomSheetDialogFactory.createFromList(this, objectCardMoreStrings) {
            when (it) {
                0 -> {
                    if (reportDialog?.isVisible == true) {
                        reportDialog!!.dismiss()
                    }

                    // Any visible copy is dismissed first, so two report dialogs are never shown.
                    reportDialog = ReportBottomDialogFragment.newInstance(searchItem.id).also {
                        it.show(activity!!.supportFragmentManager, REPORT_DIALOG_TAG)
                    }
                }
                1 -> {
                    // The same notes dialog instance is reused, so a copy that is already showing
                    // is closed before it is shown again.
                    if (notesBottomDialog.isShowing) {
                        notesBottomDialog.dismiss()
                    }

                    notesBottomDialog.show()
                }
            }
        }
    }

    private val adapterBlocks: ObjectCardBlocksAdapter by lazy {
        // The first callback passes the negation of the adapter's flag to
        // changeMoreButtonVisibility. The others forward coordinates, blocks, a phone value or an
        // item id to the matching presenter call.
        ObjectCardBlocksAdapter(context!!, { presenter.changeMoreButtonVisibility(!it) }, { coords ->
            presenter.openSimpleMap(coords.toPoint())
        }, { coords ->
            presenter.showAvailableRouteAppsDialog(coords)
        }, { coords ->
            presenter.openPanorama(coords.toPoint())
        }, { blocks ->
            presenter.openAdditionalBlocks(blocks)
        }, {
            presenter.makeCall(context!!, searchItem, it)
        }, {
            // Picking a similar item swaps searchItem before loading, so the card, favorites,
            // share and call then all refer to the new item.
            searchItem = it
            presenter.loadObjectDetail(it)
        }, { itemId, isFavorite ->
            presenter.similarFavoritesClick(itemId)
        }, { itemId ->
            presenter.isSimilarItemFavorite(itemId)
        }, { itemId ->
            presenter.isSimilarItemViewed(itemId)
        })
    }

    private val notesBottomDialog: BottomSheetDialog by lazy {
        // The callback refers to this same lazy property; it only runs after the dialog exists, so
        // the lazy value is already set by then.
        BottomSheetDialogFactory.createWithEdit(context!!, "Заметки", "Введите текст заметки", "Сохранить") {
            notesBottomDialog.dismiss()
        }
    }

    private val imagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(context!!, displayMode = ImagesDisplayMode.VERTICAL)
    }

    private val dividerItemDecoration: DividerItemDecorator by lazy {
        // The draw listener passes its argument to needShowDivider, so ObjectCardBlocksAdapter
        // decides whether each divider appears.
        DividerItemDecorator.with(context!!)
            .setDrawListener {
                adapterBlocks.needShowDivider(it)
            }
            .build()
    }

    private val objectCardMoreStrings: List<String> by lazy {
        context!!.resources.getStringArray(R.array.object_card_more).toList()
    }

    private lateinit var availableRouteAppsBottomDialog: BottomSheetDialog

    override fun getLayoutId(): Int = R.layout.fragment_object_card

    /**
     * newInstance sets the arguments, so searchItem is ready before onViewCreated; the Bundle must
     * hold a SearchItem under SEARCH_ITEM_EXTRA or the cast throws.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            searchItem = getSerializable(SEARCH_ITEM_EXTRA) as SearchItem
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClicks()

        // Posting defers the setup until the view has been laid out, so imagesList.measuredHeight
        // is known when the peek height is worked out.
        view.post {
            requireView().findViewById<RecyclerView>(R.id.imagesList).apply {
                adapter = imagesAdapter
            }

            requireView().findViewById<RecyclerView>(R.id.blockList).apply {
                addItemDecoration(dividerItemDecoration)
            }

            requireView().findViewById<RecyclerView>(R.id.blockList).apply {
                adapter = adapterBlocks
            }

            val layout = requireView().findViewById<FrameLayout>(R.id.bottomSheetContentContainer)

            val layoutParams = layout.layoutParams
            // The content sheet is the screen height less 72 dp: on a 1920 px screen at density 3
            // that is 1920 - 216 = 1704 px.
            layoutParams.height = (context!!.getScreenHeight() - context!!.dpToPx(72.0F)).toInt()

            // Peek height in pixels is the screen height minus the measured image list height
            // minus 32, so a 1920 px screen with a 600 px list gives 1288. The sheet then starts
            // half expanded.
            bottomSheetContentBehavior = BottomSheetBehavior.from(
                requireView().findViewById<FrameLayout>(R.id.bottomSheetContentContainer)
            ).apply {
                // Leave the image list visible above the collapsed sheet
                peekHeight =
                    context!!.getScreenHeight() - requireView().findViewById<RecyclerView>(R.id.imagesList).measuredHeight - 32
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        // This runs at once, outside the posted block; the lazy adapters keep whatever the
        // presenter delivers and show it once they are attached.
        presenter.loadObjectDetail(searchItem)
    }

    override fun onDestroyView() {
        // Cancelling the fade keeps its end action, which calls requireView(), from running after
        // the view is gone, where that call would throw.
        requireView().findViewById<AppCompatTextView>(R.id.makeCall).animate().cancel()
        super.onDestroyView()
    }


    private fun initClicks() {
        requireView().findViewById<AppCompatImageButton>(R.id.buttonClose).setOnClickListener {
            // Close finishes the whole host activity rather than popping this fragment.
            activity!!.finish()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.buttonFavorites).setOnClickListener {
            presenter.changeFavoritesStatus(searchItem.id)
        }

        requireView().findViewById<AppCompatImageButton>(R.id.buttonMore).setOnClickListener {
            presenter.openMoreDialog()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.buttonShare).setOnClickListener {
            presenter.shareObject(context!!, searchItem.id)
        }

        requireView().findViewById<AppCompatTextView>(R.id.makeCall).setOnClickListener {
            // The phone comes from the blocks adapter, so this button calls whatever seller phone
            // the loaded blocks hold.
            presenter.makeCall(context!!, searchItem, adapterBlocks.getSellerPhone())
        }
    }

    override fun showImages(images: List<String>) {
        // The counter shows the total number of images, and a click on any image opens the gallery
        // with the full list.
        requireView().findViewById<AppCompatTextView>(R.id.imagesCount).text = images.size.toString()

        imagesAdapter.setOnClickListener {
            presenter.openGallery(images)
        }
        imagesAdapter.setImages(images.toMutableList())
    }

    override fun showBlocks(blocks: List<Block>) {
        adapterBlocks.setBlocks(blocks)
    }

    override fun showLoader() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.listLoadProgress).show()
    }

    override fun hideLoader() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.listLoadProgress).hide()
    }

    override fun showBlocksLoadError() {
        Toast.makeText(context!!, "Ошибка загрузки объявления", Toast.LENGTH_LONG).show()
    }

    override fun changeFavoriteStatus(inFavorite: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.buttonFavorites).apply {
            isSelected = inFavorite
        }
    }

    override fun showMoreDialog() {
        if (moreBottomDialog.isShowing) {
            moreBottomDialog.dismiss()
        }

        moreBottomDialog.show()
    }

    override fun showAvailableRouteAppsDialog(apps: List<MapRouteHelper.RouteApp>, coords: Coords) {
        if (::availableRouteAppsBottomDialog.isInitialized) {
            availableRouteAppsBottomDialog.dismiss()
        }

        // The app list and coords change between calls, so the dialog is rebuilt each time after
        // any older one is closed. The clicked index picks from apps in the same order the names
        // were listed.
        availableRouteAppsBottomDialog = BottomSheetDialogFactory.createFromList(this, apps.map { it.appName }) {
            presenter.openRouteApp(apps[it], coords)
            availableRouteAppsBottomDialog.dismiss()
        }

        availableRouteAppsBottomDialog.show()
    }

    override fun changeMoreVisibility(visible: Boolean) {
        // Showing makes the view VISIBLE before fading in over 1000 ms; hiding fades out over 1000
        // ms and only then sets GONE, so the row keeps its space during the fade.
        if (visible) {
            requireView().findViewById<AppCompatTextView>(R.id.makeCall).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<AppCompatTextView>(R.id.makeCall).animate()
                .alpha(1.0F)
                .setDuration(1000)
                .start()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.makeCall).animate()
                .alpha(0.0F)
                .setDuration(1000)
                .withEndAction {
                    requireView().findViewById<AppCompatTextView>(R.id.makeCall).apply {
                        visibility = View.GONE
                    }
                }
                .start()
        }
    }

    override fun updateSimilarView() {
        adapterBlocks.updateSimilarView()
    }

    companion object {
        private const val SEARCH_ITEM_EXTRA = "SEARCH_ITEM_EXTRA"

        private const val REPORT_DIALOG_TAG = "report_dialog"

        /**
         * Puts the item into the arguments Bundle, which setArguments reads back into searchItem.
         */
        fun newInstance(item: SearchItem): ObjectCardFragment {
            val args = Bundle()
            args.putSerializable(SEARCH_ITEM_EXTRA, item)
            val fragment = ObjectCardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
