/*
 * Lets a coroutine show an AlertDialog and wait for the answer. Callers set the button texts and
 * actions first, then call show(). show() adds the buttons, shows the dialog on the main thread
 * and returns the Boolean chosen by the pressed button.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** An AlertDialog whose show() suspends until a button is pressed and returns that button's action result. */
class DialogBuilder(private val activity: Activity) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
    var positiveText: String? = null
    var positiveAction: (() -> Boolean)? = null
    var negativeText: String? = null
    var negativeAction: (() -> Boolean)? = null

    suspend fun show(): Boolean = withContext(Dispatchers.Main) {
        // A button is added only when its text is non-null. A button with no action resumes with
        // true if positive, or false if negative.
        suspendCancellableCoroutine { cont ->
            positiveText?.let { text ->
                builder.setPositiveButton(text) { _, _ -> cont.resume(positiveAction?.invoke() ?: true) }
            }
            negativeText?.let { text ->
                builder.setNegativeButton(text) { _, _ -> cont.resume(negativeAction?.invoke() ?: false) }
            }
            val dialog = builder.create()
            // Cancelling the waiting coroutine dismisses the dialog, so it does not stay on screen
            // without a caller.
            cont.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }
}
