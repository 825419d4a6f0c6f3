/*
 * Top-level helper that takes a FabricObject and an Android Matrix transform.
 */
package com.pelbelio.fabric.utils

import android.graphics.Matrix

import com.pelbelio.fabric.shapes.objects.FabricObject

fun removeTransformFromObject(obj: FabricObject, transform: Matrix) {
}
