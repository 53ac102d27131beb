package enums;

/** Names of the purchase dialog's result cases, as PurchaseResult prints them. */
public final class Cases {
    private Cases() {}

    public static String name(int resultCase) {
        switch (resultCase) {
            case 1: return "Cancel";
            case 2: return "Purchase";
            case 3: return "Login";
            default: return "null";
        }
    }
}
