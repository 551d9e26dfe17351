package mobile.junong.admin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.view.TitleView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Region;

/**
 * 选择地区: the user picks a region level by level (province, then city, then district) from the
 * region file shipped with the app (res/raw/regions.json: an array of
 * {region_id, region_name, children[...]}). When a region without children is picked, the whole
 * path comes back with RESULT_OK as "data" = ArrayList&lt;Region&gt;, from the top level down.
 * The "type" extra limits the number of levels to pick; 0 (the default) goes down to the last one.
 */
public class RegionListActivity extends BaseActivity {

    private TitleView titleView;
    private ListView regionList;

    private int maxLevel;
    /** The levels shown so far; the last one is on screen. */
    private final List<JSONArray> levels = new ArrayList<>();
    /** The regions picked so far, one per level above the one on screen. */
    private final ArrayList<Region> picked = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_region_list;
    }

    @Override
    public void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        regionList = (ListView) findViewById(R.id.region_list);
        int type = getIntent().getIntExtra("type", 0);
        maxLevel = type > 0 ? type : Integer.MAX_VALUE;
        titleView.setTitle("选择地区");
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                if (action == 1) {
                    onBackPressed();
                }
            }
        });
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        JSONArray top = readRegions();
        if (top == null || top.isEmpty()) {
            showSystemStatus(SYSTEN_STATUS.NULL_DATA);
            return;
        }
        levels.add(top);
        showLevel();
    }

    /** Reads res/raw/regions.json; null when it cannot be read or parsed. */
    private JSONArray readRegions() {
        InputStream in = null;
        try {
            in = getResources().openRawResource(R.raw.regions);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return JSON.parseArray(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void showLevel() {
        JSONArray level = levels.get(levels.size() - 1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < level.size(); i++) {
            names.add(level.getJSONObject(i).getString("region_name"));
        }
        regionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The title shows the path picked so far, e.g. "新疆维吾尔自治区 昌吉回族自治州".
        StringBuilder path = new StringBuilder();
        for (Region r : picked) {
            if (path.length() > 0) path.append(' ');
            path.append(r.region_name);
        }
        titleView.setTitle(path.length() > 0 ? path.toString() : "选择地区");
    }

    private void onPick(int position) {
        JSONObject o = levels.get(levels.size() - 1).getJSONObject(position);
        Region region = new Region();
        region.region_id = o.getString("region_id");
        region.region_name = o.getString("region_name");
        picked.add(region);
        JSONArray children = o.getJSONArray("children");
        if (children != null && !children.isEmpty() && picked.size() < maxLevel) {
            levels.add(children);
            showLevel();
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", picked));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes up one level; on the top level it leaves without a result.
        if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            picked.remove(picked.size() - 1);
            showLevel();
        } else {
            super.onBackPressed();
        }
    }
}
