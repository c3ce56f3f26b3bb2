/*
 * Drives Utils.handleBean with TargetBean values that Gson parses from lenient JSON, with unquoted
 * keys and single-quoted strings, and reads back the Intent it started through
 * TestSupport.nextStarted.
 */
package cn.zalvalia.cms.xiangli.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.bean.main.TargetBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Utils.handleBean: each route opens its screen with its params as the screen reads them. */
@RunWith(RobolectricTestRunner.class)
public class HandleBeanTest {

    /**
     * Returns the Intent handleBean started, or null when nextStarted finds none, which the
     * unknown routes rely on.
     */
    private Intent route(Activity app, String json) {
        Utils.handleBean(app, new Gson().fromJson(json, TargetBean.class));
        return TestSupport.nextStarted();
    }

    /**
     * getShortClassName drops the app's package prefix, so the screens are compared as
     * ".activity." names.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void eachRouteOpensItsScreenWithItsExtrasAndAnUnknownOneNothing() throws Exception {
        TestSupport.prepare();
        Activity app = Robolectric.buildActivity(Activity.class).create().get();
        // The JSON keys differ from the extras: scheme_able becomes schemeAble, and
        // shareData.description becomes content.
        Intent web = route(app, "{routeName:'Web',params:{url:'https://www.backend.example/p/x',title:'T',scheme_able:true,open_share:true,"
                + "shareData:{url:'https://s',title:'S',description:'D',image:'https://i'}}}");
        assertEquals(".activity.WebActivity", screen(web));
        assertEquals("https://www.backend.example/p/x", web.getStringExtra("url"));
        // The default is false, so true proves the extra was set.
        assertEquals(true, web.getBooleanExtra("schemeAble", false));
        assertEquals("D", web.getStringExtra("content"));

        // Detail passes id as id and activity_id as activityId.
        Intent detail = route(app, "{routeName:'Detail',params:{id:'1001',activity_id:'7'}}");
        assertEquals(".activity.ProductActivity", screen(detail));
        assertEquals("1001", detail.getStringExtra("id"));
        assertEquals("7", detail.getStringExtra("activityId"));

        Intent module = route(app, "{routeName:'Module',params:{id:'3',title:'M',bg_color:'#FF0000',show_sort:1,show_category:1}}");
        assertEquals(".activity.ModuleActivity", screen(module));
        assertEquals("#FF0000", module.getStringExtra("bg_color"));
        // The default 0 makes the 1 show that show_category was passed on.
        assertEquals(1, module.getIntExtra("show_category", 0));

        assertEquals("A", route(app, "{routeName:'Album',params:{id:'5',title:'A'}}").getStringExtra("title"));
        // Search passes its title as key, and MeiTuan passes its item_from as type.
        assertEquals("裙子", route(app, "{routeName:'Search',params:{title:'裙子'}}").getStringExtra("key"));
        assertEquals(2, route(app, "{routeName:'MeiTuan',params:{item_from:2}}").getIntExtra("type", 0));
        assertEquals(".activity.AliWebActivity", screen(route(app, "{routeName:'AliWeb',params:{url:'https://u'}}")));
        assertEquals(".activity.MessageActivity", screen(route(app, "{routeName:'Notice'}")));
        assertEquals(".activity.XianShiActivity", screen(route(app, "{routeName:'XianShi'}")));
        assertEquals(".activity.QianDaoActivity", screen(route(app, "{routeName:'QianDao'}")));
        assertEquals(".activity.DRTJActivity", screen(route(app, "{routeName:'DRTJ'}")));

        // A routeName with no screen, or no routeName at all, must start nothing, so route returns
        // null.
        assertNull(route(app, "{routeName:'Nowhere',params:{id:'1'}}"));
        assertNull(route(app, "{params:{id:'1'}}"));
    }
}
