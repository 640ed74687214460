/*
 * Exposes the current and old Retrofit instances to callers.
 */
package com.aldano.network.module

import retrofit2.Retrofit

interface ApplicationComponent {

    fun retrofit(): Retrofit

    fun oldRetrofit(): Retrofit
}
