// Stand-in for ExoPlayer's ExoMediaDrm (readable name; host library, compile only).
package drm;

import android.media.MediaDrmException;

import decoder.CryptoSettings;
import events.Event;
import player.PlayerTag;
import service.ServiceConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmBridge {
    ServiceConfig getConfig();

    void reset();

    void release();

    DrmProvisionRequest getKeyInfo();

    byte[] openSession() throws MediaDrmException;

    void onInput(byte[] sessionId);

    void onMessage(byte[] sessionId, PlayerTag playerTag);

    void onEvent(Event listener);

    DrmKeyRequest createDrmSession(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters);

    byte[] computeMac(byte[] scope, byte[] response);

    void setPrivateKey(byte[] response);

    Map parseMap(byte[] sessionId);

    boolean provideKeyResponse(String mimeType, byte[] sessionId);

    void verifySignature(byte[] sessionId, byte[] keySetId);

    CryptoSettings createCryptoSettings(byte[] sessionId);

    int getType();
}
