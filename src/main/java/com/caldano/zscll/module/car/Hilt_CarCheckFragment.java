/*
 * Base for CarCheckFragment that links it to Hilt: it wraps the fragment's context and layout
 * inflater in a context tied to this fragment's component. It creates a FragmentComponentManager
 * lazily under a lock and resolves the component once the fragment attaches. initComponentManager
 * builds the wrapper for getContext and both onAttach overloads, and never resets it, so the
 * fragment may attach to one activity only. View model lookups go through a Hilt factory that
 * wraps the superclass default.
 */
package com.caldano.zscll.module.car;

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

public abstract class Hilt_CarCheckFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * across threads.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards only the creation of componentManager.
   */
  public final Object componentLock = new Object();
  /**
   * Built once and never cleared, so it keeps pointing at the first base context.
   */
  public ContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the wrapper after the fragment loses its base context.
   */
  public boolean hasHiltContext;
  /**
   * Makes the component lookup run at most once per instance, whichever onAttach overload runs
   * first.
   */
  public boolean injected = false;

  // The subclass passes its layout to the base fragment through this constructor.
  public Hilt_CarCheckFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Not attached and no Hilt context: return null instead of wrapping a null base.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initComponentManager();
    return componentContext;
  }

  public final void initComponentManager() {
    // Only the first call builds the wrapper, from the base context current at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null test inside the lock stops two threads from each creating a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated by this fragment see the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      // Resolves the component; it has no members to inject.
      CarCheckFragmentGeneratedInjector injector = (CarCheckFragmentGeneratedInjector) generatedComponent();
      // The cast throws ClassCastException unless this instance is a CarCheckFragment.
      CarCheckFragment fragment = (CarCheckFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the wrapper belongs to a different activity, since
    // componentContext is never replaced.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      // Resolves the component; it has no members to inject.
      CarCheckFragmentGeneratedInjector injector = (CarCheckFragmentGeneratedInjector) generatedComponent();
      CarCheckFragment fragment = (CarCheckFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate the Hilt factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
