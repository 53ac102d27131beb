package kr.co.sysavan.pinkfongid;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.emoji2.text.s_2;

import auth.session.AuthSessionManager;
import auth.session.SessionAuthCallback;

import base.Result2;

import browser.PatchInfo;

import browsertabs.TabIntentBuilder;

import callbacks.ActionCallback;

import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.iw0;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthorizationManagementActivity;

import oauth.AuthException;
import oauth.AuthRequest;
import oauth.AuthRequestErrors;
import oauth.AuthResponse;
import oauth.CodeVerifiers;
import oauth.GeneralErrors;
import oauth.TokenExchangeRequest;

import org.json.JSONException;
import org.json.JSONObject;

import results.ResultFailures;

import util.CoroutineUtils;

public final class PIDManagementActivity extends AppCompatActivity {
    public boolean authStarted;
    public final ActivityResultLauncher<Intent> authLauncher;
    public AuthRequest authRequest;
    public boolean handlingResponse;
    public final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= 21;

    @Override
    public final void onResume() {
        super.onResume();
        if (this.authStarted && !this.isLollipopOrLater && getIntent().hasExtra("extrafailed")) {
            boolean booleanExtra = getIntent().getBooleanExtra("extrafailed", false);
            handleAuthorizationIntent(getIntent(), booleanExtra);
        }
        if (!this.authStarted) {
            AuthSessionManager authSessionManager = AuthSessionManager.INSTANCE;
            s_2 orCreateBrowserConnection = authSessionManager.getOrCreateBrowserConnection();
            Uri[] uriArr = new Uri[1];
            uriArr[0] = this.authRequest.toUri();
            TabIntentBuilder tabBuilder = orCreateBrowserConnection.c(uriArr);
            tabBuilder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            tabBuilder.applyOptions();
            AuthRequest request = this.authRequest;
            CustomTabsIntent customTabsIntent = tabBuilder.build();
            s_2 authService = authSessionManager.getOrCreateBrowserConnection();
            Uri uri = request.toUri();
            Boolean useCustomTab = ((PatchInfo) authService.J).useCustomTab;
            Intent intent;
            if (useCustomTab) {
                intent = customTabsIntent.intent;
            } else {
                intent = new Intent("android.intent.action.VIEW");
            }
            intent.setPackage(((PatchInfo) authService.J).browserPackage);
            intent.setData(uri);
            AuthSessionManager.logger.debug("Using " + intent.getPackage() + " as browser for auth, custom tab = " + ((PatchInfo) authService.J).useCustomTab, null);
            AuthSessionManager.logger.debug("Initiating authorization request to " + request.configuration.authorizationEndpoint, null);
            if (this.isLollipopOrLater) {
                Intent startIntent = AuthorizationManagementActivity.createStartIntent(this, this.authRequest.real, intent, null, null);
                this.authLauncher.launch(startIntent);
            } else {
                // Older devices return the result through these pending intents into onResume.
                Intent completionIntent = new Intent(this, PIDManagementActivity.class);
                completionIntent.putExtra("extrafailed", true);
                completionIntent.setFlags(603979776);
                Intent cancelIntent = new Intent(this, PIDManagementActivity.class);
                cancelIntent.putExtra("extrafailed", false);
                cancelIntent.setFlags(603979776);
                startActivity(AuthorizationManagementActivity.createStartIntent(this, this.authRequest.real, intent,
                        PendingIntent.getActivity(this, 0, completionIntent, 0), PendingIntent.getActivity(this, 1, cancelIntent, 0)));
            }
            this.authStarted = true;
        }
    }

    public PIDManagementActivity() {
        this.authLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionCallback(7, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!this.isLollipopOrLater && requestCode == 100) {
            handleAuthorizationIntent(data, resultCode != 0);
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.handlingResponse) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        restoreState(bundle);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!this.isLollipopOrLater) {
            setIntent(intent);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("authStarted", this.authStarted);
        bundle.putString("authRequest", this.authRequest.toJsonString());
    }

    public final void restoreState(Bundle bundle) {
        Object obj;
        if (bundle == null) {
            AuthSessionManager.logger.warning("No stored state - unable to handle response", null);
            finish();
            return;
        }
        try {
            String string = bundle.getString("authRequest");
            Intrinsics.checkNotNull(string);
            Set set = AuthRequest.BUILT_IN_PARAMS;
            this.authRequest = AuthRequest.fromJson(new JSONObject(string));
            obj = Result2.INSTANCE;
        } catch (Throwable th) {
            obj = ResultFailures.createFailure(th);
        }
        if (iw0.a(obj) != null) {
            finish();
        } else {
            this.authStarted = bundle.getBoolean("authStarted", false);
        }
    }

    public final void finishWithResult(Intent intent) {
        setResult(0, intent);
        finish();
        AuthSessionManager.cachedAt = 0L;
    }

    public final void handleAuthorizationIntent(Intent intent, boolean success) {
        AuthException error;
        if (success && intent != null && intent.getExtras() != null) {
            this.handlingResponse = true;
            Set set = AuthResponse.BUILT_IN_PARAMS;
            AuthResponse response;
            if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                response = null;
            } else {
                try {
                    String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                    response = AuthResponse.fromJson(new JSONObject(stringExtra));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Intent contains malformed auth response", e);
                }
            }
            AuthException exception = AuthException.fromIntent(intent);
            if (response != null || exception != null) {
                AuthSessionManager authSessionManager = AuthSessionManager.INSTANCE;
                AuthSessionManager.handleAuthResponse(response, exception);
            }
            if ((response != null ? response.authorizationCode : null) != null) {
                AuthSessionManager authSessionManager = AuthSessionManager.INSTANCE;
                AuthSessionManager.handleAuthResponse(response, exception);
                AuthSessionManager.logger.debug("Exchanging authorization code", null);
                Map emptyMap = Collections.emptyMap();
                CoroutineUtils.checkNotNull(emptyMap, "additionalExchangeParameters cannot be null");
                String code = response.authorizationCode;
                if (code == null) {
                    throw new IllegalStateException("authorizationCode not available for exchange request");
                }
                AuthRequest request = response.request;
                hq tokenBuilder = new hq(request.configuration, request.clientId);
                CoroutineUtils.checkNotEmpty("grantType cannot be null or empty", "authorization_code");
                tokenBuilder.I = "authorization_code";
                Uri redirectUri = request.redirectUri;
                if (redirectUri != null) {
                    CoroutineUtils.checkNotNull(redirectUri.getScheme(), "redirectUri must have a scheme");
                }
                tokenBuilder.J = redirectUri;
                String codeVerifier = request.codeVerifier;
                if (codeVerifier != null) {
                    CodeVerifiers.checkCodeVerifier(codeVerifier);
                }
                tokenBuilder.N = codeVerifier;
                CoroutineUtils.requireNotEmpty("authorization code must not be empty", code);
                tokenBuilder.L = code;
                tokenBuilder.O = CoroutineUtils.checkAdditionalParams(emptyMap, TokenExchangeRequest.BUILT_IN_PARAMS);
                String nonce = request.nonce;
                tokenBuilder.H = !TextUtils.isEmpty(nonce) ? nonce : null;
                TokenExchangeRequest tokenRequest = tokenBuilder.f();
                SessionAuthCallback sessionAuthCallback = new SessionAuthCallback(this);
                authSessionManager.getOrCreateBrowserConnection().j(tokenRequest, sessionAuthCallback);
                return;
            }
            if (exception != null) {
                AuthSessionManager.logger.error("Authorization flow failed: " + exception.getMessage(), null);
                setResult(0, AuthException.fromTemplate(exception, null).toIntent());
                finish();
                AuthSessionManager.disposeBrowserConnection();
                AuthSessionManager.cachedAt = 0L;
                return;
            }
            AuthSessionManager.logger.error("No authorization state retained - reauthorization required", null);
            error = AuthRequestErrors.noStateRetained;
        } else {
            AuthSessionManager.logger.debug("Authorization flow canceled by user", null);
            error = GeneralErrors.userCanceledAuthFlow;
        }
        finishWithResult(AuthException.fromTemplate(error, null).toIntent());
    }
}
