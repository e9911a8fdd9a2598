package com.rallebex.app.crazyvideo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallebex.app.crazyvideo.R

/** The feed's comment sheet (bound by CommentDialog_ViewBinding); the backend serves no comments, so the list is empty. */
class CommentDialog : BottomSheetDialogFragment() {
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var tvTitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_comment, container, false)
        ButterKnife.bind(this, view)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        return view
    }
}
