/*
 * Shows incoming custom IM messages as a banner added to the top activity's window. The banner
 * slides in, hides after 3000 ms or on a swipe, a tap or the activity stopping, and its cloud
 * message is deleted once it is removed. enqueue lazily creates one shared instance and calls
 * show. Messages that arrive while a banner is up, or while no activity or only SplashActivity is
 * on top, wait in a static queue. A resumed non-ignored activity or a finished slide-out takes the
 * next message, so banners appear one at a time; the static showing flag guards this and is
 * cleared only in removeView.
 */
package app.notify

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.im.MessageManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.aldano.star.R
import com.aldano.star.databinding.AppTopMessageNotificationsBinding
import com.aldano.star.main.SplashActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.welfare.star_coin.TaskActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class TopMessageNotifier : View.OnTouchListener {

  /**
   * Raw screen Y of the last ACTION_DOWN, compared with the release position in onTouch.
   */
  private var touchDownY = 0
  private var windowManager: WindowManager? = null
  /**
   * Binding of the banner most recently inflated; each showView replaces it and nothing sets it
   * back to null.
   */
  private var binding: AppTopMessageNotificationsBinding? =
    null
  private var lifecycleCallbacks: Utils.ActivityLifecycleCallbacks? = null
  /**
   * Message bound to the banner; removeView deletes its cloud copy and the button handler reads
   * its sub type and gid.
   */
  private var currentMessage: CustomMessageBean? = null
  /**
   * This is posted 3000 ms after a banner appears. dismiss cancels it, so an earlier dismiss
   * does not trigger a second slide-out.
   */
  private val hideRunnable: Runnable = Runnable { dismiss(false) }


  fun registerLifecycleCallbacks() {
    // The callbacks are registered at most once. This only happens when a message arrives while no
    // activity or an ignored activity is on top.
    if (lifecycleCallbacks == null) {
      lifecycleCallbacks = object : Utils.ActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
          // Each resume shows only one queued message; the rest follow through the slide-out
          // chain.
          if (!ignoredActivities.contains(activity::class.java) && !messageQueue.isEmpty()) {
            show(messageQueue.take())
          }
        }

        override fun onActivityStopped(activity: Activity) {
          super.onActivityStopped(activity)
          // Leaving the screen removes the banner without animation; that path does not pull the
          // next queued message, which waits for the next resume.
          if (showing) {
            dismiss(true)
          }
        }
      }
      ActivityUtils.addActivityLifecycleCallbacks(lifecycleCallbacks)
    }
  }

  /**
   * Animates translationY from its current value to minus the measured height over 600 ms, then
   * 100 ms later removes the view and shows the next queued message, if there is one.
   */
  fun slideOut() {
    if (binding == null) {
      return
    }
    val rootView = binding!!.root
    if (rootView == null) {
      return
    }
    var animator: ValueAnimator? = null
    // For a 200 px banner at rest, translationY goes from 0 to -200, moving the banner fully above
    // the window top.
    animator = ValueAnimator.ofFloat(rootView.translationY, -(rootView.measuredHeight).toFloat())
    animator.duration = 600
    animator!!.addUpdateListener { valueAnimator2 ->
      rootView.translationY =
        valueAnimator2.animatedValue as Float
    }
    animator!!.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        ThreadUtils.getMainHandler().postDelayed({
          removeView(rootView)
          if (!messageQueue.isEmpty()) {
            show(messageQueue.take())
          }
        }, 100)
      }
    })
    animator!!.start()
  }

  /**
   * Starts the banner one full height above its place and brings it to 0 in 600 ms; the auto-hide
   * timer posted by show runs independently of this animation.
   */
  fun slideIn() {
    if (binding == null) {
      return
    }
    val rootView = binding!!.root
    if (rootView == null) {
      return
    }
    var animator: ValueAnimator? = null
    animator = ValueAnimator.ofFloat(-(rootView.measuredHeight).toFloat(), 0f)
    animator.duration = 600
    animator!!.addUpdateListener { valueAnimator2 ->
      rootView.translationY =
        valueAnimator2.animatedValue as Float
    }
    animator!!.start()
  }

  /**
   * Every event is consumed, so clicks reach the banner only through the performClick call here.
   */
  override fun onTouch(view: View?, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        touchDownY = event.rawY.toInt()
        return true
      }
      MotionEvent.ACTION_UP -> {

        if (null == binding || null == binding!!.root) {
          return true
        }

        // A positive distance means the finger moved up; for example, down at 300 and up at 150 on
        // a 200 px banner gives 150, which is more than 100, so the banner is dismissed. A
        // downward drag is negative and counts as a tap.
        val distance = touchDownY - event.rawY.toInt()
        val rootView = binding!!.root

        // An upward drag shorter than half the banner's height counts as a tap
        if (distance <= 0.5 * rootView.height.toDouble()) {
          rootView.performClick()
        } else {
          // A release that did not count as a click slides the banner out here.
          dismiss(false)
        }
      }
    }
    return true
  }

  /**
   * Inflates a new banner, makes this object its touch listener, and adds it at the top of the
   * activity's window at its measured height.
   */
  @SuppressLint("ClickableViewAccessibility")
  fun showView(context: Context) {

    val binding = AppTopMessageNotificationsBinding.inflate(LayoutInflater.from(context), null, false)

    this.binding = binding

    if (null == binding || binding.root == null) {
      return
    }

    val rootView = binding.root

    rootView.setOnTouchListener(this)

    windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val layoutParams = WindowManager.LayoutParams()
    // Not focusable and not touch-modal, so touches outside the banner still reach the activity
    // below.
    layoutParams.flags =
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
          WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
          WindowManager.LayoutParams.FLAG_FULLSCREEN
    layoutParams.gravity = Gravity.TOP
    layoutParams.x = 0
    layoutParams.y = 0
    layoutParams.format = PixelFormat.RGBA_8888//背景透明
    layoutParams.alpha = 1.0f

    // measure(0, 0) passes UNSPECIFIED specs, so the window height and both slide animations use
    // the layout's natural height.
    rootView.measure(0, 0)
    layoutParams.height = rootView.measuredHeight

    windowManager?.addView(rootView, layoutParams)

  }

  /**
   * Cancels the pending auto-hide first so it cannot fire later. With immediately set, the view is
   * removed without animation; otherwise it slides out, which then advances the queue.
   */
  fun dismiss(immediately: Boolean) {
    ThreadUtils.getMainHandler().removeCallbacks(hideRunnable)
    if (immediately) {
      if (binding == null || binding!!.root == null) {
        return
      }
      removeView(binding!!.root)
    } else {
      slideOut()
    }

  }

  /**
   * Stores the message before checking binding, so removeView can still delete it. Missing or
   * empty content leaves the layout's text. Sub type 1 labels the button for collecting and opens
   * TaskActivity, and 2 labels it for viewing and opens GameDetailActivity with the gid. Other sub
   * types keep the default label and only dismiss.
   */
  fun bindMessage(context: Context, contentBean: CustomMessageBean?) {
    currentMessage = contentBean
    if (binding == null) {
      return
    }
    val content: String? = contentBean?.action_content?.getContent()
    if (content != null && content.isNotEmpty()) {
      binding!!.tvMessageContent.text = Html.fromHtml(content)
    }

    val type = currentMessage?.action_content?.getSub_type()

    if (type != null && type == 1) {
      binding!!.tvOperation.text = AppContext.getString(R.string.go_to_collect)
    } else if (type != null && type == 2) {
      binding!!.tvOperation.text = AppContext.getString(R.string.go_to_view)
    }


    // A tap on the banner body, including one raised by onTouch's performClick, only slides the
    // banner out.
    binding!!.root.setThrottledClickListener {
      dismiss(false)
    }
    binding!!.tvOperation.setThrottledClickListener {
      dismiss(false)
      val subType = currentMessage?.action_content?.getSub_type()
      if (subType != null && subType == 1) {
        TaskActivity.start(context)
      } else if (subType != null && subType == 2) {
        GameDetailActivity.start(context, currentMessage?.action_content?.getGid())
      }
    }

  }

  /**
   * Removes the view from WindowManager only while it still has a parent. It also deletes the
   * cloud copy of currentMessage, cancels the auto-hide and clears showing, which lets the next
   * show display a banner.
   */
  fun removeView(rootView: ViewGroup) {
    if (rootView.parent != null) {
      windowManager?.removeView(rootView)
    }
    val messageBean = currentMessage
    if (messageBean != null) {
      val message = messageBean.getV2TIMMessage()  //消息数据
      MessageManager.deleteCloudMessage(message)

    }

    ThreadUtils.getMainHandler().removeCallbacks(hideRunnable)
    showing = false
  }

  companion object {
    /**
     * Activities that never host a banner; a message that arrives while one is on top waits in the
     * queue.
     */
    private val ignoredActivities: List<Class<out Activity>> = listOf(SplashActivity::class.java)

    // Messages waiting while a banner is showing or no suitable screen is on top
    private val messageQueue: BlockingQueue<CustomMessageBean> = ArrayBlockingQueue(100)

    /**
     * Shared by all instances; it is true from the moment show starts a banner until removeView
     * runs.
     */
    private var showing: Boolean = false

    /**
     * Created on the first enqueue and reused afterwards.
     */
    private var instance: TopMessageNotifier? = null

    fun enqueue(contentBean: CustomMessageBean) {
      if (null == instance) {
        instance = TopMessageNotifier()
      }
      instance?.show(contentBean)
    }
  }

  /**
   * If a banner is already up, the message only joins the queue. With no top activity or an
   * ignored one, the message is queued and lifecycle callbacks are registered to show it on a
   * later resume. Otherwise the banner is inflated, bound and slid in, and the 3000 ms auto-hide
   * is posted.
   */
  fun show(contentBean: CustomMessageBean) {
    if (!showing) {
      val activity = ActivityUtils.getTopActivity()
      if (activity == null) {
        messageQueue.put(contentBean)
        registerLifecycleCallbacks()
        return
      }
      if (ignoredActivities.contains(activity::class.java)) {
        messageQueue.put(contentBean)
        registerLifecycleCallbacks()
      } else {
        showing = true
        showView(activity)
        bindMessage(activity, contentBean)
        slideIn()
        ThreadUtils.getMainHandler().postDelayed(hideRunnable, 3000)
      }
    } else {
      messageQueue.put(contentBean)
    }
  }
}
