/*
 * Represents a canvas background that shows while editing but is skipped on export and can never
 * be locked. fromData, toData and toProps pass straight through to the interactive base and add no
 * fields of their own.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Canvas
import com.pelbelio.fabric.data.BackgroundObjectProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

/**
 * 背景对象
 */
class BackgroundObject(props: BackgroundObjectProps? = null) :
    InteractiveObject(props) {

    init {
        objectType = "backgroundObject"
    }

    companion object : FabricObject() {
        /**
         * 从对象属性列表中解析
         */
        fun <T : BackgroundObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T {
            // There are no background-specific keys, so parsing is only the interactive base
            // parsing.
            InteractiveObject.fromData(props, objectMap)
            return props
        }
    }

    /**
     * 渲染对象内容，导出时不渲染
     */
    override fun render(
        canvas: Canvas,
        isExport: Boolean,
        labelIndex: Int?
    ) {
        // On export nothing is drawn; otherwise the base render runs with true passed as the
        // export flag.
        if (!isExport) {
            super.render(canvas, true, labelIndex)
        }
    }

    /**
     * 禁止锁定对象
     */
    override fun lockUnlockObject(isLock: Boolean): Boolean = false

    /**
     * 将对象属性序列化
     */
    override fun toData(): MutableMap<String, Any?> {
        // Adds nothing to the base map.
        return super.toData()
    }

    /**
     * 转换成对象属性
     */
    override fun <T : FabricObjectProps> toProps(): T {
        // The cast to BackgroundObjectProps sets no fields.
        return (super.toProps() as T).apply {
            (this as? BackgroundObjectProps)?.also {
            }
        }
    }

}
