package jobs

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AppPrefs
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.main.coupon.MineCouponActivity
import com.aldano.star.main.mine.shop.ShopActivity
import com.aldano.star.main.mine.shop.detail.PayErrorDialog
import com.aldano.star.main.mine.shop.detail.PaySuccessDialog
import com.aldano.star.main.mine.shop.detail.ShopDetailActivity
import com.aldano.star.main.recharge.RechargeSelectAmountActivity
import com.aldano.star.main.recharge.RechargeSelectGameActivity
import com.aldano.star.main.recharge.pay_utils.PayUtils
import com.aldano.star.main.recharge.record.RechargeRecordActivity
import com.aldano.star.main.welfare.member_shop.MemberShopActivity
import com.aldano.star.main.welfare.member_shop.detail.MemberShopDetailActivity
import com.aldano.star.main.welfare.member_shop.order.MemberShopOrderActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.youth.banner.Banner
import jobs.Screen.idleUntil
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.next
import jobs.Screen.signIn
import jobs.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.ShopApi
import stubs.server.Store.num
import stubs.server.Store.str
import stubs.server.StubServer
import jobs.Screen.screen
import jobs.Screen.v
import jobs.Screen.find
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.assertShows
import jobs.Screen.toasts
import jobs.Screen.data
import jobs.Screen.serve
import jobs.Screen.openDrawer

/**
 * The coin shop, the member shop and its orders, game recharge and its records, my coupons, from the
 * program's start against the server stand-in, signed in as user 2 (120 coins, roles in two games).
 * Payment has no payment app here: WeChat Pay answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    /**
     * Set in setUp and stopped in tearDown; the helpers below read its store through Screen's
     * data, which holds the store's lock.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = serve()
        // Signs in the account whose row the tests read back as uid 2 (120 coins, roles in two
        // games).
        signIn(server, "13800000002")
    }

    @After
    fun tearDown() = stop(server)

    /** The dialog on screen that holds the view [id]. */
    private fun shown(id: Int): Dialog {
        // ShadowDialog's list also keeps dialogs that have closed, so only the ones still showing
        // count; waiting first lets the tap's answer arrive before the lookup.
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        // When several open dialogs hold [id], the last one shown is the one on top, for example a
        // result dialog over the buy dialog.
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    /** The payment's failure, as the pay error dialog shows it. */
    private fun payError() {
        // Without a WeChat app the payment can't complete, so the flow ends in PayErrorDialog; its
        // status label tells it apart from the success dialog.
        idleUntil { ShadowDialog.getShownDialogs().any { it is PayErrorDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is PayErrorDialog && it.isShowing }
        assertEquals("支付失败", dialog.v<TextView>(R.id.tvStatus).text.toString())
    }

    /** The window of the dialog fragment shown under [tag]. */
    private fun fragmentDialog(a: AppCompatActivity, tag: String): View {
        // A dialog fragment exists before its dialog shows, so the wait is on isShowing rather
        // than on the fragment being found.
        idleUntil { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        // The window's decor view lets Screen's text and id lookups search the whole dialog.
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** The row of the list [list] that shows [text], scrolled to as a user would. */
    private fun row(list: RecyclerView, text: String): View {
        idleUntil { list.adapter!!.itemCount > 0 }
        for (i in 0 until list.adapter!!.itemCount) {
            // A RecyclerView binds holders only for positions on screen, so each position is
            // scrolled to before its holder is asked for, for example a price row below the
            // visible ones.
            list.scrollToPosition(i)
            idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Screen.find skips views that aren't shown, so only a bound, visible row can match.
            if (find(v, text) != null) return v
        }
        error("no \"$text\" in the list")
    }

    private fun coins() = server.data { num(find("users", "uid", "2"), "coin") }

    /**
     * Stock of the row with [id] in [table], here shop_goods or member_goods.
     */
    private fun stock(table: String, id: String) = server.data { num(byId(table, id), "stock") }

    /** Starts the program and opens one of the mine tab's function entries. */
    private fun <T : Activity> fromMine(entry: Int, type: Class<T>): T {
        val main = launchToMain()
        main.selectTab(HomeTabType.MINE)
        idleUntil { "云游四方" in texts(screen(main)) }
        click(main.v<View>(entry))
        // next asserts that the click started exactly [type] and builds that activity from the
        // started intent.
        return next(main, type)
    }

    /** The coin shop's detail page of [goods], opened from its list. */
    private fun coinGoods(goods: String): ShopDetailActivity {
        val shop = fromMine(R.id.clExchangeCenter, ShopActivity::class.java)
        // 120 is user 2's starting coin balance; the page must show it along with its tabs.
        assertShows(screen(shop), "120", "全部", "星耀传说", "幻域之门", "云海征途")
        // The banner fills from its own request, so its count of two is awaited before it is
        // asserted.
        idleUntil { shop.v<Banner<*, *>>(R.id.bannerShop).realCount == 2 }
        assertEquals(2, shop.v<Banner<*, *>>(R.id.bannerShop).realCount)
        // clickText climbs from the goods title to its nearest clickable ancestor, the list row.
        clickText(screen(shop), goods)
        val detail = next(shop, ShopDetailActivity::class.java)
        assertShows(screen(detail), goods)
        return detail
    }

    @Test
    fun exchangeTwoCodesForCoinsInTheCoinShop() {
        val detail = coinGoods("星耀传说 坐骑礼包码")
        // Each code costs 50 coins, stock is 20 and one user may take at most 2.
        assertShows(screen(detail), "50", "库存20", "限购2件")
        click(detail.v<View>(R.id.tvExchanged))
        val dialog = shown(R.id.tvNumber)
        // One tap of add takes the count from 1 to 2, so the price shown becomes 2 × 50 = 100.
        click(dialog.v<View>(R.id.ivAdd))
        assertEquals("2", dialog.v<TextView>(R.id.tvNumber).text.toString())
        assertEquals("100", dialog.v<TextView>(R.id.tvCoin).text.toString())
        click(dialog.v<View>(R.id.tvConfirm))

        val success = shown(R.id.tvStatus)
        assertEquals("兑换成功", success.v<TextView>(R.id.tvStatus).text.toString())
        assertEquals(20L, coins())
        assertEquals(18L, stock("shop_goods", "1"))
        // The newest coin record of uid 2 is the exchange just made; it holds one redeem code per
        // item.
        val record = server.data { where("coin_records", "uid", "2").last() }
        assertEquals(100L, num(record, "coin"))
        assertEquals(2, record.getAsJsonArray("redeem_code").size())
        // the first code is copied
        click(success.v<View>(R.id.tvConfirm))
        // The success dialog's confirm put the first code on the clipboard, which Robolectric
        // keeps so it can be read back.
        val clipboard = detail.getSystemService(ClipboardManager::class.java)!!
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(record.getAsJsonArray("redeem_code")[0].asString, copied)
        // Back on the detail page, the stock label follows the server's new count.
        assertShows(screen(detail), "库存18")
    }

    @Test
    fun tooFewCoinsGetTheServersRefusal() {
        val detail = coinGoods("星耀传说 100钻石")
        server.data { find("users", "uid", "2").addProperty("coin", 60) }
        click(detail.v<View>(R.id.tvExchanged))
        // the role in use of that game comes filled in
        val dialog = shown(R.id.tvRoleSelector)
        // The buy dialog comes with the user's role in use for that game already chosen.
        assertEquals("星术师小云", dialog.v<TextView>(R.id.tvRoleSelector).text.toString())
        click(dialog.v<View>(R.id.tvConfirm))
        // The toast carries the refusal; coins and stock then stay at 60 and 5, so nothing was
        // charged or taken.
        idleUntil { "星币不足" in toasts() }
        assertTrue(toasts().toString(), "星币不足" in toasts())
        assertEquals(60L, coins())
        assertEquals(5L, stock("shop_goods", "2"))
    }

    /** The member shop's detail page of the month card, opened from its list. */
    private fun monthCard(): Pair<MemberShopActivity, MemberShopDetailActivity> {
        val shop = fromMine(R.id.clMemberShop, MemberShopActivity::class.java)
        assertShows(screen(shop), "星耀传说", "幻域之门")
        clickText(screen(shop), "星耀传说 月卡")
        val detail = next(shop, MemberShopDetailActivity::class.java)
        // Price 30.00, stock 100 and a limit of 1: the figures the purchase below is checked
        // against.
        assertShows(screen(detail), "30.00", "库存100", "限购1件")
        return shop to detail
    }

    @Test
    fun aDiscountedGoodsWithoutANameStillLists() {
        // The goods' name is blanked before the list loads; the row must still list with its
        // discount and title.
        server.data { byId("member_goods", "1").addProperty("goods_name", "") }
        val shop = fromMine(R.id.clMemberShop, MemberShopActivity::class.java)
        idleUntil { "星耀传说 豪华礼包码" in texts(screen(shop)) }
        assertShows(screen(shop), "6.7折", "星耀传说 豪华礼包码")
    }

    @Test
    fun buyInTheMemberShopAnswersUnpaidAndTheOrderIsListed() {
        val (shop, detail) = monthCard()
        // The first buy asks for consent in a dialog; agreeing stores the flag in AppPrefs, and
        // later buys skip the dialog.
        click(detail.v<View>(R.id.tvBuyNow))
        click(shown(R.id.tvConsent).v<View>(R.id.tvConsent))
        assertTrue(AppPrefs.isShopUserPrivacy())
        val buy = shown(R.id.tvRoleSelector)
        assertEquals("星术师小云", buy.v<TextView>(R.id.tvRoleSelector).text.toString())
        click(buy.v<View>(R.id.tvConfirm))
        // The payment method picker is a dialog fragment, found by its tag.
        val pay = fragmentDialog(detail, "RechargeSelectPayMethodDialog")
        assertShows(pay, "¥30.00", "星耀传说 月卡", "微信")
        click(pay.v<View>(R.id.tvEnter))

        // no WeChat app: the payment answers unpaid
        payError()
        // The order is written even though it is unpaid: status 1, one item at 30.00, for server
        // 101 and role 1010201.
        val order = server.data { where("shop_orders", "uid", "2").last() }
        assertEquals(listOf("1", "1", "30.00", "101", "1010201"),
            listOf("status", "num", "amount", "server_id", "role_id").map { str(order, it) })
        // An unpaid order takes no stock, which stays at 100.
        assertEquals(100L, stock("member_goods", "1"))

        // The order list opens from the shop page, which is still alive under the detail page.
        click(shop.v<View>(R.id.tvMyOrder))
        val orders = next(shop, MemberShopOrderActivity::class.java)
        assertShows(screen(orders), "星耀传说", "星耀传说 月卡", "星术师小云", "星耀一区", "x1", "¥30.00", "待支付")

        // paid (only the payment service's notice marks it): the stock goes down, the limit of one is reached
        server.data { ShopApi.markPaid(this, str(order, "id")) }
        assertEquals(99L, stock("member_goods", "1"))
        // A fresh detail page reloads the stock and the purchase limit.
        clickText(screen(shop), "星耀传说 月卡")
        val again = next(shop, MemberShopDetailActivity::class.java)
        assertShows(screen(again), "库存99")
        click(again.v<View>(R.id.tvBuyNow))
        // With one paid order and a limit of 1, a second buy is refused with a toast.
        idleUntil { "已达到限购数量" in toasts() }
        assertTrue(toasts().toString(), "已达到限购数量" in toasts())
    }

    @Test
    fun aCodeOrderPaidShowsItsCodeToCopy() {
        // With consent already stored, the buy goes straight to the role dialog.
        AppPrefs.setShopUserPrivacy(true) // agreed before
        val shop = fromMine(R.id.clMemberShop, MemberShopActivity::class.java)
        clickText(screen(shop), "星耀传说 豪华礼包码")
        val detail = next(shop, MemberShopDetailActivity::class.java)
        assertShows(screen(detail), "库存50")
        click(detail.v<View>(R.id.tvBuyNow))
        click(shown(R.id.tvRoleSelector).v<View>(R.id.tvConfirm))
        click(fragmentDialog(detail, "RechargeSelectPayMethodDialog").v<View>(R.id.tvEnter))
        payError()
        // paid (the test plays the payment service's notice), then WeChat's answer reaches the app
        val order = server.data { where("shop_orders", "uid", "2").last().also { ShopApi.markPaid(this, str(it, "id")) } }
        // Hands the app WeChat's success code, as the SDK's result callback would.
        PayUtils.handleWxResult(BaseResp.ErrCode.ERR_OK)
        // Waits for a success dialog whose confirm offers to copy the code, as a paid order for
        // code goods shows.
        idleUntil { ShadowDialog.getShownDialogs().any { it is PaySuccessDialog && it.v<TextView>(R.id.tvConfirm).text == "复制兑换码" } }
        click(ShadowDialog.getShownDialogs().last { it is PaySuccessDialog }.v<View>(R.id.tvConfirm))
        assertEquals(order.getAsJsonArray("redeem_code")[0].asString,
            detail.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun buyingWithoutAgreeingIsRefused() {
        val (_, detail) = monthCard()
        click(detail.v<View>(R.id.tvBuyNow))
        // tv_no declines the consent dialog.
        click(shown(R.id.tv_no).v<View>(R.id.tv_no))
        idleUntil { "请先阅读并同意用户协议和隐私政策" in toasts() }
        assertTrue(toasts().toString(), "请先阅读并同意用户协议和隐私政策" in toasts())
        // No role dialog opened, so the flow stopped at the refusal.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View?>(R.id.tvRoleSelector) != null })
        assertEquals(1, server.data { where("shop_orders", "uid", "2").size })
    }

    /** The recharge amounts of the first game, opened from the mine tab. */
    private fun rechargeAmounts(): Pair<RechargeSelectGameActivity, RechargeSelectAmountActivity> {
        val games = fromMine(R.id.clRecharge, RechargeSelectGameActivity::class.java)
        val list = games.v<RecyclerView>(R.id.rvGames)
        idleUntil { list.childCount == 2 }
        click(list.getChildAt(0))
        val amounts = next(games, RechargeSelectAmountActivity::class.java)
        assertShows(screen(amounts), "星耀传说", "充值到账可能有1-5分钟延迟，请耐心等待", "¥6.00 购买", "330钻石",
            "¥30.00 购买")
        return games to amounts
    }

    /** Picks the 30.00 amount and the coupon [coupon] in its buy dialog; the dialog. */
    private fun buyWithCoupon(amounts: RechargeSelectAmountActivity, coupon: String): Dialog {
        // row scrolls the amounts list until the 30.00 row is bound.
        click(row(amounts.v(R.id.rvRecharge), "¥30.00 购买"))
        val buy = shown(R.id.layoutCoupon)
        assertEquals("星术师小云", buy.v<TextView>(R.id.tvRoleSelector).text.toString())
        // Two of user 2's coupons apply to this amount.
        assertEquals("2张可用优惠券", buy.v<TextView>(R.id.tvCouponSelector).text.toString())
        click(buy.v<View>(R.id.layoutCoupon))
        val select = shown(R.id.rvCoupon)
        // Tapping a coupon's use button chooses it and returns to the buy dialog.
        click(row(select.v(R.id.rvCoupon), coupon).v<View>(R.id.ivGoUseCoupon))
        return buy
    }

    @Test
    fun rechargeAGameWithACouponAnswersUnpaidAndShowsInTheRecords() {
        val (games, amounts) = rechargeAmounts()
        click(amounts.v<View>(R.id.tvRechargeDesc))
        val notes = server.data { str(find("recharge_games", "gid", "1"), "content")!! }
        assertShows(fragmentDialog(amounts, "RechargeDescDialog"), notes)
        (amounts.supportFragmentManager.findFragmentByTag("RechargeDescDialog") as DialogFragment).dismiss()

        // The 满30减5 coupon on 30.00 gives 30.00 − 5 = 25.00.
        val buy = buyWithCoupon(amounts, "星耀传说 满30减5")
        assertEquals("25.00", buy.v<TextView>(R.id.tvCoin).text.toString())
        click(buy.v<View>(R.id.tvConfirm))
        val pay = fragmentDialog(amounts, "RechargeSelectPayMethodDialog")
        assertShows(pay, "¥25.00")
        click(pay.v<View>(R.id.tvEnter))

        payError()
        val order = server.data { where("recharge_orders", "uid", "2").last() }
        // The order keeps coupon 1 and goods 2 (the 30.00 amount) at status 1 and 25.00.
        assertEquals(listOf("1", "25.00", "1", "101", "1010201", "2"),
            listOf("status", "amount", "user_coupon_id", "server_id", "role_id", "goods_id").map { str(order, it) })
        // unpaid, the coupon stays usable
        assertEquals("", server.data { str(byId("user_coupons", "1"), "used_order") })

        clickText(screen(games), "充值明细")
        val records = next(games, RechargeRecordActivity::class.java)
        // The new 25.00 order shows as pending beside the earlier 6.00 order, already paid.
        assertShows(screen(records), "¥25.00 待支付", "300钻石", "星耀一区 星术师小云", "¥6.00 已支付")
    }

    @Test
    fun aCouponAboveThePricePaysTheLeastAmount() {
        val (_, amounts) = rechargeAmounts()
        // This coupon is worth more than 30.00; the price doesn't fall to zero or below but to the
        // least payable amount, 0.01.
        val buy = buyWithCoupon(amounts, "星耀传说 回归大额券")
        assertEquals("0.01", buy.v<TextView>(R.id.tvCoin).text.toString())
        click(buy.v<View>(R.id.tvConfirm))
        click(fragmentDialog(amounts, "RechargeSelectPayMethodDialog").v<View>(R.id.tvEnter))
        // The pay tap still writes the order: user 2's recharge orders grow from one to two.
        idleUntil { server.data { where("recharge_orders", "uid", "2").size } == 2 }
        assertEquals("0.01", server.data { str(where("recharge_orders", "uid", "2").last(), "amount") })
    }

    @Test
    fun myCouponsUsableAndExpiredAndUseOneToRecharge() {
        val main = launchToMain()
        main.selectTab(HomeTabType.MINE)
        idleUntil { "云游四方" in texts(screen(main)) }
        // The side menu holds the coupons entry.
        openDrawer(main)
        clickText(screen(main), "我的优惠券")
        val coupons = next(main, MineCouponActivity::class.java)
        assertShows(screen(coupons), "星耀传说 满30减5", "5", "幻域之门 满6减3", "3", "有效期至2099-12-31")
        // The expired coupon stays hidden until its tab is chosen.
        assertTrue("新春通用立减券" !in texts(screen(coupons)))
        clickText(screen(coupons), "已过期")
        assertShows(screen(coupons), "新春通用立减券", "有效期至2025-02-28")

        clickText(screen(coupons), "可使用")
        // Switching back reloads the list, so the row is awaited before the climb.
        idleUntil { find(screen(coupons), "幻域之门 满6减3") != null }
        var item = find(screen(coupons), "幻域之门 满6减3")!!
        // Climbs from the coupon's title to the ancestor that holds its use button.
        while (item.findViewById<View?>(R.id.ivGoUseCoupon) == null) item = item.parent as View
        click(item.v<View>(R.id.ivGoUseCoupon))
        // Using a coupon leads to the recharge game choice.
        next(coupons, RechargeSelectGameActivity::class.java)
    }
}
