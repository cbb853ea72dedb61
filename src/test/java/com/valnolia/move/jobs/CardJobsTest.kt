/*
 * Drives the object card end to end under Robolectric. Each test fetches a listing from the
 * listing server through SearchRepository and opens ObjectCardActivity with the intent
 * Screen.ObjectCardScope builds. It then clicks, scrolls and touches real views, while Ui.waitFor
 * and Ui.idle let network and database work finish. Helpers find a row by mapping adapter view
 * types back to SectionType and scrolling it into view so it has a view holder. List sheets and
 * dialogs are read through ShadowDialog's latest dialog. The repository is lazy, so it is set up
 * inside the first test call that needs it.
 */
package com.valnolia.move.jobs

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.TestServer
import com.valnolia.move.Ui
import com.valnolia.move.Ui.texts
import com.valnolia.move.data.model.`object`.SectionType
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.repository.SearchRepository
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.di.module.NetworkModule
import com.valnolia.move.ui.activity.ObjectCardActivity
import com.valnolia.move.ui.activity.OneScreenActivity
import com.valnolia.move.ui.fragment.ObjectCardFragment
import com.valnolia.move.ui.fragment.PanoramaFragment
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.places.panorama.PanoramaView
import com.valnolia.move.ui.navigation.Screen
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The object card's jobs through the running app and the listing server. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val app = Ui.app
    private val db = DbModule().provideDatabase(app)
    /**
     * Lazy so that reading the server and setting the device id happen just before the Api is
     * built, and only in tests that use it.
     */
    private val search by lazy {
        TestServer.server
        // A device of its own, so the server's bookmarks of other tests don't show here.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "card-" + System.nanoTime())
        SearchRepository(NetworkModule().provideApi(app), DateConverter(), db.viewedSearchItemDao(), db.searchObjectCalledDao())
    }

    @After fun close() = db.close()

    /** Listing [id] as the search list gets it from the server. */
    private fun item(id: Long): SearchItem =
        search.getSearchList(100, 1, null, null, emptyList(), emptyMap()).blockingGet().items.first { it.id == id }

    /**
     * The card opened last, kept so that the next open can pause and stop it, as Android does to a
     * covered activity.
     */
    private var shown: ActivityController<ObjectCardActivity>? = null

    /** The card as the app opens it (Screen.ObjectCardScope's intent), with its blocks loaded; a card shown before goes to the back. */
    private fun open(item: SearchItem, loaded: Boolean = true): ObjectCardActivity {
        shown?.pause()?.stop()
        shown = Ui.start(ObjectCardActivity::class.java, Screen.ObjectCardScope(item).getActivityIntent(app))
        val card = shown!!.get()
        // Skipped when loaded is false, for a card that is expected to fail and never get blocks.
        if (loaded) Ui.waitFor("the card's blocks") { card.blocks.adapter!!.itemCount > 0 }
        return card
    }

    private val ObjectCardActivity.blocks get() = findViewById<RecyclerView>(R.id.blockList)

    /**
     * Adapter view types are SectionType ordinals, so values() indexed by the type gives each
     * row's section; a type outside the enum throws.
     */
    private fun ObjectCardActivity.types() =
        blocks.adapter!!.let { a -> (0 until a.itemCount).map { SectionType.values()[a.getItemViewType(it)] } }

    /** The shown row of [type], scrolled into view. */
    private fun ObjectCardActivity.row(type: SectionType): View {
        val pos = types().indexOf(type)
        // Only rows near the viewport have view holders, so the row is scrolled to and idled
        // first. A section not in the adapter gives -1 and fails at the !!.
        blocks.scrollToPosition(pos)
        Ui.idle()
        return blocks.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Scrolls the lists under this view, one row at a time, until the text [text] shows. */
    private fun View.scrollTo(text: String) {
        fun found() = views().any { it is TextView && it.isShown && it.text.toString() == text }
        // Steps every RecyclerView under the view one position at a time, stopping as soon as a
        // shown TextView has the exact text. If the text never appears, it returns without an
        // error.
        for (list in views().filterIsInstance<RecyclerView>()) for (i in 0 until list.adapter!!.itemCount) {
            if (found()) return
            list.scrollToPosition(i)
            Ui.idle()
        }
    }

    private val dialog: Dialog get() = ShadowDialog.getLatestDialog()
    private val Dialog.root: View get() = window!!.decorView

    /** Picks [text] in the list sheet shown last. */
    private fun pick(text: String) {
        val list = dialog.root.views().filterIsInstance<ListView>().first()
        // Matches the adapter item itself, so an entry must equal the text exactly; first throws
        // NoSuchElementException when nothing matches.
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        // Clicking with a freshly built row view runs the list's item-click listener, as a user's
        // tap would.
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        Ui.idle()
    }

    private fun sheetItems() = dialog.root.views().filterIsInstance<ListView>().first().let { l -> (0 until l.adapter.count).map { l.adapter.getItem(it) } }

    private fun ObjectCardActivity.fragment() = supportFragmentManager.findFragmentById(R.id.objectCardContainer)!!

    /** The header's address: which listing the card shows. */
    private fun ObjectCardActivity.address() = row(SectionType.header).findViewById<TextView>(R.id.address).text.toString()

    @Test fun cardShowsBlocksImagesAndDividers() {
        val item = item(1)
        val card = open(item)
        // Rows in the adapter that are not VISIBLE for this listing drop out, so only the sections
        // it actually shows are compared.
        val shown = card.types().filter { card.row(it).visibility == View.VISIBLE }
        assertEquals(listOf(SectionType.header, SectionType.tags, SectionType.geo, SectionType.description, SectionType.price_history,
            SectionType.contacts, SectionType.near, SectionType.statistics, SectionType.similar), shown)
        assertTrue(card.row(SectionType.header).texts().containsAll(listOf(item.priceFormat, item.address)))
        assertEquals("4", card.findViewById<TextView>(R.id.imagesCount).text.toString())
        Ui.waitFor("the photos") { card.findViewById<RecyclerView>(R.id.imagesList).views().filterIsInstance<android.widget.ImageView>().any { it.drawable != null } }

        // A line under each row but the header
        card.blocks.scrollToPosition(0)
        Ui.idle()
        val lines = mutableListOf<Float>()
        // A Canvas subclass records the y of each drawLine call, so the dividers drawn in onDraw
        // can be checked without rendering pixels.
        card.blocks.onDraw(object : Canvas(Bitmap.createBitmap(card.blocks.width, card.blocks.height, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) { lines += y0 }
        })
        val rows = (0 until card.blocks.childCount).map { card.blocks.getChildAt(it) }
        // One line at each laid-out child's bottom, except the child at adapter position 0.
        // Children at positions 0, 1 and 2 would give the bottoms of 1 and 2.
        assertEquals(rows.filter { card.blocks.getChildAdapterPosition(it) != 0 }.map { it.bottom.toFloat() }, lines)

        // The statistics row, opened, counts the views the header shows
        val views = card.row(SectionType.header).findViewById<TextView>(R.id.countsLook).text.toString()
        val statistics = card.row(SectionType.statistics)
        statistics.performClick()
        Ui.waitFor("the statistics") { "Просмотры" in statistics.texts() }
        // The value is the text that comes right after the label in layout order.
        statistics.texts().let { assertEquals(views, it[it.indexOf("Просмотры") + 1]) }
        // The price history row, scrolled away and bound again, keeps one divider under its lines
        assertEquals(1, card.row(SectionType.price_history).findViewById<RecyclerView>(R.id.list).itemDecorationCount)

        // The copy's id is unknown to the server, so no blocks ever arrive, and loaded is false to
        // skip waiting for them.
        open(item.copy(id = 999_999), loaded = false)
        Ui.waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == "Ошибка загрузки объявления" }
    }

    @Test fun galleryFullScreenSwipeAndDragAway() {
        val card = open(item(1))
        card.findViewById<RecyclerView>(R.id.imagesList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Ui.idle()
        // Tapping a photo only asks Android to start OneScreenActivity; the test starts that
        // activity itself from the recorded intent.
        val intent = Ui.nextStarted()!!
        assertEquals(OneScreenActivity::class.java.name, intent.component!!.className)
        val gallery = Ui.start(OneScreenActivity::class.java, intent).get()
        assertTrue(gallery.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertTrue("1 из 4" in gallery.texts)
        gallery.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.imagesPager).currentItem = 1
        Ui.idle()
        assertTrue("2 из 4" in gallery.texts)

        val drag = gallery.findViewById<View>(R.id.dragLayout)
        val t = SystemClock.uptimeMillis()
        val x = drag.width / 2f
        val y = drag.height / 2f
        // A down, a small move and then a long upward move, with the up event at the end of the
        // long move. The small first move gives an intercepting parent the chance to take the
        // gesture before the long one arrives.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 40, MotionEvent.ACTION_MOVE to y - 300, MotionEvent.ACTION_UP to y - 300)
            .forEach { (action, at) -> drag.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, at, 0)) }
        assertTrue(gallery.isFinishing)
    }

    @Test fun shareSendsTheListing() {
        val card = open(item(12))
        card.findViewById<View>(R.id.buttonShare).performClick()
        val chooser = Ui.nextStarted()!!
        // The share goes out wrapped in a chooser, so the actual ACTION_SEND intent is its
        // EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the ending with the listing id is checked; the part before it is not.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/12/"))
    }

    @Test fun callTheSellerDialsAndRecordsTheCall() {
        val card = open(item(12))
        val button = card.findViewById<View>(R.id.makeCall)
        // The floating call button is seen when the card opens (isShown ignores alpha)
        assertTrue(button.isShown && button.alpha == 1f)
        card.row(SectionType.contacts).tap("Позвонить")
        val dial = Ui.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL opens the dialler with the number filled in, which needs no call permission.
        assertEquals("tel:+7 (900) 110-12-84", dial.data.toString())
        // Recording the call goes through the database asynchronously, so the called list is
        // polled until it holds listing 12 alone.
        Ui.waitFor("the call history") { search.getCalledList(10, 0).blockingGet().map { it.id } == listOf(12L) }

        // It fades out past the half of the shown rows and comes back at the top
        card.blocks.scrollToPosition(card.types().size / 2 + 1)
        Ui.waitFor("the button gone") { button.visibility == View.GONE }
        card.blocks.scrollToPosition(0)
        Ui.waitFor("the button back") { button.isShown && button.alpha == 1f }
        button.performClick()
        assertEquals("tel:+7 (900) 110-12-84", Ui.nextStarted()!!.data.toString())
    }

    @Test fun mapBlockOpensTheFullMap() {
        val item = item(12)
        val card = open(item)
        card.row(SectionType.geo).performClick()
        val map = Ui.start(OneScreenActivity::class.java, Ui.nextStarted()!!).get()
        val camera = map.window.decorView.views().filterIsInstance<MapView>().single().mapWindow.map.cameraPosition
        // Compared with a small tolerance, since the camera target is floating point.
        assertEquals(item.coords!!.latitude, camera.target.latitude, 1e-6)
        assertEquals(item.coords!!.longitude, camera.target.longitude, 1e-6)
        assertEquals(17f, camera.zoom)
        map.findViewById<View>(R.id.buttonClose).performClick()
        assertTrue(map.isFinishing)
    }

    @Test fun routeFromTheLastLocationInAnInstalledApp() {
        // Both map packages are installed, fine location is granted and a fresh GPS fix is set, so
        // the route has a known starting point.
        listOf("ru.yandex.yandexmaps", "com.google.android.apps.maps").forEach {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.6; time = System.currentTimeMillis() })
        val card = open(item(12))
        card.row(SectionType.geo).tap("Маршрут")
        // Both installed apps are offered, in this order.
        assertEquals(listOf("Yandex Maps", "Google Maps"), sheetItems())
        pick("Yandex Maps")
        // rtext runs from the last known location to the listing's coordinates, joined by a tilde.
        Ui.waitFor("the route app") { Ui.nextStarted()?.also {
            assertEquals("yandexmaps://maps.yandex.ru/?rtext=55.75,37.6~55.745989,37.597664", it.data.toString())
        } != null }
    }

    @Test fun panoramaFoundNearOrNotFoundDialog() {
        val card = open(item(12))
        card.row(SectionType.geo).tap("Панорама")
        Ui.idle()
        val panorama = card.fragment() as PanoramaFragment
        assertEquals("stand-in-panorama-prechistenka", panorama.requireView().views().filterIsInstance<PanoramaView>().single().player.panoramaId)
        // Back leaves the panorama fragment and returns to the card fragment instead of finishing
        // the activity.
        card.onBackPressed()
        Ui.idle()
        assertTrue(card.fragment() is ObjectCardFragment)

        val far = open(item(8))
        far.row(SectionType.geo).tap("Панорама")
        Ui.idle()
        // For listing 8 the error message dialog appears, and OK leaves the card fragment in
        // place.
        assertTrue(dialog.root.texts().contains(app.getString(R.string.panorama_not_found_error_message)))
        dialog.root.tap("OK")
        assertTrue(far.fragment() is ObjectCardFragment)

        // Left before the search answers: the answer finds no screen to show
        val left = open(item(12))
        // Clicks the view holding the label directly and runs pending transactions at once, so the
        // panorama fragment is shown and left before any idle lets the answer arrive.
        left.row(SectionType.geo).views().last { it.hasOnClickListeners() && "Панорама" in it.texts() }.performClick()
        left.supportFragmentManager.executePendingTransactions()
        assertTrue(left.fragment() is PanoramaFragment)
        left.onBackPressed()
        left.supportFragmentManager.executePendingTransactions()
        Ui.idle()
        assertTrue(left.fragment() is ObjectCardFragment)
    }

    /**
     * A tall screen lets every section of the panel be laid out at once, so all their texts can be
     * collected.
     */
    @Config(qualifiers = "h2000dp")
    @Test fun moreDetailsListsEveryValue() {
        val card = open(item(12))
        card.row(SectionType.tags).tap("Все характеристики")
        val texts = card.fragment().requireView().texts()
        assertTrue(texts.containsAll(listOf("Общая информация", "Дом", "Объявление", "Санузел", "Совмещённый", "Год постройки", "1978")))
        // "Дополнительно" of the flat and of the house, and the house's "Условия"
        assertTrue(texts.containsAll(listOf("Балкон", "Стиральная машина", "Консьерж", "Подземная парковка", "Охрана", "Рассрочка", "Trade-in")))
    }

    // Real text measuring, so the long description takes more than six lines
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun sectionsExpandAndCollapse() {
        val card = open(item(12))
        for ((type, list) in listOf(SectionType.near to R.id.expandTabList, SectionType.statistics to R.id.list)) {
            val row = card.row(type)
            // Both lists start hidden. Each click toggles them, and waitFor gives each change time
            // to show.
            assertFalse(row.findViewById<View>(list).isShown)
            row.performClick()
            Ui.waitFor("$type expanded") { row.findViewById<View>(list).isShown }
            row.performClick()
            Ui.waitFor("$type collapsed") { !row.findViewById<View>(list).isShown }
        }
        val description = card.row(SectionType.description)
        val text = description.findViewById<TextView>(R.id.description)
        // Collapsed, the description is held to six lines. One label lifts the limit to
        // Int.MAX_VALUE and the other restores six.
        assertEquals(6, text.maxLines)
        description.tap("Подробнее")
        assertEquals(Int.MAX_VALUE, text.maxLines)
        description.tap("Скрыть")
        assertEquals(6, text.maxLines)
    }

    // Tall enough that the near row is laid out, and bound again when the similar listing opens
    @Config(qualifiers = "h3000dp")
    @Test fun similarListingOpensInPlaceAndItsHeartToggles() {
        val card = open(item(12))
        // Looked up again on each call rather than held, since the row may be bound again after a
        // click.
        fun first() = card.row(SectionType.similar).findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
        fun heart() = first().findViewById<View>(R.id.favoriteIcon)
        heart().performClick()
        Ui.waitFor("the heart on") { heart().isSelected }
        heart().performClick()
        Ui.waitFor("the heart off") { !heart().isSelected }

        // The similar listing's address is taken from its row, and waiting until the header shows
        // it proves that the card now shows that listing.
        val address = first().texts().first { it.startsWith("Москва") }
        first().performClick()
        Ui.waitFor("the similar listing's card") { card.address() == address }
        // Its rows, bound again, keep one divider under their lines
        assertEquals(listOf(1, 1, 1, 1), listOf(SectionType.tags to R.id.detailsList, SectionType.price_history to R.id.list,
            SectionType.near to R.id.list, SectionType.statistics to R.id.list).map { (type, list) -> card.row(type).findViewById<RecyclerView>(list).itemDecorationCount })

        // Each near tab shows the data file's places of its group within 1.5 km of that listing, up to three, nearest first
        val data = Ui.data
        // (listings at one address share its coordinates)
        val similar = data["listings"].asJsonArray.map { it.asJsonObject }.first { it["address"].asString == address }
        // The distance in metres from Location.distanceBetween, read from the first slot of the
        // result array.
        fun metres(p: JsonObject) = FloatArray(1).also {
            Location.distanceBetween(similar["lat"].asDouble, similar["lng"].asDouble, p["lat"].asDouble, p["lng"].asDouble, it) }[0]
        // Places at 300, 900, 1200 and 1400 m in one group give that group's first three titles in
        // that order, and one at 1600 m is left out. Titles go through Html.fromHtml to compare as
        // shown text.
        val near = data["places"].asJsonArray.map { it.asJsonObject }.filter { metres(it) <= 1500 }.sortedBy { metres(it) }
            .groupBy({ it["group"].asString }, { Html.fromHtml(it["title"].asString, 0).toString() }).mapValues { it.value.take(3) }
        val row = card.row(SectionType.near)
        row.performClick()
        val tabs = row.findViewById<TabLayout>(R.id.tabs)
        Ui.waitFor("the near tabs") { tabs.isShown }
        // groupBy keeps groups in first-seen order, so after sorting by distance the tabs must be
        // ordered by each group's nearest place.
        assertEquals(near.keys.toList(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Walked from the last tab down, so every click changes the selection, ending on tab 0.
        for (i in tabs.tabCount - 1 downTo 0) {
            tabs.getTabAt(i)!!.view.performClick()
            Ui.idle()
            val places = row.findViewById<RecyclerView>(R.id.list).rows().map { it.findViewById<TextView>(R.id.first).text.toString() }
            assertEquals(near[tabs.getTabAt(i)!!.text.toString()], places)
        }
    }

    @Test fun reportSendsTheChosenReasonForTheShownListing() {
        val card = open(item(12))
        // Complaints already on the server are counted first, so only the ones sent in this test
        // are compared.
        val before = TestServer.server.complaints().size
        // Opens the more menu, picks the report entry and waits until the reasons list holds all
        // 13 rows.
        fun report() = card.findViewById<View>(R.id.buttonMore).performClick().let { pick("Пожаловаться"); dialog }
            .also { r -> Ui.waitFor("the reasons") { r.root.views().filterIsInstance<RecyclerView>().single().adapter?.itemCount == 13 } }

        val report = report()
        report.root.run { scrollTo("Другое"); tap("Другое") }
        // A reason without an icon shows none, though its row showed another reason's before
        assertTrue(report.root.views().filterIsInstance<TextView>().single { it.text == "Дубликат объявления" }.compoundDrawables.all { it == null })
        // The dialog opened for that reason is dismissed, so the reasons sheet is used again for
        // the next pick.
        dialog.dismiss()
        report.root.run { scrollTo("Мошенничество"); tap("Мошенничество") }
        // The reason picked here asks for text; its type id and text are checked at the end.
        dialog.root.views().filterIsInstance<EditText>().single().setText("Просит предоплату")
        dialog.root.tap("Отправить")
        Ui.waitFor("the sent alert") { "Жалоба отправлена!" in dialog.root.texts() }
        dialog.root.tap("OK")
        // Confirming the sent alert closes the reasons sheet as well.
        assertFalse(report.isShowing)

        // A similar listing opened in place is the one reported next
        val similar = card.row(SectionType.similar).findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
        val address = similar.texts().first { it.startsWith("Москва") }
        similar.performClick()
        Ui.waitFor("the similar card") { card.address() == address }
        report().root.run { scrollTo("Не дозвонился"); tap("Не дозвонился") }
        Ui.waitFor("the second alert") { "Жалоба отправлена!" in dialog.root.texts() }

        val sent = TestServer.server.complaints().drop(before)
        // Field values come back as strings, and the second complaint carries no text.
        assertEquals(listOf("10" to "Просит предоплату", "1" to ""), sent.map { it["type_id"] to it["text"] })
        assertEquals("12", sent[0]["item_id"])
        // The second complaint's item id must be the listing at the address shown, that is the one
        // opened in place rather than listing 12.
        assertEquals(address, item(sent[1]["item_id"]!!.toLong()).address)
    }

    @Test fun notesSheetOpensAndCloses() {
        val card = open(item(12))
        card.findViewById<View>(R.id.buttonMore).performClick()
        pick("Заметки")
        val notes = dialog
        assertTrue(notes.isShowing && "Заметки" in notes.root.texts())
        // Saving with the field empty keeps the sheet open; after text is typed the same tap
        // closes it.
        notes.root.tap("Сохранить")
        assertTrue(notes.isShowing)
        notes.root.views().filterIsInstance<EditText>().single().setText("Позвонить вечером")
        notes.root.tap("Сохранить")
        assertFalse(notes.isShowing)
    }

    @Test fun closeAndBackLeaveTheCardAfterAnOpenPanel() {
        val card = open(item(12))
        card.row(SectionType.tags).tap("Все характеристики")
        // Its sections, scrolled to the end and back, keep one divider under their values
        val sections = card.fragment().requireView().findViewById<RecyclerView>(R.id.additionalList)
        // Scrolls to the last section and back to the first, so every row is bound at least once
        // and holders can be reused for other sections.
        for (i in (0 until sections.adapter!!.itemCount) + (sections.adapter!!.itemCount - 1 downTo 0)) { sections.scrollToPosition(i); Ui.idle() }
        // Each shown section's list must have exactly one decoration, not one more for each time
        // it was bound.
        sections.rows().forEach { assertEquals(1, it.findViewById<RecyclerView>(R.id.detailsList).itemDecorationCount) }
        // The first back only closes the panel; the second finishes the card.
        card.onBackPressed()
        Ui.idle()
        assertTrue(card.fragment() is ObjectCardFragment && !card.isFinishing)
        card.onBackPressed()
        assertTrue(card.isFinishing)

        val closed = open(item(12))
        // Without a panel open, the close button finishes the card directly.
        closed.findViewById<View>(R.id.buttonClose).performClick()
        assertTrue(closed.isFinishing)
    }
}
