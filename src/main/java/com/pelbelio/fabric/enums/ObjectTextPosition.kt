/*
 * Text position choices, each carrying a lowercase string value.
 */
package com.pelbelio.fabric.enums

enum class ObjectTextPosition(val value: String) {
    TOP("top"),

    BOTTOM("bottom"),

    NONE("none");
}
