/*
 * Shows one harvester's record: driver, machine name and number, phone, type, status, description
 * and task region. initView reads the harvester id from the intent extra "id", and getData
 * requests the record over HTTP. The success callback writes each field of the response's
 * harvester into its bound text view.
 */
package mobile.junong.admin.activity.agriculture;

import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;

import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.HarvestwerBeantwo;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class MachineRecordDetailActivity extends BaseActivity {


    @Bind(R.id.tv_phone)//手机号
            TextView tv_phone;
    @Bind(R.id.tv_driver_name)//负责人
            TextView tv_driver_name;
    @Bind(R.id.tv_machine_no)//机器编号
            TextView tv_machine_no;
    @Bind(R.id.tv_type_name)//机器类型
            TextView tv_type_name;
    @Bind(R.id.tv_factory_name)//机器名称
            TextView tv_factory_name;
    @Bind(R.id.tv_status)//机器状态
            TextView tv_status;
    @Bind(R.id.tv_desc)//设备描述
            TextView tv_desc;
    @Bind(R.id.tv_recovery_area)//任务区域
            TextView tv_recovery_area;

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_record_detail;
    }

    @Override
    public void initView() {


        // A missing extra gives a null id, which is passed straight to the request.
        String id = getIntent().getStringExtra("id");


        getData(id);

    }

    public void getData(String id) {
        Http.init().getHarvester(id, MachineRecordDetailActivity.this, new HttpCallBack<HarvestwerBeantwo>() {
            @Override
            public void onSuccess(HarvestwerBeantwo harvestwerBeantwo) {
                super.onSuccess(harvestwerBeantwo);

                // Starts as null, so a type code outside the four known ones sets no type label.
                String nameq = null;

                if (harvestwerBeantwo.getHarvester().getType().equals("companyOwn")) {
                    nameq = "公司自走";
                } else if (harvestwerBeantwo.getHarvester().getType().equals("companySub")) {
                    nameq = "公司分段";
                } else if (harvestwerBeantwo.getHarvester().getType().equals("sociologyOwn")) {
                    nameq = "社会自走";
                } else if (harvestwerBeantwo.getHarvester().getType().equals("sociologySub")) {
                    nameq = "社会分段";
                }

                tv_driver_name.setText(harvestwerBeantwo.getHarvester().getDriver());//负责人
                tv_factory_name.setText(harvestwerBeantwo.getHarvester().getFactoryName());//机器名称
                tv_machine_no.setText(harvestwerBeantwo.getHarvester().getHarvesterNum());//机器编号
                tv_phone.setText(harvestwerBeantwo.getHarvester().getMobile());//手机号

                tv_type_name.setText(nameq);//机器类型
                // Status is shown as the raw isEnable value, unlike the broken-machine screen,
                // which maps status codes to labels.
                tv_status.setText(harvestwerBeantwo.getHarvester().getIsEnable());//机器状态
                tv_desc.setText(harvestwerBeantwo.getHarvester().getExplains());//设备描述
                tv_recovery_area.setText(harvestwerBeantwo.getHarvester().getTaskRegion());//任务区域
            }
        });
    }

}
