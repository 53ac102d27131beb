/*
 * Opens ImagePopupHandler dialogs over a Robolectric game activity and checks how they close and
 * where hotspots sit. The show helper wires a minimal patcher event into the handler and returns
 * the callback whose result records how the popup closed.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import flow.ClosedCallback;
import kr.co.sysavan.testing.AppProcessRunner;
import patcher.PatcherEvent;

@RunWith(AppProcessRunner.class)
public class ImagePopupTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();

    private ClosedCallback show(ImagePopupHandler handler) throws Exception {
        PatcherEvent event = PatcherEvent.Companion.fromJson(new JSONObject("{\"id\":\"img\"}"));
        ClosedCallback closed = new ClosedCallback(event);
        handler.show(event, new PatcherEventAction(new PopupState(event, handler), false, closed));
        return closed;
    }

    @Test
    public void hotspotsPastTheFirstAndBackCloseWithoutConfirming() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ImagePopupHandler other = new ImagePopupHandler(activity, bitmap, new Rect(0, 0, 50, 50), new Rect(50, 50, 100, 100));
        ClosedCallback closeClosed = show(other);
        ((ViewGroup) ((ViewGroup) other.dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // The popup root's children are the image at index 0 and the hotspots after it, so child 2
        // is the second hotspot, (50,50) to (100,100). getCompleted throws unless the result is
        // complete, so this also shows that the click closed the popup.
        assertFalse(closeClosed.result.getCompleted().okBtnClicked);

        ImagePopupHandler back = new ImagePopupHandler(activity, bitmap);
        ClosedCallback backClosed = show(back);
        back.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("the press is consumed but closes only on release", back.dialog.isShowing());
        assertFalse(backClosed.result.isCompleted());
        back.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(back.dialog.isShowing());
        assertEquals(Boolean.FALSE, backClosed.result.getCompleted().okBtnClicked);
    }

    @Test
    public void aHotspotLiesOverItsPartOfTheShownImage() throws Exception {
        ImagePopupHandler handler = new ImagePopupHandler(activity, Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), new Rect(50, 100, 100, 200));
        show(handler);
        // Idling the main looper lets layout run, so the views have real sizes before they are
        // measured.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ViewGroup view = (ViewGroup) ((ViewGroup) handler.dialog.findViewById(android.R.id.content)).getChildAt(0);
        View image = view.getChildAt(0);
        View hotspot = view.getChildAt(1);
        // Worked case: a 100x200 bitmap shown 300 wide must be 600 high. The rect
        // (50,100)-(100,200) then covers (150,300) to (300,600) of the image.
        assertEquals("the image keeps the bitmap's shape", 200 * image.getWidth() / 100, image.getHeight());
        assertEquals("the bottom-right quarter", image.getWidth() / 2, hotspot.getLeft());
        assertEquals(image.getHeight() / 2, hotspot.getTop());
        assertEquals(image.getRight(), hotspot.getRight());
        assertEquals(image.getBottom(), hotspot.getBottom());
    }
}
