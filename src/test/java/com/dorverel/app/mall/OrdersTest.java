/*
 * Robolectric tests for the order list: paging, what each status shows on a row, where taps lead
 * and what the row buttons do. Pages open with an order_status filter in the data extra, and
 * orders are read back from the AllOrderAdapter data and from the server's orders array. shown()
 * flattens a bound row into its status, its badge and buttons btn6 down to btn1, so one string
 * asserts a row's whole state. Each action is checked both on the patched row and in the server
 * state.
 */
package com.dorverel.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorverel.app.AppTest;
import com.dorverel.app.MainActivity;
import com.dorverel.app.lib_base.pay.PayUtils;
import com.dorverel.app.mall.base.myorder.activity.MyOrderActivity;
import com.dorverel.app.mall.base.myorder.activity.OrderTrackingActivity;
import com.dorverel.app.mall.base.myorder.adapter.AllOrderAdapter;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.dorverel.app.mall.base.myorder.comments.OrderCommentGoodsListActivity;
import com.dorverel.stub.BillingStandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTest {
    private static Activity orders(int status) {
        return launch(MyOrderActivity.class, new Intent().putExtra("data", "{\"order_status\":" + status + "}"));
    }

    private static List<String> orderNos(Activity page) {
        List<String> numbers = new ArrayList<>();
        RecyclerView recycler = page.findViewById(R.id.my_order_recycler);
        for (MyOrderListBean.DataBean.ListBean order : ((AllOrderAdapter) recycler.getAdapter()).getData()) {
            numbers.add(order.getOrder_no());
        }
        return numbers;
    }

    /**
     * The row of that order, scrolled into view.
     */
    private static View row(Activity page, String orderNo) {
        RecyclerView recycler = page.findViewById(R.id.my_order_recycler);
        int position = orderNos(page).indexOf(orderNo);
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * GONE and INVISIBLE both read as "-", so the assertions cannot tell them apart.
     */
    private static String text(View row, int id) {
        View view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "-";
    }

    /**
     * The row's status, badge and buttons (btn6 to btn1) as shown; "-" for a hidden one.
     */
    private static String shown(View row) {
        StringBuilder text = new StringBuilder(text(row, R.id.all_order_status) + "|" + text(row, R.id.order_forecast_earnings));
        for (int id : new int[]{R.id.btn6, R.id.btn5, R.id.btn4, R.id.btn3, R.id.btn2, R.id.btn1}) {
            text.append('|').append(text(row, id));
        }
        return text.toString();
    }

    private static void tap(Activity page, String orderNo, int id) {
        row(page, orderNo).findViewById(id).performClick();
        idle();
    }

    /**
     * Presses submit on the latest dialog, the confirmation raised by the preceding tap.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(com.dorverel.app.R.id.dialog_submit).performClick();
        idle();
    }

    /**
     * Searches the server orders by order_no; an unknown number fails with that number as the
     * message.
     */
    private static JsonObject serverOrder(String orderNo) {
        for (JsonElement order : server.state().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("order_no").getAsString().equals(orderNo)) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError(orderNo);
    }

    /**
     * Expects the next started intent to exist and to carry JSON in its data extra.
     */
    private static JsonObject routedData() {
        return JsonParser.parseString(nextStarted().getStringExtra("data")).getAsJsonObject();
    }

    /**
     * From the launcher entry, the first page holds the ten highest order numbers in descending
     * order, and loading more brings the total to 15.
     */
    @Test
    public void theListPagesFromTheLauncherAndShowsEachStatus() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(com.dorverel.app.R.id.entry_orders).performClick();
        Intent intent = nextStarted();
        ActivityController<MyOrderActivity> controller;
        synchronized (server) {
            // the server answers once this block lets go: until then the skeleton shows
            controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
            RecyclerView recycler = controller.get().findViewById(R.id.my_order_recycler);
            // While the monitor is held, the list shows a 10-item placeholder adapter that is not
            // an AllOrderAdapter.
            assertFalse(recycler.getAdapter() instanceof AllOrderAdapter);
            assertEquals(10, recycler.getAdapter().getItemCount());
        }
        idle();
        Activity page = controller.get();
        assertEquals(List.of("O1015", "O1014", "O1013", "O1012", "O1011", "O1010", "O1009", "O1008", "O1007", "O1006"), orderNos(page));
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(15, orderNos(page).size());

        // Each string reads status|badge|btn6 down to btn1; O1001, for example, awaits payment,
        // has no badge and shows only btn3 to btn1.
        assertEquals("待付款|-|-|-|-|取消订单|再次购买|去付款", shown(row(page, "O1001")));
        assertEquals("颜色  白；尺码  L", text(row(page, "O1001"), R.id.order_goods_first_type));
        assertEquals("×2", text(row(page, "O1001"), R.id.order_goods_first_count));
        assertEquals("待付款|积分|-|-|-|取消订单|再次购买|去付款", shown(row(page, "O1002")));
        assertEquals("100积分+", text(row(page, "O1002"), R.id.order_goods_all_item_point_num));
        assertEquals("待发货|-|-|-|-|申请退款|再次购买|提醒发货", shown(row(page, "O1003")));
        assertEquals("待发货|拼团进行中|-|-|-|申请退款|-|-", shown(row(page, "O1004")));
        assertEquals("待发货|众筹拼团|提货|申请寄售|-|-|-|-", shown(row(page, "O1005")));
        // O1006 has several goods, so the single-goods block is GONE and a count line gives 5
        // items.
        View several = row(page, "O1006");
        assertEquals("待收货|-|-|-|申请退款|再次购买|查看物流|确认收货", shown(several));
        assertEquals(View.GONE, several.findViewById(R.id.ll_single_goods).getVisibility());
        assertEquals("共计5件商品", text(several, R.id.order_goods_all_item_num));
        assertEquals("待收货|-|-|-|-|再次购买|-|确认收货", shown(row(page, "O1007")));
        assertEquals("已完成|-|-|-|删除订单|申请退款|再次购买|评价", shown(row(page, "O1008")));
        assertEquals("未团中已关闭|众筹拼团|-|-|-|-|删除订单|-", shown(row(page, "O1010")));
        assertEquals("已关闭|消费券|-|-|-|-|删除订单|再次购买", shown(row(page, "O1011")));
        assertEquals("5.00消费券+", text(row(page, "O1011"), R.id.order_goods_all_item_point_num));
        assertEquals("待发货|预售|-|-|-|-|-|提醒发货", shown(row(page, "O1012")));
        assertEquals("待收货|砍价|-|-|申请退款|-|查看物流|确认收货", shown(row(page, "O1014")));
        // a recycled row that showed a points line drops it for an order without one
        View recycled = row(page, "O1011");
        RecyclerView recycler = page.findViewById(R.id.my_order_recycler);
        ((AllOrderAdapter) recycler.getAdapter()).onBindViewHolder((BaseViewHolder) recycler.getChildViewHolder(recycled), orderNos(page).indexOf("O1010"));
        assertEquals("-", text(recycled, R.id.order_goods_all_item_point_num));

        // Status 5 lists only O1009 and O1008, the same status O1014 takes when receipt is
        // confirmed below.
        assertEquals(List.of("O1009", "O1008"), orderNos(orders(5)));
    }

    /**
     * The store tap on O1015 routes to the store home with spid 1, while on O1014 it routes to a
     * web page whose URL carries spid 2. A layout or row tap opens the order detail, but O1012's
     * layout tap starts nothing.
     */
    @Test
    public void storeAndRowTapsOpenTheirPages() {
        Activity page = orders(0);
        routeElsewhere("/mall/storehome");
        tap(page, "O1015", R.id.ll_order_store);
        assertEquals("1", routedData().get("spid").getAsString());
        routeElsewhere("/center/mywebview");
        tap(page, "O1014", R.id.ll_order_store);
        assertEquals("/h5/store?uPmid=1&uUid=&uSid=&spid=2", routedData().get("url").getAsString());
        routeElsewhere("/mall/order_detail");
        tap(page, "O1015", R.id.ll_order_layout);
        assertEquals("O1015", routedData().get("order_no").getAsString());
        row(page, "O1013").performClick();
        assertEquals("O1013", routedData().get("order_no").getAsString());
        routeElsewhere("/web/dsbridge");
        tap(page, "O1012", R.id.ll_order_layout);
        assertEquals(null, nextStarted());
    }

    /**
     * The WeChat payment for O1001, priced at ¥59.80, comes back unpaid. The pause and resume that
     * follow open the result page with status fail, and PayUtils.ERR_CODE is -10.
     */
    @Test
    public void aPaymentAnswersUnpaidAndItsResultOpensOnResume() {
        routeElsewhere("/order/OrderPayStatusActivity");
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("data", "{\"order_status\":1}")).setup();
        idle();
        Activity page = controller.get();
        tap(page, "O1001", R.id.btn1);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("¥59.80", ((TextView) pay.getContentView().findViewById(R.id.pay_price)).getText().toString());
        pay.getContentView().findViewById(R.id.pay_wechat).performClick();
        controller.pause().resume();
        JsonObject result = routedData();
        assertEquals("fail", result.get("status").getAsString());
        assertEquals("支付错误", result.get("reason").getAsString());
        assertEquals(-10, PayUtils.ERR_CODE);

        // answerNextPayment(0) makes the next payment succeed, so O1015's result is success with
        // 16.00 paid.
        BillingStandIn.answerNextPayment(0);
        tap(page, "O1015", R.id.btn1);
        controller.pause().resume();
        result = routedData();
        assertEquals("success", result.get("status").getAsString());
        assertEquals("16.00", result.get("payMoney").getAsString());
    }

    /**
     * Cancelling refuses to submit without a reason. Checking the second radio child stores its
     * text as cancel_reason and leaves the row closed, with only delete and buy-again showing.
     */
    @Test
    public void cancelBuyAgainConfirmAndDeleteGoThroughTheServer() {
        Activity page = orders(0);
        tap(page, "O1015", R.id.btn3);
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        reasons.getContentView().findViewById(R.id.cancel_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        RadioGroup group = reasons.getContentView().findViewById(R.id.cancel_reasons);
        group.check(group.getChildAt(1).getId());
        reasons.getContentView().findViewById(R.id.cancel_submit).performClick();
        idle();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("已关闭|-|-|-|-|-|删除订单|再次购买", shown(row(page, "O1015")));
        assertEquals("信息填写错误", serverOrder("O1015").get("cancel_reason").getAsString());

        // Buying again routes to the cart with a back button and puts O1015's goods into the
        // server cart as sku 251, number 4.
        routeElsewhere("/mall/shoppingcart");
        tap(page, "O1015", R.id.btn1);
        assertTrue(routedData().get("isShowBack").getAsBoolean());
        JsonObject line = server.state().getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(251, line.get("sku_id").getAsInt());
        assertEquals(4, line.get("number").getAsInt());

        // Confirming receipt on O1014 sets order_status 5 on the server and updates the row's
        // status text.
        tap(page, "O1014", R.id.btn1);
        confirmDialog();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, serverOrder("O1014").get("order_status").getAsInt());
        assertEquals("已完成", text(row(page, "O1014"), R.id.all_order_status));

        // Deleting the closed O1011 removes its row and adds a deleted field to the server order.
        tap(page, "O1011", R.id.btn2);
        confirmDialog();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(orderNos(page).contains("O1011"));
        assertTrue(serverOrder("O1011").has("deleted"));
    }

    /**
     * Pickup and consignment each toast, set take_status or send_status to 1 on the server, and
     * patch the row so that all of O1005's buttons hide.
     */
    @Test
    public void consignmentAndPickupPatchTheRowAsTheServerDoes() throws Exception {
        Activity page = orders(2);
        tap(page, "O1005", R.id.btn6);
        confirmDialog();
        assertEquals("提货申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("1", serverOrder("O1005").get("take_status").getAsString());
        assertEquals("待发货|众筹拼团|-|-|-|-|-|-", shown(row(page, "O1005")));

        // The server is reset and the page reopened so that O1005 has its buttons back before
        // consignment.
        server.reset();
        page = orders(2);
        tap(page, "O1005", R.id.btn5);
        confirmDialog();
        assertEquals("寄售申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("1", serverOrder("O1005").get("send_status").getAsString());
        assertEquals("寄售待审核|众筹拼团|-|-|-|-|-|-", shown(row(page, "O1005")));

        // The shipping reminder drops a tap that comes within a second of the previous one. The
        // O1012 tap right after O1003's raises no toast, so the count grows by only 1; after a
        // one-second sleep the tap goes through and gets the toast saying O1012 needs no reminder.
        int toasts = ShadowToast.shownToastCount();
        tap(page, "O1003", R.id.btn1);
        assertEquals("已提醒商家尽快发货", ShadowToast.getTextOfLatestToast());
        serverOrder("O1012").addProperty("order_status", 3);
        tap(page, "O1012", R.id.btn1);
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        Thread.sleep(1000);
        tap(page, "O1012", R.id.btn1);
        assertEquals("该订单无需提醒发货", ShadowToast.getTextOfLatestToast());
    }

    /**
     * btn3 follows the after-sale state: O1013 (in process) and O1009 (done) toast, and O1008
     * (past its period) shows a dialog and starts nothing. O1003 is on the second page, so it is
     * loaded first and then opens the form with is_repeat 0.
     */
    @Test
    public void refundReviewAndLogisticsFollowTheirRules() throws Exception {
        Activity page = orders(0);
        routeElsewhere("/mall/apply_protect");
        tap(page, "O1013", R.id.btn3);
        assertEquals("该订单售后正在处理中", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        tap(page, "O1003", R.id.btn3);
        JsonObject form = routedData();
        assertEquals("O1003", form.get("order_no").getAsString());
        assertEquals(0, form.get("is_repeat").getAsInt());
        tap(page, "O1008", R.id.btn3);
        assertEquals("已超过售后期限，不可申请售后",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.dorverel.app.R.id.dialog_content)).getText().toString());
        assertEquals(null, nextStarted());
        tap(page, "O1009", R.id.btn3);
        assertEquals("该订单售后已处理完成", ShadowToast.getTextOfLatestToast());
        routeElsewhere("/mall/apply_protect_list");
        tap(page, "O1006", R.id.btn4);
        assertEquals("O1006", routedData().get("order_no").getAsString());

        // Reviewing O1008 routes with its sku spec and id, while O1009 opens the goods list page
        // titled with its number.
        routeElsewhere("/mall/gotocomment");
        tap(page, "O1008", R.id.btn1);
        JsonObject review = routedData();
        assertEquals("白", review.get("sku_spec").getAsString());
        assertEquals(181, review.get("sku_id").getAsInt());
        tap(page, "O1009", R.id.btn1);
        Activity goods = openNext();
        assertTrue(goods instanceof OrderCommentGoodsListActivity);
        assertNotNull(viewWithText(goods.getWindow().getDecorView(), "评价商品：O1009"));

        // Logistics for O1006 starts OrderTrackingActivity directly, with the express number as
        // its own extra rather than inside data.
        tap(page, "O1006", R.id.btn2);
        Intent tracking = nextStarted();
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("SF1006", tracking.getStringExtra("express_no"));
    }
}
