// Stand-in for StarrySky's com.lzx.basecode.SongInfo (the audio item of the StarrySky music
// library, not served): only the fields this app reads and writes.
package com.lzx.basecode;

import java.util.HashMap;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String artist = "";
    private String songCover = "";
    private long duration = -1;
    private HashMap<String, String> headData = new HashMap<>();
    private Object objectValue = new Object();

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getSongCover() { return songCover; }
    public void setSongCover(String songCover) { this.songCover = songCover; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public HashMap<String, String> getHeadData() { return headData; }
    public void setHeadData(HashMap<String, String> headData) { this.headData = headData; }
    public Object getObjectValue() { return objectValue; }
    public void setObjectValue(Object objectValue) { this.objectValue = objectValue; }
}
