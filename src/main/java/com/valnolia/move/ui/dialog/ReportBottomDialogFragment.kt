/*
 * Bottom sheet that lists complaint reasons for one object and sends the picked one through
 * ReportDialogPresenter, acting as its ComplainView. newInstance stores the object id in the
 * arguments, and setArguments copies it into objectId. setupDialog inflates the layout and asks
 * the presenter for reasons, which come back through showList. Reasons that need text open a
 * second sheet with an edit field. After a send, showComplainSendMessage closes that sheet and
 * shows an alert whose button dismisses this one.
 */
package com.valnolia.move.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.data.model.`object`.Complain
import com.valnolia.move.data.model.`object`.TagItem
import com.valnolia.move.mvp.presenter.ReportDialogPresenter
import com.valnolia.move.mvp.view.ComplainView
import com.valnolia.move.ui.adapter.TagsAdapter
import com.valnolia.move.ui.utils.BottomSheetDialogFactory
import com.valnolia.move.ui.view.MvpBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportBottomDialogFragment : MvpBottomSheetDialogFragment(), ComplainView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReportDialogPresenter

    companion object {
        fun newInstance(objectId: Long): ReportBottomDialogFragment {
            val args = Bundle()
            args.putLong(OBJECT_ID_EXTRA, objectId)
            val fragment = ReportBottomDialogFragment()
            fragment.arguments = args
            return fragment
        }

        const val OBJECT_ID_EXTRA = "OBJECT_ID"
    }

    /**
     * Injects here as well, so the lateinit field is set whenever the binder asks for a presenter,
     * even if that happens before the inject in onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): ReportDialogPresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Stays -1 only when no arguments were set; if arguments exist without the key, getLong gives
     * 0.
     */
    private var objectId: Long = -1

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            objectId = args.getLong(OBJECT_ID_EXTRA)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context!!, R.layout.dialog_fragment_report, null)
        dialog.setContentView(contentView)
        val background = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(background, 24)
        dialog.window?.setBackgroundDrawable(inset)
        // The presenter answers through showList, which looks up R.id.list in the content view set
        // above.
        presenter.loadComplains()
    }

    /**
     * Icon per complaint id; an id with no entry, such as 11, gives a null icon in its TagItem.
     */
    private val complainImages = mapOf(
        1 to R.drawable.ic_call_cancelled,
        2 to R.drawable.ic_seller_no,
        3 to R.drawable.ic_user_no,
        4 to R.drawable.ic_outdated,
        5 to R.drawable.ic_money_no,
        6 to R.drawable.ic_info_no,
        7 to R.drawable.ic_camera_no,
        8 to R.drawable.ic_location_no,
        9 to R.drawable.ic_none,
        10 to R.drawable.ic_fraud,
        12 to R.drawable.ic_coords_no,
        13 to R.drawable.ic_more_horizontal
    )

    override fun showList(list: List<Complain>) {
        val tagList = list.map { TagItem(it.title, "", complainImages[it.id]) }
        dialog!!.findViewById<RecyclerView>(R.id.list).adapter = TagsAdapter(tagList) { tag ->
            val complain = list.first { element -> element.title == tag.title }
            if (complain.needMessage)
                showEnterReportDialog(complain)
            else
                presenter.sendComplain(objectId, complain.id, "")
        }
    }

    override fun showComplainSendMessage() {
        // The message dialog exists only for complaints that needed a text
        if (::enterReportDialog.isInitialized)
            enterReportDialog.dismiss()
        AlertDialog.Builder(context!!)
            .setTitle("Жалоба отправлена!")
            .setPositiveButton("OK") { _, _ -> dialog!!.dismiss() }
            .show()
    }

    lateinit var enterReportDialog: BottomSheetDialog
    /**
     * Stays 0 until a reason that needs text is picked.
     */
    private var enterReportComplainId = 0

    private fun showEnterReportDialog(complain: Complain) {
        // Built on first use and reused on later calls; it sends the reason picked last.
        enterReportComplainId = complain.id
        if (!::enterReportDialog.isInitialized) {
            enterReportDialog = BottomSheetDialogFactory.createWithEdit(
                context!!,
                "Жалоба",
                "Введите текст заметки",
                "Отправить"
            ) { message -> presenter.sendComplain(objectId, enterReportComplainId, message) }
        }
        enterReportDialog.show()
    }

}
