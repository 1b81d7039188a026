package com.cyrelix.wecandeosdkplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SdkInterface {


    /**
     * The player argument is null when the error comes before a player exists.
     */
    public interface onSdkListener{


        /*
          sdk 에서 오류발생시 0 : context null, 1 : player error,  2 :videoURL null , 3 : playerView null
         */
        public void onSdkError(SimpleExoPlayer player, int errorCode);

    }





}
