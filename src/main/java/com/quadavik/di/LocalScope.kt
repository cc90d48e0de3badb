package com.quadavik.di

import javax.inject.Scope

//аннотация для создания видимости зависимостей внутри ветки одного subcomponent
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalScope
