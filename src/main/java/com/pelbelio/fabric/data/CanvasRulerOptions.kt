/*
 * Declares the ruler settings a canvas exposes; every field is nullable, so null means unset.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.CanvasRulerUnit

interface CanvasRulerOptions {
    // 是否需要显示标尺
    var enableRuler: Boolean?
    // 仅在元素变换过程中显示标尺；元素未变换时不显示
    var onlyShowRuleWhenTransform: Boolean?
    // 标尺的单位
    var rulerUnit: CanvasRulerUnit?
    // 标尺的单位的缩放
    var rulerUnitScale: Float?
}
