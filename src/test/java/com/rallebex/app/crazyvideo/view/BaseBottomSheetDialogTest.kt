package com.rallebex.app.crazyvideo.view

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallebex.app.crazyvideo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetDialogTest {
    class CommentSheet : BaseBottomSheetDialog() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply { text = "comments" }
    }

    @Test
    fun bottomSheetOpensExpandedToTheScreenHeight() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = CommentSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()

        val height = activity.resources.displayMetrics.heightPixels
        assertEquals(R.id.design_bottom_sheet, sheet.sheetView.id)
        assertEquals(height, sheet.sheetView.layoutParams.height)
        assertEquals(height, sheet.sheetBehavior.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.sheetBehavior.state)
    }
}
