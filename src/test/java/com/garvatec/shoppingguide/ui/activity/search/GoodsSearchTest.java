/*
 * Covers the search screens under Robolectric against a GuideServer whose address is published
 * through guide.server around each test. It tests the entry screen with its coupon and whole-web
 * tabs, and the coupon results with their header grid, fuzzy paging, filter drawer and price
 * order. It also covers the whole-web results and the single-screen search with its list/grid
 * toggle. Screens are opened by building the intents the previous screen would send, and the
 * intents a screen starts are read back from its shadow instead of launched. Helpers pump the main
 * looper, because server answers arrive later. Some tests switch on the whole-web tab by writing
 * search_all_switch into app_config before the entry screen is built.
 */
package com.garvatec.shoppingguide.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecAdapterSearchHead;
import com.garvatec.shoppingguide.adapter.RecSearchAllGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.RecSearchDtkGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.holder.GoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.garvatec.shoppingguide.database.FilterDao;
import com.garvatec.shoppingguide.database.GoodsSearchDao;
import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchAllActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchDtkActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchResultActivity;
import com.garvatec.shoppingguide.ui.activity.LauncherActivity;
import com.garvatec.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import guideserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Search from the entry tabs to the coupon and whole-web results and on the single-screen search,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. Its address is only known from baseUrl.
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // The property is cleared before stopping, so the next test starts without a stale
        // address.
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void typedKeywordShowsMatchingCouponGoodsAndGoesToHistory() throws Exception {
        // The controller is kept so the test can later pause and resume the entry screen.
        ActivityController<GoodsSearchProActivity> entry = startEntry();
        GoodsSearchProActivity pro = entry.get();
        ((EditText) pro.findViewById(R.id.edt_search_keyword)).setText("女");
        // Tapping the search icon is expected to start the coupon results screen for the typed
        // keyword.
        pro.findViewById(R.id.linear_right_icon_search).performClick();

        Intent results = shadowOf(pro).getNextStartedActivity();
        assertEquals(GoodsSearchDtkActivity.class.getName(), results.getComponent().getClassName());
        // The recorded intent is built into a real results screen, so that screen receives the
        // same extras.
        GoodsSearchDtkActivity dtk = Robolectric.buildActivity(GoodsSearchDtkActivity.class, results).setup().get();
        // fewer than 10 exact matches: they show in the header grid above the list
        final RecyclerView header = waitForHeader(dtk);
        RecAdapterSearchHead goods = (RecAdapterSearchHead) header.getAdapter();
        // The shown result count text must equal the header grid's item count turned into a
        // string.
        assertEquals(((TextView) dtk.findViewById(R.id.tv_search_result_num)).getText().toString(), "" + goods.getItemCount());
        for (int i = 0; i < goods.getItemCount(); i++) {
            assertTrue(goods.getGoodsAt(i).getTitle().contains("女"));
        }

        // Ordered by search_time descending, the first history row must be the keyword just
        // searched.
        List<Goods_Search_History> saved = new GoodsSearchDao().queryHistoryOrdered("search_time DESC");
        assertEquals("女", saved.get(0).getKeyword());
        // The history tags are read only after a pause and resume of the entry screen.
        entry.pause().resume();
        TagFlowLayout history = (TagFlowLayout) pro.findViewById(R.id.flowlayout_search_history);
        assertEquals("女", ((TextView) history.getChildAt(0).findViewById(R.id.tv_item_history_name)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfFuzzyCouponResultsLoadsTheRestAndThenStops() throws Exception {
        // no exact match; 21 goods share a character pair with it, one more than a page
        GoodsSearchDtkActivity dtk = startCouponResults("纯棉衬衫牛仔裤运动短袖防晒手机充电保温收纳面膜无线键盘鼠标耳机沙发枕头大米");
        final RecyclerView list = (RecyclerView) dtk.findViewById(R.id.swipe_target);
        // 22 rows while the first page of 20 goods is shown, two rows beyond the goods. Loading
        // the one remaining goods makes 23.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 22);
        list.smoothScrollToPosition(21);
        waitUntil(() -> list.getAdapter().getItemCount() == 23);
        list.smoothScrollToPosition(22);
        // Scrolling to the end again must bring nothing more. The test waits for load state 2, and
        // the count must stay 23.
        waitUntil(() -> ((RecSearchDtkGoodsListAdapter) list.getAdapter()).getLoadState() == 2);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void aFuzzyOnlyKeywordLeavesNoEarlierGoodsInTheHeader() throws Exception {
        GoodsSearchDtkActivity dtk = startCouponResults("女");
        final RecyclerView header = waitForHeader(dtk);
        ((EditText) dtk.findViewById(R.id.edt_search_keyword)).setText("短袖衬衫");
        // A keyword with no exact match must empty the header instead of leaving the previous
        // keyword's goods there.
        dtk.findViewById(R.id.linear_right_search_dtk).performClick();
        waitUntil(() -> header.getAdapter().getItemCount() == 0);
        // searching again fills the header with one spacing between its goods
        ((EditText) dtk.findViewById(R.id.edt_search_keyword)).setText("女");
        dtk.findViewById(R.id.linear_right_search_dtk).performClick();
        waitUntil(() -> header.getAdapter().getItemCount() > 0);
        // Searching again must not stack another item decoration on the header.
        assertEquals(1, header.getItemDecorationCount());
    }

    @Test
    public void theKeyboardSearchActionSearchesAndLeavesNoSuggestionsOverTheResults() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchAllActivity.class);
        // The whole-web results screen and the coupon results screen go through the same
        // keyboard-search checks.
        intent.putExtra("goods_search_click", word("面膜"));
        searchFromTheKeyboard(Robolectric.buildActivity(GoodsSearchAllActivity.class, intent).setup().get());
        searchFromTheKeyboard(startCouponResults("面膜"));
    }

    /**
     * Waits for results and checks the suggestions are hidden. It then opens the keyword box from
     * the keyword bar and types a new word so the suggestions appear. Next it sends the editor
     * action through an input connection, as an input method does. The keyword bar must show the
     * new word, and the suggestions must be gone after the looper runs.
     */
    private static void searchFromTheKeyboard(Activity results) throws Exception {
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        final View suggestions = results.findViewById(R.id.layout_search_word_relative);
        waitUntil(() -> list.getAdapter() != null);
        // Running queued tasks first also catches a suggestion panel shown late by the first load.
        idle();
        assertEquals(View.GONE, suggestions.getVisibility());
        results.findViewById(R.id.linear_search_keyword_and_result_click).performClick();
        EditText input = (EditText) results.findViewById(R.id.edt_search_keyword);
        input.setText("坚果");
        waitUntil(() -> suggestions.getVisibility() == View.VISIBLE);
        // the soft keyboard's action key, as the input method sends it: no key event
        EditorInfo keyboard = new EditorInfo();
        // onCreateInputConnection fills imeOptions, and masking with IME_MASK_ACTION keeps only
        // the action id the field declares.
        input.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        assertEquals("坚果", ((TextView) results.findViewById(R.id.tv_search_keyword)).getText().toString());
        idle();
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    @Test
    public void couponResultsOpenedWithoutAWordStillSearchFromTheFilterPanel() throws Exception {
        // Built with no goods_search_click extra at all.
        GoodsSearchDtkActivity dtk = Robolectric.buildActivity(GoodsSearchDtkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchDtkActivity.class)).setup().get();
        ViewGroup drawer = (ViewGroup) dtk.findViewById(R.id.drawer_search_filter);
        // The filter panel is the drawer's last child. Its confirm button must still run a search
        // and show the result list.
        findText(drawer.getChildAt(drawer.getChildCount() - 1), "确定").performClick();
        assertEquals(View.VISIBLE, dtk.findViewById(R.id.layout_search_result_list).getVisibility());
    }

    @Test
    public void aFilterChoiceStoredAtStartNarrowsTheCouponResults() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Waits until the launcher has stored at least one goods property in the filter table
        // before the results screen opens.
        waitUntil(() -> new FilterDao().queryGoodsProperties("id").size() > 0);
        GoodsSearchDtkActivity dtk = startCouponResults("女");
        final RecyclerView header = waitForHeader(dtk);
        // The header count before filtering is kept to prove the filter narrows it.
        final int before = header.getAdapter().getItemCount();
        ViewGroup drawer = (ViewGroup) dtk.findViewById(R.id.drawer_search_filter);
        // the filter panel is the drawer's last child; the result cells show "视频" too
        View panel = drawer.getChildAt(drawer.getChildCount() - 1);
        // findText searches only inside the panel, so no "视频" label in a result cell is clicked by
        // mistake.
        findText(panel, "视频").performClick();
        findText(panel, "确定").performClick();
        // Passes only when every header goods has is_video 1 and the header holds some goods but
        // fewer than before.
        waitUntil(() -> {
            RecAdapterSearchHead goods = (RecAdapterSearchHead) header.getAdapter();
            for (int i = 0; i < goods.getItemCount(); i++) {
                if (goods.getGoodsAt(i).getIs_video() != 1) {
                    return false;
                }
            }
            return goods.getItemCount() > 0 && goods.getItemCount() < before;
        });
    }

    @Test
    public void listGridToggleShowsTheResultsAsRowsOrGrid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class);
        intent.putExtra("goods_search_click", word("短袖衬衫"));
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.swipe_target);
        // More than two rows must load so that position 1 exists for the holder-type checks.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // The first tap switches to rows and the second back to the grid. idle lets the list
        // rebind its holders between the checks.
        search.findViewById(R.id.tbtn_list_gird).performClick();
        idle();
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof GoodsListLinearVH);
        search.findViewById(R.id.tbtn_list_gird).performClick();
        idle();
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof GoodsListGridVH);
    }

    @Test
    public void sortingCouponResultsByPriceReordersThem() throws Exception {
        GoodsSearchDtkActivity dtk = startCouponResults("女");
        final RecyclerView header = waitForHeader(dtk);
        // Clicks the order bar child whose tag is price.
        clickOrderTag((ViewGroup) dtk.findViewById(R.id.order_view_search_result_list), "price");
        // Passes once the header has at least two goods and no price is greater than the next one,
        // for example 9.9, 19.9, 19.9.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecAdapterSearchHead goods = (RecAdapterSearchHead) header.getAdapter();
                for (int i = 1; i < goods.getItemCount(); i++) {
                    if (price(goods.getGoodsAt(i - 1).getPrice()) > price(goods.getGoodsAt(i).getPrice())) {
                        return false;
                    }
                }
                return goods.getItemCount() > 1;
            }
        });
    }

    @Test
    public void tappingAHotWordOrAHistoryEntrySearchesIt() throws Exception {
        // A history keyword is stored before the entry screen opens, so it becomes the first
        // history tag.
        new GoodsSearchDao().saveKeyword("面膜");
        GoodsSearchProActivity pro = startEntry().get();

        TagFlowLayout history = (TagFlowLayout) pro.findViewById(R.id.flowlayout_search_history);
        history.getChildAt(0).performClick();
        // The started search must carry the tapped word as the name in its goods_search_click
        // extra.
        assertEquals("面膜", searchedWord(shadowOf(pro).getNextStartedActivity()));

        final TagFlowLayout hot = (TagFlowLayout) pro.findViewById(R.id.flowlayout_search_hot);
        // Hot words fill in later than the history, so the test polls for the first hot tag.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.getChildCount() > 0;
            }
        });
        // The hot tag's text is read before the click so it can be compared with the started
        // search.
        String hotWord = ((TextView) hot.getChildAt(0).findViewById(R.id.tv_item_hot_name)).getText().toString();
        hot.getChildAt(0).performClick();
        assertEquals(hotWord, searchedWord(shadowOf(pro).getNextStartedActivity()));
    }

    @Test
    public void wholeWebTabRefusesAnEmptyKeyword() throws Exception {
        // commit() writes at once, so the switch is stored before the entry screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putInt("search_all_switch", 1).commit();
        GoodsSearchProActivity pro = startEntry().get();
        ((ViewPager) pro.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The whole-web page is taken from the fragment manager after the pager moves to its
        // second page. If it is missing, page stays null and the test fails.
        View page = null;
        for (Fragment fragment : pro.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllSearchFragment) {
                page = fragment.getView();
            }
        }

        page.findViewById(R.id.linear_right_icon_search_all).performClick();
        // With the keyword box empty, no activity is started.
        assertNull(shadowOf(pro).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("面膜");
        page.findViewById(R.id.linear_right_icon_search_all).performClick();
        Intent started = shadowOf(pro).getNextStartedActivity();
        assertEquals(GoodsSearchAllActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("面膜", searchedWord(started));
    }

    @Test
    public void theKeyboardSearchActionSearchesInBothTabs() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putInt("search_all_switch", 1).commit();
        GoodsSearchProActivity pro = startEntry().get();
        EditText box = (EditText) pro.findViewById(R.id.edt_search_keyword);
        box.setText("面膜");
        // the soft keyboard's search key comes without a key event
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(pro).getNextStartedActivity();
        assertEquals(GoodsSearchDtkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("面膜", searchedWord(started));

        ((ViewPager) pro.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // Moving to the second tab with text typed already starts a whole-web search, as the
        // tab-switching test shows. That intent is drained here before the keyboard search is
        // checked.
        shadowOf(pro).getNextStartedActivity();
        // The whole-web page has its own keyword box, found through its fragment.
        for (Fragment fragment : pro.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllSearchFragment) {
                box = (EditText) fragment.getView().findViewById(R.id.edt_search_keyword);
            }
        }
        box.setText("短袖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        started = shadowOf(pro).getNextStartedActivity();
        assertEquals(GoodsSearchAllActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("短袖", searchedWord(started));
    }

    @Test
    public void anEmptySearchWithoutAHintWordSearchesNothing() throws Exception {
        // this screen is opened without the hint word of the home screen's search bar
        GoodsSearchResultActivity result = Robolectric.buildActivity(GoodsSearchResultActivity.class).setup().get();
        idle();
        result.findViewById(R.id.linear_right_icon_search).performClick();
        // With no typed keyword and no hint word, the search icon starts nothing.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void switchingTabsSearchesTheTypedKeywordInTheOtherTab() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putInt("search_all_switch", 1).commit();
        GoodsSearchProActivity pro = startEntry().get();
        ((EditText) pro.findViewById(R.id.edt_search_keyword)).setText("面膜");
        ViewPager pager = (ViewPager) pro.findViewById(R.id.viewpager);
        // Moving to the whole-web tab with text typed starts a whole-web search for it. Moving
        // back starts the coupon search for the same word.
        pager.setCurrentItem(1);
        idle();
        Intent started = shadowOf(pro).getNextStartedActivity();
        assertEquals(GoodsSearchAllActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("面膜", searchedWord(started));
        pager.setCurrentItem(0);
        idle();
        started = shadowOf(pro).getNextStartedActivity();
        assertEquals(GoodsSearchDtkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("面膜", searchedWord(started));
    }

    @Test
    public void wholeWebTabOffersToSearchTheClipboardText() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putInt("search_all_switch", 1).commit();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("keyword", "面膜"));
        ActivityController<GoodsSearchProActivity> entry = startEntry();
        // The clipboard offer is checked after the entry screen is paused and stopped.
        entry.pause().stop();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        List<Button> buttons = new ArrayList<>();
        collectButtons(offer.getWindow().getDecorView(), buttons);
        // The last button in the dialog's view tree is taken as the accept button. Clicking it
        // must start a search for the clipboard text.
        buttons.get(buttons.size() - 1).performClick();
        assertEquals("面膜", searchedWord(shadowOf(entry.get()).getNextStartedActivity()));
    }

    @Test
    public void wholeWebResultsShowMatchingGoodsAndSortByPrice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchAllActivity.class);
        intent.putExtra("goods_search_click", word("女"));
        GoodsSearchAllActivity all = Robolectric.buildActivity(GoodsSearchAllActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) all.findViewById(R.id.swipe_target);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        final RecSearchAllGoodsListAdapter goods = (RecSearchAllGoodsListAdapter) list.getAdapter();
        assertTrue(goods.getItemCount() > 2);
        // Every row except the last must have a title containing the keyword.
        for (int i = 0; i < goods.getItemCount() - 1; i++) {
            assertTrue(goods.getGoods(i).getTitle().contains("女"));
        }

        clickOrderTag((ViewGroup) all.findViewById(R.id.order_view_search_result_list), "price");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Sorting installs a new adapter, so the check waits until the adapter is no
                // longer the first one.
                if (list.getAdapter() == goods) {
                    return false;
                }
                RecSearchAllGoodsListAdapter sorted = (RecSearchAllGoodsListAdapter) list.getAdapter();
                // Neighbouring prices must not decrease, again leaving out the last row.
                for (int i = 1; i < sorted.getItemCount() - 1; i++) {
                    if (price(sorted.getGoods(i - 1).getPrice()) > price(sorted.getGoods(i).getPrice())) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void aNoResultWholeWebSearchAfterAGoodOneShowsRecommendations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchAllActivity.class);
        intent.putExtra("goods_search_click", word("女"));
        GoodsSearchAllActivity all = Robolectric.buildActivity(GoodsSearchAllActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) all.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getAdapter() != null);
        ((EditText) all.findViewById(R.id.edt_search_keyword)).setText("无此商品");
        // A keyword with no goods is searched from the results screen that has already loaded.
        all.findViewById(R.id.linear_right_search_all).performClick();
        final RecyclerView recommend = (RecyclerView) all.findViewById(R.id.recycler_view_search_recommend);
        waitUntil(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
    }

    /**
     * Opens the entry screen with a hint word in intent_search_data_from. It runs queued tasks so
     * the tabs and tags are built before the controller is returned.
     */
    private ActivityController<GoodsSearchProActivity> startEntry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class);
        intent.putExtra("intent_search_data_from", word("搜索"));
        ActivityController<GoodsSearchProActivity> controller = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Opens coupon results for a keyword without visible() or extra looper time, so each caller
     * waits for what it needs.
     */
    private GoodsSearchDtkActivity startCouponResults(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchDtkActivity.class);
        intent.putExtra("goods_search_click", word(keyword));
        return Robolectric.buildActivity(GoodsSearchDtkActivity.class, intent).setup().get();
    }

    /**
     * The header is looked up again on every poll, because it may not be in the view tree at
     * first. The one-element array carries the found view out of the anonymous class. Returns only
     * once the header holds at least one goods.
     */
    private static RecyclerView waitForHeader(final GoodsSearchDtkActivity dtk) throws Exception {
        final RecyclerView[] header = new RecyclerView[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                header[0] = (RecyclerView) dtk.findViewById(R.id.recycler_header_search);
                return header[0] != null && header[0].getAdapter() != null && header[0].getAdapter().getItemCount() > 0;
            }
        });
        return header[0];
    }

    /**
     * Clicks the first child of the order bar whose tag equals the given string. If none matches,
     * it fails the test with an AssertionError.
     */
    private static void clickOrderTag(ViewGroup orderBy, String tag) {
        for (int i = 0; i < orderBy.getChildCount(); i++) {
            if (tag.equals(orderBy.getChildAt(i).getTag())) {
                orderBy.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no order tag " + tag);
    }

    /**
     * Depth-first, so buttons are collected in layout order. A Button is added as it is, and its
     * children are not searched.
     */
    private static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null when nothing matches. Only ViewGroups are descended into.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the keyword object the screens pass under goods_search_click, with act 1 and the
     * keyword as both name and description.
     */
    private static Goods_Search_Hot_New word(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        return word;
    }

    /**
     * Fails first if no activity was started, then reads the name of the keyword object carried by
     * the search.
     */
    private static String searchedWord(Intent started) {
        assertNotNull(started);
        return ((Goods_Search_Hot_New) started.getSerializableExtra("goods_search_click")).getName();
    }

    /**
     * Prices come as strings. A value that is not a number throws NumberFormatException and fails
     * the test.
     */
    private static double price(String price) {
        return Double.parseDouble(price);
    }

    /**
     * Ten rounds of a 20 ms real sleep plus 20 ms of looper time, about 200 ms of each. This lets
     * both background answers and delayed main-thread posts run.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Up to 250 polls of 20 ms real time and 20 ms looper time each, about 5 s. Unlike waitFor it
     * also advances the looper clock, so delayed posts run. A final assert fails the test on
     * timeout.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }
}
