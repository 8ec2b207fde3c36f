/*
 * Feeds an AdapterView such as a ListView or GridView with a user's equipment, showing one image
 * per item. setEquips filters out retired items and refreshes the view. getCount and getItem read
 * the filtered list, and getView reuses row views by keeping each row's ViewHolder in its tag.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;

import java.util.ArrayList;
import java.util.List;

public class EquipListAdapter extends BaseAdapter {

    Context context;
    public EquipListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        // Until setEquips has stored a list, equips is null and the widget sees no rows.
        return equips == null ? 0 : equips.size();
    }

    @Override
    public Object getItem(int position) {
        return equips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_equiplist,parent,false);

            holder=new ViewHolder(convertView);

            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        // Items whose add_type is "2" show a bundled default image instead of loading one from the
        // model.
        if("2".equals(equips.get(position).getAdd_type())){
            holder.mIvShoe.setImageResource(R.drawable.my_shoe_add_default);
        }
        else holder.mIvShoe.setImageURI(equips.get(position).getImageUri(context));


        return convertView;

    }

    public void setEquips(List<UserEquipModle> equips)
    {
        // A null or empty input is ignored and the previous list stays, so this method cannot
        // clear the list.
        if(equips!=null&&equips.size()!=0)
        {
            // leave out retired equipment
            List<UserEquipModle> equipList=new ArrayList<>();
            for(int i=0;i<equips.size();i++)
            {
                UserEquipModle userEquipModle=equips.get(i);
                if(!"2".equals(userEquipModle.getHas_retired())){
                    equipList.add(userEquipModle);
                }
            }
            this.equips=equipList;
            notifyDataSetChanged();
        }
    }




    static class ViewHolder{

        @Bind(R.id.iv_shoe)
        SimpleDraweeView mIvShoe;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }

    private List<UserEquipModle> equips;

}
