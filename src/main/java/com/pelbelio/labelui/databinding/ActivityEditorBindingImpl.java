/*
 * Binds activity_editor to its view model. The constructor resolves views into a ten-slot array,
 * stores them and schedules a first bind. Dirty bits, guarded by the object lock, record what
 * changed. executeBindings clears them and, when the listener bit is set, attaches a click
 * listener to the back button. Clicks go through mCallback3 into _internalCallbackOnClick, which
 * forwards them to whatever view model is set at that moment.
 */
package com.pelbelio.labelui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.viewmodel.EditorActivityViewModel;
import com.pelbelio.labelui.BR;
import com.pelbelio.labelui.R;
import com.pelbelio.labelui.generated.callback.OnClickListener;

public class ActivityEditorBindingImpl extends ActivityEditorBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills; slot 0 (the root) and slot 1 (the
   * back button) are found through their tags instead, which the constructor then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.wrapper_loading_state, 3);
    sViewsWithIds.put(R.id.pb_state_loading, 4);
    sViewsWithIds.put(R.id.tv_loading_state, 5);
    sViewsWithIds.put(R.id.wrapper_init_loading_state, 6);
    sViewsWithIds.put(R.id.state_wrapper, 7);
    sViewsWithIds.put(R.id.pb_init_loading, 8);
    sViewsWithIds.put(R.id.tv_init_error, 9);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivityEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: indices 0 to 9 cover the root, the back button and the eight id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match sViewsWithIds; for example fragment_container was put at 2, so
    // bindings[2] becomes fragmentContainer.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        );
    // Clears the tag used to locate this view, leaving its tag free for app use.
    this.btnBack.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks the root so a later bind on that view finds this binding.
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    // Must run after mCallback3 is created, because the first executeBindings attaches it to the
    // back button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the listener bit, so a full invalidate reattaches the click listener.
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

  /**
   * Returns false for any id other than BR.viewModel, telling callers this layout has no such
   * variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pelbelio.editor.viewmodel.EditorActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change report is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable EditorActivityViewModel ViewModel) {
    // Only bit 0x1 is set, so the listener is not reattached; it needs no reattaching, since the
    // click handler reads mViewModel when it fires.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags together under the lock means changes made during binding
      // set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelbelio.editor.viewmodel.EditorActivityViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {

      this.btnBack.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.pelbelio.editor.viewmodel.EditorActivityViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reads the model once into a local; if it is null, the click does nothing instead of
    // throwing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.onClick()
    flag mapping end*/
}
