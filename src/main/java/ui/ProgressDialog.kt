package ui

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A dialog with a title, a message, a horizontal bar and a "done / all" count under it. */
class ProgressDialog(val activity: Activity, title: String) {
    val progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
    private val count = TextView(activity)
    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        // A message given at creation keeps its view, so that one set later shows.
        .setMessage("")
        .setCancelable(false)
        .setView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * activity.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(progressBar)
            addView(count)
        })
        .create()

    /** Shows the bar's current value in the count. */
    fun update() {
        count.text = "${progressBar.progress} / ${progressBar.max}"
    }
}
