package app.annotations

import java.lang.reflect.Method

/**
 * Suppressed-exception support through reflection on Throwable, for runtimes whose Throwable may
 * lack it: adding then does nothing and reading gives an empty list.
 */
open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> =
        (getSuppressedMethod?.invoke(exception) as? Array<*>)?.filterIsInstance<Throwable>() ?: emptyList()

    private companion object {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed" && it.parameterTypes.isEmpty()
        }
    }
}
