/*
 * Pairs a sub-properties type with a Kotlin class reference for it.
 */
package com.pelbelio.editor.data

import com.pelbelio.editor.enums.EditorSubPropsType
import kotlin.reflect.KClass

data class EditorSubProps(
    val subPropsType: EditorSubPropsType,
    val kClass: KClass<*>
)
