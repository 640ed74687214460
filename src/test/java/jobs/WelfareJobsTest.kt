/*
 * Drives the welfare tab end to end under Robolectric against a StubServer whose tables each test
 * seeds and reads through server.data. A test usually signs a phone number in, launches
 * MainActivity, clicks through screens by their visible texts and waits with idleUntil for each
 * asynchronous load. It then checks both what the screen shows and the rows the server stored.
 * setUp gives every test its own server and tearDown stops it. The private helpers gather list
 * rows, find dialogs by a view id they contain, and read coins, uids and gift receipts straight
 * from the server's tables.
 */
package jobs

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.network2.ApiManager
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.main.MainActivity
import com.aldano.star.main.login.LoginActivity
import com.aldano.star.main.welfare.AppSignInSuccessDialog
import com.aldano.star.main.welfare.WelfareCenterFragment
import com.aldano.star.main.welfare.detail.WelfareDetailActivity
import com.aldano.star.main.welfare.my_gift.MyGiftBagActivity
import com.aldano.star.main.welfare.my_gift.MyGiftTypeActivity
import com.aldano.star.main.welfare.star_coin.TaskActivity
import com.aldano.star.main.welfare.star_coin.coin.detail.CoinRecordListDetailActivity
import com.aldano.star.main.welfare.star_coin.coin.record.CoinRecordActivity
import com.aldano.star.main.welfare.star_coin.detail.TaskRuleActivity
import com.google.gson.JsonObject
import jobs.Screen.idleUntil
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.signIn
import jobs.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ShopApi
import stubs.server.Store
import stubs.server.StubServer
import java.time.LocalDate
import jobs.Screen.next
import jobs.Screen.screen
import jobs.Screen.find
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.toasts
import jobs.Screen.data
import jobs.Screen.serve
import jobs.Screen.openDrawer
import jobs.Screen.assertShows

/**
 * The welfare tab, coins and gifts from the program's start against the server stand-in: the daily
 * sign-in, coin tasks and activities, coin records and rules, game gift packs with a role, my gift bags.
 */
@RunWith(RobolectricTestRunner::class)
class WelfareJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Runs before each test, so every test starts with its own StubServer from serve().
        server = serve()
    }

    @After
    fun tearDown() = stop(server)

    /** The texts of every row of the list [id] in [root], scrolled through as a user would. */
    private fun rows(root: View, id: Int): List<String> {
        val list = root.findViewById<RecyclerView>(id)!!
        val out = ArrayList<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            // A RecyclerView binds holders only for rows near the visible area, so each position
            // is scrolled to and waited on before its texts are read; a list of 5 rows takes 5
            // scrolls and 5 waits.
            list.scrollToPosition(i)
            idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            out += texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        // Scrolls back to the top so that later texts(screen(...)) lookups and clicks see the
        // first rows again.
        list.scrollToPosition(0)
        return out
    }

    /** The dialog on screen that holds the view [id]. */
    private fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Reads the balance from the server's users row for that uid, not from the screen.
     */
    private fun coins(uid: String) = server.data { Store.num(find("users", "uid", uid), "coin") }

    /**
     * Looks up the uid the server holds for the phone number; the !! fails the test if that user
     * row has no uid.
     */
    private fun uidOf(mobile: String) = server.data { Store.str(find("users", "mobile", mobile), "uid")!! }

    /** Today's sign-in coins of the week in the stand-in's data. */
    private fun signInCoins() = server.data {
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one indexes the
        // week's array from 0: on a Wednesday it reads index 2.
        section("welfare").getAsJsonArray("sign_in_coins")[LocalDate.now().dayOfWeek.value - 1].asLong
    }

    /** Signs [mobile] in, starts the program and opens the welfare tab, its first page loaded. */
    private fun welfareTab(mobile: String): MainActivity {
        signIn(server, mobile)
        val main = launchToMain()
        main.selectTab(HomeTabType.WELFARE)
        // The tab counts as loaded only once this heading appears; checks made earlier would see
        // an empty page.
        idleUntil { "更多游戏福利" in texts(screen(main)) }
        return main
    }

    /**
     * first throws if no WelfareCenterFragment is attached, that is, if the welfare tab was never
     * selected.
     */
    private fun welfare(main: MainActivity) =
        main.supportFragmentManager.fragments.first { it is WelfareCenterFragment } as WelfareCenterFragment

    /**
     * Today's date in yyyy-MM-dd form from LocalDate.toString; inserting this row marks the user
     * as signed in today without going through the UI.
     */
    private fun signInRow(uid: String) = JsonObject().apply {
        addProperty("uid", uid)
        addProperty("date", LocalDate.now().toString())
    }

    @Test
    fun dailySignInGivesTheDaysCoinsAndShowsTheTotals() {
        val main = welfareTab("13900001501")
        val uid = uidOf("13900001501")
        val shown = texts(screen(main))
        // A new user: the page offers the sign-in and the balance reads 0.
        assertTrue(shown.toString(), shown.containsAll(listOf("立即签到", "0", "星耀传说", "冬季登录送时装")))

        click(main.findViewById<View>(R.id.tvSignInConfirm)!!)
        val fragment = welfare(main)
        // The success dialog is a DialogFragment in the welfare fragment's child manager, so the
        // test waits for it by tag instead of through ShadowDialog.
        idleUntil { fragment.childFragmentManager.findFragmentByTag(AppSignInSuccessDialog.TAG) != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(AppSignInSuccessDialog.TAG) as DialogFragment
        val dialogTexts = texts(dialog.dialog!!.window!!.decorView)
        assertTrue(dialogTexts.toString(), dialogTexts.containsAll(listOf("已累计签到 1 天", "已连续签到 1 天")))
        // The balance equals exactly one day's coins because this user started at 0.
        assertEquals(signInCoins(), coins(uid))
        // the reload shows the day signed and the new balance
        idleUntil { "已签到" in texts(screen(main)) }
        assertEquals(signInCoins().toString(), main.findViewById<TextView>(R.id.tvCoinBalance)!!.text.toString())
        // signed in, the button opens the coin tasks
        click(main.findViewById<View>(R.id.tvSignInConfirm)!!)
        next(main, TaskActivity::class.java)
    }

    @Test
    fun aSecondSignInTheSameDayIsRefused() {
        val main = welfareTab("13900001502")
        val uid = uidOf("13900001502")
        // signed in meanwhile on another device: the page still offers the sign-in
        server.data { insert("sign_ins", signInRow(uid)) }
        // The page was loaded before the row was inserted, so the button still sends the request
        // and the server refuses it.
        click(main.findViewById<View>(R.id.tvSignInConfirm)!!)
        idleUntil { "今天已经签到过了" in toasts() }
        assertTrue("今天已经签到过了" in toasts())
        assertNull(welfare(main).childFragmentManager.findFragmentByTag(AppSignInSuccessDialog.TAG))
        // The refused request grants no coins and adds no row, so only the inserted sign_ins row
        // exists.
        assertEquals(0L, coins(uid))
        assertEquals(1, server.data { where("sign_ins", "uid", uid).size })
    }

    @Test
    fun claimACoinTaskDoneTodayAndSeeTheCoinActivities() {
        val main = welfareTab("13900001503")
        val uid = uidOf("13900001503")
        server.data { insert("sign_ins", signInRow(uid)) } // signed in earlier today: the sign-in task is done
        clickText(screen(main), "今日可领")
        val tasks = next(main, TaskActivity::class.java)
        idleUntil { "领取" in texts(screen(tasks)) }
        // rows scrolls through the task list, because texts of the screen alone would miss rows
        // that are not bound.
        val shown = rows(screen(tasks), R.id.recycler_view)
        assertTrue(shown.toString(), shown.containsAll(listOf("每日任务", "每日签到", "领取游戏礼包", "0/2", "更多任务", "去完成")))

        // The claim shows a dialog holding tvCoin; 10 must match both that dialog and the server
        // balance.
        clickText(screen(tasks), "领取")
        idleUntil { shown(R.id.tvCoin) != null }
        assertEquals("10", shown(R.id.tvCoin)!!.findViewById<TextView>(R.id.tvCoin)!!.text.toString())
        assertEquals(10L, coins(uid))
        // The list reloads after the claim, so the wait covers both the status text and the task's
        // coin text.
        idleUntil { "已完成" in texts(screen(tasks)) && tasks.findViewById<TextView>(R.id.tvTaskCoin)!!.text.toString() == "10" }
        assertTrue("已完成" in texts(screen(tasks)))
        assertEquals("10", tasks.findViewById<TextView>(R.id.tvTaskCoin)!!.text.toString())

        // The coin dialog is dismissed first so that the next text click reaches the activity and
        // not the dialog.
        shown(R.id.tvCoin)!!.dismiss()
        clickText(screen(tasks), "星币活动")
        idleUntil { "星币翻倍周" in texts(screen(tasks)) }
        // The monthly cap line reads 10 of 1500, the 10 coins just claimed.
        assertTrue(texts(screen(tasks)).containsAll(listOf("星币翻倍周", "邀请好友得星币", "本月获取星币上限 10/1500")))
    }

    @Test
    fun coinRecordsEarnedAndSpentAnOrdersCodeCopiedAndTheRules() {
        // A seeded user whose data the gift tests below read under uid "2".
        val main = welfareTab("13800000002")
        clickText(screen(main), "获取记录")
        val records = next(main, CoinRecordActivity::class.java)
        idleUntil { "每日签到" in texts(screen(records)) }
        assertTrue(texts(screen(records)).containsAll(listOf("获取", "每日签到", "签到奖励", "+10")))
        // Switching to the spent tab reloads the list with spending records, shown with a minus
        // sign.
        clickText(screen(records), "消耗")
        idleUntil { "星耀传说 金币礼包" in texts(screen(records)) }
        assertTrue(texts(screen(records)).containsAll(listOf("星耀传说 金币礼包", "-50")))

        clickText(screen(records), "星耀传说 金币礼包")
        // Started from records, because the order detail opens from CoinRecordActivity.
        val order = next(records, CoinRecordListDetailActivity::class.java)
        idleUntil { "EX20260001" in texts(screen(order)) }
        assertTrue(texts(screen(order)).containsAll(listOf("EX20260001", "50星币", "已完成", "XYEX2026A1B2")))
        // Tapping the exchange code copies it, checked through the primary clip of
        // ClipboardManager.
        clickText(screen(order), "XYEX2026A1B2")
        val clipboard = order.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("XYEX2026A1B2", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The rules link sits on the welfare tab of main, not on the record screens.
        clickText(screen(main), "规则")
        val rules = next(main, TaskRuleActivity::class.java)
        // Only the start of the first rule is compared.
        idleUntil { texts(screen(rules)).any { it.startsWith("1. 星币可通过每日签到") } }
        assertTrue(texts(screen(rules)).any { it.startsWith("1. 星币可通过每日签到") })
    }

    /**
     * deepCopy detaches each JsonObject from the server's store, so later server writes do not
     * change the list the test holds.
     */
    private fun receipts(uid: String) = server.data { where("gift_receipts", "uid", uid).map { it.deepCopy() } }

    /**
     * Reads the text of the primary clip's first item; the !! fails the test if nothing was
     * copied.
     */
    private fun clipboard(a: Activity) =
        (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Picks the role [name] in the role dialog on screen. */
    private fun pickRole(name: String) {
        // Waits until the role dialog has loaded a list holding that name, then clicks it inside
        // the dialog's own window.
        idleUntil { shown(R.id.rvRole)?.let { name in texts(it.window!!.decorView) } == true }
        clickText(shown(R.id.rvRole)!!.window!!.decorView, name)
    }

    @Test
    fun claimAGiftsCodeAndARoleGiftOnTheWelfareTabAndNothingLeftToClaimAll() {
        val main = welfareTab("13800000002")
        idleUntil { "冬季角色礼包" in texts(screen(main)) }
        // The link counts three gifts for this game.
        assertTrue(texts(screen(main)).containsAll(listOf("新手礼包", "金币x1000，经验药水x5", "点击查看全部礼包（3）")))

        clickText(screen(main), "领取") // 新手礼包, a code
        // The code dialog is the one holding both tvTitle and tvInfo.
        idleUntil { shown(R.id.tvTitle)?.findViewById<View>(R.id.tvInfo) != null }
        val code = shown(R.id.tvInfo)!!
        assertEquals("兑换码：XYCS2X1,可在【我的礼包】内查看\n有效期：2030-12-31有效", code.findViewById<TextView>(R.id.tvInfo)!!.text.toString())
        // Confirming copies the code shown in tvInfo.
        click(code.findViewById(R.id.tvConfirm)!!)
        assertEquals("XYCS2X1", clipboard(main))
        // 卡牌福袋 of the other game was received before
        idleUntil { texts(screen(main)).count { it == "已领取" } == 2 }

        clickText(screen(main), "领取") // 冬季角色礼包, sent to a role
        pickRole("剑客阿云")
        idleUntil { shown(R.id.ivStatus) != null }
        // The receipt records the server and role picked in the dialog.
        val role = receipts("2").first { Store.str(it, "gift_id") == "2" }
        assertEquals("102" to "1020877", Store.str(role, "server_id") to Store.str(role, "role_id"))
        // Picking a role also marks it as the role in current use and clears that flag on the
        // other role.
        assertEquals(1L, server.data { Store.num(byId("game_roles", "2"), "is_current_use") })
        assertEquals(0L, server.data { Store.num(byId("game_roles", "1"), "is_current_use") })
        shown(R.id.ivStatus)!!.dismiss()

        // the game's last gift waits for the game to be started: nothing to claim all
        idleUntil { texts(screen(main)).count { it == "已领取" } == 3 }
        // Earlier toasts are cleared so the check below sees only the toast from this claim-all.
        ShadowToast.reset()
        clickText(screen(main), "一键领取")
        pickRole("剑客阿云")
        idleUntil { "没有可领取的礼包" in toasts() }
        assertTrue("没有可领取的礼包" in toasts())
        // Gifts 1 and 2 each appear once, so claim-all added no second receipt for either.
        assertEquals(listOf("1", "2"), receipts("2").map { Store.str(it, "gift_id") }.filter { it == "1" || it == "2" })

        // the other game's role gift offers that game's roles
        clickText(screen(main), "领取") // 幻域角色礼包
        pickRole("云游卡师")
        idleUntil { shown(R.id.ivStatus) != null }
        // The receipt for gift 6 carries the role picked from the other game's list.
        assertEquals("2010033", Store.str(receipts("2").first { Store.str(it, "gift_id") == "6" }, "role_id"))
    }

    @Test
    fun aGamesWelfarePageStartTheGameThenClaimAllForARoleAndMyGiftsOfTheGame() {
        val main = welfareTab("13800000002")
        clickText(screen(main), "点击查看全部礼包（3）")
        val page = next(main, WelfareDetailActivity::class.java)
        idleUntil { "每日登录礼包" in texts(screen(page)) }
        // The page shows the game's gifts and the start-game button.
        assertTrue(texts(screen(page)).containsAll(listOf("星耀传说", "角色扮演 · 多人在线", "新手礼包", "冬季角色礼包", "去游戏")))
        clickText(screen(page), "新手礼包")
        // The gift's detail dialog is the one holding tvValidTo; the wait lasts until its texts
        // are loaded.
        idleUntil { shown(R.id.tvValidTo)?.let { "金币x1000" in texts(it.window!!.decorView) } == true }
        val detail = texts(shown(R.id.tvValidTo)!!.window!!.decorView)
        assertTrue(detail.toString(), detail.containsAll(listOf("金币x1000", "经验药水x5", "每个账号限领一次")))
        shown(R.id.tvValidTo)!!.dismiss()

        // the login gift opens once the game is started from here (not installed: the enter-game dialog)
        clickText(screen(page), "去游戏")
        // The button disappears once the start-up is recorded, and the server then holds exactly
        // one start-up row for uid 2.
        idleUntil { "去游戏" !in texts(screen(page)) }
        assertEquals(1, server.data { where("game_start_ups", "uid", "2").size })

        clickText(screen(page), "一键领取")
        pickRole("星术师小云")
        idleUntil { shown(R.id.ivStatus) != null }
        val got = receipts("2").filter { Store.str(it, "gid") == "1" }
        // Every receipt of game 1 for uid 2 is now one of gifts 1, 2 and 4, and each must carry
        // the picked role's id.
        assertEquals(setOf("1", "2", "4"), got.map { Store.str(it, "gift_id") }.toSet())
        assertTrue(got.all { Store.str(it, "role_id") == "1010201" })
        shown(R.id.ivStatus)!!.dismiss()

        clickText(screen(page), "我的礼包")
        val mine = next(page, MyGiftBagActivity::class.java)
        // Waits until the adapter holds three gifts before scrolling through the rows.
        idleUntil { mine.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        val bag = rows(screen(mine), R.id.recycler_view)
        assertTrue(bag.toString(), bag.containsAll(listOf("新手礼包", "XYCS2X1", "每日登录礼包", "XYDL2X4", "冬季角色礼包")))
        idleUntil { find(screen(mine), "XYCS2X1") != null }
        var row = find(screen(mine), "XYCS2X1")!!
        // Climbs parents from the code's text view to the row that holds tvCopy, so the copy
        // button clicked belongs to that code.
        while (row.findViewById<View>(R.id.tvCopy) == null) row = row.parent as View
        click(row.findViewById(R.id.tvCopy)!!)
        assertEquals("XYCS2X1", clipboard(mine))
    }

    @Test
    fun myGiftBagsByTypeFromTheDrawer() {
        // Only signs in; the API calls below run with that session before the program starts.
        signIn(server, "13800000002")
        // a code of the coin shop exchanged, and a code order of the member shop paid
        ApiManager.service.shopExchange("1", null, null, "1", "1").blockingFirst()
        val order = ApiManager.service.createOrder("2", null, null, "1", "1", "1").blockingFirst().data!!.order_id!!
        // Marks the member-shop order paid directly in the server's data, since no payment runs
        // here.
        server.data { ShopApi.markPaid(this, order) }
        val main = launchToMain()
        openDrawer(main)
        clickText(screen(main), "我的礼包")
        val gifts = next(main, MyGiftTypeActivity::class.java)
        idleUntil { "HYZM2X3" in texts(screen(gifts)) }
        assertTrue(texts(screen(gifts)).containsAll(listOf("福利礼包", "幻域之门", "卡牌福袋", "有效期至：2030-06-30")))
        // The expired code stays hidden until the expired tab is chosen.
        assertTrue("JJJY2EXP" !in texts(screen(gifts)))
        clickText(screen(gifts), "兑换中心")
        assertShows(screen(gifts), "星耀传说 坐骑礼包码", "有效期至：2030-12-31", "价格：50星币")
        clickText(screen(gifts), "会员商城")
        assertShows(screen(gifts), "星耀传说 豪华礼包码", "有效期至：2030-12-31", "价格：¥6.00")
        clickText(screen(gifts), "已过期")
        idleUntil { "JJJY2EXP" in texts(screen(gifts)) }
        assertTrue(texts(screen(gifts)).containsAll(listOf("机甲纪元", "机甲纪元 首测礼包")))
        // No field may render as the literal text null, which a missing value turned into a string
        // would produce.
        assertTrue(texts(screen(gifts)).toString(), texts(screen(gifts)).none { "null" in it })
    }

    @Test
    fun aReservationGiftOpensOnceTheGameIsReserved() {
        val main = welfareTab("13900001504")
        val uid = uidOf("13900001504")
        idleUntil { "预约礼包" in texts(screen(main)) }
        clickText(screen(main), "去预约")
        // The reservation prompt is the dialog holding tvBottomRight, and that same view is the
        // button clicked.
        idleUntil { shown(R.id.tvBottomRight) != null }
        click(shown(R.id.tvBottomRight)!!.findViewById(R.id.tvBottomRight)!!)
        idleUntil { "去预约" !in texts(screen(main)) }
        // The reservation is stored for this uid and game 3.
        assertTrue(server.data { has("reservations", "uid", uid, "gid", "3") })
        // now claimable; before, the server refused it
        assertTrue("预约礼包" in texts(screen(main)) && "去预约" !in texts(screen(main)))
    }

    @Test
    fun aGuestSeesTheWeekWithoutCoinsAndSigningInAsksToLogIn() {
        // No signIn here, so the welfare tab loads as a guest.
        val main = launchToMain()
        main.selectTab(HomeTabType.WELFARE)
        idleUntil { "立即签到" in texts(screen(main)) }
        // A guest's balance shows as two dashes instead of a number.
        assertEquals("--", main.findViewById<TextView>(R.id.tvCoinBalance)!!.text.toString())
        assertTrue(texts(screen(main)).containsAll(listOf("周一", "周日", "更多游戏福利")))
        click(main.findViewById(R.id.tvSignInConfirm)!!)
        next(main, LoginActivity::class.java)
        // The click opens LoginActivity and stores no sign-in row.
        assertTrue(server.data { table("sign_ins").isEmpty() })
    }
}
