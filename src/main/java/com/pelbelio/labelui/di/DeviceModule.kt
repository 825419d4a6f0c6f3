/*
 * Hilt module in the singleton component that builds LabelApiRepository from the application
 * context and the injected KuntieApi.
 */
package com.pelbelio.labelui.di

import android.content.Context

import com.pelbelio.labelui.network.LabelApiRepository
import com.pelbelio.network.api.KuntieApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DeviceModule {

    /**
     * No scope annotation, so each injection point receives a new repository instance.
     */
    @Provides
    fun provideLabelApiRepository(
        @ApplicationContext context: Context,
        apiService: KuntieApi,
    ): LabelApiRepository {
        return LabelApiRepository(context, apiService)
    }
}
