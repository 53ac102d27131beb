/*
 * Bundles many small, unrelated interface implementations into one class and exposes 25 shared
 * instances, all built in the static block. No instance fields exist and both constructors store
 * nothing, so every instance behaves the same and no state is shared between calls. The real work
 * covers several areas: building and running `omidBridge` JavaScript calls on a `WebView`, gating
 * log output under the "FirebaseCrashlytics" tag, ranking codecs by name, and finding text
 * direction. It also converts Tink AES-EAX and AES-CTR-HMAC key data between proto and object
 * form. Most DRM and sample-reading methods return fixed values, do nothing, or throw
 * `IllegalStateException`.
 */
package app.codec;

import android.graphics.Bitmap;
import android.media.MediaDrmException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.widget.e4_2;

import bitmaps.BitmapStore;

import com.google.android.gms.internal.ads.a31;
import com.google.android.gms.internal.ads.a91;
import com.google.android.gms.internal.ads.b31;
import com.google.android.gms.internal.ads.b81;
import com.google.android.gms.internal.ads.ck0;
import com.google.android.gms.internal.ads.dn0;
import com.google.android.gms.internal.ads.e21;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.f61;
import com.google.android.gms.internal.ads.gb1;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.i31;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.km1;
import com.google.android.gms.internal.ads.kq1;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.l61;
import com.google.android.gms.internal.ads.n51;
import com.google.android.gms.internal.ads.nb1;
import com.google.android.gms.internal.ads.nj1;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.o71;
import com.google.android.gms.internal.ads.p81;
import com.google.android.gms.internal.ads.pn;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.q51;
import com.google.android.gms.internal.ads.q71;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.qw0;
import com.google.android.gms.internal.ads.s51;
import com.google.android.gms.internal.ads.s91;
import com.google.android.gms.internal.ads.u71;
import com.google.android.gms.internal.ads.u81;
import com.google.android.gms.internal.ads.vm1;
import com.google.android.gms.internal.ads.w51;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.ads.w81;
import com.google.android.gms.internal.ads.x51;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.ads.z21;
import com.google.android.gms.internal.ads.z41;
import com.google.android.gms.internal.ads.z51;
import com.google.android.gms.internal.ads.z81;
import com.google.android.gms.internal.ads.zb1;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentBuilder;

import crypto.CryptoKey;

import decoder.CryptoSettings;
import decoder.InputBuffer;

import drm.DrmBridge;
import drm.DrmKeyRequest;
import drm.DrmProvisionRequest;

import events.Event;

import extractors.ConstructorSource;

import format.FormatInput;

import functions.Transformer;

import inject.InstanceSource;

import patch.PatchAcceptor;
import patch.PatchInfo;

import player.PlayerTag;

import service.ServiceHandle;

import sessions.EmptySessionProvider;
import sessions.SessionOwner;
import sessions.SessionProvider;
import sessions.SessionProviderFactory;

import source.SampleReader;

import tasks.PendingTask;
import tasks.TaskContinuation;

import text.DirectionAlgorithm;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each listed interface is served by its own group of methods below, so one instance can be handed
 * to callers expecting any of these types.
 */
public class PlaceholderProvider implements Callback, BitmapStore, InstanceSource, ComponentBuilder,
    com.google.android.gms.internal.ads.v_2, hk, com.google.android.gms.internal.ads.e0_2, j40,
    ConstructorSource, pz, TaskContinuation, qw0, q51, z41, n51, s51, em0, vm1, SessionProviderFactory,
    SampleReader, DirectionAlgorithm, DrmBridge, Transformer, PatchAcceptor {
    /**
     * These fields are final, so each must be assigned exactly once in the static block; adding a
     * field here without a matching assignment there will not compile.
     */
    public static final PlaceholderProvider INSTANCE_F;
    public static final PlaceholderProvider INSTANCE_R;
    public static final PlaceholderProvider INSTANCE_I;
    public static final PlaceholderProvider INSTANCE_L;
    public static final PlaceholderProvider INSTANCE_O;
    public static final PlaceholderProvider INSTANCE_D0;
    public static final PlaceholderProvider INSTANCE_J;
    public static final PlaceholderProvider INSTANCE_M;
    public static final PlaceholderProvider INSTANCE_P;
    public static final PlaceholderProvider INSTANCE_K;
    public static final PlaceholderProvider INSTANCE_G;
    public static final PlaceholderProvider INSTANCE_A0;
    public static final PlaceholderProvider INSTANCE_C0;
    public static final PlaceholderProvider INSTANCE_B0;

    public static final PlaceholderProvider INSTANCE_S;
    public static final PlaceholderProvider INSTANCE_H;


    public static final PlaceholderProvider INSTANCE_X;
    public static final PlaceholderProvider INSTANCE_T;
    public static final PlaceholderProvider INSTANCE_W;
    public static final PlaceholderProvider INSTANCE_N;
    public static final PlaceholderProvider INSTANCE_Z;
    public static final PlaceholderProvider INSTANCE_Y;
    public static final PlaceholderProvider INSTANCE_U;
    public static final PlaceholderProvider INSTANCE_V;
    public static final PlaceholderProvider INSTANCE_Q;

    static {
        // The order of assignment does not matter, because the no-argument constructor reads and
        // writes nothing.
        INSTANCE_O = new PlaceholderProvider();
        INSTANCE_F = new PlaceholderProvider();
        INSTANCE_G = new PlaceholderProvider();
        INSTANCE_J = new PlaceholderProvider();
        INSTANCE_K = new PlaceholderProvider();
        INSTANCE_H = new PlaceholderProvider();
        INSTANCE_I = new PlaceholderProvider();
        INSTANCE_L = new PlaceholderProvider();
        INSTANCE_M = new PlaceholderProvider();
        INSTANCE_N = new PlaceholderProvider();
        INSTANCE_P = new PlaceholderProvider();
        INSTANCE_Q = new PlaceholderProvider();
        INSTANCE_R = new PlaceholderProvider();
        INSTANCE_S = new PlaceholderProvider();
        INSTANCE_T = new PlaceholderProvider();
        INSTANCE_U = new PlaceholderProvider();
        INSTANCE_V = new PlaceholderProvider();
        INSTANCE_W = new PlaceholderProvider();
        INSTANCE_X = new PlaceholderProvider();
        INSTANCE_Y = new PlaceholderProvider();
        INSTANCE_Z = new PlaceholderProvider();
        INSTANCE_A0 = new PlaceholderProvider();
        INSTANCE_B0 = new PlaceholderProvider();
        INSTANCE_C0 = new PlaceholderProvider();
        INSTANCE_D0 = new PlaceholderProvider();
    }

    /**
     * Builds `if(window.omidBridge!==undefined){omidBridge.method(args)}`, so pages without the
     * bridge skip the call instead of raising a script error. For example, `method` "setState"
     * with arguments "foreground", null and 5 gives `omidBridge.setState("foreground","",5)`.
     */
    public void callBridge(WebView view, String method, Object... javascriptArguments) {
        // A null view returns before any script is built.
        if (view == null) {
            return;
        }
        StringBuilder javascript = new StringBuilder(128);
        javascript.append("if(window.omidBridge!==undefined){omidBridge.");
        javascript.append(method);
        javascript.append("(");
        // With no arguments, both the loop and the trailing-comma trim are skipped, so the "(" is
        // kept.
        if (javascriptArguments.length > 0) {
            for (Object argument : javascriptArguments) {
                // A null argument becomes an empty JavaScript string literal.
                if (argument == null) {
                    javascript.append("\"\"");
                    javascript.append(",");
                } else {
                    if (argument instanceof String) {
                        String stringArgument = (String) argument;
                        // Arguments starting with "{" are passed as raw JSON objects
                        if (stringArgument.startsWith("{")) {
                            javascript.append(stringArgument);
                            javascript.append(",");
                        } else {
                            // Any other string is wrapped in double quotes exactly as given.
                            javascript.append('\"');
                            javascript.append(stringArgument);
                            javascript.append('\"');
                            javascript.append(",");
                        }
                    } else {
                        // Non-string objects go in through their `toString`, so `Integer` 5
                        // becomes 5 and `Boolean` true becomes true.
                        javascript.append(argument);
                        javascript.append(",");
                    }
                }
            }
            // Every appended argument ends with a comma, so removing the last character drops the
            // one after the final argument.
            javascript.setLength(javascript.length() - 1);
        }
        javascript.append(")}");
        String script = javascript.toString();
        Handler handler = view.getHandler();
        // When the view has a handler and the current thread is not on its looper, the script is
        // posted to that handler. Otherwise it runs right away: either no handler exists or the
        // caller is already on the view's thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new com.google.android.gms.internal.ads.k_2(this, view, script, 8));
        } else {
            evaluateScript(view, script);
        }
    }

    /**
     * A null view or a null or empty script does nothing, since `TextUtils.isEmpty` is true for
     * both. If `evaluateJavascript` throws `IllegalStateException`, the same script is loaded as a
     * "javascript: " URL instead.
     */
    public static final void evaluateScript(WebView view, String script) {
        if (view != null && !TextUtils.isEmpty(script)) {
            try {
                view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                view.loadUrl("javascript: ".concat(String.valueOf(script)));
            }
        }
    }

    /**
     * Stores nothing, which is why all the shared instances are interchangeable.
     */
    public PlaceholderProvider() {
    }

    /**
     * Log.INFO and above always pass. Lower levels pass only if the "FirebaseCrashlytics" tag is
     * enabled for them, so logWarning always writes, while logDebug and logVerbose depend on the
     * tag setting.
     */
    public boolean isLoggable(int level) {
        // `Log.INFO` is 4, so for `Log.WARN` (5) the left test is true and the tag setting is
        // never queried. For `Log.DEBUG` (3) the result depends only on `Log.isLoggable`.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    /**
     * The `kq1` argument is ignored; the result is the same as from the no-argument constructor.
     */
    public PlaceholderProvider(kq1 source) {
    }

    /**
     * Always returns null, so callers must handle a missing metrics bundle.
     */
    @Override
    public PersistableBundle getMetrics() {
        return null;
    }

    @Override
    public void acquire() {

    }

    /**
     * Provisioning is not supported here; every call throws.
     */
    @Override
    public DrmProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    /**
     * Reports zero units skipped for any position, leaving the reader where it was.
     */
    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void closeSession(byte[] sessionId) {

    }

    @Override
    public void setPlayerIdForSession(byte[] sessionId, PlayerTag playerId) {
    }

    @Override
    public void setOnEventListener(Event listener) {
    }

    @Override
    public Object toText(Object data) {
        // Relies on the argument's own `toString`; a null argument throws `NullPointerException`.
        return data.toString();
    }

    @Override
    public Object toStream(JSONObject data) {
        // Turns the JSON into text, encodes it with the charset held in `kk.a`, and wraps the
        // bytes in an in-memory stream.
        return new ByteArrayInputStream(data.toString().getBytes(kk.a));
    }

    @Override
    public int readData(FormatInput formatInput, InputBuffer buffer, int readFlags) {
        // Ignores `formatInput` and `readFlags`; each call sets the buffer's flags to the fixed
        // value 4 and returns -4 without filling any sample data.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public boolean isReady() {
        // Always true, so callers never wait on this reader.
        return true;
    }

    /**
     * Any attempt to open a session fails with MediaDrmException, even though isReady returns
     * true.
     */
    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public CryptoSettings createCryptoConfig(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void closeResource(Object data) {
        ((ServiceHandle) data).release();
    }

    @Override
    public Object getResult(PendingTask task) {
        // Hands back whatever the task reports as its result.
        return task.getResult();
    }

    @Override
    public boolean canAcquire(PatchInfo info) {
        // Accepts every `PatchInfo` without inspecting it.
        return true;
    }

    @Override
    public DrmKeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) {
        // Like the other session-bound DRM calls here, key requests always throw
        // `IllegalStateException`, consistent with `openSession` never producing a session.
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public void bindCallback(Object data, l2_2 callback) {
        nj1 item = (nj1) data;
    }

    /**
     * Names starting with "OMX.google" or "c2.android" rank 1. "OMX.MTK.AUDIO.DECODER.RAW" ranks
     * -1 only when nv0.a is below Build.VERSION_CODES.O, and every other name ranks 0. For example,
     * "OMX.qcom.audio" gives 0. codecInfo.a must not be null.
     */
    @Override
    public int getCodecRank(Object data) {
        // A cast failure or a null `codecInfo.a` throws before any rank is chosen. For example,
        // "c2.android.aac.decoder" takes the early return with 1, and "OMX.google.mp3.decoder"
        // keeps the starting rank of 1.
        km1 codecInfo = (km1) data;
        int rank = 1;
        String name = codecInfo.a;
        if (!name.startsWith("OMX.google")) {
            if (name.startsWith("c2.android")) {
                return 1;
            }
            // Both outer branches give 0 unless the name is exactly "OMX.MTK.AUDIO.DECODER.RAW"
            // and `nv0.a` is below `Build.VERSION_CODES.O`.
            rank = nv0.a < Build.VERSION_CODES.O ? name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 0;
        }
        return rank;
    }

    @Override
    public int checkDirection(CharSequence text, int length) {
        // The first strong character decides: 1 left-to-right, 0 right-to-left, 2 still unknown
        int result = 2;
        // The loop stops as soon as `result` leaves 2, so neutral characters are passed over until
        // the first strong one. For example, "12 abc" gives 1 at 'a'. A `length` of 0 returns 2,
        // and `length` must not exceed the text length, or `charAt` throws.
        for (int index = 0; index < length && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = 1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = 0;
                    break;
                // Numbers, spaces and other weak or neutral characters leave the result at 2, so
                // the scan goes on.
                default:
                    result = 2;
                    break;
            }
        }
        return result;
    }

    @Override
    public void release() {

    }

    @Override
    public void provideProvisionResponse(byte[] response) {
        // Provisioning responses are rejected the same way as provisioning requests.
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // Restoring keys needs a session, which this class never opens, so the call always throws.
        throw new IllegalStateException();
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        // A key that is not an `f61` throws `ClassCastException`. Otherwise a new `l61` built with
        // 0 is returned.
        f61 primitiveKey = (f61) key;
        return new l61(0);
    }

    @Override
    public Object getInstance() {
        // No instance is available; every call throws.
        throw new IllegalStateException();
    }

    @Override
    public int getCryptoType() {
        // Returns the fixed value 1 on every call.
        return 1;
    }

    @Override
    public void setLevel(int level) {
        // No-op for dummy implementation
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Creates a new bitmap on each call. `Bitmap.createBitmap` throws
        // `IllegalArgumentException` when the width or height is zero or negative.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        // Behaves exactly like `createBitmap`; nothing is pooled or reused.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Frees the bitmap's pixel memory, so the caller must not draw or read the bitmap
        // afterwards.
        bitmap.recycle();
    }

    @Override
    public com.google.android.gms.internal.ads.a0_2[] createExtractors(Uri url, Map map) {
        // Ignores the URL and headers and builds two fresh extractors on every call, always in the
        // order `j3_2` then `o2_2`, so they are never shared between callers.
        return new com.google.android.gms.internal.ads.a0_2[]{new j3_2(), new o2_2()};
    }

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public Object getComponents(e4_2 container) {
        // Passes the container straight to the registrar's component lambda.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Looks the class up by name at run time. This throws `ClassNotFoundException` when the
        // MIDI module is not present, `ClassCastException` if the class is not an `a0_2`, and
        // `NoSuchMethodException` without a public no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(com.google.android.gms.internal.ads.a0_2.class)
                .getConstructor();
    }

    @Override
    public e21 parseParameters(x51 parametersSerialization) throws GeneralSecurityException {
        a91 eaxParams = parametersSerialization.b;
        // A wrong type URL raises `IllegalArgumentException`, not `GeneralSecurityException`, so
        // callers catching only the checked exception will not see it.
        if (!eaxParams.B().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ".concat(String.valueOf(eaxParams.B())));
        }
        b81 eaxKey;
        try {
            // A proto parse failure (`zb1`) is rethrown as `GeneralSecurityException` with the
            // original as its cause.
            eaxKey = b81.y(eaxParams.A(), gb1.b);
        } catch (zb1 e) {
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
        }
        qn aesEaxParams = new qn();
        // The key size comes from the parsed key format and the IV size from its nested
        // parameters. The parameters' `J` is then derived with `i31.a` from the template's `z()`
        // value.
        int keySize = eaxKey.v();
        aesEaxParams.R(keySize);
        int ivSize = eaxKey.z().v();
        aesEaxParams.K(ivSize);
        aesEaxParams.Z();
        aesEaxParams.J = i31.a(eaxParams.z());
        return aesEaxParams.j0();
    }

    @Override
    public SessionProvider createDefault(SessionOwner manager) {
        // Ignores the owner and returns the one shared empty provider.
        return EmptySessionProvider.INSTANCE;
    }


    @Override
    public x51 serializeParameters(e21 parameters) throws GeneralSecurityException {
        // A parameters object that is not an `a31` throws `ClassCastException`. The output nests
        // two sub-formats inside an outer format inside the key template: CTR parameters built
        // from `c`, a CTR key format that also uses `a`, and HMAC parameters built from `d` and
        // the hash type. An HMAC key format also uses `b`.
        a31 ctrHmacKey = (a31) parameters;
        z81 keyTemplateBuilder = a91.v();
        keyTemplateBuilder.h("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        nb1 ctrHmacKeyFormatBuilder = q71.v();
        nb1 ctrKeyFormatBuilder = u71.w();
        nb1 ctrBuilder = w71.w();
        int ivSize = ctrHmacKey.c;
        // Each static setter that writes into a builder's `G` follows an `f()` call on that
        // builder; keep this pairing when adding fields.
        ctrBuilder.f();
        w71.z((w71) ctrBuilder.G, ivSize);
        w71 ctrParams = (w71) ctrBuilder.c();
        ctrKeyFormatBuilder.f();
        u71.B((u71) ctrKeyFormatBuilder.G, ctrParams);
        ctrKeyFormatBuilder.f();
        u71.C((u71) ctrKeyFormatBuilder.G, ctrHmacKey.a);
        u71 ctrKeyFormat = (u71) ctrKeyFormatBuilder.c();
        ctrHmacKeyFormatBuilder.f();
        q71.A((q71) ctrHmacKeyFormatBuilder.G, ctrKeyFormat);
        nb1 hmacKeyFormatBuilder = u81.x();
        nb1 hmacParamsBuilder = w81.x();
        hmacParamsBuilder.f();
        w81.B((w81) hmacParamsBuilder.G, ctrHmacKey.d);
        y21 sha1Hash = y21.b;
        y21 hashType = ctrHmacKey.f;
        p81 hashTypeProto;
        // Only the five hash types `y21.b` to `y21.f` are accepted, mapping in order to SHA1,
        // SHA224, SHA256, SHA384 and SHA512. Any other value throws with its text in the message.
        if (sha1Hash.equals(hashType)) {
            hashTypeProto = p81.SHA1;
        } else if (y21.c.equals(hashType)) {
            hashTypeProto = p81.SHA224;
        } else if (y21.d.equals(hashType)) {
            hashTypeProto = p81.SHA256;
        } else if (y21.e.equals(hashType)) {
            hashTypeProto = p81.SHA384;
        } else if (y21.f.equals(hashType)) {
            hashTypeProto = p81.SHA512;
        } else {
            throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(hashType)));
        }
        hmacParamsBuilder.f();
        w81.A((w81) hmacParamsBuilder.G, hashTypeProto);
        w81 hmacParams = (w81) hmacParamsBuilder.c();
        hmacKeyFormatBuilder.f();
        u81.C((u81) hmacKeyFormatBuilder.G, hmacParams);
        hmacKeyFormatBuilder.f();
        u81.D((u81) hmacKeyFormatBuilder.G, ctrHmacKey.b);
        u81 hmacKeyFormat = (u81) hmacKeyFormatBuilder.c();
        ctrHmacKeyFormatBuilder.f();
        q71.B((q71) ctrHmacKeyFormatBuilder.G, hmacKeyFormat);
        q71 ctrHmacKeyFormat = (q71) ctrHmacKeyFormatBuilder.c();
        // Both sub-formats must be set on the outer format before its value is placed in the
        // template, because the outer builder's `c()` is called only after both writes.
        keyTemplateBuilder.i(ctrHmacKeyFormat.c());
        z21 tinkVariant = z21.b;
        z21 variant = ctrHmacKey.e;
        s91 outputPrefixType;

        // Only three variants are accepted: `z21.b` becomes TINK, `z21.c` becomes CRUNCHY and
        // `z21.d` becomes RAW. Any other variant throws before the template is finished.
        if (tinkVariant.equals(variant)) {
            outputPrefixType = s91.TINK;
        } else if (z21.c.equals(variant)) {
            outputPrefixType = s91.CRUNCHY;
        } else if (z21.d.equals(variant)) {
            outputPrefixType = s91.RAW;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }

        keyTemplateBuilder.g(outputPrefixType);
        return x51.a((a91) keyTemplateBuilder.c());
    }

    @Override
    public CryptoKey parseKey(z51 keySerialization) throws GeneralSecurityException {
        // A serialization that is not a `w51` throws `ClassCastException`, and a wrong type URL
        // throws `IllegalArgumentException` before any bytes are parsed.
        w51 serializedKey = (w51) keySerialization;
        String typeUrl = serializedKey.a;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
        try {
            o71 keyProto = o71.y(serializedKey.c, gb1.b);
            // Versions are checked from the outside in: the outer key, then the sub-key read
            // through `z()`, then the one read through `A()`. For example, versions 0, 0 and 1
            // fail with the inner HMAC message, while an outer version of 1 fails first with the
            // general message.
            if (keyProto.v() == 0) {
                if (keyProto.z().v() == 0) {
                    if (keyProto.A().v() == 0) {
                        // The parameters builder gets values from both sub-keys and from the `z()`
                        // and `A()` parameter protos. Its `K` comes from `serializedKey.e` through
                        // `b31.b`.
                        ck0 parametersBuilder = new ck0(0);
                        parametersBuilder.i(keyProto.z().B().m());
                        parametersBuilder.n(keyProto.A().B().m());
                        parametersBuilder.p(keyProto.z().A().v());
                        parametersBuilder.r(keyProto.A().A().v());
                        parametersBuilder.J = b31.a(keyProto.A().A().w());
                        parametersBuilder.K = b31.b(serializedKey.e);
                        a31 keyParameters = parametersBuilder.v();
                        // The key builder combines the finished parameters, the two sub-key byte
                        // values wrapped by `dn0.j`, and `serializedKey.f`.
                        qn keyBuilder = new qn((pn) null);
                        keyBuilder.G = keyParameters;
                        keyBuilder.H = dn0.j(keyProto.z().B().d());
                        keyBuilder.I = dn0.j(keyProto.A().B().d());
                        keyBuilder.J = serializedKey.f;
                        return keyBuilder.i0();
                    }
                    throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                }
                throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (zb1 e) {
            // Unlike `parseParameters`, this rethrow does not attach the parse exception as a
            // cause.
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
        }
    }
}
