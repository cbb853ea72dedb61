/*
 * Shows a read-only list of an object's additional blocks with vertical dividers, and closes
 * through the injected navigator. newInstance puts the blocks into the arguments bundle as a
 * Serializable ArrayList, and setArguments reads them back into the blocks field. This happens
 * before the view exists, so onViewCreated can build the adapter from it. Both the close icon and
 * the back key call backToPrevious.
 */
package com.valnolia.move.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.`object`.AdditionalBlock
import com.valnolia.move.ui.adapter.ObjectCardAdditionalAdapter
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator
import com.valnolia.move.ui.view.BackButtonListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ObjectCardAdditionalFragment : BaseFragment(), BackButtonListener {
    private lateinit var blocks: ArrayList<AdditionalBlock>

    @Inject
    lateinit var objectCardNavigator: ObjectCardNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so objectCardNavigator is set before any later
        // lifecycle step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // With null arguments, blocks stays unset and onViewCreated cannot read it.
        args?.run {
            // Reads back the list that newInstance stored under the same key.
            this@ObjectCardAdditionalFragment.blocks =
                getSerializable(BLOCKS_EXTRA) as ArrayList<AdditionalBlock>
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DividerItemDecoration draws the platform's default divider between rows.
        val dividerItemDecorator = DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL)

        view.findViewById<RecyclerView>(R.id.additionalList)
            .addItemDecoration(dividerItemDecorator)

        view.findViewById<RecyclerView>(R.id.additionalList).adapter = ObjectCardAdditionalAdapter(blocks)

        view.findViewById<AppCompatImageView>(R.id.close)
            .setOnClickListener { objectCardNavigator.backToPrevious() }
    }

    override fun onBackPressed():Boolean {
        objectCardNavigator.backToPrevious()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_object_card_additional

    companion object {
        const val BLOCKS_EXTRA = "BLOCKS_EXTRA"

        /**
         * The blocks travel in the fragment's arguments rather than a field, so they are available
         * through setArguments whenever the arguments bundle is assigned.
         */
        fun newInstance(blocks: ArrayList<AdditionalBlock>): ObjectCardAdditionalFragment {
            val bundle = Bundle()
            bundle.putSerializable(
                BLOCKS_EXTRA,
                blocks
            )
            val fragment = ObjectCardAdditionalFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
