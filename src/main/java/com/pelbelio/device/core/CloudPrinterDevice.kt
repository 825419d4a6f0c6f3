/*
 * Holds one cloud printer's record, read from JSON keys through Gson's SerializedName names and
 * passed between Android components as a Parcelable. The type string picks the display type name
 * and the icon, online alone decides the reported connection state, and identity rests on id only.
 */
package com.pelbelio.device.core

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloudPrinterDevice(
    override var id: String? = null,
    override var name: String? = null,

    @SerializedName("type")
    var cloudPrinterType: String? = null,

    var online: Boolean? = null,

    @SerializedName("printer_id")
    var printerId: String? = null,

    @SerializedName("share_code")
    var shareCode: String? = null,

    var sn: String? = null,
) : IPrinterDevice, Parcelable {

    // 云盒
    fun isPrinterBox(): Boolean = cloudPrinterType == "printer-box"

    // 菜鸟打印机
    fun isCainiao(): Boolean = cloudPrinterType == "cainiao"

    override val deviceType: DeviceType = DeviceType.CLOUD

    override fun toShowName(): String = this.name ?: "未知设备"

    override fun toShowInfo(): String = "${getTypeName()} / $printerId"

    private fun getTypeName(): String {
        // Any value other than the two known type strings, null included, falls through to 未知类型.
        return when(cloudPrinterType) {
            "printer-box" -> "云盒"
            "cainiao" -> "菜鸟打印机"
            else -> "未知类型"
        }
    }

    /**
     * For example, a null name with type printer-box gives 未知设备(云盒).
     */
    override fun toShowTypeName(): String = "${toShowName()}(${getTypeName()})"

    fun getStatusString(): String {
        // A null online counts as offline, the same as false.
        return if (online == true) {
            "在线"
        } else {
            "离线"
        }
    }

    // 状态只由 online 决定，设置的值不会被读取
    override var connectionState: DeviceConnectionState? = DeviceConnectionState.DISCONNECTED
        get() = if (online == true) {
            DeviceConnectionState.CONNECTED
        } else {
            DeviceConnectionState.DISCONNECTED
        }

    override fun getPrinterImageUrl(): String? {
        return null
    }
    override fun getPrinterImageResource(): Int {
        // Only the cainiao type gets its own icon; printer-box and unknown types share the generic
        // one.
        return if (isCainiao()) {
            com.pelbelio.device.R.drawable.icv_printer_cainiao
        } else {
            com.pelbelio.device.R.drawable.icv_printer_2
        }
    }

    /**
     * Matches on id only. Two devices with null ids count as the same.
     */
    override fun isSameDevice(anotherPrinter: IPrinterDevice): Boolean {
        return this.id == anotherPrinter.id
    }

    /**
     * The copy repeats every constructor field; connectionState is not one of them, but its getter
     * reads online, so the clone reports the same state.
     */
    override fun deepClone(): CloudPrinterDevice = copy()
}
