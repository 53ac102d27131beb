/*
 * Each instance is a no-argument function whose fixed kind picks what invoke does: kinds 0 to 3
 * register and return an SsLogger handed to a LoggerAction setup, 4 to 6 read the app's
 * preferences file, screen density or ConnectivityManager through AppContext, 7 and 8 create
 * single-thread executors, and 9 and 10 add process-lifecycle observers and return Unit. invoke
 * keeps nothing, so each call makes a new logger or executor or adds another observer, and calling
 * each instance only once is up to its holder. Kinds 4 to 6 need AppContext to hold the
 * application already, and kinds 9 and 10 add observers to ProcessLifecycleOwner's lifecycle,
 * which accepts them only on the main thread.
 */
package kr.co.sysavan.sscore;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.Executors;

import app.concurrent.NamedThreadFactory;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * One class serves the core's lazy values and one-time set-ups, chosen by kind.
 */
public final class CoreInitializers extends Lambda<Object> implements Function0<Object> {
    /**
     * There are eleven shared instances, one per kind, and any kind outside 0 to 9 falls to the
     * app-launch branch.
     */
    public static final CoreInitializers CONFIG_LOGGER = new CoreInitializers(0);
    public static final CoreInitializers ACTIVITY_TRACKER_LOGGER = new CoreInitializers(1);
    public static final CoreInitializers APP_PROPERTIES_LOGGER = new CoreInitializers(2);
    public static final CoreInitializers NETWORK_STATE_LOGGER = new CoreInitializers(3);
    public static final CoreInitializers APP_PROPERTIES_PREFS = new CoreInitializers(4);
    public static final CoreInitializers DENSITY = new CoreInitializers(5);
    public static final CoreInitializers CONNECTIVITY_MANAGER = new CoreInitializers(6);
    public static final CoreInitializers SCHEDULER_HOLDER_FIRST = new CoreInitializers(7);
    public static final CoreInitializers SCHEDULER_HOLDER_SECOND = new CoreInitializers(8);
    public static final CoreInitializers NETWORK_STATE_INIT = new CoreInitializers(9);
    public static final CoreInitializers APP_LAUNCH_INIT = new CoreInitializers(10);
    public final int kind;

    public CoreInitializers(int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.CONFIG_LOGGER_SETUP);
            case 1:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.ACTIVITY_TRACKER_LOGGER_SETUP);
            case 2:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.APP_PROPERTIES_LOGGER_SETUP);
            case 3:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.NETWORK_STATE_LOGGER_SETUP);
            case 4:
                return AppContext.getApplication().getSharedPreferences("ssapp_properties", Context.MODE_PRIVATE);
            case 5:
                // The density comes back as a boxed Float, such as 2.0 on a 320 dpi screen.
                return AppContext.getApplication().getResources().getDisplayMetrics().density;
            case 6:
                return AppContext.getApplication().getSystemService(ConnectivityManager.class);
            case 7:
                // Each call creates another executor, and tasks given to one instance run one at a
                // time in the order they were submitted.
                return Executors.newSingleThreadExecutor(new NamedThreadFactory("sscore-first", true));
            case 8:
                return Executors.newSingleThreadExecutor(new NamedThreadFactory("sscore-second", true));
            case 9:
                // Keeps NetworkState current while the process is in the foreground.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(SSNetworkState$ProcessLifecycleObserver.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Launch statistics: counted while the process is in the foreground, saved on exit.
                SSConfig.listeners.add(LoggerAction.ON_APP_EXIT);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(LifecycleOwner owner) {
                        // Each move to the foreground launches a new StartJobInScope coroutine in
                        // AppContext.scope.
                        BuildersKt.launch(AppContext.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartJobInScope(null));
                    }

                    @Override
                    public void onStop(LifecycleOwner owner) {
                        // The job is null until one has been stored, and cancelling it on stop
                        // ends the foreground count for that session.
                        Job job = AppLaunchTracker.foregroundJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                });
                return Unit.INSTANCE;
        }
    }
}
