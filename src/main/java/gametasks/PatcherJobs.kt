package gametasks

import android.app.Activity
import android.graphics.BitmapFactory
import app.popup.DialogPopupHandler
import app.popup.ImagePopupHandler
import app.popup.PatcherEventAction
import app.popup.PopupHandler
import app.popup.PopupState
import flow.ClosedCallback
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.sysavan.SSGamePatcher
import kr.co.sysavan.ssgamelib.SharedGLQueue
import org.cocos2dx.lib.Cocos2dxActivity
import patch.PatchConfig
import patch.AppSettings
import patch.activityPatchCoroutine
import patch.fetch
import patcher.EventDialog
import patcher.PatcherDatabaseQuery
import patcher.PatcherEvent
import patcher.QueryRequest

/** The patcher run that SSGamePatcher.initPatcher launches on the engine activity's scope. */
class PatcherInitJob : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(scope: Any?, cont: Continuation<Unit>): Any? = suspend { runPatcher() }.startCoroutineUninterceptedOrReturn(cont)
}

/** The event check that SSGamePatcher.showEvents launches; it ends with onEventPopupClosed. */
class ShowEventsJob(private val activity: Cocos2dxActivity) : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(scope: Any?, cont: Continuation<Unit>): Any? = suspend { runShowEvents(activity) }.startCoroutineUninterceptedOrReturn(cont)
}

/** A failed run was already shown to the user by the patcher; here it is only logged. */
suspend fun runPatcher() {
    val activity = Cocos2dxActivity.getActivity() ?: return
    try {
        activityPatchCoroutine(PatchConfig(activity))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppSettings.logger().e("patch failed", e)
    }
}

/** The events of the version information that have no popup record yet. */
suspend fun pendingEvents(): List<PatcherEvent> {
    val events = AppSettings.listData?.json?.optJSONArray("events") ?: return emptyList()
    return withContext(Dispatchers.IO) {
        List(events.length()) { PatcherEvent.fromJson(events.getJSONObject(it)) }
            .filter { PatcherDatabaseQuery(QueryRequest(it.id)).run() == null }
    }
}

suspend fun runShowEvents(activity: Cocos2dxActivity) {
    val events = pendingEvents()
    AppSettings.logger().debug("events to show: ${events.map { it.id }}")
    for (event in events) {
        val closed = ClosedCallback(event)
        val handler = popupHandler(activity, event) ?: continue
        handler.show(event, PatcherEventAction(PopupState(event, handler), true, closed))
        closed.result.await()
    }
    SharedGLQueue.enqueue { SSGamePatcher.onEventPopupClosed(false) }
}

/** A text dialog, or an image popup with the event's image from the content server; null when that image can't be had. */
private suspend fun popupHandler(activity: Activity, event: PatcherEvent): PopupHandler? {
    val dialog = event.dialog
    if (dialog.type != EventDialog.IMAGE) return DialogPopupHandler(activity)
    val bitmap = try {
        withContext(Dispatchers.IO) { fetch(dialog.image) { BitmapFactory.decodeStream(it.body()!!.byteStream()) } }
    } catch (e: IOException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
    if (bitmap == null) AppSettings.logger().warning("event ${event.id}: no image at ${dialog.image}")
    return bitmap?.let { ImagePopupHandler(activity, it, *dialog.hotspots.toTypedArray()) }
}
