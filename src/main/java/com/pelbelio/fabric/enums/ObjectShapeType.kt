/*
 * Shape kinds, each with a string key used by Gson and fromValue, plus a Chinese title, a default
 * size and a lookup from key to entry.
 */
package com.pelbelio.fabric.enums

import android.graphics.PointF
import com.google.gson.annotations.SerializedName

/**
 * @desc   : 形状类型枚举
 */
enum class ObjectShapeType(val value: String, val title:String) {
    @SerializedName("Rect")
    RECTANGLE("Rect", "矩形"),      //基本矩形
    @SerializedName("roundRect")
    ROUNDED_RECTANGLE("roundRect", "圆角矩形"),      //圆角矩形
    @SerializedName("circle")
    CIRCLE("circle", "圆形"),      //圆形
    @SerializedName("circle")
    ELLIPSE("ellipse", "椭圆"),      //椭圆
    LINE("line", "线段");

    /**
     * CIRCLE gets a square of 200 by 200; every other shape, LINE included, gets 200 by 100.
     */
    fun getDefaultSize(): PointF {
        return when (this) {
            CIRCLE -> PointF(200f,200f)
            else -> PointF(200f,100f)
        }
    }

    companion object {
        /**
         * Compares value against each key in turn, case-sensitively, so "Rect" gives RECTANGLE but
         * "rect" gives null.
         */
        fun fromValue(value: String?): ObjectShapeType? {
            if (value == RECTANGLE.value) {
                return RECTANGLE
            } else if (value == ROUNDED_RECTANGLE.value) {
                return ROUNDED_RECTANGLE
            } else if (value == CIRCLE.value) {
                return ELLIPSE
            } else if (value == ELLIPSE.value) {
                return ELLIPSE
            } else if (value == LINE.value) {
                return LINE
            }
           return null
        }
    }
}
