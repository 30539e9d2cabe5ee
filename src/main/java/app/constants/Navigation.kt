/*
 * Each function here builds an Intent, puts its arguments in as string-keyed extras and starts one
 * screen through ActivityStarter; openWebView goes through ARouter by path instead. Functions that
 * call launchIfAllowed first ask LoginChecker.checkLogin() and start nothing when it returns
 * false. The rest start unconditionally. The extra keys and value types written here must match
 * what each target activity reads, because no shared constants tie the two sides together. Three
 * entry points start for a result: openTakeGoodsAddress with the caller's request code, and
 * openAddressManager and openAlterAddress with the fixed codes 111 and 100.
 */
package app.constants

import android.app.Activity
import android.content.Intent
import app.countdown.ActivityStarter
import com.shop.app.route.LoginChecker
import com.shop.xiaolancang.address.view.AddAddressActivity
import com.shop.xiaolancang.address.view.AddressManagerActivity
import com.shop.xiaolancang.address.view.AlterAddressActivity
import com.shop.xiaolancang.bankcard.BankCardListActivity
import com.shop.xiaolancang.bean.address.AddressInfo
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.shop.xiaolancang.bean.home.HomeCategory
import com.shop.xiaolancang.bean.shop.DistributorBean
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo
import com.shop.xiaolancang.home.view.ActivityDetailActivity
import com.shop.xiaolancang.home.view.GoodsDetailActivity
import com.shop.xiaolancang.home.view.HomeGoodsClassificationActivity
import com.shop.xiaolancang.home.view.HomeGoodsClassificationDetailsActivity
import com.shop.xiaolancang.home.view.HomeShareActivity
import com.shop.xiaolancang.home.view.HomeShareSetActivity
import com.shop.xiaolancang.home.view.HomeSortActivity
import com.shop.xiaolancang.login.view.LoginActivity
import com.shop.xiaolancang.logistical.view.EditLogisticsActivity
import com.shop.xiaolancang.logistical.view.LogisticalDetailActivity
import com.shop.xiaolancang.main.view.MainActivity
import com.shop.xiaolancang.message.view.LogisticsMessageActivity
import com.shop.xiaolancang.message.view.MessageActivity
import com.shop.xiaolancang.message.view.OfficialMessageActivity
import com.shop.xiaolancang.my.view.AboutUsActivity
import com.shop.xiaolancang.my.view.AccountMoneyActivity
import com.shop.xiaolancang.my.view.CancleUserActivity
import com.shop.xiaolancang.my.view.ContactUsActivity
import com.shop.xiaolancang.my.view.FeedbackActivity
import com.shop.xiaolancang.my.view.FeedbackDetailActivity
import com.shop.xiaolancang.my.view.MyOrderActivity
import com.shop.xiaolancang.my.view.MyOrderDetailActivity
import com.shop.xiaolancang.my.view.MyOrderServiceActivity
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity
import com.shop.xiaolancang.my.view.OfficialSchoolActivity
import com.shop.xiaolancang.my.view.OfficialSchoolDetailsActivity
import com.shop.xiaolancang.my.view.RevisePhoneNumberActivity
import com.shop.xiaolancang.my.view.ShopAchievementActivity
import com.shop.xiaolancang.my.view.UserInfoActivity
import com.shop.xiaolancang.my.view.UserSettingActivity
import com.shop.xiaolancang.search.view.SearchActivity
import com.shop.xiaolancang.search.view.SearchResultActivity
import com.shop.xiaolancang.service.AfterMacketQuestionActivity
import com.shop.xiaolancang.service.ApplyBackMoneyActivity
import com.shop.xiaolancang.service.ApplyServiceActivity
import com.shop.xiaolancang.service.PlaceOrderQuestionActivity
import com.shop.xiaolancang.shop.view.CustomerOrderActivity
import com.shop.xiaolancang.shop.view.CustomerOrderDetailActivity
import com.shop.xiaolancang.shop.view.CustomerOrderServiceActivity
import com.shop.xiaolancang.shop.view.CustomerReturnOrderDetailActivity
import com.shop.xiaolancang.shop.view.ShopInSaleGoodsActivity
import com.shop.xiaolancang.shop.view.ShopSettingActivity
import com.shop.xiaolancang.shop.view.ShopShareActivity
import com.shop.xiaolancang.shop.view.ShopStockGoodsManagerActivity
import com.shop.xiaolancang.shop.view.VisitStatisticsActivity
import com.shop.xiaolancang.shoppingcart.view.ConfirmOrderActivity
import com.shop.xiaolancang.shoppingcart.view.PaySuccessActivity
import com.shop.xiaolancang.shoppingcart.view.ShoppingCartActivity
import com.shop.xiaolancang.shoppingcart.view.TakeGoodsAddressActivity
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

/**
 * Navigation convenience functions.
 * These start an Activity of the given type if the user is logged in (where required).
 */

// ─── Web ─────────────────────────────────────────────────────────────────────

fun openWebView(url: String, title: String) {
    // The target is chosen by path string, not by class, so the path must match the route
    // registered on the web activity. greenChannel() makes ARouter skip its interceptors for this
    // jump, and no login check is made here either.
    val postcard = ARouter.getInstance().build("/web/WebViewActivity")
    postcard.withString("mUrl", url)
    postcard.withString("mTitle", title)
    postcard.greenChannel()
    postcard.navigation()
}

// ─── Search ───────────────────────────────────────────────────────────────────

fun openSearch(supplierId: Long, activityId: Long, activityName: String, title: String) {
    // supplierId and activityId are written as Long, so the receiver must read them with
    // getLongExtra. Reading a Long extra with getIntExtra returns the default value instead, for
    // example 0 rather than 42L.
    val intent = Intent()
    intent.putExtra("title", title)
    intent.putExtra("supplierId", supplierId)
    intent.putExtra("activityName", activityName)
    intent.putExtra("activityId", activityId)
    ActivityStarter.start(SearchActivity::class.java, intent)
}

/**
 * This uses the same keys as openSearch but omits activityName, so a receiver reading that key
 * here gets null.
 */
fun openSearchResult(supplierId: Long, activityId: Long, title: String) {
    val intent = Intent()
    intent.putExtra("title", title)
    intent.putExtra("supplierId", supplierId)
    intent.putExtra("activityId", activityId)
    ActivityStarter.start(SearchResultActivity::class.java, intent)
}

// ─── Address ──────────────────────────────────────────────────────────────────

fun openAddAddress(addressInfo: AddressInfo?) {
    // The parameter is nullable. Passing null stores a null value under addressInfo, and the
    // receiver then reads null, just as if nothing had been passed.
    val intent = Intent()
    intent.putExtra("addressInfo", addressInfo)
    ActivityStarter.start(AddAddressActivity::class.java, intent)
}

// ─── Main ─────────────────────────────────────────────────────────────────────

fun openMain() {
    // The empty Intent carries no extras or flags, so any launch mode or task behaviour comes from
    // ActivityStarter or the manifest.
    ActivityStarter.start(MainActivity::class.java, Intent())
}

/**
 * The text content is stored under the key "arount", and the receiver must use that exact spelling
 * to find it.
 */
fun openMainWithExtra(type: Int, content: String) {
    val intent = Intent()
    intent.putExtra("extraType", type)
    intent.putExtra("arount", content)
    ActivityStarter.start(MainActivity::class.java, intent)
}

// ─── Home ─────────────────────────────────────────────────────────────────────

fun openHomeSort(array: ArrayList<HomeCategory>) {
    // HomeSortActivity reads the list back with getParcelableArrayListExtra.
    val intent = Intent()
    intent.putParcelableArrayListExtra("key_sort_array", array)
    ActivityStarter.start(HomeSortActivity::class.java, intent)
}

/**
 * The login gate applies here, so a logged-out user is not taken to the category page. The display
 * mode travels under good_category_details_type as an Int.
 */
fun openGoodsClassificationDetails(title: String, secondCategoryId: Long, showType: Int) {
    val intent = Intent()
    intent.putExtra("title", title)
    intent.putExtra("secondCategoryId", secondCategoryId)
    intent.putExtra("good_category_details_type", showType)
    launchIfAllowed(HomeGoodsClassificationDetailsActivity::class.java, intent)
}

// ─── Shop ─────────────────────────────────────────────────────────────────────

fun openShopStockGoodsManager() {
    ActivityStarter.start(ShopStockGoodsManagerActivity::class.java, Intent())
}

fun openShopInSaleGoods() {
    ActivityStarter.start(ShopInSaleGoodsActivity::class.java, Intent())
}

// ─── Login & shop settings ───────────────────────────────────────────────────

fun openLogin() {
    ActivityStarter.start(LoginActivity::class.java, Intent())
}

/**
 * distributorBean is written only when isShopSet is true. For example, openShopSetting(false,
 * bean) sends just isShopSet=false, so the receiver must check that flag before reading
 * distributorBean.
 */
fun openShopSetting(isShopSet: Boolean, distributorBean: DistributorBean) {
    val intent = Intent()
    intent.putExtra("isShopSet", isShopSet)
    if (isShopSet) {
        intent.putExtra("distributorBean", distributorBean)
    }
    launchIfAllowed(ShopSettingActivity::class.java, intent)
}

// ─── Misc ─────────────────────────────────────────────────────────────────────

fun openActivityDetail(activityId: Int) {
    // activityId is put as Int here, while openSearch, openSearchResult and openGoodsDetail put it
    // as Long. Each receiver must read the width its own caller writes.
    val intent = Intent()
    intent.putExtra("activityId", activityId)
    ActivityStarter.start(ActivityDetailActivity::class.java, intent)
}

/**
 * The message centre requires login, but openLogisticsMessage and openOfficialMessage below start
 * their screens without the check.
 */
fun openMessage() {
    launchIfAllowed(MessageActivity::class.java, Intent())
}

fun openLogisticsMessage() {
    ActivityStarter.start(LogisticsMessageActivity::class.java, Intent())
}

fun openOfficialMessage() {
    ActivityStarter.start(OfficialMessageActivity::class.java, Intent())
}

fun openVisitStatistics() {
    ActivityStarter.start(VisitStatisticsActivity::class.java, Intent())
}

fun openFeedback() {
    launchIfAllowed(FeedbackActivity::class.java, Intent())
}

fun openOfficialSchool() {
    launchIfAllowed(OfficialSchoolActivity::class.java, Intent())
}

fun openOfficialSchoolDetails(id: Int) {
    val intent = Intent()
    intent.putExtra("id", id)
    ActivityStarter.start(OfficialSchoolDetailsActivity::class.java, intent)
}

// ─── Goods ────────────────────────────────────────────────────────────────────

fun openGoodsDetail(activityId: Long, goodsId: Long) {
    // Both ids are Long and the screen is login-gated. When the check fails, the prepared extras
    // are simply discarded.
    val intent = Intent()
    intent.putExtra("activityId", activityId)
    intent.putExtra("goodsId", goodsId)
    launchIfAllowed(GoodsDetailActivity::class.java, intent)
}

fun openGoodsClassification() {
    ActivityStarter.start(HomeGoodsClassificationActivity::class.java, Intent())
}

fun openShoppingCart() {
    ActivityStarter.start(ShoppingCartActivity::class.java, Intent())
}

fun openTakeGoodsAddress(requestCode: Int) {
    // The caller supplies the request code and must match it in whichever result handler
    // ActivityStarter routes the reply to.
    ActivityStarter.startForResult(TakeGoodsAddressActivity::class.java, Intent(), requestCode)
}

fun openShopShare() {
    ActivityStarter.start(ShopShareActivity::class.java, Intent())
}

fun openUserSetting() {
    launchIfAllowed(UserSettingActivity::class.java, Intent())
}

/**
 * This uses the same "type" key as openMyOrders, but the customer order list is not login-gated.
 */
fun openCustomerOrders(type: Int) {
    val intent = Intent()
    intent.putExtra("type", type)
    ActivityStarter.start(CustomerOrderActivity::class.java, intent)
}

fun openCustomerOrderDetail(orderNo: String) {
    val intent = Intent()
    intent.putExtra("orderNo", orderNo)
    ActivityStarter.start(CustomerOrderDetailActivity::class.java, intent)
}

/**
 * The user's own order list passes through launchIfAllowed, while openMyOrderDetail below starts
 * without that check.
 */
fun openMyOrders(type: Int) {
    val intent = Intent()
    intent.putExtra("type", type)
    launchIfAllowed(MyOrderActivity::class.java, intent)
}

fun openMyOrderService() {
    launchIfAllowed(MyOrderServiceActivity::class.java, Intent())
}

fun openCustomerOrderService() {
    ActivityStarter.start(CustomerOrderServiceActivity::class.java, Intent())
}

fun openMyOrderDetail(orderNo: String) {
    val intent = Intent()
    intent.putExtra("orderNo", orderNo)
    ActivityStarter.start(MyOrderDetailActivity::class.java, intent)
}

fun openApplyService(orderNo: String) {
    val intent = Intent()
    intent.putExtra("orderNo", orderNo)
    ActivityStarter.start(ApplyServiceActivity::class.java, intent)
}

fun openHomeShare(activityName: String, activityId: Int, isPart: Boolean) {
    val intent = Intent()
    intent.putExtra("activityName", activityName)
    intent.putExtra("activityId", activityId)
    intent.putExtra("isPart", isPart)
    launchIfAllowed(HomeShareActivity::class.java, intent)
}

fun openShopAchievement() {
    ActivityStarter.start(ShopAchievementActivity::class.java, Intent())
}

fun openAccountMoney(index: Int) {
    val intent = Intent()
    intent.putExtra("index", index)
    ActivityStarter.start(AccountMoneyActivity::class.java, intent)
}

/**
 * type defaults to 0, and the request code is fixed at 111, so result handlers must test for 111
 * to recognise the reply from the address manager.
 */
fun openAddressManager(type: Int = 0) {
    val intent = Intent()
    intent.putExtra("type", type)
    ActivityStarter.startForResult(AddressManagerActivity::class.java, intent, 111)
}

// overload: no argument
fun openAddressManagerSimple() = openAddressManager()

fun openBankCards() {
    ActivityStarter.start(BankCardListActivity::class.java, Intent())
}

fun openAboutUs() {
    ActivityStarter.start(AboutUsActivity::class.java, Intent())
}

fun openLogisticalDetail(type: Int, orderNo: String) {
    val intent = Intent()
    intent.putExtra("type", type)
    intent.putExtra("orderNo", orderNo)
    ActivityStarter.start(LogisticalDetailActivity::class.java, intent)
}

/**
 * The goods list is passed as parcelables and the total travels as a String, so the receiver is
 * given no number to parse.
 */
fun openConfirmOrder(array: ArrayList<GoodsInfo>, totalValue: String) {
    val intent = Intent()
    intent.putParcelableArrayListExtra("goodsInfo", array)
    intent.putExtra("totalValue", totalValue)
    ActivityStarter.start(ConfirmOrderActivity::class.java, intent)
}

fun openApplyBackMoney(orderNo: String, applyType: Int) {
    val intent = Intent()
    intent.putExtra("orderNo", orderNo)
    intent.putExtra("applyType", applyType)
    ActivityStarter.start(ApplyBackMoneyActivity::class.java, intent)
}

/**
 * The request code is fixed at 100, which is different from openAddressManager's 111, so a handler
 * can tell the two address replies apart.
 */
fun openAlterAddress(addressInfo: AddressInfo, orderNo: String) {
    val intent = Intent()
    intent.putExtra("addressInfo", addressInfo)
    intent.putExtra("orderNo", orderNo)
    ActivityStarter.startForResult(AlterAddressActivity::class.java, intent, 100)
}

fun openUserInfo() {
    launchIfAllowed(UserInfoActivity::class.java, Intent())
}

fun openCancelUser() {
    launchIfAllowed(CancleUserActivity::class.java, Intent())
}

fun openRevisePhoneNumber() {
    ActivityStarter.start(RevisePhoneNumberActivity::class.java, Intent())
}

fun openMyReturnOrderDetail(returnNo: String) {
    val intent = Intent()
    intent.putExtra("returnNo", returnNo)
    ActivityStarter.start(MyReturnOrderDetailActivity::class.java, intent)
}

fun openCustomerReturnOrderDetail(returnNo: String) {
    val intent = Intent()
    intent.putExtra("returnNo", returnNo)
    ActivityStarter.start(CustomerReturnOrderDetailActivity::class.java, intent)
}

/**
 * The whole bean is put into the Intent, so FeedBackListInfoBean must be Parcelable or
 * Serializable for putExtra to accept it.
 */
fun openFeedbackDetail(feedInfo: FeedBackListInfoBean) {
    val intent = Intent()
    intent.putExtra("feedInfo", feedInfo)
    ActivityStarter.start(FeedbackDetailActivity::class.java, intent)
}

fun openAfterMarketQuestion() {
    ActivityStarter.start(AfterMacketQuestionActivity::class.java, Intent())
}

fun openPlaceOrderQuestion() {
    ActivityStarter.start(PlaceOrderQuestionActivity::class.java, Intent())
}

/**
 * Four extras are sent to a login-gated screen, and activityId is written here as Int.
 */
fun openHomeShareSet(shareTitle: String, activityId: Int, image: String, shareDescription: String) {
    val intent = Intent()
    intent.putExtra("shareTitle", shareTitle)
    intent.putExtra("shareDescription", shareDescription)
    intent.putExtra("activityId", activityId)
    intent.putExtra("image", image)
    launchIfAllowed(HomeShareSetActivity::class.java, intent)
}

fun openContactUs() {
    ActivityStarter.start(ContactUsActivity::class.java, Intent())
}

fun openPaySuccess(orderNo: String) {
    val intent = Intent()
    intent.putExtra("orderNo", orderNo)
    ActivityStarter.start(PaySuccessActivity::class.java, intent)
}

/**
 * This is the gate used by the gated openers. When checkLogin() is false it returns without
 * starting anything and the intent is dropped; whatever checkLogin() itself does for a logged-out
 * user is left to LoginChecker.
 */
fun launchIfAllowed(clazz: Class<out Activity>, intent: Intent) {
    if (!LoginChecker.checkLogin()) return
    ActivityStarter.start(clazz, intent)
}

/**
 * returnNo is the same key that the two return-order detail openers use.
 */
fun openEditLogistics(returnNo: String) {
    val intent = Intent()
    intent.putExtra("returnNo", returnNo)
    ActivityStarter.start(EditLogisticsActivity::class.java, intent)
}
