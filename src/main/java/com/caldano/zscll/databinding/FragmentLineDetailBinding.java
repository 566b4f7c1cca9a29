/*
 * Exposes the two recycler views of the fragment_line_detail layout together with a page and a
 * view-model variable whose setters a concrete subclass supplies. Callers obtain an instance
 * through inflate or bind, which both pass the layout id to ViewDataBinding, then set the
 * variables so the subclass can bind them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.module.bus.LineDetailFragment;
import com.caldano.zscll.module.bus.LineDetailViewModel;

public abstract class FragmentLineDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView realTimeRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both variables start null; the getters return the last values stored by the subclass
     * setters.
     */
    @Bindable
    protected LineDetailFragment mPage;

    @Bindable
    protected LineDetailViewModel mViewModel;

    public FragmentLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView realTimeRecyclerView, RecyclerView recyclerView) {
        // The view references are fixed at construction; only the two bindable variables change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.realTimeRecyclerView = realTimeRecyclerView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPage(@Nullable LineDetailFragment page);

    public abstract void setViewModel(
            @Nullable LineDetailViewModel viewModel);

    @Nullable
    public LineDetailFragment getPage() {
        return mPage;
    }

    @Nullable
    public LineDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false inflate the root detached from any container.
        return ViewDataBinding.<FragmentLineDetailBinding>inflateInternal(inflater, R.layout.fragment_line_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the parent with attachToRoot true adds the inflated root to that parent.
        return ViewDataBinding.<FragmentLineDetailBinding>inflateInternal(inflater, R.layout.fragment_line_detail, root, attachToRoot, component);
    }

    public static FragmentLineDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_line_detail; the cast gives callers this
        // type.
        return (FragmentLineDetailBinding)bind(component, view, R.layout.fragment_line_detail);
    }
}
