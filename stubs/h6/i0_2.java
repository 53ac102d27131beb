// Temporary placeholder for h6.i0_2 (ads ad-manager binder stand-in written in another worktree): dropped at merge.
package h6;

public interface i0_2 {
}
