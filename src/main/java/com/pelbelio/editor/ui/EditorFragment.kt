/*
 * Runs a label editor screen. It asks the view model to load the label, and once loading reports
 * success it builds a DrawingCanvas, the action bar handling, the operation bar and the bottom
 * menu. Each part is wired to view model flows. Canvas callbacks arrive here through
 * StaticCanvasListener and DrawingCanvasListener and are passed on to the view model. The view
 * model also holds the canvas and emits the props panel, picker, loading and exit events that this
 * fragment reacts to. The hosting activity must implement EditorFragmentListener, which receives
 * init, loading, save and settings events. The lateinit canvas and adapters exist only after
 * initEditor has run.
 */
package com.pelbelio.editor.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.pelbelio.editor.R
import com.pelbelio.editor.adapter.EditorMenuAdapter
import com.pelbelio.editor.adapter.EditorOperationAdapter
import com.pelbelio.editor.config.kuntieEditorMenuConfig
import com.pelbelio.editor.config.mhgPlusEditorMenuConfig
import com.pelbelio.editor.data.EditorViewState
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.FragmentEditorBinding
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.listeners.EditorFragmentListener
import com.pelbelio.editor.ui.datapicker.CodeVariablePickerFragment
import com.pelbelio.editor.ui.datapicker.OnCodeVariableSelectedListener
import com.pelbelio.editor.ui.datapicker.OnTextVariablesSelectedListener
import com.pelbelio.editor.ui.datapicker.TextVariableDataPickerFragment
import com.pelbelio.editor.ui.imagepicker.IconPickerFragment
import com.pelbelio.editor.ui.imagepicker.OnImageSelectedListener
import com.pelbelio.editor.ui.props.EditorPropsFragment
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.data.BackgroundObjectProps
import com.pelbelio.fabric.data.DrawingCanvasOptions
import com.pelbelio.fabric.data.DrawingCanvasProps
import com.pelbelio.fabric.enums.CanvasEventType
import com.pelbelio.fabric.enums.CanvasGestureEvent
import com.pelbelio.fabric.enums.CanvasGestureEventHelper
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.listeners.DrawingCanvasListener
import com.pelbelio.fabric.listeners.StaticCanvasListener
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.libx.utils.DimensionUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Extends the Hilt-generated base with the layout and view model class; the binding and viewModel
 * used throughout come from that base.
 */
@AndroidEntryPoint
class EditorFragment() : Hilt_EditorFragment<FragmentEditorBinding, EditorViewModel>(
    R.layout.fragment_editor, EditorViewModel::class.java),
    StaticCanvasListener, DrawingCanvasListener
{
    // Kept in the arguments, so the fragment manager can build this fragment again after the
    // activity is recreated.
    constructor(label : Label) : this() {
        // The key "label" must match the one read by the label getter below.
        arguments = Bundle().apply { putSerializable("label", label) }
    }

    // Read from the arguments on every access; the cast throws when no "label" argument is set,
    // for example when the no-arg constructor is used without arguments.
    private val label : Label
        get() = arguments?.getSerializable("label") as Label

    // Created on the first showPropsFragment call; both show and hide check isInitialized before
    // touching it.
    private lateinit var propsFragment : EditorPropsFragment
    // Assigned only in initDrawingCanvas; whether it is initialized is what stops the editor from
    // being built twice.
    private lateinit var drawingCanvas : DrawingCanvas
    // Both adapters are assigned in initEditor, so code that uses them depends on the editor
    // having been built.
    private lateinit var editorMenuAdapter : EditorMenuAdapter
    private lateinit var editorOperationAdapter : EditorOperationAdapter

    // Set in onAttach and cleared in onDetach; every use goes through ?. so host events raised
    // while detached are dropped.
    private var externalListener : EditorFragmentListener? = null

    // The slide-out currently in progress for the props panel, if any.
    private var propsHideAnimator : Animator? = null

    // mapOf keeps insertion order, so the keys appear in this order in the scale popup; picking
    // "150%" calls setZoom(1.5f).
    private val canvasScaleFactorPreset : Map<String, Float> = mapOf(
        "30%" to 0.3f,
        "50%" to 0.5f,
        "100%" to 1f,
        "150%" to 1.5f,
        "200%" to 2f,
        "300%" to 3f,
    )

    companion object {
        // Same as calling the label constructor, which stores the label in the arguments.
        @JvmStatic
        fun newInstance(
            label : Label
        ) = EditorFragment(label)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail with
        // IllegalStateException.
        externalListener = context as? EditorFragmentListener
            ?: throw IllegalStateException("Activity must implement EditorFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        externalListener = null
    }

    override fun initData() {
        // Starts loading; the outcome arrives through editorInitState, which observeViewModel
        // collects.
        viewModel.initLabelAndResource(this.label)
    }

    override fun observeViewModel() {
        // 监听标签初始化事件
        lifecycleScope.launch {
            // Every state, Loading included, is reported to the host before it is handled here.
            viewModel.editorInitState.collect {
                Timber.d("label init state... $it")
                externalListener?.onInitLabel(it)

                when (it) {
                    is EditorViewState.Success -> {
                        // Relies on the view model setting label before it emits Success. A null
                        // label here throws. Built once: a view model kept across a recreated
                        // activity reports Success again when this fragment loads the label anew.
                        if (!::drawingCanvas.isInitialized) initEditor(viewModel.label.value!!, viewModel.canvasProps)
                    }
                    is EditorViewState.Error -> {
                        // The dialog's only button finishes the activity, so a load error ends the
                        // editor.
                        onLabelError(it.message)
                    }
                    is EditorViewState.Loading -> {
                        Timber.d("正在加载资源...")
                    }
                    else -> {}
                }
            }
        }

        // 监听 Editor 全局视图状态
        lifecycleScope.launch {
            // Loading turns the host's indicator on with its message; Success, Error and Idle all
            // turn it off.
            viewModel.editorViewState.collectLatest {
                when (it) {
                    is EditorViewState.Success -> {
                        externalListener?.setLoading(false)
                    }
                    is EditorViewState.Error -> {
                        externalListener?.setLoading(false)
                    }
                    is EditorViewState.Loading -> {
                        externalListener?.setLoading(true, it.message)
                    }
                    is EditorViewState.Idle -> {
                        externalListener?.setLoading(false)
                    }
                }
            }
        }

        // 监听当前选中对象变化
        lifecycleScope.launch {
            // Only logs; the active object is acted on through the canvas callbacks below.
            viewModel.activeObject.collect {
                Timber.d("activeObject changed: $it")
            }
        }

        // 监听退出编辑事件
        lifecycleScope.launch {
            // true means the label has unsaved changes and the user must confirm; false finishes
            // at once. The event follows willExit, which onBackPressed calls.
            viewModel.willExitEvent.collect {
                if (it) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("提示")
                        .setMessage("标签未保存，确定退出吗？")
                        .setPositiveButton("退出") { _, _ -> activity?.finish() }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    activity?.finish()
                }
            }
        }

        // Unlike the collectors above, this one is tied to the view lifecycle: collection stops
        // below STARTED and restarts when the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 监听保存事件
                viewModel.saveLabelEvent.collect {
                    externalListener?.onSaveLabel(it)
                }
            }
        }
    }

    // The canvas is built first, so the view model holds it before the bars and menu start
    // forwarding clicks.
    private fun initEditor(label: Label, canvasProps: DrawingCanvasProps?) {
        initDrawingCanvas(label, canvasProps)
        initActionbar()
        initOperation()
        initMenu()
    }

    private fun initDrawingCanvas(label: Label, canvasProps: DrawingCanvasProps?) {
        // Takes the first object whose type is a background type; null when there are no props or
        // no such object.
        val backgroundProps = canvasProps?.objects?.firstOrNull {
            ObjectType.isBackgroundObject(it.type)
        }
        val hasBackgroundObject = backgroundProps != null

        val fabricObjectProps = canvasProps?.objects?.toMutableList() ?: mutableListOf()
        // Without saved props, the size comes from the label config in millimetres converted to
        // pixels; with no config either, it falls back to 0.
        val canvasWidth = canvasProps?.width ?: DimensionUtils.mm2px(label.config?.safeLabelWidth ?: 0f)
        val canvasHeight = canvasProps?.height ?: DimensionUtils.mm2px(label.config?.safeLabelHeight ?: 0f)

        // Guarantees a background object sized to the canvas at index 0 of the object list when
        // the saved props lack one.
        if (!hasBackgroundObject) {
            fabricObjectProps.add(
                0,
                BackgroundObjectProps(
                    width = canvasWidth,
                    height = canvasHeight
                )
            )
        }

        // The fragment serves as both listeners, so every canvas callback lands in the overrides
        // below.
        val options = DrawingCanvasOptions(
            width = canvasWidth,
            height = canvasHeight,
            staticCanvasListener = this,
            fabricGlobalData = viewModel.fabricGlobalData,
            viewportBackgroundColor = canvasProps?.viewportBackgroundColor,
            drawingCanvasListener = this,
            objects = fabricObjectProps
        )

        drawingCanvas = DrawingCanvas(requireContext(), options = options)
        binding.drawingCanvasContainer.addView(drawingCanvas, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Shares the canvas with the view model, which acts on it from its own handlers.
        viewModel.drawingCanvas = drawingCanvas

    }

    private fun initActionbar() {
        lifecycleScope.launch {
            // Each event is the clicked view, and its id selects the action; ids not listed are
            // ignored.
            viewModel.actionbarClickEvent.collect {
                when(it.id) {
                    R.id.btn_scale -> {
                        showActionbarScalePopup(it)
                    }
                    R.id.btn_setting -> {
                        // The settings screen needs a loaded label; without one a toast is shown
                        // instead.
                        if (viewModel.label.value != null) {
                            externalListener?.onSettingLabel(viewModel.label.value!!)
                        } else {
                            showToast("参数为空")
                        }
                    }
                    R.id.btn_more -> {
                        showActionbarMorePopup(it)
                    }
                }
            }
        }
    }

    private fun initOperation() {
        binding.rvEditorOperation.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Starts empty and is filled from the current value of operations; later changes arrive
        // only as single-item refreshes.
        editorOperationAdapter = EditorOperationAdapter(emptyArray()) {
            viewModel.onOperationClicked(it)
        }
        binding.rvEditorOperation.adapter = editorOperationAdapter
        editorOperationAdapter.setItems(viewModel.operations.value)
        lifecycleScope.launch {
            // Each emission is an item position, and only that item is redrawn.
            viewModel.refreshOperationVar.collect {
                editorOperationAdapter.notifyItemChanged(it)
            }
        }
    }

    private fun initMenu() {
        binding.rvEditorMenu.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The bottom menu set depends on which app the view model reports.
        val menus = if (viewModel.isMhgPlusApp()) {
            mhgPlusEditorMenuConfig
        } else {
            kuntieEditorMenuConfig
        }
        editorMenuAdapter = EditorMenuAdapter(menus) {
            viewModel.onBottomMenuClicked(it)
        }
        binding.rvEditorMenu.adapter = editorMenuAdapter
        lifecycleScope.launch {
            // true opens the panel with the property types of the active object; false slides it
            // away.
            viewModel.isShowProps.collect {
                Timber.d("isShowProps 变化... type: ${viewModel.propsType.value}, isShow: $it")
                if (it) {
                    showPropsFragment(viewModel.getActiveObjectPropsTypes())
                } else {
                    hidePropsFragment()
                }
            }
        }

        lifecycleScope.launch {
            // Each emission names the picker to open; other props types are ignored.
            viewModel.objectPickerEvent.collect {
                when (it) {
                    EditorPropsType.PROPS_TYPE_ICON -> {
                        showIconPicker()
                    }
                    EditorPropsType.PROPS_TYPE_DATA -> {
                        showTextVariablesDataPicker()
                    }
                    EditorPropsType.PROPS_TYPE_BARCODE -> {
                        showCodeVariablesDataPicker(false)
                    }
                    EditorPropsType.PROPS_TYPE_QRCODE -> {
                        showCodeVariablesDataPicker(true)
                    }
                    else -> {}
                }
            }
        }

        // LiveData bound to the view lifecycle; the disconnect icon shows only while the printer
        // is not connected.
        viewModel.isPrinterConnected.observe(viewLifecycleOwner) {
            binding.icPrinterDisconnect.visibility = when(it) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }
        }
    }

    private fun onLabelError(message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle("标签错误")
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> activity?.finish() }
            .show()

    }

    private fun showActionbarScalePopup(view: View) {
        XPopup.Builder(context)
            .hasStatusBarShadow(false)
            .isCoverSoftInput(true)
            .popupWidth((CommonUtils.getDisplayDensity(requireContext()) * 100f).toInt())
            .hasShadowBg(false) // 去掉半透明背景
            .atView(view)
            .asAttachList(canvasScaleFactorPreset.keys.toTypedArray(), null, { _, text ->
                val scaleValue = canvasScaleFactorPreset[text] ?: 1f
                drawingCanvas.setZoom(scaleValue)
            }, 0, 0, 3)
            .show()
    }

    private fun showActionbarMorePopup(view: View) {
        XPopup.Builder(context)
            .hasStatusBarShadow(false)
            .isCoverSoftInput(true)
            .hasShadowBg(false) // 去掉半透明背景
            .atView(view)
            .asAttachList(listOf("画布背景设置").toTypedArray(), null, { position, _ ->
                viewModel.onActionbarMoreClicked(position)
            }, 0, 0, 3)
            .show()
    }

    // Fades the bar over 300 ms. On show it is made visible first so the fade-in can be seen; on
    // hide it becomes INVISIBLE only after the fade ends, so it keeps its layout space.
    private fun hideShowOperationBar(isShow : Boolean) {
        if (isShow) {
            binding.editorOperationBarWrapper.visibility = View.VISIBLE
            binding.editorOperationBarWrapper.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        } else {
            binding.editorOperationBarWrapper.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction { binding.editorOperationBarWrapper.visibility = View.INVISIBLE }
                .start()
        }
    }

    private fun showPropsFragment(objectTypes : Set<String>?) {
        Timber.d("show props fragment")
        // Whether a hide is running is read before cancelling. The field is cleared before cancel,
        // because cancel also fires onAnimationEnd, and that listener must find a different
        // animator stored and skip hiding the panel.
        val wasHiding = propsHideAnimator?.isRunning == true
        val hideAnimator = propsHideAnimator
        propsHideAnimator = null
        hideAnimator?.cancel()
        // When the panel is already shown and not sliding away, no slide-in runs and only its
        // content is refreshed.
        if (wasHiding || binding.propsContainer.visibility != View.VISIBLE) {
            binding.propsContainer.visibility = View.VISIBLE
            // An interrupted hide resumes from its current offset. For example, if a hide of a 400
            // px panel is cut off at 250, the panel slides from 250 to 0 instead of from 400.
            val startY = if (wasHiding) binding.propsContainer.translationY else binding.propsContainer.height.toFloat()
            val animator = ObjectAnimator.ofFloat(binding.propsContainer, "translationY", startY, 0f)
            animator.duration = 300
            animator.start()
        }

        // The first show adds the fragment with the types passed to its constructor; later shows
        // pass the types through onShowProps.
        if (!::propsFragment.isInitialized) {
            propsFragment = EditorPropsFragment(objectTypes)
            childFragmentManager.beginTransaction()
                .replace(R.id.props_container, propsFragment)
                .commit()
            return
        }
        propsFragment.onShowProps(objectTypes)
    }

    private fun hidePropsFragment() {
        Timber.d("hide props Fragment")
        // Already hidden, so there is nothing to animate.
        if (binding.propsContainer.visibility == View.INVISIBLE) return

        // Slides down by the panel's own height, which moves it fully out of its container.
        val animator = ObjectAnimator.ofFloat(binding.propsContainer, "translationY", 0f, binding.propsContainer.height.toFloat())
        animator.setDuration(300).addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Only the animator still stored may finish hiding; one that was cancelled or
                // replaced returns here.
                if (propsHideAnimator !== animation) return
                if (::propsFragment.isInitialized) {
                    propsFragment.onHideProps()
                }
                binding.propsContainer.visibility = View.INVISIBLE
            }
        })
        // Stored before start so that showPropsFragment can find and cancel it.
        propsHideAnimator = animator
        animator.start()
    }

    private fun showIconPicker() {
        Timber.d("弹出 icon picker...")
        val iconPickerFragment = IconPickerFragment()
        iconPickerFragment.setOnImageSelectedListener(object : OnImageSelectedListener{
            override fun onImageSelected(
                filePath: String,
                url: String
            ) {
                // A chosen icon becomes a new image object, using both the file path and the url.
                viewModel.addImageObject(filePath, url)
            }
        })
        iconPickerFragment.show(childFragmentManager, "IconPicker")
    }

    private fun showTextVariablesDataPicker() {
        // Passes the module of the current label, which is null while no label is loaded.
        val textVarPicker = TextVariableDataPickerFragment(viewModel.label.value?.module)
        textVarPicker.setOnTextVariablesSelectedListener(object : OnTextVariablesSelectedListener {
            override fun onTextVariablesClicked(data: SystemData) {
                // Text variables are always added with the MHG_PLUS data type.
                viewModel.addTextVariableObject(ObjectDataType.MHG_PLUS, data)
            }
        })
        textVarPicker.show(childFragmentManager, "TextVariablePicker")
    }

    private fun showCodeVariablesDataPicker(isQRCode : Boolean) {
        // One picker serves both code kinds, and the flag selects QR or barcode.
        val textVarPicker = CodeVariablePickerFragment(isQRCode)
        textVarPicker.setCodeVariablesSelectedListener(object : OnCodeVariableSelectedListener {
            override fun onCodeVariablesClicked(
                dataType: ObjectDataType,
                isQrCode: Boolean,
                data: SystemData?
            ) {
                viewModel.addCodeVariableObject(dataType, isQrCode, data)
            }

        })
        textVarPicker.show(childFragmentManager, "TextVariablePicker")
    }

    override fun onCanvasReady() {

    }

    // Tells the view model the canvas has finished loading its objects.
    override fun onCanvasLoaded() {
        viewModel.onCanvasLoaded()
    }

    override fun onCanvasTransform(
        gestureEvent: CanvasGestureEvent,
        objects: Array<InteractiveObject>?
    ) {
        // The operation bar fades out when a canvas or object gesture begins and returns when it
        // ends.
        if (CanvasGestureEventHelper.isCanvasTransformBegin(gestureEvent) || CanvasGestureEventHelper.isObjectsTransformBegin(gestureEvent)) {
            hideShowOperationBar(false)
        }
        if (CanvasGestureEventHelper.isCanvasTransformEnd(gestureEvent) || CanvasGestureEventHelper.isObjectsTransformEnd(gestureEvent)) {
            hideShowOperationBar(true)
        }

        // The scale is stored both while zooming and at the end, read from the canvas's current
        // zoom.
        if (gestureEvent == CanvasGestureEvent.CANVAS_ZOOMING || gestureEvent == CanvasGestureEvent.CANVAS_ZOOM_END) {
            viewModel.setCanvasScale(drawingCanvas.zoom)
        }
    }

    // A silent change updates the view model without showing a toast.
    override fun onMultiSelectionChanged(isMultiSelect: Boolean, silent: Boolean) {
        viewModel.onMultiSelectModeChanged(isMultiSelect, silent)
        if (!silent) {
            Toaster.show(if (isMultiSelect) "进入多选" else "退出多选")
        }
    }

    override fun onMultiSelectionObjectChanged() {
        viewModel.onMultiSelectionObjectChanged()
    }

    // After the view model's active object changes, every operation item is redrawn.
    override fun onObjectSelected(theObject: FabricObject, delayConfirm: Boolean) {
        Timber.d("Object 被选中. ${theObject.objectType}")
        viewModel.setActiveObject(theObject, delayConfirm)
        editorOperationAdapter.notifyDataSetChanged()
    }

    override fun onObjectDeselected(theObject: FabricObject?) {
        Timber.d("Object 取消选择. " + theObject?.objectType)
        // Deselection clears the active object, whichever object was given.
        viewModel.setActiveObject(null, false)
        editorOperationAdapter.notifyDataSetChanged()
    }

    override fun onObjectConfirmSelected() {
        viewModel.onObjectConfirmSelected()
    }

    override fun onObjectConfirmDeselected() {
        viewModel.onObjectConfirmDeselected()
    }

    override fun onObjectAdded(target: FabricObject) {
    }

    override fun onObjectRemoved(target: FabricObject) {
        // Any removal clears the active object, not only the removal of the selected one.
        viewModel.setActiveObject(null, false)
    }

    override fun onObjectPropsChanged(theObject: FabricObject, vararg props: ObjectProps) {
        // Only interactive objects are passed to the view model; other objects' property changes
        // are dropped.
        if (theObject !is InteractiveObject) {
            return
        }
        viewModel.onObjectPropsChanged(theObject, *props)
    }

    override fun onHistoryChanged(event: CanvasEventType) {
        Timber.d("Editor -> onHistoryChanged... event: $event")
        // Passes each history event to the view model unchanged.
        viewModel.onHistoryChanged(event)
    }

    override fun onCanvasPropsChanged() {
        viewModel.onCanvasPropsChanged()
    }

    // Not an override, so the host has to call it; the exit decision comes back through
    // willExitEvent.
    fun onBackPressed() {
        viewModel.willExit()
    }

    // The host passes in the edited label, and the view model applies it.
    fun onLabelSettingChanged(label: Label) {
        Timber.d("EditorFragment 收到标签设置更改 --> $label")
        viewModel.onLabelSettingChanged(label)
    }
}
