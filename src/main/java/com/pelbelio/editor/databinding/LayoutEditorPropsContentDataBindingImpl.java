/*
 * Concrete binding for the data layout, which has no variables or expressions. sViewsWithIds maps
 * btn_data to slot 1 so mapBindings can find the button by its id, while slot 0 holds the root
 * wrapper. The dirty-flag cycle still runs: invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings simply clears the flags because there is nothing to push into the views.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.views.TextMoreView;

public class LayoutEditorPropsContentDataBindingImpl extends LayoutEditorPropsContentDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The button carries no binding expression, so it is located by view id and placed in slot
        // 1, which is the slot the private constructor casts to TextMoreView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_data, 1);
    }

    public LayoutEditorPropsContentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for btn_data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutEditorPropsContentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextMoreView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Only the root's tag is cleared here.
        this.wrapperData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as handled, and the value is not stored anywhere.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the pass does; it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
