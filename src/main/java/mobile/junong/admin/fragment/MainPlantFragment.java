package mobile.junong.admin.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.MyFragmentPagerAdapter;
import alnolin.lib.onecode.view.SimlpViewPager;
import alnolin.lib.onecode.view.TitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.R;

public class MainPlantFragment extends BaseFragment {


    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.title_view)
    TitleView titleView;


    @Bind(R.id.lin)
    LinearLayout lin;
    @Bind(R.id.pager_content)
    SimlpViewPager pagerContent;
    @Bind(R.id.seletetime)
    TextView seletetime;

    PlantEvaluationFragment plantEvaluationFragment;
    PlantOutputFragment plantOutputFragment;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_tiaotian;
    }

    AlertDialog alertDialog = null;
    private List<String> timedata = new ArrayList<String>();
    @Override
    public void initView() {
        seletetime.setVisibility(View.GONE);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        plantOutputFragment = new PlantOutputFragment();
        plantOutputFragment.setTime(time);
        plantEvaluationFragment = new PlantEvaluationFragment();
        plantEvaluationFragment.setTime(time);

        adapter.add("大户档案", plantOutputFragment);
        adapter.add("大户测评", plantEvaluationFragment);
        pagerContent.setAdapter(adapter);
        tab_layout.setupWithViewPager(pagerContent);


        pagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    plantOutputFragment.setTime(time);
                } else {
                    plantEvaluationFragment.setTime(time);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    public void setTime(String time){
        this.time = time;
        seletetime.setText(time);
        plantEvaluationFragment.setTime(time);
        plantOutputFragment.setTime(time);
    }
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {
                setTime(buttonView.getText().toString());
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    @OnClick(R.id.seletetime)
    public void time(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogAlert);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.app_dialog_timeselect,null);
        RadioButton button1 = (RadioButton) v.findViewById(R.id.radiobutton1);
        button1.setText(timedata.get(0));
        button1.setOnCheckedChangeListener(listener);
        RadioButton button2 = (RadioButton) v.findViewById(R.id.radiobutton2);
        button2.setText(timedata.get(1));
        button2.setOnCheckedChangeListener(listener);
        RadioButton button3 = (RadioButton) v.findViewById(R.id.radiobutton3);
        button3.setText(timedata.get(2));
        button3.setOnCheckedChangeListener(listener);
        builder.setView(v);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int startyear = year -1;
        int endyear = year + 1;
        for (int i = startyear;i <= endyear;i++){
            timedata.add(i+"");
        }
        time = year+"";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(time != null && seletetime != null){
            seletetime.setText(time);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private String time;
}
