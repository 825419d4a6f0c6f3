/*
 * Holds the variable lists a label editor offers for text, barcode, QR code and table elements,
 * and loads each one from SystemDataRepository in viewModelScope into its own StateFlow. Each flow
 * stays null until its first load finishes. Text variables come grouped in categories and can be
 * narrowed by a per-module config from EditorRepository's global data, chosen by
 * textVariableModule, which must be set before loadTextVariableData runs for the filter to apply.
 * The lookup methods read the current flow value synchronously, so before the matching load
 * completes they return null. Text-variable selections are passed to collectors through a
 * SharedFlow.
 */
package com.pelbelio.editor.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.editor.repository.SystemDataRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 数据业务
 */
@HiltViewModel
class SystemDataViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val systemDataRepository: SystemDataRepository,
    private val editorRepository: EditorRepository,
) : ViewModel() {

    // 文字变量数据
    private val _textVariableData = MutableStateFlow<List<SystemDataCategory>?>(null)
    val textVariableData: StateFlow<List<SystemDataCategory>?> = _textVariableData

    // 文字变量选中事件
    private val _textVariableSelectedEvent = MutableSharedFlow<SystemData>()
    /**
     * With no replay and no buffer, a selection emitted while nothing collects is dropped, and
     * emit suspends until every active collector takes it.
     */
    val textVariableSelectedEvent: SharedFlow<SystemData> = _textVariableSelectedEvent

    // 条码变量数据
    private val _barcodeVariableData = MutableStateFlow<List<SystemData>?>(null)
    val barcodeVariableData: StateFlow<List<SystemData>?> = _barcodeVariableData

    // 二维码变量数据
    private val _qrcodeVariableData = MutableStateFlow<List<SystemData>?>(null)
    val qrcodeVariableData: StateFlow<List<SystemData>?> = _qrcodeVariableData

    // 表格变量数据
    private val _tableVariableData = MutableStateFlow<List<SystemData>?>(null)
    val tableVariableData: StateFlow<List<SystemData>?> = _tableVariableData

    // component必须传模块名称
    var textVariableModule: String? = null

    /**
     * 加载文字变量数据
     */
    fun loadTextVariableData(refresh: Boolean? = false) {
        viewModelScope.launch {
            val response = systemDataRepository.fetchSystemTextVariables(refresh)
            val dataList = response.getOrNull()
            // 先从全局配置中获取配置信息，决策展示哪些变量
            val configList = editorRepository.fabricGlobalData?.textVariableModule
            // Filtering happens only when the config list has entries and a module is set;
            // otherwise the unfiltered list is published below.
            if (!configList.isNullOrEmpty() && textVariableModule != null) {
                var config = configList.firstOrNull { it.module == textVariableModule }
                // An unknown module falls back to the entry whose module is "default"; if neither
                // exists, the data is published unfiltered.
                if (config == null) {
                    config = configList.firstOrNull { it.module == "default" }
                }
                if (config != null) {
                    // Keeps only categories whose name is listed in config.category, so a config
                    // with a null category yields an empty list, while a failed fetch keeps the
                    // value null.
                    _textVariableData.value = dataList?.filter { data ->
                        config.category?.contains(data.name) == true
                    }
                    // Leaves the coroutine so the unfiltered assignment below does not overwrite
                    // the filtered result.
                    return@launch
                }
            }
            _textVariableData.value = dataList
        }
    }

    /**
     * 文字变量选中
     */
    fun onTextVariableSelected(data: SystemData) {
        viewModelScope.launch {
            _textVariableSelectedEvent.emit(data)
        }
    }

    /**
     * 根据名称获取配置
     */
    fun getTextVariableData(dataName: String?, withDefault:Boolean=false):SystemData? {
        dataName?.let {
            // Scans categories, then their items, in order and returns the first item whose name
            // matches, so a duplicate name resolves to its earliest occurrence.
            _textVariableData.value?.forEach { category ->
                category.data?.forEach { data ->
                    if (data.name == dataName) {
                        return data
                    }
                }
            }
        }
        if(withDefault){
            // The fallback is the first item of the first category, which is still null when
            // nothing is loaded or that category is empty.
            return _textVariableData.value?.getOrNull(0)?.data?.getOrNull(0)
        }
        return null
    }

    /**
     * 根据名称获取分类名称和对应的值
     */
    fun mapTextVariableTextDataWithCategory(dataName: String?): Pair<String, String>? {
        dataName?.let {
            _textVariableData.value?.forEach { category ->
                category.data?.forEach { data ->
                    if (data.name == dataName) {
                        // A null title or value is returned as an empty string, so only a missing
                        // name gives null.
                        return Pair(category.title ?: "", data.value ?: "")
                    }
                }
            }
        }
        return null
    }

    /**
     * 根据名称获取对应的分类和名称的下标
     */
    fun mapTextVariableTextDataIndex(dataName: String?): Pair<Int, Int>? {
        dataName?.let {
            _textVariableData.value?.forEachIndexed { cindex, category ->
                category.data?.forEachIndexed { dindex, data ->
                    if (data.name == dataName) {
                        // For example, a match at the second item of the third category returns
                        // Pair(2, 1).
                        return Pair(cindex, dindex)
                    }
                }
            }
        }
        return null
    }

    /**
     * 条码及二维码变量数据
     */
    fun loadCodeVariableData(isQRCode: Boolean) {
        viewModelScope.launch {
            val response = systemDataRepository.fetchSystemCodeVariables(isQRCode)
            // A failed fetch publishes an empty list rather than null, so null here means "not
            // loaded yet".
            val dataList = response.getOrNull()?.toMutableList() ?: mutableListOf()
            if (isQRCode) {
                _qrcodeVariableData.value = dataList
            } else {
                _barcodeVariableData.value = dataList
            }
        }
    }

    fun findCodeVariableIndex(isQRCode: Boolean, name: String?): Int? {
        val data = if (isQRCode) _qrcodeVariableData else _barcodeVariableData
        // Returns -1 when the list is loaded but has no match, and null when it is not loaded; a
        // null name matches an entry whose name is null.
        return data.value?.indexOfFirst { it.name == name }
    }

    fun findCodeVariable(isQRCode: Boolean, name: String?): SystemData? {
        val data = if (isQRCode) _qrcodeVariableData else _barcodeVariableData
        return data.value?.firstOrNull { it.name == name }
    }

    fun getCodeDefaultVariable(isQRCode: Boolean): SystemData? {
        val data = if (isQRCode) _qrcodeVariableData else _barcodeVariableData
        return data.value?.firstOrNull()
    }

    /**
     * 表格变量数据
     */
    fun loadTableCodeVariableData() {
        viewModelScope.launch {
            val response = systemDataRepository.fetchSystemTableVariables()
            val dataList = response.getOrNull()?.toMutableList() ?: mutableListOf()
            _tableVariableData.value = dataList
        }
    }

    fun findTableVariableIndex(name: String?): Int? {
        return _tableVariableData.value?.indexOfFirst { it.name == name }
    }

    fun findTableVariable(name: String?, withDefault: Boolean): SystemData? {
        val data = _tableVariableData.value?.firstOrNull { it.name == name }
        // The first entry is used only when nothing matched by name and the caller asked for a
        // default.
        if(data == null && withDefault){
            return _tableVariableData.value?.firstOrNull()
        }
        return data
    }

    fun getTableDefaultVariable(): SystemData? {
        return _tableVariableData.value?.firstOrNull()
    }

}
