/*
 * Keeps decoded bitmaps in a process-wide map keyed by string and frees the ones nothing refers
 * to. maintain collects every key that no current canvas object and no undo or redo entry
 * references, searching groups recursively, and then recycles and drops those bitmaps. clear
 * recycles everything. Once a bitmap is recycled by maintain or clear, any reference to it
 * obtained earlier from get must not be drawn again.
 */
package com.pelbelio.fabric.cache

import android.graphics.Bitmap
import com.pelbelio.fabric.data.CanvasHistoryData
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.shapes.GroupObject
import com.pelbelio.fabric.shapes.ImageObject
import com.pelbelio.fabric.shapes.objects.FabricObject
import java.util.Stack
import timber.log.Timber

/**
 * Bitmap 缓存类，用于储存画布上使用的 bitmap
 */
object BitmapCache {

    /**
     * A plain mutable map shared by every caller of this object.
     */
    private val cache = mutableMapOf<String, Bitmap>()
    /**
     * A scratch list reused across maintain calls. Keys are gathered here first because removing
     * from cache while iterating its entries would throw ConcurrentModificationException.
     */
    private val tempNotExistKey = mutableListOf<String>()

    fun put(key: String, bitmap: Bitmap) {
        Timber.d("缓存图片： $key, size: ${bitmap.byteCount / 1024} kb")
        cache[key] = bitmap
    }

    fun get(key: String): Bitmap? = cache[key]

    fun clear() {
        cache.values.forEach { it.recycle() }
        cache.clear()
    }

    /**
     * 维护 Bitmap 内存缓存
     * 检查：
     * 1. 当前画布，中有没有引用到这些 bitmap
     * 2. 编辑历史中，前进或后退的数据中有没有引用这些 bitmap
     * 如果没有，删除找不到引用的 bitmap
     *
     * @param objects 当前画布上的形状
     * @param undoHistories 画布编辑历史（后退）
     * @param redoHistories 画布编辑历史（前进）
     */
    fun maintain(objects: List<FabricObject>?,
                 undoHistories: Stack<CanvasHistoryData>?,
                 redoHistories: Stack<CanvasHistoryData>?,
    ) {
        Timber.d("维护 BitmapCache... objects: ${objects?.size}. undo history: ${undoHistories?.size}, redo history: ${redoHistories?.size}, bitmap cache: ${cache.size}")
        tempNotExistKey.clear()
        for (entry in cache.entries) {
            val key = entry.key
            // A key survives if any of the three sources references it, and the checks stop at the
            // first hit. For example, a key used only in a redo entry's afterObjectsProps is kept,
            // while a key used nowhere is queued for removal.
            if (!(objectsHasRef(key, objects) || historyHasRef(key, undoHistories) || historyHasRef(key, redoHistories))) {
                tempNotExistKey.add(key)
            }
        }

        Timber.d("维护 Bitmap，删除 ${tempNotExistKey.size} 个 bitmap")

        // 删除没有引用的 bitmap
        tempNotExistKey.forEach {
            // The bitmap is recycled before its entry is removed, because it cannot be reached for
            // recycling once the map no longer holds it.
            cache[it]?.recycle()
            cache.remove(it)
        }

        tempNotExistKey.clear()
    }

    private fun historyHasRef(key: String, histories: Stack<CanvasHistoryData>?): Boolean {
        if (histories == null) return false
        // Both the before and the after snapshot of every entry count as references, and a null
        // stack counts as none.
        histories.forEach { data ->
            if (historyObjectPropsHasRef(key, data.beforeObjectsProps)
                || historyObjectPropsHasRef(key, data.afterObjectsProps)) {
                return true
            }
        }
        return false
    }

    private fun historyObjectPropsHasRef(key: String, objectProps: List<FabricObjectProps>?): Boolean {
        if (objectProps == null) return false
        for (prop in objectProps) {
            val hasRef = when (prop) {
                is ImageObjectProps -> {
                    key == prop.bitmapKey
                }
                is GroupObjectProps -> {
                    // Groups are searched recursively, so an image nested at any depth keeps its
                    // key alive.
                    historyObjectPropsHasRef(key, prop.objects)
                }
                else -> {
                    false
                }
            }
            if (hasRef) {
                return true
            }
        }
        return false
    }

    private fun objectsHasRef(imageKey: String, objects: List<FabricObject>?): Boolean {
        if (objects == null) return false
        for (obj in objects) {
            val hasRef = when (obj) {
                is GroupObject -> {
                    // Canvas groups are searched through their _subObjects, mirroring the
                    // GroupObjectProps case used for history.
                    objectsHasRef(imageKey, obj._subObjects)
                }
                is ImageObject -> {
                    // An image whose originBitmapKey is null matches no key.
                    if (obj.originBitmapKey != null) {
                        imageKey == obj.originBitmapKey
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
            if (hasRef) {
                return true
            }
        }
        return false
    }
}
