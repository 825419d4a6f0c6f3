/*
 * Keeps a stack bounded by dropping its oldest, bottom element.
 */
package com.pelbelio.libx.extend

import java.util.Stack

fun <T> Stack<T>.pushWithLimit(item: T, limit: Int) {
    push(item)
    if (this.size > limit) {
        this.removeAt(0)
    }
}
