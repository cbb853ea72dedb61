/*
 * Extends the fragment navigator with three extra commands: Select switches the visible fragment
 * in the container, Hide hides one fragment by tag, and ForwardForResult starts an activity for a
 * result. Each command first goes through the base navigator and then through the matching branch
 * here. The applied counter ties applyCommands to applyCommand: it is reset for each batch and
 * bumped only after a command finishes, so the recovery loop restarts at the command that threw.
 */
package com.valnolia.move.ui.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valnolia.move.ui.navigation.command.ForwardForResult
import com.valnolia.move.ui.navigation.command.Hide
import com.valnolia.move.ui.navigation.command.Select
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

class MoveNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
) : SupportAppNavigator(activity, fragmentManager, containerId) {

    /** Commands of the current batch that have run, so a retry leaves them out. */
    private var applied = 0

    /**
     * If the batch throws IllegalStateException, the loop replays the commands from the one that
     * failed, leaving out those that already ran.
     */
    override fun applyCommands(commands: Array<Command>) {
        applied = 0
        try {
            super.applyCommands(commands)
        } catch (ex: IllegalStateException) {
            // Fall back to applying the remaining commands one by one
            for (command in commands.drop(applied)) {
                // If a command throws again here, the exception leaves applyCommands and the rest
                // of the batch is not run.
                applyCommand(command)
            }
        }
    }

    override fun applyCommand(command: Command) {
        super.applyCommand(command)
        when (command) {
            is Select -> {
                selectScreen(command)
            }
            is Hide -> {
                hideScreen(command)
            }
            is ForwardForResult -> {
                activityForwardForResult(command)
            }
        }
        applied++
    }

    // Hides the visible fragment and shows (adding if needed) the selected one
    private fun selectScreen(command: Select) {
        val currentFragment = fragmentManager.fragments.firstOrNull { it.isVisible }
        val nextFragment = fragmentManager.findFragmentByTag(command.screen.screenKey)
        // Nothing happens only when the visible fragment already has the selected tag; when
        // neither fragment exists, the new one is just added.
        if (currentFragment != nextFragment || currentFragment == null || nextFragment == null) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            if (nextFragment == null)
                // The screen must supply a fragment, which is added under its screen key so later
                // Select and Hide commands can find it by tag.
                transaction.add(
                        containerId,
                        (command.screen as SupportAppScreen).fragment!!,
                        command.screen.screenKey
                )
            if (currentFragment != null)
                transaction.hide(currentFragment)
            if (nextFragment != null)
                transaction.show(nextFragment)
            // commitNow applies the change at once, so the next command in the batch sees the
            // updated fragments.
            transaction.commitNow()
        }
    }

    private fun hideScreen(command: Hide) {
        val hideFragment = fragmentManager.fragments.firstOrNull {
            it.tag == command.screen.screenKey
        }
        // A fragment that is already hidden or is not found is left alone.
        if (hideFragment != null && hideFragment.isVisible) {
            fragmentManager.beginTransaction()
                    .hide(hideFragment)
                    .commitNow()
        }
    }

    private fun activityForwardForResult(command: ForwardForResult) {
        val screen = command.screen as SupportAppScreen

        val activityIntent = screen.getActivityIntent(activity)

        // With no activity intent, the command does nothing.
        if (activityIntent != null) {
            val options = createStartActivityOptions(command, activityIntent)
            activity.startActivityForResult(activityIntent, command.requestCode, options)
        }
    }
}
