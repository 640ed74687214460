/*
 * Repeats a select until the chosen clause yields false. Each round builds a fresh SelectInstance
 * on the current continuation and runs the builder with it as receiver, so clauses register there
 * directly without the shuffled list SelectBuilderImpl uses.
 */
package select

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Repeats the select as long as the selected clause yields true
suspend fun  whileSelect(builder: (SelectBuilder<Boolean>).() -> Unit) {
    do {
        // Whatever result returns goes to suspendCoroutineUninterceptedOrReturn, which suspends on
        // the suspension marker and otherwise yields the Boolean at once.
        val again = suspendCoroutineUninterceptedOrReturn<Boolean> { cont ->
            SelectInstance(cont).run {
                try {
                    builder()
                } catch (e: Throwable) {
                    handleBuilderException(e)
                }
                result
            }
        }
    } while (again)
}


/**
 * Same loop as whileSelect, but inline with a crossinline builder, so the builder body is inlined
 * into the caller.
 */
suspend inline fun  whileSelectDirect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        val again = suspendCoroutineUninterceptedOrReturn<Boolean> {
            SelectInstance(it).run {
                try {
                    builder()
                } catch (e: Throwable) {
                    handleBuilderException(e)
                }
                return@run result
            }
        }
    } while (again)
}
