/*
 * Room type converter that stores a list of strings as one JSON text column and reads it back with
 * Gson.
 */
package com.quadavik.model.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<String> {
        // A null column or the text "null" (which Gson writes for a null list) both read back as
        // an empty list, never null.
        return if(data===null || data=="null"){
            listOf()
        }else {
            val listType = object : TypeToken<List<String>>() {}.type
            gson.fromJson(data, listType)
        }
    }


    @TypeConverter
    fun someObjectListToString(someObjects: List<String>?): String {
        return gson.toJson(someObjects)
    }
}
