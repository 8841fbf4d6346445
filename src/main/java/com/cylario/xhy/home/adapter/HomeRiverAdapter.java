/*
 * List adapter for river sections. Each row shows the section name and two water-quality images,
 * one for the section's current class and one for its target class. getImage maps a class string
 * to a drawable. Rows are reused through a ViewHolder stored in the view's tag.
 */
package com.cylario.xhy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.HomeDmszBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class HomeRiverAdapter extends BaseListAdapter<HomeDmszBean.DmListBean> {
    
    
    public HomeRiverAdapter(Context mContext, List<HomeDmszBean.DmListBean> list) {
        super(mContext, list);
    }
    
    
    @Override
    public View bindView(int Position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_river_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The current class (szlb) and target class (mbsz) pass through the same getImage mapping.
        holder.tvDmsz.setText(StringUtil.setNulltostr(list.get(Position).section));
        holder.ivDqsz.setImageResource(getImage(StringUtil.setNulltostr(list.get(Position).szlb)));
        holder.ivMbsz.setImageResource(getImage(StringUtil.setNulltostr(list.get(Position).mbsz)));
        
        return convertView;
    }
    
    /**
     * Returns the drawable for a water-quality class string, and waterlevno for any other value.
     */
    private int getImage(String waterlevel) {
        int drawabled = 0;
        
        // The matches compare exact strings made of Roman numeral characters. "Ⅲ" yields
        // waterlev3, while an ASCII "III" or "3" falls to the default.
        switch (waterlevel) {
            case "Ⅰ":
                drawabled = R.drawable.waterlev1;
                break;
            case "Ⅱ":
                drawabled = R.drawable.waterlev2;
                break;
            case "Ⅲ":
                drawabled = R.drawable.waterlev3;
                break;
            case "Ⅳ":
                drawabled = R.drawable.waterlev4;
                break;
            case "Ⅴ":
                drawabled = R.drawable.waterlev5;
                break;
            case "劣Ⅴ":
                drawabled = R.drawable.waterlev6;
                break;
            case "断流":
                drawabled = R.drawable.waterlev7;
                break;
            default:
                drawabled = R.drawable.waterlevno;
                break;
        }
        
        return drawabled;
    }
    
    /**
     * Holds the row's views after ButterKnife.bind fills the annotated fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dmsz)
        TextView tvDmsz;
        @BindView(R.id.iv_dqsz)
        ImageView ivDqsz;
        @BindView(R.id.iv_mbsz)
        ImageView ivMbsz;
        @BindView(R.id.lin_content)
        LinearLayout linContent;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
