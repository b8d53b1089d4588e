/*
 * Splash screen that stores "firstTime" as true in the "first_time" preferences on every creation,
 * then, through the shared handler, opens MainPageActivity after 3000 ms and finishes itself.
 * onDestroy clears the same handler, so a destroyed splash never fires its launch, while Back only
 * sends the task to the background.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.komai.kidslearningapp1.R;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils.ActivityUtils;

public class FirstPageActivity extends Activity {

    private final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // Back does not finish the splash, so onDestroy is not reached and the posted launch stays
        // queued on the handler.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUtils.prepare(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_age);


        SharedPreferences pref = getSharedPreferences("first_time", MODE_PRIVATE);

        SharedPreferences.Editor edit = pref.edit();
        // Resets the flag to true on every launch; InformationActivity is the one that sets it
        // back to false. commit writes synchronously, so the value is stored before the delayed
        // launch can run.
        edit.putBoolean("firstTime", true);
        edit.commit();



        openMainPageDelayed();
    }


    // Shows the splash screen for three seconds, then opens the main page
    private void openMainPageDelayed() {
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(FirstPageActivity.this, MainPageActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A recreated splash posts its own launch, so this instance's pending one is dropped.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
