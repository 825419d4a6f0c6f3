/*
 * Concrete binding for the QR code style layout. A static table gives each view id an index,
 * mapBindings fills a six-slot view array from the root, and the constructor hands those views to
 * the parent class and schedules a first bind. A single dirty-flag word, guarded by the instance
 * lock, records whether a rebind is pending. executeBindings only clears that word, because no
 * view reads the view model.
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

public class FragmentEditorPropsQrcodeStyleBindingImpl extends FragmentEditorPropsQrcodeStyleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is reserved for the root ScrollView, so ids start at 1. The 6 passed to mapBindings
    // is that root plus these five entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg_error_level, 1);
    sViewsWithIds.put(R.id.rb_error_level_7, 2);
    sViewsWithIds.put(R.id.rb_error_level_15, 3);
    sViewsWithIds.put(R.id.rb_error_level_25, 4);
    sViewsWithIds.put(R.id.rb_error_level_30, 5);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;
  private  long mDirtyFlags = -1L;

  public FragmentEditorPropsQrcodeStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsQrcodeStyleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's field order, not index order: rbErrorLevel15 comes
    // from index 3 and rbErrorLevel7 from index 2, as the static table assigns. A localFieldCount
    // of 0 means no observable fields are tracked, which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[1]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clearing the root's tag first lets setRootTag mark the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings report
      // true until executeBindings zeroes it.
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
    // Only the viewModel variable is accepted, and any other id returns false so the caller knows
    // it was ignored. A non-null value that is not an EditorViewModel throws ClassCastException,
    // while null passes through.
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
    // Stores the reference without touching mDirtyFlags or requesting a rebind, so setting it
    // schedules no view update.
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
