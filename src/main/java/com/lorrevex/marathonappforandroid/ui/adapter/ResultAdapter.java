/*
 * Lists race entries from Result objects in one of two modes chosen by listType at construction.
 * bindResult fills a ResultViewHolder and keeps the Result for its clicks. Tapping the row opens
 * the detail screen for that mode, and the save button, after a login check, shows a dialog that
 * can lead to the enrollment form.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Result;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog;
import com.lorrevex.marathonappforandroid.util.UserManager;

public class ResultAdapter extends BaseRecyclerAdapter<Result> {

    //listType
    //1.成绩
    //2.领物单
    private int listType;

    /**
     * listType is not checked: a value other than 1 or 2 gets the type 1 layout and login message
     * but the type 2 navigation, save tip and button text.
     */
    public ResultAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ResultViewHolder.
     */
    @Override
    public void bindItem(Result item, int position, RecyclerView.ViewHolder holder) {
        ((ResultViewHolder)holder).bindResult(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_result, parent,false);
        return new ResultViewHolder(view);
    }

    /**
     * listType 1 gets the first message; every other value gets the second.
     */
    private String getSaveTip() {
        return listType == 1
                ? "保存个人成绩需在个人报名表内输入你的姓名及证件号码，以后你在其他渠道的赛事信息也会同步显示在示例应用"
                : "保存个人领物单需在个人报名表内输入你的姓名及证件号码，以后你在其他渠道的赛事信息也会同步显示在示例应用";
    }
    class ResultViewHolder extends  RecyclerView.ViewHolder {
        private Result result;
        @Bind(R.id.tv_eventname)
        TextView mTvEventname;
        @Bind(R.id.tv_name1)
        TextView mTvName1;
        @Bind(R.id.tv_name2)
        TextView mTvName2;
        @Bind(R.id.tv_point1)
        TextView mTvPoint1;
        @Bind(R.id.tv_point2)
        TextView mTvPoint2;
        @Bind(R.id.btn_save)
        Button mBtnSave;
        @Bind(R.id.rel_item_result)
        RelativeLayout mRelItemResult;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_sex)
        TextView mTvSex;
        @Bind(R.id.rel_result)
        RelativeLayout mRelResult;

        ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.rel_item_result, R.id.btn_save})
        void onClick(View view) {
            // Both branches read result, so they depend on bindResult having run for this holder.
            switch (view.getId()) {
                case R.id.rel_item_result:
                    if (listType == 1) {
                        Navigator.toResultDetail(getContext(), result.id, null);
                    } else {
                        Navigator.toCollarSingleDetail(getContext(),result.eventMId,result.userId,null);
                    }
                    break;
                case R.id.btn_save:
                    // The dialog appears only when checkLogin returns true, and the message id it
                    // is given depends on listType. The negative button has no listener.
                    if (UserManager.checkLogin(view.getContext(), listType == 2 ? R.string.dialog_message_collar_single_save_check_login : R.string.dialog_message_result_save_check_login)) {
                        new ActionDialog.Builder(view.getContext())
                                .setLayout(R.layout.dialog_red_right)
                                .setMessage(getSaveTip())
                                .setNegativeButton("稍后输入", null)
                                .setPositiveButton("去输入", dialogView -> Navigator.toEnrollForm(view.getContext())).show();
                    }
                    break;
            }
        }

        public void bindResult(Result result) {
            this.result = result;

            // Type 2 shows sex as stored; other types map "1" and "2" to 男 and 女, blank anything
            // else, and show the result time.
            if (listType == 2){
                //领物单
                mTvTime.setVisibility(View.GONE);
                mTvSex.setText(result.sex);
            }else {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(result.result);

                if ("1".equals(result.sex)) {
                    mTvSex.setText("男");
                } else if ("2".equals(result.sex)) {
                    mTvSex.setText("女");
                } else {
                    mTvSex.setText("");
                }
            }

            mTvEventname.setText(result.name);
            mTvName1.setText(result.username);
            mTvName2.setText(result.matchType);
            mTvNum.setText(result.num);

            // The save button shows when haveCard is null, empty or "2", and is hidden for any
            // other value.
            if (TextUtils.isEmpty(result.haveCard) || "2".equals(result.haveCard)) {
                mBtnSave.setVisibility(View.VISIBLE);
            } else {
                mBtnSave.setVisibility(View.GONE);
            }

            // A status other than 1 or 2 leaves the button text from the layout or from the
            // holder's previous bind.
            if (result.status == 1) {
                mBtnSave.setText(listType == 1 ? "保存到我的成绩" : "保存到我的领物单");
            } else if (result.status == 2) {
                mBtnSave.setText("已保存");
            }
        }
    }

}
