/*
 * Binds scored recording results to list rows. Each row shows the sentence text built by
 * ScoreSpanBuilder from the item's words, a whole-number score, and two controls whose icons
 * switch to a second drawable while that item's playing flag is set. The flags are read from the
 * results list at the holder's adapter position, not from the bound item. Taps on either control
 * are forwarded by position to the ItemClickListener given through setItemListener, which must be
 * set before any tap arrives.
 */
package com.pelnotro.better.module_follow.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.FollowAssentResultBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.ScoreSpanBuilder;
import com.pelnotro.better.module_follow.R;

import java.util.ArrayList;
import java.util.List;

public class FollowMyRecordingAdapter extends BaseQuickAdapter<FollowAssentResultBean, FollowMyRecordingAdapter.MBaseViewHolder> {
    /**
     * The constructor overwrites this with the same list reference it hands to the superclass.
     */
    List<FollowAssentResultBean>results = new ArrayList<>();
    private ItemClickListener listener;

    public FollowMyRecordingAdapter(int layoutResId, @Nullable List<FollowAssentResultBean> datas) {
        super(layoutResId, datas);
        this.results=datas;
    }

    public void setItemListener(ItemClickListener listener){
        this.listener=listener;
    }

    /**
     * The NewApi warning covers Math.toIntExact, which Android only provides from API 24.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(MBaseViewHolder helper, FollowAssentResultBean item) {
        LinearLayout ll_play =helper.getView(R.id.ll_follow_play);
        TextView tv_play =helper.getView(R.id.tv_follow_play);
        ImageView iv_play =helper.getView(R.id.iv_follow_play);
        LinearLayout ll_myrecord =helper.getView(R.id.ll_follow_myrecord);
        TextView tv_myrecord =helper.getView(R.id.tv_follow_myrecording);
        ImageView iv_myrecord =helper.getView(R.id.iv_follow_myrecording);
        TextView tv_detail =helper.getView(R.id.tv_detail);
        TextView tv_score =helper.getView(R.id.tv_score);
        // Reading by adapter position relies on results being the very list the adapter displays.
        if(!results.get(helper.getAdapterPosition()).isPlayingMyRecor()){
            GlideHelper.loadResourceOriginal(R.drawable.select_myrecording_follow,iv_myrecord);
        }else {
            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playmyrecording,iv_myrecord);
        }
        if(!results.get(helper.getAdapterPosition()).isPlayingVoice()){
            GlideHelper.loadResourceOriginal(R.drawable.select_play_follow,iv_play);
        }else {
            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice,iv_play);
        }
        ll_myrecord.setOnClickListener((v)->{
            // A negative position means the holder is no longer bound to an item, so the tap is
            // dropped.
            if (helper.getAdapterPosition() < 0) {
                return;
            }
            listener.onMyRecordingClick(helper.getAdapterPosition());
        });
        ll_play.setOnClickListener((v->{
            if (helper.getAdapterPosition() < 0) {
                return;
            }
            listener.onPlayClick(helper.getAdapterPosition());
        }));

        tv_detail.setText(ScoreSpanBuilder.getInstance(mContext).buildSentenceWordsText(item.getWordsList(), item.getContent())
        );
         // Math.toIntExact throws ArithmeticException if the long score is outside int range; a
         // score of 87 shows as "87".
         tv_score .setText(""+ Math.toIntExact(item.getScore()));
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Both methods receive the tapped row's adapter position, never a negative one.
     */
    public interface ItemClickListener{
        void onMyRecordingClick(int position);
        void onPlayClick(int position);
    }
}
