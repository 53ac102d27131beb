// Stand-in for a saved local of PushHelper.requestPostNotificationPermission (shrunk name; the permission spec): only a field type of PushContinuation, nothing reads it.
package ed;

public final class p_2 {
}
