/*
 * Keeps process-wide singletons in the Application companion: the instance set at construction,
 * preferences, and a two-level Dagger graph built in onCreate. The global component only hands out
 * a builder for the LocalScope subcomponent, which can be dropped and rebuilt.
 */
package com.quadavik

import android.app.Application
import android.content.Context
import com.crashlytics.android.Crashlytics
import com.quadavik.di.AppComponent
import com.quadavik.di.AppModule
import com.quadavik.di.DaggerGlobalComponent
import com.quadavik.di.GlobalComponent
import com.quadavik.di.NetworkModule
import com.quadavik.di.RoomModule
import com.quadavik.model.data.storage.AppPrefs
import io.fabric.sdk.android.Fabric

class App : Application() {

    companion object {
        var prefs: AppPrefs? = null
        var globalComponent: GlobalComponent? = null
        var component: AppComponent? = null
        var instance: App? = null
            private set

        /**
         * Throws NullPointerException only if no App has been constructed yet; instance is set in
         * init, before onCreate.
         */
        fun applicationContext(): Context = instance?.applicationContext
                ?: throw NullPointerException()
    }

    init {
        instance = this
    }

    override fun onCreate() {
        prefs = AppPrefs(applicationContext)
        super.onCreate()
        Fabric.with(this, Crashlytics())
        globalComponent = DaggerGlobalComponent.builder().build()
        initLocalComponent()
    }

    private fun initLocalComponent(): AppComponent? {
        component = globalComponent
                ?.subComponentBuilder
                ?.myAppModule(AppModule(this))
                ?.myNetworkModule(NetworkModule())
                ?.myRoomModule(RoomModule())
                ?.build()
        return component
    }

    private fun releaseLocalComponent() {
        component = null
    }

    /**
     * Objects injected after this get fresh LocalScope instances, while anything already injected
     * keeps those of the previous component.
     */
    fun recreateDaggerComponent() {
        releaseLocalComponent()
        initLocalComponent()
    }

}

/**
 * Reads App.prefs on first access, which throws before onCreate has run; lazy then caches that
 * first AppPrefs and never reads App.prefs again.
 */
val prefs: AppPrefs by lazy {
    App.prefs ?: throw NullPointerException()
}
