package purchase;

/** A lazily made holder of purchase state; nothing reads it yet. */
public final class PurchaseHolder {
}
