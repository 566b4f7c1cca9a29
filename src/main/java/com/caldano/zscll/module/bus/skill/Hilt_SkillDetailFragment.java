/*
 * Attaches Hilt to the SkillDetailFragment subclass: it lazily builds one component manager, wraps
 * the host context in a component-aware wrapper once, and routes ViewModel creation through Hilt's
 * fragment factory. Each onAttach overload calls the superclass, sets up the wrapper, then injects
 * once under the injected flag. The Activity overload first rejects an instance whose stored
 * wrapper belongs to another activity. getContext exposes the stored wrapper rather than the raw
 * host context, and onGetLayoutInflater clones the inflater into a fresh wrapper.
 */
package com.caldano.zscll.module.bus.skill;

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





public abstract class Hilt_SkillDetailFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Double-checked under componentLock so concurrent first calls create only one manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Stays fixed after the first initContext, so an instance re-attached elsewhere keeps its old
    * wrapper.
    */
   public ContextWrapper contextWrapper;
   /**
    * Mirrors FragmentGetContextFix; lets getContext return the wrapper without a host context.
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
    * The wrapper and flag are read only when the wrapper is still null.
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
      // A null host context yields null unless the flag says to keep the wrapper.
      if (super.getContext() != null || this.hasInjectedContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the superclass default, which stays as its fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // Guards injection so the second overload in the same attach does nothing.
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
      // Builds a new wrapper around the inflater each time instead of reusing the stored one.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Passes on the first attach while the wrapper is null; a wrapper tied to a different
      // activity makes checkState throw IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
