/*
 * Builds a PlayerController and a PlaylistNavigator from an int type, with 1 giving the read-book
 * pair and 2 the special pair. The last instance built of each is kept in the public fields.
 */
package com.music;

import android.content.Context;

import com.music.readbook.PlaylistConverter;
import com.music.readbook.ReadBookService;
import com.music.special.SpecialMusicService;
import com.music.special.SpecialPlaylistConverter;

public class MusicServiceFactory   {

    public PlayerController service = null;
    public PlaylistNavigator helper = null;


    /**
     * Any other type leaves service unchanged, so the earlier instance is returned, or null before
     * the first call.
     */
    public PlayerController createService(int type){
        if(type==1){
            service = new ReadBookService();
        }else if(type==2){
            service =  new SpecialMusicService();
        }
        return service;
    }

    public PlaylistNavigator createHelper(int type, Context context){
        if(type==1){
            helper =new PlaylistConverter();
        }else if(type==2){
            helper  =new SpecialPlaylistConverter();
        }
        return helper;
    }

}
