/*
 * Defines what a printer entry must provide: display text, an image as a drawable or URL, a
 * user-set id and name, a mutable connection state, deep copying, and a same-device check that
 * ignores connection state.
 */
package com.pelbelio.device.core

import androidx.annotation.DrawableRes

interface IPrinterDevice {

    val deviceType: DeviceType

    fun toShowInfo(): String

    fun toShowName(): String

    fun toShowTypeName(): String

    /**
     * 用户自定义标记id
     */
    var id: String?

    /**
     * 用户自定义标记名称
     */
    var name: String?

    var connectionState: DeviceConnectionState?

    @DrawableRes
    fun getPrinterImageResource(): Int

    /**
     * Nullable, so callers must handle a device with no image URL.
     */
    fun getPrinterImageUrl(): String?

    fun deepClone(): IPrinterDevice

    /**
     * 对比是否为同一个打印机（不同connectionState也视为同一个）
     */
    fun isSameDevice(anotherPrinter: IPrinterDevice): Boolean

}
