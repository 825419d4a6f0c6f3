/*
 * Binds the code content panel, whose three sections are included layouts with bindings of their
 * own. The constructor maps six slots, builds the section bindings from the includes, makes itself
 * their container and invalidates everything. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to the sections in the order data type,
 * fixed, data. A BR._all change on local field 0, 1 or 2 sets that field's dirty bit, and a rebind
 * clears the flags and runs the sections' bindings.
 */
package com.pelbelio.editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.editor.BR;

public class FragmentEditorPropsCodeContentBindingImpl extends FragmentEditorPropsCodeContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ScrollView, 1 the LinearLayout holding the includes, 2 to 4
        // the sections (in the order they stand in the layout) and 5 the code format button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The includes sit in slot 1's LinearLayout, and the three arrays pair up by position:
        // data type goes to slot 2, fixed to 3 and data to 4. All three arrays must keep the same
        // order, or a section would be built in the wrong slot or as the wrong binding class.
        sIncludes.setIncludes(1, 
            new String[] {"layout_editor_props_content_data_type", "layout_editor_props_content_fixed", "layout_editor_props_content_data"},
            new int[] {2, 3, 4},
            new int[] {com.pelbelio.editor.R.layout.layout_editor_props_content_data_type,
                com.pelbelio.editor.R.layout.layout_editor_props_content_fixed,
                com.pelbelio.editor.R.layout.layout_editor_props_content_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // The format button is the only view found by id.
        sViewsWithIds.put(com.pelbelio.editor.R.id.btn_code_format, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditorPropsCodeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the highest index used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slot 5 to the button, and slots 4, 2 and 3 to the data, data type and fixed sections,
     * matching where sIncludes put each one.
     */
    private FragmentEditorPropsCodeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field ids in onFieldChange are 0 data, 1 data type and 2 fixed.
        super(bindingComponent, root, 3
            , (com.pelbelio.editor.views.TextMoreView) bindings[5]
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentDataBinding) bindings[4]
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBinding) bindings[2]
            , (com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the container that holds the includes.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each section, so the sections rebind as part of this
        // binding.
        setContainedBinding(this.sectionData);
        setContainedBinding(this.sectionDataType);
        setContainedBinding(this.sectionFixed);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No line here tests bit 0x10; it only has to be nonzero so hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x10L;
        }
        // Each section is invalidated as well, so a full rebind reaches their views and not only
        // this binding.
        sectionDataType.invalidateAll();
        sectionFixed.invalidateAll();
        sectionData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding first, then each section, stopping at the first that has work.
        if (sectionDataType.hasPendingBindings()) {
            return true;
        }
        if (sectionFixed.hasPendingBindings()) {
            return true;
        }
        if (sectionData.hasPendingBindings()) {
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
        // Only stored: the sections are not given it here, and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that observers inside the sections follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        sectionDataType.setLifecycleOwner(lifecycleOwner);
        sectionFixed.setLifecycleOwner(lifecycleOwner);
        sectionData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSection(0x1L, fieldId);
            case 1 :
                return onChangeSection(0x2L, fieldId);
            case 2 :
                return onChangeSection(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeSection(long flag, int fieldId) {
        // Only a whole-binding change (BR._all) counts; a single-property change sets no bit and
        // returns false. For example, onChangeSection(0x2L, BR._all) ORs 0x2 into the flags and
        // returns true, which asks ViewDataBinding for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so every section gets its bindings run on
        // every pass, whatever bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs in layout order: data type, fixed, data.
        executeBindingsOn(sectionDataType);
        executeBindingsOn(sectionFixed);
        executeBindingsOn(sectionData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionData
        flag 1 (0x2L): sectionDataType
        flag 2 (0x4L): sectionFixed
    flag mapping end*/
}
