/*
 * Concrete font-row binding. setFont stores an EditorFont, raises dirty bit 0x1 and requests a
 * rebind, while invalidateAll raises bit 0x2. executeBindings clears the flags under the lock and,
 * when either bit is set, loads the font's preview image into the thumbnail through
 * BindingAdaptersKt.loadImage. It also sets the download icon's visibility from the negation of
 * isDownload. No observable fields are tracked, so onFieldChange never reports a change.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.data.EditorFont;
import com.pelbelio.libx.utils.BindingAdaptersKt;

public class ItemEditorPropsFontBindingImpl extends ItemEditorPropsFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemEditorPropsFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the RelativeLayout wrapper, slot 1 the thumbnail and slot 2 the download icon.
        // Both icons are ImageViews, so swapping those two slots would still cast but would bind
        // the wrong views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditorPropsFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.ivDownload.setTag(null);
        this.ivThumbnail.setTag(null);
        this.wrapItem.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views take the null-font defaults even before setFont is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit, which is harmless because either bit
                // triggers the same refresh.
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
        // Only BR.font is accepted. Any other id returns false and leaves mFont unchanged.
        if (BR.font == variableId) {
            setFont((EditorFont) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFont(@Nullable EditorFont Font) {
        this.mFont = Font;
        synchronized(this) {
            // Set under the lock that executeBindings takes, so the change is either seen in the
            // current pass or left pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.font);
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
            // Reads and clears the flags atomically, so a setFont made during the pass raises a
            // new bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorFont Font = mFont;
        String fontPreviewImage = null;
        boolean fontIsDownload = false;
        boolean fontDownloadIvDownload = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null font, the preview stays null and fontIsDownload stays false.
            if (Font != null) {
                // read font.getPreviewImage()
                fontPreviewImage = Font.getPreviewImage();
                fontIsDownload = Font.isDownload();
            }
            // read !font.isDownload()
            fontDownloadIvDownload = !fontIsDownload;

            BindingAdaptersKt.setIsVisible(this.ivDownload, fontDownloadIvDownload);
            // loadImage receives null whenever there is no font.
            BindingAdaptersKt.loadImage(this.ivThumbnail, fontPreviewImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): font
        flag 1 (0x2L): null
    flag mapping end*/
}
