package com.valnolia.move.ui.navigation

import java.io.Serializable

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Supplementary class required for serialization of supported application screens.
 */
open class SerializableSupportAppScreen : SupportAppScreen(), Serializable
