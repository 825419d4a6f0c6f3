/*
 * Concrete binding for layout_editor_props_content_data_type, a layout that declares no variables.
 * The constructor maps the radio group and its three buttons by id into slots 1 to 4, puts the
 * wrapper in slot 0, and passes them all to the base. The dirty flag only records whether the
 * single initial binding pass has run.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;

/**
 * Binds layout_editor_props_content_data_type. The layout has no variables.
 */
public class LayoutEditorPropsContentDataTypeBindingImpl extends LayoutEditorPropsContentDataTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 hold views found by id; slot 0 is the root, found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg_data_type, 1);
    sViewsWithIds.put(R.id.rb_data_type_fix, 2);
    sViewsWithIds.put(R.id.rb_data_type_mhg_plus, 3);
    sViewsWithIds.put(R.id.rb_data_type_datetime, 4);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutEditorPropsContentDataTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutEditorPropsContentDataTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base receives the datetime, fix and mhg_plus buttons, then the group and the wrapper.
    // Each slot index here must match the id map above.
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioGroup) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.wrapperDataType.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings reports true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Accepts any id and stores nothing, because the layout has nothing to bind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, and it is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
