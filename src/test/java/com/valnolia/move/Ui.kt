package com.valnolia.move

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.ui.activity.MainActivity
import com.yandex.mapkit.map.VisibleRegion
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the running app in tests: the listing server behind the URL setting, the app started as
 * Android starts it (App, then the launcher activity), and waits for its asynchronous work.
 */
object Ui {
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts MainActivity; unless [firstRun], the onboarding counts as seen, as WelcomePresenter records it. */
    fun launch(firstRun: Boolean = false): ActivityController<MainActivity> {
        TestServer.server
        if (!firstRun) PreferenceRepository(app).saveFirstLaunch(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    /** Runs the main looper's due work, frames included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the app work (network, database, debounces) until [done] holds. */
    fun waitFor(what: String = "the screen", timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Lets the app work for [ms], whatever it does. */
    fun run(ms: Long) = repeat((ms / 20).toInt()) { idle(); Thread.sleep(20) }

    /** The texts of the TextViews shown under this view, in layout order. */
    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    val Activity.texts get() = window.decorView.texts()

    /** The listing server's data file. */
    val data: JsonObject by lazy {
        JsonParser.parseReader(javaClass.classLoader!!.getResourceAsStream("listingserver/listings.json")!!.reader()).asJsonObject
    }

    /** The published listings of the listing server's data file for [bargain] and [category] inside the map's [region]. */
    fun listings(region: VisibleRegion, bargain: Int, category: Int) = data["listings"].asJsonArray.map { it.asJsonObject }.filter {
        it["is_unpublish"]?.asInt != 1 && it["bargain"].asInt == bargain && it["category"].asInt == category &&
            it["lat"].asDouble in region.bottomRight.latitude..region.topLeft.latitude &&
            it["lng"].asDouble in region.topLeft.longitude..region.bottomRight.longitude
    }

    /** The activity the app asked Android to start last, if any. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits until the app asks Android to start an activity that [match]es, and returns its intent. */
    fun started(what: String, match: (Intent) -> Boolean = { true }): Intent {
        var intent: Intent? = null
        waitFor(what) { intent = nextStarted(); intent?.let(match) == true }
        return intent!!
    }

    fun started(cls: Class<*>) = started(cls.simpleName) { it.component?.className == cls.name }

    /** Starts the activity of [intent] as Android would. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { idle() }

    /** Starts the activity of [intent] over [below], which Android stops beneath it. */
    fun <T : Activity> startOver(below: ActivityController<*>, cls: Class<T>, intent: Intent): ActivityController<T> {
        below.pause().stop()
        return start(cls, intent)
    }

    /** Back to [below] once [finished] has finished, as Android resumes the activity below. */
    fun backTo(below: ActivityController<*>, finished: ActivityController<*>) {
        assertTrue(finished.get().isFinishing)
        finished.pause().stop().destroy()
        below.restart().resume()
        idle()
    }
}
