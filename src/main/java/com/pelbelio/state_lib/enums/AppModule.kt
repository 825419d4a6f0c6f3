/*
 * Module identifiers, each paired with a lowercase string value.
 */
package com.pelbelio.state_lib.enums

enum class AppModule(val value: String) {
    KUNTIE("kuntie"),
    MHG_PLUS("mhg-plus")
}
