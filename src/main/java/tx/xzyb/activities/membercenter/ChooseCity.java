/*
 * Shows a city picker whose list is read from an XML resource, with a letter index bar and a
 * pop-up letter overlay. loadCities builds the list with the located district first, then one item
 * per city tag. onCreate loads that list, then hands this activity to the letter listener, the
 * hide-view runnable, the adapter and the item click listener. onCreate must find the list and
 * letter views after setContentView and before anything uses them.
 */
package tx.xzyb.activities.membercenter;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import tx.android.city.CityStore;
import app.android.utils.CommonUtils;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.exchange.util.LabelItem;
import tx.exchange.util.MyLetterListView;

public class ChooseCity extends BaseSherlockActivity {
    private String logTag = "CHOOSECITY";

    private ArrayList<LabelItem> cities;
    private MyLetterListView letterListView;
    private BaseAdapter adapter;
    ListView cityListView;
    HashMap<String, Integer> cityIndexMap;
    String[] sections;

    /**
     * 为城市列表设置适配器
     *
     * @param data 数据
     */
    private void bindAdapter(List<LabelItem> data) {
        // A null list leaves the ListView without an adapter, but loadCities never returns null,
        // so onCreate always binds one.
        if (data != null) {
            adapter = new CityListAdapter(this, this, data);
            cityListView.setAdapter(adapter);
        }
    }

    /**
     * 从资源中读取城市列表，首项为定位结果
     *
     * @return 城市列表
     */
    private ArrayList<LabelItem> loadCities() {
        ArrayList<LabelItem> citys = new ArrayList<LabelItem>();
        Resources resources = getResources();
        XmlResourceParser xmlResourceParser = resources.getXml(R.xml.citys);
        LabelItem address = new LabelItem();
        // The first item's key is the last located district when it is non-blank, otherwise the
        // failure text. Its value is always the auto-locate label, so it stays at index 0 ahead of
        // every parsed city.
        if (!CommonUtils.isBlank(CityStore.lastDistrict)) {
            address.setKey(CityStore.lastDistrict);
        } else {
            address.setKey("定位失败");
        }
        address.setValue("自动定位");
        citys.add(address);

        XmlResourceParser parser = resources.getXml(R.xml.citys);
        // 解析城市资源
        try {
            // 读取每个city节点
            while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                // Attributes are read by position rather than by name: attribute 0 becomes the key
                // and attribute 1 the value, so swapping their order in the XML swaps key and
                // value.
                if (parser.getEventType() == XmlResourceParser.START_TAG && parser.getName().equals("city")) {
                    LabelItem province = new LabelItem();
                    province.setKey(parser.getAttributeValue(0));
                    province.setValue(parser.getAttributeValue(1));
                    citys.add(province);
                }
                // Without this advance the event type never changes and the loop never reaches
                // END_DOCUMENT.
                parser.next();
            }

        } catch (XmlPullParserException e) {
            // On a parse or read error the list keeps the first item and every city parsed before
            // the error.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return citys;
    }
    /**
     * 初始化汉语拼音首字母弹出提示框
     */
    TextView overlayView;
    Handler overlayHandler;
    HideViewRunnable cityHelper;

    private TextView findOverlayView() {
        return (TextView) findViewById(R.id.overlay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        cityListView = (ListView) findViewById(R.id.city_list);
        letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
        cities = loadCities();

        letterListView.setOnTouchingLetterChangedListener(new CityLetterListener(this));
        cityIndexMap = new HashMap<String, Integer>();
        overlayHandler = new Handler();
        cityHelper = new HideViewRunnable(this);
        overlayView = findOverlayView();
        // The adapter is bound last, after the handler, hide helper and overlay view have been
        // assigned.
        bindAdapter(cities);
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes the activity, but true is returned for every item, so none
        // is passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }


}
