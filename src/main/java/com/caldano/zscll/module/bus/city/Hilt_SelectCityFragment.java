package com.caldano.zscll.module.bus.city;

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
 * Base for SelectCityFragment: one lazily built component, one context wrapper, and injection on
 * the first attach only.
 */
public abstract class Hilt_SelectCityFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   public FragmentContextWrapper contextWrapper;
   public boolean hasInjectedContext;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field and componentLock together make sure exactly
      // one ComponentManager is ever created.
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
    * The wrapper is created only while contextWrapper is null, so it keeps the first base context
    * it saw.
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
      // Returns null before attach unless hasInjectedContext is true; when it is true, the wrapper
      // comes back even when the base context is null.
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
      // Both onAttach overloads check this flag, so the entry-point cast runs once per instance.
      if (!this.injected) {
         this.injected = true;
         CitySelectEntryPoint entryPoint = (CitySelectEntryPoint) this.generatedComponent();
         SelectCityFragment fragment = (SelectCityFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The clone makes inflated views see the fragment wrapper, not the bare host context.
      return result.cloneInContext(new FragmentContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.contextWrapper;
      // Reattaching to a different activity fails this check. A null wrapper means this is the
      // first attach.
      ToastUtil.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
