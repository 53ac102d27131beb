package purchase;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The activity's view-model store (odd kinds) or default view-model factory (even kinds).
 */
public final class StoreProvider implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public StoreProvider(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind % 2 == 1 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
