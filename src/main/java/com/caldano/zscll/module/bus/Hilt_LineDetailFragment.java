/*
 * Gives LineDetailFragment's data-binding base class its Hilt component and a Hilt-wrapped
 * context. The component manager is made on the first generatedComponent call and reused
 * afterwards. The first onAttach, of either overload, wraps the host context and performs the
 * one-time component lookup marked by injected. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then return Hilt's wrapped forms of what the base fragment
 * provides. The Activity overload also rejects a reattach to a different activity.
 */
package com.caldano.zscll.module.bus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;





public abstract class Hilt_LineDetailFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
    implements GeneratedComponentManager<Object> {
  // Holder of this fragment's component, created lazily under componentLock.
  public volatile FragmentComponentManager componentManager;

  /**
   * Null until ensureContextWrapper first runs; once set it is never replaced, so every later
   * getContext call returns this same object.
   */
  public ContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Monitor used only by generatedComponent, so that threads racing on the first call create a
   * single FragmentComponentManager.
   */
  public final Object componentLock = new Object();

  // Set once the injection step in onAttach has run.
  public boolean injected = false;

  // Returns the fragment's component, creating its manager on first use.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null super context with the fix enabled means the fragment is not attached; returning null
    // here avoids building a wrapper around a missing context.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run for one attach; the flag makes the second one skip the cast
    // and the component lookup.
    if (!injected) {
      injected = true;
      // The injector declares no members; only the casts and the null check remain.
      LineDetailFragmentEntryPoint injector = (LineDetailFragmentEntryPoint) generatedComponent();
      LineDetailFragment fragment = (LineDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      LineDetailFragmentEntryPoint injector = (LineDetailFragmentEntryPoint) generatedComponent();
      LineDetailFragment fragment = (LineDetailFragment) this;
      injector.getClass();
    }
  }
}
