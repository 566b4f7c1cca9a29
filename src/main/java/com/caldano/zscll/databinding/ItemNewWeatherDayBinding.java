/*
 * Creates or attaches the typed binding for the item_new_weather_day layout and holds one nullable
 * NewWeatherDayUi as the item the row shows. The convenience factories fill in DataBindingUtil's
 * default component and delegate to overloads that take the component explicitly. Those overloads
 * hand the layout id to ViewDataBinding, which builds the concrete subclass. That subclass
 * implements setItem and turns each new item into view updates.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.module.weather.NewWeatherDayUi;

public abstract class ItemNewWeatherDayBinding extends ViewDataBinding {
    @NonNull
    public static ItemNewWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root supplies layout params, and attachToRoot
        // decides whether the row is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewWeatherDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is returned unattached and without parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public NewWeatherDayUi getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable NewWeatherDayUi item);

    public ItemNewWeatherDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemNewWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding registered for
        // item_new_weather_day.
        return (ItemNewWeatherDayBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_weather_day, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemNewWeatherDayBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_weather_day, null, false, bindingComponent);
    }

    public static ItemNewWeatherDayBinding bind(@NonNull View view) {
        // For an existing view that was inflated from item_new_weather_day.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewWeatherDayBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the view against this layout id and casts it to this
        // type.
        return (ItemNewWeatherDayBinding)bind(bindingComponent, view, com.caldano.zscll.R.layout.item_new_weather_day);
    }

    /**
     * Stored by the subclass's setItem and returned by getItem; it stays null until set.
     */
    @Bindable
    protected NewWeatherDayUi mItem;
}
