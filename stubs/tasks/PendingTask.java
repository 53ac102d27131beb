// Stand-in for the GMS Tasks Task (readable name; host library, compile only).
package tasks;

public interface PendingTask {
    Object getResult();
}
