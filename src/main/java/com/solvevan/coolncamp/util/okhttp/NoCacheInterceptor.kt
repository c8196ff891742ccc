/*
 * Rewrites the Cache-Control header of any response that declares a max-age, so OkHttp's cache has
 * to revalidate it instead of serving it as fresh. Other responses pass through untouched.
 */
package com.solvevan.coolncamp.util.okhttp

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NoCacheInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return if (hasCacheControl(originalResponse)) {
            originalResponse.newBuilder()
                .removeHeader("Cache-Control")
                .addHeader("Cache-Control", "max-age=0, no-cache, must-revalidate")
                .build()
        } else {
            originalResponse
        }
    }

    private fun hasCacheControl(originalResponse: Response): Boolean {
        val cacheControl = originalResponse.header("Cache-Control")
        // A header without max-age, such as no-store alone, is left as the server sent it.
        return cacheControl != null && cacheControl.isNotEmpty() && cacheControl.contains("max-age")
    }
}
