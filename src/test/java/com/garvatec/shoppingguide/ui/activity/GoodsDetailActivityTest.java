package com.garvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;

import guideserver.GuideServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail screen shows a goods from the replacement server and adds it to the browse history. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void showsTheGoodsAndRecordsItInTheBrowseHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("intent_goods_id", "1002");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();

        TextView name = (TextView) activity.findViewById(R.id.tv_goods_detail_name);
        for (int i = 0; i < 500 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(name.getText().length() > 0);

        List<Foot_Goods_Local> history = new FootGoodsLocalDao().queryWhereOrder("id > 0", "browsing_time DESC");
        assertEquals(1, history.size());
        assertEquals(name.getText().toString(), history.get(0).getTitle());
        assertTrue(history.get(0).getPic().startsWith(server.baseUrl() + "img/"));
    }
}
