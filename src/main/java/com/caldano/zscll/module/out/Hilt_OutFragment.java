package com.caldano.zscll.module.out;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;

import a.ContextUtils;
import s5.DefaultViewModelFactories;
import t5.FragmentComponentManager;
import t5.FragmentContextWrapper;
import u5.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager for a fragment through one FragmentComponentManager that is
 * created lazily.
 */
public abstract class Hilt_OutFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {


    public volatile FragmentComponentManager componentManager;


    @Override
    public final Object b() {
        // Double-checked locking. The volatile read skips the lock once the manager is set, and
        // the recheck inside prevents two managers from being built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.b();
    }

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper fragmentContextWrapper;

    public boolean isParentHilt;

    /**
     * The wrapper and isParentHilt are both set only at the first call, using the context present
     * then.
     */
    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            isParentHilt = ContextUtils.e(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // isParentHilt becomes true only after the wrapper is built. So null comes back only when
        // the fragment is unattached and no wrapper exists yet.
        if (super.getContext() == null && !isParentHilt) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again is allowed only to the same activity object that
        // FragmentComponentManager.c returns for the current wrapper.
        HomeUtils.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.c(
                        fragmentContextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag ensures this runs once per instance, whichever overload is called first.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            OutFragmentInjector injector = (OutFragmentInjector) b();
            OutFragment fragment = (OutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            OutFragmentInjector injector = (OutFragmentInjector) b();
            OutFragment fragment = (OutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh FragmentContextWrapper around the inflater is made on every call; the cached
        // wrapper is not used.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(
                this, super.getDefaultViewModelProviderFactory());
    }

}
