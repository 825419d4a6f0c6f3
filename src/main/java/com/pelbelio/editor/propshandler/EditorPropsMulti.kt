/*
 * A runtime-visible class annotation that holds a single Boolean named key.
 */
package com.pelbelio.editor.propshandler

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EditorPropsMulti(val key: Boolean)
