/*
 * Runs the product purchase screen around a MembershipViewModel that is created lazily from a
 * factory holding the app's ProductUseCase. onCreate has four jobs: it observes the view model's
 * error and loading state, adds the product fragment on a first launch only, and registers every
 * MembershipViewObserver stream. It also builds a ProductStateHandler wrapped by an
 * ActivityResultDelegate. The delegate keeps a pending product across recreation through the
 * "productForLoginAfterPurchase" saved-state key, and activity results are forwarded to it.
 * addHiddenFragment swaps the frame content for a hidden fragment with a back stack entry.
 */
package kr.co.sysavan.pinkfongid.membership.ui.interactive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import adapter.ConsumerAdapter;

import base.BaseActivity;
import base.MembershipViewModelFactory;
import base.ProductHost;

import app.di.DependencyProvider;

import domain.ProductUseCase;

import flow.ActivityResultDelegate;
import app.membership.flow.MembershipViewObserver;
import flow.ObserverWrapper;
import flow.ProductStateHandler;

import kr.co.sysavan.ssgamelib.R;

import observer.MessageObserver;

import provider.LazyFactories;

import purchase.ExtrasProvider;
import app.purchase.MembershipViewModel;
import purchase.PopupFragment;
import purchase.ProductFragment;
import purchase.ProductRequestFactory;
import purchase.StoreProvider;

public final class ProductActivity extends BaseActivity implements ProductHost {
    public static final int DEFAULT_VALUE = 0;
    public ActivityResultDelegate activityResultDelegate;
    public MembershipViewModelFactory viewModelFactory;
    /**
     * Stays null until onCreate looks up the progress view.
     */
    public ProgressBar progressBar = null;
    public final int layoutResId = R.layout.activity_product;
    /**
     * The view model is not built here; it is created on the first getValue call, which happens
     * through getViewModel.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MembershipViewModel.class), new StoreProvider(this, 1), new StoreProvider(this, 0), new ExtrasProvider(this, 0));
    /**
     * A new fragment per activity instance; after recreation it is not the one attached, because
     * onCreate skips the add and the fragment manager restores its own copy.
     */
    public final ProductFragment productFragment = new ProductFragment();
    /**
     * The same hidden fragment instance is reused for every addHiddenFragment call on this
     * activity instance.
     */
    public final Lazy hiddenFragment = LazyKt.lazy(LazyFactories.HIDDEN_FRAGMENT);

    @Override // base.ProductHost
    public final void addHiddenFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever sits in R.id.frame, such as the product fragment, before adding
        // the hidden one, so popping the back stack entry brings the previous content back.
        fragmentTransaction.replace(R.id.frame, (Fragment) this.hiddenFragment.getValue(), "hidden_fragment");
        // Adds the transaction to the back stack without a name. addToBackStack throws when the
        // transaction is not allowed on the back stack, instead of committing without an entry.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressBar = findViewById(R.id.progress);
        // Observers are bound to this activity as lifecycle owner, so updates stop arriving once
        // it is destroyed.
        getViewModel().errorState.observe(this, new MessageObserver(10, this));
        getViewModel().loading.observe(this, new ObserverWrapper(5, new ConsumerAdapter(10, this)));
        // On recreation the fragment manager restores the product fragment itself.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame, this.productFragment, "product_fragment");
            fragmentTransaction.commit();
        }
        // All observer streams are registered on every onCreate, including recreations, because
        // the new activity instance has no observers yet.
        MembershipViewObserver membershipViewObserver = new MembershipViewObserver(this, getViewModel());
        membershipViewObserver.observeProduct();
        membershipViewObserver.observePurchase();
        membershipViewObserver.observeState();
        membershipViewObserver.observeDialogAction();
        membershipViewObserver.observeErrorCode();
        membershipViewObserver.observeMessage();
        membershipViewObserver.observeRetry();
        ProductStateHandler productStateHandler = new ProductStateHandler(getViewModel());
        // The pending product is set before the handler is attached, and the delegate is stored in
        // the field last; onSaveInstanceState and onActivityResult depend on that field being set.
        ActivityResultDelegate activityResultDelegate = new ActivityResultDelegate(productStateHandler);
        // On a first launch the saved state is null, so no pending product is carried over.
        activityResultDelegate.setProductForLoginAfterPurchase(savedInstanceState != null ? savedInstanceState.getString("productForLoginAfterPurchase") : null);
        productStateHandler.attach(this);
        this.activityResultDelegate = activityResultDelegate;
        Bundle extras;
        Intent intent = getIntent();
        // The user group is only written when the extra is present; without it the view model's
        // current value is left unchanged.
        if (intent != null && (extras = intent.getExtras()) != null) {
            String userGroup = extras.getString("user_group");
            if (userGroup != null) {
                getViewModel().userGroup.setValue(userGroup);
            }
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityResultDelegate activityResultDelegate = this.activityResultDelegate;
        if (activityResultDelegate != null) {
            // May store null when nothing is pending; onCreate then reads back null, the same as
            // on a first launch.
            outState.putString("productForLoginAfterPurchase", activityResultDelegate.getProductForLoginAfterPurchase());
        } else {
            // Unreachable in normal flow: onCreate always assigns the delegate.
            Intrinsics.throwUninitializedPropertyAccessException("activityResultDelegate");
        }
    }

    @Override // base.BaseActivity
    public final int getLayoutId() {
        return this.layoutResId;
    }

    public final MembershipViewModel getViewModel() {
        return (MembershipViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Creates a new dialog on every call; cancelable is handed to the fragment's constructor.
     */
    public final void showPopup(boolean cancelable) {
        new PopupFragment(cancelable).show(getSupportFragmentManager(), "popup_fragment");
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Built once per activity instance and cached; a recreated activity builds a new factory,
        // while the view model itself can survive in the ViewModelStore.
        if (this.viewModelFactory == null) {
            Context applicationContext = getApplicationContext();
            ProductUseCase productUseCase = DependencyProvider.provideProductUseCase(applicationContext);
            this.viewModelFactory = new MembershipViewModelFactory(productUseCase, new ProductRequestFactory());
        }
        MembershipViewModelFactory membershipViewModelFactory = this.viewModelFactory;
        if (membershipViewModelFactory != null) {
            return membershipViewModelFactory;
        }
        // Only reachable if the field is null, which the assignment above rules out.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultDelegate activityResultDelegate = this.activityResultDelegate;
        if (activityResultDelegate != null) {
            // The delegate receives the activity along with the result so it can act on this
            // screen.
            activityResultDelegate.onActivityResult(this, requestCode, resultCode, data);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityResultDelegate");
        }
    }
}
