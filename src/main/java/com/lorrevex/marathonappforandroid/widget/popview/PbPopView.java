/*
 * Shows a centred popup for one RunPb record with its icon, detail text and name, plus a link to
 * the related run's detail screen. onCreate binds the views and fills them from the RunPb given to
 * the constructor, so that object must be non-null. The detail link first checks the record id,
 * then looks up the locally stored run summary through the GreenDao session. It then either opens
 * the run detail screen and dismisses, or shows a toast and stays open.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortarix.runservice.bean.RunPb;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.bean.RunRecordBriefBeanDao;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import com.lxj.xpopup.core.CenterPopupView;

public class PbPopView extends CenterPopupView {
    /**
     * Set once in the constructor and read both in onCreate and in the detail click handler.
     */
    private RunPb mData;
    private ImageView ivClose;
    private ImageView ivImagePb;
    private TextView tvDetail;
    private TextView tvName;
    private RelativeLayout rlToDetail;


    public PbPopView(@NonNull Context context, RunPb data) {
        super(context);
        mData = data;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_close);
        ivImagePb = findViewById(R.id.iv_image_pb);
        tvDetail = findViewById(R.id.tv_detail);
        tvName = findViewById(R.id.tv_name);
        rlToDetail = findViewById(R.id.rl_to_detail);

        ImageLoadUtil.getInstance().loadImage( getContext(), mData.getIcon(),0,ivImagePb);
        TypefaceUtils.getInstance().setExtraBoldItalic(tvDetail);
        // Rewrites the " 公里" unit text as "km", so "10.5 公里" is shown as "10.5km".
        tvDetail.setText(mData.getDetail().replace(" 公里","km"));
        tvName.setText(mData.getName());

        ivClose.setOnClickListener(view -> dismiss());

        rlToDetail.setOnClickListener(view -> {
            // Three toast outcomes leave the popup open: no record id, no local summary for that
            // id, or a summary whose channel is "3"; only the remaining case navigates.
            if(TextUtils.isEmpty(mData.getRecordID())){
                ToastUtil.showToast(R.string.pb_no_related_run);
            }else{
                //查询当前运动记录是否存在
                RunRecordBriefBeanDao runRecordBriefBeanDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
                //获取本地运动总记录
                RunRecordBriefBean localRunBriefByRunId = RunDataManager.getInstance().getLocalRunBriefByRunId(runRecordBriefBeanDao, mData.getRecordID());
                if(localRunBriefByRunId != null){
                    if(!TextUtils.isEmpty(localRunBriefByRunId.getChannel()) && "3".equals(localRunBriefByRunId.getChannel())){
                        //"您上传的运动数据不支持查看详情"
                        ToastUtil.showToast(R.string.run_list_can_not_see_detail);
                    }else{
                        // The popup is dismissed only here, after starting the detail screen.
                        Navigator.startRunDetailActivity(getContext(), mData.getRecordID(),false );
                        dismiss();
                    }
                }else{
                    //"该运动数据已删除"
                    ToastUtil.showToast(R.string.sport_list_data_has_been_deteled);
                }
            }
        });
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pb_pop;
    }
}
