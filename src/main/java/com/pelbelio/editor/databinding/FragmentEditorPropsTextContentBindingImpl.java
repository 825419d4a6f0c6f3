/*
 * Concrete binding for the text-content layout, which includes four section layouts inside a
 * LinearLayout at slot 1. mapBindings places their child bindings in slots 2 to 5, with the root
 * ScrollView in slot 0. The constructor links each child to this binding, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all cascade to the four children. A
 * child reporting BR._all through onFieldChange sets its own bit in mDirtyFlags, as listed in the
 * flag mapping at the end of the class.
 */
package com.pelbelio.editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.editor.BR;

public class FragmentEditorPropsTextContentBindingImpl extends FragmentEditorPropsTextContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; includes are declared for slot 1, the LinearLayout that holds them,
        // with layout names, target slots and layout resources kept in parallel arrays that must
        // stay in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_editor_props_content_data_type", "layout_editor_props_content_fixed", "layout_editor_props_content_text_variable", "layout_editor_props_content_date"},
            new int[] {2, 3, 4, 5},
            new int[] {com.pelbelio.editor.R.layout.layout_editor_props_content_data_type,
                com.pelbelio.editor.R.layout.layout_editor_props_content_fixed,
                com.pelbelio.editor.R.layout.layout_editor_props_content_text_variable,
                com.pelbelio.editor.R.layout.layout_editor_props_content_date});
        // No slot is assigned from a plain view id here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditorPropsTextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, the LinearLayout and the four includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditorPropsTextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per child binding; the casts follow the include table, so data type
        // is slot 2, fixed 3, text variable 4 and date 5, even though the parameters run data
        // type, date, fixed, text variable.
        super(bindingComponent, root, 4
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBinding) bindings[2]
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentDateBinding) bindings[5]
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBinding) bindings[3]
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentTextVariableBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Linking each child as a contained binding routes a rebind request from that child up to
        // this binding.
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
                // 0x20L is bit 5, outside the four child bits, so it marks this binding itself as
                // dirty; each child is then invalidated in turn before the rebind request.
                mDirtyFlags = 0x20L;
        }
        sectionDataType.invalidateAll();
        sectionFixed.invalidateAll();
        sectionTextVariable.invalidateAll();
        sectionDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own flags first, then the children in order, returning true on the first one with
        // pending work.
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
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every child keeps their lifecycle-aware bindings on the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        sectionDataType.setLifecycleOwner(lifecycleOwner);
        sectionFixed.setLifecycleOwner(lifecycleOwner);
        sectionTextVariable.setLifecycleOwner(lifecycleOwner);
        sectionDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 data type, 1 text variable, 2 date, 3 fixed; any other
        // id is ignored and returns false.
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
    private boolean onChangeSectionDataType(com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBinding SectionDataType, int fieldId) {
        // Only a whole-binding change (BR._all) marks the section; any single-field id returns
        // false. For example flags of 0x20 become 0x21 here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTextVariable(com.pelbelio.editor.databinding.LayoutEditorPropsContentTextVariableBinding SectionTextVariable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionDate(com.pelbelio.editor.databinding.LayoutEditorPropsContentDateBinding SectionDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flags of 0x20 become 0x24; any non-zero value keeps hasPendingBindings true
                    // until executeBindings runs.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionFixed(com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBinding SectionFixed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so any bit set after this
            // point survives to the next pass.
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings, in the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(sectionDataType);
        executeBindingsOn(sectionFixed);
        executeBindingsOn(sectionTextVariable);
        executeBindingsOn(sectionDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionDataType
        flag 1 (0x2L): sectionTextVariable
        flag 2 (0x4L): sectionDate
        flag 3 (0x8L): sectionFixed
    flag mapping end*/
}
