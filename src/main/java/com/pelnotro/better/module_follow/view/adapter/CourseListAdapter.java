/*
 * Binds a chapter list in two row layouts picked by each item's type. convert fills the matching
 * side with a cover, a progress bar, the chapter name, and a unit title shown only where the unit
 * changes. Decorative backgrounds come from the mode's drawable arrays through a pair index
 * derived from adapter position. A row whose id matches the stored last-studied chapter shows its
 * studying view, which plays on attach and stops on recycle.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_follow.R;

import java.util.List;

public class CourseListAdapter extends BaseMultiItemQuickAdapter<ChapterListBean, CourseListAdapter.MBaseViewHoler> {
    /**
     * These fields point at the views of the most recently bound row and are replaced on every
     * convert. The recycle and attach callbacks below look up the views of the holder passed in.
     */
    private SpringProgressView leftProgress;
    private SpringProgressView rightProgress;
    private SVGAImageView leftStudyingSvga;
    private SVGAImageView rightStudyingSvga;
    private RoundTextView leftTitle;
    private ImageView leftBgImage;
    private ImageView leftIcon;
    private TextView leftSection;
    private RoundTextView rightTitle;
    private ImageView rightLeftBgImage;
    private ImageView rightLeftIcon;
    private TextView rightSection;
    private ImageView leftChapterCover;
    private ImageView rightChapterCover;
    private ImageView leftTopBg;
    private ImageView leftCenterBg;
    private ImageView leftBottomBg;
    private ImageView rightTopBg;
    private ImageView rightCenterBg;
    private ImageView rightBottomBg;
    /**
     * Chosen by the mode branch of convert and applied to the row's background image later in the
     * same bind.
     */
    private Drawable bgDrawable;
    /**
     * Selects the styling: 1 uses the chinese arrays, while 2 and 3 use the math and english
     * arrays, load point icons, and turn unit titles white.
     */
    private final int mode;
    /**
     * Each right array reorders the matching left array, so left and right rows with the same pair
     * index get different backgrounds; in mode 1, index 0 gives study_chinese_bg_right1 on the
     * left and study_chinese_bg_right5 on the right.
     */
    private int[] chineseLeftBgs = {R.drawable.study_chinese_bg_right1, R.drawable.study_chinese_bg_right2, R.drawable.study_chinese_bg_right3, R.drawable.study_chinese_bg_right4, R.drawable.study_chinese_bg_right5};
    private int[] chineseRightBgs = {R.drawable.study_chinese_bg_right5, R.drawable.study_chinese_bg_right4, R.drawable.study_chinese_bg_right1, R.drawable.study_chinese_bg_right3, R.drawable.study_chinese_bg_right2};
    /**
     * The english sets hold seven drawables against five in the others, so their pattern repeats
     * every seven pair indices instead of five.
     */
    private int[] englishLeftBgs = {R.drawable.study_english_bg_right1, R.drawable.study_english_bg_right2, R.drawable.study_english_bg_right3, R.drawable.study_english_bg_right4, R.drawable.study_english_bg_right5, R.drawable.study_english_bg_right6, R.drawable.study_english_bg_right7};
    private int[] englishRightBgs = {R.drawable.study_english_bg_right7, R.drawable.study_english_bg_right5, R.drawable.study_english_bg_right6, R.drawable.study_english_bg_right3, R.drawable.study_english_bg_right4, R.drawable.study_english_bg_right1, R.drawable.study_english_bg_right2};
    private int[] mathLeftBgs = {R.drawable.study_math_bg_right1, R.drawable.study_math_bg_right2, R.drawable.study_math_bg_right3, R.drawable.study_math_bg_right4, R.drawable.study_math_bg_right5};
    private int[] mathRightBgs = {R.drawable.study_math_bg_right5, R.drawable.study_math_bg_right4, R.drawable.study_math_bg_right1, R.drawable.study_math_bg_right3, R.drawable.study_math_bg_right2};

    public CourseListAdapter(List<ChapterListBean> data, int mode) {
        super(data);
        // The multi-item base reads each bean's own type, so the order of left (1) and right (0)
        // rows comes from the data, not from position.
        addItemType(1, R.layout.item_course_list_left_text);
        addItemType(0, R.layout.item_course_list_right_text);
        this.mode = mode;
    }

    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }

    @Override
    protected void convert(MBaseViewHoler helper, ChapterListBean item) {
        // Both sides' views are looked up on every bind whatever the type; ids absent from the
        // inflated layout yield null, so only the fields of the side that matches the item type
        // are used below.
        leftTitle = helper.getView(R.id.study_lc_left_title);
        leftBgImage = helper.getView(R.id.study_lc_left_right_bg_iv);
        leftIcon = helper.getView(R.id.study_lc_left_right_icon_iv);
        leftSection = helper.getView(R.id.study_lc_left_section_tv);
        leftTopBg = helper.getView(R.id.study_lc_top_bg_iv);
        leftCenterBg = helper.getView(R.id.study_lc_center_bg_iv);
        leftBottomBg = helper.getView(R.id.study_lc_bottom_bg_iv);
        leftChapterCover = helper.getView(R.id.iv_chapter_left);
        leftProgress = helper.getView(R.id.study_left_progress);
        leftStudyingSvga = helper.getView(R.id.svg_studyrecent_left);
        rightTitle = helper.getView(R.id.study_lc_right_title);
        rightLeftBgImage = helper.getView(R.id.study_lc_right_left_bg_iv);
        rightLeftIcon = helper.getView(R.id.study_lc_right_left_icon_iv);
        rightSection = helper.getView(R.id.study_lc_right_section_tv);
        rightTopBg = helper.getView(R.id.study_lc_right_top_bg_iv);
        rightCenterBg = helper.getView(R.id.study_lc_right_center_bg_iv);
        rightBottomBg = helper.getView(R.id.study_lc_right_bottom_bg_iv);
        rightProgress = helper.getView(R.id.study_right_progress);
        rightStudyingSvga = helper.getView(R.id.svg_studyrecent_right);
        // Pair index: adapter positions 0, 1, 2, 3, 4 give 0, 1, 1, 2, 2, so neighbouring rows
        // share a background. It indexes the arrays modulo their length; for example, mode 3 with
        // index 9 picks englishLeftBgs[2].
        int position = (helper.getAdapterPosition() + 1) / 2;
        // Mode 1 loads no point icon, and only modes 2 and 3 do.
        if (mode == 1) {
            if (helper.getItemViewType() == 1) {
                bgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), chineseLeftBgs[position % chineseLeftBgs.length], null);
            } else {
                bgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), chineseRightBgs[position % chineseRightBgs.length], null);
            }
        } else if (mode == 2) {
            if (helper.getItemViewType() == 1) {
                GlideHelper.loadResource(R.drawable.study_math_right_point_icon, leftIcon);
                bgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), mathLeftBgs[position % mathLeftBgs.length], null);
            } else {
                GlideHelper.loadResource(R.drawable.study_math_left_point_icon, rightLeftIcon);
                bgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), mathRightBgs[position % mathRightBgs.length], null);
            }
        } else if (mode == 3) {
            if (helper.getItemViewType() == 1) {
                GlideHelper.loadResource(R.drawable.study_english_right_point_icon, leftIcon);
                bgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), englishLeftBgs[position % englishLeftBgs.length], null);
            } else {
                GlideHelper.loadResource(R.drawable.study_english_left_point_icon, rightLeftIcon);
                bgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), englishRightBgs[position % englishRightBgs.length], null);
            }
        }
        if (helper.getItemViewType() == 1) {
            GlideHelper.loadUrlWithContext(mContext, item.getChapterCoverImg(), leftChapterCover);
            // The rate is scaled by 100, so 0.35 draws as 35; the right side also sets its maximum
            // to 100 before this.
            leftProgress.setCurrentCount((float) (item.getFinshRate() * 100.0d));
            // The row at position 0 always shows its unit title. Later rows show it only when the
            // unit name differs from the row above, and INVISIBLE keeps the title's space so the
            // row height stays the same.
            if (helper.getAdapterPosition() == 0) {
                leftTitle.setVisibility(View.VISIBLE);
                leftTitle.setText(item.getUnitName());
                if (mode == 2 || mode == 3) {
                    leftTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                // Compares against the item one adapter position earlier in getData(), whichever
                // layout that row uses.
                if (getData().get(helper.getAdapterPosition() - 1).getUnitName().equals(item.getUnitName())) {
                    leftTitle.setVisibility(View.INVISIBLE);
                } else {
                    if (mode == 2 || mode == 3) {
                        leftTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    leftTitle.setVisibility(View.VISIBLE);
                    leftTitle.setText(item.getUnitName());
                }
                // For left rows after the first, the pair index picks the decoration. Even indices
                // show the centre and bottom pieces with study_chinese_bg2. Other multiples of
                // three show top and centre with study_chinese_bg3, and the rest show only the
                // bottom piece. Index 6 is even, so the even test wins over the multiple-of-three
                // test.
                if (position % 2 == 0) {
                    leftBgImage.setImageDrawable(bgDrawable);
                    leftTopBg.setVisibility(View.GONE);
                    leftCenterBg.setVisibility(View.VISIBLE);
                    leftBottomBg.setVisibility(View.VISIBLE);
                    leftCenterBg.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg2, null));
                } else if (position % 3 == 0) {
                    leftBgImage.setImageDrawable(bgDrawable);
                    leftBottomBg.setVisibility(View.GONE);
                    leftTopBg.setVisibility(View.VISIBLE);
                    leftCenterBg.setVisibility(View.VISIBLE);
                    leftCenterBg.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg3, null));
                } else {
                    leftBottomBg.setVisibility(View.VISIBLE);
                    leftTopBg.setVisibility(View.GONE);
                    leftCenterBg.setVisibility(View.GONE);
                }
            }
            // Left rows register two click ids, rl_left_study and study_lc_left_bg_rl, while right
            // rows register only rl_right_content, so item-child click handlers must cover all
            // three.
            helper.addOnClickListener(R.id.rl_left_study);
            leftSection.setText(item.getChapterName());
            leftSection.setTextColor(mContext.getResources().getColor(R.color.color_fffffed6));
            helper.addOnClickListener(R.id.study_lc_left_bg_rl);
            // The stored id is a string, so the item id is joined to "" for the comparison; id 42
            // matches "42". The visibility set here is what onViewAttachedToWindow checks before
            // playing.
            if (UserPrefs.getInstance().getLastStudyChapterId().equals("" + item.getId())) {
                leftStudyingSvga.setVisibility(View.VISIBLE);
            } else {
                leftStudyingSvga.setVisibility(View.GONE);
            }
        } else if (helper.getItemViewType() == 0) {
            int index = position % chineseRightBgs.length;
            rightChapterCover = helper.getView(R.id.iv_chapter_right);
            rightProgress.setMaxCount(100.0f);
            rightProgress.setCurrentCount((float) (item.getFinshRate() * 100.0d));
            GlideHelper.loadUrlWithContext(mContext, item.getChapterCoverImg(), rightChapterCover);
            helper.addOnClickListener(R.id.rl_right_content);
            // Unlike the left side, a right row at position 0 still gets the decoration below;
            // only the title logic treats it as special.
            if (helper.getAdapterPosition() == 0) {
                rightTitle.setVisibility(View.VISIBLE);
                if (mode == 2 || mode == 3) {
                    rightTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                rightTitle.setText(item.getUnitName());
            } else if (getData().get(helper.getAdapterPosition() - 1).getUnitName().equals(item.getUnitName())) {
                rightTitle.setVisibility(View.INVISIBLE);
            } else {
                if (mode == 2 || mode == 3) {
                    rightTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                rightTitle.setVisibility(View.VISIBLE);
                rightTitle.setText(item.getUnitName());
            }
            // Right rows use the same pair-index tests but different pieces. Even indices show
            // centre and bottom with study_chinese_bg2, and other multiples of three show only the
            // top piece. The rest show top and centre with study_chinese_bg3, and bgDrawable is
            // applied in the first two cases only.
            if (position % 2 == 0) {
                rightTopBg.setVisibility(View.GONE);
                rightCenterBg.setVisibility(View.VISIBLE);
                rightBottomBg.setVisibility(View.VISIBLE);
                rightCenterBg.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg2, null));
                rightLeftBgImage.setImageDrawable(bgDrawable);
            } else if (position % 3 == 0) {
                rightBottomBg.setVisibility(View.GONE);
                rightTopBg.setVisibility(View.VISIBLE);
                rightCenterBg.setVisibility(View.GONE);
                rightLeftBgImage.setImageDrawable(bgDrawable);
            } else {
                rightBottomBg.setVisibility(View.GONE);
                rightTopBg.setVisibility(View.VISIBLE);
                rightCenterBg.setVisibility(View.VISIBLE);
                rightCenterBg.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg3, null));
            }
            rightSection.setText(item.getChapterName());
            if (UserPrefs.getInstance().getLastStudyChapterId().equals("" + item.getId())) {
                rightStudyingSvga.setVisibility(View.VISIBLE);
            } else {
                rightStudyingSvga.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls stopAnimation() on the studying views of the recycled holder. A view missing from the
     * holder's layout is null.
     */
    @Override
    public void onViewRecycled(@NonNull MBaseViewHoler holder) {
        super.onViewRecycled(holder);
        SVGAImageView holderRightSvga = holder.getView(R.id.svg_studyrecent_right);
        SVGAImageView holderLeftSvga = holder.getView(R.id.svg_studyrecent_left);
        if (holderRightSvga != null) {
            holderRightSvga.stopAnimation();
        }
        if (holderLeftSvga != null) {
            holderLeftSvga.stopAnimation();
        }
    }

    /**
     * Builds a new helper on every attach and plays "studying" on the studying view of the
     * attached holder's own side (type 1 left, type 0 right) when its bind left it VISIBLE.
     */
    @Override
    public void onViewAttachedToWindow(MBaseViewHoler holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView holderRightSvga = holder.getView(R.id.svg_studyrecent_right);
        SVGAImageView holderLeftSvga = holder.getView(R.id.svg_studyrecent_left);
        if (holder.getItemViewType() == 0 && holderRightSvga != null && holderRightSvga.getVisibility() == View.VISIBLE) {
            // The helper is not stored anywhere; onViewRecycled stops the animation through the
            // view itself.
            com.cybevia.android.lib_common.utils.SvgaAnimationHelper helper = new com.cybevia.android.lib_common.utils.SvgaAnimationHelper(mContext, holderRightSvga);
            helper.prepare();
            helper.play("studying");
        }
        if (holder.getItemViewType() == 1 && holderLeftSvga != null && holderLeftSvga.getVisibility() == View.VISIBLE) {
            com.cybevia.android.lib_common.utils.SvgaAnimationHelper leftHelper = new com.cybevia.android.lib_common.utils.SvgaAnimationHelper(mContext, holderLeftSvga);
            leftHelper.prepare();
            leftHelper.play("studying");
        }
    }
}
