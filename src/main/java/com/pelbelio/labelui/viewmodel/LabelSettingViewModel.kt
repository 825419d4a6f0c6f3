/*
 * Holds the state of a label-settings screen and edits one shared Label from view callbacks.
 * Numeric fields and the rotation radio group write into the label's config, let the config
 * recompute its sizes for the current custom mode, then republish the label through updateLabel.
 * setInitLabel seeds the label, category, module, public flag and name, then turns edit mode on.
 * loadLabelCategory fills category options from the repository behind a fixed "不分类" entry, and
 * confirming emits an event on isLabelOK.
 */
package com.pelbelio.labelui.viewmodel

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.data.LabelCategory
import com.pelbelio.editor.data.LabelRotate
import com.pelbelio.labelui.R
import com.pelbelio.labelui.data.LabelModuleEnum
import com.pelbelio.labelui.network.LabelApiRepository
import com.pelbelio.libx.base.BaseViewModel
import com.pelbelio.state_lib.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LabelSettingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userManager: UserManager,
    private val labelApiRepository: LabelApiRepository
) : BaseViewModel() {

    private val _isEditMode = MutableStateFlow(false)
    val isEditMode: StateFlow<Boolean> = _isEditMode
    val isEditModeLiveData: LiveData<Boolean> = _isEditMode.asLiveData()

    private val _isCustomMode = MutableStateFlow(false)
    val isCustomMode: StateFlow<Boolean> = _isCustomMode

    /**
     * Starts on the default type button, which matches isCustomMode starting false.
     */
    private val _selectedCustomRadioId = MutableStateFlow(R.id.rb_label_type_default)
    val selectedCustomRadioId: StateFlow<Int> = _selectedCustomRadioId

    private val _label = MutableStateFlow(Label.defaultLabel)
    val label: StateFlow<Label> = _label

    /**
     * Recomputed on every label emission; with a null config only the prefix is shown.
     */
    val labelSize: LiveData<String> = label.map {
        it.config?.let { config ->
            "标签尺寸: ${config.safeLabelWidth}mm*${config.safeLabelHeight}mm"
        } ?: "标签尺寸: "
    }.asLiveData()

    val paperSize: LiveData<String> = label.map {
        it.config?.let { config ->
            "纸张尺寸: ${config.safePaperWidth}mm*${config.safePaperHeight}mm"
        } ?: "纸张尺寸: "
    }.asLiveData()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _isLabelOK = MutableSharedFlow<Unit>()
    val isLabelOK: SharedFlow<Unit> = _isLabelOK

    private fun setEditMode(isEdit: Boolean) {
        _isEditMode.value = isEdit
    }

    /**
     * The checked id is kept so the group can be restored; custom mode is true only for the custom
     * button.
     */
    fun setCustomMode(checkedId: Int) {
        _selectedCustomRadioId.value = checkedId
        _isCustomMode.value = checkedId == R.id.rb_label_type_custom
    }

    /**
     * Callers pass either an outside label or the current _label.value after mutating it in place.
     */
    private fun updateLabel(newLabel: Label) {
        // 同步相关属性
        newLabel.config?.run {
            // Config dimensions are truncated to Int, e.g. 40.7 becomes 40; a null config leaves
            // width and height untouched.
            newLabel.width = this.labelWidth?.toInt()
            newLabel.height = this.labelHeight?.toInt()
        }

        // A deep clone is stored, so later in-place edits never reach the instance the caller
        // passed.
        _label.value = newLabel.deepClone()
    }

    fun setInitLabelId(id: Int) {
        viewModelScope.launch {
        }
    }

    /**
     * 接收到之前的标签设置
     * */
    fun setInitLabel(newLabel: Label) {
        // The label goes in first, then the separate category, module, public and name states are
        // reset from the same label.
        updateLabel(newLabel)
        // 重置分类ID
        initLabelCategoryId.value = newLabel.categoryId
        // 重置所属模块
        initModule.value = newLabel.module

        // 重置是否公开
        _selectedPublicRadioId.value =
            if (newLabel.isPublic == true) R.id.rb_public_yes else R.id.rb_public_no
        // 初始化填入用户输入的名称
        _labelName.value = newLabel.name ?: ""

        // Edit mode is switched on only after every field has been seeded.
        setEditMode(true)
    }

    fun onEditTextChanged(
        view: View?, value: Float
    ) {
        Timber.d("onEditTextChanged... viewId: ${view?.id}, value: $value")
        // The view id picks the config field; row and column truncate the float, e.g. 3.9 becomes
        // 3. An unknown id returns before any recompute.
        when (view?.id) {
            R.id.ne_paper_width -> _label.value.config?.paperWidth = value
            R.id.ne_paper_height -> _label.value.config?.paperHeight = value
            R.id.ne_paper_margin_top -> _label.value.config?.paperMarginTop = value
            R.id.ne_paper_margin_bottom -> _label.value.config?.paperMarginBottom = value
            R.id.ne_paper_margin_left -> _label.value.config?.paperMarginLeft = value
            R.id.ne_paper_margin_right -> _label.value.config?.paperMarginRight = value
            R.id.ne_label_width -> _label.value.config?.labelWidth = value
            R.id.ne_label_height -> _label.value.config?.labelHeight = value
            R.id.ne_label_column -> _label.value.config?.column = value.toInt()
            R.id.ne_label_horizontal_gap -> _label.value.config?.horizontalGap = value
            R.id.ne_label_row -> _label.value.config?.row = value.toInt()
            R.id.ne_label_vertical_gap -> _label.value.config?.verticalGap = value
            else -> return
        }

        // 修改【纸张尺寸】/【标签尺寸】/【排列整列】后重新计算组合结构的尺寸
        _label.value.config?.adjustSize(_isCustomMode.value)

        // Runs even when config is null, in which case the assignments and adjustSize were
        // skipped.
        updateLabel(_label.value)
    }

    fun onRadioGroupCheckChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        Timber.d("onRadioGroupCheckChanged: $checkedId")
        when (group.id) {
            R.id.rg_label_rotate -> {
                // Any other id maps to no rotation, including -1, which RadioGroup reports when
                // its selection is cleared.
                when (checkedId) {
                    R.id.rb_label_rotate_90 -> _label.value.config?.rotate = LabelRotate.ROTATE_90.degree
                    R.id.rb_label_rotate_180 -> _label.value.config?.rotate = LabelRotate.ROTATE_180.degree
                    R.id.rb_label_rotate_270 -> _label.value.config?.rotate = LabelRotate.ROTATE_270.degree
                    else -> _label.value.config?.rotate = LabelRotate.ROTATE_NONE.degree
                }
                // Rotation can change the computed sizes, so they are recomputed before
                // republishing.
                _label.value.config?.adjustSize(_isCustomMode.value)
                updateLabel(_label.value)
            }

            else -> {

            }
        }
    }

    fun onClick(view: View) {
        // Other views are ignored.
        when (view.id) {
            R.id.btn_back -> {
                // The keyboard is hidden before leaving the screen.
                hideSoftKeyboard(view)
                onBackPressed()
            }

            R.id.btn_ok -> onConfirmSetting()
            else -> {

            }
        }
    }

    private fun onConfirmSetting() {
        // emit suspends, so it runs in viewModelScope.
        viewModelScope.launch {
            _isLabelOK.emit(Unit)
        }
    }

    private val _selectedPublicRadioId = MutableStateFlow(R.id.rb_public_no)
    val selectedPublicRadioId: StateFlow<Int> = _selectedPublicRadioId

    private val _labelName = MutableStateFlow("")
    val labelName: StateFlow<String> = _labelName

    /**
     * List order equals the spinner position used by onLabelModuleSelected.
     */
    val labelModuleOptions = MutableLiveData<List<LabelModuleEnum>>(
        listOf(
            LabelModuleEnum.PRODUCTION,
            LabelModuleEnum.PRODUCT,
            LabelModuleEnum.CLOTH,
            LabelModuleEnum.ACCESSORY,
            LabelModuleEnum.STYLE_DESIGN
        )
    )

    val initModule = MutableLiveData<String?>()

    /**
     * The null-id entry stands for no category and sits at position 0.
     */
    val labelCategoryOptions = MutableLiveData<List<LabelCategory>>(listOf(
        LabelCategory(
            id = null,
            name = "不分类",
            isDefault = true
        )
    ))

    /**
     * Set only by setInitLabel.
     */
    val initLabelCategoryId = MutableLiveData<Int?>()

    fun loadLabelCategory(refresh: Boolean) {
        // The placeholder alone does not count as loaded: with only it, the filter is empty, the
        // check fails, and the load proceeds.
        if (!refresh && labelCategoryOptions.value?.filter { it.id != null }?.isEmpty() == false) {
            // 非强制刷新，并且已经有返回内容，不再重新加载
            return
        }
        viewModelScope.launch {
            labelApiRepository.getLabelCategory().onSuccess {
                Timber.d("加载到了标签分类... ${it.size}")
                // The placeholder is rebuilt at index 0 so server categories start at position 1;
                // on failure the previous list is kept.
                val options = mutableListOf(LabelCategory(
                    id = null,
                    name = "不分类",
                    isDefault = true
                ))
                options.addAll(it)
                labelCategoryOptions.value = options
            }.onFailure {
                Timber.d("load label category fail. ${it.message}")
            }
        }
    }

    fun onLabelModuleSelected(position: Int) {
        // A null option list gives a null module.
        val lme = labelModuleOptions.value?.get(position)
        _label.value.module = lme?.id
    }

    /**
     * Position 0 clears both the category id and the name placeholder onto the label.
     */
    fun onLabelCategorySelected(position: Int) {
        val category = labelCategoryOptions.value?.get(position)
        _label.value.categoryId = category?.id
        _label.value.categoryName = category?.name
    }

    /**
     * Changes the label in place without updateLabel, so the label flow does not emit.
     */
    fun onPublicRadioCheckChanged(isYes: Boolean) {
        _label.value.isPublic = isYes
    }

    /**
     * The name is mirrored into labelName and the label; like the selectors above, the label flow
     * is not republished.
     */
    fun setTheLabelName(name: String) {
        _labelName.value = name
        _label.value.name = name
    }
}
