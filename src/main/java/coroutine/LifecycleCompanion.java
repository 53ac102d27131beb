package coroutine;

/**
 * Type of BillingClientLifecycle's companion, the lock its instance is created under.
 */
public interface LifecycleCompanion {
}
