// Stand-in for two shrunk lambda singletons: G = preferencesDataStore's default produceMigrations { emptyList() }; X = a logger configuration returning Unit (its tag is not in the code).
package v0;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static final Function1 G = context -> CollectionsKt.emptyList();
    public static final Function1 X = spec -> Unit.INSTANCE;
}
