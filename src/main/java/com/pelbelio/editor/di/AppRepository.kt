/*
 * Hilt module installed in the singleton component that builds the editor's repositories and its
 * drawing-settings store, so each is created once per application and shared by every place that
 * injects it. Each provider takes the application context rather than a screen's context, so the
 * instances can outlive any activity. Most repositories are built from the same EditorApi. The
 * resource repository also takes the shared OkHttpClient and UserManager, which must be bound
 * elsewhere in the graph for injection to resolve.
 */
package com.pelbelio.editor.di

import android.content.Context
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.editor.repository.FontRepository
import com.pelbelio.editor.repository.ImageRepository
import com.pelbelio.editor.repository.ResourceRepository
import com.pelbelio.editor.repository.SystemDataRepository
import com.pelbelio.editor.stores.DrawingSettingStore
import com.pelbelio.network.api.EditorApi
import com.pelbelio.state_lib.UserManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppRepository {

    /**
     * 提供编辑器仓库
     */
    @Provides
    @Singleton
    fun provideEditorRepository(
        editorApi: EditorApi,
        @ApplicationContext context: Context
    ): EditorRepository {
        return EditorRepository(editorApi, context)
    }

    /**
     * 提供字体仓库
     */
    @Provides
    @Singleton
    fun provideFontRepository(
        editorApi: EditorApi,
        @ApplicationContext context: Context
    ): FontRepository {
        return FontRepository(editorApi, context)
    }

    /**
     * 提供图片仓库
     */
    @Provides
    @Singleton
    fun provideImageRepository(
        editorApi: EditorApi,
        @ApplicationContext context: Context
    ): ImageRepository {
        return ImageRepository(editorApi, context)
    }

    /**
     * 提供资源仓库
     */
    @Provides
    @Singleton
    fun provideResourceRepository(
        editorApi: EditorApi,
        @ApplicationContext context: Context,
        userManager: UserManager,
        okHttpClient: OkHttpClient
    ): ResourceRepository {
        // The arguments are passed in a different order from this provider's parameters, with the
        // client second and the context third, to follow the ResourceRepository constructor rather
        // than this signature.
        return ResourceRepository(editorApi, okHttpClient, context, userManager)
    }

    /**
     * 提供系统数据仓库
     */
    @Provides
    @Singleton
    fun provideDataRepository(
        editorApi: EditorApi,
        @ApplicationContext context: Context,
    ): SystemDataRepository {
        // Dagger resolves this binding by its return type, so the provider name leaving out
        // "System" has no effect on injection.
        return SystemDataRepository(editorApi, context)
    }

    /**
     * 提供绘画设置
     */
    @Provides
    @Singleton
    fun provideDrawingSettingStore(
        @ApplicationContext context: Context,
    ): DrawingSettingStore {
        return DrawingSettingStore(context)
    }
}
