/*
 * A shared Gson instance converts device objects to JSON and back.
 */
package com.pelbelio.device.store

import com.google.gson.Gson

object PrinterDeviceSerializer {
    private val gson = Gson()

    fun serializeDevice(data: Any): String {
        return gson.toJson(data)
    }

    /**
     * Gson throws on malformed JSON.
     */
    fun <T> deserializeDevice(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }
}
