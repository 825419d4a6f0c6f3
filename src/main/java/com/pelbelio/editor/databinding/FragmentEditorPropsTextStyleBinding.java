/*
 * Gives a fragment typed references to the text-style layout's controls, plus a bindable
 * EditorViewModel. There are four style ImageViews (btnBold, btnItalic, btnUnderline,
 * btnLineThrough), four colour ImageViews, two font-size ImageButtons, two radio groups with three
 * RadioButtons each, three IndicatorSeekBars and a SwitchCompat. The inflate and bind overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.fragment_editor_props_text_style to ViewDataBinding.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FragmentEditorPropsTextStyleBinding extends ViewDataBinding {
  /**
   * ImageView keeps no checked state of its own, so any on/off state for the style and colour
   * controls lives outside these views.
   */
  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final ImageView btnColorBlack;

  @NonNull
  public final ImageView btnColorRed;

  @NonNull
  public final ImageView btnColorTransparent;

  @NonNull
  public final ImageView btnColorWhite;

  /**
   * The font-size steppers are ImageButtons, not ImageViews like the style and colour controls.
   */
  @NonNull
  public final ImageButton btnFontSizeMinus;

  @NonNull
  public final ImageButton btnFontSizePlus;

  @NonNull
  public final ImageView btnItalic;

  @NonNull
  public final ImageView btnLineThrough;

  @NonNull
  public final ImageView btnUnderline;

  @NonNull
  public final RadioButton rbTextAlignCenter;

  @NonNull
  public final RadioButton rbTextAlignLeft;

  @NonNull
  public final RadioButton rbTextAlignRight;

  @NonNull
  public final RadioButton rbTextValignBottom;

  @NonNull
  public final RadioButton rbTextValignCenter;

  @NonNull
  public final RadioButton rbTextValignTop;

  /**
   * The current choice is read from the group rather than each RadioButton;
   * RadioGroup.getCheckedRadioButtonId returns -1 when nothing is checked.
   */
  @NonNull
  public final RadioGroup rgTextAlign;

  @NonNull
  public final RadioGroup rgTextValign;

  /**
   * Nothing in this class sets the range or step of the IndicatorSeekBars.
   */
  @NonNull
  public final IndicatorSeekBar seekbarCharSpace;

  @NonNull
  public final IndicatorSeekBar seekbarLineSpace;

  /**
   * Its on/off state is read through isChecked.
   */
  @NonNull
  public final SwitchCompat switchAutoWrap;

  @NonNull
  public final IndicatorSeekBar textSizeSeekbar;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * The twenty-two views arrive in alphabetical order of field name and each is kept as given in a
   * final field, so a subclass must match them by parameter position.
   */
  protected FragmentEditorPropsTextStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBold, ImageView btnColorBlack, ImageView btnColorRed,
      ImageView btnColorTransparent, ImageView btnColorWhite, ImageButton btnFontSizeMinus,
      ImageButton btnFontSizePlus, ImageView btnItalic, ImageView btnLineThrough,
      ImageView btnUnderline, RadioButton rbTextAlignCenter, RadioButton rbTextAlignLeft,
      RadioButton rbTextAlignRight, RadioButton rbTextValignBottom, RadioButton rbTextValignCenter,
      RadioButton rbTextValignTop, RadioGroup rgTextAlign, RadioGroup rgTextValign,
      IndicatorSeekBar seekbarCharSpace, IndicatorSeekBar seekbarLineSpace,
      SwitchCompat switchAutoWrap, IndicatorSeekBar textSizeSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBold = btnBold;
    this.btnColorBlack = btnColorBlack;
    this.btnColorRed = btnColorRed;
    this.btnColorTransparent = btnColorTransparent;
    this.btnColorWhite = btnColorWhite;
    this.btnFontSizeMinus = btnFontSizeMinus;
    this.btnFontSizePlus = btnFontSizePlus;
    this.btnItalic = btnItalic;
    this.btnLineThrough = btnLineThrough;
    this.btnUnderline = btnUnderline;
    this.rbTextAlignCenter = rbTextAlignCenter;
    this.rbTextAlignLeft = rbTextAlignLeft;
    this.rbTextAlignRight = rbTextAlignRight;
    this.rbTextValignBottom = rbTextValignBottom;
    this.rbTextValignCenter = rbTextValignCenter;
    this.rbTextValignTop = rbTextValignTop;
    this.rgTextAlign = rgTextAlign;
    this.rgTextValign = rgTextValign;
    this.seekbarCharSpace = seekbarCharSpace;
    this.seekbarLineSpace = seekbarLineSpace;
    this.switchAutoWrap = switchAutoWrap;
    this.textSizeSeekbar = textSizeSeekbar;
  }

  /**
   * Abstract, so the subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; with attachToRoot true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTextStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_text_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view detached, with no parent layout
    // params.
    return ViewDataBinding.<FragmentEditorPropsTextStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_text_style, null, false, component);
  }

  public static FragmentEditorPropsTextStyleBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsTextStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding made for this layout id.
    return (FragmentEditorPropsTextStyleBinding)bind(component, view, R.layout.fragment_editor_props_text_style);
  }
}
