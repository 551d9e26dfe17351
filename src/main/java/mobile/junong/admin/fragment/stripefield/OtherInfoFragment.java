package mobile.junong.admin.fragment.stripefield;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;

import mobile.junong.admin.R;
import mobile.junong.admin.module.stripefield.OtherInfoGisManagerBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;

public class OtherInfoFragment extends BaseFragment {
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_agrimensor)
    TextView tv_agrimensor;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_perimeter)
    TextView tv_perimeter;
    @Bind(R.id.tv_longtitude)
    TextView tv_longtitude;
    @Bind(R.id.tv_latitude)
    TextView tv_latitude;
    private String stripId;
    private String time;
    private boolean hasData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_info;
    }

    @Override
    public void initView() {
        //获取参数 调用接口
        if (getArguments() != null){
            stripId = getArguments().getString("id");
            time = getArguments().getString("time");
        }
        load(stripId);
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        load(stripId);
    }

    private void load(String stripId) {
        Http.init().getStripPlantGisInfo(time, stripId, this, new HttpCallBack<OtherInfoGisManagerBean>() {
            @Override
            public void onSuccess(OtherInfoGisManagerBean bean) {
                super.onSuccess(bean);
                hasData = bean!=null;
                showSystemStatus(hasData ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
                if (bean != null && bean.getStripMaps().size()!=0){
                    OtherInfoGisManagerBean.StripMapsBean stripBean = bean.getStripMaps().get(0);
                    tv_date.setText(DateUtils.getSelf().getTimeStr(stripBean.getModifyDate(), "yyyy-MM-dd"));
                    tv_area.setText(String.valueOf(stripBean.getAcreage()));
                    tv_perimeter.setText(String.valueOf(stripBean.getCircumference()));
                    String type = "";
                    String measurementMode = stripBean.getMeasurementMode().toString();
                    switch (measurementMode) {
                        case "zmj":
                            type = "总面积";
                            break;
                        case "sbmj":
                            type = "实播面积";
                            break;
                        case "htmj":
                            type = "合同面积";
                            break;
                        case "bmmj":
                            type = "保苗面积";
                            break;
                    }
                    tv_type.setText(type);

                    try {
                        String[] arrayLongtitude = DataUtil.convertToSexagesimal(1, stripBean.getCentryLng());
                        String[] arrayLatitude = DataUtil.convertToSexagesimal(0, stripBean.getCentryLat());
                        tv_longtitude.setText(arrayLongtitude[0] + "°" + arrayLongtitude[1] + "'" + arrayLongtitude[2] + "''");
                        tv_latitude.setText(arrayLatitude[0] + "°" + arrayLatitude[1] + "'" + arrayLatitude[2] + "''");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onCache(OtherInfoGisManagerBean bean) {
                super.onCache(bean);
                showSystemStatus(hasData ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NET_ERROR);
            }
        });
    }
}
