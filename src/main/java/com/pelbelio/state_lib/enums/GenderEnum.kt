/*
 * Gender options, each carrying the string kept in value.
 */
package com.pelbelio.state_lib.enums

enum class GenderEnum(val value: String) {
    MAN("男"),
    WOMAN("女"),
    UNKNOWN("未知")
}
