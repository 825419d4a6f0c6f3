/*
 * Concrete binding for the stroke and fill layout. A static table gives each of thirteen view ids
 * an index, mapBindings fills a fourteen-slot array from the root, and the constructor passes
 * those views to the parent in its parameter order before scheduling a first bind. Pending work is
 * tracked in one dirty-flag word under the instance lock. executeBindings only resets it, as no
 * view reads the view model, and onFieldChange returns false because no observable field is
 * registered.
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

public class FragmentEditorPropsStrokeFillBindingImpl extends FragmentEditorPropsStrokeFillBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Background swatches take indexes 1 to 4, border colours 5 to 7, the seek bar 8 and border
    // styles 9 to 13. Index 0 is left for the root ScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_bg_color_transparent, 1);
    sViewsWithIds.put(R.id.btn_bg_color_white, 2);
    sViewsWithIds.put(R.id.btn_bg_color_black, 3);
    sViewsWithIds.put(R.id.btn_bg_color_red, 4);
    sViewsWithIds.put(R.id.btn_border_color_transparent, 5);
    sViewsWithIds.put(R.id.btn_border_color_black, 6);
    sViewsWithIds.put(R.id.btn_border_color_red, 7);
    sViewsWithIds.put(R.id.seekbar_border_width, 8);
    sViewsWithIds.put(R.id.btn_border_style_solid, 9);
    sViewsWithIds.put(R.id.btn_border_style_dash_1, 10);
    sViewsWithIds.put(R.id.btn_border_style_dash_2, 11);
    sViewsWithIds.put(R.id.btn_border_style_dash_3, 12);
    sViewsWithIds.put(R.id.btn_border_style_dash_4, 13);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;
  private  long mDirtyFlags = -1L;

  public FragmentEditorPropsStrokeFillBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsStrokeFillBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects alphabetical order, so the indexes are shuffled: btnBgColorBlack is
    // bindings[3], btnBgColorTransparent is bindings[1], and the seek bar, the last parameter, is
    // bindings[8]. Changing the table without updating these casts would pass the wrong view or
    // fail a cast at runtime.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[8]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The root's tag is cleared so setRootTag can mark it with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with the single bit 0x2, then asks for a rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag word means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. The cast throws ClassCastException for any other object type,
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
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every flag without updating any view.
      mDirtyFlags = 0;
    }
  }
}
