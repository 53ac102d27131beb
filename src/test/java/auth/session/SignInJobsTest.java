/*
 * Exercises the sign-in session on an app-process test runner. Each test first builds the session
 * through startSession: config, setup, restored or fresh auth state, then PidSetup. Network tests
 * also start a local sign-in server on the port of the configured base URL. Suspend calls go
 * through block, which runs them on a worker thread and hands back their result. Screens are
 * driven with Robolectric controllers and shadows. AuthSessionManager.INSTANCE is the state shared
 * by every test, and stopServer stops any server a test started once that test ends.
 */
package auth.session;

import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import androidx.activity.ComponentActivity;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import contentserver.LoopbackTls;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import kr.co.sysavan.pinkfongid.PIDLocalWebBrowser;
import kr.co.sysavan.pinkfongid.PIDManagementActivity;
import kr.co.sysavan.pinkfongid.PinkfongIDActivityResultLauncher$Login;
import kr.co.sysavan.pinkfongid.membership.data.Result;
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.user.UserRemoteImpl;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.SiblingApps;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import oauth.AuthStateHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBinder;

import pidsignin.PidSignInServer;

import webbrowser.WebViewActivity;

@RunWith(AppProcessRunner.class)
public class SignInJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null unless startServer ran in the current test, which is why stopServer checks it
     * before stopping.
     */
    private PidSignInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs a suspend call off the main thread, idling the main looper (where AppAuth answers) meanwhile. */
    private static Object block(Function2<Object, Continuation, Object> fn) throws Exception {
        // The FutureTask carries either the coroutine's value or its exception back to the caller,
        // and EmptyCoroutineContext makes runBlocking run the body on the worker thread itself.
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<>(
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, fn));
        new Thread(task).start();
        waitFor(task::isDone);
        // Returns the suspend function's value, which callers cast to the type they expect; a
        // failure inside it is rethrown here wrapped in an ExecutionException.
        return task.get();
    }

    /** What MembershipInitializer does for the session: config, setup, stored or fresh state, PidSetup. */
    private void startSession() throws Exception {
        // Later steps read this config: the server port in startServer and the token endpoint the
        // first test checks.
        AuthSessionManager.INSTANCE.setPidConfig(new PidConfig(app, "https://pid.membership.example"));
        AuthSessionManager.INSTANCE.setup();
        // State saved under the "state" key by an earlier save is deserialized and preferred; only
        // when none exists is a fresh holder built from the service configuration.
        String stored = AuthSessionManager.INSTANCE.getPrefs().getString("state", null);
        AuthSessionManager.INSTANCE.getAuthStateRef().set(stored != null ? AuthStateHolder.jsonDeserialize(stored)
                : new AuthStateHolder(AuthSessionManager.INSTANCE.getPidConfig().serviceConfiguration()));
        // PidSetup runs only after the auth state reference is filled, and it runs through block
        // so the test waits for it to finish.
        block((scope, c) -> new PidSetup().run(c));
    }

    private void startServer() throws Exception {
        // The port comes from the configured base URL, so requests the session sends reach this
        // server; startSession must run first because it sets the config.
        server = new PidSignInServer(Uri.parse(AuthSessionManager.INSTANCE.getPidConfig().getBaseUrl()).getPort());
    }

    private ActivityController<PIDManagementActivity> openSignIn() {
        // Passing false builds a plain sign-in request, unlike the true in the first test, which
        // adds go_signup=true. setup() takes the activity through create, start and resume, and by
        // then it has started the authorization screen that later tests read back.
        return Robolectric.buildActivity(PIDManagementActivity.class, AuthSessionManager.INSTANCE.createAuthIntent(false)).setup();
    }

    @Test
    public void sessionIsSetUpAndItsSavedStateIsReadBack() throws Exception {
        startSession();
        assertEquals("https://127.0.0.1:18471/oauth2/token",
                AuthSessionManager.INSTANCE.getPidConfig().serviceConfiguration().tokenEndpoint.toString());
        AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(
                AuthSessionManager.INSTANCE.createAuthIntent(true).getStringExtra("authRequest"));
        assertEquals("true", request.additionalParameters.get("go_signup"));
        assertEquals("app_androidUnknown", request.additionalParameters.get("utm_medium"));
        // The response is built from the request with its own state and a code, with no exception,
        // as a successful redirect would deliver it.
        AuthSessionManager.handleAuthResponse(new AuthorizationResponse.Builder(request)
                .setState(request.state).setAuthorizationCode("code1").build(), null);
        // The state is saved asynchronously, so the test polls until the key appears before
        // reading it back.
        waitFor(() -> AuthSessionManager.INSTANCE.getPrefs().getString("state", null) != null);
        AuthStateHolder restored = AuthStateHolder.jsonDeserialize(AuthSessionManager.INSTANCE.getPrefs().getString("state", null));
        assertEquals("code1", restored.lastAuthorizationResponse.authorizationCode);
        // The code is stored but never exchanged here, so no refresh token exists yet.
        assertFalse(AuthSessionManager.INSTANCE.hasRefreshToken());
    }

    @Test
    public void signInScreenOpensTheAuthorizationPageAndEndsOnCancel() throws Exception {
        startSession();
        ActivityController<PIDManagementActivity> controller = openSignIn();
        PIDManagementActivity activity = controller.get();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("net.openid.appauth.AuthorizationManagementActivity", started.getComponent().getClassName());
        // A cancel with no data must end the screen with RESULT_CANCELED and the user-canceled
        // AppAuth error in its result intent.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code,
                AuthorizationException.fromIntent(shadowOf(activity).getResultIntent()).code);
    }

    @Test
    public void signInScreenExchangesTheCodeWithTheServerAndReportsItsRefusal() throws Exception {
        startSession();
        startServer();
        ActivityController<PIDManagementActivity> controller = openSignIn();
        PIDManagementActivity activity = controller.get();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The redirect reuses the activity's own request so that its state value matches the one
        // being checked.
        AuthorizationRequest request = activity.authRequest;
        Intent redirect = new AuthorizationResponse.Builder(request).setState(request.state)
                .setAuthorizationCode("code1").build().toIntent();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, redirect);
        waitFor(activity::isFinishing);
        // Exactly one request reached the server: the code exchange, which it refuses with
        // invalid_grant.
        assertEquals(1, server.requests.get());
        AuthorizationException error = AuthorizationException.fromIntent(shadowOf(activity).getResultIntent());
        assertEquals("invalid_grant", error.error);
        // The refusal is also recorded in the shared auth state, not only in the activity's
        // result.
        assertEquals("invalid_grant", AuthSessionManager.INSTANCE.getAuthState().authorizationException.error);
        assertFalse(AuthSessionManager.INSTANCE.hasRefreshToken());
    }

    @Test
    public void tokenRefreshNeedsARefreshTokenAndLogoutClearsTheSession() throws Exception {
        startSession();
        startServer();
        // With no refresh token the call fails without any network request, as the request count
        // of 0 shows.
        AccessTokenResult none = (AccessTokenResult) block((scope, c) ->
                AuthSessionManager.INSTANCE.obtainAccessToken(false, null, c));
        assertFalse(none.isSuccess());
        assertEquals(0, server.requests.get());
        // A session restored from an earlier run: the server no longer accepts its refresh token.
        AuthStateHolder state = AuthSessionManager.INSTANCE.getAuthState();
        // Setting the token on the held state and saving it stands in for a session restored from
        // storage.
        state.refreshToken = "old-refresh";
        AuthSessionManager.INSTANCE.saveAuth(state);
        AccessTokenResult refused = (AccessTokenResult) block((scope, c) ->
                AuthSessionManager.INSTANCE.obtainAccessToken(true, null, c));
        // A refused refresh yields an empty access token and carries the server's OAuth error.
        assertEquals("", refused.getAccessToken());
        assertEquals("invalid_grant", refused.getException().getAuthError().error);
        assertEquals(1, server.requests.get());
        // Revoking clears the session and its shared store: the refresh token becomes "" and
        // USERID becomes 0.
        block((scope, c) -> AuthSessionManager.INSTANCE.revokeAccessToken(true, c));
        assertFalse(AuthSessionManager.INSTANCE.hasRefreshToken());
        assertEquals("", SessionProviderUtils.loadValues().getAsString("REFRESH_TOKEN"));
        assertEquals(Long.valueOf(0), SessionProviderUtils.loadValues().getAsLong("USERID"));
    }

    /** A token endpoint on the PID port that answers each request with json, as a working server does. */
    private static HttpsServer tokenServer(String json) throws Exception {
        // Only a unique temporary path is wanted, so the empty file createTempFile made is removed
        // before the key store is built at that path.
        File store = File.createTempFile("pid", ".p12");
        store.delete();
        SSLContext tls = LoopbackTls.context(LoopbackTls.makeKeyStore(store));
        // Binds the fixed loopback port of the configured token endpoint; startServer is not
        // called in this test, so nothing else holds the port.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 18471), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Every path gets the same JSON body with status 200, so whichever endpoint the session
        // calls, it reads this answer.
        https.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        https.start();
        // Lets HttpsURLConnection accept the loopback certificate; this is process-wide, so the
        // caller must restore the previous factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return https;
    }

    /** A refresh after a failed one (server unreachable) gives the new access token and keeps the rotated refresh token. */
    @Test
    public void refreshAfterAFailedOneGivesTheNewTokenAndKeepsTheRotatedRefreshToken() throws Exception {
        startSession();
        AuthStateHolder state = AuthSessionManager.INSTANCE.getAuthState();
        state.refreshToken = "old-refresh";
        AuthSessionManager.INSTANCE.saveAuth(state);
        // No server listens yet, so this refresh fails; the next call succeeding shows the refresh
        // token was kept for a retry.
        assertFalse(((AccessTokenResult) block((scope, c) -> AuthSessionManager.INSTANCE.obtainAccessToken(true, null, c))).isSuccess());
        // Saved before tokenServer replaces it, so the finally block can put it back.
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer tokens = tokenServer("{\"access_token\":\"at2\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"refresh_token\":\"new-refresh\"}");
        try {
            AccessTokenResult refreshed = (AccessTokenResult) block((scope, c) ->
                    AuthSessionManager.INSTANCE.obtainAccessToken(true, null, c));
            assertEquals("at2", refreshed.getAccessToken());
            // The refresh token from the response replaces "old-refresh" in the shared state.
            assertEquals("new-refresh", AuthSessionManager.INSTANCE.getAuthState().refreshToken);
        } finally {
            tokens.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
        }
    }

    @Test
    public void loginLauncherRegistersWithTheOwnersRegistry() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        ComponentActivity owner = controller.get();
        PinkfongIDActivityResultLauncher$Login login = new PinkfongIDActivityResultLauncher$Login(owner.getActivityResultRegistry());
        // Added as an observer before create(), so the lifecycle events that follow give the
        // launcher the chance to register with the owner's registry.
        owner.getLifecycle().addObserver(login);
        controller.create().start();
        assertNotNull(login.launcher);
        // Launching through the registered launcher must start the sign-in screen for a result on
        // the owner.
        login.launcher.launch(new Intent(owner, PIDManagementActivity.class));
        assertEquals(PIDManagementActivity.class.getName(),
                shadowOf(owner).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void sharedLoginProviderAnswersASiblingAndRefusesAnotherCaller() throws Exception {
        startSession();
        Uri uri = Uri.parse("content://kr.co.sysavan.superphonics.pidauthstateshareprovider/keyvalue_v1");
        String ours = "0a0b0c";
        // Our app and the "kr" package get the same signing value, while the other package gets a
        // different one; the provider is expected to tell callers apart by it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = SiblingApps.signedBy(ours);
        for (String pkg : new String[] {"kr.co.sysavan.sibling", "com.example.other"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.signingInfo = SiblingApps.signedBy(pkg.startsWith("kr") ? ours : "0d0e0f");
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // The uid-to-name mappings let the provider resolve which package is calling from the uid
        // set on ShadowBinder.
        shadowOf(app.getPackageManager()).setNameForUid(20001, "kr.co.sysavan.sibling");
        shadowOf(app.getPackageManager()).setNameForUid(20002, "com.example.other");

        ContentValues values = new ContentValues();
        values.put("REFRESH_TOKEN", "shared-refresh");
        // As the differently signed caller, both insert and query return null.
        ShadowBinder.setCallingUid(20002);
        assertNull(app.getContentResolver().insert(uri, values));
        assertNull(app.getContentResolver().query(uri, null, null, null, null));

        ShadowBinder.setCallingUid(20001);
        // As the sibling, insert returns the URI, and the query yields one key/value row with the
        // stored refresh token.
        assertEquals(uri, app.getContentResolver().insert(uri, values));
        Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("REFRESH_TOKEN", cursor.getString(0));
        assertEquals("shared-refresh", cursor.getString(1));
        // The shared refresh token is picked up asynchronously, so the test waits until the
        // session reports logged in.
        waitFor(() -> AuthSessionManager.INSTANCE.getCurrentState().isLoggedIn());
        // Restores the app's own uid so that later calls in this run are not made as the sibling.
        ShadowBinder.setCallingUid(Process.myUid());
    }

    @Test
    public void localWebPageActivityOpensTheGivenPage() {
        Intent intent = new Intent(app, PIDLocalWebBrowser.class).setData(Uri.parse("file:///android_asset/pid/terms.html"));
        // The launcher activity finishes at once and forwards the same page URI to its inner
        // implementation activity, which loads it in its web view.
        PIDLocalWebBrowser browser = Robolectric.buildActivity(PIDLocalWebBrowser.class, intent).setup().get();
        assertTrue(browser.isFinishing());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PIDLocalWebBrowser.PIDLocalWebBrowserImpl.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(PIDLocalWebBrowser.PIDLocalWebBrowserImpl.class, page).setup().get();
        assertEquals("file:///android_asset/pid/terms.html", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void userStateForMembershipFollowsTheLoginCheck() throws Exception {
        startSession();
        UserRemoteImpl user = new UserRemoteImpl(AuthSessionManager.INSTANCE);
        // A freshly set up session is not logged in, and refreshToken then returns a Success with
        // null data rather than a failure.
        assertFalse(user.isLoggedIn());
        Result refreshed = (Result) block((scope, c) -> user.refreshToken(c));
        assertNull(((Result.Success) refreshed).getData());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // login returns true at once, while the activity start with request code 257 happens
        // later, hence the wait that follows.
        assertTrue(user.login(new LoginRequest(activity, 257)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(257, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(user.getUserInfo().getState().isLoggedIn());
        // logout's Boolean result is unboxed from the value block returns.
        assertTrue((Boolean) block((scope, c) -> user.logout(c)));
    }
}
