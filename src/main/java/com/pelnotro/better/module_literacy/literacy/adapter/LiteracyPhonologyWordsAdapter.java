/*
 * A plain RecyclerView adapter that inflates one text layout per string in the word list. Each
 * bound row shows its string as given, and the line view under it is always made visible. A
 * highlight character, passed in at construction, drives highlightText, which rebuilds a text and
 * colors each character that matches.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyPhonologyWordsAdapter extends RecyclerView.Adapter {

    /**
     * Read directly for the item count and binding, so changes to this list show only after a
     * notify call on the adapter.
     */
    List<String> words;
    private String currentWord = "";
    /**
     * Compared with one character at a time in highlightText, so it only matches when it is
     * exactly one char long; an empty or longer value colors nothing.
     */
    private String highlightWord = "";
    private SpannableString highlightSpan;
    private Context context;

    public LiteracyPhonologyWordsAdapter(Context context, List<String> words, String highlightWord) {
        this.words = words;
        this.highlightWord = highlightWord;
        this.context = context;
    }

    /**
     * Walks the plain string of the input one char at a time. Each char equal to highlightWord is
     * appended as its own span in color_FF2BC0F8, and every other char is appended as is. For
     * example, with highlightWord "a", the text "banana" returns the same letters with the chars
     * at indices 1, 3 and 5 colored. Spans already on the input are lost, because only its
     * toString form is read.
     */
    private SpannableStringBuilder highlightText(SpannableStringBuilder textBuilder) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        char[] chars = textBuilder.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (highlightWord.equals(String.valueOf(chars[i]))) {
                highlightSpan = new SpannableString(String.valueOf(chars[i]));
                highlightSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2BC0F8)), 0, highlightSpan.length(), 0);
                spannableStringBuilder.append(highlightSpan);
            } else {
                spannableStringBuilder.append(chars[i]);
            }

        }
        return spannableStringBuilder;

    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw ViewHolder type, so the cast is guarded; only
        // holders made by onCreateViewHolder are bound.
        if (holder instanceof MViewHolder) {
            MViewHolder viewHolder = (MViewHolder) holder;

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            currentWord = words.get(position);

            spannableStringBuilder.append(currentWord);

            // Set on every bind so a recycled holder always shows the line, whatever state it had
            // before.
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText(spannableStringBuilder);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_literacy_text_layout, parent, false);
        return new MViewHolder(view);
    }

    /**
     * Looks up the text and line views once when the holder is created, so binding reuses them
     * without searching the layout again.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View lineView;

        MViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.item_literacy_text);
            lineView = view.findViewById(R.id.item_literacy_line);
        }
    }
}
