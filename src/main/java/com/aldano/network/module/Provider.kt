/*
 * The get() contract through which every factory and component field here is read.
 */
package com.aldano.network.module

interface Provider<T> {
    fun get(): T
}
