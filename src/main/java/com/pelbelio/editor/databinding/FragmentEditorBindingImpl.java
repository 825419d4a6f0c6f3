/*
 * Concrete binding for fragment_editor that keeps three views in step with an EditorViewModel and
 * routes six clicks back to it. Changes arrive through setViewModel, the observed label StateFlow,
 * the canvasScale LiveData and invalidateAll; each one only sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those bits, reads the model once, and
 * updates only the views whose masks overlap them. Click listeners forward to the model's onClick
 * through _internalCallbackOnClick, which looks up mViewModel at click time.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;
import com.pelbelio.editor.generated.callback.OnClickListener;

public class FragmentEditorBindingImpl extends FragmentEditorBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. The id table lists the twelve views that mapBindings locates
     * by id, and each number is that view's slot in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editor_actionbar_wrapper, 9);
        sViewsWithIds.put(R.id.drawing_canvas_container, 10);
        sViewsWithIds.put(R.id.editor_operation_bar_wrapper, 11);
        sViewsWithIds.put(R.id.rv_editor_operation, 12);
        sViewsWithIds.put(R.id.rv_editor_menu, 13);
        sViewsWithIds.put(R.id.editor_bottom_operation_wrapper, 14);
        sViewsWithIds.put(R.id.print_icon, 15);
        sViewsWithIds.put(R.id.print_button, 16);
        sViewsWithIds.put(R.id.ic_printer_disconnect, 17);
        sViewsWithIds.put(R.id.save_icon, 18);
        sViewsWithIds.put(R.id.save_button, 19);
        sViewsWithIds.put(R.id.props_container, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once into a 21-slot array. Slot 0 is the root, slots 9 to 20
        // come from sViewsWithIds, and slots 1 to 8 are the views that carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed model values: local field 0 is the label StateFlow and field
        // 1 the canvasScale LiveData, matching the cases in onFieldChange. The slot order must
        // match the super constructor's parameters; for example, tvLabelTitle comes from slot 2.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags used to find slots 0 to 8, so these views keep no leftover tag.
        this.btnBack.setTag(null);
        this.btnMore.setTag(null);
        this.btnScale.setTag(null);
        this.btnSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printButtonWrapper.setTag(null);
        this.saveButtonWrapper.setTag(null);
        this.tvLabelTitle.setTag(null);
        this.tvScale.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        // mCallback2 to mCallback7 get ids 1 to 6, and executeBindings attaches them to btnBack,
        // btnScale, btnSetting, btnMore, printButtonWrapper and saveButtonWrapper respectively.
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Replaces the field's all-ones initial value with 0x8 alone. Every mask in
        // executeBindings includes 0x8, so the first pass still attaches the listeners and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false, so the caller
        // knows nothing was set.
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
        synchronized(this) {
            // Bit 0x4 alone reaches every value block but not the 0x8 listener block. A new model
            // therefore refreshes the label, visibility and scale and re-registers both observers,
            // while the existing click listeners stay attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((kotlinx.coroutines.flow.StateFlow<com.pelbelio.editor.data.Label>) object, fieldId);
            case 1 :
                return onChangeViewModelCanvasScale((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(kotlinx.coroutines.flow.StateFlow<com.pelbelio.editor.data.Label> ViewModelLabel, int fieldId) {
        // Only whole-value notifications count. The bit makes the next executeBindings refresh
        // tvLabelTitle, and returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanvasScale(androidx.lifecycle.LiveData<java.lang.Float> ViewModelCanvasScale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while views
            // are being set marks its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float viewModelCanvasScaleGetValue = null;
        boolean viewModelIsKuntieApp = false;
        java.lang.String viewModelLabelLabelName = null;
        com.pelbelio.editor.data.Label viewModelLabelValue = null;
        com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.pelbelio.editor.data.Label> viewModelLabel = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelCanvasScale = null;

        // The masks combine the flag bits: 0xd is label, model and listeners; 0xc is model and
        // listeners; 0xe is scale, model and listeners. A label emission (0x1) re-reads only the
        // label and sets only tvLabelTitle, while 0x4 or 0x8 runs all three blocks.
        if ((dirtyFlags & 0xfL) != 0) {


            // A missing model, flow or value leaves labelName null, and null is then set as the
            // title text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // This is called even with a null flow, so a previous model's flow is
                    // unregistered from slot 0 and the new one, if any, is observed.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelValue = viewModelLabel.getValue();
                    }


                    if (viewModelLabelValue != null) {
                        // read viewModel.label.getValue().labelName
                        viewModelLabelLabelName = viewModelLabelValue.getLabelName();
                    }
            }
            // Without a model the flag stays false, and false is passed to the visibility adapter.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isKuntieApp
                        viewModelIsKuntieApp = viewModel.isKuntieApp();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canvasScale
                        viewModelCanvasScale = viewModel.getCanvasScale();
                    }
                    // As with the label, a null LiveData drops any earlier registration for slot
                    // 1.
                    updateLiveDataRegistration(1, viewModelCanvasScale);


                    if (viewModelCanvasScale != null) {
                        // read viewModel.canvasScale.getValue()
                        viewModelCanvasScaleGetValue = viewModelCanvasScale.getValue();
                    }
            }
        }
        // Listeners are attached only when 0x8 is set, which after construction happens through
        // invalidateAll. They read mViewModel when clicked, so they do not need to change when the
        // model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback2);
            this.btnMore.setOnClickListener(mCallback5);
            this.btnScale.setOnClickListener(mCallback3);
            this.btnSetting.setOnClickListener(mCallback4);
            this.printButtonWrapper.setOnClickListener(mCallback6);
            this.saveButtonWrapper.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for model or listener changes, since isKuntieApp is read directly and not
            // observed.
            com.pelbelio.libx.utils.BindingAdaptersKt.setIsVisibleInvisible(this.printButtonWrapper, viewModelIsKuntieApp);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelTitle, viewModelLabelLabelName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The scale passed here is null when there is no model, no LiveData or no value yet.
            com.pelbelio.editor.extend.BindingAdapters.setFormattedText(this.tvScale, viewModelCanvasScaleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id does the same thing: if a model is set, its onClick is called with the
        // clicked view, and with no model the click is ignored. Only the view argument differs
        // between cases.
        switch(sourceId) {
            case 1: {
                com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.pelbelio.editor.viewmodel.EditorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.label
        0x2L: viewModel.canvasScale
        0x4L: viewModel
        0x8L: listener bindings
    */
}
