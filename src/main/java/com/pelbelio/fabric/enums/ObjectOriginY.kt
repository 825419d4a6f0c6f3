/*
 * Vertical origin choices for an object, each with a lowercase string key.
 */
package com.pelbelio.fabric.enums

enum class ObjectOriginY(val value: String) {
    CENTER("center"),
    TOP("top"),
    BOTTOM("bottom")
}
