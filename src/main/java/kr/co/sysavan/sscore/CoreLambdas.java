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
public final class CoreLambdas extends Lambda<Object> implements Function0<Object> {
    public static final CoreLambdas CONFIG_LOGGER = new CoreLambdas(0);
    public static final CoreLambdas ACTIVITY_TRACKER_LOGGER = new CoreLambdas(1);
    public static final CoreLambdas APP_PROPERTIES_LOGGER = new CoreLambdas(2);
    public static final CoreLambdas NETWORK_STATE_LOGGER = new CoreLambdas(3);
    public static final CoreLambdas APP_PROPERTIES_PREFS = new CoreLambdas(4);
    public static final CoreLambdas DENSITY = new CoreLambdas(5);
    public static final CoreLambdas CONNECTIVITY_MANAGER = new CoreLambdas(6);
    public static final CoreLambdas SCHEDULER_HOLDER_FIRST = new CoreLambdas(7);
    public static final CoreLambdas SCHEDULER_HOLDER_SECOND = new CoreLambdas(8);
    public static final CoreLambdas NETWORK_STATE_INIT = new CoreLambdas(9);
    public static final CoreLambdas APP_LAUNCH_INIT = new CoreLambdas(10);
    public final int kind;

    public CoreLambdas(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.KIND_0);
            case 1:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.KIND_1);
            case 2:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.KIND_2);
            case 3:
                return SsLogger.Companion.getLogger((Function1) LoggerAction.KIND_3);
            case 4:
                return AppContext.getApplication().getSharedPreferences("ssapp_properties", Context.MODE_PRIVATE);
            case 5:
                return AppContext.getApplication().getResources().getDisplayMetrics().density;
            case 6:
                return AppContext.getApplication().getSystemService(ConnectivityManager.class);
            case 7:
                return Executors.newSingleThreadExecutor(new NamedThreadFactory("sscore-first", true));
            case 8:
                return Executors.newSingleThreadExecutor(new NamedThreadFactory("sscore-second", true));
            case 9:
                // Keeps NetworkState current while the process is in the foreground.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(SSNetworkState$ProcessLifecycleObserver.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Launch statistics: counted while the process is in the foreground, saved on exit.
                SSConfig.listeners.add(LoggerAction.KIND_8);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(LifecycleOwner owner) {
                        BuildersKt.launch(AppContext.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartJobInScope(null));
                    }

                    @Override
                    public void onStop(LifecycleOwner owner) {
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
