/*
 * Sets up the save-filter sheet. It inflates the layout and prefills the name field with
 * filterName. It wires the save text to pass the field's current text to saveFilter, then gives
 * the dialog window a transparent inset background.
 */
package com.valnolia.move.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.valnolia.move.R
import com.valnolia.move.application.extension.toEditable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet that asks for a filter name and hands the chosen name to saveFilter. Re-created by the
 * framework, it keeps the typed name and its host sets saveFilter again.
 */
class SaveFilterBottomDialogFragment(private val filterName: String = "", var saveFilter: (String) -> Unit = {}) : BottomSheetDialogFragment() {

    override fun setupDialog(dialog: Dialog, style: Int) {
        val context = this.context!!
        val contentView = View.inflate(context, R.layout.dialog_fragment_save_filter, null)
        val filterNameEditText = contentView.findViewById<AppCompatEditText>(R.id.filterName)
        filterNameEditText.text = filterName.toEditable()
        contentView.findViewById<AppCompatTextView>(R.id.saveFilter).setOnClickListener {
            // The text is read on each click, so edits made after setup are included.
            val name = contentView.findViewById<AppCompatEditText>(R.id.filterName).text.toString()
            // An empty field does nothing; a name made only of spaces is not empty and is passed
            // on.
            if (name.isEmpty())
                return@setOnClickListener
            // The sheet is not dismissed here; closing it is left to saveFilter or the user.
            saveFilter.invoke(name)
        }
        dialog.setContentView(contentView)
        val background = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(background, 24)
        dialog.window?.setBackgroundDrawable(inset)
    }

}
