/*
 * Maps shape types to fixed path command lists whose coordinates lie within 0–1. The map is filled
 * once in the object's init block and only read afterwards.
 */
package com.pelbelio.fabric.config

import com.pelbelio.fabric.data.PathCommand
import com.pelbelio.fabric.data.PathCommandClosePath
import com.pelbelio.fabric.data.PathCommandCubicTo
import com.pelbelio.fabric.data.PathCommandLineTo
import com.pelbelio.fabric.data.PathCommandMoveTo
import com.pelbelio.fabric.enums.ObjectShapeType

object PathCommandConfig {

    /**
     * Only RECTANGLE and ROUNDED_RECTANGLE get entries.
     */
    private val pathCommand = mutableMapOf<ObjectShapeType, List<PathCommand>>()

    init {
        // Traces the corners (0,0)→(1,0)→(1,1)→(0,1), then closes back to the start.
        pathCommand[ObjectShapeType.RECTANGLE] = listOf(
            PathCommandMoveTo(0f, 0f), // M
            PathCommandLineTo(1f, 0f), // H
            PathCommandLineTo(1f, 1f), // V
            PathCommandLineTo(0f, 1f), // H
            PathCommandClosePath() // Z
        )

        // Four cubic segments start and end at (0.5, 0.3); the curve reaches x = 0 and x = 1 at y
        // = 0.55 and reaches y = 0.95 at x = 0.5.
        pathCommand[ObjectShapeType.ROUNDED_RECTANGLE] = listOf(
            PathCommandMoveTo(0.5f, 0.3f),
            PathCommandCubicTo(0.35f, 0.15f, 0.0f, 0.25f, 0.0f, 0.55f),
            PathCommandCubicTo(0.0f, 0.8f, 0.25f, 0.95f, 0.5f, 0.95f),
            PathCommandCubicTo(0.75f, 0.95f, 1.0f, 0.8f, 1.0f, 0.55f),
            PathCommandCubicTo(1.0f, 0.25f, 0.65f, 0.15f, 0.5f, 0.3f),
            PathCommandClosePath() // Z
        )
    }


    /**
     * Returns null for a null shape or any shape without an entry.
     */
    fun getCommands(shape: ObjectShapeType?) = pathCommand[shape]

}
