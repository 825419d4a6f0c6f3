/*
 * Tags an object handler class with the ObjectProps key it handles, kept at runtime for
 * reflection.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.enums.ObjectProps

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EditorObjectProps(val key: ObjectProps)
