/*
 * Lets the user choose an area from a fixed hot list, the full list held in appSession, a text or
 * pinyin search, or a location fix shown on locationText. The int extra "type" set by the caller
 * drives the back icon, the back-key handling and what onAreaSelected does, so every start must
 * carry extras with that key. When appSession has no list yet, networkManager request 1 runs with
 * dataCallback; showAreaList and findAreaByName issue the same request. SearchTextWatcher feeds
 * filterAreas, which switches between the grouped lists, the search results and an empty-result
 * view.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.examda.R;
import com.example.examda.entitys.Areas;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.PinyinConverter;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.ClearEditText;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择界面
 */
public class E11_SelectCityActivity extends BaseActivity {
    /**
     * Location status button; setButtonText swaps its text, colour, touch listener and click
     * listener.
     */
    TextView locationText;
    /**
     * Created once by startLocation and reused after that; onDestroy stops it.
     */
    LocationClient locationClient;
    /**
     * Time of the last back press that showed the exit toast, used for the two-second window in
     * onBackPressed.
     */
    private long lastBackPressTime;

    /**
     * These four views are toggled together by initViews and filterAreas to show the grouped
     * lists, the search results or the no-result view.
     */
    View noResultView;
    View defaultView;
    ScrollView areaScrollView;
    FlowLayout searchResultLayout;
    /**
     * Shared by every area-list request, so the same handler processes the response wherever the
     * request came from.
     */
    NetworkCallback dataCallback = new SelectLayoutClickListener(this);

    @Override
    protected void onDestroy() {
        // Stops the one-second scan started in startLocation when the screen goes away.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds and configures the client only on the first call; later calls reuse it and just start
     * it again.
     */
    final void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(hostActivity);
            locationClient.registerLocationListener(new ShopCancelClickListener(this));
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setLocationNotify(true);
            option.setPoiExtraInfo(true);
            option.setAddrType("all");
            option.setPriority(LocationClientOption.NetWorkFirst);
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Requests a fix every 1000 ms until stop() is called.
            option.setScanSpan(1000);
            option.disableCache(true);
            locationClient.setLocOption(option);
        }
        // A null listener makes the button ignore taps while locating.
        setButton(null, R.color.color_nearby, R.string.e11_region_locating);
        locationClient.start();
    }

    void setButton(View.OnClickListener listener, int colorId, int textId) {
        setButtonText(listener, colorId, getString(textId));
    }

    /**
     * colorId is used both for the text colour and by the touch listener.
     */
    void setButtonText(View.OnClickListener listener, int colorId, String buttonText) {
        locationText.setOnClickListener(listener);
        locationText.setOnTouchListener(new StudyImageClickListener(this, colorId));
        locationText.setTextColor(getResources().getColor(colorId));
        locationText.setText(buttonText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e11_select_city);
        showTitleRes(R.string.e11_region_title, R.color.color_646464, R.color.color_white);
        // Type 0 is the entry use of this screen: no back icon, and back presses follow the exit
        // rule in onBackPressed.
        if (getIntent().getExtras().getInt("type") != 0) {
            showIconBar(R.drawable.icon_back);
        }
        initViews();
    }

    @SuppressLint({ "NewApi", "InlinedApi" })
    private void initViews() {
        locationText = (TextView) findViewById(R.id.e11_choose_city_shop_name);
        noResultView = findViewById(R.id.layout_no_result);
        defaultView = findViewById(R.id.view_line);
        areaScrollView = (ScrollView) findViewById(R.id.layout_area_scrollview);
        searchResultLayout = (FlowLayout) findViewById(R.id.fl_search_area);

        ClearEditText searchEdit = (ClearEditText) findViewById(R.id.et_search_edit);
        Drawable clearDrawable = getResources().getDrawable(R.drawable.icon_clear_edit);
        // Square bounds, with both sides set to the width_clear_edit dimension.
        clearDrawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.width_clear_edit),
                (int) getResources().getDimension(R.dimen.width_clear_edit));
        searchEdit.setClearDrawable(clearDrawable);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // With a cached list the lists are drawn at once; otherwise drawing waits for request 1.
        if (appSession.getAreaList() != null) {
            showContent();
            noResultView.setVisibility(View.GONE);
            defaultView.setVisibility(View.VISIBLE);
            areaScrollView.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
            showAreaList();
        }
        else {
            networkManager.execute(1, dataCallback);
        }
    }

    void onAreaSelected(Areas areas) {
        // Type 3 only hands the chosen area back to the caller under "data" with RESULT_OK; the
        // stored area is left alone.
        if (getIntent().getExtras().getInt("type") == 3) {
            Intent data = new Intent();
            data.putExtra("data", areas);
            setResult(RESULT_OK, data);
            finish();
        }
        else {
            // Stores the area and broadcasts message 8 only when no area is stored or the ids
            // differ, so picking the current area again sends nothing.
            if (appSession.isAreaEmpty(hostActivity) ||
                    !appSession.getArea(hostActivity).getId().equals(areas.getId())) {
                appSession.setArea(hostActivity, areas);
                appSession.sendMessageBroadcast(hostActivity, 8);
            }
            // Types 0 and 4 go on to the home screen, and type 4 first closes
            // E10_SelectClustersActivity, ignoring any error; every path other than type 3
            // finishes this screen.
            if (getIntent().getExtras().getInt("type") == 0 || getIntent().getExtras().getInt("type") == 4) {
                if (getIntent().getExtras().getInt("type") == 4) {
                    try {
                        ActivityStack.getInstance().finishActivity(E10_SelectClustersActivity.class);
                    }
                    catch (Exception e) {
                    }
                }
                startActivity(new Intent(hostActivity, E03_HomeActivity.class));
            }
            finish();
        }
    }

    /**
     * 点击回退按钮
     */
    @Override
    public void onBackPressed() {
        // Any type other than 0 gets the normal back behaviour.
        if (getIntent().getExtras().getInt("type") != 0) {
            super.onBackPressed();
        }
        else {
            // Two presses within 2000 ms log out: a press at 0 ms shows the toast, one at 1500 ms
            // logs out, while one at 2500 ms only shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.showToastById(hostActivity, R.string.home_tips);
                lastBackPressTime = System.currentTimeMillis();
            }
            else {
                appSession.logout((Context) hostActivity);
            }
        }
    }

    /**
     * Gives each item a quarter of the screen width less 50 dp; e.g. a 1080 px screen at density 3
     * makes 50 dp = 150 px, so (1080 - 150) / 4 = 232.5, cut to 232 px.
     */
    private void setItemWidth(View item) {
        // 屏幕宽度减去50dp后四等分，作为每项的宽度
        float padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50f, getResources().getDisplayMetrics()));
        int screenWidth = new ScreenUtils().getScreenWidth(hostActivity);
        float totalSpace = screenWidth - padding;
        double perItemWidth = totalSpace / 4.0;
        int width = (int) perItemWidth;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        int margins = (int) getResources().getDimension(R.dimen.common_margin);
        // Margins are common_margin at the sides and twice that above and below.
        params.setMargins(margins, 2 * margins, margins, 2 * margins);
        item.setLayoutParams(params);
    }

    /**
     * Draws the hot and full sections, or requests the list and returns without drawing if
     * appSession has none yet.
     */
    final void showAreaList() {
        if (appSession.getAreaList() == null) {
            networkManager.execute(1, dataCallback);
        }
        else {
            // Each redraw restarts location and puts the button back into its locating state.
            startLocation();
            LinearLayout areaContainer = (LinearLayout) findViewById(R.id.layout_area_container_scroll);
            // Clearing first keeps repeated calls from stacking duplicate sections.
            areaContainer.removeAllViews();
            List<Areas> defaultAreas = buildDefaultAreas();
            // The hot title ends with the list size, a tab and "(8)" for the fixed list.
            areaContainer.addView(createAreaSection(getString(R.string.e11_region_hot) + "\t(" +
                    defaultAreas.size() + ")", defaultAreas, areaContainer));
            areaContainer.addView(createAreaSection(getString(R.string.e11_region_all), appSession.getAreaList(), areaContainer));
        }
    }

    /**
     * Returns the first area whose trimmed name occurs inside the trimmed locatedCity, so list
     * order settles ties; e.g. a located string "X Province" matches an area named "X". Returns
     * null when nothing matches or the list is absent, the latter also starting request 1.
     */
    final Areas findAreaByName(final String locatedCity) {
        if (appSession.getAreaList() != null) {
            for (Areas area : appSession.getAreaList()) {
                if (locatedCity.trim().contains(area.getAreaName().trim())) {
                    return area;
                }
            }
            return null;
        }
        else {
            networkManager.execute(1, dataCallback);
            return null;
        }
    }

    /**
     * Fixed hot list of eight areas, built anew on each call and shown above the full list.
     */
    private List<Areas> buildDefaultAreas() {
        List<Areas> defaultAreas = new ArrayList();
        defaultAreas.add(new Areas("4", "河北", 4, "0"));
        defaultAreas.add(new Areas("9", "山东", 9, "0"));
        defaultAreas.add(new Areas("19", "河南", 19, "0"));
        defaultAreas.add(new Areas("7", "江苏", 7, "0"));
        defaultAreas.add(new Areas("5", "湖南", 731, "0"));
        defaultAreas.add(new Areas("18", "福建", 18, "0"));
        defaultAreas.add(new Areas("8", "浙江", 8, "0"));
        defaultAreas.add(new Areas("20", "广东", 20, "0"));
        return defaultAreas;
    }

    /**
     * Inflates one titled section with an item per area; the stored area is drawn in white with
     * CityTextTouchListener, the others in color_nearby with AreaTextTouchListener, and every
     * item's click goes to AreaItemClickListener with its area.
     */
    private View createAreaSection(String title, List<Areas> areas, LinearLayout parent) {
        View itemView = LayoutInflater.from(hostActivity).inflate(R.layout.include_item_area_container, parent, false);
        TextView titleText = (TextView) itemView.findViewById(R.id.tv_item_area_title);
        titleText.setText(title);
        FlowLayout layout = (FlowLayout) itemView.findViewById(R.id.fl_item_area_item);
        layout.removeAllViews();
        for (Areas area : areas) {
            View areaItem = LayoutInflater.from(hostActivity).inflate(R.layout.include_item_area,
                    layout, false);
            TextView areaText = (TextView) areaItem.findViewById(R.id.item_area_name);
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            areaItem.findViewById(R.id.item_area_divider).setVisibility(View.INVISIBLE);
            setItemWidth(areaText);
            areaText.setText(area.getAreaName());
            if (appSession.isAreaEmpty(hostActivity) ||
                    !appSession.getArea(hostActivity).getId().equals(area.getId())) {
                areaText.setTextColor(getResources().getColor(R.color.color_nearby));
                areaText.setOnTouchListener(new AreaTextTouchListener(this, areaText));

            }
            else {
                areaText.setTextColor(getResources().getColor(R.color.white));
                areaText.setOnTouchListener(new CityTextTouchListener(this, areaText));
            }
            areaText.setOnClickListener(new AreaItemClickListener(this, area));
            layout.addView(areaItem);
        }
        return itemView;
    }

    /**
     * Does nothing while the list is absent; an empty filter restores the grouped lists.
     */
    @SuppressLint("DefaultLocale")
    protected void filterAreas(final String filterStr) {
        if (appSession.getAreaList() != null) {
            if (!TextUtils.isEmpty(filterStr)) {
                List<Areas> filterAreas = new ArrayList();
                for (Areas areas : appSession.getAreaList()) {
                    String areaName = areas.getAreaName();
                    // Matches when the name contains the filter as typed or its pinyin contains
                    // the lower-cased filter; a name already collected is skipped, so only the
                    // first area with each name appears.
                    if (areaName != null && !containsAreaName(filterAreas, areaName) &&
                            (areaName.indexOf(filterStr.toString()) != -1 ||
                            PinyinConverter.getInstance().toPinyin(areaName).contains(filterStr.toString().toLowerCase()))) {
                        filterAreas.add(areas);
                    }
                }
                // Matches show the result flow inside the scroll view and hide defaultView; no
                // match leaves only noResultView visible.
                if (filterAreas.size() > 0) {
                    noResultView.setVisibility(View.GONE);
                    defaultView.setVisibility(View.GONE);
                    areaScrollView.setVisibility(View.VISIBLE);
                    searchResultLayout.setVisibility(View.VISIBLE);
                    showSearchResults(filterAreas);
                }
                else {
                    noResultView.setVisibility(View.VISIBLE);
                    defaultView.setVisibility(View.GONE);
                    areaScrollView.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.GONE);
                }
            }
            else {
                noResultView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                areaScrollView.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linear scan by name equality, so each filter pass costs the area count times the match
     * count.
     */
    private boolean containsAreaName(List<Areas> areas, final String areaName) {
        for (Areas area : areas) {
            if (areaName.equals(area.getAreaName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws results the same way createAreaSection draws a section, but with
     * SearchTextTouchListener, DefaultTextTouchListener and ShopConfirmClickListener.
     */
    private void showSearchResults(List<Areas> areas) {
        searchResultLayout.removeAllViews();
        for (Areas area : areas) {
            View areaItem = LayoutInflater.from(hostActivity).inflate(R.layout.include_item_area,
                    searchResultLayout, false);
            TextView areaText = (TextView) areaItem.findViewById(R.id.item_area_name);
            areaItem.findViewById(R.id.item_area_divider).setVisibility(View.INVISIBLE);
            setItemWidth(areaText);
            areaText.setText(area.getAreaName());
            if (appSession.isAreaEmpty(hostActivity) ||
                    !appSession.getArea(hostActivity).getId().equals(area.getId())) {
                areaText.setTextColor(getResources().getColor(R.color.color_nearby));
                areaText.setOnTouchListener(new SearchTextTouchListener(this, areaText));

            }
            else {
                areaText.setTextColor(getResources().getColor(R.color.white));
                areaText.setOnTouchListener(new DefaultTextTouchListener(this, areaText));
            }
            areaText.setOnClickListener(new ShopConfirmClickListener(this, area));
            searchResultLayout.addView(areaItem);
        }
    }
}
