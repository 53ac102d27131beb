// Stand-in for Play Billing's QueryPurchasesParams.Builder (shrunk name, id 3): a plain holder.
package p6;

public final class d_2 {
    public String b;

    public d_2(int id) {
    }
}
