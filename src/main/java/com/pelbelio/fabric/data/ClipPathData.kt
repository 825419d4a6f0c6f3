/*
 * Holds a clip path as a background shape plus a fill type, which defaults to COLOR.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.ObjectFillType

/**
 * 剪切路径
 */
data class ClipPathData(
    var shape:CanvasDrawingBackgroundShape,
    var fillType:ObjectFillType?=ObjectFillType.COLOR
){
    fun toObject(){
    }
}
