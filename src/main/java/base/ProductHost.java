package base;

/**
 * A product screen, called by its fragments.
 */
public interface ProductHost {
    void addHiddenFragment();
}
