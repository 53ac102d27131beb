/*
 * Holds a billing response code and debug message, and prints the code through the a_2.H lookup.
 */
package billing;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.o_2;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        o_2 responseCodes = a_2.H;
        // Boxed so that containsKey and get receive an Integer key; a code missing from the map
        // prints as RESPONSE_CODE_UNSPECIFIED.
        Integer code = this.responseCode;
        return "Response Code: " + (!responseCodes.containsKey(code)
                ? a_2.RESPONSE_CODE_UNSPECIFIED
                : (a_2) responseCodes.get(code)).toString() + ", Debug Message: " + this.debugMessage;
    }
}
