// Stand-in for ExoPlayer's ExoMediaDrm (readable name; host library, compile only).
package drm;

import android.media.MediaDrmException;
import android.os.PersistableBundle;

import decoder.CryptoSettings;
import events.Event;
import player.PlayerTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmBridge {
    PersistableBundle getMetrics();

    void acquire();

    void release();

    DrmProvisionRequest getProvisionRequest();

    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    void setPlayerIdForSession(byte[] sessionId, PlayerTag playerId);

    void setOnEventListener(Event listener);

    /**
     * Declares no checked exception, whereas ExoMediaDrm's version throws NotProvisionedException.
     */
    DrmKeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters);

    byte[] provideKeyResponse(byte[] scope, byte[] response);

    /**
     * ExoMediaDrm's version throws DeniedByServerException.
     */
    void provideProvisionResponse(byte[] response);

    Map queryKeyStatus(byte[] sessionId);

    boolean requiresSecureDecoder(byte[] sessionId, String mimeType);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    CryptoSettings createCryptoConfig(byte[] sessionId);

    int getCryptoType();
}
