/*
 * A floating window that can also be shown; T must be non-nullable.
 */
package floating

interface FloatingDialogWindow<T : Any> : FloatingWindow {
    fun show()
}
