/*
 * Concrete binding for the fragment_editor_props_layout layout. A static table gives each of
 * eighteen view ids a slot, and mapBindings fills a nineteen-slot array from the root. The
 * constructor passes the typed views to the parent and keeps the root ScrollView. A dirty flag
 * records pending work, but with no binding expressions executeBindings only clears it, and
 * setting the view model schedules no rebind.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;

public class FragmentEditorPropsLayoutBindingImpl extends FragmentEditorPropsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the ids listed here, from 1 to 18; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_align_top, 1);
        sViewsWithIds.put(R.id.btn_align_vertical_center, 2);
        sViewsWithIds.put(R.id.btn_align_bottom, 3);
        sViewsWithIds.put(R.id.btn_align_vertical_percent, 4);
        sViewsWithIds.put(R.id.btn_align_left, 5);
        sViewsWithIds.put(R.id.btn_align_horizontal_center, 6);
        sViewsWithIds.put(R.id.btn_align_right, 7);
        sViewsWithIds.put(R.id.btn_align_horizontal_percent, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.btn_up, 10);
        sViewsWithIds.put(R.id.btn_down, 11);
        sViewsWithIds.put(R.id.btn_top, 12);
        sViewsWithIds.put(R.id.btn_bottom, 13);
        sViewsWithIds.put(R.id.move_title, 14);
        sViewsWithIds.put(R.id.btn_move_up, 15);
        sViewsWithIds.put(R.id.btn_move_left, 16);
        sViewsWithIds.put(R.id.btn_move_right, 17);
        sViewsWithIds.put(R.id.btn_move_down, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditorPropsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the slot count, the root plus eighteen ids, so adding a view id means raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentEditorPropsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: btnAlignBottom takes bindings[3]
        // because R.id.btn_align_bottom was given 3, and title takes bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.pelbelio.editor.views.RepeatImageButton) bindings[18]
            , (com.pelbelio.editor.views.RepeatImageButton) bindings[16]
            , (com.pelbelio.editor.views.RepeatImageButton) bindings[17]
            , (com.pelbelio.editor.views.RepeatImageButton) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the root's layout tag after mapping and marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first pass is scheduled once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending until executeBindings clears it; this
                // replaces the all-ones initial value.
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
            setViewModel((com.pelbelio.editor.viewmodel.EditorViewModel) variable);
        }
        else {
            // Ids other than BR.viewModel are refused with false; a value of the wrong type makes
            // the cast throw.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelbelio.editor.viewmodel.EditorViewModel ViewModel) {
        // Stores the model without marking anything dirty, since no expression reads it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
