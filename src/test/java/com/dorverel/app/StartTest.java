package com.dorverel.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The app's start: the launcher activity against the stand-in server, printing what the screen
 * shows.
 */
public class StartTest extends AppTest {
    @Test
    public void homeScreenShowsItsHeaderAndEntries() {
        MainActivity main = launch(MainActivity.class, null);
        String screen = screenText(main.getWindow().getDecorView());
        System.out.println("== home screen ==\n" + screen);
        assertTrue(screen, screen.contains("郑州市\n 搜索商品\n扫\n我的资产\n我的订单\n我的佣金"));
    }
}
