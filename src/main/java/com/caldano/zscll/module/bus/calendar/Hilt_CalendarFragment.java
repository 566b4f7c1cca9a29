/*
 * Supplies the CalendarFragment subclass with a Hilt component, a context wrapper bound to that
 * component, and a ViewModel factory routed through Hilt. The component manager is created lazily,
 * at most once. The context wrapper is built on the first attach or getContext call and then kept
 * for the instance's life. Both onAttach overloads build that wrapper and then run injection once,
 * guarded by the injected flag. The Activity overload also rejects reattachment to a different
 * activity, and every layout inflation goes through an inflater clone bound to a fresh wrapper.
 */
package com.caldano.zscll.module.bus.calendar;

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





public abstract class Hilt_CalendarFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Set on the first generatedComponent call; volatile, so a thread that reads it as non-null
    * also sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Built once and reused on later attaches, which is why onAttach(Activity) checks that it still
    * belongs to the incoming activity.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper even
    * after super.getContext() turns null.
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
    * Only the first call builds the wrapper and reads the flag; later calls do nothing.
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
      // Returns null only when there is no host context and the flag is false.
      if (super.getContext() != null || this.hasInjectedContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is layered over the superclass default factory, so plain
      // ViewModels still resolve through it.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // Both attach overloads can run for one attach; the flag keeps injection to one pass per
      // instance.
      if (!this.injected) {
         this.injected = true;
         CalendarEntryPoint entryPoint = (CalendarEntryPoint) this.generatedComponent();
         CalendarFragment fragment = (CalendarFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Each inflation wraps the inflater itself, so views inflated through the clone can reach
      // this fragment's component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // On the first attach the wrapper is null and the check passes; if a kept wrapper points at
      // another activity, checkState throws IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         CalendarEntryPoint entryPoint = (CalendarEntryPoint) this.generatedComponent();
         CalendarFragment fragment = (CalendarFragment) this;
         // the injector declares nothing to inject, only a null check remains
         entryPoint.getClass();
      }
   }
}
