// Temporary placeholder for vb.d_2 (kotlinx.coroutines MutexImpl stand-in written in another worktree): dropped at merge.
package vb;

public class d_2 {
    public d_2(boolean locked) {
    }
}
