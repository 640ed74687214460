/*
 * Extends a floating window with attaching, detaching and reporting an Activity host.
 */
package floating

import android.app.Activity

interface FloatingActivityHost : FloatingWindow{

    fun getActivity(): Activity?

    fun attachActivity(activity: Activity)

    fun detachActivity(activity: Activity)


}
