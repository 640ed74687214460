@file:OptIn(InternalCoroutinesApi::class)

package reactive

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import reactive.Mode.*
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Requests every value and resumes with the last one on completion; an empty publisher fails with
 * NoSuchElementException.
 */
public suspend fun <T> Publisher<T>.awaitLast(): T? =
    awaitWithMode(LAST)

public suspend fun <T> Publisher<T>.awaitFirst(): T? =
    awaitWithMode(FIRST)

public suspend fun <T> Publisher<T>.awaitFirstOrNull(): T? =
    awaitWithMode(FIRST_OR_DEFAULT)

public suspend fun <T> Publisher<T>.awaitFirstOrDefault(default: T): T? =
    awaitWithMode(FIRST_OR_DEFAULT, default)

/**
 * Fails with NoSuchElementException when there is no value, and with IllegalArgumentException on a
 * second value.
 */
public suspend fun <T> Publisher<T>.awaitSingle(): T? =
    awaitWithMode(SINGLE)

@Deprecated(
    message = "Deprecated without a replacement due to its name incorrectly conveying the behavior. " +
            "Please consider using awaitFirstOrDefault().",
    level = DeprecationLevel.WARNING
)
public suspend fun <T> Publisher<T>.awaitSingleOrDefault(default: T): T? =
    awaitWithMode(SINGLE_OR_DEFAULT, default)

@Deprecated(
    message = "Deprecated without a replacement due to its name incorrectly conveying the behavior. " +
            "There is a specialized version for Reactor's Mono, please use that where applicable. " +
            "Alternatively, please consider using awaitFirstOrNull().",
    replaceWith = ReplaceWith("this.awaitSingleOrNull()", "kotlinx.coroutines.reactor"),
    level = DeprecationLevel.WARNING
)
public suspend fun <T> Publisher<T>.awaitSingleOrNull(): T? =
    awaitWithMode(SINGLE_OR_DEFAULT)

@Deprecated(
    message = "Deprecated without a replacement due to its name incorrectly conveying the behavior. " +
            "Please consider using awaitFirstOrElse().",
    level = DeprecationLevel.WARNING
)
public suspend fun <T> Publisher<T>.awaitSingleOrElse(defaultValue: () -> T): T =
    awaitWithMode(SINGLE_OR_DEFAULT) ?: defaultValue()

/**
 * defaultValue also runs when the publisher emits a null first value, because null cannot be told
 * apart from no value.
 */
public suspend fun <T> Publisher<T>.awaitFirstOrElse(defaultValue: () -> T): T =
    awaitWithMode(FIRST_OR_DEFAULT) ?: defaultValue()

/**
 * default is used only by the OR_DEFAULT modes, and only when the publisher completes without a
 * value.
 */
private suspend fun <T> Publisher<T>.awaitWithMode(mode: Mode, default: T? = null): T? =
    suspendCancellableCoroutine { cont ->
        injectCoroutineContext(cont.context).subscribe(object : Subscriber<T> {

            // Stays null until onSubscribe; an onNext before then is reported and not processed.
            private var subscription: Subscription? = null

            // Value delivered on completion for LAST and the SINGLE modes, and whether a value was received.
            private var lastValue: T? = null
            private var hasValue = false
            /**
             * Set once a terminal signal has been accepted; later signals are only reported.
             */
            private var done = false

            /**
             * Marks the publisher as being in a terminal state and indicates if the signal should be reported.
             * @return true if signalling is allowed, false if it's already in a terminal state.
             */
            private fun checkTerminal(name: String): Boolean {
                if (done) {
                    reportSignalAfterTerminal(cont.context, name)
                    return false
                }
                // Set before any resume, so a repeated onComplete or onError is reported and
                // cannot resume the coroutine a second time.
                done = true
                return true
            }

            override fun onComplete() {
                if (!checkTerminal("onComplete")) return

                /*
                 * No value was received, so the result depends on the mode.
                 */
                if (!hasValue) {
                    when (mode) {
                        FIRST_OR_DEFAULT, SINGLE_OR_DEFAULT ->
                            cont.resume(default)
                        else ->
                            if (cont.isActive) {
                                cont.resumeWithException(NoSuchElementException("No value received via onNext for $mode"))
                            }
                    }
                } else {
                    when (mode) {
                        // A SINGLE mode may already have failed in onNext without setting done, so
                        // resume only while still active.
                        LAST, SINGLE, SINGLE_OR_DEFAULT ->
                            if (cont.isActive) cont.resume(lastValue)
                        // The FIRST modes have already resumed in onNext.
                        else -> {}
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (!checkTerminal("onError")) return

                cont.resumeWithException(e)
            }

            override fun onNext(t: T) {
                subscription?.let { subscription ->
                    if (done) {
                        reportSignalAfterTerminal(cont.context, "onNext")
                        return
                    }
                    when (mode) {
                        FIRST, FIRST_OR_DEFAULT ->
                            /* return the first value; every further value is reported. */
                            if (!hasValue) {
                                hasValue = true
                                // Cancelled before resuming so the publisher stops; only one value
                                // was requested anyway.
                                subscription.cancel()
                                cont.resume(t)
                            } else
                                reportSingleValueViolation(cont.context, mode)
                        LAST, SINGLE, SINGLE_OR_DEFAULT -> {
                            /* keep the latest value; a second value fails the SINGLE modes. */
                            if (!hasValue || (mode != SINGLE && mode != SINGLE_OR_DEFAULT)) {
                                lastValue = t
                                hasValue = true
                            } else {
                                // A second value breaks the SINGLE contract, so the stream is
                                // stopped before failing the coroutine.
                                subscription.cancel()
                                if (cont.isActive) {
                                    cont.resumeWithException(IllegalArgumentException("More than one onNext value for $mode"))
                                }
                            }
                        }
                    }
                } ?: handleCoroutineException(cont.context, IllegalStateException("'onNext' was called before 'onSubscribe'"))
            }

            override fun onSubscribe(s: Subscription) {
                // A second subscription is cancelled right away.
                if (subscription != null) {
                    s.cancel()
                } else {
                    subscription = s
                    // Cancelling the awaiting coroutine cancels the upstream subscription too.
                    cont.invokeOnCancellation { s.cancel() }
                    // The FIRST modes need one value; Long.MAX_VALUE means unbounded demand in
                    // Reactive Streams.
                    s.request(if (mode == FIRST || mode == FIRST_OR_DEFAULT) 1 else Long.MAX_VALUE)
                }
            }
        })
    }

/**
 * When the coroutine context is terminated (successfully, exceptionally, or cancelled)
 * but a signal using the given signal name comes in.
 */
private fun reportSignalAfterTerminal(context: CoroutineContext, signalName: String) {
    // Sent to the context's exception handler instead of being thrown back into the publisher's
    // signalling thread.
    handleCoroutineException(
        context,
        IllegalStateException("'$signalName' was called after the publisher already signalled being in a terminal state")
    )
}

/**
 * When more than one value is signalled, but the suspending operation mode only permits a single value.
 */
private fun reportSingleValueViolation(context: CoroutineContext, mode: Mode) {
    // Reported through the context's exception handler; the first value has already been returned.
    handleCoroutineException(
        context,
        IllegalStateException("Only a single value was requested in '$mode', but the publisher provided more")
    )
}
