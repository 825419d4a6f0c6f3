/*
 * Concrete binding for the shape properties layout. mapBindings walks the root and fills a
 * two-slot array, with the FrameLayout root at index 0 and the RecyclerView at index 1, which the
 * constructor passes up before scheduling its first bind. mDirtyFlags, read and written under the
 * instance lock, records whether a rebind is pending. executeBindings just clears it, because no
 * view depends on the view model.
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

public class FragmentEditorPropsShapeBindingImpl extends FragmentEditorPropsShapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 pairs with bindings[1] in the constructor. The array size of 2 covers this entry
    // plus the root.
    sViewsWithIds.put(R.id.rv, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private  long mDirtyFlags = -1L;

  public FragmentEditorPropsShapeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsShapeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 and calls requestRebind, so hasPendingBindings returns true until
      // executeBindings runs.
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
    // Returns true only for BR.viewModel; any other id is reported as not set.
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
    // Only assigns the field. No flag is raised and no rebind is requested.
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
}
