/*
 * Abstract binding that holds typed references to fourteen views of the reminder setting dialog,
 * and inflates or binds that layout. The Impl finds the views by id and hands them to the
 * constructor, which stores each once in a final field. The class declares no variables, so the
 * page reads and sets these views directly.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

/**
 * Binding for R.layout.dialog_line_reminder_setting: the line and stop labels, the hour and minute
 * pickers, the seven weekday buttons, and the cancel and save buttons. It declares no variables.
 */
public abstract class DialogLineReminderSettingBinding extends ViewDataBinding {
  /**
   * Declared in id order, which is also the order of the constructor's parameters and of slots 1
   * to 14 in the Impl.
   */
  @NonNull
  public final TextView anniuTixingBaocunTv;

  @NonNull
  public final TextView anniuTixingZhouerTv;

  @NonNull
  public final TextView anniuTixingZhouliuTv;

  @NonNull
  public final TextView anniuTixingZhouriTv;

  @NonNull
  public final TextView anniuTixingZhousanTv;

  @NonNull
  public final TextView anniuTixingZhousiTv;

  @NonNull
  public final TextView anniuTixingZhouwuTv;

  @NonNull
  public final TextView anniuTixingZhouyiTv;

  /**
   * The only LinearLayout among the fields; the Impl casts slot 9 to it.
   */
  @NonNull
  public final LinearLayout hangTixingZhouxuanzeLl;

  @NonNull
  public final TextView tixingDeleteTv;

  @NonNull
  public final TextView wenziTixingXianluTv;

  @NonNull
  public final TextView wenziTixingZhandianTv;

  /**
   * Neither this class nor the Impl sets a range or value on the two pickers, so the page must
   * configure them before use.
   */
  @NonNull
  public final NumberPicker xuanzheTixingFenNp;

  @NonNull
  public final NumberPicker xuanzheTixingShiNp;

  /**
   * Arguments are positional: swapping two views of the same type would still compile but bind
   * them to the wrong fields.
   */
  public DialogLineReminderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anniuTixingBaocunTv,
      TextView anniuTixingZhouerTv,
      TextView anniuTixingZhouliuTv,
      TextView anniuTixingZhouriTv,
      TextView anniuTixingZhousanTv,
      TextView anniuTixingZhousiTv,
      TextView anniuTixingZhouwuTv,
      TextView anniuTixingZhouyiTv,
      LinearLayout hangTixingZhouxuanzeLl,
      TextView tixingDeleteTv,
      TextView wenziTixingXianluTv,
      TextView wenziTixingZhandianTv,
      NumberPicker xuanzheTixingFenNp,
      NumberPicker xuanzheTixingShiNp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anniuTixingBaocunTv = anniuTixingBaocunTv;
    this.anniuTixingZhouerTv = anniuTixingZhouerTv;
    this.anniuTixingZhouliuTv = anniuTixingZhouliuTv;
    this.anniuTixingZhouriTv = anniuTixingZhouriTv;
    this.anniuTixingZhousanTv = anniuTixingZhousanTv;
    this.anniuTixingZhousiTv = anniuTixingZhousiTv;
    this.anniuTixingZhouwuTv = anniuTixingZhouwuTv;
    this.anniuTixingZhouyiTv = anniuTixingZhouyiTv;
    this.hangTixingZhouxuanzeLl = hangTixingZhouxuanzeLl;
    this.tixingDeleteTv = tixingDeleteTv;
    this.wenziTixingXianluTv = wenziTixingXianluTv;
    this.wenziTixingZhandianTv = wenziTixingZhandianTv;
    this.xuanzheTixingFenNp = xuanzheTixingFenNp;
    this.xuanzheTixingShiNp = xuanzheTixingShiNp;
  }

  @NonNull
  public static DialogLineReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses DataBindingUtil's default component; this class has no overloads that take one.
    return ViewDataBinding.<DialogLineReminderSettingBinding>inflateInternal(inflater, R.layout.dialog_line_reminder_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLineReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  public static DialogLineReminderSettingBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a dialog_line_reminder_setting layout.
    return (DialogLineReminderSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_line_reminder_setting);
  }
}
