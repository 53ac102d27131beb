// Temporary placeholder for k6.a_2 (ads InterstitialAd stand-in written in another worktree): dropped at merge.
package k6;

public abstract class a_2 {
}
