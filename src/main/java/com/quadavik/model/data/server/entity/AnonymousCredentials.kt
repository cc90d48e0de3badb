/*
 * Carries seven device and app string fields; Gson maps each one to a JSON key with the same name,
 * so renaming a property keeps the wire key unchanged.
 */
package com.quadavik.model.data.server.entity

import com.google.gson.annotations.SerializedName

data class AnonymousCredentials(
    @SerializedName("deviceNumber")
    val deviceNumber: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("appBuild")
    val appBuild: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("systemName")
    val systemName: String,
    @SerializedName("systemVersion")
    val systemVersion: String,
    @SerializedName("bluetoothType")
    val bluetoothType: String
)
