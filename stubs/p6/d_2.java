// Temporary placeholder for p6.d_2 (QueryPurchasesParams.Builder stand-in written in another worktree): dropped at merge.
package p6;

public class d_2 {
    public String b;
}
