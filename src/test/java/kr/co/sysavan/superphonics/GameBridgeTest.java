/*
 * Tests the bridge between the game and the current game activity, using Game as a minimal
 * SSGameLibActivity. HostClientProxy delivers game messages to whichever activity is current and
 * queues host messages on Cocos2dxActivity.glThread. Messages in both directions are dropped while
 * no activity exists and after it is destroyed. The second test follows MembershipProxy opening
 * the product screen and the sync that the screen's result triggers.
 */
package kr.co.sysavan.superphonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.cocos2dx.common.MembershipProxy;
import kr.co.sysavan.cocos2dx.common.SSGameLibActivity;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.NativeCalls;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppProcessRunner.class)
public class GameBridgeTest {
    public static class Game extends SSGameLibActivity {
        /**
         * Game messages in arrival order as key=value, each recorded after the base class has
         * handled it.
         */
        final List<String> fromGame = new ArrayList<>();

        public Game() {
            super(false, 0L);
        }

        @Override
        public void onMessageFromClient(String key, String data) {
            super.onMessageFromClient(key, data);
            fromGame.add(key + "=" + data);
        }
    }

    @Test
    public void messagesCrossBetweenTheGameAndTheCurrentGameActivity() throws Exception {
        List<Runnable> glEvents = new ArrayList<>();
        // Events are only collected and never run, so their count shows how many messages were
        // sent.
        Cocos2dxActivity.glThread = glEvents::add;
        // No activity exists yet, so neither direction queues anything.
        HostClientProxy.sendMessageToClient("dropped", "no game yet");
        HostClientProxy.onMessageFromClient("dropped", "no activity yet");
        assertTrue(glEvents.isEmpty());

        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        Game game = controller.get();
        // Once the activity is set up, a game message reaches it with its data unchanged.
        HostClientProxy.onMessageFromClient("fetchRemoteConfig", "x");
        assertEquals(List.of("fetchRemoteConfig=x"), game.fromGame);
        HostClientProxy.sendMessageToClient("action", "purchaseopen");
        // The owned-items sync adds a second GL event after the action message.
        MembershipProxy.syncOwnedItems(true);
        assertEquals(2, glEvents.size());
        HostClientProxy.MessageToClient message = (HostClientProxy.MessageToClient) glEvents.get(0);
        assertEquals("action=purchaseopen", message.key + "=" + message.value);
        JSONObject env = game.getEnvJson();
        assertEquals("superphonics_google", env.getString("cms_id"));
        assertEquals("Google Play", env.getString("store"));
        assertEquals("1.0", env.getString("version"));

        // After destroy the activity is no longer current, so the message is dropped and the count
        // stays 2.
        controller.pause().stop().destroy();
        HostClientProxy.sendMessageToClient("dropped", "game gone");
        assertEquals(2, glEvents.size());
    }

    /** The game opens the product screen: the progress overlay stands over the game until it closes, then the game syncs. */
    @Test
    public void gameOpensTheProductScreenAndSyncsWhenItCloses() throws Exception {
        // Native calls made from here on are recorded in NativeCalls.calls, which the test checks
        // at the end.
        NativeCalls.loadLibrary();
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        ViewGroup root = (ViewGroup) game.getWindow().getDecorView().getRootView();
        // The child count of the window root before the product screen opens; the progress overlay
        // adds one child.
        int children = root.getChildCount();
        MembershipProxy.showProductActivity("g1");
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(ProductActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("g1", opened.intent.getStringExtra("user_group"));
        assertEquals(children + 1, root.getChildCount());

        // A cancelled result removes the overlay and triggers one sync, which reaches the native
        // side as nativeSyncOwnedItems(0).
        shadowOf(game).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(children, root.getChildCount());
        assertEquals(List.of("nativeSyncOwnedItems(0)"), NativeCalls.calls);
    }
}
