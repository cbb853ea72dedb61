/*
 * Builds three kinds of BottomSheetDialog: a plain tappable list, a list backed by
 * BottomSheetCheckedAdapter with a preselected index, and a single text field with a confirm
 * button. Each factory method follows the same path: create the dialog with BottomDialogStyle,
 * register a show listener that forces the sheet fully open, inflate a layout with no parent, wire
 * the callbacks, then install the view with setContentView. The methods return the dialog without
 * showing it, so the caller must call show() and decide when to dismiss it.
 */
package com.valnolia.move.ui.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.valnolia.move.R
import com.valnolia.move.application.extension.getCompatDrawable
import com.valnolia.move.ui.adapter.BottomSheetCheckedAdapter
import com.valnolia.move.ui.view.BottomSheetListView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.bottom_sheet_edit.view.*
import kotlinx.android.synthetic.main.bottom_sheet_list.view.*

class BottomSheetDialogFactory {
    companion object {
        fun createFromList(
            fragment: Fragment,
            items: List<String>,
            onClick: (Int) -> Unit
        ): BottomSheetDialog {
            // The !! throws if the fragment is not attached to a context, so this must only be
            // called while the fragment is attached.
            val context = fragment.context!!
            return BottomSheetDialog(context, R.style.BottomDialogStyle).also {
                // The lookup runs in the show listener because the design_bottom_sheet container
                // is searched for only once the dialog is showing. Setting STATE_EXPANDED opens
                // the sheet at full height instead of the behavior's collapsed height.
                it.setOnShowListener { _ ->
                    val bottomSheet =
                        it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                val root = fragment.layoutInflater.inflate(R.layout.bottom_sheet_list, null)
                val list = root.findViewById<BottomSheetListView>(R.id.bottomSheetList)

                list.bottomSheetList.adapter =
                    ArrayAdapter(context, android.R.layout.simple_list_item_1, items)

                // The tapped row's index goes straight to onClick, so tapping the third item calls
                // onClick(2). The dialog stays open unless the callback dismisses it.
                list.bottomSheetList.setOnItemClickListener { _, _, position, _ -> onClick(position) }

                it.setContentView(root)
            }
        }

        fun createCheckedFromList(
            context: Context,
            items: List<String>,
            selected: Int,
            onSelect: (Int) -> Unit
        ): BottomSheetDialog {
            return BottomSheetDialog(context, R.style.BottomDialogStyle).also {
                it.setOnShowListener { _ ->
                    val bottomSheet =
                        it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                val root = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list, null)
                val list = root.findViewById<BottomSheetListView>(R.id.bottomSheetList)
                // The selected index and the wrapped onSelect are handed to
                // BottomSheetCheckedAdapter, and what happens on a row tap is decided there rather
                // than in this method.
                val adapter = BottomSheetCheckedAdapter(
                    context,
                    items,
                    selected
                ) { onSelect(it) }

                list.bottomSheetList.divider =
                    context.getCompatDrawable(R.drawable.bottom_sheet_divider)
                // ListView takes the divider height in pixels, so this is a one-pixel line
                // whatever the screen density.
                list.bottomSheetList.dividerHeight = 1
                list.bottomSheetList.adapter = adapter

                it.setContentView(root)
            }
        }

        fun createWithEdit(
            context: Context,
            title: String,
            editHint: String,
            okActionText: String,
            onSend: (String) -> Unit
        ): BottomSheetDialog {
            return BottomSheetDialog(context, R.style.BottomDialogStyle).also {
                it.setOnShowListener { _ ->
                    val bottomSheet =
                        it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                val root = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_edit, null)
                root.title.text = title
                root.descriptionEdit.hint = editHint
                root.okAction.text = okActionText
                // The text is read at click time, so it reflects whatever the user has typed by
                // then. Clicking does not close the dialog here.
                root.okAction.setOnClickListener {
                    val enteredText = root.descriptionEdit.text.toString()
                    // Nothing is sent while the field is empty
                    if (enteredText.isEmpty()) return@setOnClickListener
                    // Only the empty string is blocked, so text made only of spaces still reaches
                    // onSend unchanged.
                    onSend(enteredText)
                }

                it.setContentView(root)
            }
        }
    }
}
