package com.quadavik.di

import dagger.Component
import javax.inject.Singleton

//объект для создания иерархии Dagger в DI
@Singleton
@Component
interface GlobalComponent {
    /**
     * Each read returns a new builder, so every call yields an independent AppComponent.
     */
    val subComponentBuilder: AppComponent.Builder
}
