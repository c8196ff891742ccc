package com.solvevan.coolncamp.util

import com.google.gson.Gson

object GsonHelper {

    // Gson parses leniently, so single-quoted JSON such as "['','']" is read too.
    private val gson = Gson()

    fun toJson(src: Any): String = gson.toJson(src)

    fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
