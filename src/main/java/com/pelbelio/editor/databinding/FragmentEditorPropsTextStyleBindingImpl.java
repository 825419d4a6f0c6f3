/*
 * Connects the inflated text-style layout to its binding. The constructor maps twenty-two ids plus
 * the root to array slots, casts each slot to its widget type for the superclass constructor,
 * keeps the root ScrollView and marks itself dirty so that a first rebind is requested. A single
 * dirty-flag long under this object's lock is the only binding state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The view model from setVariable or
 * setViewModel is stored but read by no view, so a binding pass changes nothing but the flags.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;

/**
 * Binds fragment_editor_props_text_style. The view model is only stored: no view reads it.
 */
public class FragmentEditorPropsTextStyleBindingImpl extends FragmentEditorPropsTextStyleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take indices 1 through 22 in the order listed, and index 0 is reserved for the root.
    // That is why mapBindings below is asked for 23 slots.
    sViewsWithIds.put(R.id.btn_font_size_minus, 1);
    sViewsWithIds.put(R.id.text_size_seekbar, 2);
    sViewsWithIds.put(R.id.btn_font_size_plus, 3);
    sViewsWithIds.put(R.id.btn_color_transparent, 4);
    sViewsWithIds.put(R.id.btn_color_white, 5);
    sViewsWithIds.put(R.id.btn_color_black, 6);
    sViewsWithIds.put(R.id.btn_color_red, 7);
    sViewsWithIds.put(R.id.btn_bold, 8);
    sViewsWithIds.put(R.id.btn_italic, 9);
    sViewsWithIds.put(R.id.btn_underline, 10);
    sViewsWithIds.put(R.id.btn_line_through, 11);
    sViewsWithIds.put(R.id.rg_text_align, 12);
    sViewsWithIds.put(R.id.rb_text_align_left, 13);
    sViewsWithIds.put(R.id.rb_text_align_center, 14);
    sViewsWithIds.put(R.id.rb_text_align_right, 15);
    sViewsWithIds.put(R.id.rg_text_valign, 16);
    sViewsWithIds.put(R.id.rb_text_valign_top, 17);
    sViewsWithIds.put(R.id.rb_text_valign_center, 18);
    sViewsWithIds.put(R.id.rb_text_valign_bottom, 19);
    sViewsWithIds.put(R.id.seekbar_char_space, 20);
    sViewsWithIds.put(R.id.seekbar_line_space, 21);
    sViewsWithIds.put(R.id.switch_auto_wrap, 22);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  private  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentEditorPropsTextStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 23 here must equal the highest index in sViewsWithIds plus one. A smaller count would
    // leave no slot for the last mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsTextStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not index order. For example, bindings[8]
    // (btn_bold) comes first and bindings[2] (text_size_seekbar) comes last. Adding a view means a
    // new index in the map, a larger count above and a new slot here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioGroup) bindings[12]
        , (android.widget.RadioGroup) bindings[16]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[20]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[21]
        , (androidx.appcompat.widget.SwitchCompat) bindings[22]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every view is assigned, so the rebind it requests sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 marks the binding as dirty. The value stays nonzero, and hasPendingBindings
      // stays true, until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pelbelio.editor.viewmodel.EditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    // True only for the viewModel id. The caller learns through false that any other variable was
    // ignored.
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelbelio.editor.viewmodel.EditorViewModel ViewModel) {
    // No view reads it, so storing it is all.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a pass does, because no expression reads the view model.
      mDirtyFlags = 0;
    }
  }
}
