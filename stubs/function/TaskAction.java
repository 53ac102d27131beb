// Stand-in for kotlin.jvm.functions.Function0 with invoke renamed to execute.
package function;

import kotlin.jvm.functions.Function0;

public interface TaskAction extends Function0<Object> {
    Object execute();

    @Override
    default Object invoke() {
        return execute();
    }
}
