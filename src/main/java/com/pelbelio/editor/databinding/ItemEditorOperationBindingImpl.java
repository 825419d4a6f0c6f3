/*
 * Binds an EditorOperation to a row built from a LinearLayout root, an AppCompatImageView icon and
 * a TextView title. Setting the operation, through setVariable or setOperation, stores it, raises
 * bit 0x1 in mDirtyFlags and schedules a rebind. invalidateAll raises bit 0x2 instead.
 * executeBindings later takes and clears the flags under the object lock and, when either bit is
 * set, reads icon, title and tint from the operation and pushes them into the views. mDirtyFlags
 * is the state shared between the setters and the binding pass.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.data.EditorOperation;

public class ItemEditorOperationBindingImpl extends ItemEditorOperationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemEditorOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads 3 slots from the mapped array: slot 0 is the root
        // LinearLayout, slot 1 the icon and slot 2 the title, so this count and those casts must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditorOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs a first binding pass even if no operation is ever set, so the views start from the
        // null-operation defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but nothing is lost because
                // executeBindings does the same work for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value that is in
            // place before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.operation is handled. Any other id leaves the binding untouched and returns
        // false so the caller knows the value was not taken. A non-EditorOperation value for this
        // id fails at the cast.
        if (BR.operation == variableId) {
            setOperation((EditorOperation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOperation(@Nullable EditorOperation Operation) {
        this.mOperation = Operation;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setOperation that arrives mid-pass
            // raises a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorOperation Operation = mOperation;
        int operationTintColor = 0;
        String tvTitleEditorOperationTitle = null;
        int ivIconAndroidTintResOperationTheIcon = 0;

        // 0x3 covers both the operation bit and the invalidate-all bit, so either one refreshes
        // all three view properties.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null operation the defaults stay: icon resource 0, a null title and tint 0, a
            // color with zero alpha that is used for both the icon tint and the title text.
            if (Operation != null) {
                // read operation.theIcon()
                ivIconAndroidTintResOperationTheIcon = Operation.theIcon();
                // read operation.theTitle()
                tvTitleEditorOperationTitle = Operation.theTitle();
                // read operation.getTintColor()
                operationTintColor = Operation.getTintColor();
            }


            // The icon tint list is only applied on API 21 and above. On older builds the icon is
            // untinted while the title still gets the tint color.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.ivIcon.setImageTintList(Converters.convertColorToColorStateList(operationTintColor));
            }
            this.ivIcon.setImageResource(ivIconAndroidTintResOperationTheIcon);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleEditorOperationTitle);
            this.tvTitle.setTextColor(operationTintColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operation
        flag 1 (0x2L): null
    flag mapping end*/
}
