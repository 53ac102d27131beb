/*
 * Runs an AppAuth authorization request taken from the intent extras or from saved state. On the
 * first resume it opens the browser chosen by AuthSessionManager's browser connection through
 * AuthorizationManagementActivity. When the response returns, it either exchanges the
 * authorization code for tokens or finishes with an error intent. authStarted is saved and
 * restored together with the request, which keeps the browser from opening twice. On API 21 and
 * above the result comes through authLauncher. Below that, pending intents reopen this activity
 * with an "extrafailed" extra, which onNewIntent stores and onResume handles.
 */
package kr.co.sysavan.pinkfongid;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;


import auth.session.AuthSessionManager;
import auth.session.SessionAuthCallback;

import callbacks.ActionCallback;


import java.util.Collections;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.Preconditions;
import net.openid.appauth.TokenRequest;


import org.json.JSONException;
import org.json.JSONObject;


public final class PIDManagementActivity extends AppCompatActivity {
    /**
     * Becomes true once the browser has been launched. It is restored from saved state so a
     * recreated activity does not launch it again.
     */
    public boolean authStarted;
    public final ActivityResultLauncher<Intent> authLauncher;
    public AuthorizationRequest authRequest;
    /**
     * Set once a response is being processed, which makes the back button do nothing.
     */
    public boolean handlingResponse;
    public final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    @Override
    public final void onResume() {
        super.onResume();
        // Only the pre-Lollipop path returns here with "extrafailed": true from the completion
        // intent, false from the cancel intent. This is acted on only after the launch has
        // started.
        if (this.authStarted && !this.isLollipopOrLater && getIntent().hasExtra("extrafailed")) {
            handleAuthorizationIntent(getIntent(), getIntent().getBooleanExtra("extrafailed", false));
        }
        if (!this.authStarted) {
            AuthSessionManager authSessionManager = AuthSessionManager.INSTANCE;
            AuthorizationService browserConnection = authSessionManager.getOrCreateBrowserConnection();
            // authRequest is set at this point because a finish() inside onCreate skips onResume.
            CustomTabsIntent.Builder tabBuilder = browserConnection.createCustomTabsIntentBuilder(this.authRequest.toUri());
            tabBuilder.setShowTitle(true);
            AuthorizationRequest request = this.authRequest;
            CustomTabsIntent customTabsIntent = tabBuilder.build();
            AuthorizationService authService = authSessionManager.getOrCreateBrowserConnection();
            Uri uri = request.toUri();
            Boolean useCustomTab = authService.getBrowserDescriptor().useCustomTab;
            Intent intent;
            // When the browser descriptor prefers a custom tab, the tab's intent is used,
            // otherwise a plain ACTION_VIEW intent. Either one is pinned to the descriptor's
            // package and given the request URI.
            if (useCustomTab) {
                intent = customTabsIntent.intent;
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
            }
            intent.setPackage(authService.getBrowserDescriptor().packageName);
            intent.setData(uri);
            AuthSessionManager.logger.debug("Using " + intent.getPackage() + " as browser for auth, custom tab = " + authService.getBrowserDescriptor().useCustomTab, null);
            AuthSessionManager.logger.debug("Initiating authorization request to " + request.configuration.authorizationEndpoint, null);
            if (this.isLollipopOrLater) {
                Intent startIntent = AuthorizationManagementActivity.createStartIntent(this, this.authRequest, intent, null, null);
                this.authLauncher.launch(startIntent);
            } else {
                // Older devices return the result through these pending intents into onResume.
                Intent completionIntent = new Intent(this, PIDManagementActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back this same instance through onNewIntent.
                // The different request codes 0 and 1 keep the two PendingIntents separate, since
                // extras alone do not tell PendingIntents apart.
                completionIntent.putExtra("extrafailed", true);
                completionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Intent cancelIntent = new Intent(this, PIDManagementActivity.class);
                cancelIntent.putExtra("extrafailed", false);
                cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(AuthorizationManagementActivity.createStartIntent(this, this.authRequest, intent,
                        PendingIntent.getActivity(this, 0, completionIntent, 0), PendingIntent.getActivity(this, 1, cancelIntent, 0)));
            }
            // This is set in both branches, only after the start intent has been sent.
            this.authStarted = true;
        }
    }

    public PIDManagementActivity() {
        // Registering in the constructor meets the rule that activity-result launchers be
        // registered before the activity is started.
        this.authLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionCallback(7, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On pre-Lollipop, only request code 100 is forwarded. Any result code other than
        // RESULT_CANCELED counts as success.
        if (!this.isLollipopOrLater && requestCode == 100) {
            handleAuthorizationIntent(data, resultCode != RESULT_CANCELED);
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch, state comes from the intent extras. These must carry an "authRequest"
        // JSON string and may carry "authStarted".
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        restoreState(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On pre-Lollipop, the new intent is stored so that the next onResume reads its
        // "extrafailed" extra through getIntent.
        if (!this.isLollipopOrLater) {
            setIntent(intent);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("authStarted", this.authStarted);
        // The request is saved as JSON so that restoreState can rebuild it after process death.
        outState.putString("authRequest", this.authRequest.jsonSerializeString());
    }

    public final void restoreState(Bundle bundle) {
        Object outcome;
        // A null bundle means there were neither saved state nor intent extras.
        if (bundle == null) {
            AuthSessionManager.logger.warning("No stored state - unable to handle response", null);
            finish();
            return;
        }
        try {
            String requestJson = bundle.getString("authRequest");
            Intrinsics.checkNotNull(requestJson);
            this.authRequest = AuthorizationRequest.jsonDeserialize(new JSONObject(requestJson));
            outcome = Unit.INSTANCE;
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        if (outcome instanceof Result.Failure) {
            finish();
        } else {
            this.authStarted = bundle.getBoolean("authStarted", false);
        }
    }

    public final void finishWithResult(Intent intent) {
        // Errors are always reported as RESULT_CANCELED with the error intent. cachedAt is reset
        // to 0 after finishing.
        setResult(RESULT_CANCELED, intent);
        finish();
        AuthSessionManager.cachedAt = 0L;
    }

    public final void handleAuthorizationIntent(Intent intent, boolean success) {
        AuthorizationException error;
        // Success needs both the flag and extras on the intent. Anything else is treated as the
        // user canceling.
        if (success && intent != null && intent.getExtras() != null) {
            this.handlingResponse = true;
            AuthorizationResponse response;
            if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                response = null;
            } else {
                try {
                    String responseJson = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                    // Malformed JSON under AppAuth's response key throws IllegalArgumentException,
                    // which is not caught here.
                    response = AuthorizationResponse.jsonDeserialize(new JSONObject(responseJson));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Intent contains malformed auth response", e);
                }
            }
            AuthorizationException exception = AuthorizationException.fromIntent(intent);
            // The session manager is told about any response or exception before one of the
            // branches below is chosen.
            if (response != null || exception != null) {
                AuthSessionManager.handleAuthResponse(response, exception);
            }
            // When a code is present, a token request is built from the original request's
            // configuration, client id, redirect URI, PKCE verifier and nonce. The activity stays
            // open and hands itself to SessionAuthCallback for the exchange result.
            if ((response != null ? response.authorizationCode : null) != null) {
                AuthSessionManager authSessionManager = AuthSessionManager.INSTANCE;
                AuthSessionManager.handleAuthResponse(response, exception);
                AuthSessionManager.logger.debug("Exchanging authorization code", null);
                Map emptyMap = Collections.emptyMap();
                Preconditions.checkNotNull(emptyMap, "additionalExchangeParameters cannot be null");
                String code = response.authorizationCode;
                if (code == null) {
                    throw new IllegalStateException("authorizationCode not available for exchange request");
                }
                AuthorizationRequest request = response.request;
                TokenRequest.Builder tokenBuilder = new TokenRequest.Builder(request.configuration, request.clientId);
                Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty");
                tokenBuilder.setGrantType("authorization_code");
                Uri redirectUri = request.redirectUri;
                if (redirectUri != null) {
                    // These Preconditions checks throw if the redirect URI has no scheme, the
                    // verifier is invalid or the code is empty.
                    Preconditions.checkNotNull(redirectUri.getScheme(), "redirectUri must have a scheme");
                }
                tokenBuilder.setRedirectUri(redirectUri);
                String codeVerifier = request.codeVerifier;
                if (codeVerifier != null) {
                    CodeVerifierUtil.checkCodeVerifier(codeVerifier);
                }
                tokenBuilder.setCodeVerifier(codeVerifier);
                Preconditions.checkNotEmpty(code, "authorization code must not be empty");
                tokenBuilder.setAuthorizationCode(code);
                tokenBuilder.setAdditionalParameters(emptyMap);
                tokenBuilder.setNonce(request.nonce);
                TokenRequest tokenRequest = tokenBuilder.build();
                SessionAuthCallback sessionAuthCallback = new SessionAuthCallback(this);
                authSessionManager.getOrCreateBrowserConnection().performTokenRequest(tokenRequest, sessionAuthCallback);
                return;
            }
            // An AppAuth exception is returned as RESULT_CANCELED. The browser connection is
            // disposed and cachedAt is reset.
            if (exception != null) {
                AuthSessionManager.logger.error("Authorization flow failed: " + exception.getMessage(), null);
                setResult(RESULT_CANCELED, AuthorizationException.fromTemplate(exception, null).toIntent());
                finish();
                AuthSessionManager.disposeBrowserConnection();
                AuthSessionManager.cachedAt = 0L;
                return;
            }
            // If there is neither a response nor an exception, nothing links this return to a
            // request, so it is reported as STATE_MISMATCH.
            AuthSessionManager.logger.error("No authorization state retained - reauthorization required", null);
            error = AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH;
        } else {
            AuthSessionManager.logger.debug("Authorization flow canceled by user", null);
            error = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW;
        }
        finishWithResult(AuthorizationException.fromTemplate(error, null).toIntent());
    }
}
