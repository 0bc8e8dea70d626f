/*
 * Shows a full-screen result dialog after an exercise, built from one JSON string passed in
 * through newInstance. bindViews reads the correct-answer ratio, score, medal count, question ids
 * and per-question answer statuses from that string. It then fills a horizontal list with one
 * ResultDataBean per status, picks a star image from the ratio and writes the summary texts. The
 * three buttons forward to an OnResultListener along with the Dialog stored by onCreateDialog, so
 * setOnResultListener has to be called before any button is tapped.
 */
package com.pelnotro.better.module_textbook.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.adapter.ExerciseResultDialogListAdapter;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseResultDialog extends BaseDialogFragment {



    /**
     * Bundle key under which newInstance stores the JSON and bindViews reads it back.
     */
    private static final String RESULT_KEY = "result";
    private static final String SCORE_KEY = "score";
    private static final String MEDAL_KEY = "medal";


    private ExerciseResultDialogListAdapter  listAdapter;

    private TextView flowerNumText;

    private ImageView detailsButton;
    private ImageView nextButton;
    private RecyclerView recyclerView;
    private TextView rightRatioText;
    private ImageView goBackButton;
    private TextView integralText;

    private int score;
    private int medal;
    private  int rightRatio;
    private  String resultJson;
    private ImageView starImage;
    private int unusedSizeA;
    private int unusedSizeB;
    private int unusedSizeC;
    private  OnResultListener listener;
    private TextView unusedText;
    private String uqrIdList;
    private String exerciseTag;
    /**
     * Set in onCreateDialog. The button handlers pass this instance to the listener.
     */
    private Dialog dialog;

    /**
     * setCompoundDrawables draws a drawable with its own bounds, so each icon first gets explicit
     * 66 by 66 pixel bounds; without them the icon would have zero size. The icon sits left of the
     * text with 30 pixels of padding.
     */
    private void initDrawables() {
        Drawable flowerDrawable = getResources().getDrawable(R.drawable.icon_flower);
        flowerDrawable.setBounds(0, 0, 66, 66);
        flowerNumText.setCompoundDrawables(flowerDrawable, null, null, null);
        flowerNumText.setCompoundDrawablePadding(30);

        Drawable integralDrawable = getResources().getDrawable(R.drawable.icon_assessment_integral);
        integralDrawable.setBounds(0, 0, 66, 66);
        integralText.setCompoundDrawables(integralDrawable, null, null, null);
        integralText.setCompoundDrawablePadding(30);
    }

    /**
     * Runs inside onCreateView, after the views are looked up in the inflated layout. A missing
     * key or a non-numeric value throws JSONException, which skips the rest of the block and
     * leaves the list, stars and texts unset. The click handlers below are still attached in that
     * case.
     */
    private  void bindViews(View view){
        detailsButton=view.findViewById(R.id.tv_details);
        goBackButton=view.findViewById(R.id.tv_goback);
        recyclerView= view.findViewById(R.id.rv_resultitem);
        nextButton= view.findViewById(R.id.tv_next);
        starImage=view.findViewById(R.id.iv_star);
        integralText=view.findViewById(R.id.tv_integral);//积分
        flowerNumText=view.findViewById(R.id.tv_flower_num);//花朵数量


        rightRatioText= view.findViewById(R.id.tv_rightRatio);

        if (getArguments() != null) {
            resultJson=getArguments().getString(RESULT_KEY);
            try {
                JSONObject object=new JSONObject(resultJson);
                rightRatio=object.getInt("rightRatio");
                score=object.getInt("experience");
                score=object.getInt("score");
                medal=object.getInt("medal");
                uqrIdList=object.getString("uqrIdList");
                String answerStatus=object.getString("answerStatus");
                // The number of statuses sets the list length: "1,0,1" gives three beans, each
                // holding only its result.
                String[] uqrIds=uqrIdList.split(",");
                String[] status=answerStatus.split(",");
                System.out.println("--"+status);
                System.out.println("--"+status.toString());
                for (int i = 0; i <status.length ; i++) {
                    System.out.println("--"+status[i]);
                    ResultDataBean resultDataBean=new ResultDataBean();
                    resultDataBean.setResult(status[i]);
                    // resultList is set at its declaration, which runs before the constructor
                    // body, so it already exists here.
                    resultList.add(resultDataBean);
                }

                HandlerUtil.runOnUiThread(()->{
                    // Stars by ratio: above 80 gives three, 60 to 80 gives two, 21 to 59 gives
                    // one, and 20 or below gives none. For example, 80 shows two stars and 20
                    // shows none.
                    if(rightRatio>80){
                        starImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_exercise_result_threestar));
                    }else if (rightRatio>=60){
                        starImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_exercise_result_twostar));
                    }else if(rightRatio<60&&rightRatio>20){
                        starImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_exercise_result_onestar));
                    }else{
                        starImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_exercise_result_nostar));
                    }
                });


                // The list scrolls horizontally, with one cell per answered question in status
                // order.
                listAdapter = new ExerciseResultDialogListAdapter(R.layout.item_exercise_result, resultList);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                // The ratio is shown as a whole percentage, so 75 becomes 75%. Score and medal are
                // shown as plus amounts.
                rightRatioText.setText("正确率"+rightRatio+"%");
                integralText.setText("等级积分"+"     +"+score);
                flowerNumText.setText("小红花"+"     +"+medal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        onViewsReady();
        initDrawables();
        goBackButton.setOnClickListener((view1->{
            listener.onGoBack(dialog);
        }));

        // onShowDetails receives the raw comma-separated id string, not a split array.
        detailsButton.setOnClickListener((view1->{
            listener.onShowDetails(dialog,uqrIdList);
        }));

        nextButton.setOnClickListener((view1->{
            listener.onNext(dialog);
        }));




    }

    private void onViewsReady(){

    }
    /**
     * Stores the JSON in the fragment arguments instead of a field, so it survives the fragment
     * being recreated. bindViews reads it back from there.
     */
    public static ExerciseResultDialog newInstance(String result) {
        ExerciseResultDialog fragment = new ExerciseResultDialog();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, result);
        fragment.setArguments(bundle);
        return fragment;
    }
    public void setOnResultListener(OnResultListener l){
        listener=l;
    }

    private List<ResultDataBean> resultList=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the Dialog with the NormalDialogStyle theme and keeps a reference in the dialog field
     * for the button callbacks.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //使用这个方法要放在setContentView方法前面
        dialog.setContentView(R.layout.homework_result_dialog_layout);//在当前的界面窗口设置视图
        Window window = dialog.getWindow(); //获取dialog的窗口对象
        WindowManager.LayoutParams p = window.getAttributes(); //获取窗口的属性对象
        p.width  = WindowManager.LayoutParams.MATCH_PARENT; //dialog的宽度，这里设置了全屏
        p.height  = WindowManager.LayoutParams.MATCH_PARENT; //dialog的高度，这里设置了全屏
        window.setAttributes(p); //使参数生效
        this.dialog=dialog;
        return dialog;
    }

    /**
     * Inflates the layout and fills it in one pass through bindViews before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view=inflater.inflate(R.layout.homework_result_dialog_layout,container,false);
        bindViews(view);
        return view;
    }




    /**
     * Host callbacks for the three buttons; each one receives the shown Dialog.
     */
    public interface OnResultListener{
        void onGoBack(Dialog dialog);
        void onShowDetails(Dialog dialog,String uqrIdList);
        void onNext(Dialog dialog);
    }
}
