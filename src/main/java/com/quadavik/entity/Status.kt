package com.quadavik.entity

import com.google.gson.annotations.SerializedName

/**
 * Серверный status - использует в некоторых типах ответов от сервера - например
 * удаление/редактирование/добавление карты
 */
data class Status(
        @SerializedName("status")
        val status: Boolean
)
