/*
 * Hilt module that supplies one app-wide UserStore and UserManager. Hilt calls the UserStore
 * provider first and passes its result into the UserManager provider, so both share the same
 * store.
 */
package com.pelbelio.state_lib.di

import android.content.Context
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.stores.UserStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommonModule {
    @Provides
    @Singleton
    fun provideUserManager(@ApplicationContext context: Context, userStore: UserStore): UserManager {
        // Reuses the injected singleton store instead of building a second one.
        return UserManager(context, userStore)
    }

    @Provides
    @Singleton
    fun provideUserStore(@ApplicationContext context: Context): UserStore {
        return UserStore(context)
    }
}
