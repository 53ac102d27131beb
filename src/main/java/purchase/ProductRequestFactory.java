package purchase;

/** The request builder handed to the product screen's view model (which builds its requests itself). */
public final class ProductRequestFactory {
}
