/*
 * Keeps one Cicerone with its own MoveRouter per container tag, created on the first request and
 * reused afterwards.
 */
package com.valnolia.move.ui.navigation

import ru.terrakok.cicerone.Cicerone

class LocalCiceroneHolder {
    private val containers = HashMap<String, Cicerone<MoveRouter>>()

    fun getCicerone(containerTag: String): Cicerone<MoveRouter> {
        return containers.getOrPut(
                containerTag,
                { Cicerone.create(MoveRouter()) }
        )
    }
}
