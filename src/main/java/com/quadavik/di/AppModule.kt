/*
 * Binds the Context given to the constructor; the App passes itself here.
 */
package com.quadavik.di

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class AppModule(var mApplication: Context) {

    @LocalScope
    @Provides
    fun providesApplication(): Context {
        return mApplication
    }
}
