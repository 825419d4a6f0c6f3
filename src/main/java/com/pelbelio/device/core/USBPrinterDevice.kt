/*
 * Models a USB printer whose data-class identity is only its user-set id and name; display methods
 * return empty strings, the image resource is 0 and the URL is null.
 */
package com.pelbelio.device.core

data class USBPrinterDevice(
    override var id: String? = null,
    override var name: String? = null,
) : IPrinterDevice {

    override val deviceType: DeviceType = DeviceType.USB

    override fun toShowInfo(): String {
        return ""
    }

    override fun toShowName(): String {
        return ""
    }

    override fun toShowTypeName(): String {
        return ""
    }

    override fun getPrinterImageResource(): Int {
        return 0
    }

    override fun getPrinterImageUrl(): String? {
        return null
    }

    /**
     * The copy keeps id and name, but its connectionState starts over at DISCONNECTED because body
     * properties are not copied.
     */
    override fun deepClone(): USBPrinterDevice {
        return copy()
    }

    override fun isSameDevice(anotherPrinter: IPrinterDevice): Boolean {
        return false
    }

    /**
     * Declared in the body, so equals, hashCode and toString ignore it.
     */
    override var connectionState: DeviceConnectionState? = DeviceConnectionState.DISCONNECTED

}
