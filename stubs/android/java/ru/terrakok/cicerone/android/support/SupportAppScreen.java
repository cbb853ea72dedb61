// Replacement for Cicerone 5.1 (not served by any registry): a screen shown as a fragment or started as an activity.
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {

    /** The fragment to show, or null when the screen is an activity. */
    public Fragment getFragment() {
        return null;
    }

    /** The intent to start, or null when the screen is a fragment. */
    public Intent getActivityIntent(Context context) {
        return null;
    }
}
