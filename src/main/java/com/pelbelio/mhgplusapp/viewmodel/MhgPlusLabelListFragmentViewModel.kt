/*
 * Drives a paged label list. The chosen source, category and search keyword live in state flows,
 * and each change emits LOAD into a replayed trigger. That trigger is combined with a set of
 * locally deleted ids to rebuild the repository paging stream; CLEAR swaps in an empty list. Each
 * setter must update its state before emitting, because the load reads current values rather than
 * carrying them in the action. Category options are fetched with a default entry prepended, and
 * clicks become one-shot edit events.
 */
package com.pelbelio.mhgplusapp.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.data.LabelCategory
import com.pelbelio.libx.base.BaseViewModel
import com.pelbelio.mhgplusapp.enums.LabelListFunctionEvent
import com.pelbelio.mhgplusapp.enums.LabelListFunctionState
import com.pelbelio.mhgplusapp.enums.LabelSourceEnum
import com.pelbelio.mhgplusapp.repository.MhgPlusRepository
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelItemAdapter
import com.pelbelio.state_lib.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MhgPlusLabelListFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    userManager: UserManager,
    private val mhgPlusRepository: MhgPlusRepository,
) : BaseViewModel() {

    val isLogin: StateFlow<Boolean> = userManager.isLogin

    // 当前选中的标签来源
    private val _selectedLabelSource = MutableStateFlow(LabelSourceEnum.MY)
    val selectedLabelSourceFlow: StateFlow<LabelSourceEnum> = _selectedLabelSource

    // 搜索关键词
    private val _searchKeyword = MutableStateFlow<String?>(null)

    // 标签分类
    private val _labelCategory = MutableStateFlow<LabelCategory?>(null)
    val labelCategoryFlow: StateFlow<LabelCategory?> = _labelCategory

    // 标签来源 列表选项
    val labelSourceOptions = MutableLiveData<List<LabelSourceEnum>>().apply {
        value = listOf(
            LabelSourceEnum.MY,
            LabelSourceEnum.PUBLIC,
            LabelSourceEnum.CLOUD,
        )
    }

    // 标签分类 列表选项
    val labelCategoryOptions = MutableLiveData<List<LabelCategory>>(emptyList())

    // 标签列表加载触发
    private val _loadDataTrigger = MutableSharedFlow<LoadAction>(replay = 1)

    // 标签本地删除 id 列表
    private val _deletedIds = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * Nothing is emitted until the first LOAD or CLEAR, because combine waits for both sources and
     * the trigger starts without a value. Any later trigger or deletion replays the last action:
     * if the last action was LOAD and id 7 is then deleted, a fresh query runs with 7 filtered
     * out. flatMapLatest cancels the previous query, and cachedIn lets collectors share the pages.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val labelDataFlow: Flow<PagingData<Label>> = combine(
        _loadDataTrigger,
        _deletedIds
    ) { action, deleted -> action to deleted }
        .flatMapLatest { (action, deleted) ->
            when (action) {
                LoadAction.LOAD -> {
                    mhgPlusRepository
                        .getLabels(
                            _searchKeyword.value,
                            _selectedLabelSource.value,
                            _labelCategory.value?.id
                        )
                        .map { pagingData ->
                            pagingData.filter {
                                !deleted.contains(it.id)
                            }
                        }
                }

                LoadAction.CLEAR -> {
                    // An empty page set, so the list shows nothing until the next LOAD.
                    flowOf(PagingData.empty())
                }
            }
        }
        .cachedIn(viewModelScope)

    enum class LoadAction {
        LOAD, CLEAR
    }

    // 标签相关事件
    private val _labelListFunctionEvent =
        MutableSharedFlow<LabelListFunctionState>()
    /**
     * Not replayed, so a list fragment made again does not reopen the last label.
     */
    val labelListFunctionEvent: SharedFlow<LabelListFunctionState> = _labelListFunctionEvent.asSharedFlow()

    fun onLabelSourceSelected(index: Int) {
        // An index beyond the options throws here; the fallback to MY applies only when the
        // options list itself is null.
        Timber.d("onLabelSourceSelected: $index, ${labelSourceOptions.value?.get(index)}")
        _selectedLabelSource.value = labelSourceOptions.value?.get(index) ?: LabelSourceEnum.MY
        viewModelScope.launch {
            // Re-emitting LOAD for an unchanged selection still restarts the query, because a
            // shared flow passes along equal values.
            _loadDataTrigger.emit(LoadAction.LOAD)
        }
    }

    fun onSearchLabel(keyword: String?) {
        _searchKeyword.value = keyword
        viewModelScope.launch {
            _loadDataTrigger.emit(LoadAction.LOAD)
        }
    }

    fun onLabelCategorySelected(index: Int) {
        // This yields null while the options are null. Once categories load, index 0 is the
        // default category.
        _labelCategory.value = labelCategoryOptions.value?.get(index)
        viewModelScope.launch {
            _loadDataTrigger.emit(LoadAction.LOAD)
        }
    }

    fun loadLabelCategory(refresh: Boolean) {
        // The list starts empty, so the first call always fetches; later calls fetch again only
        // when refresh is true.
        if (!refresh && !labelCategoryOptions.value.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            mhgPlusRepository.getLabelCategory().onSuccess {
                // The default is placed first so that it lines up with selection index 0. On
                // failure the previous options stay as they were.
                labelCategoryOptions.value = mutableListOf(LabelCategory.defaultCategory).apply {
                    addAll(it)
                }
            }.onFailure {
                Timber.d("load label category fail. ${it.message}")
            }
        }
    }

    fun loadLabelIfNeed(isLoad: Boolean) {
        if (isLoad) {
            viewModelScope.launch {
                _loadDataTrigger.emit(LoadAction.LOAD)
            }
        } else {
            viewModelScope.launch {
                // Clearing leaves the source, keyword and category untouched, so a later LOAD
                // reuses them.
                _loadDataTrigger.emit(LoadAction.CLEAR)
            }
        }
    }

    fun onLabelClicked(label: Label) {
        Timber.d("Label 被点击了 $label")
        viewModelScope.launch {
            _labelListFunctionEvent.emit(
                LabelListFunctionState(
                    LabelListFunctionEvent.EDIT_LABEL,
                    label.id
                )
            )
        }
    }

    fun deleteLabel(label: Label, adapter: MhgPlusLabelItemAdapter) {
        viewModelScope.launch {
            // A label without an id is skipped, with no request and no toast.
            val id = label.id ?: return@launch
            mhgPlusRepository.deleteLabel(id)
                .onSuccess {
                    showToast("删除成功!")
                    // A new set is assigned, which re-runs the combined stream. Deleting an id
                    // already in the set gives an equal set, so the state flow does not emit.
                    _deletedIds.value += id
                }
                .onFailure {
                    showToast("删除失败. ${it.message}")
                }
        }
    }

}
