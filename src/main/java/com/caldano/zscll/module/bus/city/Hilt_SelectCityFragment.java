/*
 * Gives the SelectCityFragment subclass a Hilt component, a component-bound context wrapper and a
 * Hilt-routed ViewModel factory. generatedComponent lazily creates one FragmentComponentManager
 * and hands back its component, which both attach paths cast to CitySelectEntryPoint. initContext
 * wraps the host context on first use and stores it, so getContext, onAttach and the activity
 * check all share the same wrapper. Injection runs at most once per instance, whichever onAttach
 * overload runs first. Inflaters are cloned into a new wrapper on each call so inflated views see
 * the component.
 */
package com.caldano.zscll.module.bus.city;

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





public abstract class Hilt_SelectCityFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Null until generatedComponent first runs; reads outside the lock rely on volatile visibility.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Created by initContext once and never replaced, even across later attaches.
    */
   public ContextWrapper contextWrapper;
   /**
    * When true, getContext still returns the wrapper after the host context is gone.
    */
   public boolean hasInjectedContext;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field and componentLock together make sure exactly
      // one FragmentComponentManager is ever created.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      // Each call delegates to the one manager, so callers share a single component.
      return this.componentManager.generatedComponent();
   }

   /**
    * Reading super.getContext() directly avoids recursing into this class's getContext override.
    */
   public final void initContext() {
      if (this.contextWrapper == null) {
         Context base = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
         this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // With no host context and the flag false the result is null, matching a detached fragment.
      if (super.getContext() != null || this.hasInjectedContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Keeps the superclass default factory as the fallback inside Hilt's factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // The flag is set before the component is fetched, so a second attach skips this block.
      if (!this.injected) {
         this.injected = true;
         CitySelectEntryPoint entryPoint = (CitySelectEntryPoint) this.generatedComponent();
         // The cast throws ClassCastException if the instance is not a SelectCityFragment.
         SelectCityFragment fragment = (SelectCityFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // A fresh wrapper per call, built around the inflater rather than the stored wrapper.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Fails with IllegalStateException when a kept wrapper belongs to another activity; a first
      // attach passes because the wrapper is still null.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         CitySelectEntryPoint entryPoint = (CitySelectEntryPoint) this.generatedComponent();
         SelectCityFragment fragment = (SelectCityFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }
}
