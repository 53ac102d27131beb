/*
 * Groups unrelated converter and callback entry points in one class: wrapping JSON into oo,
 * turning an RPC result into a Bundle or an IOException, casting payloads, and converting AES key
 * parameters and keys to and from their serialized forms tagged with type URLs. No field holds
 * state and the methods share nothing, so the nine public instances behave identically and each
 * call depends only on its arguments. The key methods reject input whose type URL or version does
 * not match, raising IllegalArgumentException for the URL and GeneralSecurityException for the
 * rest.
 */
package app.codec;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.a91;
import com.google.android.gms.internal.ads.dn0;
import com.google.android.gms.internal.ads.e21;
import com.google.android.gms.internal.ads.f81;
import com.google.android.gms.internal.ads.gb1;
import com.google.android.gms.internal.ads.h81;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.ia1;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.l31;
import com.google.android.gms.internal.ads.l81;
import com.google.android.gms.internal.ads.m31;
import com.google.android.gms.internal.ads.n51;
import com.google.android.gms.internal.ads.nb1;
import com.google.android.gms.internal.ads.o31;
import com.google.android.gms.internal.ads.o61;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.q51;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.s51;
import com.google.android.gms.internal.ads.s91;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.t31;
import com.google.android.gms.internal.ads.w51;
import com.google.android.gms.internal.ads.x51;
import com.google.android.gms.internal.ads.yi0;
import com.google.android.gms.internal.ads.z41;
import com.google.android.gms.internal.ads.z51;
import com.google.android.gms.internal.ads.z81;
import com.google.android.gms.internal.ads.zb1;
import com.google.android.gms.internal.measurement.y3_2;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONObject;

import billing.KeyParameters;

import http.Payload;

import rpc.RpcCallback;
import rpc.RpcResult;

public final class ProtoSerializers implements JsonConverter, j40, hk, q51, z41, n51, s51, y3_2, RpcCallback {
    /**
     * Identical instances; since the class has no state, choosing one over another changes no
     * result.
     */
    public static final ProtoSerializers SERIALIZER_F = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_G = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_H = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_I = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_J = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_K = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_L = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_M = new ProtoSerializers();
    public static final ProtoSerializers SERIALIZER_N = new ProtoSerializers();

    @Override
    public final Object E(JSONObject json) {
        return new oo(json);
    }

    @Override
    public final Object parseResponse(RpcResult result) throws IOException {
        // On success the result object is returned cast to Bundle, so any other result type throws
        // ClassCastException here.
        if (result.isSuccess()) {
            return (Bundle) result.getResult();
        } else {
            // The message is only built when debug logging is enabled for the Rpc tag.
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
                String error = String.valueOf(result.getError());
                // 22 is the length of the "Error making request: " prefix, so the builder is sized
                // exactly.
                Log.d("Rpc", new StringBuilder(error.length() + 22).append("Error making request: ").append(error).toString());
            }

            // Reached on every failure, whether or not it was logged, with the RPC error attached
            // as the cause.
            throw new IOException("SERVICE_NOT_AVAILABLE", result.getError());
        }
    }

    @Override
    public final Object a() {
        throw new IllegalStateException();
    }

    @Override
    public final void f(Object target) {
        ((t10) target).k(com.bumptech.glide.c_2.L0(11, null, null));
    }

    @Override
    public final Object convert(Object value) {
        // Only a cast: the same object comes back, and anything that is not a Payload throws
        // ClassCastException.
        return (Payload) value;
    }

    @Override
    public final Object p(KeyParameters key) throws GeneralSecurityException {
        // The key must be an o61; any other KeyParameters throws ClassCastException.
        return new ia1((o61) key);
    }

    @Override
    public final e21 r(x51 serialization) throws GeneralSecurityException {
        a91 keyData = serialization.b;
        // Only the AesGcmSivKey type URL is accepted; a mismatch raises IllegalArgumentException,
        // not GeneralSecurityException.
        if (!keyData.B().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: "
                    .concat(String.valueOf(keyData.B())));
        }

        l81 format;
        try {
            // A zb1 thrown while parsing keyData.A() is rewrapped as GeneralSecurityException,
            // keeping the original as its cause.
            format = l81.z(keyData.A(), gb1.b);
        } catch (zb1 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }

        // Any version other than 0 is refused before the builder is touched.
        if (format.w() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }

        yi0 builder = new yi0();
        builder.b(format.v());
        builder.H = t31.a(keyData.z());
        return builder.d();
    }

    @Override
    public final x51 s(e21 parameters) throws GeneralSecurityException {
        // Works in the opposite direction: the parameters must be an m31, and its key size a and
        // variant b are written out under the AesGcmKey type URL.
        m31 aesParameters = (m31) parameters;
        z81 keyData = a91.v();
        keyData.h("type.googleapis.com/google.crypto.tink.AesGcmKey");
        nb1 format = h81.x();
        int keySize = aesParameters.a;
        format.f();
        h81.A((h81) format.G, keySize);
        keyData.i(((h81) format.c()).c());
        l31 tinkVariant = l31.b;
        l31 variant = aesParameters.b;
        s91 prefix;
        // l31.b maps to TINK, l31.c to CRUNCHY and l31.d to RAW; any other variant, null included,
        // throws GeneralSecurityException.
        if (tinkVariant.equals(variant)) {
            prefix = s91.TINK;
        } else if (l31.c.equals(variant)) {
            prefix = s91.CRUNCHY;
        } else if (l31.d.equals(variant)) {
            prefix = s91.RAW;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }

        keyData.g(prefix);
        return x51.a((a91) keyData.c());
    }

    @Override
    public final KeyParameters u(z51 serialization) throws GeneralSecurityException {
        w51 keySerialization = (w51) serialization;
        // Only the AesGcmKey type URL is accepted, and a mismatch is again an
        // IllegalArgumentException.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
        }

        try {
            f81 protoKey = f81.y(keySerialization.c, gb1.b);
            // This GeneralSecurityException is not a zb1, so it leaves the try unchanged.
            if (protoKey.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            qn parametersBuilder = new qn((Object) null);
            parametersBuilder.T(protoKey.z().m());
            parametersBuilder.J();
            parametersBuilder.Y();
            // The parameters are built from protoKey.z().m() and the serialization's e; the key is
            // then built from those parameters, protoKey.z().d() and the serialization's f.
            parametersBuilder.J = o31.a(keySerialization.e);
            m31 aesParameters = parametersBuilder.k0();
            iv keyBuilder = new iv((Object) null);
            keyBuilder.G = aesParameters;
            keyBuilder.H = dn0.j(protoKey.z().d());
            keyBuilder.I = keySerialization.f;
            return keyBuilder.w();
        } catch (zb1 e) {
            // A zb1 from parsing keySerialization.c surfaces as this GeneralSecurityException.
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }
}
