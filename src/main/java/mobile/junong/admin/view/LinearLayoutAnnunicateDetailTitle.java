/*
 * Header for an announcement detail screen; it inflates a fixed layout and fills it with title,
 * sender, date and download count. The layout has two panels: tv_show hides the introduction panel
 * and shows the detail panel, and tv_hide does the reverse. setData stores the four strings and
 * copies them into the views, writing sender and download count into two views each.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.junong.admin.R;

public class LinearLayoutAnnunicateDetailTitle extends LinearLayout{

    private Context mContext;

    private String sender;
    private String title;
    private String date;
    private String download_number;

    private LinearLayout lly_introduction;
    private RelativeLayout rl_detail;

    private TextView tv_title;
    private TextView tv_sender;
    private TextView tv_date;
    private TextView tv_download_number;

    private TextView tv_sender_info;
    private TextView tv_download_number_info;


    private TextView tv_show;
    private TextView tv_hide;

    public LinearLayoutAnnunicateDetailTitle(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public LinearLayoutAnnunicateDetailTitle(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public LinearLayoutAnnunicateDetailTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }
    private void initView(){
        // Inflated without a parent, so the layout params set below decide its size inside this
        // layout.
        View view = View.inflate(mContext,R.layout.linearlayout_annunicate_detail_title,null);
        tv_title = (TextView) view.findViewById(R.id.tv_annunicate_title);
        tv_sender = (TextView) view.findViewById(R.id.tv_sender);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_download_number = (TextView) view.findViewById(R.id.tv_download_number);

        tv_sender_info = (TextView) view.findViewById(R.id.tv_sender_info);
        tv_download_number_info = (TextView) view.findViewById(R.id.tv_download_number_info);

        tv_show = view.findViewById(R.id.tv_show);
        tv_hide = view.findViewById(R.id.tv_hide);

        rl_detail = view.findViewById(R.id.rl_detail);
        lly_introduction = view.findViewById(R.id.lly_introduction);

        // Must come after the lookups above, because the listeners use lly_introduction and
        // rl_detail.
        registerListener();

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        addView(view);
    }

    private void registerListener(){
        tv_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lly_introduction.setVisibility(GONE);
                rl_detail.setVisibility(VISIBLE);
            }
        });

        tv_hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lly_introduction.setVisibility(VISIBLE);
                rl_detail.setVisibility(GONE);
            }
        });
    }
    /**
     * Can be called again to replace the shown values; any exception while setting the text is
     * printed and ignored.
     */
    public void setData(String title,String sender,String date,String download_number){
        this.title = title;
        this.sender = sender;
        this.date = date;
        this.download_number = download_number;

        try{
            setDataToView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Assumes initView has already found all six TextViews.
     */
    private void setDataToView() throws Exception{
        tv_title.setText(title);
        tv_sender.setText(sender);
        tv_date.setText(date);
        tv_download_number.setText(download_number);

        tv_sender_info.setText(sender);
        tv_download_number_info.setText(download_number);
    }
}
