/*
 * A Function0 that reads the held activity's extras at each call, not at construction.
 */
package purchase;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The activity's default view-model creation extras.
 */
public final class ExtrasProvider implements Function0<Object> {
    /**
     * Kept as a strong reference for as long as this provider lives.
     */
    private final ComponentActivity activity;

    public ExtrasProvider(ComponentActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
