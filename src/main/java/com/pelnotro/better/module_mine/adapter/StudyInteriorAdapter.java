/*
 * Shows a list of study activity records, each as one line of text and a formatted time. addItems
 * appends records and redraws the list. onBindViewHolder builds each line by picking a prefix and
 * suffix from the record's type and sub_type and joining them with its title.
 */
package com.pelnotro.better.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.BehaviorListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class StudyInteriorAdapter extends RecyclerView.Adapter<StudyInteriorAdapter.ViewHolder> {

    /**
     * Only grows: addItems appends, and nothing in this class removes items.
     */
    private List<BehaviorListBean> items=new ArrayList<>();
    private Context context;
    /**
     * suffix and prefix are fields, not locals, so their values carry over from one bound row to
     * the next.
     */
    private String suffix="";
    private String prefix="";

    public StudyInteriorAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<BehaviorListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_interior,parent,false));
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BehaviorListBean bean = items.get(position);
        // suffix is reset for each row but prefix is not, so prefix keeps its last value. It is
        // only read for types 3 and 10, and each of those sets it first.
        suffix="";
        // Types 1 and 7 also depend on sub_type. A sub_type not listed leaves the suffix empty,
        // and so does a type not listed.
        if(bean.getType()==1){
            if(bean.getSub_type()==7){
                suffix="的课文朗读视频";
            }else if(bean.getSub_type()==8){
                suffix="的知识讲解视频";
            }
        }else if(bean.getType()==2){
            suffix="的跟读测评练习";
        }else if(bean.getType()==3){
            prefix="预览";
            suffix="合成一个配音";
        }else if(bean.getType()==4){
            suffix="的课后练习";
        }else if(bean.getType()==5){
            suffix="的学习";
        }else if(bean.getType()==6){
            suffix="的口算练习";
        }else if(bean.getType()==7){
            if(bean.getSub_type()==5){
                suffix="的跟读练习";
            }else if(bean.getSub_type()==6){
                suffix="的看图选词";
            }
        }else if(bean.getType()==8){
            suffix="的口语练习";
        }else if(bean.getType()==9){
            suffix="";
        }else if(bean.getType()==10){
            prefix="修改了";
            suffix="";
        }else if(bean.getType()==11){
            if(bean.getSub_type()==1){
                suffix="的课文朗读";
            }else if(bean.getSub_type()==2){
                suffix="的知识讲解";
            }else if(bean.getSub_type()==3){
                suffix="的跟读测评";
            }else if(bean.getSub_type()==4){
                suffix="的课后题";
            }
        }else if(bean.getType()==12){
            suffix="的学习任务";
        }else if(bean.getType()==13){
            suffix="的拓展学习";
        }else if(bean.getType()==14){
            suffix="的学习";
        }else if(bean.getType()==15){
            suffix="的朗读练习";
        }else if(bean.getType()==16){
            suffix="听课文";
        }
        // Types 3 and 10 get prefix + title + suffix, with no leading 完成了. For example, type 3
        // with title T gives 预览T合成一个配音.
        if (bean.getType() == 10||bean.getType()==3) {
            holder.textView.setText(prefix + bean.getTitle() +suffix );
        }else {
            // For types 14 and 5 the title has two parts split by #, and they are joined without
            // it. Title A#B of type 5 gives 完成了AB的学习. The title needs at least one # because s[1]
            // is read.
            if(bean.getType()==14){
                String[] s = bean.getTitle().split("#");
                holder.textView.setText("完成了"+s[0]+s[1]+suffix);
            }else if(bean.getType()==5){
                String[] s = bean.getTitle().split("#");
                holder.textView.setText("完成了"+s[0]+s[1]+suffix);
            }else {
                holder.textView.setText("完成了" + bean.getTitle() + suffix);
            }
        }


        // create_time is turned into a string by concatenation, because TimeUtils.formatTime takes
        // it in that form.
        String create_time = bean.getCreate_time() + "";
        String s = TimeUtils.formatTime(create_time);
        holder.timeView.setText(s);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            timeView = itemView.findViewById(R.id.tv_time);

        }
    }
}
