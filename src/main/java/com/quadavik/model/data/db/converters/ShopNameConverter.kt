/*
 * Room type converter that stores a ShopName as Gson JSON text and rebuilds it from that text.
 */
package com.quadavik.model.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.quadavik.entity.brand.ShopName

class ShopNameConverter {
    private val gson = Gson()

    @TypeConverter
    fun objectToString(data: ShopName): String {
        return gson.toJson(data)
    }


    @TypeConverter
    fun stringToObject(json: String): ShopName {
        return gson.fromJson(json, ShopName::class.java)
    }


}
