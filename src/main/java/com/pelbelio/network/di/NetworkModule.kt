/*
 * Hilt module that builds the app-wide network singletons. One OkHttpClient carries
 * AuthInterceptor, and each of the three Retrofit API interfaces is built on that client. All of
 * them use GlobalConfig.API_HOST as the base URL, so every request from any API passes through the
 * same interceptor.
 */
package com.pelbelio.network.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelbelio.network.api.CloudPrintApi
import com.pelbelio.network.api.EditorApi
import com.pelbelio.network.api.KuntieApi
import com.pelbelio.network.core.AuthInterceptor
import com.pelbelio.state_lib.constants.GlobalConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideCloudPrintApi(client: OkHttpClient): CloudPrintApi {
        // API_HOST is read here, when the API is first injected; since the API is a singleton, it
        // keeps that host even if the system property changes later.
        return Retrofit.Builder().client(client).baseUrl(GlobalConfig.API_HOST).addConverterFactory(
            GsonConverterFactory.create()
        ).build().create(CloudPrintApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEditorApi(client: OkHttpClient): EditorApi {
        return Retrofit.Builder().client(client).baseUrl(GlobalConfig.API_HOST)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(EditorApi::class.java)
    }

    @Provides
    @Singleton
    fun provideKuntieApi(client: OkHttpClient): KuntieApi {
        return Retrofit.Builder().client(client).baseUrl(GlobalConfig.API_HOST).addConverterFactory(
            GsonConverterFactory.create()
        ).build().create(KuntieApi::class.java)
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        // Added as an application interceptor, so it runs once per call, ahead of OkHttp's own
        // redirect and retry handling.
        return OkHttpClient.Builder().addInterceptor(authInterceptor).build()
    }


    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Lenient parsing accepts some malformed JSON; the Retrofit converters above each create
        // their own Gson through GsonConverterFactory.create() rather than receiving this
        // instance.
        return GsonBuilder().setLenient().create()
    }

}
