/*
 * A mutable builder that collects a response code and a debug message. Each toBillingResult call
 * copies them into a new BillingResult.
 */
package billing;

public final class BillingResultBuilder {
    public int responseCode;
    public String debugMessage;

    public BillingResultBuilder() {
        // The response code stays at 0, and the message starts non-null, so a default builder
        // never yields a null message.
        debugMessage = "";
    }

    public BillingResultBuilder(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /**
     * Sets the same fields as the other two-argument constructor, with the parameters in reverse
     * order.
     */
    public BillingResultBuilder(String debugMessage, int responseCode) {
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    public final BillingResult toBillingResult() {
        final BillingResult billingResult = new BillingResult();
        billingResult.responseCode = this.responseCode;
        billingResult.debugMessage = this.debugMessage;
        return billingResult;
    }
}
