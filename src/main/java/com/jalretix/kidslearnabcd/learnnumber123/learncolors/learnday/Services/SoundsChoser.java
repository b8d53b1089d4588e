/*
 * Plays one raw audio clip on a loop as a started service: onCreate builds the looping player,
 * each start request begins or resumes playback, and onDestroy stops and releases it; onBind
 * returns null, so clients can only start and stop it.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.komai.kidslearningapp1.R;

public class SoundsChoser extends Service
{
    MediaPlayer mediaPlayer;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        mediaPlayer = MediaPlayer.create(this,R.raw.learing_sound_kids);
        mediaPlayer.setLooping(true);
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.release();
        stopSelf();
        super.onDestroy();


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mediaPlayer.start();

        // START_NOT_STICKY tells the system not to recreate this service after killing it.
        return Service.START_NOT_STICKY;
    }
}
