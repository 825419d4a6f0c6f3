/*
 * Connects the label editor screen to a DrawingCanvas and exposes the editor's state as flows and
 * LiveData. initLabelAndResource checks the label, loads global config, parses the label data into
 * canvasProps and downloads the resources it references. Once drawingCanvas is set, the canvas
 * reports back through setActiveObject, onObjectPropsChanged, onCanvasPropsChanged and
 * onHistoryChanged. Those callbacks refresh the active object's props, the props bar and the
 * toolbar items in operations, whose changed indexes go out on refreshOperationVar. UI edits go to
 * the canvas through the handler registries in setObjectProps and setDrawingCanvasProps. Saving
 * uploads pending local resources, exports JSON plus a thumbnail into the current label, and emits
 * it on saveLabelEvent; a separate font list and download state serve the font picker.
 */
package com.pelbelio.editor.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelbelio.editor.R
import com.pelbelio.editor.config.EditorToolbarOperation
import com.pelbelio.editor.config.editorPropsTypeMenuMap
import com.pelbelio.editor.config.objectTypePropsTypeMap
import com.pelbelio.editor.data.EditorFont
import com.pelbelio.editor.data.EditorFontCategory
import com.pelbelio.editor.data.EditorOperation
import com.pelbelio.editor.data.EditorViewState
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.enums.EditorMenuType
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.enums.EditorPropsType.*
import com.pelbelio.editor.network.FontDownloader
import com.pelbelio.editor.propshandler.EditorCanvasPropsRegistry
import com.pelbelio.editor.propshandler.EditorObjectPropsHandler
import com.pelbelio.editor.propshandler.EditorObjectPropsRegistry
import com.pelbelio.editor.propshandler.isMultiSelect
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.editor.repository.FontRepository
import com.pelbelio.editor.repository.ResourceRepository
import com.pelbelio.editor.stores.DrawingSettingStore
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.DrawingCanvasProps
import com.pelbelio.fabric.data.FabricGlobalData
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.fabric.data.PolylineObjectProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.data.TableCell
import com.pelbelio.fabric.data.TableData
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CanvasEventType
import com.pelbelio.fabric.enums.CanvasPropsFields
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.DrawingCanvasAction
import com.pelbelio.fabric.enums.DrawingCanvasAction.*
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeLineDirection
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.enums.TableVariableDirection
import com.pelbelio.fabric.shapes.GroupObject
import com.pelbelio.fabric.shapes.ObjectHelper
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.base.BaseViewModel
import com.pelbelio.libx.utils.BitmapUtils
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.libx.utils.DimensionUtils
import com.pelbelio.libx.utils.VersionUtils
import com.pelbelio.libx.utils.VibrateUtils
import com.pelbelio.network.data.DownloadState
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

import timber.log.Timber

/**
 * 标签编辑器页面的 ViewModel，负责画布状态、属性编辑、资源下载和标签导出等核心逻辑。
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val editorRepository: EditorRepository,
    private val fontRepository: FontRepository,
    private val fontDownloader: FontDownloader,
    private val resourceRepository: ResourceRepository,
    private val drawingSettingStore:DrawingSettingStore
) : BaseViewModel() {

    /**
     * Every canvas call uses a safe call, so before drawingCanvas is set canvas actions silently do
     * nothing.
     */
    private var _drawingCanvas:DrawingCanvas ? = null;

    /**
     * The setter only stores the reference, so swapping canvases keeps the active object, props,
     * toolbar state and zoom from the previous one.
     */
    var drawingCanvas: DrawingCanvas?
        get() = _drawingCanvas
        set(drawingCanvas) {
            this._drawingCanvas = drawingCanvas;
        }

    /**
     * 当前选中的对象
     */
    private val _activeObject = MutableStateFlow<FabricObject?>(null)

    /**
     * Read-only view; only setActiveObject writes the backing flow.
     */
    val activeObject: StateFlow<FabricObject?> = _activeObject.asStateFlow()

    /**
     * 设置当前选中的对象，未延迟确认时同步更新属性和属性栏
     */
    fun setActiveObject(obj: FabricObject?, delayConfirm: Boolean) {
        Timber.d("EditorViewModel ---> ${if (obj != null) "激活" else "取消激活"} Object, type:$obj, 是否延迟确认：$delayConfirm")
        _activeObject.value = obj
        // With delayConfirm true, only the selected object is recorded. Props, toolbar and props
        // bar wait until onObjectConfirmSelected calls this again with false.
        if (!delayConfirm) {
            val objProps = obj?.toProps<FabricObjectProps>()
            onOperationWhenObjectChanged(obj)
            setActiveObjectProps(objProps)
            if (objProps != null) {
                // A type with no entry in objectTypePropsTypeMap changes neither propsType nor
                // visibility, so the bar keeps whatever it showed before.
                objectTypePropsTypeMap[objProps.type]?.let {
                    onShowProps(it)
                }
            } else {
                // Reached on deselection, and also when toProps yields null for a non-null object;
                // either case hides the bar.
                showHideProps(false)
            }
        }
    }

    /**
     * 当前选中的对象的 model 数据
     */
    private val _activeObjectProps = MutableStateFlow<FabricObjectProps?>(null)

    /**
     * Holds a snapshot taken by toProps, replaced on every setActiveObjectProps call, so
     * collectors get a new value after each canvas change.
     */
    val activeObjectProps: StateFlow<FabricObjectProps?> = _activeObjectProps.asStateFlow()

    /**
     * Cells selected inside an active table or variable table; null for any other object or with
     * no selection.
     */
    private val _activeTableCellsData = MutableStateFlow<List<TableCell>?>(null)

    val activeTableCellsData: StateFlow<List<TableCell>?> = _activeTableCellsData.asStateFlow()

    private fun setActiveObjectOnly(obj: FabricObject?) {
        // The StateFlow skips a value equal to its current one. Publishing null first makes new
        // props that equal the old ones still count as a change. Unlike setActiveObject, this
        // leaves _activeObject and the props bar alone.
        val objProps = obj?.toProps<FabricObjectProps>();
        // 先置为 null，再设置新的属性
        this._activeObjectProps.value = null;
        onOperationWhenObjectChanged(obj)
        setActiveObjectProps(objProps)
    }

    /**
     * 缩放相关
     */
    private val _canvasScale = MutableLiveData(1f)


    /**
     * Refreshed from the canvas's toSettingProps in onCanvasLoaded and onCanvasPropsChanged; null
     * while no canvas is set.
     */
    private val _drawingCanvasProps = MutableStateFlow<DrawingCanvasProps?>(null)

    val drawingCanvasProps: StateFlow<DrawingCanvasProps?> = _drawingCanvasProps.asStateFlow()

    /**
     * Built inside the initLabelAndResource coroutine, then patched with the stored viewport color
     * and downloaded resources; null until that step runs.
     */
    var canvasProps: DrawingCanvasProps? = null;

    /**
     * Stays null when loading the global config fails, and LabelDataParser.parseLabelResource then
     * receives null.
     */
    var fabricGlobalData: FabricGlobalData?  = null;

    /**
     * 标签编辑器所需要的数据
     */
    private val _label = MutableStateFlow<Label?>(null)
    /**
     * Set only after the null and isValid checks pass. onLabelSettingChanged replaces it with a
     * deep copy, while export writes data and thumbnail into the current instance.
     */
    val label : StateFlow<Label?> = _label

    /**
     * 标签初始化的加载状态 ::  读取标签 和 资源列表
     */
    private val _editorInitState = MutableStateFlow<EditorViewState>(EditorViewState.Loading())
    /**
     * Starts as Loading and ends as Success or Error for each initLabelAndResource run.
     */
    val editorInitState : StateFlow<EditorViewState> = _editorInitState

    /**
     * Read once when the ViewModel is built; isMhgPlusApp and isKuntieApp compare against this
     * copy.
     */
    private val appModule: AppModule = GlobalConfig.appModule

    /**
     * 顶部 ActionBar 点击事件监听
     */
    private val _actionbarClickEvent = MutableSharedFlow<View>()
    /**
     * With no replay and no buffer, a click emitted while nothing collects is dropped. While
     * collectors exist, the launched emit suspends until each has received the view.
     */
    val actionbarClickEvent: SharedFlow<View> = _actionbarClickEvent

    /**
     * 底部操作栏[EditorToolbarOperation] 默认配置列表
     */
    val operations = MutableStateFlow(EditorToolbarOperation.getEditorToolbarOperations());
    /**
     * 当[operations]列表中的数据发生变化后，通知该列表的下标，以便更新对应的 UI
     */
    private val _refreshOperationVar = MutableSharedFlow<Int>()

    /**
     * Items in operations are mutated in place rather than replaced, so the list flow does not
     * re-emit. This index tells the UI which row to redraw.
     */
    val refreshOperationVar: SharedFlow<Int> = _refreshOperationVar

    /**
     * 是否显示底部属性栏
     */
    private val _isShowProps = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * The one-slot buffer lets a show or hide value be taken even if the collector is busy for a
     * moment.
     */
    val isShowProps: SharedFlow<Boolean> = _isShowProps

    /**
     * 当前属性栏显示的类型
     */
    private val _propsType = MutableStateFlow<EditorPropsType?>(null)

    /**
     * Written by onShowProps just before the bar is shown, so a collector reacting to isShowProps
     * already finds the right panel type.
     */
    val propsType: StateFlow<EditorPropsType?> = _propsType.asStateFlow()

    /**
     * 触发打开对象选择事件， 包括显示： 二维码、条形码、图片、可变数据
     */
    private val _objectPickerEvent = MutableSharedFlow<EditorPropsType>()
    /**
     * Fired from onBottomMenuClicked for the QR code, barcode, icon and data menu entries, which
     * need a picker before an object exists.
     */
    val objectPickerEvent: SharedFlow<EditorPropsType> = _objectPickerEvent

    /**
     * 打印机连接状态
     */
    private val _isPrinterConnected = MutableLiveData<Boolean>(false)
    val isPrinterConnected: LiveData<Boolean> = _isPrinterConnected

    fun setPrinterConnected(connected: Boolean) {
        // LiveData.setValue must run on the main thread, so callers on other threads need to
        // switch first.
        _isPrinterConnected.value = connected
    }

    /**
     * 触发保存标签事件
     */
    private val _saveLabelEvent = MutableSharedFlow<Label>(extraBufferCapacity = 1)


    /**
     * The one-slot buffer lets onSaveLabel publish with tryEmit instead of suspending.
     */
    val saveLabelEvent: SharedFlow<Label> = _saveLabelEvent

    /**
     * ViewModel 内部使用的协程作用域
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main)

    /**
     * Every launch in this class uses the private Main-dispatched scope. Cancelling it here stops
     * pending init, export, font download and event emissions.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }


    /**
     * Cells are derived only when the props are TableObjectProps of a table or variable-table
     * type. They are looked up by the ids in selectedCells, and a null tableData or selection
     * yields null cells.
     */
    private fun setActiveObjectProps(objProps: FabricObjectProps?) {
        Timber.d("设置激活对象的属性。。。。。。 ${objProps}")
        this._activeObjectProps.value = objProps;
        // 如果是表格类型，就获取对应的 cells 数据和编辑属性
        if (objProps is TableObjectProps && (ObjectType.isTableObject(objProps.type) || ObjectType.isTableVariableObject(objProps.type))) {
            // 防空
            _activeTableCellsData.value = objProps.tableData?.getCellsByIds(objProps.selectedCells?.toList());
        } else {
            _activeTableCellsData.value = null;
        }
    }


    /**
     * False both for null (no table active) and for a table with no selected cells.
     */
    fun hasActiveTableCells(): Boolean {
        val currentCells = _activeTableCellsData.value
        return currentCells != null && currentCells.isNotEmpty();
    }

    /**
     * 获取激活对象的属性集合
     * <pre>
     *     如果是单个对象：  直接返回类型
     *     如果是组合对象：  则会根据组合对象的子对象集合，返回去重后的子对象类型集合
     * </pre>
     */
    fun getActiveObjectPropsTypes(): Set<String>? {
        return getObjectPropsType(_activeObjectProps.value)
    }

    /**
     * Recurses into groups, so only leaf types are collected and group types never appear.
     * Example: a group of text and a nested group of text and image gives {text, image}. A group
     * with null objects gives null; an empty group gives an empty set.
     */
    private fun getObjectPropsType(objProps: FabricObjectProps?): Set<String>? {
        return when (objProps) {
            null -> null
            is GroupObjectProps -> objProps.objects?.flatMap { getObjectPropsType(it) ?: emptyList() }?.toSet()
            else -> setOf(objProps.type)
        }
    }


    /**
     * Exposes the private MutableLiveData read-only; values are always rounded by setCanvasScale.
     */
    fun getCanvasScale() : LiveData<Float>{
        return _canvasScale;
    }

    fun setCanvasScale(value : Float){
        // Rounds to one decimal, half up, via BigDecimal; for example 1.25 becomes 1.3 and 0.84
        // becomes 0.8. Uses setValue, so it must be called on the main thread.
        this._canvasScale.value = BigDecimal(value.toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * 对象数据发生变化后的事件通知， 包括： 选中、位置等数据变化时，都会通知这里手动更新数据
     */
    fun onObjectPropsChanged(theObject: InteractiveObject, vararg props: ObjectProps) {
        Timber.d("EditorViewModel... onObjectPropsChanged.... ${props},  更新属性")

        // A lock change reruns toolbar adjustment, so the lock item flips between lock and unlock
        // and rotate is disabled while locked.
        if(props.contains(ObjectProps.LOCK_UNLOCK)){
            onOperationWhenObjectChanged(theObject as FabricObject)
        }
        // Only table objects report this prop. Entering multi-select cell mode shows a toast and
        // vibrates for 100 ms; leaving only shows a toast.
        if(props.contains(ObjectProps.TABLE_CELLS_MULTI_SELECT) && theObject is TableObject){
            Timber.d("是表格多选...")
            if(theObject.isMultiSelectCellsMode){
                showToast("进入表格多选模式")
                VibrateUtils.vibrate(context, 100)
            }else{
                showToast("退出表格多选模式")
            }
        }

        // 更新属性
        setActiveObjectProps(theObject.toProps<FabricObjectProps>())
    }


    /**
     * 画布配置数据发生了变化
     */
    fun onCanvasPropsChanged() {
        // With no canvas set this publishes null.
        _drawingCanvasProps.value  = _drawingCanvas?.toSettingProps()
    }


    fun isMhgPlusApp(): Boolean {
        return appModule == AppModule.MHG_PLUS;
    }

    fun isKuntieApp(): Boolean {
        return appModule == AppModule.KUNTIE;
    }


    /**
     * 获取标签数据、获取资源列表，获取全局配置
     */
    fun initLabelAndResource(theLabel: Label?) {
        Timber.d("initLabelAndResource.... $theLabel")
        // Runs on the Main scope. Each async below is awaited right away, so config loading,
        // parsing and downloading happen one after another.
        viewModelScope.launch {
            try {
                // 初始化状态
                _editorInitState.value = EditorViewState.Loading()

                if (theLabel == null) {
                    _editorInitState.value = EditorViewState.Error("标签不能为空")
                    return@launch
                }

                // An invalid label ends in Error without touching _label, so any earlier label
                // stays in place.
                if (theLabel.isValid().not()) {
                    _editorInitState.value = EditorViewState.Error("标签参数有误")
                    return@launch
                }
                _label.value = theLabel;
                // 先加载全局配置
                val globalConfigDeferred = async { EditorViewModelInitLabelAndResource1GlobalConfigDeferred1(editorRepository)() }
                // Both success and failure are only logged here; a failure simply leaves
                // fabricGlobalData null below.
                val globalConfigResult = globalConfigDeferred.await();
                if (globalConfigResult.isFailure) {
                    Timber.d("加载全局配置失败!!! ")
                } else if (globalConfigResult.isSuccess) {
                    Timber.d("加载全局配置成功!!!")
                }
                fabricGlobalData = if (globalConfigResult.isFailure) null else globalConfigResult.getOrNull()

                Timber.d("加载全局: ${fabricGlobalData}")

                // 解析标签数据
                canvasProps = DrawingCanvasProps.fromStaticProps(LabelDataParser.parseDataToFabricProps(_label.value!!.data))

                // A stored viewport color, saved by setDrawingCanvasProps for transparency
                // changes, overrides whatever the label data carried.
                val viewportBackgroundColor : Int? = drawingSettingStore.getViewportBackgroundColor();

                if(viewportBackgroundColor != null ){
                    canvasProps?.viewportBackgroundColor = Color.valueOf(viewportBackgroundColor)
                }

                // 资源列表
                val resourceData = LabelDataParser.parseLabelResource(canvasProps, fabricGlobalData)

                // Null or empty resource data skips downloading and goes straight to Success.
                if (resourceData.isNullOrEmpty()) {
                    Timber.d("资源列表为空，不需要下载...")
                } else {
                    val downloadDeferred = async {
                        EditorViewModelInitLabelAndResource1ResourceDeferred1(resourceRepository, resourceData)()
                    }
                    // downloadResult pairs each resource with a success flag. Only entries flagged
                    // true are written back into canvasProps, and failed ones keep their parsed
                    // values.
                    val downloadResult = downloadDeferred.await();
                   Timber.d("全部资源下载完毕!!! $downloadResult")
                    // 反向更新
                    LabelDataParser.reverseLabelResource(canvasProps, downloadResult.filter { it.second }.map { it.first })
                }

                // 初始化状态
                _editorInitState.value = EditorViewState.Success

                Timber.d("全局配置： ${fabricGlobalData}")
            } catch (e: Exception) {
                // Any exception from parsing or downloading ends in Error with its message. _label
                // may already hold the new label at this point.
                _editorInitState.value = EditorViewState.Error(e.message ?: "初始化标签失败")
            }
        }
    }


    /**
     * Only position 0, the canvas background setting, is handled; other positions are ignored.
     */
    fun onActionbarMoreClicked(position: Int){
        if(position == 0){
            // 打开画布背景设置属性栏
            onShowProps(EditorPropsType.PROPS_TYPE_CANVAS_BG_SETTING)
        }
    }


    /**
     * 设置操作栏的启用和禁用
     */
    private fun setOperationEnable(enable: Boolean, vararg destAction: DrawingCanvasAction) {
        // Items match by firstAction, so an item now showing its secondary action is still found
        // by its primary one. Each match is changed in place and its index is emitted for redraw.
        var index = 0
        for (oper in operations.value) {
            for (action in destAction) {
                if (oper.firstAction == action) {
                    oper.enable = enable
                    refreshOperation(index)
                }
            }
            index++
        }
    }

    /**
     * 设置操作栏是否已经选中
     */
    private fun setOperationSelected(selected: Boolean, vararg destAction: DrawingCanvasAction) {
        // Same matching rule as setOperationEnable, but changes only the selected flag.
        // ACTION_MULTI_SELECT is the one caller's target.
        var index = 0
        for (oper in operations.value) {
            for (action in destAction) {
                if (oper.firstAction == action) {
                    oper.selected = selected
                    refreshOperation(index)
                }
            }
            index++;
        }
    }

    /**
     * 操作栏的两种功能之间切换
     */
    private fun switchOperation(destAction: DrawingCanvasAction, isSecondary: Boolean) {
        // isSecondary true shows the item's second action, for example uncombine instead of
        // combine or unlock instead of lock.
        var index = 0
        for (oper in operations.value) {
            if (oper.firstAction == destAction) {
                oper.switchToSecondary(isSecondary);
                refreshOperation(index)
            }
            index++;
        }
    }

    private fun refreshOperation(index: Int) {
        // Each refresh launches its own coroutine, so several indexes changed in one pass are sent
        // as separate events.
        viewModelScope.launch {
            _refreshOperationVar.emit(index);
        }
    }

    /**
     * 对象变化后，需要调整操作栏的选项， 例如：组合和解组合，锁定和解锁
     */
    private fun onOperationWhenObjectChanged(obj: FabricObject?) {
        // Enabling comes first and disabling after, so later rules win. Example: a locked plain
        // object first gets delete, lock, rotate and copy enabled, then combine disabled, lock
        // switched to unlock, and rotate disabled again.
        if (obj != null) {
            setOperationEnable(true, ACTION_DELETE, ACTION_LOCK, ACTION_ROTATE_90, ACTION_COPY)
            if (ObjectType.isGroupObject(obj.objectType)) {
                switchOperation(ACTION_COMBINE_GROUP, true)
            } else if (ObjectType.isActiveSelection(obj.objectType)) {
                // 多选状态下，禁用锁定
                switchOperation(ACTION_COMBINE_GROUP, false)
                setOperationEnable(false, ACTION_LOCK);
            } else {
                setOperationEnable(false, ACTION_COMBINE_GROUP);
            }
            // 判断是否是可交互对象
            if (obj is InteractiveObject) {
                // A multi-selection has no single lock state, and its lock item was disabled
                // above, so it is not switched.
                if (!ObjectType.isActiveSelection(obj.objectType)) {
                    // 锁定和解锁
                    if (obj.isLockObject()) {
                        switchOperation(ACTION_LOCK, true);
                    } else {
                        switchOperation(ACTION_LOCK, false);
                    }
                }
                // 如果是锁定的，就不能再旋转，或者开启了旋转锁定
                if (obj.isLockObject() || obj.lockRotation) {
                    setOperationEnable(false, ACTION_ROTATE_90);
                }
            }
        } else {
            // With nothing selected, all five object actions are disabled; undo, redo and
            // multi-select are left as they are.
            setOperationEnable(
                false, ACTION_COMBINE_GROUP, ACTION_DELETE, ACTION_LOCK, ACTION_ROTATE_90,
                ACTION_COPY
            );
        }
    }

    fun onMultiSelectModeChanged(isMultiSelected : Boolean , silent: Boolean){
        // silent true only updates the toolbar's selected state and leaves the props bar alone.
        setOperationSelected(isMultiSelected , ACTION_MULTI_SELECT )
        if(!silent){
            if(isMultiSelected){
                onShowProps(EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION)
            }else{
                showHideProps(false);
            }
        }
    }

    /**
     * 多选的对象发生变化
     */
    fun onMultiSelectionObjectChanged(){
        // 更新属性
        setActiveObjectProps(_activeObject.value?.toProps<FabricObjectProps>());
        // Always shows the active-selection panel, even if the new props are null.
        onShowProps(EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION);
    }

    /**
     * 底部操作栏点击事件
     */
    fun onOperationClicked(action: DrawingCanvasAction?) {
        Timber.d("onOperationClicked.... $action")
        // Toolbar taps are ignored while the canvas is in long-press selection.
        if (_drawingCanvas?.isInLongPressSelection == true) {
            return;
        }
        when (action) {
            // Undo and redo check history first and show a toast instead when there is nothing to
            // replay.
            ACTION_UNDO -> {
                _drawingCanvas?.let {
                    if (it.hasUndoHistory()) {
                        it.undo();
                    } else {
                        showToast("无撤销记录")
                    }
                }
            }

            ACTION_REDO -> {
                _drawingCanvas?.let {
                    if (it.hasRedoHistory()) {
                        it.redo();
                    } else {
                        showToast("无重做记录")
                    }
                }
            }

            ACTION_MULTI_SELECT -> {
                _drawingCanvas?.enterExitMultiSelectMode(null, false)
            }

            // combineGroup signals failure by throwing; the exception message, or a default text,
            // is shown as a toast.
            ACTION_COMBINE_GROUP -> {
                try {
                    _drawingCanvas?.combineGroup()
                    showToast("组合成功")
                } catch (e: Exception) {
                    Timber.d(e)
                    Timber.d(e.message ?: "组合失败")
                    showToast(e.message ?: "组合失败")
                }
            }

            ACTION_UNCOMBINE_GROUP -> {
                try {
                    _drawingCanvas?.uncombineGroup()
                    showToast("解除组合成功")
                } catch (e: Exception) {
                    Timber.d(e)
                    Timber.d(e.message ?: "解除组合失败")
                    showToast(e.message ?: "解除组合失败")
                }
            }

            ACTION_DELETE -> {
                _drawingCanvas?.deleteActiveObject();
            }

            // Both actions go to one toggle on the canvas, which decides the direction from the
            // object's current state.
            ACTION_LOCK, ACTION_UNLOCK -> {
                _drawingCanvas?.lockUnlockActiveObject();
            }

            ACTION_ROTATE_90 -> {
                _drawingCanvas?.rotateActiveObject(true);
            }

            ACTION_COPY -> {
               // The Boolean result is ignored here; failures are already shown as toasts inside
               // copyActiveObject.
               copyActiveObject();
            }

            else -> {}
        }
    }


    /**
     * 底部属性栏的显示和隐藏随着选中的对象而变化
     */
    private fun showHideProps(value: Boolean) {
        // Emission is launched because callers are not suspending.
        Timber.d("showHideProps ---> $value")
        viewModelScope.launch {
            _isShowProps.emit(value)
        }
    }


    /**
     * 设置当前属性栏所需要显示的类型, 属性栏根据类型不同来切换不同的组件
     */
    private fun onShowProps(type: EditorPropsType, checkType: Boolean = false) {
        // checkType is not read; the type is set unconditionally before the bar is shown.
        _propsType.value = type;
        showHideProps(true)
    }


    /**
     * 处理选择确认事件
     */
    fun onObjectConfirmSelected() {
        // Completes a selection started with delayConfirm true by replaying it with full updates.
        setActiveObject(_activeObject.value, false)
    }

    fun onObjectConfirmDeselected() {
        // Only the props are cleared. _activeObject, the toolbar and the props bar keep their
        // state.
        setActiveObjectProps(null);

    }

    /**
     * 底部菜单栏被点击
     */
    fun onBottomMenuClicked(type: EditorMenuType) {
        // If the selected object's type already maps to the tapped menu's props type, only the
        // panel is shown. Otherwise the selected object is deactivated before the new panel or
        // picker opens. A menu with no props type does nothing.
        val propsType = editorPropsTypeMenuMap[type]
        if (propsType != null && _activeObject.value != null) {
            if (objectTypePropsTypeMap[_activeObject.value!!.objectType] == propsType) {
                // 已经选中了对象，并且当前选中的对象类型和点击的菜单类型一致，就切换显示的属性
                onShowProps(propsType)
                return
            }
            // 先取消之前激活的对象
            _drawingCanvas?.deActiveObjectFromOuter();
        }
        if (propsType == null) {
            return
        }

        // These four types need the user to pick content first, so they go to a picker; all other
        // types show their panel directly.
        when (propsType) {
            PROPS_TYPE_QRCODE,
            PROPS_TYPE_BARCODE,
            PROPS_TYPE_ICON,
            PROPS_TYPE_DATA -> {
                // 打开对象选择列表
                viewModelScope.launch {
                    _objectPickerEvent.emit(propsType);
                }
            }

            else -> {
                // 直接展示属性栏
                onShowProps(propsType);
            }
        }
    }


    /**
     * Dispatches by view id; the print button only logs here.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                willExit();
            }
            R.id.save_button_wrapper -> {
                // 保存
                onSaveLabel();
            }
            R.id.print_button_wrapper -> {
                Timber.d("onPrint Clicked...")
            }
            // Scale, setting and more are forwarded with the view itself, so the screen can anchor
            // a popup to it.
            R.id.btn_scale, R.id.btn_setting , R.id.btn_more -> {
                Timber.d("btn_scale Clicked...")
                viewModelScope.launch {
                    _actionbarClickEvent.emit(view)
                }
            }

            R.id.btn_close_props ->{
                showHideProps(false);
            }
        }
    }

    /**
     * 标签配置发生了改变
     */
    fun onLabelSettingChanged(theLabel: Label){
        // Ignored when no label is loaded or the new settings fail isValid. The size change is
        // measured against the old label before updateSetting runs on the copy.
        if(_label.value != null && theLabel.isValid()){
            var newLabel : Label = _label.value!!;
            val deepClone = newLabel.deepClone();
            val labelSizeChanged = newLabel.isLabelSizeChanged(theLabel);
            deepClone.updateSetting(theLabel);
            // 尺寸发生了改变，修改画布尺寸数据
            if(labelSizeChanged){
                // The canvas size is in pixels, converted from the copy's safe label width and
                // height in millimetres.
                _drawingCanvas?.onDrawingSizeChanged(DimensionUtils.mm2px(deepClone.config!!.safeLabelWidth),
                DimensionUtils.mm2px(deepClone.config!!.safeLabelHeight));
            }
            newLabel = deepClone;
            // Assigning the copy, a new instance, makes the label StateFlow emit.
            _label.value = newLabel;
        }
    }


    /**
     * 触发保存标签事件
     */
    private fun onSaveLabel(){
        Timber.d("onSave Clicked...")
        // The view state goes to Loading and back to Idle whatever the export result. Failures are
        // already shown as toasts inside exportLabelData, and only a non-null label is emitted.
        _editorViewState.value = EditorViewState.Loading("正在保存...");
        viewModelScope.launch {
            val _newLabel = exportLabelData();
            if(_newLabel != null){
                Timber.d("最终应该保存的标签数据：${_newLabel}")
                _saveLabelEvent.tryEmit(_newLabel);
            }
            _editorViewState.value = EditorViewState.Idle;
        }
    }

    /**
     * 画布数据中存在需要上传的本地资源，在导出之前需要先上传，并将上传结果更新到画布
     */
    private suspend fun exportLabelData(): Label? {
        // Runs in two phases, upload then export. A failure in either shows a toast and returns
        // null, so nothing is saved.
        try{
            if(_label.value == null){
                throw Exception("导出失败，标签数据为空");
            }
            val pendingLocalResources = _drawingCanvas?.getPendingLocalResources();

            // Uploads only when the canvas reports pending local resources. If any upload fails,
            // the whole export stops before the canvas is changed.
            if(pendingLocalResources!= null && pendingLocalResources.isNotEmpty()){
                Timber.d("有需要上传的资源... $pendingLocalResources")
                var resources:  List<Pair< PendingLocalResource,Boolean>> = resourceRepository.uploadPendingResources(pendingLocalResources){ index, process, total ->
                    Timber.d("上传资源收到的进度回调, index: $index, process: $process / $total");
                }
                // 检查是否全部成功
                if(resources.any { !it.second }){
                    throw Exception("上传资源失败");
                }else{
                    // 全部资源上传成功，将上传好的资源信息赋予到画布，以便导出相关数据
                    Timber.d("上传资源完毕。数据：$resources")
                    // Passes the uploaded resource records back to the canvas, so the following
                    // toData exports their uploaded form.
                    _drawingCanvas?.setPendingLocalResources(resources.map{
                        it.first;
                    }.toMutableList())
                }
            }
        }catch (e : Exception){
            showToast(e.message ?: "导出数据失败")
            return null;
        }

        try{
            // Both a null pair and a null JSON string are turned into the same export failure.
            val fabricData: Pair<String?, Bitmap?>? = exportFabricData(true);

            if(fabricData?.first == null){
                throw Exception("导出标签数据失败")
            }
            Timber.d("导出的 JSON 数据: ${fabricData.first}")
            // Writes into the current Label instance without assigning a new one, so the label
            // flow does not emit for this change.
            _label.value!!.data = fabricData.first;
            if(fabricData.second != null){
                // With no bitmap, the label keeps its previous thumbnail.
                _label.value!!.thumbnail = BitmapUtils.bitmapToBase64(fabricData.second!!);
            }

            return _label.value!!;
        }catch (e : Exception){
            showToast(e.message ?: "导出数据失败")
            return null;
        }
    }

    /**
     * 从画布中获取数据，包括 JSON 数据和 截图数据
     */
    private fun exportFabricData(screenshot : Boolean = true) : Pair<String?,Bitmap?> ?{
        try {

            if(_drawingCanvas == null){
                throw Exception("导出失败，数据为空");
            }
            // toData returns a mutable map, and a version entry of the form Android-<app
            // module>-<version name> is added before it is serialized.
            val obj = _drawingCanvas!!.toData();
            // 版本号
            obj[CanvasPropsFields.VERSION.value] = "Android-${GlobalConfig.appModule.value}-${VersionUtils.getVersionName(context)}"
            val jsonData = LabelDataParser.reverseFabricDataToString(obj)
            var bitmap: Bitmap? =  null;
            if(screenshot && _drawingCanvas != null ){
                // The thumbnail is rendered at scale 1f, and only when screenshot is requested.
                bitmap = _drawingCanvas!!.genBitmap(1f)
            }
            return Pair(jsonData,bitmap)
        }catch (e: Exception){
            showToast(e.message ?: "导出失败")
            return null
        }
    }


    /**
     * Only signals intent to leave; the collector decides what happens next.
     */
    fun willExit(){
        viewModelScope.launch{
            _willExitEvent.emit(true);
        }
    }


    /**
     * 即将退出编辑器的事件
     */
    private val _willExitEvent = MutableSharedFlow<Boolean>()
    /**
     * No replay, so the exit event reaches only collectors active when it is emitted.
     */
    val willExitEvent: SharedFlow<Boolean> = _willExitEvent.asSharedFlow()

    /**
     * Tracks save progress, separate from editorInitState, which only covers loading the label.
     */
    private val _editorViewState = MutableStateFlow<EditorViewState>(EditorViewState.Idle)
    val editorViewState : StateFlow<EditorViewState> = _editorViewState


    /**
     * 设置对象
     */
    fun setObjectProps(props: ObjectProps, value: Any?, status : PropsEventStatus? = null , showError : Boolean ? = true): Boolean {
        // Protocol: BEGIN and ONCE open a change on interactive objects and END closes it. ONCE
        // also closes after a successful apply, so a single tap is one complete change. Returns
        // false with no canvas, no active object, no handler or an exception.
        Timber.d("设置 Object 属性.... $props, value: $value,  status: $status")

        if(_drawingCanvas != null && _drawingCanvas!!.hasActiveObject()) {
            val obj = _drawingCanvas!!.getActiveObject() ?: return false
            if(obj is InteractiveObject && (status == PropsEventStatus.BEGIN || status == PropsEventStatus.ONCE)){
                // 多次 或者三次操作的其中一个
                obj.beginSetProps(props)
            }else if(obj is InteractiveObject && status == PropsEventStatus.END){
                obj.endSetProps(props)
            }
            try{
                val objectPropsHandler = EditorObjectPropsRegistry.getHandler(props)
                // A prop with no registered handler counts as not applied.
                val success = (objectPropsHandler ?.apply(_drawingCanvas!!,obj,value, status) ?: false)
                val apply : Boolean;
                // For a group with a multi-select handler, the value is also applied to every
                // sub-object recursively. The result is true if either the group or any child
                // accepted it, and the group's props are then refreshed.
                if(obj is GroupObject && objectPropsHandler != null && objectPropsHandler.isMultiSelect()){
                    // 多选属性需要同步设置到所有子对象，并更新组合的属性
                    apply = setObjectsPropsInner(objectPropsHandler, obj._subObjects, value, status).let {
                       val result = success || it;
                        onObjectPropsChanged(obj as InteractiveObject,props)
                        result;
                    }
                }else{
                    apply = success;
                }
                // Only a successful ONCE gets its closing call here; a failed ONCE leaves the
                // change opened by beginSetProps.
                if(apply && status == PropsEventStatus.ONCE && obj is InteractiveObject){
                    obj.endSetProps(props)
                }
                return apply;
            }catch (e: Exception){
                e.printStackTrace()
                // Errors are printed always; the toast appears only when showError is true, and
                // null counts as false here.
                if(showError == true){
                    e.message?.let { showToast(it) }
                }

            }
        }
        return false;
    }

    /**
     * Every child is processed, not stopped at the first success, and nested groups are walked
     * recursively. A null list returns false, and an empty list also gives false because any on
     * nothing is false.
     */
    private fun setObjectsPropsInner(handler: EditorObjectPropsHandler,currentObjects: List<FabricObject>?, value: Any?, status : PropsEventStatus?): Boolean {
        // 遍历所有的子对象，任一对象设置成功即返回 true
        val results = currentObjects?.map{
            if(it is GroupObject){
                setObjectsPropsInner(handler,it._subObjects, value, status);
            }else{
                handler.apply(_drawingCanvas!!, it, value, status);
            }
        } ?: return false
        return results.any { it };
    }

    /**
     * 设置对象
     */
    fun setObjectProps(props : Map<ObjectProps, Any>, status : PropsEventStatus = PropsEventStatus.END): Boolean {
        // Entries are applied in iteration order with the same status. The result is that of the
        // last entry, and an empty map returns false.
        val it = props.iterator()
        // 直接遍历
        var success = false;

        for ((prop, value) in it) {
            success = setObjectProps(prop, value, status);
        }

        return success;
    }

    /**
     * 单独设置 画布初始化完毕，以便获取缩放的倍数
     */
    fun onCanvasLoaded(){
        // Zoom is read only once the canvas exists; with no canvas the scale falls back to 1.
        setCanvasScale(_drawingCanvas?.zoom ?: 1f);
        // 设置初始属性
        _drawingCanvasProps.value = _drawingCanvas?.toSettingProps()
    }


    /**
     * 设置画布
     */
    fun setDrawingCanvasProps(props: DrawingCanvasPropsType, value: Any?, status : PropsEventStatus? = null , showError : Boolean ? = true): Boolean {
        // Returns false with no canvas, no handler for the type, or a thrown exception, which is
        // printed and shown as a toast when showError is true.
        val result = _drawingCanvas?.let {
            try{
                EditorCanvasPropsRegistry.getHandler(props)?.apply(it, value, status) ?: false
            }catch (e: Exception){
                e.printStackTrace()
                if(showError == true){
                    e.message?.let { showToast(it) }
                }
                false
            }
        } ?: false
        // 对于透明模式，保存至硬盘存储
        if(props == DrawingCanvasPropsType.CANVAS_TRANSPARENT && status == PropsEventStatus.END){
            _drawingCanvas?.toSettingProps()?.viewportBackgroundColor?.let {
                viewModelScope.launch {
                    drawingSettingStore.saveViewportBackgroundColor(it.toArgb())
                }
            }
        }
        return result
    }

    /**
     * 添加图片对象
     */
    fun addImageObject(path: String , url : String ? = null) {
        // url may be null; createObject puts both into ImageObjectProps at a 200 by 200 size.
        val params = mutableMapOf<ObjectProps, Any?>();
        params[ObjectProps.IMAGE_PATH] = path;
        params[ObjectProps.IMAGE_URL] = url;
        createObject("image", params)
    }

    /**
     * 添加可变数据文本
     */
    fun addTextVariableObject(dataType: ObjectDataType, data: SystemData) {
        // The SystemData value becomes both the visible text and the content of the attached
        // ObjectData.
        val objectData = ObjectData(dataType = dataType, content = data.value, dataName = data.name);
        val params = mutableMapOf<ObjectProps, Any?>();
        params[ObjectProps.CONTENT] = data.value;
        params[ObjectProps.OBJECT_DATA] = objectData;
        createObject("text", params)
    }

    /**
     * 添加可变条形码
     */
    fun addCodeVariableObject(dataType: ObjectDataType, isQRCode: Boolean, data : SystemData?) {
        // QR code or CODE_128 is chosen here, but CODE_FORMAT is not put in params, so
        // createObject's codeFormat is null and only the default content carries over.
        val codeFormat = if (isQRCode) CodeFormat.QR_CODE else CodeFormat.CODE_128;
        val objectData = ObjectData(dataType, codeFormat.defaultContent, data?.name);
        val params = mutableMapOf<ObjectProps, Any>();
        params[ObjectProps.CONTENT] = codeFormat.defaultContent;
        params[ObjectProps.OBJECT_DATA] = objectData
        createObject(if(isQRCode) "qrcode" else "barcode" , params)
    }

    /**
     * genDefaultTable is given columns before rows. For a variable table, createObject ignores
     * this TABLE_DATA and builds its own 350 by 120 data, so the counts have no effect there.
     */
    fun addTableObject(isVariableTable: Boolean = false  ,  variableDirection : TableVariableDirection, rowCount: Int = 3, columnCount: Int = 3){
        var params = mutableMapOf<ObjectProps, Any>();
        params[ObjectProps.TABLE_VARIABLE_DIRECTION] = variableDirection;
        params[ObjectProps.TABLE_DATA] = TableData.genDefaultTable(300f, 200f, columnCount, rowCount);
        createObject(if(isVariableTable) "tableVariable" else "table", params);
    }


    /**
     * An unknown type leaves the props null, and nothing is added. Default sizes: image 200 by
     * 200, QR code 180 by 180, table 300 by 200 with the TABLE_DATA given (else 3 by 3 cells),
     * variable table 350 by 120.
     */
    fun createObject(objectType: String, params: Map<ObjectProps, Any?>) {
        // The params casts use as?, so a value of the wrong type behaves like a missing one.
        Timber.d("创建对象，type: ${objectType}, params: $params")
        var obj: FabricObjectProps? = null;
        when (objectType) {
            "text" -> {
                val content = params.get(ObjectProps.CONTENT) as? String;
                val objectData = params.get(ObjectProps.OBJECT_DATA) as? ObjectData;
                obj = TextObjectProps(
                    null, "text", null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null,
                    content ?: "",
                    LabelDataParser.reverseFabricTextSize(8f),
                    null, null, null, null, null, null, null, null, null, null,
                    objectData
                )
            }

            "image" -> {
                val path = params.get(ObjectProps.IMAGE_PATH) as? String;
                val url = params.get(ObjectProps.IMAGE_URL) as? String;
                obj = ImageObjectProps(
                    null, "image", null, null, null, null, null, null, null, null,
                    200f,
                    200f,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null,
                    path,
                    null,
                    ObjectImageScaleType.FIT,
                    url
                )
            }

            "table" -> {
                // A TABLE_DATA that is missing or of the wrong type falls back to a 3 by 3 table
                // of 300 by 200.
                val defaultTableData = params.get(ObjectProps.TABLE_DATA) as? TableData ?: TableData.genDefaultTable(300f, 200f,3,3);
                obj = TableObjectProps(
                    null, "table", null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    0f,
                    null, null,
                    defaultTableData
                )
            }

            "tableVariable" -> {
                val direction =   params.get(ObjectProps.TABLE_VARIABLE_DIRECTION) as? TableVariableDirection;
                // VERTICAL is used only to generate the cell data; the props still receive the raw
                // direction, which may be null.
                val defaultTableData = TableData.genDefaultVariableTableData(350f, 120f, direction ?: TableVariableDirection.VERTICAL);
                obj = TableVariableObjectProps(
                    null, "tableVariable", null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    0f,
                    null, null,
                    defaultTableData,
                    null, null, null,
                    direction
                )
            }

            "qrcode" -> {
                val codeFormat =   params.get(ObjectProps.CODE_FORMAT) as? CodeFormat;
                val objectData = params.get(ObjectProps.OBJECT_DATA) as? ObjectData;
                // With no content given, the format's default content is used; with neither set,
                // content stays null.
                val content = params.get(ObjectProps.CONTENT) as? String ;
                obj = QRCodeObjectProps(
                    null, "qrcode", null, null, null, null, null, null, null, null,
                    180f,
                    180f,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null,
                    codeFormat, content ?: codeFormat?.defaultContent, objectData
                )
            }

            "barcode" -> {
                val objectData = params.get(ObjectProps.OBJECT_DATA) as? ObjectData;
                val content = params.get(ObjectProps.CONTENT) as? String;
                val codeFormat =   params.get(ObjectProps.CODE_FORMAT) as? CodeFormat;
                obj = BarcodeObjectProps(
                    null, "barcode", null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    codeFormat, content ?: codeFormat?.defaultContent, objectData
                )
            }

            "polyline" -> {
                var pointF : PointF? = null;
                val direction =   params.get(ObjectProps.POLYLINE_DIRECTION) as? ObjectShapeLineDirection;
                // The two size values come from the direction's default size; with no direction
                // both fall back to 0f.
                pointF = direction?.getDefaultSize();

                obj = PolylineObjectProps(
                    null, "polyline", null, null, null, null, null, null,
                    100f,
                    100f,
                    pointF?.x ?: 0f,
                    pointF?.y ?: 0f,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null,
                    direction
                )
            }

            "path" -> {
                val direction =   params.get(ObjectProps.PATH_SHAPE_TYPE) as? ObjectShapeType;
                // A missing shape type takes the RECTANGLE default size, while the props still
                // receive a null shape type.
                var pointF = direction?.getDefaultSize() ?: ObjectShapeType.RECTANGLE.getDefaultSize();

                obj = PathObjectProps(
                    null, "path", null, null, null, null, null, null, null, null,
                    pointF?.x ?: 0f,
                    pointF?.y ?: 0f,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    -16777216,
                    null, null, null, null,
                    direction
                )
            }

        }

        // If no branch matched, obj is null and createObjectFromProps returns without adding
        // anything.
        createObjectFromProps(obj);
    }


    /**
     * Null props or props that ObjectHelper cannot convert are ignored. Otherwise the object is
     * added and selected, which starts the usual canvas selection callbacks.
     */
    private fun createObjectFromProps(props: FabricObjectProps?) {
        if (props == null) return;
        val obj = ObjectHelper.fromPropsToObject(props)
        if (obj != null) {
            _drawingCanvas?.addObjectAndSelect(obj);
        }
    }

    /**
     * 复制当前激活的对象
     */
    private fun copyActiveObject(): Boolean {
        // With no active object this shows a toast and returns false before any copy is made.
        val activeObject: FabricObject = _drawingCanvas?.getActiveObject() ?:  kotlin.run {
            showToast("请先选择对象")
            return false;
        };
        val props = activeObject.toProps<FabricObjectProps>();
        Timber.d("获取到的复制数据：$props")
        if(props == null){
            showToast("复制失败")
            return false;
        }else{
            // 调整数据，修复 id 和 位置
            adjustObjectCopyProps(props, 30f);
            // The copy goes through the same path as a new object, so it is added and selected.
            createObjectFromProps(props);
            return true;
        }
    }


    /**
     * 调整对象数据（适用于复制这类的功能）
     */
    private fun adjustObjectCopyProps(props : FabricObjectProps, offsetXY : Float? = null){
        // 调整 id
        props.id = CommonUtils.genRandomNumberString(10);
        // 调整偏移量
        if(offsetXY != null){
            // Only the top-level object is moved; for example x of 10 becomes 40 with the offset
            // of 30. Children get fresh ids through the recursion below but no offset.
            props.x = props.x?.plus(offsetXY);
            props.y = props.y?.plus(offsetXY);
        }
        // 递归调整组合对象
        val groupProps : GroupObjectProps? = props as? GroupObjectProps;
        if(groupProps != null){
            groupProps.objects?.forEach {
                adjustObjectCopyProps(it)
            }
        }
    }

    /**
     * Null until loadFonts publishes the category list, whose first entry is the downloaded
     * category with id 0.
     */
    private val _fonts = MutableStateFlow<MutableList<EditorFontCategory>?>(null)
    val fonts: StateFlow<MutableList<EditorFontCategory>?> = _fonts


    /**
     * Progress is the last value passed to the downloader's callback and is not reset between
     * downloads.
     */
    fun getFontDownloadProgress(): StateFlow<Float> {
        return this.fontDownloadProgress;
    }


    // 字体下载百分比
    private val _fontDownloadProgress = MutableStateFlow<Float>(0f)
    private val fontDownloadProgress : StateFlow<Float> = _fontDownloadProgress


    /**
     * Idle, Loading, Success or Error for the most recent downloadFont call; Loading blocks
     * further downloads.
     */
    private val _fontDownloadState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val fontDownloadState : StateFlow<DownloadState>  = _fontDownloadState

    /** 获取字体列表，并更新字体对应的下载状态*/
    fun loadFonts() {
        // A fetch failure still publishes a list holding only the downloaded category.
        // onFontDownloadFinished fills that category before the list is published.
        viewModelScope.launch {
            val list = fontRepository.fetchFonts();
            val sysCategory = EditorFontCategory(0,"已下载" , "已下载" , mutableListOf())
            val listByResult : MutableList<EditorFontCategory> = mutableListOf();
            listByResult.add(sysCategory);
            listByResult.addAll(if(list.isFailure) mutableListOf() else list.getOrNull() ?: mutableListOf());
            onFontDownloadFinished(listByResult)
            _fonts.value = listByResult;
        }
    }

    /**
     * 下载字体, 下载成功后，尝试更新字体的下载状态
     */
    fun downloadFont(url : String, filename : String){
        // A second request while one is loading is refused with a toast.
        if(  _fontDownloadState.value == DownloadState.Loading ){
            showToast("正在下载，请稍等")
            return;
        }
        viewModelScope.launch {
            val file = File(context.cacheDir, filename);
            // An existing file in the cache directory counts as downloaded. The flags are
            // refreshed and Success is reported without any network call.
            if(file.exists()){
                Timber.d("已经存在字体，不需要重新下载")
                // 重新检测下载状态
                onFontDownloadFinished(_fonts.value);
                _fontDownloadState.value = DownloadState.Success(file,  url);
                return@launch
            }
            // Loading is set only after the cache check, so a cached font never shows a loading
            // state.
            _fontDownloadState.value = DownloadState.Loading
            try{
                showToast("开始下载完成")
                Timber.d("开始下载字体... url: $url, File: $filename")
                fontDownloader.downloadFont(url, file) {
                    Timber.d("Download file.... progress: $it")
                    // 更新进度
                    this@EditorViewModel._fontDownloadProgress.value = it;
                };
                // The download flags are recomputed after the file is written, so the new font
                // appears under the downloaded category.
                onFontDownloadFinished(_fonts.value);
                // 下载完成
                _fontDownloadState.value = DownloadState.Success(file,  url);
                showToast("字体下载完成")
            }catch (e: Exception){
                e.printStackTrace()
                showToast("下载字体出错");
                _fontDownloadState.value = DownloadState.Error(e.message ?: "下载字体出错");
            }
        }
    }

    /**
     * 字体下载完成，刷新下载状态
     */
    private fun onFontDownloadFinished(theFonts : List<EditorFontCategory>?){
        // Each font's isDownload is set from its file or isDefaultFonts. Category 0 is given the
        // shared mutable list when reached; being first, it then also collects downloaded fonts
        // from later categories, and contains keeps duplicates out.
        Timber.d("onFontDownloadFinished....... 重新计算")
        val downloadedFontList = mutableListOf<EditorFont>();
        theFonts?.forEach{
            it.fonts?.forEach{
                val isExistFontFile = it.isExistFontFile(context) || it.isDefaultFonts;
                it.isDownload = isExistFontFile;
                if(isExistFontFile && !downloadedFontList.contains(it)){
                    downloadedFontList.add(it);
                }
            }
            // 是否已经下载  属于第一个 Tab ：已下载
            if(it.id == 0){
                it.fonts = downloadedFontList;
            }
        }
    }


    /**
     * The event value is not read; undo and redo are enabled purely from the canvas's current
     * history.
     */
    fun onHistoryChanged(event: CanvasEventType) {
        _drawingCanvas?.let {
            setOperationEnable(it.hasRedoHistory(), ACTION_REDO)
            setOperationEnable(it.hasUndoHistory(), ACTION_UNDO)
        }
    }
}
