/*
 * Declares one get() returning a T, with no supertype.
 */
package com.aldano.network.module

interface Lazy<T> {
    fun get(): T
}
