/*
 * Command that opens a screen and tags it with a request code.
 */
package com.valnolia.move.ui.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

class ForwardForResult(val screen: Screen, val requestCode: Int) : Command
