package com.valnolia.move

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The manifest names .App, which is not in the build yet; a plain Application stands in here.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun appName() {
        assertEquals("Move", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
