/*
 * Connects the SkillFragment subclass to Hilt. generatedComponent builds one
 * FragmentComponentManager lazily and returns its component. initContext stores a component-bound
 * wrapper of the host context that getContext and both onAttach overloads share. Each attach path
 * calls super first, then the wrapper setup, then a one-time injection. The Activity path also
 * demands that a stored wrapper resolve to the same activity. Layout inflaters are cloned into
 * their own wrapper, and ViewModels are created through Hilt's fragment factory.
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





public abstract class Hilt_SkillFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Lazily set under componentLock; volatile makes the unlocked first check see a complete
    * object.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Wrapper made once by initContext and compared with the activity on later attaches.
    */
   public ContextWrapper contextWrapper;
   /**
    * When true, getContext returns the wrapper even with no host context.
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
    * Does nothing once the wrapper exists, so the flag is read only at creation.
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
      // Null is returned only when the host context is null and the flag is false.
      if (super.getContext() != null || this.hasInjectedContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Superclass default factory becomes the fallback inside Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // Injection happens once per instance, even when both attach overloads run.
      if (!this.injected) {
         this.injected = true;
         SkillEntryPoint entryPoint = (SkillEntryPoint) this.generatedComponent();
         SkillFragment fragment = (SkillFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater afresh, so inflated views can reach this fragment's
      // component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // On first attach the wrapper is null and this passes; a wrapper from another activity makes
      // checkState throw IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         SkillEntryPoint entryPoint = (SkillEntryPoint) this.generatedComponent();
         SkillFragment fragment = (SkillFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }
}
