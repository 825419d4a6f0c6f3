/*
 * Connects the views of the table style panel to one binding object. A static table gives each
 * view id a slot from 1 to 13, mapBindings fills a 14-slot array from the root ScrollView, and the
 * private constructor passes those slots to the parent in the parent's parameter order. The only
 * variable is an EditorViewModel, and no observable fields are tracked. invalidateAll sets a dirty
 * bit and schedules a rebind, and executeBindings, which has no view expressions, just clears that
 * bit.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

public class FragmentEditorPropsTableStyleBindingImpl extends FragmentEditorPropsTableStyleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings only resolves plain views.
    sIncludes = null;
    // Slot 0 is the root, so these ids run from 1 to 13 and the array needs 14 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_insert_row, 1);
    sViewsWithIds.put(R.id.btn_insert_col, 2);
    sViewsWithIds.put(R.id.btn_del_row, 3);
    sViewsWithIds.put(R.id.btn_del_col, 4);
    sViewsWithIds.put(R.id.wrapper_merge_unmerge, 5);
    sViewsWithIds.put(R.id.btn_merge_cells, 6);
    sViewsWithIds.put(R.id.btn_unmerge_cells, 7);
    sViewsWithIds.put(R.id.btn_multi_select, 8);
    sViewsWithIds.put(R.id.seekbar_row_height, 9);
    sViewsWithIds.put(R.id.seekbar_column_width, 10);
    sViewsWithIds.put(R.id.seekbar_cell_border_width, 11);
    sViewsWithIds.put(R.id.seekbar_table_border_width, 12);
    sViewsWithIds.put(R.id.switch_table_bg, 13);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentEditorPropsTableStyleBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 must stay one above the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsTableStyleBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's order, not slot order. For example, btnDelCol comes first
    // from bindings[4], and seekbarCellBorderWidth comes from bindings[11].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[11]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[10]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[9]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[12]
        , (androidx.appcompat.widget.SwitchCompat) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The tag is cleared here, and setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  public void setViewModel(@Nullable EditorViewModel ViewModel) {
    // This stores the reference without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
