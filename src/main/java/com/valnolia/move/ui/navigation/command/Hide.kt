/*
 * Data-class command naming the screen a navigator should hide.
 */
package com.valnolia.move.ui.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class Hide(val screen: Screen) : Command
