/*
 * Robolectric tests for moving commission, either by converting it to balance or by gifting
 * commission or balance to another user, with pages opened from the commission page or launched
 * directly. Each test subscribes itself to the event bus and records every EventMessage code, so a
 * successful move can be checked for a single 11002 and a refused one for no event. Results are
 * checked in the toasts and in the server's users array, where user 0 sends and user 1 is the one
 * found as gift target.
 */
package com.dorverel.app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorverel.app.AppTest;
import com.dorverel.app.assets.balancecommision.MineCommisionActivity;
import com.dorverel.app.assets.balancecommision.transfer.TransferActivity;
import com.dorverel.app.assets.balancecommision.transfer.TransferToBalanceActivity;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TransferTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getCode());
    }

    @Before
    public void listen() {
        EventBusUtils.register(this);
    }

    @After
    public void stopListening() {
        EventBusUtils.unregister(this);
    }

    private static JsonObject user(int index) {
        return server.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /**
     * Clicks and then runs AppTest's idle(), so whatever the click starts is carried through
     * before the next assertion.
     */
    private static void tap(Activity page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    // a finger's tap, which a disabled view takes without a click
    private static void press(Activity page, int id) {
        // Unlike tap, this drains only the main looper and does not call idle().
        long now = SystemClock.uptimeMillis();
        page.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        page.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Converting 12.34 of the 50.00 commission leaves 37.66 on the server and raises credit2 from
     * 100 to 112.34. The page finishes and posts 11002, and the commission page, still open, shows
     * 37.66 after that event.
     */
    @Test
    public void convertingMovesCommissionToBalanceFromTheCommissionPage() throws Exception {
        MineCommisionActivity commission = launch(MineCommisionActivity.class, new Intent());
        tap(commission, R.id.transfer_balance);
        Activity page = openNext();
        assertTrue(page instanceof TransferToBalanceActivity);
        EditText input = page.findViewById(R.id.balance_num);
        assertEquals("当前佣金¥50.00元", input.getHint().toString());
        assertEquals("佣金转换余额", ((TextView) page.findViewById(R.id.balance_text)).getText().toString());
        assertEquals("佣金转换为余额后不可再转回", ((TextView) page.findViewById(R.id.remark_text)).getText().toString());

        // The field keeps two decimals and drops the rest, so 12.345 becomes 12.34.
        input.setText("12.345");
        assertEquals("12.34", input.getText().toString());
        tap(page, R.id.suer_transfer);
        assertEquals("转换成功", toast());
        assertTrue(page.isFinishing());
        assertEquals(List.of(11002), events);
        assertEquals("37.66", user(0).get("commission_valid_amount").getAsString());
        assertEquals("112.34", user(0).get("credit2").getAsString());
        assertEquals(34, server.state().getAsJsonArray("records").size());
        assertEquals("37.66", ((TextView) commission.findViewById(R.id.can_balance)).getText().toString());
    }

    /**
     * An empty data extra still opens the page. An empty input and one cut down to 0.00 get the
     * same prompt, a bare dot becomes "0.", clear empties the field, and the all button fills in
     * 50.00.
     */
    @Test
    public void convertingRefusesEmptyZeroAndTooMuch() {
        Activity page = launch(TransferToBalanceActivity.class, new Intent().putExtra("data", ""));
        EditText input = page.findViewById(R.id.balance_num);
        tap(page, R.id.suer_transfer);
        assertEquals("请输入转换数量", toast());
        input.setText("0.001");
        assertEquals("0.00", input.getText().toString());
        tap(page, R.id.suer_transfer);
        assertEquals("请输入转换数量", toast());
        input.setText(".");
        assertEquals("0.", input.getText().toString());
        tap(page, R.id.transfer_clear);
        assertEquals("", input.getText().toString());
        tap(page, R.id.transfer_all);
        assertEquals("50.00", input.getText().toString());

        // 60 is over the 50.00 available, so the page refuses and stays open, the server amount is
        // unchanged and no event is posted.
        input.setText("60");
        tap(page, R.id.suer_transfer);
        assertEquals("可转换佣金不足", toast());
        assertFalse(page.isFinishing());
        assertEquals("50.00", user(0).get("commission_valid_amount").getAsString());
        assertTrue(events.isEmpty());
    }

    /**
     * With a comma-decimal locale, two quick presses move the amount only once each time: 50 - 10
     * = 40 after converting, then 40 - 5 = 35 after gifting to the user found by ID 2.
     */
    @Test
    public void aSecondTapWhileSendingSendsNothingInACommaLocale() {
        Locale before = Locale.getDefault();
        // The default locale is restored in finally, so a failed assertion cannot leave later
        // tests under the German locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity page = launch(TransferToBalanceActivity.class, new Intent().putExtra("data", ""));
            ((EditText) page.findViewById(R.id.balance_num)).setText("10");
            press(page, R.id.suer_transfer);
            press(page, R.id.suer_transfer);
            idle();
            assertEquals("40.00", user(0).get("commission_valid_amount").getAsString());

            Activity gift = launch(TransferActivity.class, new Intent().putExtra("data", "{\"type\":2}"));
            ((EditText) gift.findViewById(R.id.transfer_edit)).setText("2");
            tap(gift, R.id.edit_search);
            ((EditText) gift.findViewById(R.id.transfer_num)).setText("5");
            press(gift, R.id.suer_transfer);
            press(gift, R.id.suer_transfer);
            idle();
            assertEquals("35.00", user(0).get("commission_valid_amount").getAsString());
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * The gift page checks in order: an empty search, an unknown phone, a transfer before any user
     * is found, and an empty amount each toast and stop. A known phone shows the user row and
     * name, and gifting 5 then takes user 0 from 50 to 45 and brings user 1 to 10.00.
     */
    @Test
    public void giftFindsTheUserAndMovesCommission() throws Exception {
        MineCommisionActivity commission = launch(MineCommisionActivity.class, new Intent());
        tap(commission, R.id.transfer_text);
        Activity page = openNext();
        assertTrue(page instanceof TransferActivity);
        assertEquals("可转赠¥50.00元", ((EditText) page.findViewById(R.id.transfer_num)).getHint().toString());
        EditText who = page.findViewById(R.id.transfer_edit);

        tap(page, R.id.edit_search);
        assertEquals("请输入对方手机号或ID", toast());
        who.setText("13800000009");
        tap(page, R.id.edit_search);
        assertEquals("用户不存在", toast());
        tap(page, R.id.suer_transfer);
        assertEquals("请先查找转赠用户", toast());

        who.setText("13800000002");
        tap(page, R.id.edit_search);
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_line).getVisibility());
        assertEquals("小红", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        tap(page, R.id.suer_transfer);
        assertEquals("请输入转赠数量", toast());

        ((EditText) page.findViewById(R.id.transfer_num)).setText("5");
        tap(page, R.id.suer_transfer);
        assertEquals("转赠成功", toast());
        assertTrue(page.isFinishing());
        assertEquals(List.of(11002), events);
        assertEquals("45.00", user(0).get("commission_valid_amount").getAsString());
        assertEquals("10.00", user(1).get("commission_valid_amount").getAsString());
        assertEquals("45.00", ((TextView) commission.findViewById(R.id.can_balance)).getText().toString());
    }

    /**
     * Type 1 gifts balance (credit2) instead of commission. The all button fills in 100.00, and
     * 150 is refused, leaving the target's credit2 at 20.00.
     */
    @Test
    public void aBalanceGiftOverTheBalanceIsRefused() {
        Activity page = launch(TransferActivity.class, new Intent().putExtra("data", "{\"type\":1}"));
        ((EditText) page.findViewById(R.id.transfer_edit)).setText("2");
        tap(page, R.id.edit_search);
        tap(page, R.id.transfer_all);
        assertEquals("100.00", ((EditText) page.findViewById(R.id.transfer_num)).getText().toString());
        ((EditText) page.findViewById(R.id.transfer_num)).setText("150");
        tap(page, R.id.suer_transfer);
        assertEquals("可转赠余额不足", toast());
        assertFalse(page.isFinishing());
        assertEquals("20.00", user(1).get("credit2").getAsString());
    }
}
