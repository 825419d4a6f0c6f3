/*
 * Concrete binding for the table-type layout. A static table assigns the twelve id'd views to
 * slots 1 to 12 of the array that mapBindings fills, and the constructor casts each slot into the
 * matching parent field, with slot 0 holding the root ScrollView. executeBindings writes nothing
 * to the views, so the dirty flags only mark whether a rebind is pending. invalidateAll sets one
 * bit and requests a rebind, executeBindings clears the flags, and storing the view model
 * schedules nothing.
 */
package com.pelbelio.editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;

public class FragmentEditorPropsTableTypeBindingImpl extends FragmentEditorPropsTableTypeBinding  {

    /**
     * Stays null because this layout declares no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indexes read in the private constructor; for
        // example rg_table_type goes to slot 1 and is cast back to RadioGroup as rgTableType.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_table_type, 1);
        sViewsWithIds.put(R.id.rb_table_type_normal, 2);
        sViewsWithIds.put(R.id.rb_table_type_variable, 3);
        sViewsWithIds.put(R.id.wrapper_variable_direction, 4);
        sViewsWithIds.put(R.id.rg_variable_direction, 5);
        sViewsWithIds.put(R.id.rb_variable_direction_vertical, 6);
        sViewsWithIds.put(R.id.rb_variable_direction_horizontal, 7);
        sViewsWithIds.put(R.id.wrapper_column_row, 8);
        sViewsWithIds.put(R.id.et_row, 9);
        sViewsWithIds.put(R.id.et_col, 10);
        sViewsWithIds.put(R.id.wrapper_insert_button, 11);
        sViewsWithIds.put(R.id.btn_add_table, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditorPropsTableTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditorPropsTableTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[10]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that view can find it.
        setRootTag(root);
        // Runs after every field is assigned, because it requests a rebind of this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this replaces it with 0x2L, the only bit
                // this binding ever sets, and any non-zero value counts as a pending rebind.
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
        // Only BR.viewModel is accepted; any other id leaves state unchanged and returns false.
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
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false from here on.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
