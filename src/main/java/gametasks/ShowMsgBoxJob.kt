package gametasks

import android.app.AlertDialog
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.SSGameMsgBox
import org.cocos2dx.lib.Cocos2dxActivity

/**
 * Shows the box with the buttons collected in SSGameMsgBox.arrBtns (up to three: positive,
 * negative, neutral). The pressed button's index, the tag (the last field of prevData) and, for an
 * input box, the typed text go back through msgBoxMessageInternal.
 */
class ShowMsgBoxJob(
    private val title: String,
    private val msg: String,
    private val type: String,
    private val extraData: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = Cocos2dxActivity.getActivity() ?: return
        val tag = SSGameMsgBox.prevData.substringAfterLast('_').toIntOrNull() ?: 0
        val input = if (type == "inputbox") EditText(activity) else null
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(false)
        input?.let { builder.setView(it) }
        SSGameMsgBox.arrBtns.take(3).forEachIndexed { index, name ->
            val report = { SSGameMsgBox.msgBoxMessageInternal(type, tag, index, input?.text?.toString() ?: "") }
            when (index) {
                0 -> builder.setPositiveButton(name) { _, _ -> report() }
                1 -> builder.setNegativeButton(name) { _, _ -> report() }
                else -> builder.setNeutralButton(name) { _, _ -> report() }
            }
        }
        builder.show()
    }
}
