/*
 * Returns the negation of the Boolean and leaves the receiver unchanged.
 */
package com.pelbelio.libx.extend

fun Boolean.toggle(): Boolean {
    return !this
}
