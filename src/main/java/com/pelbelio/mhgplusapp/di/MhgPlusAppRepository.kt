package com.pelbelio.mhgplusapp.di

import com.pelbelio.device.api.ICloudPrinterApi
import com.pelbelio.mhgplusapp.network.TmpApiServiceImpl
import com.pelbelio.network.api.CloudPrintApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's side of the device library: its cloud printer calls go through TmpApiServiceImpl.
 */
@Module
@InstallIn(SingletonComponent::class)
object MhgPlusAppRepository {

    @Provides
    fun provideCloudPrinterApi(api: CloudPrintApi): ICloudPrinterApi {
        return TmpApiServiceImpl(api)
    }
}
