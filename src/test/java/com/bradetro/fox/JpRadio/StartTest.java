package com.bradetro.fox.JpRadio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.TabHost;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startShowsHomeAndFavouriteTabsAndHomeListsItsTwoRows() {
		MyRadioTab tabs = startTabs();
		TabHost host = tabs.getTabHost();
		assertEquals(RootActivity.class.getName(), shadowOf(shadowOf(host).getSpecByTag("Home"))
				.getContentAsIntent().getComponent().getClassName());
		assertEquals(FavActivity.class.getName(), shadowOf(shadowOf(host).getSpecByTag("Favourite"))
				.getContentAsIntent().getComponent().getClassName());
		assertEquals(320, MyRadioTab.windW);

		startTab(tabs, "Home", RootActivity.class);
		ListAdapter rows = list(current()).getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("日本ラジオ局", ((java.util.Map<?, ?>) rows.getItem(0)).get("ItemTitle"));
		assertEquals("最近選局履歴一覧", ((java.util.Map<?, ?>) rows.getItem(1)).get("ItemTitle"));
	}
}
