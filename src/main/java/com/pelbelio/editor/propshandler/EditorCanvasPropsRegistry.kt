/*
 * Keeps one handler per canvas property key. registerAll reflects over a fixed class list, builds
 * each class through its no-arg constructor and files it under its annotation key. getHandler
 * returns null for any key until registerAll has run.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.enums.DrawingCanvasPropsType

object EditorCanvasPropsRegistry {
    private val canvasPropsHandler:MutableMap<DrawingCanvasPropsType,EditorCanvasPropsHandler> = mutableMapOf()
    fun registerAll(){
        val classes = scanAnnotatedClasses()

        classes.forEach { clazz ->
            val annotation : EditorCanvasProps? = clazz.getAnnotation(EditorCanvasProps::class.java)
            val annotationKey = annotation?.key

            // The instance is built and cast before the key is checked, so every listed class
            // needs a no-arg constructor and the handler interface, even one without the
            // annotation.
            val instance = clazz.getDeclaredConstructor().newInstance()
            val propsHandler = instance as EditorCanvasPropsHandler
            annotationKey?.let {
                canvasPropsHandler[annotationKey] = propsHandler
            }
        }
    }

    fun getHandler(key:DrawingCanvasPropsType):EditorCanvasPropsHandler?{
        return canvasPropsHandler[key]
    }

    private fun scanAnnotatedClasses():List<Class<out Any>>{
        return listOf(
            EditorCanvasTransparentHandler::class.java,
            EditorDrawingBackgroundShapeHandler::class.java
        )
    }
}
