/*
 * Describes one editor toolbar operation that can show a primary or a secondary icon, title and
 * canvas action. Setting selected or enable recomputes tintColor, and switchToSecondary picks
 * which set the getters return and resets selection.
 */
package com.pelbelio.editor.data

import android.graphics.Color
import com.pelbelio.fabric.enums.DrawingCanvasAction

data class EditorOperation(
    val icon: Int,
    val title: String,
    val firstAction: DrawingCanvasAction,
    val defaultEnable: Boolean = true,
    val selectedTitle: String? = null,
    var secondaryAction: DrawingCanvasAction? = null,
    val secondaryIcon: Int? = null,
    val secondaryTitle: String? = null
) {

    private var isSecondary = false

    var selected = false
        set(value) {
            field = value
            setTintColor()
        }

    var enable = true
        set(value) {
            field = value
            setTintColor()
        }

    var tintColor: Int
    /**
     * Selected wins over enable, so an operation that is selected but disabled still gets the
     * selected color.
     */
    private fun setTintColor() {
        tintColor = if (selected) {
            Color.parseColor("#FFFF6600")
        } else if (enable) {
            Color.parseColor("#FF333333")
        } else {
            Color.parseColor("#FFAAAAAA")
        }
    }

    fun theTitle(): String {
        // Secondary mode wins over selection, and a missing secondary or selected title yields an
        // empty string.
        return if (isSecondary) {
            secondaryTitle ?: ""
        } else if (selected) {
            selectedTitle ?: ""
        } else {
            title
        }
    }

    fun getAction(): DrawingCanvasAction? {
        return if (isSecondary) {
            secondaryAction
        } else {
            firstAction
        }
    }

    init {
        tintColor = Color.parseColor("#FF333333")
        // Property initializers set the backing fields without their setters, so this assignment
        // goes through the setter to recompute tintColor from defaultEnable.
        enable = defaultEnable
    }

    fun switchToSecondary(isOn: Boolean) {
        isSecondary = isOn

        if (isOn) {
            selected = false
            enable = true
        } else {
            selected = false
            enable = true
        }
    }

    fun theIcon(): Int {
        return if (isSecondary) {
            secondaryIcon ?: 0
        } else {
            icon
        }
    }

}
