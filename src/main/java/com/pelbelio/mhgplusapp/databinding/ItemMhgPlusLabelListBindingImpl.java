/*
 * Binding implementation for the label list item. Its views are found by slot: root 0, image 1,
 * name 2, size 3. setLabel marks the label bit dirty and requests a rebind, and invalidateAll
 * marks the invalidate bit. executeBindings takes and clears those bits under a lock, then, when
 * either is set, reads name, thumbnail, width and height from the label and writes them to the
 * views through binding adapters.
 */
package com.pelbelio.mhgplusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.mhgplusapp.BR;

public class ItemMhgPlusLabelListBindingImpl extends ItemMhgPlusLabelListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id mapping; every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMhgPlusLabelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root and its three bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMhgPlusLabelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each view's binding tag once it has been mapped into its field.
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit alone still satisfies the 0x3 check, so the first pass sets
                // the views even before a label arrives.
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
        // Only BR.label is accepted; any other id leaves state untouched and returns false.
        if (BR.label == variableId) {
            setLabel((com.pelbelio.editor.data.Label) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable com.pelbelio.editor.data.Label Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The label bit is ORed in, so other pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the label property changed.
        notifyPropertyChanged(BR.label);
        // Schedules executeBindings instead of updating the views right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setLabel during binding sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer labelHeight = null;
        java.lang.String labelName = null;
        java.lang.String labelThumbnail = null;
        java.lang.Integer labelWidth = null;
        java.lang.String labelWidthJavaLangStringXLabelHeightJavaLangStringMm = null;
        // The field is read once, so one pass uses a single label even if setLabel runs meanwhile.
        com.pelbelio.editor.data.Label label = mLabel;

        // 0x3 combines the label bit and the invalidate bit; either one triggers a refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no label every local stays null, so the name and image get null values.
                if (label != null) {
                    // read label.height
                    labelHeight = label.getHeight();
                    // read label.name
                    labelName = label.getName();
                    // read label.thumbnail
                    labelThumbnail = label.getThumbnail();
                    // read label.width
                    labelWidth = label.getWidth();
                }


                // read (((label.width) + ("x")) + (label.height)) + ("mm")
                labelWidthJavaLangStringXLabelHeightJavaLangStringMm = (((labelWidth) + ("x")) + (labelHeight)) + ("mm");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.pelbelio.libx.utils.BindingAdaptersKt.loadImage(this.ivImage, labelThumbnail);
            // The thumbnail was just passed as the URL to the imageUrl adapter, which loads it
            // through Glide.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, labelName);
            // Width and height are joined as text: a width of 50 and a height of 30 give
            // "50x30mm".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, labelWidthJavaLangStringXLabelHeightJavaLangStringMm);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
