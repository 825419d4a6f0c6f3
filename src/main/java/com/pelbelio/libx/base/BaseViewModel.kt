/*
 * Holds three event flows that BaseMVVMFragment collects, and each public method emits one event
 * from viewModelScope.
 */
package com.pelbelio.libx.base

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 基础 ViewModel：
 * 暴露了框架通用的事件流。
 */
open class BaseViewModel : ViewModel() {

    /**
     * No replay and no buffer, so emit suspends until current collectors take the value, and an
     * event sent with no collector is dropped.
     */
    private val _navigateBack = MutableSharedFlow<Unit>()
    val navigateBack: SharedFlow<Unit> = _navigateBack


    private val _toastEvent = MutableSharedFlow<String>()
    val toastEvent: SharedFlow<String> = _toastEvent

    private val _softKeyboardEvent = MutableSharedFlow<View>()
    val softKeyboardEvent: SharedFlow<View> = _softKeyboardEvent.asSharedFlow()

    /**
     * 通知 Fragment 执行返回操作
     */
    fun onBackPressed() {
        viewModelScope.launch { _navigateBack.emit(Unit) }
    }

    fun showToast(message: String) {
        viewModelScope.launch {
            _toastEvent.emit(message)
        }
    }

    fun hideSoftKeyboard(view: View){
        // Launching in viewModelScope keeps the caller non-suspending, and the coroutine is
        // cancelled with the ViewModel if it is still waiting.
        viewModelScope.launch {
            _softKeyboardEvent.emit(view)
        }
    }
}
