/*
 * Shows the app's home dashboard: ten category images that each open InformationActivity with a
 * numeric category string, a banner ad, a horizontal strip of native ads, a music toggle dialog
 * and a menu dialog. Background music runs in the SoundsChoser service. The activity starts it in
 * onResume and stops it in onPause and onDestroy, but only while PrefsHelper.isMusicMuted reports
 * false; the music dialog can also start or stop it directly. Leaving takes two back presses
 * within two seconds, with exitPending carrying state between presses and a delayed Handler task
 * clearing it.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.komai.kidslearningapp1.R;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.AdHelper;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.PrefsHelper;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils.ActivityUtils;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils.UiUtils;

public class MainPageActivity extends AppCompatActivity {

    /**
     * Set to true by the first back press and cleared 2000 ms later; while it is true, the next
     * back press finishes the activity.
     */
    boolean exitPending = false;
    /**
     * Kept as a field so the load listener can pass the same manager, now holding the loaded ads,
     * to the NativeAdScrollView.
     */
    private NativeAdsManager adsManager;
    /**
     * Stays null until onAdsLoaded runs; if loading fails it is never created.
     */
    private NativeAdScrollView adScrollView;
    /**
     * Kept as a field so onDestroy can destroy the banner it created in onCreate.
     */
    private AdView adView;

    /**
     * InformationActivity tells categories apart by the "typeStr" extra; onCreate passes "1"
     * through "10", so tapping the fruit image, for example, sends "7".
     */
    private void openInformation(String info) {
        Intent intent = new Intent(this, InformationActivity.class);
        intent.putExtra("typeStr", info);
        startActivity(intent);
    }

    private void showMenuDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the AlertDialog supplies its own container when
        // setView attaches it.
        final View view = inflater.inflate(R.layout.activity_menu, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);

        // The dialog is dismissed before leaving for the store. The market scheme is tried first,
        // and if no installed app handles it, ActivityNotFoundException switches to the web
        // listing for the same package name.
        view.findViewById(R.id.rateusTV).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                String packageName = getPackageName();
                try {
                    MainPageActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    MainPageActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }

            }
        });

        // Builds a plain-text share whose subject is the app name and whose body links to this
        // package's store listing. createChooser shows the picker on every tap, and any exception
        // is swallowed, so a failed share just leaves the user on the dashboard.
        view.findViewById(R.id.moreTV).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                String packageName = getPackageName();

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, MainPageActivity.this.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + packageName);
                    MainPageActivity.this.startActivity(Intent.createChooser(shareIntent, "choose one"));

                } catch (Exception ignored) {
                }

            }
        });

        view.findViewById(R.id.Privacy_policyTVV).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Set Privacy Link Here", Toast.LENGTH_SHORT).show();
            }
        });
        // Shown only after all three row listeners are attached, so every row responds from the
        // first tap.
        dialog.show();
    }

    private void showMusicDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.delete_music, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);

        // A checked box means music on, so it starts as the inverse of isMusicMuted.
        final CheckBox checkBox = view.findViewById(R.id.checkBox);
        checkBox.setChecked(!PrefsHelper.isMusicMuted(MainPageActivity.this));
        // Tapping the musicCB row flips the checkbox, so the whole row acts as the toggle. Nothing
        // is saved until OK is pressed; closing the dialog by touching outside discards the
        // change.
        view.findViewById(R.id.musicCB).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        // On OK, an interstitial is loaded through AdHelper, then the "music" preference is
        // written and the service is started or stopped at once. The change therefore takes effect
        // without waiting for the next onResume.
        view.findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.loadFacebookInterstitial(MainPageActivity.this);
                if(checkBox.isChecked()) {
                    PrefsHelper.putBooleanPref(MainPageActivity.this, "music", true);
                    startService(new Intent(MainPageActivity.this, SoundsChoser.class));
                } else {
                    PrefsHelper.putBooleanPref(MainPageActivity.this, "music", false);
                    stopService(new Intent(MainPageActivity.this, SoundsChoser.class));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window goes to the default handling, which finishes the
        // activity.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler binds to the main thread's looper, so the reset runs on the UI thread.
            // Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the toast a
            // second time instead.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything ActivityUtils.prepare sets on the window or
        // theme is in place before the base class and setContentView build the views.
        ActivityUtils.prepare(MainPageActivity.this);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // A banner with the AdHelper ID and a fixed 50dp height; it is attached before loadAd so
        // it can fill the container once an ad arrives.
        adView = new AdView(this, AdHelper.bannerAdId, AdSize.BANNER_HEIGHT_50);
        // Add the adView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        adViewContainer.addView(adView);
        // Request an ad to be loaded.
        adView.loadAd();
        
        // Asks for up to five native ads under the AdHelper native ID.
        adsManager = new NativeAdsManager(this, AdHelper.nativeAdId,5);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The scroll view is built only after the ads arrive, so hscrollContainer gets a
                // child only on success; onAdError leaves it empty.
                adScrollView = new NativeAdScrollView(MainPageActivity.this, adsManager, NativeAdView.Type.HEIGHT_300);

                LinearLayout hscrollContainer = findViewById(R.id.hscrollContainer);
                hscrollContainer.addView(adScrollView);
            }

            @Override
            public void onAdError(AdError error) {
            }
        });
        // ALL caches the ads' media before onAdsLoaded fires, so the scroll view can show them as
        // soon as it is added.
        adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        

        ImageView abcImage = findViewById(R.id.dash_abc_img);
        ImageView onetwoImage = findViewById(R.id.dash_onetwo_img);
        ImageView shapeImage = findViewById(R.id.dash_shape_img);
        ImageView colorImage = findViewById(R.id.dash_color_img);
        ImageView animalImage = findViewById(R.id.dash_animal_img);
        ImageView birdImage = findViewById(R.id.dash_bird_img);
        ImageView fruitImage = findViewById(R.id.dash_fruit_img);
        ImageView vegImage = findViewById(R.id.dash_veg_img);
        ImageView flowerImage = findViewById(R.id.dash_flower_img);
        ImageView monthImage = findViewById(R.id.dash_month_img);
        ImageView musicImage = findViewById(R.id.music_img);
        ImageView moreImage = findViewById(R.id.more_img);

        // The shared style goes only on the ten category images, not on the music and more icons.
        UiUtils.applyStyle(abcImage);
        UiUtils.applyStyle(onetwoImage);
        UiUtils.applyStyle(shapeImage);
        UiUtils.applyStyle(colorImage);
        UiUtils.applyStyle(animalImage);
        UiUtils.applyStyle(birdImage);
        UiUtils.applyStyle(fruitImage);
        UiUtils.applyStyle(vegImage);
        UiUtils.applyStyle(flowerImage);
        UiUtils.applyStyle(monthImage);

        // Each category listener is attached only when its view exists in the layout; an absent
        // image is skipped rather than failing.
        if (abcImage != null) {
            abcImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("1");
                }
            });
        }

        if (onetwoImage != null) {
            onetwoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("2");
                }
            });
        }

        if (shapeImage != null) {
            shapeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("3");
                }
            });
        }

        if (colorImage != null) {
            colorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("4");
                }
            });
        }

        if (animalImage != null) {
            animalImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("5");
                }
            });
        }

        if (birdImage != null) {
            birdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("6");
                }
            });
        }

        if (fruitImage != null) {
            fruitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("7");
                }
            });
        }

        if (vegImage != null) {
            vegImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("8");
                }
            });
        }

        if (flowerImage != null) {
            flowerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("9");
                }
            });
        }

        if (monthImage != null) {
            monthImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInformation("10");
                }
            });
        }

        // The music icon opens the toggle dialog instead of changing the setting directly.
        musicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMusicDialog();
            }
        });
        
        // The more icon opens the dialog with the rate, share and privacy rows.
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the music service, then releases the banner, all before super.onDestroy.
        if(!PrefsHelper.isMusicMuted(MainPageActivity.this)) {
            stopService(new Intent(MainPageActivity.this, SoundsChoser.class));
        }
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music stops whenever this screen leaves the foreground, including while
        // InformationActivity is open over it.
        if(!PrefsHelper.isMusicMuted(MainPageActivity.this)) {
            stopService(new Intent(MainPageActivity.this, SoundsChoser.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch this is where music starts.
        // Returning from a category screen starts it again here.
        if(!PrefsHelper.isMusicMuted(MainPageActivity.this)) {
            startService(new Intent(MainPageActivity.this, SoundsChoser.class));
        }
    }
}
