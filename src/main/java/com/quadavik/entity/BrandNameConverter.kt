/*
 * Converts a ShopName to JSON text and back, using one shared Gson instance.
 */
package com.quadavik.entity

import com.google.gson.Gson
import com.quadavik.entity.brand.ShopName

class BrandNameConverter {
    private val gson = Gson()

    fun objectToString(data: ShopName): String {
        return gson.toJson(data)
    }

    fun stringToObject(json: String?): ShopName? {
        // Gson yields null when json is null.
        return gson.fromJson(json, ShopName::class.java)
    }
}
