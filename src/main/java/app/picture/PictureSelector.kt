/*
 * Starts camera or album selection through a UI-less PictureFragment attached to the host's
 * fragment manager, from either an activity or a fragment. The setters write into one shared
 * PictureParams and return this for chaining. They must be called before startSelection or
 * startPreview, which pass that same params object on. The fragment is found by tag and added only
 * when absent, so repeated calls reuse one instance.
 */
package app.picture

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.star.utils.picture.PictureCallback
import com.aldano.star.utils.picture.PictureFragment

class PictureSelector(activity: FragmentActivity?, fragment: Fragment?) {

    lateinit var activity: FragmentActivity

    var fragment: Fragment?

    private var params: PictureParams

    init {
        activity?.let {
            this.activity = it
        }
        // With only a fragment given, requireActivity takes its activity and throws if the
        // fragment is unattached. If both arguments are null, activity stays uninitialized and any
        // later access to it throws.
        if (activity == null && fragment != null) {
            this.activity = fragment.requireActivity()
        }
        this.fragment = fragment

        params = PictureParams()
    }


    private fun getOrCreatePictureFragment(): PictureFragment {
        val fragment = getFragmentManager().findFragmentByTag(TAG) as PictureFragment?
        if (fragment != null) {
            return fragment
        }

        val rxPermissionsFragment = PictureFragment()
        val fragmentManager = getFragmentManager()
        // commitNowAllowingStateLoss adds the fragment synchronously, so it can be used at once
        // and a later tag lookup finds it. It also proceeds after the host has saved its state.
        fragmentManager
            .beginTransaction()
            .add(rxPermissionsFragment, TAG)
            .commitNowAllowingStateLoss()
        return rxPermissionsFragment
    }

    fun getFragmentManager(): FragmentManager {
        // The fragment's child manager is preferred, so the helper is tied to that fragment. The
        // activity's manager is used only when no fragment was given.
        var fragmentManager: FragmentManager? = fragment?.childFragmentManager
        if (fragmentManager == null) {
            fragmentManager = activity.supportFragmentManager
        }
        return fragmentManager
    }

    fun startSelection(videoPostItem: PictureCallback?) {
        getOrCreatePictureFragment().startCamera(videoPostItem, params)
    }

    fun startPreview(videoPostItem: PictureCallback?) {
        getOrCreatePictureFragment().startAlbum(videoPostItem, params)
    }


    fun setChooseMode(chooseMode: Int): PictureSelector {
        params.chooseMode = chooseMode
        return this
    }

    fun setCameraAroundState(true_front_false_back: Boolean): PictureSelector {
        params.isCameraAroundState = true_front_false_back
        return this
    }

    fun setCrop(isCrop: Boolean): PictureSelector {
        params.isCrop = isCrop
        return this
    }

    fun setDisplayCamera(displayCamera: Boolean): PictureSelector {
        this.params.isDisplayCamera = displayCamera
        return this
    }

    fun setMaxSelectNum(maxSelectNum: Int): PictureSelector {
        params.maxSelectNum = maxSelectNum
        return this
    }

    fun setSelectedData(data: List<LocalMedia>?): PictureSelector {
        this.params.data = data
        return this
    }

    companion object {
        private const val TAG = "PictureFragment"

        /**
         * 通过 Fragment 实例化本类
         * */
        fun fromFragment(fragment: Fragment): PictureSelector {
            return PictureSelector(null, fragment)
        }

        /**
         * 通过 Activity 实例化本类
         * */
        fun fromActivity(activity: FragmentActivity): PictureSelector {
            return PictureSelector(activity, null)
        }
    }
}
