package reactive

import org.reactivestreams.Publisher
import kotlin.coroutines.CoroutineContext

/**
 * Hands the awaiting coroutine's context to the publisher before subscribing. No publisher in
 * this app takes a context, so the publisher is returned unchanged.
 */
internal fun <T> Publisher<T>.injectCoroutineContext(coroutineContext: CoroutineContext): Publisher<T> =
    this
