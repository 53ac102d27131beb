/*
 * Builds a vertical list of buttons from the host activity's view model. Each time the observed
 * product items change, the list is emptied and refilled with one button per item. A tap passes
 * that item and the whole current list to selectProduct. A null list leaves the screen empty until
 * the next update.
 */
package purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.purchase.MembershipViewModel;
import catalog.ProductItem;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;

/** The product list: one button per product of the page; tapping one asks the view model for its prompt. */
public final class ProductFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        MembershipViewModel viewModel = ((ProductActivity) requireActivity()).getViewModel();
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // view recreated from the back stack gets its own fresh observer.
        viewModel.getProductItems().observe(getViewLifecycleOwner(), items -> {
            list.removeAllViews();
            if (items == null) {
                return;
            }
            for (Object element : items) {
                ProductItem item = (ProductItem) element;
                Button button = new Button(list.getContext());
                String title = item.getProduct().getTitle();
                button.setText(title != null ? title : item.getProduct().getProductId());
                button.setOnClickListener(v -> viewModel.selectProduct(item, items));
                list.addView(button);
            }
        });
        return list;
    }
}
