/*
 * Builds one list row per HandPhotoBean.RowsBean, showing name, date, address, rvnm, description,
 * zan and pl counts, and a photo block chosen by how many photos the row has. bindView reuses a
 * row's ViewHolder through the view tag, writes the text, switches the three photo containers, and
 * then calls setImage. setImage loads 1 or 3 photos with Picasso into fixed-size image views and
 * gives every other count to a GridimgAdapter. Clicks are registered by view id through
 * BaseListAdapter's setOnInViewClickListener. Photo clicks open ViewPagerActivityforPreview with
 * the photo list and a start index, while lin_zan and lin_pl go to the listeners passed in. The
 * static screenWidth and gap are set by each constructor and read by ViewHolder and setImage for
 * sizing.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.ScreenUtils;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.widget.MyGridView;
import com.cylario.xhy.works.activity.ViewPagerActivityforPreview;
import com.cylario.xhy.works.vo.HandPhotoBean;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the list held by BaseListAdapter; the two listeners are optional, and a null
 * listener simply disables its click.
 */
public class HandPhotoListAdapter extends BaseListAdapter<HandPhotoBean.RowsBean> {
    /**
     * Static, so all instances share them and the most recently constructed adapter decides both
     * values; screenWidth is in pixels, and gap is 6 dp converted to pixels.
     */
    private static int screenWidth, gap;
    ZanListener zanListener;
    Xmhhlistener xmhhlistener;

    public HandPhotoListAdapter(Context mContext, List<HandPhotoBean.RowsBean> list, ZanListener zanListener, Xmhhlistener xmhhlistener) {
        super(mContext, list);
        this.zanListener = zanListener;
        this.xmhhlistener = xmhhlistener;
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        gap = DipPixUtil.dip2px(mContext, 6);


    }

    /**
     * Position is the row being drawn, while the click handlers below receive their own position
     * argument at click time, so they act on the row actually tapped.
     */
    @Override
    public View bindView(int Position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row stores its holder as the tag and a recycled row reads it back, so every view
        // below must be set for every position or values from the previous row stay visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_handphoto, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The literal text "null" counts as missing, so an empty or "null" xingming shows "匿名"
        // instead.
        holder.tvUsername.setText(!TextUtils.isEmpty(list.get(Position).xingming) && !list.get(Position).xingming.equals("null") ? list.get(Position).xingming : ("匿名"));
        // createtime is parsed as a long date string and reformatted short by DateUtil before
        // display.
        String time = DateUtil.dateToStrShort(DateUtil.strToDateLong(list.get(Position).createtime));
        holder.tvDate.setText(time);
        holder.tvDz.setText(list.get(Position).address);
        holder.tvHlmc.setText(list.get(Position).rvnm);
        // Uses the same empty-or-"null" test as the name: the text is still set, but the view is
        // hidden when rvnm has no real value.
        holder.tvHlmc.setVisibility(!TextUtils.isEmpty(list.get(Position).rvnm) && !list.get(Position).rvnm.equals("null") ? View.VISIBLE : View.GONE);
        holder.tvMs.setText(list.get(Position).decription);
        // Concatenating with "" makes zancount text, so the CharSequence overload of setText is
        // used; an int passed directly would be read as a resource id.
        holder.zan.setText("" + list.get(Position).zancount);
        // Only zanflag exactly "1" selects xmhh_zan_red; any other value shows xmhh_zan.
        holder.imgZan.setBackgroundResource(list.get(Position).zanflag.equals("1") ? R.drawable.xmhh_zan_red : R.drawable.xmhh_zan);
        holder.pl.setText(list.get(Position).plcount);

        // Container choice by count: 1 shows linImgFirst, 3 shows linImgThree, and 2, 4 or 5 show
        // linImgDouble; for 0 or 6 or more photos all three stay hidden.
        if (list.get(Position).photoArrays != null) {
            holder.linImgFirst.setVisibility(list.get(Position).photoArrays.size() == 1 ? View.VISIBLE : View.GONE);
            holder.linImgThree.setVisibility(list.get(Position).photoArrays.size() == 3 ? View.VISIBLE : View.GONE);
            holder.linImgDouble.setVisibility(list.get(Position).photoArrays.size() == 2 || list.get(Position).photoArrays.size() == 4 || list.get(Position).photoArrays.size() == 5 ? View.VISIBLE : View.GONE);

        } else {
            holder.linImgFirst.setVisibility(View.GONE);
            holder.linImgThree.setVisibility(View.GONE);
            holder.linImgDouble.setVisibility(View.GONE);

        }
        // Called after the visibility switch; it fills whichever image views or grid matches the
        // same count.
        setImage(list.get(Position).photoArrays, holder);
        // A tap on lin_pl hands the clicked position and its RowsBean to xmhhlistener.
        setOnInViewClickListener(R.id.lin_pl, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (xmhhlistener != null) {
                    xmhhlistener.selelistener(position, list.get(position));
                }

            }
        });
        // The single full-width photo opens the preview at index 0.
        setOnInViewClickListener(R.id.xmhh, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                // The cast requires photoArrays to be an ArrayList at runtime; any other List
                // implementation would throw ClassCastException here.
                intent.putStringArrayListExtra("photos", (ArrayList<String>) (ArrayList<String>) list.get(position).photoArrays);
                intent.putExtra("child", 0);
                mContext.startActivity(intent);

            }
        });
        // xmhh1, xmhh2 and xmhh3 open the preview at 0, 1 and 2, matching the order in which
        // setImage loads photos 0, 1 and 2 into them.
        setOnInViewClickListener(R.id.xmhh1, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) (ArrayList<String>) list.get(position).photoArrays);
                intent.putExtra("child", 0);
                mContext.startActivity(intent);
            }
        });
        setOnInViewClickListener(R.id.xmhh2, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) (ArrayList<String>) list.get(position).photoArrays);
                intent.putExtra("child", 1);
                mContext.startActivity(intent);
            }
        });
        setOnInViewClickListener(R.id.xmhh3, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) (ArrayList<String>) list.get(position).photoArrays);
                intent.putExtra("child", 2);
                mContext.startActivity(intent);
            }
        });
        // Passes the row id, its current zanflag, the position and the holder's imgZan, so the
        // listener can act on the row and change the icon.
        setOnInViewClickListener(R.id.lin_zan, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (zanListener != null) {
                    zanListener.setZan(list.get(position).id, list.get(position).zanflag, position, holder.imgZan);
                }

            }
        });

        return convertView;
    }

    /**
     * Besides binding, the constructor sizes the large images once per inflated row, since
     * recycled rows keep their holder.
     */
    static class ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_dz)
        TextView tvDz;
        @BindView(R.id.tv_hlmc)
        TextView tvHlmc;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_ms)
        TextView tvMs;
        @BindView(R.id.xmhh)
        ImageView xmhh;
        @BindView(R.id.lin_img_first)
        LinearLayout linImgFirst;
        @BindView(R.id.gridview)
        MyGridView gridview;
        @BindView(R.id.lin_img_double)
        LinearLayout linImgDouble;
        @BindView(R.id.xmhh1)
        ImageView xmhh1;
        @BindView(R.id.xmhh2)
        ImageView xmhh2;
        @BindView(R.id.xmhh3)
        ImageView xmhh3;
        @BindView(R.id.lin_img_three)
        LinearLayout linImgThree;
        @BindView(R.id.img_zan)
        ImageView imgZan;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.lin_zan)
        LinearLayout linZan;
        @BindView(R.id.img_pl)
        ImageView imgPl;
        @BindView(R.id.pl)
        TextView pl;
        @BindView(R.id.lin_pl)
        LinearLayout linPl;//此处为评论
        @BindView(R.id.toolbar_pro1)
        ProgressBar toolbarPro1;
        @BindView(R.id.toolbar_pro2)
        ProgressBar toolbarPro12;
        @BindView(R.id.toolbar_pro3)
        ProgressBar toolbarPro13;
        @BindView(R.id.toolbar_pro4)
        ProgressBar toolbarPro14;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // FrameLayout.LayoutParams means these image views sit in a FrameLayout; xmhh is a
            // square screenWidth on each side.
            xmhh.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth));
            // Example with screenWidth 1080 and gap 18: the width is (1062*3)/5 = 637 and the
            // height is 2142/3 = 714.
            xmhh1.setLayoutParams(new FrameLayout.LayoutParams(((screenWidth - gap) * 3 / 5), (screenWidth * 2 - gap) / 3));

        }


    }

    // 1张图整宽显示，3张图一大两小，其余用网格显示
    private void setImage(List<String> photos, ViewHolder holder) {
        // A null list leaves the images untouched; only the single-photo case shows the noimage
        // placeholder, and every progress bar is hidden on both success and error so it never
        // spins forever.
        if (photos != null) {
            switch (photos.size()) {
                case 1:
                    // The resize matches xmhh's square layout size, so centerCrop fills it
                    // exactly.
                    Picasso.get().load(photos.get(0)).placeholder(R.drawable.noimage).resize(screenWidth, screenWidth).centerCrop().into(holder.xmhh, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.toolbarPro1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.toolbarPro1.setVisibility(View.GONE);
                        }
                    });

                    break;
                case 3:
                    Picasso.get().load(photos.get(0)).resize(((screenWidth - gap) * 3 / 5), (screenWidth * 2 - gap) / 3).centerCrop().into(holder.xmhh1, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.toolbarPro12.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.toolbarPro12.setVisibility(View.GONE);
                        }
                    });
                    // The two small images stack beside the large one: with screenWidth 1080 and
                    // gap 18, each is 424 by (1080-36)/3 = 348, and 348+348+18 = 714 equals the
                    // large height.
                    Picasso.get().load(photos.get(1)).resize(((screenWidth - gap) * 2 / 5), (screenWidth - gap * 2) / 3).centerCrop().into(holder.xmhh2, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.toolbarPro13.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.toolbarPro13.setVisibility(View.GONE);
                        }
                    });
                    Picasso.get().load(photos.get(2)).resize(((screenWidth - gap) * 2 / 5), (screenWidth - gap * 2) / 3).centerCrop().into(holder.xmhh3, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.toolbarPro14.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.toolbarPro14.setVisibility(View.GONE);
                        }
                    });

                    break;
                // Counts other than 1 and 3 land here, including 0 and 6 or more, and each bind
                // creates a fresh GridimgAdapter over the same list.
                default:
                    holder.gridview.setAdapter(new GridimgAdapter(mContext, photos));
                    break;
            }
        }
    }

    /**
     * Implemented by the adapter's owner to handle a zan tap for one row.
     */
    public interface ZanListener {
        void setZan(String id, String zanflag, int position, ImageView zanImg);
    }

    /**
     * Implemented by the adapter's owner to handle a lin_pl tap, receiving the row position and
     * its bean.
     */
    public interface Xmhhlistener {
        void selelistener(int position, HandPhotoBean.RowsBean rowsBean);
    }
}
