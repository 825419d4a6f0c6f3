/*
 * Concrete binding for item_editor_menu that turns an EditorMenu into the cell's icon and title.
 * Setting a menu marks bit 0x1 of mDirtyFlags and requests a rebind, while invalidateAll marks bit
 * 0x2. executeBindings later takes and clears the flags under the binding's own lock. If either
 * bit was set, it reads the menu and writes both views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.data.EditorMenu;

/**
 * Binds one EditorMenu to a menu cell: its icon resource and its type's title.
 */
public class ItemEditorMenuBindingImpl extends ItemEditorMenuBinding {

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

    public ItemEditorMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: index 0 is the root LinearLayout, 1 the icon and 2 the title. No id
        // map is needed because all three views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditorMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags the views were matched by leaves each view's tag free for other uses.
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even if no menu is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x2 alone still passes the 0x3
                // test in executeBindings, so both views are rewritten.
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
        if (BR.menu == variableId) {
            setMenu((EditorMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable EditorMenu Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // The OR keeps bit 0x2 if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        // The views change later, in executeBindings, not here.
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
            // Taking and clearing the flags under the lock means a setMenu arriving during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorMenu Menu = mMenu;
        int menuIcon = 0;
        String menuTypeTitle = null;

        // For example, after setMenu the flags are 0x1; 0x1 & 0x3 is nonzero, so both views are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null menu leaves icon resource 0 and a null title. Both are still written, so the
            // views stop showing the previous menu's values.
            if (Menu != null) {
                // read menu.icon, menu.type.title
                menuIcon = Menu.getIcon();
                menuTypeTitle = Menu.getType().getTitle();
            }

            this.ivIcon.setImageResource(menuIcon);
            TextViewBindingAdapter.setText(this.tvTitle, menuTypeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
