/*
 * Reorders a mutable list by moving one element, found by its first equals match, to the end, to
 * the start, or by a number of positions. An absent item leaves the list unchanged, and
 * remainStart keeps the slots before it fixed.
 */
package com.pelbelio.libx.extend

/**
 * 将元素移到尾部
 */
fun <T> MutableList<T>.moveToEnd(item: T) {
    val index = indexOf(item)
    if (index >= 0) {
        this.add(removeAt(index))
    }
}

/**
 * 将元素移到最前
 */
fun <T> MutableList<T>.moveToStart(item: T, remainStart: Int = 0) {
    val index = indexOf(item)
    if (index > remainStart) {
        val targetIndex = remainStart
        this.add(targetIndex, removeAt(index))
    }
}

/**
 * 向上移动指定个数（默认值：移动1个）
 */
fun <T> MutableList<T>.moveUp(item: T, indexCount: Int = 1, remainStart: Int = 0) {
    val index = indexOf(item)
    if (index == -1) return
    // Here "up" raises the index: moving a by 1 in [a,b,c] gives [b,a,c]. After removal, the
    // target is clamped to the range from remainStart to size.
    val targetIndex = index + indexCount
    val remainItem = removeAt(index)
    add(targetIndex.coerceAtLeast(remainStart).coerceAtMost(size), remainItem)
}

/**
 * 向下移动指定个数（默认值：移动1个）
 */
fun <T> MutableList<T>.moveDown(item: T, indexCount: Int = 1, remainStart: Int = 0) {
    val index = indexOf(item)
    if (index == -1) return
    val targetIndex = index - indexCount
    val remainItem = removeAt(index)
    add(targetIndex.coerceAtLeast(remainStart).coerceAtMost(size), remainItem)
}
