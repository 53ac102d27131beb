package kr.co.sysavan.pinkfongid.membership.ui.interactive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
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

/**
 * Hosts the product fragment and ties the view model's state to this screen. The view model is
 * resolved lazily through the factory returned below.
 */
public final class ProductActivity extends BaseActivity implements ProductHost {
    public static final int DEFAULT_VALUE = 0;
    public ActivityResultDelegate activityResultDelegate;
    public MembershipViewModelFactory viewModelFactory;
    public ProgressBar progressBar = null;
    public final int layoutResId = R.layout.activity_product;
    /**
     * Created on first getViewModel call, not at construction, so the factory override can run
     * first.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MembershipViewModel.class), new StoreProvider(this, 1), new StoreProvider(this, 0), new ExtrasProvider(this, 0));
    public final ProductFragment productFragment = new ProductFragment();
    public final Lazy hiddenFragment = LazyKt.lazy(LazyFactories.HIDDEN_FRAGMENT);

    @Override // base.ProductHost
    public final void addHiddenFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, (Fragment) this.hiddenFragment.getValue(), "hidden_fragment");
        // Adds the transaction to the back stack without a name. addToBackStack throws when the
        // transaction is not allowed on the back stack, instead of committing without an entry.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View findViewById = findViewById(R.id.progress);
        this.progressBar = (ProgressBar) findViewById;
        getViewModel().errorState.observe(this, new MessageObserver(10, this));
        MutableLiveData loading = getViewModel().loading;
        ConsumerAdapter consumerAdapter = new ConsumerAdapter(10, this);
        loading.observe(this, new ObserverWrapper(5, consumerAdapter));
        // On recreation the fragment manager restores the product fragment itself.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, this.productFragment, "product_fragment");
            fragmentTransaction.commit();
        }
        MembershipViewObserver membershipViewObserver = new MembershipViewObserver(this, getViewModel());
        membershipViewObserver.observeProduct();
        membershipViewObserver.observePurchase();
        membershipViewObserver.observeState();
        membershipViewObserver.observeDialogAction();
        membershipViewObserver.observeErrorCode();
        membershipViewObserver.observeMessage();
        membershipViewObserver.observeRetry();
        ProductStateHandler productStateHandler = new ProductStateHandler(getViewModel());
        ActivityResultDelegate activityResultDelegate = new ActivityResultDelegate(productStateHandler);
        // On a first launch the bundle is null, so no pending product is carried over.
        activityResultDelegate.setProductForLoginAfterPurchase(bundle != null ? bundle.getString("productForLoginAfterPurchase") : null);
        productStateHandler.attach(this);
        // Assigned only after attach. onSaveInstanceState and onActivityResult throw if they run
        // before this point.
        this.activityResultDelegate = activityResultDelegate;
        Bundle extras;
        Intent intent = getIntent();
        // The user_group extra is optional. A missing intent, extras or key leaves userGroup as it
        // was.
        if (intent != null && (extras = intent.getExtras()) != null) {
            String string = extras.getString("user_group");
            if (string != null) {
                getViewModel().userGroup.setValue(string);
            }
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the pending product so it survives recreation. onCreate reads it back under the
        // same key, so the two keys must match.
        ActivityResultDelegate activityResultDelegate = this.activityResultDelegate;
        if (activityResultDelegate != null) {
            bundle.putString("productForLoginAfterPurchase", activityResultDelegate.getProductForLoginAfterPurchase());
        } else {
            // Unreachable in normal flow. onCreate always assigns the delegate, and
            // throwUninitializedPropertyAccessException throws before throw null.
            Intrinsics.throwUninitializedPropertyAccessException("activityResultDelegate");
            throw null;
        }
    }

    @Override // base.BaseActivity
    public final int getLayoutId() {
        return this.layoutResId;
    }

    public final MembershipViewModel getViewModel() {
        return (MembershipViewModel) this.viewModel$delegate.getValue();
    }

    public final void showPopup(boolean z) {
        int popupCode = PopupFragment.POPUP_CODE;
        // Each call shows a new popup under the same "popup_fragment" tag.
        new PopupFragment(z).Q(getSupportFragmentManager(), "popup_fragment");
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Built once per activity instance and then cached. The application context is passed, so
        // the use case does not hold this activity.
        if (this.viewModelFactory == null) {
            Context applicationContext = getApplicationContext();
            ProductUseCase productUseCase = DependencyProvider.provideProductUseCase(applicationContext);
            this.viewModelFactory = new MembershipViewModelFactory(productUseCase, new ProductRequestFactory());
        }
        // The null branch cannot be reached after the assignment above.
        MembershipViewModelFactory membershipViewModelFactory = this.viewModelFactory;
        if (membershipViewModelFactory != null) {
            return membershipViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Every result is forwarded along with this activity. The delegate must already exist,
        // which holds once onCreate has finished.
        super.onActivityResult(i, i2, intent);
        ActivityResultDelegate activityResultDelegate = this.activityResultDelegate;
        if (activityResultDelegate != null) {
            activityResultDelegate.onActivityResult(this, i, i2, intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityResultDelegate");
            throw null;
        }
    }
}
