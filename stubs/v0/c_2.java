// Stand-in for datastore PreferenceDataStoreSingletonDelegate (shrunk name): hands on to the real preferencesDataStore("sscore_launch", the store the project opens).
package v0;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public class c_2 implements ReadOnlyProperty<Context, DataStore<Preferences>> {
    private final ReadOnlyProperty<Context, DataStore<Preferences>> delegate;

    public c_2(Function1 produceMigrations, CoroutineScope scope) {
        delegate = PreferenceDataStoreDelegateKt.preferencesDataStore("sscore_launch", null, produceMigrations, scope);
    }

    @Override
    public DataStore<Preferences> getValue(Context thisRef, KProperty<?> property) {
        return delegate.getValue(thisRef, property);
    }
}
