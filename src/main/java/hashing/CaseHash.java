package hashing;

/** Hash of a purchase dialog's result case, stable for equal cases. */
public final class CaseHash {
    private CaseHash() {}

    public static int hash(int resultCase) {
        return Integer.hashCode(resultCase);
    }
}
