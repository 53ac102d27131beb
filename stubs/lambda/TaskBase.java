// Stand-in for kotlin.jvm.internal.Lambda under a readable rename.
package lambda;

import kotlin.jvm.internal.Lambda;

public abstract class TaskBase extends Lambda<Object> {
    public TaskBase(int arity) {
        super(arity);
    }
}
