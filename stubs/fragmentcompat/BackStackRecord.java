// Stand-in for androidx.fragment.app.BackStackRecord (package-private in the real library): hands on to a real FragmentTransaction.
package fragmentcompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class BackStackRecord {
    private final FragmentTransaction transaction;
    public boolean g;
    public boolean h;
    public String i;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.beginTransaction();
        h = transaction.isAddToBackStackAllowed();
    }

    /** op 1 = add, 2 = replace. */
    public void e(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int d(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
