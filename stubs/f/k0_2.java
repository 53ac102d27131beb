// Temporary placeholder for f.k0_2 (ProductDetailsResponseListener stand-in written in another worktree): dropped at merge.
package f;

public class k0_2 {
    public void N(billing.k_2 result, java.util.List list) {
    }
}
