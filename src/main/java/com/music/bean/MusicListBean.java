/*
 * Holds one song list for playback and display: its group (listId, listName), its own id, name and
 * cover, its songs, and the record and type ints. Fields stay 0 or null until set. getSongInfos
 * returns the stored list itself, so changes made through it reach the bean.
 */
package com.music.bean;

import com.lzx.basecode.SongInfo;

import java.util.List;

public class MusicListBean {
    private int hasRecord;

    /**
     * Groups lists: the read-book dialog starts a new header wherever this differs between
     * consecutive beans.
     */
    private int listId;

    /**
     * Used as the header title of that group.
     */
    private String listName;

    private int recordId;

    private int seconds;

    public int getHasRecord() {
        return hasRecord;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getSeconds() {
        return seconds;
    }

    public List<SongInfo> getSongInfos() {
        return songInfos;
    }

    public String getSongListCover() {
        return songListCover;
    }

    public int getSongListId() {
        return songListId;
    }

    public String getSongListName() {
        return songListName;
    }

    public int getType() {
        return type;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSongInfos(List<SongInfo> songInfos) {
        this.songInfos = songInfos;
    }

    public void setSongListCover(String songListCover) {
        this.songListCover = songListCover;
    }

    public void setSongListId(int songListId) {
        this.songListId = songListId;
    }

    public void setSongListName(String songListName) {
        this.songListName = songListName;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String songListCover;

    /**
     * Identifies the list for playback and selection, and is matched against the adapter's
     * selected id.
     */
    private int songListId;

    private String songListName;

    private int type;

    /**
     * Must be non-null for any bean shown in the read-book list, because the adapter iterates it
     * to total the durations.
     */
    private List<SongInfo> songInfos;
}
