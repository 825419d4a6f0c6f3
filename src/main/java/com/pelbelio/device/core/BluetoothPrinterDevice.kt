/*
 * Wraps a BluetoothDevice as an IPrinterDevice with a mutable name, connection state and nearby
 * flag, and supplies display text, an icon and identity by MAC plus type. As a Parcelable,
 * writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.pelbelio.device.core

import android.os.Parcel
import android.os.Parcelable
import com.pelbelio.device.R

data class BluetoothPrinterDevice(
    override var name: String? = null,
    override var connectionState: DeviceConnectionState? = DeviceConnectionState.DISCONNECTED,
    var nearby: Boolean? = false,
    val device: BluetoothDevice
) : IPrinterDevice, Parcelable {

    override val deviceType: DeviceType = DeviceType.BLUETOOTH

    /**
     * Runs after the properties are set, so a null name, including one read from a Parcel, falls
     * back to the device's own name, which may also be null.
     */
    init {
        if (name == null) {
            name = device.name
        }
    }

    // The stored value is kept, but the id is always derived from the device
    override var id: String? = null
        get() = device.mac + '_' + device.type

    override fun toShowInfo(): String {
        var message = if (device.name != null) "${device.name} / " else ""
        message += device.mac + " / " + device.type.cnName
        device.distance()?.run {
            val distanceText = String.format("%.1f", this)
            message += " / 约${distanceText}米"
        }
        return message
    }

    override fun toShowName(): String {
        return name ?: "未知设备"
    }

    override fun toShowTypeName(): String {
        return toShowName() + "(蓝牙)"
    }

    override fun getPrinterImageUrl(): String? = null

    override fun getPrinterImageResource(): Int =
        if (device.surePrinter()) R.drawable.icv_printer_1 else R.drawable.icv_bluetooth_blue

    override fun isSameDevice(anotherPrinter: IPrinterDevice): Boolean {
        if (anotherPrinter is BluetoothPrinterDevice) {
            return this.device.isSameDevice(anotherPrinter.device)
        }
        return false
    }

    /**
     * copy() alone is shallow and would share the BluetoothDevice, whose rssi is mutable. Copying
     * it as well keeps the two independent.
     */
    override fun deepClone(): BluetoothPrinterDevice {
        return copy(device = device.copy())
    }

    /**
     * Any state other than CONNECTED or CONNECTING, including null, reads as offline unless nearby
     * is true.
     */
    val statusString: String
        get() {
            return if (connectionState == DeviceConnectionState.CONNECTED || connectionState == DeviceConnectionState.CONNECTING) {
                connectionState.toString()
            } else if (nearby == true) {
                "可连接"
            } else {
                "离线"
            }
        }

    override fun toString(): String =
        "BluetoothPrinterDevice(id: $id, name: $name, device: $device, state:$connectionState, nearby:$nearby)"


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@BluetoothPrinterDevice.name)
            writeParcelable(this@BluetoothPrinterDevice.connectionState, flags)
            // A null nearby is written as a single 0. Otherwise a 1 is written, then the value.
            writeInt(if (nearby == null) 0 else 1)
            nearby?.let {
                writeInt(if (it) 1 else 0)
            }
            writeSerializable(this@BluetoothPrinterDevice.device)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BluetoothPrinterDevice> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                BluetoothPrinterDevice(
                    readString(),
                    readParcelable(BluetoothPrinterDevice::class.java.classLoader),
                    if (readInt() == 0) null else readInt() != 0,
                    readSerializable() as BluetoothDevice
                )
            }

            override fun newArray(size: Int): Array<BluetoothPrinterDevice?> =
                arrayOfNulls(size)
        }
    }
}
