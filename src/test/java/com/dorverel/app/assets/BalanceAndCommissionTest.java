/*
 * Robolectric tests for the two-tab balance and commission activity, the standalone commission
 * page, its config switches and its failure path. Each test edits the JSON in server.state()
 * before or after launching a page and then reads views through the helpers, so an edit made
 * before launch shapes what the page first loads. The tab helper expects the tab activity to hold
 * one top-level fragment whose child fragment manager owns the tabs. The isHidden assertions show
 * that switching tabs hides one fragment and does not remove it.
 */
package com.dorverel.app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorverel.app.AppTest;
import com.dorverel.app.MainActivity;
import com.dorverel.app.assets.balancecommision.BanlaceFragment;
import com.dorverel.app.assets.balancecommision.ComissionFragment;
import com.dorverel.app.assets.balancecommision.MineBalanceAndCommisionActivity;
import com.dorverel.app.assets.balancecommision.MineCommisionActivity;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BalanceAndCommissionTest extends AppTest {
    /**
     * Searches the children of the activity's first top-level fragment for one of the given type
     * and returns the first match; if none matches, the test fails with an AssertionError naming
     * the type.
     */
    private static Fragment tab(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment parent = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Casts the view to TextView, so an id naming another kind of view fails with
     * ClassCastException, and an id absent from the layout fails on the null result.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The main-screen entry opens on the balance tab with the left title selected; each title
     * click shows its own tab and hides the other. idle() after each click lets the fragment
     * transaction run before isHidden is read.
     */
    @Test
    public void tabsOpenOnTheNamedTypeAndSwitchOnEachTitle() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(com.dorverel.app.R.id.entry_assets).performClick();
        FragmentActivity assets = (FragmentActivity) openNext();
        assertTrue(assets instanceof MineBalanceAndCommisionActivity);
        assertFalse(tab(assets, BanlaceFragment.class).isHidden());
        assertTrue(tab(assets, ComissionFragment.class).isHidden());
        assertEquals("100.00", text(assets, R.id.balance_num));
        assertEquals("佣金", text(assets, com.dorverel.app.R.id.right_title));
        assertTrue(assets.findViewById(com.dorverel.app.R.id.left_title).isSelected());

        assets.findViewById(com.dorverel.app.R.id.right_title).performClick();
        idle();
        assertTrue(tab(assets, BanlaceFragment.class).isHidden());
        assertFalse(tab(assets, ComissionFragment.class).isHidden());
        assertTrue(assets.findViewById(com.dorverel.app.R.id.right_title).isSelected());
        assertEquals("50.00", text(assets, R.id.can_balance));

        assets.findViewById(com.dorverel.app.R.id.left_title).performClick();
        idle();
        assertFalse(tab(assets, BanlaceFragment.class).isHidden());
        assertTrue(tab(assets, ComissionFragment.class).isHidden());
        // The detail link on the balance tab opens the balance list, checked by its bar title.
        assets.findViewById(R.id.balance_detail).performClick();
        FragmentActivity balanceList = (FragmentActivity) openNext();
        assertEquals("余额明细", text(balanceList, com.dorverel.app.R.id.bar_title_text));

        // Type 2 in the data extra opens the activity on the commission tab from the start.
        FragmentActivity commission = launch(MineBalanceAndCommisionActivity.class,
                new Intent().putExtra("data", "{\"type\":2}"));
        assertTrue(tab(commission, BanlaceFragment.class).isHidden());
        assertFalse(tab(commission, ComissionFragment.class).isHidden());
        // inside the tabs the commission page has no header of its own
        assertFalse(tab(commission, ComissionFragment.class).getView().findViewById(com.dorverel.app.R.id.bar_title_text).isShown());
    }

    /**
     * Under the default server config the standalone page shows wait_balance 12.50, can_balance
     * 50.00, its labels and remark, and all three action buttons.
     */
    @Test
    public void commissionPageShowsAmountsButtonsAndRemark() {
        MineCommisionActivity page = launch(MineCommisionActivity.class, new Intent());
        assertEquals("我的佣金", text(page, com.dorverel.app.R.id.bar_title_text));
        assertEquals("佣金明细", text(page, com.dorverel.app.R.id.bar_right_text));
        assertEquals("12.50", text(page, R.id.wait_balance));
        assertEquals("50.00", text(page, R.id.can_balance));
        assertEquals("待平台结算佣金", text(page, R.id.wait_balance_text));
        assertEquals("可结算佣金", text(page, R.id.can_balance_text));
        assertEquals("获取的佣金需要通过平台7天清算才能允许提现", text(page, R.id.remark_text));
        for (int id : new int[]{R.id.commision_take, R.id.transfer_text, R.id.transfer_balance}) {
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
        }

        // With the withdrawal path routed elsewhere, the tap's intent is read back and carries
        // type 2 and the withdrawal title.
        routeElsewhere("/assets/capitaltake");
        page.findViewById(R.id.commision_take).performClick();
        Intent take = nextStarted();
        assertEquals("{\"type\":2}", take.getStringExtra("data"));
        assertEquals("佣金提现", take.getStringExtra("title"));

        // the amounts reload on event 11002
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("commission_valid_amount", "8.00");
        // commission_valid_amount was changed to 8.00 on the server before the post, so the new
        // value on screen proves that the page fetched again.
        EventBusUtils.post(new EventMessage<>(11002));
        idle();
        assertEquals("8.00", text(page, R.id.can_balance));
    }

    /**
     * Setting commission_withdrawal_set and commission_transfer_set to 0 and
     * commission_to_balance_set to 2 hides all three buttons.
     */
    @Test
    public void eachButtonFollowsItsSwitch() {
        server.state().getAsJsonObject("take_money_config").addProperty("commission_withdrawal_set", "0");
        JsonObject config = server.state().getAsJsonObject("config");
        config.addProperty("commission_transfer_set", "0");
        config.addProperty("commission_to_balance_set", "2");
        // Reruns the application's onCreate and drains the looper after the config edits, so the
        // page launched next meets the edited switches.
        RuntimeEnvironment.getApplication().onCreate();
        idle();
        MineCommisionActivity page = launch(MineCommisionActivity.class, new Intent());
        for (int id : new int[]{R.id.commision_take, R.id.transfer_text, R.id.transfer_balance}) {
            assertEquals(View.GONE, page.findViewById(id).getVisibility());
        }
    }

    /**
     * With take_money_config removed, the config request fails. The standalone page toasts and
     * finishes, while the tab activity shows the same toast but stays open.
     */
    @Test
    public void aFailedConfigRequestToastsAndClosesOnlyTheCommissionPage() {
        server.state().remove("take_money_config");
        MineCommisionActivity page = launch(MineCommisionActivity.class, new Intent());
        assertEquals("提现配置未设置", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // Clears the earlier toast, so the next assertion can only pass on a toast raised by the
        // tab activity.
        ShadowToast.reset();
        FragmentActivity tabs = launch(MineBalanceAndCommisionActivity.class, new Intent().putExtra("data", "{\"type\":2}"));
        assertEquals("提现配置未设置", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
    }

    /**
     * After recreate, the parent still has exactly two children, so restoring does not stack new
     * tabs on the old ones, and the commission tab picked by type 2 stays visible.
     */
    @Test
    public void aRotatedPageKeepsOneOfEachTab() {
        ActivityController<MineBalanceAndCommisionActivity> page = Robolectric.buildActivity(
                MineBalanceAndCommisionActivity.class, new Intent().putExtra("data", "{\"type\":2}")).setup();
        idle();
        page.recreate();
        idle();
        Fragment parent = page.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, parent.getChildFragmentManager().getFragments().size());
        assertTrue(tab(page.get(), BanlaceFragment.class).isHidden());
        assertFalse(tab(page.get(), ComissionFragment.class).isHidden());
    }
}
