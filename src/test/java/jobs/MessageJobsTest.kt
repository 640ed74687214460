/*
 * Exercises the message tab and the screens that IM messages drive: the unread badges and the
 * reply, like and system lists, follows, marking all read, a game's group and its settings, a
 * game's official account, and the banners and coupon pack raised by custom messages. Each test
 * gets a new StubServer, resets the shared MessageStore and signs in as 13800000002 (uid 2).
 * Messages are injected with im.receiveCustom or receiveText, the app reacts, and the assertions
 * check both the screen and the state left in the server's store or the IM store. Store reads lock
 * server.store.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network2.ApiManager
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.main.MainActivity
import com.aldano.star.main.coupon.pack.CouponPackDialog
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.im.chat.group.TUIGroupChatActivity
import com.aldano.star.main.im.chat.group.detail.EditGroupMineNameActivity
import com.aldano.star.main.im.chat.group.detail.GroupSettingActivity
import com.aldano.star.main.im.chat.group.detail.all_member.GroupAllMemberListActivity
import com.aldano.star.main.im.chat.group.detail.group_announcement.GroupAnnouncementDetailActivity
import com.aldano.star.main.im.chat.group.detail.group_announcement.GroupAnnouncementListActivity
import com.aldano.star.main.im.chat.group.detail.qr_code.GroupQRCodeActivity
import com.aldano.star.main.message.game.GameMessageActivity
import com.aldano.star.main.message.game.GameMessageMoreDialog
import com.aldano.star.main.message.like_mine.LikeMineMessageListActivity
import com.aldano.star.main.message.relation.MineUserRelationListActivity
import com.aldano.star.main.message.reply_mine.ReplyMineMessageListActivity
import com.aldano.star.main.message.system_notification.SystemNotificationActivity
import com.aldano.star.main.recharge.RechargeSelectGameActivity
import com.blankj.utilcode.util.Utils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tencent.imsdk.v2.MessageStore
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.InputLayout
import jobs.Screen.idleUntil
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.signIn
import jobs.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.server.Store.str
import stubs.server.StubServer
import jobs.Screen.next
import jobs.Screen.screen
import jobs.Screen.find
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.toast
import jobs.Screen.serve
import jobs.Screen.assertShows

/**
 * The message jobs, from the program's start against the server stand-in and the IM stand-in
 * (MessageStore plays the other side: the system account, a game's official account, group
 * members). The signed-in user is the seed's 云游四方 (uid 2).
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * Created for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer
    /**
     * MessageStore.get() gives one store shared by every test in the JVM, which is why setUp
     * resets it.
     */
    private val im = MessageStore.get()

    @Before
    fun setUp() {
        server = serve()
        // Each test has a new Application: utilcode's activity tracking (the top activity the
        // banner and the coupon pack use) must follow it, not hold the last test's activities.
        Utils.init(RuntimeEnvironment.getApplication())
        im.reset()
        // Every test here starts signed in as uid 2; the first test switches to another account
        // and back.
        signIn(server, "13800000002")
    }

    @After
    fun tearDown() = stop(server)

    private fun waitFor(a: Activity, text: String) = waitFor(screen(a), text)

    /**
     * Waits for a view that shows the text, then asserts it. When the text is missing, the message
     * lists every text on screen.
     */
    private fun waitFor(root: View, text: String) {
        idleUntil { find(root, text) != null }
        assertTrue("\"$text\" in ${texts(root)}", find(root, text) != null)
    }

    /** The list row that shows [text]. */
    private fun row(a: Activity, text: String): View {
        // Waits first so the row exists. Screen.row is named in full because this private row
        // hides it.
        waitFor(a, text)
        return Screen.row(screen(a), text)!!
    }

    private fun messageTab(): MainActivity {
        // Launches the app and switches to the message tab, whose badges and conversation list the
        // tests read.
        val main = launchToMain()
        main.selectTab(HomeTabType.MESSAGE)
        return main
    }

    /**
     * A hidden badge counts as an empty string, so "" means no unread count is shown, whatever
     * text the hidden view still holds.
     */
    private fun badge(main: Activity, id: Int) = main.requireViewById<TextView>(id).let { if (it.isShown) it.text.toString() else "" }

    /**
     * A type 1 custom message with a title, a content, a send time and jump_type 0; only the title
     * differs between tests.
     */
    private fun systemNotice(title: String) =
        """{"type":1,"action_content":{"title":"$title","content":"12月20日凌晨停服维护","send_time":"12-15 10:00","jump_type":"0"}}"""

    @Test
    fun messageTabShowsUnreadCountsAndOpensRepliesLikesAndSystemNotifications() {
        // The system account's profile, so the notice comes from a named sender.
        im.putUser("administrator", "系统通知", null, null)
        im.receiveCustom("administrator", null, systemNotice("停服维护公告"))
        // 卡牌大师 likes 云游四方's post now, on their own device.
        signIn(server, "13800000003")
        ApiManager.service.setLike("post", "6", "2", 1).blockingFirst()
        signIn(server, "13800000002")
        val main = messageTab()
        // The seed: three comments on 云游四方's posts and a reply to their comment, a like of their
        // post and two of their comments (and the new like), one IM notice.
        idleUntil { badge(main, R.id.tvReplyMineUnRead) == "4" && badge(main, R.id.tvSystemNotificationUnRead) == "1" }
        assertEquals("4", badge(main, R.id.tvReplyMineUnRead))
        assertEquals("4", badge(main, R.id.tvLikeMineUnRead))
        assertEquals("1", badge(main, R.id.tvSystemNotificationUnRead))

        click(main.requireViewById<View>(R.id.tvReplyMine))
        val replies = next(main, ReplyMineMessageListActivity::class.java)
        waitFor(replies, "建议攒够一百抽")
        assertTrue(texts(screen(replies)).contains("萌新求问：抽卡攒到多少合适？"))
        // Last, the oldest: 卡牌大师's reply to 云游四方's comment.
        (row(replies, "建议攒够一百抽").parent as RecyclerView).scrollToPosition(3)
        assertShows(screen(replies), "回复了你的评论  1天前", "同感，技能特效很棒", "星术师好帅！")

        click(main.requireViewById<View>(R.id.tvLikeMine))
        val likes = next(main, LikeMineMessageListActivity::class.java)
        waitFor(likes, "试了一下确实强")
        assertTrue(texts(screen(likes)).contains("赞了你的评论"))
        // The new like heads the list, dated now.
        val newest = row(likes, "刚刚")
        // The row dated 刚刚 must be at adapter position 0, the top of the list.
        assertEquals(0, (newest.parent as RecyclerView).getChildAdapterPosition(newest))
        assertTrue(texts(newest).containsAll(listOf("卡牌大师", "赞了你的帖子")))

        click(main.requireViewById<View>(R.id.tvSystemNotification))
        waitFor(next(main, SystemNotificationActivity::class.java), "停服维护公告")

        // Lists read once count no more.
        main.selectTab(HomeTabType.HOME)
        main.selectTab(HomeTabType.MESSAGE)
        idleUntil { badge(main, R.id.tvReplyMineUnRead) == "" }
        assertEquals("", badge(main, R.id.tvReplyMineUnRead))
        assertEquals("", badge(main, R.id.tvLikeMineUnRead))
    }

    @Test
    fun friendsAndFollowsEntryFollowsAFanBack() {
        val main = messageTab()
        click(main.requireViewById<View>(R.id.tvFriendFollow))
        val relations = next(main, MineUserRelationListActivity::class.java)
        // Follows: 星光官方 and 卡牌大师; fans: 机甲迷, not followed back.
        clickText(screen(relations), "关注")
        waitFor(relations, "卡牌大师")
        clickText(screen(relations), "粉丝")
        // The fan's status button still offers 关注, since 机甲迷 is not followed back.
        val fan = row(relations, "机甲迷").requireViewById<TextView>(R.id.tvFollowStatus)
        assertEquals("关注", fan.text.toString())
        click(fan)
        // Waits for any change of label, so a wrong label fails the assertion below rather than
        // timing out here.
        idleUntil { row(relations, "机甲迷").requireViewById<TextView>(R.id.tvFollowStatus).text.toString() != "关注" }
        assertEquals("已关注", row(relations, "机甲迷").requireViewById<TextView>(R.id.tvFollowStatus).text.toString())
        // The server now holds a follow from uid 2 to uid 4.
        synchronized(server.store) { assertTrue(server.store.has("follows", "uid", "2", "follow_uid", "4")) }
    }

    @Test
    fun allReadClearsEveryCount() {
        im.receiveCustom("administrator", null, systemNotice("活动预告"))
        val main = messageTab()
        // Waits for the server's counts before marking all read, so a late load cannot bring them
        // back after the clear.
        idleUntil { badge(main, R.id.tvReplyMineUnRead) == "4" }
        click(main.requireViewById<View>(R.id.ivAllRead))
        // tvBottomRight confirms the mark-all-read dialog.
        click(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvBottomRight))
        idleUntil { badge(main, R.id.tvReplyMineUnRead) == "" }
        assertEquals("", badge(main, R.id.tvLikeMineUnRead))
        assertEquals("", badge(main, R.id.tvSystemNotificationUnRead))
        // The IM store's total unread count also drops to zero.
        assertEquals(0L, im.totalUnreadCount)
        // The server keeps two message_reads rows for uid 2.
        synchronized(server.store) { assertEquals(2, server.store.where("message_reads", "uid", "2").size) }
    }

    /** The first view of [type] in the tree. */
    private fun <T : View> first(root: View, type: Class<T>): T? = when {
        // Checks depth-first with children in order, so the first match in that order wins, and
        // the root itself counts.
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { first(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * The game's group as the IM service keeps it, 云游四方 among its members: the app's server
     * puts them there on joinChatGroup, which the two stand-ins can't do for each other.
     */
    private fun imGroup() {
        // Creates the Public group group-1, named 星耀传说官方群, and adds uid 2 as a member.
        im.putUser("2", "云游四方", null, null)
        im.putGroup("group-1", "Public", "星耀传说官方群", null, "1")
        im.addGroupMember("group-1", "2")
    }

    private fun dialogView(a: FragmentActivity, tag: String): View {
        // Waits until the fragment with this tag is a DialogFragment whose dialog is showing, then
        // returns its window's root view.
        idleUntil { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    @Test
    fun joinAGameGroupFromTheGameAndChat() {
        imGroup()
        val main = launchToMain()
        GameDetailActivity.start(main, "1")
        val game = next(main, GameDetailActivity::class.java)
        // The detail bar's group button (bar 1 or 2, by the game's state).
        val group = { listOf(R.id.tvBottomGroup1, R.id.tvBottomGroup2).map { game.findViewById<View>(it) }.firstOrNull { it?.isShown == true } }
        // Waits until one of the two group buttons shows.
        idleUntil { group() != null }
        click(group()!!)
        val chat = next(game, TUIGroupChatActivity::class.java)
        // Joining records exactly one group membership for uid 2 on the server.
        synchronized(server.store) { assertEquals(1, server.store.where("group_members", "uid", "2").size) }
        waitFor(chat, "星耀传说官方群")
        waitFor(chat, "本周六晚八点公会战，记得准时上线。")
        // InputLayout is found by its type in the chat screen, and its first Button sends the
        // text.
        val input = first(screen(chat), InputLayout::class.java)!!
        input.appendText("大家好，我是新人")
        first(input, Button::class.java)!!.performClick()
        waitFor(chat, "大家好，我是新人")
        // The IM store keeps the group's conversation as group_group-1, and its last message
        // carries the sent text.
        assertEquals("大家好，我是新人", im.getMessages("group_group-1").last().textElem.text)
    }

    @Test
    fun groupSettingsAnnouncementsMembersQrCodeNameCardPinAndQuit() {
        imGroup()
        // Joins through the API directly, without any screen; the server answers with the IM
        // group's id.
        assertEquals("group-1", ApiManager.service.joinChatGroup("1").blockingFirst().data?.group_id)
        // A text from uid 3 to the group puts the conversation into the list.
        im.receiveText("3", "group-1", "欢迎新人")
        val main = messageTab()
        // The click searches only the conversation list.
        clickText(main.requireViewById<View>(R.id.conversationLayout), "星耀传说官方群")
        val chat = next(main, TUIGroupChatActivity::class.java)
        click(chat.requireViewById(R.id.ivMore))
        val settings = next(chat, GroupSettingActivity::class.java)
        waitFor(settings, "云游四方")

        click(settings.requireViewById(R.id.llAnnouncement))
        val notices = next(settings, GroupAnnouncementListActivity::class.java)
        clickText(screen(notices), "欢迎加入星耀传说官方群，请文明交流。")
        waitFor(next(notices, GroupAnnouncementDetailActivity::class.java), "欢迎加入星耀传说官方群，请文明交流。")

        click(settings.requireViewById(R.id.tvMembersMore))
        val members = next(settings, GroupAllMemberListActivity::class.java)
        // The member list shows 卡牌大师 with the ·管理 suffix and the 管理员 label.
        waitFor(members, "卡牌大师·管理")
        waitFor(members, "管理员")

        click(settings.requireViewById(R.id.llQRCode))
        val qr = next(settings, GroupQRCodeActivity::class.java)
        waitFor(qr, "群聊：星耀传说官方群")
        // Save: into the album (the device's media store, faked), the picture holds the group's address.
        val album = Robolectric.setupContentProvider(MediaStoreFake::class.java, "media")
        // The storage permissions are granted up front, so no permission request runs during the
        // save.
        shadowOf(qr.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(qr.requireViewById(R.id.tvGroupQRCodeSave))
        click(ShadowDialog.getLatestDialog().requireViewById(R.id.tvBottomRight))
        // single fails unless exactly one row was inserted.
        idleUntil { album.rows.isNotEmpty() }
        val (row, values) = album.rows.entries.single()
        // IS_PENDING is 0, so after writing the file the save updated the row.
        assertEquals(0, values.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        // The saved file is decoded to pixels and read as a QR code with ZXing.
        val saved = BitmapFactory.decodeFile(album.file(row).path)
        val pixels = IntArray(saved.width * saved.height).also { saved.getPixels(it, 0, saved.width, 0, 0, saved.width, saved.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(saved.width, saved.height, pixels))))
        assertEquals(server.baseUrl() + "share/group/group-1", read.text)
        // The toast matches the string resource for a successful save.
        assertEquals(qr.getString(R.string.save_qr_code_success), toast())

        click(settings.requireViewById(R.id.llMineName))
        val name = next(settings, EditGroupMineNameActivity::class.java)
        val field = name.requireViewById<EditText>(R.id.etUserName)
        // A blank name of two spaces is submitted first, and then a real one.
        field.setText("  ")
        click(name.requireViewById(R.id.tvEnter))
        field.setText("星耀萌新")
        click(name.requireViewById(R.id.tvEnter))
        idleUntil { synchronized(server.store) { str(server.store.where("group_members", "uid", "2").single(), "name_card") == "星耀萌新" } }
        // The page is finishing after the save.
        assertTrue(name.isFinishing)
        synchronized(server.store) {
            assertEquals("星耀萌新", str(server.store.where("group_members", "uid", "2").single(), "name_card"))
        }

        // performClick on the switch that pins the conversation.
        settings.requireViewById<View>(R.id.switchMessageTopStatus).performClick()
        // Waits on the first conversation, then checks the group's own conversation by its id.
        idleUntil { im.conversations.first().isPinned }
        assertTrue(im.conversations.first { it.conversationID == "group_group-1" }.isPinned)

        click(settings.requireViewById(R.id.tvExitGroupChat))
        click(ShadowDialog.getLatestDialog().requireViewById(R.id.tvBottomRight))
        // Quitting returns to MainActivity.
        next(settings, MainActivity::class.java)
        idleUntil { synchronized(server.store) { server.store.where("group_members", "uid", "2").isEmpty() } }
        synchronized(server.store) { assertTrue(server.store.where("group_members", "uid", "2").isEmpty()) }
        // The group's conversation is gone from the IM store as well.
        assertTrue(im.conversations.none { it.conversationID == "group_group-1" })
    }

    @Test
    fun gameOfficialMessagesFollowTheGameAndClearTheHistory() {
        // An official account: user game-2 with the custom field Game set to 2.
        im.putUser("game-2", "幻域之门", null, mapOf("Game" to "2"))
        im.receiveCustom("game-2", null,
            """{"type":1,"action_content":{"title":"新卡池开启","content":"限定角色登场","send_time":"12-15 12:00","jump_type":"0"}}""")
        val main = messageTab()
        // The click searches only the conversation list.
        clickText(main.requireViewById<View>(R.id.conversationLayout), "幻域之门")
        val game = next(main, GameMessageActivity::class.java)
        waitFor(game, "新卡池开启")

        click(game.requireViewById(R.id.iv_rightBt))
        // The title bar's right button opens the more dialog, found by its TAG; llFollow follows
        // game 2.
        click(dialogView(game, GameMessageMoreDialog.TAG).requireViewById(R.id.llFollow))
        idleUntil { synchronized(server.store) { server.store.has("game_follows", "uid", "2", "gid", "2") } }
        synchronized(server.store) { assertTrue(server.store.has("game_follows", "uid", "2", "gid", "2")) }

        click(game.requireViewById(R.id.iv_rightBt))
        val more = dialogView(game, GameMessageMoreDialog.TAG)
        // Reopened, the dialog offers 取消关注, since the game is now followed.
        waitFor(more, "取消关注")
        // Deleting the history empties c2c_game-2 in the IM store as well as on screen.
        click(more.requireViewById(R.id.llDeleteMessage))
        click(ShadowDialog.getLatestDialog().requireViewById(R.id.tvBottomRight))
        idleUntil { find(screen(game), "新卡池开启") == null }
        assertTrue(im.getMessages("c2c_game-2").isEmpty())
        assertTrue(find(screen(game), "新卡池开启") == null)
    }

    private fun banner(a: Activity): View? =
        Shadow.extract<ShadowWindowManagerImpl>(a.getSystemService(Context.WINDOW_SERVICE)).views
            .firstOrNull { it !== a.window.decorView && it.findViewById<View>(R.id.tvMessageContent) != null }

    @Test
    fun customMessagesShowTheTopBannerAndTheCouponPack() {
        val main = launchToMain()
        // Type 3 with sub_type 1 shows a notice whose button reads 去领取. The returned message is
        // kept to check later that it was removed.
        val task = im.receiveCustom("administrator", null, """{"type":3,"action_content":{"sub_type":1,"content":"每日任务已刷新"}}""")
        idleUntil { banner(main) != null }
        assertEquals("每日任务已刷新", banner(main)!!.requireViewById<TextView>(R.id.tvMessageContent).text.toString())
        assertEquals("去领取", banner(main)!!.requireViewById<TextView>(R.id.tvOperation).text.toString())
        // It hides by itself, and the message goes.
        idleUntil { banner(main) == null }
        // The message with this msgID has been removed from c2c_administrator.
        assertTrue(im.getMessages("c2c_administrator").none { it.msgID == task.msgID })

        // Sub_type 2 carries gid 3, and its button opens that game's detail page.
        im.receiveCustom("administrator", null, """{"type":3,"action_content":{"sub_type":2,"gid":"3","content":"云海征途开测"}}""")
        idleUntil { banner(main) != null }
        click(banner(main)!!.requireViewById(R.id.tvOperation))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, detail.component?.className)
        assertEquals("3", detail.getStringExtra(GameDetailActivity.EXTRA_GID))
        // The banner closes after the tap.
        idleUntil { banner(main) == null }

        // Type 4 raises the coupon pack dialog with the coupons listed.
        im.receiveCustom("administrator", null,
            """{"type":4,"action_content":{"sub_type":1,"coupon_list":[{"name":"首充立减券","price":"10","expire_time":"2026-12-31"}]}}""")
        val pack = dialogView(main, CouponPackDialog.TAG)
        waitFor(pack, "首充立减券")
        click(pack.requireViewById(R.id.ivGoUseCoupon))
        // The coupon's button opens RechargeSelectGameActivity.
        assertEquals(RechargeSelectGameActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // After the pack is used, c2c_administrator holds no messages.
        idleUntil { im.getMessages("c2c_administrator").isEmpty() }
        assertTrue(im.getMessages("c2c_administrator").isEmpty())
    }

    @Test
    fun tappingABannerShowsTheNextMessageAndKeepsIt() {
        val main = launchToMain()
        im.receiveCustom("administrator", null, """{"type":3,"action_content":{"sub_type":1,"content":"每日任务已刷新"}}""")
        // Two banner messages in a row; the second is kept to check that it stays.
        val second = im.receiveCustom("administrator", null, """{"type":3,"action_content":{"sub_type":2,"gid":"3","content":"云海征途开测"}}""")
        idleUntil { banner(main) != null }
        val root = banner(main)!!
        // A down and an up at (10, 10) make one tap on the banner's root view.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        // The banner then shows the second message.
        idleUntil { banner(main)?.requireViewById<TextView>(R.id.tvMessageContent)?.text?.toString() == "云海征途开测" }
        // The second message is still in the IM store.
        assertTrue(im.getMessages("c2c_administrator").any { it.msgID == second.msgID })
        // It hides by itself, and the notifier is free for the next message.
        idleUntil { banner(main) == null }
    }
}
