package purchase;

/** A lazily made holder of purchase state; nothing reads it. */
public final class PurchaseHolder {
}
