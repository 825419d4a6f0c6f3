/*
 * Holds the position, size, stroke and scale, skew, rotation and flip of one shape, and derives
 * from them its bounds and corner points, all relative to the parent. Changes flow through setXY,
 * the angle and strokeWidth setters or setWidthHeight into refreshObject. refreshObject sets
 * boundingOrigin, then runs calcACoords (transformed size, pivotTransform, rotated corners in
 * aCoords, boundingTransform), then calcACoordsTransform (own matrix without flip into matrix and
 * aCoordsTransform). The edge setters, center setters and intersectWith read the bounds and pivot
 * this pass leaves, so they are current only after a refresh. Resizing keeps the rotated left-top
 * corner in place by comparing aCoords before and after and shifting x/y by the difference.
 */
package com.pelbelio.fabric.shapes.objects

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

import com.pelbelio.fabric.canvas.StaticCanvas
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.GeometryObjectProps
import com.pelbelio.fabric.data.RectCornerPointF
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.shapes.GroupObject
import com.pelbelio.libx.Constants
import com.pelbelio.libx.extend.add
import com.pelbelio.libx.extend.clone
import com.pelbelio.libx.extend.decompose
import com.pelbelio.libx.extend.halfX
import com.pelbelio.libx.extend.halfY
import com.pelbelio.libx.extend.transform
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.libx.utils.MathUtils

import kotlin.math.max

import timber.log.Timber

/*
* 所有几何图形的布局都相同，所以将相同的属性提取在同一层
* */
open class GeometryObject(props: GeometryObjectProps? = null) {
    var id = ""
    var x: Float = 0F  // x轴，是boundingOrigin的相对坐标（相对parent而言）
    var y: Float = 0F  // y轴，是boundingOrigin的相对坐标（相对parent而言）
    var width: Float = 0F  // 内容宽度，等于boundingOrigin的宽，是boundingOrigin的尺寸属性
    var height: Float = 0F  // 内容高度，等于boundingOrigin的高，是boundingOrigin的尺寸属性

    protected var pivotOrigin: PointF = PointF()
    var pivotTransform: PointF = PointF()  // 转变锚点，即变换后边界的中心值，相对parent
    var aCoordsTransform = RectCornerPointF(PointF(), PointF(), PointF(), PointF())  // 旋转缩放变换后的四个角所构成的矩形的实际坐标点
    var aCoords = RectCornerPointF(PointF(), PointF(), PointF(), PointF())  // 绕中心点旋转后的四个角的坐标点
    var boundingOrigin: RectF = RectF()  // 原始尺寸和位置的矩形对象，是相对于parent的坐标，不包括旋转因素，类似边界盒子的原始属性
    var boundingTransformWithoutRotate: RectF = RectF()  // 根据x/y和变换后的宽高计算的边界（未包括旋转），作为一个过渡变量
    var boundingTransform: RectF = RectF()  // 旋转后四个角坐标的外接矩形，相对parent而言
    val matrix: Matrix = Matrix()  // [scaleX,skewX,transformX] [skewY,scaleY,transformY]
    open var flipX: Boolean = props?.flipX ?: ObjectConfig.defaultGeometryObjectProps.flipX!!
    open var flipY: Boolean = props?.flipY ?: ObjectConfig.defaultGeometryObjectProps.flipY!!
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var skewX: Float = 0F
    var skewY: Float = 0F
    protected val originX: ObjectOriginX = ObjectOriginX.LEFT
    protected val originY: ObjectOriginY = ObjectOriginY.TOP
    var canvas: StaticCanvas? = null

    protected var padding: Float = 0F

    protected var strokeUniform: Boolean = false

    protected var isRenderObject: Boolean = false

    var group: GroupObject? = null

    /**
     * A property with no value in props takes its value from
     * ObjectConfig.defaultGeometryObjectProps, and the !! throws if that default is null too. With
     * no props.id, a new id comes from CommonUtils.genRandomNumberString(10).
     */
    init {
        id = props?.id ?: CommonUtils.genRandomNumberString(10)
        x = props?.x ?: ObjectConfig.defaultGeometryObjectProps.x!!
        y = props?.y ?: ObjectConfig.defaultGeometryObjectProps.y!!
        width = props?.width ?: ObjectConfig.defaultGeometryObjectProps.width!!
        height = props?.height ?: ObjectConfig.defaultGeometryObjectProps.height!!
        scaleX = props?.scaleX ?: ObjectConfig.defaultGeometryObjectProps.scaleX!!
        scaleY = props?.scaleY ?: ObjectConfig.defaultGeometryObjectProps.scaleY!!
        skewX = props?.skewX ?: ObjectConfig.defaultGeometryObjectProps.skewX!!
        skewY = props?.skewY ?: ObjectConfig.defaultGeometryObjectProps.skewY!!
        padding = props?.padding ?: ObjectConfig.defaultGeometryObjectProps.padding!!
        strokeUniform = props?.strokeUniform ?: ObjectConfig.defaultGeometryObjectProps.strokeUniform!!
        isRenderObject = props?.isRenderObject ?: ObjectConfig.defaultGeometryObjectProps.isRenderObject!!
    }

    /**
     * The initializer writes the backing field directly, so construction never runs the setter or
     * calls refreshObject, and the bounds stay empty until the first refresh.
     */
    open var angle: Float = props?.angle ?: ObjectConfig.defaultGeometryObjectProps.angle!!
        set(value) {
            // Only exact multiples of 360 become 0: 720 or -360 give 0, while 370 stays 370.
            // Storing 0 lets the angle != 0 checks in the matrix code skip rotation.
            field = if (value % 360F == 0F) {
                0F
            } else {
                value
            }
            refreshObject()
        }

    open var strokeWidth: Float = props?.strokeWidth ?: ObjectConfig.defaultGeometryObjectProps.strokeWidth!!
        set(value) {
            field = value
            refreshObject()
        }

    /**
     * The getter adds the stroke on both sides, so with strokeWidth 2 it returns 10 + 4 = 14.
     */
    open var minSize: Float = 10F    //最小视图尺寸
        get() = field + 2 * strokeWidth

    var aCoordsTransformTemp: RectCornerPointF = RectCornerPointF(PointF(), PointF(), PointF(), PointF())  // 可重复使用的临时坐标对象; one shared instance, writes through it are seen by every holder

    // 设置x，y，仅限于当前对象
    fun setXY(destX: Float, destY: Float, refreshCoords: Boolean = true) {
        this.x = destX
        this.y = destY
        if (refreshCoords) {
            refreshObject()
        }
    }

    fun setXY(destXY: PointF) {
        this.setXY(destXY.x, destXY.y)
    }

    fun setXYOffset(offsetX: Float, offsetY: Float) {
        this.setXY(x + offsetX, y + offsetY)
    }

    // 移动使boundingTransform的左边界位于destX
    fun setLeftX(destX: Float) {
        // This relies on boundingTransform from the last refresh: left 30 and destX 10 give an
        // offset of -20, which is added to x.
        val offsetX = destX - boundingTransform.left
        this.setXYOffset(offsetX, 0F)
    }

    // 移动使boundingTransform的上边界位于destY
    fun setTopY(destY: Float) {
        val offsetY = destY - boundingTransform.top
        this.setXYOffset(0f, offsetY)
    }

    /**
     * Like setTopY, but it aligns the bottom edge of boundingTransform, which includes rotation,
     * with destY.
     */
    fun setBottomY(destY: Float) {
        val offsetY = destY - boundingTransform.bottom
        this.setXYOffset(0f, offsetY)
    }

    fun setRightX(destX: Float) {
        val offsetX = destX - boundingTransform.right
        this.setXYOffset(offsetX, 0F)
    }

    fun setXByCenter(x: Float, refreshCoords: Boolean = true) {
        // The y of the current center comes from pivotTransform, so only the horizontal center
        // moves.
        this.setXYByCenter(PointF(x, pivotTransform.y), refreshCoords)
    }

    fun setYByCenter(y: Float, refreshCoords: Boolean = true) {
        this.setXYByCenter(PointF(pivotTransform.x, y), refreshCoords)
    }

    // 以几何中心定位，重置x和y
    fun setXYByCenter(centerPoint: PointF, refreshCoords: Boolean = true) {
        Timber.d("setXYByCenter: $centerPoint".toString())
        // Half the transformed size is subtracted from the center, so center (100, 100) with
        // transformed size 40 × 20 gives x = 80, y = 90. This matches calcACoords, which puts
        // pivotTransform at x/y plus half that size.
        val dimensions = _getTransformedDimensions()
        setXY(
            centerPoint.x - dimensions.halfX(),
            centerPoint.y - dimensions.halfY(),
            refreshCoords
        )
    }

    fun setAngleOffset(offsetAngle: Float) {
        // The angle setter already refreshes, so the bounds are recomputed right after the new
        // angle is stored.
        angle = angle + offsetAngle
        refreshObject()
    }

    val isInGroup: Boolean
        get() = group !== null

    //线性缩放，如果通过set大小改变大小或坐标后，需重置matrix
    open fun setWidthHeight(width: Float, height: Float) {
        // reverse width and height to original dimension
        //计算原始大小，反向计算，通过变换矩阵求原始宽度
        val reverse = MathUtils.reverseWidthAndHeight(
            minSize,
            minSize,
            skewX,
            skewY,
            scaleX,
            scaleY
        )

        // reverseWidthAndHeight gets minSize, which already includes twice the stroke, plus the
        // current skew and scale, and its pair is used as the smallest width and height allowed.
        // The requested size includes the stroke, so strokeWidth is removed first: a request of
        // 100 with strokeWidth 4 stores 96 unless the minimum is larger.
        val minWidth = reverse.first
        val minHeight = reverse.second

        //不小于最小尺寸
        this.width = max(width - strokeWidth, minWidth)
        this.height = max(height - strokeWidth, minHeight)

        // adjustFixedAnchor compares against aCoords from the previous calculation, so the
        // left-top corner stays where the last refresh put it. refreshObject then recomputes
        // everything from the shifted x/y.
        adjustFixedAnchor()
        refreshObject()
    }

    //只修改宽高，并调整位置，保持左上角不变
    fun setWidthHeightRaw(width: Float, height: Float) {

        // aCoords is recomputed first so that the saved left-top corner reflects the current size.
        // Unlike setWidthHeight, there is no minimum and no refreshObject, so boundingOrigin and
        // aCoordsTransform stay old until a refresh.
        this.calcACoords(this.aCoords)

        // fixed anchor
        val lastLeftTop = this.aCoords.lt.clone()

        this.width = width - strokeWidth
        this.height = height - strokeWidth

        this.calcACoords(this.aCoords)

        // fixed anchor
        val currentLeftTop = this.aCoords.lt

        // With angle 0 the left-top corner stays at (x, y) whatever the size, so dx and dy are 0.
        // With rotation the pivot moves with the size and the corner shifts, and this offset
        // undoes that shift.
        val dx = currentLeftTop.x - lastLeftTop.x
        val dy = currentLeftTop.y - lastLeftTop.y
        this.x -= dx
        this.y -= dy
    }

    open var parentGroup: GroupObject?
        get() = group
        set(parentGroup) {
            // parentGroup reads and writes the same group field that isInGroup checks.
            this.group = parentGroup
        }

    //调整以固定锚点（左上角），保持左上角不变
    //重置宽高后，重新计算aCoords得到偏移值，并调整x/y的值
    protected fun adjustFixedAnchor() {

        // fixed anchor
        val lastLeftTop = this.aCoords.lt.clone()

        // This recomputes aCoords with the new size. If aCoords was never calculated, lastLeftTop
        // is its initial (0, 0).
        calcACoords(this.aCoords)

        val currentLeftTop = this.aCoords.lt

        val dx = currentLeftTop.x - lastLeftTop.x
        val dy = currentLeftTop.y - lastLeftTop.y
        this.x -= dx
        this.y -= dy
    }

    //boundingOrigin和boundingTransform都是bounding，参照物都是parent，不是相对自身
    open fun refreshObject(needRender: Boolean = true) {
        // needRender is not read here, and only the bounds and corners are recomputed.
        calcBoundingAndTransform()
    }

    open fun calcBoundingAndTransform() {
        //计算boundingOrigin，并计算对应的四个角坐标aCoords，包括旋转缩放后的boundingTransform和aCoordsTransform
        boundingOrigin.set(x, y, width + x, height + y)

        // boundingOrigin is the unrotated box x, y, x + width, y + height, without stroke, scale
        // or skew.
        calcACoords(this.aCoords)

        calcACoordsTransform(this.aCoordsTransform)
    }

    // 获取canvas的变换矩阵，没有canvas时使用默认矩阵
    fun getViewportTransform(): Matrix {
        // With no canvas, Constants.defaultMatrix is used.
        return canvas?.viewportTransform ?: Constants.defaultMatrix
    }

    //计算不含翻转的自身变换矩阵，保存到matrix，并据此计算变换后的四个角坐标
    open fun calcACoordsTransform(coords: RectCornerPointF) {
        // Flip is left out, and the points mapped are the unstroked box from 0 to width and 0 to
        // height. calcOwnMatrix ends by moving the center to x/y plus half the transformed size,
        // so the corners land in parent coordinates.
        var newMatrix = calcOwnMatrix(false)
        matrix.set(newMatrix)
        setACoordsMatrix(
            0F, 0F,
            width,
            height,
            coords, matrix
        )
    }

    //根据变换后的尺寸和x/y计算boundingTransformWithoutRotate及中心点，
    //再绕中心点旋转，得到四个角的坐标，coords.lt、coords.rt...
    //最后用aCoords的外接矩形更新boundingTransform
    open fun calcACoords(coords: RectCornerPointF) {

        val dimensions = _getTransformedDimensions()
        // The transformed size is placed at x/y without rotation. Its center becomes
        // pivotTransform, which other methods read as the shape's center.
        boundingTransformWithoutRotate.set(0f, 0f, dimensions.x, dimensions.y)
        boundingTransformWithoutRotate.offset(x, y)

        pivotTransform.set(
            boundingTransformWithoutRotate.centerX(),
            boundingTransformWithoutRotate.centerY()
        )

        // The shared temporary matrix is reset on each call so that no rotation from an earlier
        // call remains. With angle 0 it stays identity and the corners equal the box.
        tempCalcTransformMatrix.reset()
        if (angle != 0F) {
            tempCalcTransformMatrix.postRotate(angle, pivotTransform.x, pivotTransform.y)
        }

        setACoordsMatrix(
            boundingTransformWithoutRotate.left, boundingTransformWithoutRotate.top,
            boundingTransformWithoutRotate.right,
            boundingTransformWithoutRotate.bottom,
            coords, tempCalcTransformMatrix
        )

        // boundingTransform is taken from this.aCoords, which is the argument in every call in
        // this class. It is the axis-aligned box around the rotated corners.
        boundingTransform.set(aCoords.bounding())
    }

    // 应用变换，计算最新的aCoords
    private fun setACoordsMatrix(
        left: Float, top: Float, right: Float, bottom: Float,
        coords: RectCornerPointF, matrix: Matrix
    ) {
        // The corners go in the order left-top, right-top, right-bottom, left-bottom. mapPoints
        // rewrites the array in place, so each pair is read back into the matching corner.
        var points = floatArrayOf(
            left, top,
            right, top,
            right, bottom,
            left, bottom,
        )
        matrix.mapPoints(points)
        coords.lt.set(points[0], points[1])
        coords.rt.set(points[2], points[3])
        coords.rb.set(points[4], points[5])
        coords.lb.set(points[6], points[7])
    }

    //计算自身的变换矩阵：移到中心、缩放（可选翻转）、倾斜、旋转，再平移到x/y对应的位置
    fun calcOwnMatrix(withFlip: Boolean = true): Matrix {
        // equivalent to fabric.util.object.calcDimensionsMatrix
        val matrix = Matrix()
        // This moves the untransformed center to the origin so that scale, skew and rotation act
        // about the center.
        matrix.postTranslate(
            -width / 2,
            -height / 2,
        )
        // A flip is a negative scale. calcACoordsTransform passes withFlip false, so its corners
        // are not mirrored.
        matrix.postScale(
            if (withFlip && flipX) {
                -scaleX
            } else {
                scaleX
            },
            if (withFlip && flipY) {
                -scaleY
            } else {
                scaleY
            }
        )

        if (skewX != 0F || skewY != 0F) {
            matrix.postSkew(skewX, skewY)
        }

        if (angle != 0F) {
            matrix.postRotate(
                angle
            )
        }

        // The final move uses the transformed size with stroke included, so the center ends at x/y
        // plus half that size. That is the same point calcACoords stores as pivotTransform.
        val dimensions = _getTransformedDimensions()
        matrix.postTranslate(
            dimensions.halfX() + x,
            dimensions.halfY() + y,
        )
        return matrix
    }

    //计算该图形的变换矩阵；在组合中时会计算group的矩阵并与之结合，但返回的仍是自身的矩阵
    fun calcTransformMatrix(skipGroup: Boolean = false): Matrix {
        var newMatrix = calcOwnMatrix()
        // With skipGroup true, the result is only this object's own matrix, flip included.
        if (skipGroup) {
            return newMatrix
        }

        if (isInGroup && isInGroup) {
            var groupMatrix = group!!.calcTransformMatrix(false)
            groupMatrix.postConcat(newMatrix)
        }

        return newMatrix
    }

    /**
     * This returns x/y plus half the transformed size, the same point calcACoords stores in
     * pivotTransform. It is computed from the current fields without a refresh.
     */
    fun getRelativeCenterPoint(): PointF {
        return translateToCenterPoint(
            PointF(
                x,
                y
            )
        )
    }

    fun translateToCenterPoint(point: PointF): PointF {
        val originPoint = translateToGivenOrigin(point)
        return originPoint
    }

    // 以左上角为原点，计算其中心点的位置坐标
    fun translateToGivenOrigin(point: PointF): PointF {
        val dimensions = _getTransformedDimensions()
        var x = point.x
        var y = point.y

        // Only the center is produced: half the transformed size is added, so (10, 20) with size
        // 40 × 20 becomes (30, 30).
        x += dimensions.x * (0.5f)

        y += dimensions.y * (0.5f)

        return PointF(x, y)
    }

    fun _getNonTransformDimensions(): PointF {
        // This is the plain width and height plus one stroke width, with no scale or skew.
        var dimensions = PointF(width, height)
        dimensions.add(strokeWidth, strokeWidth)
        return dimensions
    }

    fun _calculateCurrentDimgensions(): PointF {
        var dimensions = _getTransformedDimensions()
        // The canvas viewport transform is applied through the transform extension, then padding
        // is added on both sides.
        dimensions.transform(getViewportTransform())
        dimensions.add(2 * padding, 2 * padding)
        return dimensions
    }

    // scaling、skewing
    private fun calcOwnDimensionMatrix(theWidth: Float, theHeight: Float): Matrix {

        // equivalent to fabric.util.object.calcDimensionsMatrix
        val matrix = Matrix()
        matrix.postTranslate(
            -theWidth / 2,
            -theHeight / 2,
        )
        // Scale and skew act around the box center and the box is moved back. mapRect of the box
        // therefore yields only the transformed size, and the caller discards its position.
        if (scaleX != 1f || scaleY != 1f) {
            matrix.postScale(scaleX, scaleY)
        }
        if (skewX != 0F || skewY != 0F) {
            matrix.postSkew(skewX, skewY)
        }
        matrix.postTranslate(
            theWidth / 2,
            theHeight / 2,
        )

        return matrix
    }

    // 非统一描边时描边随尺寸一起变换，统一描边时在变换后再加上描边
    private fun _getTransformedDimensions(): PointF {
        var strokePadding = strokeWidth
        val uniformStrokePadding: Float
        val theWidth: Float
        val theHeight: Float

        // Without uniform stroke the stroke is scaled with the shape, and with it the stroke is
        // added afterwards. With width 100, height 50, strokeWidth 2 and scaleX 2, non-uniform
        // gives 204 × 52, and uniform gives 200 + 2 by 50 + 2, that is 202 × 52.
        if (strokeUniform) {
            uniformStrokePadding = strokeWidth
            strokePadding = 0F
        } else {
            uniformStrokePadding = 0F
        }
        theWidth = width + strokePadding
        theHeight = height + strokePadding

        val matrix = calcOwnDimensionMatrix(theWidth, theHeight)

        val points = RectF(
            0F, 0F,
            theWidth,
            theHeight,
        )
        matrix.mapRect(points)
        val dimensions = PointF(points.width(), points.height())

        dimensions.add(uniformStrokePadding, uniformStrokePadding)

        return dimensions
    }

    // 拆分矩阵为平移、旋转和缩放，并应用到当前对象
    open fun applyTransform(groupInverseMatrix: Matrix) {
        val options = groupInverseMatrix.decompose()
        // Assigning angle runs its setter, which refreshes before the new scale is stored. The
        // translation is then taken as the new center and placed without a refresh, and
        // refreshObject(false) recomputes with the new x/y.
        angle = options.angle
        scaleX = options.scaleX
        scaleY = options.scaleY
        var point = PointF(options.translateX, options.translateY)
        this.setXYByCenter(point, false)

        refreshObject(false)
    }

    /**
     * Only calcACoords uses this matrix, so it needs no new allocation on each call.
     */
    private val tempCalcTransformMatrix: Matrix = Matrix()

    // 获取只应用原始变换的变换矩阵：缩放、倾斜、旋转后平移到pivotTransform
    fun getRawCenterTransformMatrix(): Matrix {
        // No centering step comes first, so scale, skew and rotation act about the origin before
        // the move to pivotTransform. pivotTransform is only as current as the last calcACoords.
        var newMatrix = Matrix()
        newMatrix.postScale(scaleX, scaleY)
        if (skewX != 0F || skewY != 0F) {
            newMatrix.postSkew(skewX, skewY)
        }

        if (angle != 0F) {
            newMatrix.postRotate(angle)
        }

        newMatrix.postTranslate(pivotTransform.x, pivotTransform.y)
        return newMatrix
    }

    // 判断与目标矩形区域是否交叉相交，采用旋转缩放后的boundingTransform
    fun intersectWith(dest: RectF): Boolean {
        // RectF.intersects is strict, so boxes that only share an edge do not count. dest must be
        // in the same parent coordinates as boundingTransform.
        return RectF.intersects(boundingTransform, dest)
    }
}
