package com.caldano.zscll.module.bus.skill;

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
 * Base for SkillDetailFragment: creates its component once, wraps the context once, and injects
 * only on the first attach.
 */
public abstract class Hilt_SkillDetailFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   public FragmentContextWrapper contextWrapper;
   public boolean hasInjectedContext;

   @Override
   public final Object generatedComponent() {
      // Lazy double-checked init. Without volatile, a reader could see a partly built manager;
      // without the lock, two could be created.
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
    * Only the first call does any work. Later attaches reuse the same wrapper and the same
    * hasInjectedContext value.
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
      // Without a base context, this gives null unless hasInjectedContext was set when the wrapper
      // was first created.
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
      // The flag is shared with the Activity overload, so the same instance is never injected
      // twice.
      if (!this.injected) {
         this.injected = true;
         SkillDetailEntryPoint entryPoint = (SkillDetailEntryPoint) this.generatedComponent();
         SkillDetailFragment fragment = (SkillDetailFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Cloning binds inflated views to the fragment wrapper as their context.
      return result.cloneInContext(new FragmentContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.contextWrapper;
      // Only the first attach may have a null wrapper. After that, the activity must match the one
      // the wrapper resolves to.
      ToastUtil.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         SkillDetailEntryPoint entryPoint = (SkillDetailEntryPoint) this.generatedComponent();
         SkillDetailFragment fragment = (SkillDetailFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }
}
