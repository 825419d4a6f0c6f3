/*
 * Holds the editor's image and icon lists as state flows, which ImageRepository fills inside
 * viewModelScope coroutines, and runs one image download at a time. The load methods replace or
 * merge flow values. Icon categories and per-id icons are cached and fetched again only when
 * refresh is true. downloadImage publishes progress on a state flow, keeps the latest outcome in
 * an internal state and emits each outcome, tagged with its source, on a shared flow.
 */
package com.pelbelio.editor.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbelio.editor.data.EditorIcon
import com.pelbelio.editor.data.EditorImage
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.editor.enums.EditorImageType
import com.pelbelio.editor.repository.ImageRepository
import com.pelbelio.network.data.DownloadState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ImageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val imageRepository: ImageRepository
) : ViewModel() {

    /**
     * Starts with a single ADD-type entry before any load, and loadMyImages overwrites the whole
     * list.
     */
    private val _myImages = MutableStateFlow<List<EditorImage>?>(listOf(EditorImage(EditorImageType.ADD)))
    val myImages: StateFlow<List<EditorImage>?> = _myImages

    private val _recommendImages = MutableStateFlow<List<EditorImage>?>(null)
    val recommendImages: StateFlow<List<EditorImage>?> = _recommendImages

    private val _iconCategory = MutableStateFlow<List<SystemDataCategory>?>(null)
    val iconCategory: StateFlow<List<SystemDataCategory>?> = _iconCategory

    /**
     * Keyed by the id passed to loadIcons; a key that is missing or mapped to null counts as not
     * loaded.
     */
    private val _icons = MutableStateFlow<Map<Int, List<EditorIcon>?>>(mutableMapOf())
    val icons: StateFlow<Map<Int, List<EditorIcon>?>> = _icons


    // 状态 StateFlow
    private val _imageDownloadState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    // 事件 SharedFlow
    private val _imageDownloadEvent = MutableSharedFlow<DownloadState>()
    /**
     * Has no replay, so outcomes emitted while nothing collects are lost to later collectors.
     */
    val imageDownloadEvent : SharedFlow<DownloadState> = _imageDownloadEvent

    // 下载进度
    private val _imageDownloadProgress = MutableStateFlow(0)
    val imageDownloadProgress: StateFlow<Int> = _imageDownloadProgress

    fun loadMyImages(refresh: Boolean? = false) {
        viewModelScope.launch {
            // 失败时置为 null
            _myImages.value = imageRepository.fetchMyImages(refresh).getOrNull()
        }
    }

    fun loadRecommendImages(refresh: Boolean? = false) {
        viewModelScope.launch {
            _recommendImages.value = imageRepository.fetchRecommendImages(refresh).getOrNull()
        }
    }

    fun loadIconCategory(refresh: Boolean? = false) {
        // Returns early when categories are already held and refresh is not true; a null refresh
        // acts like false.
        if(refresh != true && _iconCategory.value != null){
            return
        }
        viewModelScope.launch {
            _iconCategory.value = imageRepository.fetchIconCategory().getOrNull()
        }
    }

    fun loadIcons(id: Int, refresh: Boolean? = false) {
        if(refresh != true && _icons.value[id] != null){
            return
        }
        viewModelScope.launch {
            val result = imageRepository.fetchIcons(id)
            // A failed fetch leaves the map untouched, so icons already stored for this id remain.
            if(result.isSuccess){
                // The plus operator builds a new map, so the StateFlow sees a changed value; for
                // example, {1: a} plus (2 to b) gives {1: a, 2: b}.
                _icons.update {
                    it + (id to result.getOrNull())
                }
            }
        }
    }

    fun downloadImage(url: String, fromSource: String){
        // Callers must handle this exception; the guard reads the Loading state that an earlier
        // call's coroutine set.
        if (_imageDownloadState.value == DownloadState.Loading) {
            throw Exception("正在下载，请稍等")
        }
        viewModelScope.launch {
            //下载开始
            _imageDownloadState.value = DownloadState.Loading

            try {
                // Each progress value goes to imageDownloadProgress, which is not reset here, so
                // it shows the previous download's last value until the first callback.
                val file = imageRepository.downloadImage(context, url){
                    Timber.d("Download image.... progress: $it")
                    _imageDownloadProgress.value = it


                }
                Timber.d("下载成功!!! $file")

                // A null file is treated as a failed download.
                if (file != null) {
                    _imageDownloadState.value = (DownloadState.Success(file, url))
                    _imageDownloadEvent.emit(DownloadState.Success(file, url, fromSource))
                }else{
                    _imageDownloadState.value = DownloadState.Error("下载图片出错")
                    _imageDownloadEvent.emit(DownloadState.Error("下载图片出错", fromSource))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                    // The internal state keeps the exception message, while the event carries a
                    // fixed message plus fromSource.
                    _imageDownloadState.value = DownloadState.Error(e.message ?: "下载图片出错")
                    _imageDownloadEvent.emit(DownloadState.Error("下载图片出错", fromSource))
            }
        }
    }
}
