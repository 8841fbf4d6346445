/*
 * Lists rivers from LoginResult.RvListBean and keeps at most one selected. hdbm holds the selected
 * rvcd, and tv_hh holds the TextView currently marked selected. bindView draws the selection from
 * hdbm. The click handler toggles the selection, updates hdbm and tv_hh together, and reports the
 * change through sellistener: the name and rvcd on select, or two empty strings on deselect.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.login.vo.LoginResult;

import java.util.List;

public class SxhhAdapter extends BaseListAdapter<LoginResult.RvListBean> {


    /**
     * This is the rvcd of the selected river, and an empty string means none is selected. It must
     * not be null, because bindView calls hdbm.equals.
     */
    String hdbm;
    /**
     * This is the view last marked selected, cleared when another river is picked. Only the first
     * bound view matching hdbm is recorded here.
     */
    TextView tv_hh;
    /**
     * The callback receives (name, rvcd) on select and ("", "") on deselect.
     */
    Sellistener sellistener;

    public interface Sellistener{
        void sellist(String hhname,String hhbm);
    }

    public SxhhAdapter(Context context, List<LoginResult.RvListBean> list, String hdbm, Sellistener sellistener) {
        super(context, list);
        this.sellistener = sellistener;
        this.hdbm = hdbm;
    }


    @Override
    public View bindView(final int Position,View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and tagged with a holder only when there is no convertView to
        // reuse. Otherwise the holder comes from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myriver_chart, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.river.setText(list.get(Position).rvnm);

        // The selected state is recomputed on every bind, so a recycled view showing another river
        // never keeps a stale highlight.
        holder.river.setSelected(hdbm.equals(list.get(Position).rvcd));

        // tv_hh is set only while it is still null, so the first bound row whose rvcd equals hdbm
        // becomes the view that a later pick will deselect.
        if(hdbm.equals(list.get(Position).rvcd) && tv_hh == null){
            tv_hh =  holder.river;
        }

        // A final copy is made so the anonymous listener can reach this row's holder.
        final ViewHolder holder1 = holder;
        setOnInViewClickListener(R.id.river, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // Tapping the selected row clears both the view state and hdbm, then reports the
                // empty selection.
                if(holder1.river.isSelected()){
                    holder1.river.setSelected(false);
                    hdbm = "";
                    sellistener.sellist("","");
                }else{
                    // The previously selected view is unmarked first, so only one river shows as
                    // selected once this row is marked.
                    if(tv_hh != null){
                        tv_hh.setSelected(false);
                    }

                    holder1.river.setSelected(true);
                    tv_hh = holder1.river;
                    // The position argument from the click callback is used to index list. Both
                    // hdbm and the callback get the same rvcd.
                    hdbm = list.get(position).rvcd;
                    if(sellistener != null){
                        sellistener.sellist(holder1.river.getText().toString(),list.get(position).rvcd);
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.river)
        TextView river;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
