/*
 * Provides stateless 2D geometry helpers on PointF and RectF: bounding boxes, directions,
 * distances, rotation about a centre, and undoing skew and scale on a size. No function calls
 * another or modifies its arguments, and results come back as new PointF, RectF or Pair values.
 * Angles are passed and returned in degrees, and the direction functions give values in [0, 360).
 */
package com.pelbelio.libx.utils

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MathUtils {

    fun makeBoundingBoxFromPoints(points: List<PointF>): RectF {
        var minX: Float = 0f
        var minY: Float = 0f
        var maxX: Float = 0f
        var maxY: Float = 0f
        // Index 0 seeds all four bounds, so the zero initial values are never compared and an
        // empty list yields RectF(0, 0, 0, 0). Example: (2, 5) and (-1, 3) give left -1, top 3,
        // right 2, bottom 5.
        points.forEachIndexed { index, pointF ->
            if (pointF.x > maxX || index == 0) {
                maxX = pointF.x
            }
            if (pointF.x < minX || index == 0) {
                minX = pointF.x
            }
            if (pointF.y > maxY || index == 0) {
                maxY = pointF.y
            }
            if (pointF.y < minY || index == 0) {
                minY = pointF.y
            }
        }
        return RectF(minX, minY, maxX, maxY)
    }

    fun computeAngle(pivot: PointF, toPoint: PointF): Float {
        val dx: Float = toPoint.x - pivot.x
        val dy: Float = toPoint.y - pivot.y
        val angle = (atan((dy / dx).toDouble()) / (2 * Math.PI) * 360).toFloat()
        // atan alone spans only -90 to 90 degrees, so the branches handle the axes directly and
        // shift by quadrant to reach [0, 360). Coinciding points take the first branch and give 0.
        // Example: dx -1, dy 1 gives atan -45, plus 180 is 135.
        if (dx >= 0 && dy == 0f) {
            return 0f
        } else if (dx < 0 && dy == 0f) {
            return 180f
        } else if (dx == 0f && dy > 0) {
            return 90f
        } else if (dx == 0f && dy < 0) {
            return 270f
        } else if (dx > 0 && dy > 0) {
            return angle
        } else if (dx < 0 && dy > 0) {
            return angle + 180
        } else if (dx < 0 && dy < 0) {
            return angle + 180
        } else if (dx > 0 && dy < 0) {
            return angle + 360
        }
        return angle
    }

    /**
     * Returns the signed width and height of the box spanned by p1 and p2, measured in a frame
     * turned by angle, by rotating both points by -angle about their midpoint. Example: angle 0,
     * p1 (0, 0) and p2 (4, 2) give (4, 2).
     */
    fun calculateWidthAndHeightByPoint(
        p1: PointF,
        p2: PointF,
        angle: Float = 0F,
    ): Pair<Float, Float> {
        val centerX = (p1.x + p2.x) / 2
        val centerY = (p1.y + p2.y) / 2

        val angleRadians = Math.toRadians(-angle.toDouble())

        val rotatedX1 =
            (p1.x - centerX) * cos(angleRadians) - (p1.y - centerY) * sin(angleRadians)
        val rotatedY1 =
            (p1.x - centerX) * sin(angleRadians) + (p1.y - centerY) * cos(angleRadians)
        val rotatedX2 =
            (p2.x - centerX) * cos(angleRadians) - (p2.y - centerY) * sin(angleRadians)
        val rotatedY2 =
            (p2.x - centerX) * sin(angleRadians) + (p2.y - centerY) * cos(angleRadians)

        val originalWidth = (rotatedX2 - rotatedX1).toFloat()
        val originalHeight = (rotatedY2 - rotatedY1).toFloat()

        return Pair(originalWidth, originalHeight)
    }

    fun reverseWidthAndHeight(
        width: Float,
        height: Float,
        skewX: Float = 0F,
        skewY: Float = 0F,
        scaleX: Float = 1F,
        scaleY: Float = 1F,
    ): Pair<Float, Float> {
        var w = width
        var h = height
        // Solves w = w0 + |h0 * skewX| and h = h0 + |w0 * skewY| for w0 and h0, assuming
        // non-negative sizes; when |skewX * skewY| is 1 the divisor is zero. Example: 120 x 100
        // with skewX 0.2 and skewY 0 gives 100 x 100.
        if (skewX != 0F || skewY != 0F) {
            val w0 = (w - (abs(h * skewX))) / (1 - abs(skewX * skewY))
            val h0 = (h - (abs(w * skewY))) / (1 - abs(skewX * skewY))
            w = w0
            h = h0
        }
        // Scale is divided out only after the skew is removed, and a factor of 0 yields an
        // infinite or NaN size.
        if (scaleX != 1F) {
            w /= scaleX
        }
        if (scaleY != 1F) {
            h /= scaleY
        }
        return Pair(w, h)
    }

    fun rotatePointAroundCenter(p1: PointF, centerPoint: PointF, angleDegrees: Float): PointF {
        // Any multiple of 360, negative ones included, returns a copy of p1 without trigonometric
        // rounding.
        if (angleDegrees % 360 == 0f) {
            return PointF(p1)
        }
        // Negating the angle means the point turns by -angleDegrees in the standard formulas, so
        // (1, 0) about the origin at 90 degrees lands at about (0, -1).
        val angleRadians = -Math.toRadians(angleDegrees.toDouble())

        val cosA = cos(angleRadians)
        val sinA = sin(angleRadians)

        val translatedX = p1.x - centerPoint.x
        val translatedY = p1.y - centerPoint.y

        // 旋转变换
        val rotatedX = translatedX * cosA - translatedY * sinA
        val rotatedY = translatedX * sinA + translatedY * cosA

        // 平移回原坐标系
        val finalX = rotatedX + centerPoint.x
        val finalY = rotatedY + centerPoint.y

        return PointF(finalX.toFloat(), finalY.toFloat())
    }

    /**
     * 获取指定角度的下一个 90 的倍数角度
     *
     * @param angle 当前角度
     * @return 下一个 90 的倍数角度
     */
    fun next90Angle(angle: Float): Float {
        // 如果当前角度已经是 90 的倍数，返回下一个角度
        val realAngle = if (angle % 90 == 0f) angle + 1 else angle
        // 计算下一个 90 的倍数角度
        val nextAngle = (ceil(realAngle / 90) * 90).toInt()
        // 确保角度在 0 到 360 之间
        return (nextAngle % 360 + 360) % 360f
    }

    /**
     * 计算二维数组两个点的角度
     *
     * @param a 第一个点
     * @param b 第二个点
     * @return 两个点的角度，范围为 0-360 度
     */
    fun calTowPointsAngleDegrees(a: PointF, b: PointF): Float {
        val deltaX = b.x - a.x
        val deltaY = b.y - a.y
        // atan2 gives (-180, 180]. Adding 360 and taking % 360 maps that to [0, 360), so a target
        // at dy -1 straight from a gives -90 and then 270. Coinciding points give 0.
        val angleInRadians = atan2(deltaY, deltaX)
        val angleInDegrees = Math.toDegrees(angleInRadians.toDouble()).toFloat()
        // 确保角度在0到360度之间
        return (angleInDegrees + 360) % 360
    }

    /**
     * 计算二维数组两个点之间的距离
     *
     * @param a 第一个点
     * @param b 第二个点
     * @return 两个点之间的距离
     */
    fun calTwoPointDistance(a: PointF, b: PointF): Float {
        // Example: (0, 0) to (3, 4) gives sqrt(25) = 5.
        return sqrt(((b.x - a.x) * (b.x - a.x) + (b.y - a.y) * (b.y - a.y)).toDouble())
            .toFloat()
    }

    /**
     * 已知绕中心旋转后的左上角、原始宽高以及旋转角度，计算未旋转时的左上角坐标
     *
     * @param rotatedX   旋转后左上角的 x 坐标
     * @param rotatedY   旋转后左上角的 y 坐标
     * @param width      原始宽度
     * @param height     原始高度
     * @param angleDegrees 旋转角度
     * @return Pair<Float, Float> 未旋转时左上角的 x, y 坐标
     */
    fun calOriginalTopLeftFromRotated(
        rotatedX: Float,
        rotatedY: Float,
        width: Float,
        height: Float,
        angleDegrees: Float
    ): Pair<Float, Float> {
        // 将角度转换为弧度
        val angleRadians = Math.toRadians(angleDegrees.toDouble())
        val cosAngle = cos(angleRadians)
        val sinAngle = sin(angleRadians)

        // 原始左上角相对于中心点的偏移量
        val offsetX = -width / 2
        val offsetY = -height / 2

        // 计算旋转后原始左上角相对于中心点的偏移量
        val rotatedOffsetX = (offsetX * cosAngle - offsetY * sinAngle).toFloat()
        // Subtracting this rotated corner offset from the rotated corner recovers the centre, and
        // subtracting half the size from the centre then gives the unrotated top-left.
        val rotatedOffsetY = (offsetX * sinAngle + offsetY * cosAngle).toFloat()

    // 先计算绕原点旋转后的坐标
    val rotatedAroundOriginX = 0f * cos(Math.toRadians(-angleDegrees.toDouble())) - 0f * sin(Math.toRadians(-angleDegrees.toDouble()))
    val rotatedAroundOriginY = 0f * sin(Math.toRadians(-angleDegrees.toDouble())) + 0f * cos(Math.toRadians(-angleDegrees.toDouble()))
    // Example: 4 x 2 at 90 degrees has offset (-2, -1), which rotates to (1, -2). A rotated corner
    // at (6, 3) then gives centre (5, 5) and top-left (3, 4).
    val translatedX = rotatedX - rotatedOffsetX + (rotatedAroundOriginX - 0f) - width / 2
        val translatedY = rotatedY - rotatedOffsetY + (rotatedAroundOriginY - 0f) - height / 2

        return Pair(translatedX.toFloat(), translatedY.toFloat())
    }

    /**
     * 已知 AB 两个点，求延长线上距离 B 这个点的某一距离的点
     *
     * @param a        点 A
     * @param b        点 B
     * @param distance 要延长的距离
     * @return 延长线上的目标点
     */
    fun pointOnExtendedLine(a: PointF, b: PointF, distance: Float): PointF {
        val dx = b.x - a.x
        val dy = b.y - a.y
        val magnitude = sqrt(dx * dx + dy * dy)

        if (magnitude == 0f) {
            // A 和 B 是同一个点，无法确定方向，返回与 B 相同的点
            return PointF(b.x, b.y)
        }

        // 单位向量
        val unitX = dx / magnitude
        val unitY = dy / magnitude

        // 根据单位向量和延长距离计算目标点
        val targetX = b.x + unitX * distance
        // The target lies distance past B along ray AB, and a negative distance moves back toward
        // A. Example: A (0, 0), B (3, 4), distance 5 gives unit (0.6, 0.8) and target (6, 8).
        val targetY = b.y + unitY * distance

        return PointF(targetX, targetY)
    }

}
