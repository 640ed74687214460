/*
 * Declares a single call that supplies a View, or null.
 */
package view2

import android.view.View

interface ViewProvider {
    fun provideView(): View?
}
