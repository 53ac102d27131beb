package mapping;

/** Maps a purchase prompt's answer (PurchaseResult case) to the action code of MembershipActionHandler. */
public final class ResultCodeMapper {
    private ResultCodeMapper() {
    }

    /** 1 (cancel) -> 0, 2 (purchase) -> 1, 3 (login) -> 2. */
    public static int toCode(int resultCase) {
        switch (resultCase) {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }
}
