/*
 * Wraps a bitmap as a movable, resizable canvas object whose picture is loaded from a local file
 * path and drawn into the object's box. `initResource` or `setImageResource` decodes the file
 * through `updateOriginBitmap`, which gives the bitmap a fresh key and reports it to a
 * `DrawingCanvas`. `onMeasure` then sets the source and target rectangles and `onLayout` turns
 * them into `renderMatrix`, so measuring must come before layout. `drawObject` paints with that
 * matrix. The path, URL, bitmap, key and scale type round-trip through `toData`/`fromData` and
 * `toProps`, and pending-upload hooks swap a local file for a remote URL.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.fabric.enums.FabricResourceType
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.reset
import com.pelbelio.libx.utils.ImageUtils
import java.io.File
import java.util.UUID

open class ImageObject(props:ImageObjectProps?=null) : InteractiveObject(props) {
    private var imagePath:String? = props?.imagePath

    private var imageUrl:String? = props?.imageUrl

    protected var originBitmap: Bitmap? = props?.originBitmap

    var originBitmapKey: String? = props?.bitmapKey

    protected var originBitmapRect:RectF = RectF()

    protected val originBitmapWidth
        get() = this.originBitmap?.width?.toFloat() ?: 0f

    protected val originBitmapHeight
        get() = this.originBitmap?.height?.toFloat() ?: 0f

    protected var drawBitmapRect:RectF = RectF()

    protected val bitmapPaint:Paint = Paint().apply {
        this.isAntiAlias = true
    }

    protected val renderMatrix = Matrix()

    /**
     * When props carry no scale type, the config default is used, so a null read back by
     * `fromData` still yields a valid value here. Every assignment reports `IMAGE_SCALE_TYPE`
     * through `onPropsChanged`.
     */
    open var scaleType:ObjectImageScaleType = props?.scaleType?:
                                            ObjectConfig.defaultImageObjectProps.scaleType!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.IMAGE_SCALE_TYPE)
        }

    init {
        this.objectType = "image"
        super.minSize = 20f
    }

    /**
     * The superclass resources are set up first, then the image file is decoded.
     */
    override fun initResource() {
        super.initResource()
        resolveImageFromPath()
    }

    /**
     * Decode bounds are three times the object size, so a 100x50 object asks for a bitmap up to
     * 300x150. With no path, nothing is loaded.
     */
    private fun resolveImageFromPath(){

        this.imagePath?.let{
            this.updateOriginBitmap(
                //这里可以传一个较大的尺寸
                ImageUtils.createBitmapFromPath(it,this.width.toInt()*3,this.height.toInt()*3)
            )
        }
    }

    /**
     * A null bitmap keeps the previous bitmap and key. The canvas is still notified with whatever
     * is current. Each non-null bitmap gets a new random key, even when it is the same image.
     */
    protected fun updateOriginBitmap(bitmap:Bitmap?){
        bitmap?.let{
            this.originBitmapKey = UUID.randomUUID().toString()
            this.originBitmap = it
        }
        (this.canvas as? DrawingCanvas)?.
            onObjectImageChanged(
            this.originBitmap,
            this.originBitmapKey
        )
    }

    //setup
    fun setImageResource(filepath:String?=null, url:String?=null):Boolean{
        // A null filepath returns false and changes nothing. Otherwise the URL is stored along
        // with the path, and a non-null URL marks the image as already remote for
        // `hasLocalResource`.
        return filepath?.let{
            this.imagePath = it
            this.imageUrl = url

            this.resolveImageFromPath()
            this.refreshObject(true)

            return true
        }?:false

    }

    /**
     * True only when a path is set, no URL is stored, and the file exists on disk.
     */
    private fun hasLocalResource() = this.imagePath?.let{
        return@let this.imageUrl == null &&  //如果imageUrl不为null，则用的是url，无需上传
                File(it).exists()
    }?:false


    /**
     * Reports at most one resource, keyed by this object's id, for the caller to upload.
     */
    override fun getPendingLocalResources(): List<PendingLocalResource>? {
        if(hasLocalResource()){
            return listOf(
                PendingLocalResource(
                    this.id,
                    this.imagePath,
                    FabricResourceType.IMAGE)
            )
        }

        return null
    }

    /**
     * The result whose id matches this object supplies the URL. Once it is set, `hasLocalResource`
     * turns false, so later `getPendingLocalResources` calls return null.
     */
    override fun setPendingLocalResources(resources: List<PendingLocalResource>) {
        if(hasLocalResource()){
            resources.firstOrNull{it.id ==this.id}?.let{ res->
                this.imageUrl = res.url
            }
        }
    }

    /**
     * The target rectangle is inset by half the stroke: width 200, height 100 and stroke 4 give
     * (2, 2, 198, 98). Without a bitmap, the source rectangle stays empty after the reset.
     */
    override fun onMeasure(): Boolean {
        this.originBitmapRect.reset()

        //计算图片要显示在矩形画布中的位置和大小
        val sw = this.strokeWidth/2
        this.drawBitmapRect.set(
            sw,
            sw,
            this.width-sw,
            this.height-sw
        )

        this.originBitmap?.apply{
            this@ImageObject.originBitmapRect.set(
                0f,
                0f,
                this.width.toFloat(),
                this.height.toFloat()
            )
        }

        return true
    }

    /**
     * Reads both rectangles set by `onMeasure`. Example with a 400x200 bitmap into that 196x96
     * target: CENTER uses min(0.49, 0.48) = 0.48, giving 192x96 offset to x = 4. FILL scales x by
     * 0.49 and y by 0.48 separately.
     */
    override fun onLayout(): Boolean {
        this.renderMatrix.reset()
        val scaleToFit = if (this.scaleType == ObjectImageScaleType.FIT)  Matrix.ScaleToFit.CENTER else Matrix.ScaleToFit.FILL
        //设置成原始大小和要显示的Rect，Matrix就会计算出图片所需要的缩放和偏移量，
        //FILL会自动缩放，CENTER保证长宽比，外面有空出来的保留，
        this.renderMatrix.setRectToRect(
            this.originBitmapRect, //原始大小
            this.drawBitmapRect, //要显示的地方
            scaleToFit)
        return true
    }


    /**
     * Paints only for a COLOR fill with a non-null color. Other fill types draw no background.
     */
    override fun drawBackground(canvas: Canvas) {
        //////background
        if(this.fillType== ObjectFillType.COLOR && this.fillColor!=null){
            //是颜色
            this.backgroundPaint.color = this.fillColor!!
            //缩小背景可以弥补stroke宽度
            val center = this._getNonTransformDimensions()
            canvas.drawRect(this.strokeWidth/2,
                this.strokeWidth/2,
                center.x-this.strokeWidth/2*3,
                center.y-this.strokeWidth/2*3,
                this.backgroundPaint)

        }
    }

    /**
     * With no bitmap, nothing is drawn.
     */
    override fun drawObject(canvas: Canvas, labelIndex:Int?) {
        //////////////draw
        this.originBitmap?.let{
            canvas.drawBitmap(it,this.renderMatrix,this.bitmapPaint)
        }
    }

    /**
     * The bitmap object itself goes into the map, not a path or encoded bytes.
     */
    override fun toData(): MutableMap<String, Any?> {
        return super.toData().apply{
            this[ObjectProps.IMAGE_PATH.value] = this@ImageObject.imagePath
            this[ObjectProps.IMAGE_ORIGIN_BITMAP.value] = this@ImageObject.originBitmap
            this[ObjectProps.IMAGE_ORIGIN_BITMAP_KEY.value] = this@ImageObject.originBitmapKey
            this[ObjectProps.IMAGE_SCALE_TYPE.value] = this@ImageObject.scaleType
            this[ObjectProps.IMAGE_URL.value] = this@ImageObject.imageUrl
        }
    }

    /**
     * The image fields are filled only when the superclass returned `ImageObjectProps`.
     */
    override fun <T : FabricObjectProps> toProps(): T {
        val props = super.toProps<FabricObjectProps>()
        if(props is ImageObjectProps){
            props.imagePath = this.imagePath
            props.originBitmap = this.originBitmap
            props.scaleType = this.scaleType
            props.imageUrl = this.imageUrl
            props.bitmapKey = this.originBitmapKey
        }

        return props as T
    }

    companion object{
        /**
         * Missing keys become null. A value of the wrong type throws `ClassCastException` from
         * these casts.
         */
        fun <T : ImageObjectProps> fromData(props:T,objectMap:Map<String,Any?>): T {
            InteractiveObject.fromData(props,objectMap)

            props.apply {
                this.imagePath = objectMap[ObjectProps.IMAGE_PATH.value] as String?
                this.originBitmap = objectMap[ObjectProps.IMAGE_ORIGIN_BITMAP.value] as Bitmap?
                this.bitmapKey = objectMap[ObjectProps.IMAGE_ORIGIN_BITMAP_KEY.value] as String?
                this.scaleType = objectMap[ObjectProps.IMAGE_SCALE_TYPE.value] as ObjectImageScaleType?
                this.imageUrl = objectMap[ObjectProps.IMAGE_URL.value] as String?
            }
            return props
        }
    }
}
