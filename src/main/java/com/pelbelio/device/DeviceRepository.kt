package com.pelbelio.device

import android.content.Context

/**
 * The device library's repository, provided once by DeviceModule with the application context.
 */
class DeviceRepository(val context: Context)
