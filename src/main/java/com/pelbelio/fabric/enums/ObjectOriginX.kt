/*
 * Horizontal origin choices for an object, each with a lowercase string key.
 */
package com.pelbelio.fabric.enums

enum class ObjectOriginX(val value: String) {
    CENTER("center"),
    LEFT("left"),
    RIGHT("right")
}
