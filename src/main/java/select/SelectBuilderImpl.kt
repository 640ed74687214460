/*
 * Collects select clauses as deferred registration lambdas and runs them against one
 * SelectInstance that wraps the caller's continuation. The clause invoke methods and onTimeout
 * only append to the list. awaitResult must be called after the builder block, and it is what
 * registers the clauses. A throw during registration is passed to the instance's
 * handleBuilderException before result is read.
 */
package select

import kotlin.coroutines.Continuation

@PublishedApi
internal class SelectBuilderImpl<R>(
    uCont: Continuation<R>
) : SelectBuilder<R> {
    val selectInstance = SelectInstance<R>(uCont)
    /**
     * Registration waits until awaitResult, so nothing touches selectInstance while the builder
     * block is still running.
     */
    val clauses = ArrayList<() -> Unit>()

    // Registers the collected clauses in random order unless a clause was already selected
    @PublishedApi
    internal fun awaitResult(): Any? = with(selectInstance) {
        if (!isSelected) {
            try {
                clauses.shuffle()
                clauses.forEach { it() }
            } catch (e: Throwable) {
                // One clause that throws stops the remaining clauses from registering. The error
                // goes to the instance, and result is still returned below.
                selectInstance.handleBuilderException(e)
            }
        }
        result
    }

    @PublishedApi
    internal fun handleError(e: Throwable) = with(selectInstance) {
        handleBuilderException(e)
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        // The clause is captured together with its param and block, so the registration later uses
        // exactly these values.
        clauses += { registerClause(selectInstance, param, block) }
    }


    override fun onTimeout(timeMillis: Long, block: suspend () -> R) {
        clauses += { selectInstance.onTimeout(timeMillis, block) }
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        clauses += {
            registerClause(selectInstance, block)
        }
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clauses += {
            registerClause(selectInstance, block)
        }
    }

}
