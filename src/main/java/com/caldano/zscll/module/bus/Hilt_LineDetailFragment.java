package com.caldano.zscll.module.bus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;

import a.a_2;

import s5.d;

import t5.h_2;
import t5.l_2;

import u5.b;

/**
 * Base class for LineDetailFragment. It supplies a wrapped context and a lazily built component.
 * Both onAttach overloads cast this to LineDetailFragment, so any other subclass fails on attach.
 */
public abstract class Hilt_LineDetailFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
    implements b {
  // Holder of this fragment's component, created lazily under componentLock.
  public volatile h_2 componentManager;

  public l_2 contextWrapper;

  public boolean contextChecked;

  public final Object componentLock = new Object();

  // Set once the injection step in onAttach has run.
  public boolean injected = false;

  // Returns the fragment's component, creating its manager on first use.
  @Override
  public final Object b() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully constructed
    // manager, and the lock stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new h_2(this);
        }
      }
    }
    return componentManager.b();
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once and kept across later attaches. That is why
    // onAttach(Activity) checks that the activity is unchanged.
    if (contextWrapper == null) {
      contextWrapper =
          new l_2(super.getContext(), this);
      contextChecked = a_2.e(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, unless the flag was set, this returns null the way a plain fragment would,
    // instead of wrapping a missing base context.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return d.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run for one attach. The flag makes the injection step happen
    // only once.
    if (!injected) {
      injected = true;
      // The injector declares no members; only the casts and the null check remain.
      LineDetailFragmentEntryPoint injector = (LineDetailFragmentEntryPoint) b();
      LineDetailFragment fragment = (LineDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a wrapper around the inflater, not the bare activity
    // context.
    return inflater.cloneInContext(new l_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    l_2 contextWrapper = this.contextWrapper;
    // A first attach passes because the wrapper is still null. A later attach to a different
    // activity fails this check.
    HomeUtils.checkState(
        contextWrapper == null || h_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      LineDetailFragmentEntryPoint injector = (LineDetailFragmentEntryPoint) b();
      LineDetailFragment fragment = (LineDetailFragment) this;
      injector.getClass();
    }
  }
}
