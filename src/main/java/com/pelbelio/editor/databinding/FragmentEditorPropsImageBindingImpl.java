/*
 * Connects the inflated image-properties layout to its binding. The constructor maps views by
 * index, keeps the root FrameLayout, gives the RecyclerView to the base class and marks itself
 * dirty so that a first rebind is requested. Binding state is one dirty-flag long under this
 * object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 * The view model is stored on set and read by no view, so binding passes change only the flags.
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
 * Binds fragment_editor_props_image. The view model is only stored: no view reads it.
 */
public class FragmentEditorPropsImageBindingImpl extends FragmentEditorPropsImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 goes to the RecyclerView and index 0 goes to the root, so mapBindings is asked for 2
    // slots.
    sViewsWithIds.put(R.id.rv, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentEditorPropsImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once all views are in place, so the rebind it requests sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // A value passed under the viewModel id must be an EditorViewModel, or this cast throws
      // ClassCastException.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
