package com.aldano.network.module

/**
 * Wraps a provider so that its first get() result is kept and handed out on every later call.
 */
class DoubleCheck<T> private constructor(private var delegate: Provider<T>?) : Provider<T> {

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun get(): T {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = delegate!!.get()
                    instance = result
                    delegate = null
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        fun <T> provider(delegate: Provider<T>): Provider<T> =
            if (delegate is DoubleCheck<*>) delegate else DoubleCheck(delegate)
    }
}
