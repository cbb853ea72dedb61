/*
 * Adds router calls for the custom commands; each wraps the screen, and the request code where
 * given, in a single command and passes it to executeCommands for the navigator to apply.
 */
package com.valnolia.move.ui.navigation

import com.valnolia.move.ui.navigation.command.ForwardForResult
import com.valnolia.move.ui.navigation.command.Hide
import com.valnolia.move.ui.navigation.command.Select
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen

class MoveRouter : Router() {

    fun select(screen: Screen) {
        executeCommands(Select(screen))
    }

    fun hide(screen: Screen) {
        executeCommands(Hide(screen))
    }

    fun navigateToForResult(screen: Screen, requestCode: Int) {
        executeCommands(ForwardForResult(screen, requestCode))
    }
}
