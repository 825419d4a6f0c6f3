/*
 * Tags a canvas handler class with its DrawingCanvasPropsType key, kept at runtime so reflection
 * can read it.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.enums.DrawingCanvasPropsType

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EditorCanvasProps(val  key: DrawingCanvasPropsType)
