/*
 * Handles the photo actions of the feedback screen's attachment list by acting directly on the
 * owning FeedbackActivity's state. Deleting removes a URI from owner.photoUris, refreshes the
 * adapter and re-evaluates the submit buttons. Adding hides the keyboard and opens a selection
 * dialog whose three options report to a FeedbackAttachmentCallback bound to the same activity.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import com.drojian.alpha.feedbacklib.R

class FeedbackItemListener(
    val owner: FeedbackActivity
) : PhotoAdapter.PhotoActionListener {

    override fun onDeleteClicked(position: Int) {
        // Out-of-range positions are ignored; with three photos, position 3 changes nothing.
        if (position in 0 until owner.photoUris.size) {
            owner.photoUris.removeAt(position)
            owner.photoListAdapter.notifyDataSetChanged()
            owner.updateSubmitButtons()
        }
    }

    override fun onAddClicked() {
        val et = owner.inputReason
        try {
            // A failure to hide the keyboard is printed and does not stop the dialog from opening.
            val imm = owner.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(et?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val callback = FeedbackAttachmentCallback(owner)
        val dialog = FeedbackSelectDialog(owner, callback)
        val contentView = LayoutInflater.from(dialog.context)
            .inflate(R.layout.fb_dialog_select, null)

        // Each option present in the layout gets its own index, 0, 1 or 2, with the same dialog; a
        // missing view is skipped by the safe call.
        contentView.findViewById<TextView>(R.id.tv_capture)?.setOnClickListener(
            SelectClickListener(0, dialog)
        )
        contentView.findViewById<TextView>(R.id.tv_browser)?.setOnClickListener(
            SelectClickListener(1, dialog)
        )
        contentView.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
            SelectClickListener(2, dialog)
        )
        dialog.setView(contentView)
        dialog.show()
    }

}
