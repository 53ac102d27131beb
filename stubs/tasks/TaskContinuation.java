// Stand-in for the GMS Tasks Continuation (readable name; host library, compile only).
package tasks;

public interface TaskContinuation {
    Object getResult(PendingTask task);
}
