/*
 * Robolectric tests for the balance and commission detail list, which shows records under month
 * header rows and has a top_view bar with the month and its spending and income totals. Helpers
 * read the adapter's data, where a row of type 1 is a month header carrying its month, and the
 * text views inside the bar. The tests page through SmartRefreshLayout, pick a category or a month
 * with pickers driven by synthetic touches, and edit the server's records to force an empty or a
 * failed load.
 */
package com.dorverel.app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.AppTest;
import com.dorverel.app.MainActivity;
import com.dorverel.app.assets.adapter.BalanceAndCommisionAdapter;
import com.dorverel.app.assets.balancecommision.bean.BalanceCommisionBean;
import com.dorverel.app.assets.balancecommision.detail.BalanceCommisionDetailListActivity;
import com.dorverel.app.lib_common_ui.utils.date.PickerView;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DetailListTest extends AppTest {
    /**
     * Returns the adapter's data with headers included, so a size counts headers and entries
     * together.
     */
    private static List<BalanceCommisionBean> rows(Activity page) {
        RecyclerView list = page.findViewById(R.id.recycle_view);
        return ((BalanceAndCommisionAdapter) list.getAdapter()).getData();
    }

    /**
     * Collects the month of each type-1 row in list order; for example, a header for 2026-12, its
     * entries, then a header for 2026-11 gives [2026-12, 2026-11].
     */
    private static List<String> headers(Activity page) {
        List<String> months = new ArrayList<>();
        for (BalanceCommisionBean row : rows(page)) {
            if (row.getType() == 1) {
                months.add(row.getCount().getMonth());
            }
        }
        return months;
    }

    private static String bar(Activity page, int id) {
        return ((TextView) page.findViewById(R.id.top_view).findViewById(id)).getText().toString();
    }

    /**
     * Builds the data extra as JSON with the given type; the commission page's own list carries
     * type 2.
     */
    private static Activity list(int type) {
        return launch(BalanceCommisionDetailListActivity.class, new Intent().putExtra("data", "{\"type\":" + type + "}"));
    }

    /**
     * Drags the picker by that many rows (up for positive), as a finger would.
     */
    private static void drag(PickerView picker, int rows) {
        // One row is taken as 40 dp. At density 1.0, for example, four rows move the finger from y
        // 100 to y -60, and a negative count moves it down. The down, move and up events all share
        // one timestamp.
        float rowHeight = 40 * picker.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 100 - rows * rowHeight, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 100 - rows * rowHeight, 0));
    }

    /**
     * Reached from the commission page's right-bar link, the first page has two month headers and
     * 22 rows with headers counted. The bar shows the newest month and that month's totals.
     */
    @Test
    public void pagesAreGroupedByMonthFromTheCommissionPage() throws Exception {
        launch(MainActivity.class, null).findViewById(com.dorverel.app.R.id.entry_commission).performClick();
        Activity commission = openNext();
        assertEquals("我的佣金", ((TextView) commission.findViewById(com.dorverel.app.R.id.bar_title_text)).getText().toString());
        commission.findViewById(com.dorverel.app.R.id.bar_right_text).performClick();
        Activity page = openNext();
        assertEquals("佣金明细", ((TextView) page.findViewById(com.dorverel.app.R.id.bar_title_text)).getText().toString());
        assertEquals(List.of("2026-12", "2026-11"), headers(page));
        assertEquals(22, rows(page).size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.top_view).getVisibility());
        assertEquals("2026-12", bar(page, R.id.month_text));
        assertEquals("支出¥2.00  收入¥5.00", bar(page, R.id.month_take_get));

        routeElsewhere("/assets/capitalcommisiondetail");
        RecyclerView recycler = page.findViewById(R.id.recycle_view);
        // Position 1 is the first entry under the top header, and tapping it routes with that
        // record's id and type 2; the header at position 0 starts nothing.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        JsonObject data = JsonParser.parseString(nextStarted().getStringExtra("data")).getAsJsonObject();
        assertEquals("1", data.get("id").getAsString());
        assertEquals(2, data.get("type").getAsInt());
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(null, nextStarted());

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(List.of("2026-12", "2026-11", "2026-10"), headers(page));
        assertEquals(31, rows(page).size());

    }

    /**
     * Dragging the category picker up four rows and confirming closes the popup, puts the category
     * in the bar and reloads, so every header's classify and every entry's child title match the
     * pick.
     */
    @Test
    public void aCategoryPickReloadsWithItsCode() {
        Activity page = list(2);
        page.findViewById(R.id.top_view).findViewById(R.id.classify_line).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        drag(pop.getContentView().findViewById(R.id.picker_view), 4);
        pop.getContentView().findViewById(R.id.sure_text).performClick();
        settle();
        assertFalse(pop.isShowing());
        assertEquals("返佣", bar(page, R.id.classify_text));
        for (BalanceCommisionBean row : rows(page)) {
            assertTrue(row.getType() == 1 ? "返佣".equals(row.getClassify()) : "订单返佣".equals(row.getChild().getTitle()));
        }
        assertEquals(List.of("2026-12", "2026-11", "2026-10"), headers(page));
    }

    @Test
    public void aMonthPickShowsThatMonthAlone() {
        Activity page = list(2);
        page.findViewById(R.id.top_view).findViewById(R.id.time_line).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        // Both pickers start at the current date, so each drag is the difference from now.
        // Calendar.MONTH counts from 0, so 9 is the tenth month; for example, with a current month
        // index of 2, the month picker moves 7 rows up.
        drag(picker.findViewById(R.id.year_picker), 2026 - now.get(Calendar.YEAR));
        drag(picker.findViewById(R.id.month_picker), 9 - now.get(Calendar.MONTH));
        picker.findViewById(R.id.sure_text).performClick();
        settle();
        assertEquals("2026-10", bar(page, R.id.month_text));
        assertEquals(List.of("2026-10"), headers(page));
        // One picked month leaves one header and three entries, four rows in all.
        assertEquals(4, rows(page).size());
    }

    /**
     * Moving every record to uid 2 empties the first page. The no-data text shows, the bar stays
     * visible with the current month formatted by %tY-%<tm and zero totals, and autoLoadMore
     * returns false because loading more is off.
     */
    @Test
    public void anEmptyFirstPageShowsNoDataWithZeroTotals() {
        server.state().getAsJsonArray("records").forEach(record -> record.getAsJsonObject().addProperty("uid", "2"));
        Activity page = list(1);
        assertTrue(rows(page).isEmpty());
        assertTrue(viewWithText(page.getWindow().getDecorView(), "暂无数据") != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.top_view).getVisibility());
        assertEquals(String.format("%tY-%<tm", System.currentTimeMillis()), bar(page, R.id.month_text));
        assertEquals("支出¥0  收入¥0", bar(page, R.id.month_take_get));
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        assertFalse(refresh.autoLoadMore());

        // a first page with rows can load more again
        server.state().getAsJsonArray("records").forEach(record -> record.getAsJsonObject().addProperty("uid", "1"));
        // After the records go back to uid 1, a refresh fills the list and turns loading more on
        // again, so an empty first page does not switch it off for good.
        refresh.autoRefresh();
        settle();
        assertFalse(rows(page).isEmpty());
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsAgain() {
        JsonObject state = server.state();
        // A null uid in the server state makes the first load fail and show the retry text. uid is
        // restored before the tap, so the retry loads all three months and the error view is
        // detached from its parent.
        state.add("uid", JsonNull.INSTANCE);
        Activity page = list(1);
        TextView error = viewWithText(page.getWindow().getDecorView(), "加载失败，点击重试");
        state.addProperty("uid", "1");
        error.performClick();
        idle();
        assertEquals(List.of("2026-12", "2026-11", "2026-10"), headers(page));
        assertEquals(null, error.getParent());
    }
}
