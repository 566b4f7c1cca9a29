/*
 * Deferred action that, when invoked, hands the stored context and two callbacks to
 * PermissionChecker.check and returns Unit; all of its inputs are fixed at construction.
 */
package com.caldano.zscll.module.home;

import android.content.Context;

import java.util.List;

import app.di.SwitchFunction0;
import permission.PermissionChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeInitAction implements Function0 {

    public final Context context;
    public final HomeFragmentAction onSuccess;
    public final HomeFragment fragment;
    public final boolean showDialog;

    public HomeInitAction(Context context, HomeFragmentAction onSuccess, HomeFragment homeFragment, boolean showDialog) {
        this.context = context;
        this.onSuccess = onSuccess;
        this.fragment = homeFragment;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        List permissions = PermissionChecker.permissions;
        // Passes two callbacks: the stored action wrapped in SwitchFunction0 with selector 9, and
        // a new HomeFragmentAction holding the fragment, showDialog and selector 1.
        PermissionChecker.check(this.context, new SwitchFunction0(this.onSuccess, 9), new HomeFragmentAction(this.fragment, this.showDialog, 1));
        return Unit.INSTANCE;
    }
}
