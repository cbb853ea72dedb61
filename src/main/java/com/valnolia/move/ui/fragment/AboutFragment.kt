/*
 * Shows an about screen with a toolbar and the app's version, read from the package manager. Both
 * the toolbar home arrow and back presses go to the Menu tab through the injected navigator.
 * Injection in onCreate must run before either navigation path can use homeScopeNavigator.
 */
package com.valnolia.move.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.valnolia.move.R
import com.valnolia.move.application.extension.setToolBar
import com.valnolia.move.application.extension.showBackButton
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator
import com.valnolia.move.ui.view.BackButtonListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AboutFragment : Fragment(), BackButtonListener {

    @Inject
    lateinit var homeScopeNavigator: HomeScopeNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills homeScopeNavigator. The field is lateinit, so any use of it before this line
        // throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.aboutToolbar)
        setToolBar("О приложении", toolbar)
        showBackButton(R.drawable.ic_baseline_arrow_back_24)
        requireView().findViewById<AppCompatTextView>(R.id.version).text = getVersion()
    }

    /**
     * Reads versionName and versionCode for this app's own package with flags 0. It passes them as
     * the two arguments of menu_about_version, with the code turned into text, so name 2.1 and
     * code 14 become the arguments "2.1" and "14". If the lookup throws NameNotFoundException, the
     * version view gets an empty string instead of crashing.
     */
    private fun getVersion() = try {
        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        requireContext().getString(
            R.string.menu_about_version,
            packageInfo.versionName,
            packageInfo.versionCode.toString()
        )
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home arrow and system back both return to the Menu tab, so they behave
            // the same. Returning true marks the event handled.
            android.R.id.home -> {
                homeScopeNavigator.navigateToMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reached through BackButtonListener and always returns true, so every back press here is
     * consumed after navigating.
     */
    override fun onBackPressed(): Boolean {
        homeScopeNavigator.navigateToMenu()
        return true
    }

}
