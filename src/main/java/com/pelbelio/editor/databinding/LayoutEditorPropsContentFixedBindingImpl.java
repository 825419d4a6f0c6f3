/*
 * Concrete binding for layout_editor_props_content_fixed. It maps the text button into slot 1 and
 * the wrapper into slot 0. Because the layout has no variables, its single binding pass only
 * clears the dirty flag.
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
 * Binds layout_editor_props_content_fixed. The layout has no variables.
 */
public class LayoutEditorPropsContentFixedBindingImpl extends LayoutEditorPropsContentFixedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps btn_text to slot 1; the root fills slot 0 through its binding tag.
    sViewsWithIds.put(R.id.btn_text, 1);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutEditorPropsContentFixedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root and the one button mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutEditorPropsContentFixedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelbelio.editor.views.TextMoreView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Only the wrapper's tag is cleared, because the button was found by id.
    this.wrapperFixed.setTag(null);
    setRootTag(root);
    // Sets flag 0x1, so one binding pass is pending after construction.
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
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the entire pass, and it makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
