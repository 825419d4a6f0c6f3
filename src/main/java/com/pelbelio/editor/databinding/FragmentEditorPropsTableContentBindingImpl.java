/*
 * Wires the table content panel. A root FrameLayout holds a LinearLayout that includes four
 * sub-layouts, each with its own nested binding, and five more views are reached through id slots.
 * Lifecycle owners, invalidation, pending checks and execution are all forwarded to the four
 * nested bindings. Each nested binding is also tracked as a local observable field, so when one of
 * them reports a BR._all change, that section's own dirty bit is set. executeBindings clears its
 * flags and then runs each nested binding in turn.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

public class FragmentEditorPropsTableContentBindingImpl extends FragmentEditorPropsTableContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 11 matches the bindings array. setIncludes(1, ...) says the view in slot 1 holds
    // the includes, and their bindings go to slots 2 to 5 in the listed order: data_type to 2,
    // fixed to 3, text_variable to 4, date to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String[] {"layout_editor_props_content_data_type", "layout_editor_props_content_fixed", "layout_editor_props_content_text_variable", "layout_editor_props_content_date"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.layout_editor_props_content_data_type,
            R.layout.layout_editor_props_content_fixed,
            R.layout.layout_editor_props_content_text_variable,
            R.layout.layout_editor_props_content_date});
    // Ids use slots 6 to 10. Slot 0 is the root and slots 1 to 5 are the include parent and the
    // includes, so 11 slots are needed in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_wrapper, 6);
    sViewsWithIds.put(R.id.wrapper_table_variable, 7);
    sViewsWithIds.put(R.id.btn_table_variable, 8);
    sViewsWithIds.put(R.id.hint_wrapper, 9);
    sViewsWithIds.put(R.id.tv_hint, 10);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * The LinearLayout in slot 1, which contains the four included sub-layouts.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentEditorPropsTableContentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentEditorPropsTableContentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 tracked local fields are the four section bindings, numbered 0 to 3 as dispatched in
    // onFieldChange. The arguments follow the parent's parameter order, so bindings[8] comes
    // first.
    super(bindingComponent, root, 4
        , (com.pelbelio.editor.views.TextMoreView) bindings[8]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBinding) bindings[2]
        , (com.pelbelio.editor.databinding.LayoutEditorPropsContentDateBinding) bindings[5]
        , (com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBinding) bindings[3]
        , (com.pelbelio.editor.databinding.LayoutEditorPropsContentTextVariableBinding) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Each nested binding is registered as contained in this one before invalidateAll below
    // touches the sections.
    setContainedBinding(this.sectionDataType);
    setContainedBinding(this.sectionDate);
    setContainedBinding(this.sectionFixed);
    setContainedBinding(this.sectionTextVariable);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies above the section bits 0x1 to 0x8, so a full invalidation never looks like a
        // single section change. The four nested bindings are then invalidated as well, so a full
        // refresh reaches all four.
        mDirtyFlags = 0x20L;
    }
    sectionDataType.invalidateAll();
    sectionFixed.invalidateAll();
    sectionTextVariable.invalidateAll();
    sectionDate.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding's own flags are set or if any nested binding is still pending. It
   * stops at the first true result.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (sectionDataType.hasPendingBindings()) {
        return true;
    }
    if (sectionFixed.hasPendingBindings()) {
        return true;
    }
    if (sectionTextVariable.hasPendingBindings()) {
        return true;
    }
    if (sectionDate.hasPendingBindings()) {
        return true;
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
    this.mViewModel = ViewModel;
  }

  /**
   * Passes the same owner down so that every section observes with one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.sectionDataType.setLifecycleOwner(lifecycleOwner);
    this.sectionFixed.setLifecycleOwner(lifecycleOwner);
    this.sectionTextVariable.setLifecycleOwner(lifecycleOwner);
    this.sectionDate.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId 0 is data type, 1 is text variable, 2 is date and 3 is fixed. Any other id
   * returns false. For example, a BR._all change from the text variable section arrives as id 1,
   * ORs in 0x2 and returns true.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSectionDataType((com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBinding) object, fieldId);
      case 1 :
        return onChangeSectionTextVariable((com.pelbelio.editor.databinding.LayoutEditorPropsContentTextVariableBinding) object, fieldId);
      case 2 :
        return onChangeSectionDate((com.pelbelio.editor.databinding.LayoutEditorPropsContentDateBinding) object, fieldId);
      case 3 :
        return onChangeSectionFixed((com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSectionDataType(
      com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBinding SectionDataType,
      int fieldId) {
    // Only a BR._all change counts. Any other field id on the nested binding is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionTextVariable(
      com.pelbelio.editor.databinding.LayoutEditorPropsContentTextVariableBinding SectionTextVariable,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionDate(
      com.pelbelio.editor.databinding.LayoutEditorPropsContentDateBinding SectionDate,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionFixed(
      com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBinding SectionFixed,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flags are cleared before the sections run, so a change raised while a section executes sets
   * fresh bits instead of being lost. Each executeBindingsOn call then runs one section's pending
   * work in the same order used by invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(sectionDataType);
    executeBindingsOn(sectionFixed);
    executeBindingsOn(sectionTextVariable);
    executeBindingsOn(sectionDate);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
