package com.valnolia.move.ui.fragment

import androidx.fragment.app.Fragment

/**
 * A blank screen. It has no presenter and is not injected.
 */
class EmptyFragment : Fragment()
