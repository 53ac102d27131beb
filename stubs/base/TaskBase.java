// Stand-in for kotlin.jvm.internal.Lambda under a readable rename (raw, as its callback subclasses need).
package base;

public abstract class TaskBase extends kotlin.jvm.internal.Lambda {
    public TaskBase(int arity) {
        super(arity);
    }
}
