/*
 * Builds a table from each State ordinal to a small code from 1 to 7, so that code can switch on
 * an int instead of the enum. States not listed keep code 0.
 */
package app.membership.dialog;

import kr.co.sysavan.pinkfongid.membership.data.State;

public abstract class StateOrdinalMap {
    /**
     * Indexed by State.ordinal(); for example, CODE_BY_ORDINAL[State.ServerError.ordinal()] is 4.
     */
    public static final int[] CODE_BY_ORDINAL;

    static {
        int[] codes = new int[State.values().length];
        // Each assignment catches NoSuchFieldError, so a constant absent from State at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            codes[State.HttpBadRequest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            codes[State.HttpRequestUnauthorized.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            codes[State.HttpRequestTimeout.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            codes[State.ServerError.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            codes[State.NotConnectedToInternet.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            codes[State.RetryOver.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            codes[State.UnknownError.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is filled, so readers never see a partly built table.
        CODE_BY_ORDINAL = codes;
    }
}
