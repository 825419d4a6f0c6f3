/*
 * Extension functions on PointF for component arithmetic, comparison, interpolation, rotation and
 * matrix mapping. The functions that return nothing change the receiver in place. subtract, lerp,
 * midPointFrom, min, max and clone instead build new PointF objects and leave their inputs
 * unchanged. The top-level @JvmName overloads give Java callers static forms that delegate to the
 * extensions. reset and isEmpty share one convention: a point with either coordinate at positive
 * infinity counts as unset.
 */
package com.pelbelio.libx.extend

import android.graphics.Matrix
import android.graphics.PointF
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

fun PointF.halfX() = x / 2

fun PointF.halfY() = y / 2

fun PointF.distanceX(otherPoint: PointF): Float = x - otherPoint.x

fun PointF.distanceY(otherPoint: PointF): Float = y - otherPoint.y

fun PointF.distanceX(otherX: Float): Float = x - otherX

fun PointF.distanceY(otherY: Float): Float = y - otherY

@JvmName("distanceXOf")
fun distanceX(point: PointF, otherPoint: PointF): Float = point.distanceX(otherPoint)

@JvmName("distanceYOf")
fun distanceY(point: PointF, otherPoint: PointF): Float = point.distanceY(otherPoint)

@JvmName("distanceXOf")
fun distanceX(point: PointF, otherX: Float): Float = point.distanceX(otherX)

@JvmName("distanceYOf")
fun distanceY(point: PointF, otherY: Float): Float = point.distanceY(otherY)

fun PointF.sumX(dx: Float): Float = x + dx


fun PointF.sumY(dy: Float): Float = y + dy


/**
 * Sets the origin, which is a real point; unlike reset it does not make isEmpty true.
 */
fun PointF.toZero() {
    x = 0f
    y = 0f
}

/**
 * Marks the point as unset; see [isEmpty].
 */
fun PointF.reset() {
    x = Float.POSITIVE_INFINITY
    y = Float.POSITIVE_INFINITY
}

/**
 * One infinite coordinate is enough, so a point at (5, +infinity) also counts as empty.
 */
fun PointF.isEmpty() = this.x == Float.POSITIVE_INFINITY || this.y == Float.POSITIVE_INFINITY

val PointF.isEmpty: Boolean
    @JvmName("isEmptyValue") get() = isEmpty()

fun PointF.add(dx: Float, dy: Float) {
    this.x += dx
    this.y += dy
}

fun PointF.add(otherPoint: PointF) {
    this.x += otherPoint.x
    this.y += otherPoint.y
}

fun PointF.sub(dx: Float, dy: Float) {
    this.x -= dx
    this.y -= dy
}

fun PointF.sub(otherPoint: PointF) {
    this.x -= otherPoint.x
    this.y -= otherPoint.y
}

fun PointF.subtract(that: PointF) = PointF(this.x - that.x, this.y - that.y)


fun PointF.multiply(that: PointF) {
    this.x *= that.x
    this.y *= that.y
}

fun PointF.multiply(that: Float) {
    this.x *= that
    this.y *= that
}

/**
 * Division by a zero component follows float rules, so a positive coordinate divided by 0f becomes
 * positive infinity, and isEmpty then reports true.
 */
fun PointF.divide(that: PointF) {
    this.x /= that.x
    this.y /= that.y
}

fun PointF.divide(that: Float) {
    this.x /= that
    this.y /= that
}

fun PointF.equal(that: PointF) = this.x == that.x && this.y == that.y

/**
 * Both axes must satisfy the relation, so (1, 5) is neither lt nor gte (2, 3); these comparisons
 * are not a total order.
 */
fun PointF.lt(that: PointF): Boolean = this.x < that.x && this.y < that.y

fun PointF.lte(that: PointF): Boolean = this.x <= that.x && this.y <= that.y

fun PointF.gt(that: PointF): Boolean = this.x > that.x && this.y > that.y

fun PointF.gte(that: PointF): Boolean = this.x >= that.x && this.y >= that.y

fun PointF.distanceFrom(that: PointF): Float {
    val dx = this.x - that.x
    val dy = this.y - that.y
    return sqrt(dx * dx + dy * dy)
}

fun PointF.lerp(that: PointF, t: Float = 0.5f): PointF {
    // t is clamped to [0, 1], so lerp never extrapolates: from (0, 0) to (10, 20), t = 1.5 gives
    // (10, 20) and t = 0.25 gives (2.5, 5).
    val dt = max(min(1f, t), 0f)
    return PointF(this.x + (that.x - this.x) * dt, this.y + (that.y - this.y) * dt)
}

fun PointF.midPointFrom(that: PointF) = lerp(that)

fun PointF.min(that: PointF) = PointF(min(this.x, that.x), min(this.y, that.y))

fun PointF.max(that: PointF) = PointF(max(this.x, that.x), max(this.y, that.y))

fun PointF.swap(that: PointF) {
    // The receiver's coordinates are saved before being overwritten; swapping a point with itself
    // leaves it unchanged.
    val x = this.x
    val y = this.y
    this.x = that.x
    this.y = that.y
    that.x = x
    that.y = y
}

fun PointF.clone() = PointF(this.x, this.y)

@JvmName("rotateOf")
fun rotate(point: PointF, angle: Float, centerPoint: PointF) = point.rotate(angle, centerPoint)

@JvmName("rotateOf")
fun rotate(point: PointF, angle: Float, centerX: Float = 0f, centerY: Float = 0f) = point.rotate(angle, centerX, centerY)

fun PointF.rotate(angle: Float,centerPoint: PointF) {
    rotate(angle,centerPoint.x,centerPoint.y)
}

/**
 * Rotates the point by [angle] degrees around ([centerX], [centerY]).
 */
fun PointF.rotate(angle: Float, centerX: Float = 0f, centerY: Float = 0f) {
    val radian = Math.toRadians(angle.toDouble())
    val cos = cos(radian)
    val sin = sin(radian)
    // The point is shifted so the center sits at the origin, turned with the standard 2D rotation,
    // then shifted back. For example, (2, 1) turned 90 degrees around (1, 1) becomes about (1, 2).
    // The maths runs in Double, so results can carry tiny errors such as 6e-17 where 0 is
    // expected.
    val x = x - centerX
    val y = y - centerY
    this.x = (x * cos - y * sin + centerX).toFloat()
    this.y = (x * sin + y * cos + centerY).toFloat()
}

fun PointF.transform(matrix: Matrix) {
    // Matrix.mapPoints works on an array of x, y pairs, so the point is packed into one, mapped in
    // place and copied back.
    val floatArray = floatArrayOf(x, y)
    matrix.mapPoints(floatArray)
    this.set(floatArray[0], floatArray[1])
}
