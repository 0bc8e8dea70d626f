/*
 * Word entry with a score, an index, a length as text and the word itself. It implements
 * Parcelable so it can travel in a Parcel between Android components. writeToParcel and the Parcel
 * constructor form a matched pair.
 */
package com.cybevia.android.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WordsListBean implements Parcelable {

    private int score;
    private int index;
    private String len;
    private String word;

    public WordsListBean() {

    }

    public int getIndex() {
        return index;
    }

    public String getLen() {
        return len;
    }

    public int getScore() {
        return score;
    }

    public String getWord() {
        return word;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Takes score, len, index, word, which is not the field order.
     */
    public WordsListBean(int score, String len, int index, String word) {
        this.score = score;
        this.len = len;
        this.index = index;
        this.word = word;
    }

    /**
     * Reads score, index, word, len in exactly the order writeToParcel writes them. Changing one
     * order without the other assigns values to the wrong fields.
     */
    protected WordsListBean(Parcel in) {
        score = in.readInt();
        index = in.readInt();
        word = in.readString();
        len = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeInt(index);
        dest.writeString(word);
        dest.writeString(len);
    }

    /**
     * Android rebuilds instances through this static CREATOR. newArray only allocates an empty
     * typed array.
     */
    public static final Creator<WordsListBean> CREATOR = new Creator<WordsListBean>() {
        @Override
        public WordsListBean createFromParcel(Parcel in) {
            return new WordsListBean(in);
        }

        @Override
        public WordsListBean[] newArray(int size) {
            return new WordsListBean[size];
        }
    };

}
