/*
 * Holds the view references and bindable variables for the fragment_home_content layout, leaving
 * the setters of those variables to a concrete subclass that applies them to the views. The static
 * inflate and bind methods are the entry points: each short form fills in the default binding
 * component and delegates to a longer form that asks ViewDataBinding to build the binding for this
 * layout id. Once built, the public final view fields stay fixed for the binding's lifetime, while
 * the four protected variables change only through the abstract setters.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.HomeFragment;
import com.caldano.zscll.module.home.HomeViewModel;

public abstract class FragmentHomeContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView anniuFujinzhandianBiaotiTv;

    @NonNull
    public final TextView anniuFujinzhandianZhankaiTv;

    @NonNull
    public final TextView anniuQuanbuguanzhuTv;

    @NonNull
    public final LinearLayout anniuSousuoRukouLl;

    @NonNull
    public final TextView anniuWodeguanzhuZhankaiTv;

    @NonNull
    public final TextView commonLocation;

    @NonNull
    public final View fengexianWodeguanzhuView;

    @NonNull
    public final NestedScrollView gundongHomeSv;

    @NonNull
    public final LinearLayout hangDingweiSousuoLl;

    @NonNull
    public final LinearLayout hangWodeguanzhuBiaotiLl;

    @NonNull
    public final LinearLayout hangWodeguanzhuZhanmingLl;

    @NonNull
    public final ProgressBar jiazaiFujinzhandianPb;

    @NonNull
    public final CardView kapianFujinzhandianDituCv;

    @NonNull
    public final CardView kapianWodeguanzhuCv;

    @NonNull
    public final RecyclerView liebiaoFujinzhandianKapianRv;

    @NonNull
    public final RecyclerView liebiaoWodeguanzhuRv;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final FrameLayout nativeAdView;

    @NonNull
    public final LinearLayout neirongHomeLl;

    @NonNull
    public final LinearLayout quyuDingweiLl;

    @NonNull
    public final LinearLayout quyuWodeguanzhuNeirongLl;

    @NonNull
    public final ImageView tubiaoSousuoIv;

    @NonNull
    public final ImageView tubiaoWodeguanzhuBusstopIv;

    @NonNull
    public final TextView wenziFujinzhandianKongTv;

    @NonNull
    public final TextView wenziSousuoTipsTv;

    @NonNull
    public final TextView wenziWodeguanzhuBiaotiTv;

    @NonNull
    public final TextView wenziWodeguanzhuKongTv;

    @NonNull
    public final TextView wenziWodeguanzhuZhanmingTv;

    @NonNull
    public final ConstraintLayout zhutiHomeCl;

    /**
     * The four bindable fields are protected so a subclass setter can store a value before
     * rebinding; they stay null until set, and the getters below return them as stored.
     */
    @Bindable
    protected OnItemClickListener mFujinItemClick;

    @Bindable
    protected OnItemClickListener mGuanzhuItemClick;

    @Bindable
    protected HomeFragment mPage;

    @Bindable
    protected HomeViewModel mVm;

    public FragmentHomeContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView anniuFujinzhandianBiaotiTv,
            TextView anniuFujinzhandianZhankaiTv, TextView anniuQuanbuguanzhuTv,
            LinearLayout anniuSousuoRukouLl, TextView anniuWodeguanzhuZhankaiTv,
            TextView commonLocation, View fengexianWodeguanzhuView, NestedScrollView gundongHomeSv,
            LinearLayout hangDingweiSousuoLl, LinearLayout hangWodeguanzhuBiaotiLl,
            LinearLayout hangWodeguanzhuZhanmingLl, ProgressBar jiazaiFujinzhandianPb,
            CardView kapianFujinzhandianDituCv, CardView kapianWodeguanzhuCv,
            RecyclerView liebiaoFujinzhandianKapianRv, RecyclerView liebiaoWodeguanzhuRv,
            MapView mapView, FrameLayout nativeAdView, LinearLayout neirongHomeLl,
            LinearLayout quyuDingweiLl, LinearLayout quyuWodeguanzhuNeirongLl,
            ImageView tubiaoSousuoIv, ImageView tubiaoWodeguanzhuBusstopIv,
            TextView wenziFujinzhandianKongTv, TextView wenziSousuoTipsTv,
            TextView wenziWodeguanzhuBiaotiTv, TextView wenziWodeguanzhuKongTv,
            TextView wenziWodeguanzhuZhanmingTv, ConstraintLayout zhutiHomeCl) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
        // subclass; the views arrive already typed and are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.anniuFujinzhandianBiaotiTv = anniuFujinzhandianBiaotiTv;
        this.anniuFujinzhandianZhankaiTv = anniuFujinzhandianZhankaiTv;
        this.anniuQuanbuguanzhuTv = anniuQuanbuguanzhuTv;
        this.anniuSousuoRukouLl = anniuSousuoRukouLl;
        this.anniuWodeguanzhuZhankaiTv = anniuWodeguanzhuZhankaiTv;
        this.commonLocation = commonLocation;
        this.fengexianWodeguanzhuView = fengexianWodeguanzhuView;
        this.gundongHomeSv = gundongHomeSv;
        this.hangDingweiSousuoLl = hangDingweiSousuoLl;
        this.hangWodeguanzhuBiaotiLl = hangWodeguanzhuBiaotiLl;
        this.hangWodeguanzhuZhanmingLl = hangWodeguanzhuZhanmingLl;
        this.jiazaiFujinzhandianPb = jiazaiFujinzhandianPb;
        this.kapianFujinzhandianDituCv = kapianFujinzhandianDituCv;
        this.kapianWodeguanzhuCv = kapianWodeguanzhuCv;
        this.liebiaoFujinzhandianKapianRv = liebiaoFujinzhandianKapianRv;
        this.liebiaoWodeguanzhuRv = liebiaoWodeguanzhuRv;
        this.mapView = mapView;
        this.nativeAdView = nativeAdView;
        this.neirongHomeLl = neirongHomeLl;
        this.quyuDingweiLl = quyuDingweiLl;
        this.quyuWodeguanzhuNeirongLl = quyuWodeguanzhuNeirongLl;
        this.tubiaoSousuoIv = tubiaoSousuoIv;
        this.tubiaoWodeguanzhuBusstopIv = tubiaoWodeguanzhuBusstopIv;
        this.wenziFujinzhandianKongTv = wenziFujinzhandianKongTv;
        this.wenziSousuoTipsTv = wenziSousuoTipsTv;
        this.wenziWodeguanzhuBiaotiTv = wenziWodeguanzhuBiaotiTv;
        this.wenziWodeguanzhuKongTv = wenziWodeguanzhuKongTv;
        this.wenziWodeguanzhuZhanmingTv = wenziWodeguanzhuZhanmingTv;
        this.zhutiHomeCl = zhutiHomeCl;
    }

    /**
     * Implemented by the concrete subclass; getFujinItemClick returns whatever value that
     * implementation stored in mFujinItemClick.
     */
    public abstract void setFujinItemClick(
            @Nullable OnItemClickListener fujinItemClick);

    public abstract void setGuanzhuItemClick(
            @Nullable OnItemClickListener guanzhuItemClick);

    /**
     * The page is stored like the listeners; getPage returns the last value set, or null.
     */
    public abstract void setPage(@Nullable HomeFragment page);

    public abstract void setVm(@Nullable HomeViewModel vm);

    @Nullable
    public OnItemClickListener getFujinItemClick() {
        return mFujinItemClick;
    }

    @Nullable
    public OnItemClickListener getGuanzhuItemClick() {
        return mGuanzhuItemClick;
    }

    @Nullable
    public HomeFragment getPage() {
        return mPage;
    }

    @Nullable
    public HomeViewModel getVm() {
        return mVm;
    }

    /**
     * Takes the default component registered with DataBindingUtil, which is null unless the app
     * has set one.
     */
    @NonNull
    public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the root is inflated detached, so its layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<FragmentHomeContentBinding>inflateInternal(inflater, R.layout.fragment_home_content, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class ViewDataBinding builds; with attachToRoot true
        // the root is added to the given parent.
        return ViewDataBinding.<FragmentHomeContentBinding>inflateInternal(inflater, R.layout.fragment_home_content, root, attachToRoot, component);
    }

    /**
     * For a view that is already inflated; no new view hierarchy is created.
     */
    public static FragmentHomeContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which layout the view is expected to come from
        // before the result is cast to this type.
        return (FragmentHomeContentBinding)bind(component, view, R.layout.fragment_home_content);
    }
}
