/*
 * Extension functions on RectF for building, converting and rotating rects, and for snapping one
 * rect's edges to another's. In near, each edge or center coordinate of this rect is paired with
 * each edge or center of the other. On each axis it keeps the signed gap with the smallest
 * magnitude below a threshold, using the private helper getMinValue. rotate turns each corner
 * about the center with PointF.rotate and then takes the bounding box.
 */
package com.pelbelio.libx.extend

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import com.pelbelio.libx.enums.RectEdge

import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost


/**
 * The coordinates are ordered so that left <= right and top <= bottom, whichever corners a and b
 * are.
 */
fun RectF.setPoint(a: PointF, b: PointF) {
    this.set(a.x.coerceAtMost(b.x), a.y.coerceAtMost(b.y), a.x.coerceAtLeast(b.x), a.y.coerceAtLeast(b.y))
}

fun RectF.reset() {
    this.set(0f, 0f, 0f, 0f)
}

fun RectF.size() = PointF(width(), height())

/**
 * Returns the signed gap bV - aV and its magnitude when the magnitude is strictly below minValue,
 * otherwise null; a gap exactly equal to the threshold is rejected.
 */
private fun getMinValue(aV: Float, bV: Float, minValue: Float): Pair<Float, Float>? {
    val tice = bV - aV
    return if (abs(tice) < minValue) Pair(tice, abs(tice)) else null
}

/**
 * Float to Int conversion truncates toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
 */
fun RectF.toRect(): Rect {
    return Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

fun RectF.center(): PointF {
    return PointF(centerX(), centerY())
}

@JvmName("centerOf")
fun center(rect: RectF): PointF = rect.center()

/**
 * Finds the smallest offset on each axis that aligns an edge of this rect with an edge of [other],
 * considering only offsets below the given thresholds; null where none qualifies.
 */
fun RectF.near(
        other: RectF,
        thresholdX: Float,
        thresholdY: Float,
        withCenter: Boolean = true,
        thisEdge: List<RectEdge>? = null
): Pair<Float?, Float?> {
    val tempList = mutableListOf<Pair<Float, Float>>()
    var resultW: Float? = null
    var resultH: Float? = null

    // A null thisEdge tests every edge of this rect. CENTER selects centerX here and centerY in
    // the vertical pass.
    if (thisEdge == null || thisEdge.contains(RectEdge.LEFT)) {
        tempList += Pair(left, other.left)
        if (withCenter) {
            tempList += Pair(left, other.centerX())
        }
        tempList += Pair(left, other.right)
    }
    if (thisEdge == null || thisEdge.contains(RectEdge.RIGHT)) {
        tempList += Pair(right, other.left)
        if (withCenter) {
            tempList += Pair(right, other.centerX())
        }
        tempList += Pair(right, other.right)
    }
    if (thisEdge == null || thisEdge.contains(RectEdge.CENTER)) {
        tempList += Pair(centerX(), other.left)
        if (withCenter) {
            tempList += Pair(centerX(), other.centerX())
        }
        tempList += Pair(centerX(), other.right)
    }

    // Each accepted gap becomes the new threshold, so a later pair wins only when strictly closer,
    // and ties keep the earliest pair. Example: with left 10 and thresholdX 5, an other.left of 13
    // gives 3, then an other.right of 8 gives -2, so resultW is -2. Adding that gap to this rect
    // moves it onto the other.
    var tempResultWidth = thresholdX
    var tempResultHeight = thresholdY

    for (item in tempList) {
        val pair = getMinValue(item.first, item.second, tempResultWidth)
        if (pair != null) {
            resultW = pair.first
            tempResultWidth = pair.second
        }
    }

    // The list is reused for the vertical pass.
    tempList.clear()

    if (thisEdge == null || thisEdge.contains(RectEdge.TOP)) {
        tempList += Pair(top, other.top)
        if (withCenter) {
            tempList += Pair(top, other.centerY())
        }
        tempList += Pair(top, other.bottom)
    }
    if (thisEdge == null || thisEdge.contains(RectEdge.BOTTOM)) {
        tempList += Pair(bottom, other.top)
        if (withCenter) {
            tempList += Pair(bottom, other.centerY())
        }
        tempList += Pair(bottom, other.bottom)
    }
    if (thisEdge == null || thisEdge.contains(RectEdge.CENTER)) {
        tempList += Pair(centerY(), other.top)
        if (withCenter) {
            tempList += Pair(centerY(), other.centerY())
        }
        tempList += Pair(centerY(), other.bottom)
    }

    for (item in tempList) {
        val pair = getMinValue(item.first, item.second, tempResultHeight)
        if (pair != null) {
            resultH = pair.first
            tempResultHeight = pair.second
        }
    }
    return Pair(resultW, resultH)
}

fun RectF.setLeftTopWidthHeight(left: Float, top: Float, width: Float, height: Float) {
    this.set(left, top, left + width, top + height)
}

/**
 * Replaces this rect with the bounding box of its corners rotated by [angle] degrees around its center.
 */
fun RectF.rotate(angle: Float) {
    // Only exactly zero returns early; any other angle goes through the rotation and may shift the
    // bounds slightly through rounding.
    if (angle == 0f) return
    val pointList = listOf(
            PointF(left, top),
            PointF(right, top),
            PointF(right, bottom),
            PointF(left, bottom)
    )
    for (item in pointList) {
        // The rect is not changed until set below, so every corner turns about the same center.
        item.rotate(angle, centerX(), centerY())
    }
    // The bounding box keeps the center. A 100 by 50 rect turned 90 degrees becomes about 50 by
    // 100, and at 45 degrees about 106 by 106.
    val pLeft = pointList.minOf { it.x }
    val pRight = pointList.maxOf { it.x }
    val pTop = pointList.minOf { it.y }
    val pBottom = pointList.maxOf { it.y }
    this.set(pLeft, pTop, pRight, pBottom)
}
