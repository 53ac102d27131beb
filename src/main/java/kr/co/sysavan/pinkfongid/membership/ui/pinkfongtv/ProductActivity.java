/*
 * Hosts the TV variant of the product screen, backed by a TvViewModel obtained lazily through a
 * ViewModelLazy. Its factory is a MembershipViewModelFactory built from the app's ProductUseCase
 * and a ProductDependencies, created once per activity instance and cached. addHiddenFragment
 * swaps the frame content for a fresh HiddenFragment and records a back stack entry, so going back
 * restores the earlier content.
 */
package kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import base.MembershipViewModelFactory;
import base.ProductHost;

import app.di.DependencyProvider;

import domain.ProductUseCase;

import kr.co.sysavan.ssgamelib.R;

import purchase.ExtrasProvider;
import purchase.StoreProvider;

import tv.HiddenFragment;
import tv.ProductDependencies;
import tv.TvViewModel;

public final class ProductActivity extends BaseActivity implements ProductHost {
    public MembershipViewModelFactory viewModelFactory;
    public final int layoutResId = R.layout.activity_product;
    /**
     * The TvViewModel is only created when getValue is first called, not when the activity is
     * constructed.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TvViewModel.class), new StoreProvider(this, 3), new StoreProvider(this, 2), new ExtrasProvider(this, 1));

    @Override // base.ProductHost
    public final void addHiddenFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Unlike the interactive screen, this creates a new HiddenFragment on every call, and
        // replace first removes whatever R.id.frame currently holds.
        fragmentTransaction.replace(R.id.frame, new HiddenFragment(), "hidden_fragment");
        // Adds the transaction to the back stack without a name. addToBackStack throws when the
        // transaction is not allowed on the back stack, instead of committing without an entry.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View progressView = findViewById(R.id.progress);
        ProgressBar progressBar = (ProgressBar) progressView;
        this.viewModelLazy.getValue();
        throw null;
    }

    @Override // base.BaseActivity
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The null check makes the factory a per-instance cache: the first call builds it from the
        // application context, and later calls return the same object.
        if (this.viewModelFactory == null) {
            Context applicationContext = getApplicationContext();
            ProductUseCase productUseCase = DependencyProvider.provideProductUseCase(applicationContext);
            this.viewModelFactory = new MembershipViewModelFactory(productUseCase, new ProductDependencies());
        }
        MembershipViewModelFactory membershipViewModelFactory = this.viewModelFactory;
        if (membershipViewModelFactory != null) {
            return membershipViewModelFactory;
        }
        // Only reachable if the field is still null, which the assignment above prevents.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intrinsics.throwUninitializedPropertyAccessException("activityResultDelegate");
        throw null;
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Intrinsics.throwUninitializedPropertyAccessException("activityResultDelegate");
        throw null;
    }
}
