/*
 * Describes a group of canvas objects. Every shared drawing and lock value goes unchanged to
 * InteractiveObjectProps. The class adds its own child list, layout strategy and interactive flag.
 * Children may themselves be groups, so objects forms a tree, and findFirstObjectProps walks that
 * tree.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.GroupLayoutStrategy
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * Unlike ImageObjectProps, lockScale and lockSkewing default to true here, so a group stays locked
 * against scaling and skewing unless the caller passes false or null.
 */
open class GroupObjectProps(
    id: String? = null,
    type: String = "group",
    lockMoment: Boolean? = null,
    lockRotation: Boolean? = null,
    lockScale: Boolean? = true,
    lockSkewing: Boolean? = true,
    enableSelect: Boolean? = null,
    opacity: Float? = null,
    x: Float? = null,
    y: Float? = null,
    width: Float? = null,
    height: Float? = null,
    flipX: Boolean? = null,
    flipY: Boolean? = null,
    scaleX: Float? = null,
    scaleY: Float? = null,
    skewX: Float? = null,
    skewY: Float? = null,
    angle: Float? = null,
    padding: Float? = null,
    strokeWidth: Float? = null,
    strokeUniform: Boolean? = null,
    isRenderObject: Boolean? = null,
    paintFirst: ObjectPaintFirst? = null,
    fillType: ObjectFillType? = null,
    fillColor: Int? = null,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = null,
    color: Int? = null,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,
    var interactive: Boolean? = null,//组内元素是否可以通过点击来选择
    var layoutStrategy: GroupLayoutStrategy? = null,//组内元素布局策略
    var objects: List<FabricObjectProps>? = null,
) : InteractiveObjectProps(
    type = type,
    id = id,
    lockMoment = lockMoment,
    lockRotation = lockRotation,
    lockScale = lockScale,
    lockSkewing = lockSkewing,
    enableSelect = enableSelect,
    opacity = opacity,
    x = x,
    y = y,
    width = width,
    height = height,
    flipX = flipX,
    flipY = flipY,
    scaleX = scaleX,
    scaleY = scaleY,
    skewX = skewX,
    skewY = skewY,
    angle = angle,
    padding = padding,
    strokeWidth = strokeWidth,
    strokeUniform = strokeUniform,
    isRenderObject = isRenderObject,
    paintFirst = paintFirst,
    fillType = fillType,
    fillColor = fillColor,
    fillImagePath = fillImagePath,
    fillImageBitmap = fillImageBitmap,
    fillImageScaleType = fillImageScaleType,
    clipPathData = clipPathData,
    color = color,
    stroke = stroke,
    strokeStyle = strokeStyle
) {

    // Returns the first non-group descendant whose type equals objectType, searching depth-first
    // in list order. It gives null when objects is null, empty or has no match.
    fun findFirstObjectProps(objectType: String): FabricObjectProps? {
        return findObjectProps(objects, objectType)
    }
    // A group entry is never matched itself, only descended into, so asking for "group" always
    // yields null. Example: for [group[text A], text B] and "text", the search enters the group
    // first and returns A.
    private fun findObjectProps(subObjectsProps: List<FabricObjectProps>?, objectType: String): FabricObjectProps? {
        subObjectsProps?.forEach {
            if (it is GroupObjectProps){
                // forEach and apply are inline, so this return leaves findObjectProps at once. A
                // null from the nested search skips apply, and the loop moves on to the next
                // sibling.
                findObjectProps(it.objects, objectType)?.apply {
                    return this
                }
            }else {
                if (it.type == objectType) {
                    return it
                }
            }
        }
        return null
    }
}
