package kr.co.sysavan.cocos2dx.common;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The message channel between the host and the game (the client). Messages to the game go through
 * the engine's GL thread; messages from the game arrive on the GL thread and are handed to the
 * current game activity on the UI thread.
 */
public final class HostClientProxy {
    private HostClientProxy() {
    }

    /** A message for the game, run on the GL thread. */
    public static final class MessageToClient implements Runnable {
        public final String key;
        public final String value;

        public MessageToClient(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void run() {
            nativeSendMessageToClient(key, value);
        }
    }

    /** Without a game activity there is no game to receive it, so the message is dropped. */
    public static void sendMessageToClient(String key, String value) {
        Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        if (activity != null) {
            activity.runOnGLThread(new MessageToClient(key, value));
        }
    }

    /** Called by the game (GL thread). */
    public static void onMessageFromClient(String key, String data) {
        Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        if (activity instanceof SSGameLibActivity) {
            activity.runOnUiThread(() -> ((SSGameLibActivity) activity).onMessageFromClient(key, data));
        }
    }

    private static native void nativeSendMessageToClient(String key, String value);
}
