/*
 * Provides the StationFragment subclass with a Hilt component, a context wrapper bound to it, and
 * ViewModel creation through Hilt. The manager behind generatedComponent is made once on demand.
 * initContext wraps the host context once and keeps it, so getContext and both onAttach overloads
 * use one wrapper. Each attach calls super, sets up the wrapper, and injects once under the
 * injected flag. The Activity overload also throws if the kept wrapper belongs to another
 * activity, and inflaters are cloned into a fresh wrapper per call.
 */
package com.caldano.zscll.module.bus.station;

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





public abstract class Hilt_StationFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Null until the first generatedComponent call; volatile for the unlocked check.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Built by the first initContext and reused for the instance's life.
    */
   public ContextWrapper contextWrapper;
   /**
    * FragmentGetContextFix flag; if true, getContext returns the wrapper without a host context.
    */
   public boolean hasInjectedContext;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Only the first call, with a null wrapper, builds it and reads the flag.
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
      // No host context and a false flag give null.
      if (super.getContext() != null || this.hasInjectedContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory delegates to the superclass default as fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // Flag set before fetching the component, so any later attach skips injection.
      if (!this.injected) {
         this.injected = true;
         StationEntryPoint entryPoint = (StationEntryPoint) this.generatedComponent();
         StationFragment fragment = (StationFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // New wrapper around the inflater each call, separate from the stored one.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A null wrapper on first attach passes; one tied to another activity makes checkState throw
      // IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         StationEntryPoint entryPoint = (StationEntryPoint) this.generatedComponent();
         StationFragment fragment = (StationFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }
}
