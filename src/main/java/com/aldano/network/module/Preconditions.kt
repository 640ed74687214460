package com.aldano.network.module

/**
 * Null checks for the component and its factories.
 */
object Preconditions {

    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException()

    fun <T> checkNotNullFromProvides(reference: T?): T =
        reference ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
