package com.pelbelio.fabric.canvas

import android.content.Context
import android.graphics.Color
import com.pelbelio.fabric.config.CanvasConfig
import com.pelbelio.fabric.data.RenderCanvasOptions
import com.pelbelio.fabric.enums.ImageFormat

/**
 * 渲染画布
 */
class RenderCanvas(
    context: Context,
    options: RenderCanvasOptions? = null
) : StaticCanvas(context, null, 0, options) {

    /**
     * Without explicit options the format comes from the global render defaults; the !! throws if
     * that default format is null.
     */
    private var imageFormat: ImageFormat = options?.format ?: CanvasConfig.renderCanvasOptions.format!!

    init {
        initCanvasAndData()

        // JPEG has no alpha channel, so the default transparent background is replaced with white
        // once the canvas has built its drawing view.
        if (imageFormat == ImageFormat.JPEG) {
            // 设置透明画布背景色（默认透明），若转成jpeg，则画布背景色改为白色
            drawingView.canvasBackgroundColor = Color.WHITE
        }
    }

}
