/*
 * Backs the label editor screen. It fetches a label through EditorRepository and publishes the
 * outcome as a NetworkState in a StateFlow that starts Idle, and it saves an edited label,
 * reporting the result with a toast and calling onBackPressed on success. Callers can also
 * overwrite the published state directly through setLabelState.
 */
package com.pelbelio.editor.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.pelbelio.editor.R
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.libx.base.BaseViewModel
import com.pelbelio.network.data.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EditorActivityViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val editorRepository: EditorRepository
) : BaseViewModel() {

    private val _fetchLabelState = MutableStateFlow<NetworkState<Label>>(NetworkState.Idle)
    val fetchLabelState: StateFlow<NetworkState<Label>> = _fetchLabelState

    /**
     * 获取模版详情
     */
    fun fetchLabelDetail(id: Int) {
        // A second call made while a fetch is still Loading returns without starting another
        // request.
        if (_fetchLabelState.value == NetworkState.Loading) {
            return
        }

        // The state is set before the coroutine is launched, so the guard above sees Loading
        // straight away.
        _fetchLabelState.value = NetworkState.Loading
        viewModelScope.launch {
            val result = editorRepository.fetchLabelDetail(id)
            result.onSuccess {
                _fetchLabelState.value = NetworkState.Success(it)
            }
            // Falls back to a fixed message when the exception has no message.
            result.onFailure {
                _fetchLabelState.value = NetworkState.Error(it.message ?: "获取标签失败")
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> onBackPressed()
        }
    }

    /**
     * Because this replaces the state directly, setting any value other than Loading lets
     * fetchLabelDetail run again.
     */
    fun setLabelState(state: NetworkState<Label>) {
        _fetchLabelState.value = state
    }

    /**
     * Unlike fetchLabelDetail, this has no in-flight guard, so each call launches its own save.
     */
    fun saveLabel(label: Label) {
        viewModelScope.launch {
            val result = editorRepository.saveLabel(label)
            result
                .onSuccess {
                    Timber.d("保存标签成功... $result")
                    showToast("保存标签成功")
                    onBackPressed()
                }
                .onFailure { e ->
                    Timber.d("保存标签失败!!! $e")
                    e.printStackTrace()
                    showToast("保存标签失败 " + e.message)
                }
        }
    }

}
