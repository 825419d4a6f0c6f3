/*
 * Describes a saved drawing canvas. Size, version and objects go up to StaticCanvasProps, while
 * viewport, grid and background shape and fill settings are added here for the two background
 * interfaces. The companion lifts plain static props into this type.
 */
package com.pelbelio.fabric.data

import android.graphics.Color
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType

class DrawingCanvasProps(
    width:Float?=null,
    height:Float?=null,
    version:String? =null,
    objects:List<FabricObjectProps>?=null,
    /**背景为透明时填充颜色*/
    override var viewportBackgroundColor:Color?=null,
    /**网格背景颜色 */
    override var drawingGridBackgroundColor:String?=null,
    /** 网格大小 */
    override var viewportGridSize:Int?=null,

    override var backgroundShape: CanvasDrawingBackgroundShape?=null,
    override var backgroundFillType: ObjectFillType?=null,
    override var backgroundFillColor:Int?=null,
    override var backgroundFillImagePath: String?=null,
    override var backgroundFillImageScaleType: ObjectImageScaleType? = null,
):StaticCanvasProps(width, height, version, objects),DrawingCanvasBackgroundOptions,DrawingBackgroundOptions {
    companion object{
        /**
         * Copies only width, height, version and objects. Every background and grid field stays
         * null, and a null input yields null through the safe call.
         */
        fun fromStaticProps(staticCanvasProps: StaticCanvasProps?):DrawingCanvasProps?{
            return staticCanvasProps?.run {
                // Inside run, the bare names resolve to the receiver's properties, so each value
                // is read from staticCanvasProps.
                DrawingCanvasProps(
                    width = width,
                    height = height,
                    version = version,
                    objects = objects
                )
            }
        }
    }
}
