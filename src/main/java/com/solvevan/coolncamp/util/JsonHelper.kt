package com.solvevan.coolncamp.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonHelper {

    /**
     * Reads the @Json names of the Kotlin data classes; the same instance serves Retrofit.
     */
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    fun getMoshi(): Moshi = moshi

    /**
     * Written by the value's runtime class, so moshi.adapter(ThatClass) reads it back.
     */
    fun toJson(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)
}
