package com.caldano.zscll.module.bus.station;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.ToastUtil;

import contexts.ContextUtils;

import factories.ViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

/**
 * Base for StationFragment: one component, built on demand, plus a single context wrapper and a
 * one-time injection.
 */
public abstract class Hilt_StationFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   public FragmentContextWrapper contextWrapper;
   public boolean hasInjectedContext;

   @Override
   public final Object generatedComponent() {
      // Double-checked creation. Volatile publication and the lock keep it to one manager, even
      // when called from several threads.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Sets the wrapper only once. A later attach keeps the original wrapper and flag.
    */
   public final void initContext() {
      if (this.contextWrapper == null) {
         Context base = super.getContext();
         this.contextWrapper = new FragmentContextWrapper(base, this);
         this.hasInjectedContext = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null while there is no base context, unless hasInjectedContext was set when the
      // wrapper was first built.
      if (super.getContext() != null || this.hasInjectedContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // The injected flag guards both attach overloads, so the cast and injection run once.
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
      // The clone gives inflated views the fragment wrapper as their context.
      return result.cloneInContext(new FragmentContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.contextWrapper;
      // A first attach passes because the wrapper is null; later attaches must use the same
      // activity the wrapper resolves to.
      ToastUtil.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
