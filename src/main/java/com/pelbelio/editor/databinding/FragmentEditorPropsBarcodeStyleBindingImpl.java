/*
 * Connects the barcode style panel's fifteen views to its binding. The constructor looks them up
 * into a fifteen-slot array, hands the fourteen in slots 1 to 14 to the parent, keeps the root
 * scroll view from slot 0, and marks the binding dirty. A rebind only clears the dirty flags and
 * touches no view, and onFieldChange never reports a change.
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
 * Binds fragment_editor_props_barcode_style. The view model is only stored: no view reads it.
 */
public class FragmentEditorPropsBarcodeStyleBindingImpl extends FragmentEditorPropsBarcodeStyleBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seekbar_text_size, 1);
    sViewsWithIds.put(R.id.btn_bold, 2);
    sViewsWithIds.put(R.id.btn_italic, 3);
    sViewsWithIds.put(R.id.btn_color_black, 4);
    sViewsWithIds.put(R.id.btn_color_red, 5);
    sViewsWithIds.put(R.id.rg_text_align, 6);
    sViewsWithIds.put(R.id.rb_text_align_left, 7);
    sViewsWithIds.put(R.id.rb_text_align_center, 8);
    sViewsWithIds.put(R.id.rb_text_align_right, 9);
    sViewsWithIds.put(R.id.rg_text_position, 10);
    sViewsWithIds.put(R.id.rb_text_position_top, 11);
    sViewsWithIds.put(R.id.rb_text_position_none, 12);
    sViewsWithIds.put(R.id.rb_text_position_bottom, 13);
    sViewsWithIds.put(R.id.seekbar_padding, 14);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
   * before any bind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentEditorPropsBarcodeStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 must be the highest slot in sViewsWithIds plus one (14 + 1), or a view would
    // have no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsBarcodeStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are read out of order (2, 4, 5, 3, then 8, 7, 9, ...), so the position of each
    // cast decides which view lands in which field; moving one cast swaps two views. The 0 means
    // no observable local field is watched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioGroup) bindings[6]
        , (android.widget.RadioGroup) bindings[10]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[14]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[1]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, which is how the binding is found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings for later rather than running it now.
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

  /**
   * Only BR.viewModel is accepted; any other id returns false, and a value that is not an
   * EditorViewModel fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pelbelio.editor.viewmodel.EditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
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
    // The whole rebind is clearing the flags; the views keep the state the layout gave them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
