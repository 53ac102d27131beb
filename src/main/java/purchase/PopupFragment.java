package purchase;

import androidx.fragment.app.DialogFragment;

/** The product screen's popup; cancelable says whether back or an outside touch closes it. */
public final class PopupFragment extends DialogFragment {
    public static final int POPUP_CODE = 1;

    public PopupFragment(boolean cancelable) {
        setCancelable(cancelable);
    }
}
