/*
 * Reports whether a handler's class carries EditorPropsMulti with key true; a class without the
 * annotation gives false.
 */
@file:JvmName("EditorObjectPropsHandlerKt")

package com.pelbelio.editor.propshandler

fun EditorObjectPropsHandler.isMultiSelect():Boolean{
    val multi  = this::class.annotations.filterIsInstance<EditorPropsMulti>().firstOrNull()
    return multi?.key ?: false
}
