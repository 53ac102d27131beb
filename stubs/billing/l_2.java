// Temporary placeholder for Play Billing's query/consume params (shrunk name, written elsewhere): dropped at merge.
package billing;

public class l_2 {
    public String a;
}
