/*
 * Wraps ReportBottomDialogFragment.enterReportDialog as a mutable property reference. Get and set
 * read and write that field on the fragment passed as receiver.
 */
package com.valnolia.move.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ReportBottomDialogFragmentShowEnterReportDialog1(fragment: ReportBottomDialogFragment) : MutablePropertyReference0Impl(fragment, ReportBottomDialogFragment::class.java, "enterReportDialog", "getEnterReportDialog()Lcom/google/android/material/bottomsheet/BottomSheetDialog;", 0) {
	/**
	 * Reading before the field is assigned throws, because the property is lateinit.
	 */
	override fun get(): Any? {
		return (receiver as ReportBottomDialogFragment).enterReportDialog
	}

	override fun set(p1: Any?) {
		(receiver as ReportBottomDialogFragment).enterReportDialog = p1 as BottomSheetDialog
	}
}
