/*
 * Shows a two-column grid of images for one category, chosen by the "typeStr" string extra from
 * "1" to "11". onCreate loads a banner and an interstitial through AdHelper and turns typeStr into
 * an index. That index picks the background from backgroundImages, and the matching branch picks
 * one of eleven image arrays; both go with typeStr to ThumbnailAdapter. It also clears the
 * "firstTime" preference that FirstPageActivity sets. Resume and pause start and stop the
 * SoundsChoser service unless PrefsHelper reports music muted, and destroy always stops it and
 * destroys the banner.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.komai.kidslearningapp1.R;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.adapters.ThumbnailAdapter;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.AdHelper;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.PrefsHelper;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils.ActivityUtils;

public class InformationActivity extends AppCompatActivity {


    /**
     * Grid for category "4", 12 entries; the grid shows them in this array order, not in the order
     * of the numbers in their names.
     */
    private int[] colorImages = {R.drawable.lon10,
            R.drawable.lon2,
            R.drawable.lon5,
            R.drawable.lon12,
            R.drawable.lon7,
            R.drawable.lon8,
            R.drawable.lon3,
            R.drawable.lon9,
            R.drawable.lon6,
            R.drawable.lon11,
            R.drawable.lon4,
            R.drawable.lon1
    };
    /**
     * Grid for category "6", 23 entries in listed order.
     */
    private int[] birdImages = {R.drawable.pp1,
            R.drawable.pp3,
            R.drawable.pp4,
            R.drawable.pp5,
            R.drawable.pp6,
            R.drawable.pp7,
            R.drawable.pp8,
            R.drawable.pp9,
            R.drawable.pp10,
            R.drawable.pp11,
            R.drawable.pp12,
            R.drawable.pp13,
            R.drawable.pp14,
            R.drawable.pp15,
            R.drawable.pp16,
            R.drawable.pp17,
            R.drawable.pp18,
            R.drawable.pp19,
            R.drawable.pp20,
            R.drawable.pp21,
            R.drawable.pp23,
            R.drawable.pp24,
            R.drawable.pp25,
    };
    /**
     * Grid for category "11", 7 entries.
     */
    private int[] dayImages = {R.drawable.day1,
            R.drawable.day2,
            R.drawable.day3,
            R.drawable.day4,
            R.drawable.day5,
            R.drawable.day6,
            R.drawable.day7,
    };
    /**
     * Grid for category "9", 11 entries.
     */
    private int[] flowerImages = {R.drawable.fel1,
            R.drawable.fel2,
            R.drawable.fel3,
            R.drawable.fel4,
            R.drawable.fel5,
            R.drawable.fel6,
            R.drawable.fel7,
            R.drawable.fel8,
            R.drawable.fel9,
            R.drawable.fel10,
            R.drawable.fel11,
    };
    /**
     * Grid for category "10", 12 entries.
     */
    private int[] monthImages = {R.drawable.shahr1,
            R.drawable.shahr2,
            R.drawable.shahr3,
            R.drawable.shahr4,
            R.drawable.shahr5,
            R.drawable.shahr6,
            R.drawable.shahr7,
            R.drawable.shahr8,
            R.drawable.shahr9,
            R.drawable.shahr10,
            R.drawable.shahr11,
            R.drawable.shahr12,
    };

    /**
     * Grid for category "1", 26 entries.
     */
    private int[] letterImages = {R.drawable.harf_a, R.drawable.harf_b, R.drawable.harf_c,
            R.drawable.harf_d, R.drawable.harf_e, R.drawable.harf_f,
            R.drawable.harf_g, R.drawable.harf_h, R.drawable.harf_i,
            R.drawable.harf_j, R.drawable.harf_k, R.drawable.harf_l,
            R.drawable.harf_m, R.drawable.harf_n, R.drawable.harf_o,
            R.drawable.harf_p, R.drawable.harf_q, R.drawable.harf_r,
            R.drawable.harf_s, R.drawable.harf_t, R.drawable.harf_u,
            R.drawable.harf_v, R.drawable.harf_w, R.drawable.harf_x,
            R.drawable.harf_y, R.drawable.harf_z,
    };


    /**
     * Indexed by category number minus one, so entry k must be the background for category k+1;
     * categories "1" to "11" map to the eleven entries.
     */
    private int[] backgroundImages = {R.drawable.bghrof,
            R.drawable.bgnum,
            R.drawable.bgashkal,
            R.drawable.bgalwan,
            R.drawable.bghaywan,
            R.drawable.bgtyor,
            R.drawable.bgfawakeh,
            R.drawable.bgkhdra,
            R.drawable.bgwrod,
            R.drawable.bgashhor,
            R.drawable.bgday
    };
    /**
     * Grid for category "3", 12 entries.
     */
    private int[] shapeImages = {R.drawable.shape_1,
            R.drawable.shape_2,
            R.drawable.shape_3,
            R.drawable.shape_4,
            R.drawable.shape_5,
            R.drawable.shape_6,
            R.drawable.shape_7,
            R.drawable.shape_8,
            R.drawable.shape_9,
            R.drawable.shape_10,
            R.drawable.shape11,
            R.drawable.shape12,
    };


    /**
     * Grid for category "8", 29 entries in listed order.
     */
    private int[] vegetableImages = {R.drawable.khdra1,
            R.drawable.khdra2,
            R.drawable.khdra3,
            R.drawable.khdra4,
            R.drawable.khdra5,
            R.drawable.khdra6,
            R.drawable.khdra7,
            R.drawable.khdra8,
            R.drawable.khdra9,
            R.drawable.khdra10,
            R.drawable.khdra11,
            R.drawable.khdra12,
            R.drawable.khdra13,
            R.drawable.khdra14,
            R.drawable.khdra15,
            R.drawable.khdra16,
            R.drawable.khdra17,
            R.drawable.khdra18,
            R.drawable.khdra19,
            R.drawable.khdra20,
            R.drawable.khdra21,
            R.drawable.khdra22,
            R.drawable.khdra23,
            R.drawable.khdra24,
            R.drawable.khdra25,
            R.drawable.khdra26,
            R.drawable.khdra27,
            R.drawable.khdra28,
            R.drawable.khdra30,

    };
    /**
     * Grid for category "7", 23 entries in listed order.
     */
    private int[] fruitImages = {R.drawable.thing1,
            R.drawable.thing3,
            R.drawable.thing4,
            R.drawable.thing5,
            R.drawable.thing6,
            R.drawable.thing7,
            R.drawable.thing8,
            R.drawable.thing9,
            R.drawable.thing10,
            R.drawable.thing11,
            R.drawable.thing12,
            R.drawable.thing13,
            R.drawable.thing14,
            R.drawable.thing15,
            R.drawable.thing16,
            R.drawable.thing17,
            R.drawable.thing18,
            R.drawable.thing19,
            R.drawable.thing21,
            R.drawable.thing22,
            R.drawable.thing23,
            R.drawable.thing25,
            R.drawable.thing26,
    };
    /**
     * Grid for category "5", 24 entries in listed order.
     */
    private int[] animalImages = {
            R.drawable.haywan1,
            R.drawable.haywan3,
            R.drawable.haywan4,
            R.drawable.haywan5,
            R.drawable.haywan6,
            R.drawable.haywan7,
            R.drawable.haywan8,
            R.drawable.haywan9,
            R.drawable.haywan10,
            R.drawable.haywan11,
            R.drawable.haywan12,
            R.drawable.haywan13,
            R.drawable.haywan14,
            R.drawable.haywan15,
            R.drawable.haywan16,
            R.drawable.haywan17,
            R.drawable.haywan18,
            R.drawable.haywan19,
            R.drawable.haywan20,
            R.drawable.haywanw11,
            R.drawable.haywanw2,
            R.drawable.haywanw3,
            R.drawable.haywanw4,
            R.drawable.haywanw5,


    };
    /**
     * Grid for category "2", 50 entries; position k shows entry k, so the grid has 25 rows of two.
     */
    private int[] numberImages = {
            R.drawable.raqam1,
            R.drawable.raqam2,
            R.drawable.raqam3,
            R.drawable.raqam4,
            R.drawable.raqam5,
            R.drawable.raqam6_6,
            R.drawable.raqam7,
            R.drawable.raqam8,
            R.drawable.raqam9,
            R.drawable.raqam10,
            R.drawable.raqam11,
            R.drawable.raqam12,
            R.drawable.raqam13,
            R.drawable.raqam14,
            R.drawable.raqam15,
            R.drawable.raqam16,
            R.drawable.raqam17,
            R.drawable.raqam18,
            R.drawable.raqam19,
            R.drawable.raqam20,
            R.drawable.raqam21,
            R.drawable.raqam22,
            R.drawable.raqam23,
            R.drawable.raqam24,
            R.drawable.raqam25,
            R.drawable.raqam26,
            R.drawable.raqam27,
            R.drawable.raqam28,
            R.drawable.raqam29,
            R.drawable.raqam30,
            R.drawable.raqam31,
            R.drawable.raqam32,
            R.drawable.raqam33,
            R.drawable.raqam34,
            R.drawable.raqam35,
            R.drawable.raqam36,
            R.drawable.raqam37,
            R.drawable.raqam38,
            R.drawable.opennum39,
            R.drawable.raqam40,
            R.drawable.raqam41,
            R.drawable.raqam42,
            R.drawable.raqam43,
            R.drawable.raqam44,
            R.drawable.raqam45,
            R.drawable.raqam46,
            R.drawable.raqam47,
            R.drawable.raqam48,
            R.drawable.raqam49,
            R.drawable.opennum50,
    };


    RecyclerView recyclerView;
    /**
     * Raw-typed field that only the category branches in onCreate assign, each time to a
     * ThumbnailAdapter.
     */
    RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, in the same order FirstPageActivity uses.
        ActivityUtils.prepare(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_information);


        AdView banner = findViewById(R.id.adView);
        // Fills the layout's AdView; onDestroy destroys this same view, found again by id.
        AdHelper.loadBannerAd(banner);
        AdHelper.loadAdmobInterstitial(this);

        Intent intent = getIntent();
        // Callers must pass typeStr as a plain decimal "1" to "11". If the extra is missing or not
        // numeric, the parseInt below throws and the activity fails to start.
        String typeStr = intent.getStringExtra("typeStr");

        recyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter content changes do not alter the list's own size, which
        // lets it skip a full relayout.
        recyclerView.setHasFixedSize(true);


        ImageView backBtn = findViewById(R.id.homeBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home button only finishes this activity; it starts nothing new.
                finish();
            }
        });


        SharedPreferences pref = getSharedPreferences("first_time", MODE_PRIVATE);
        // Reads with a default of true, so a missing key counts as a first visit.
        Boolean firstTime = pref.getBoolean("firstTime", true);

        if (firstTime) {
            // Only writes when the flag is still true. After a splash launch, the first category
            // opened flips it to false, and later openings skip the write until the next splash.
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("firstTime", false);
            edit.commit();
        }

        // Two spans, vertical, not reversed. For example, the 26 letters fill 13 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));


        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Converts the one-based category to a zero-based background index, e.g. "10" gives 9.
        int mPosition = Integer.parseInt(typeStr) - 1;



        // Branches compare the raw string, not the parsed number. "01" parses to index 0 but
        // matches no branch, while "1" matches this one.
        if (typeStr.equals("1")) {
            // Each branch pairs backgroundImages[mPosition] with its own image array and passes
            // typeStr on so the adapter knows the category.
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], letterImages, typeStr);
        } else if (typeStr.equals("2")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], numberImages, typeStr);
        } else if (typeStr.equals("3")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], shapeImages, typeStr);
        } else if (typeStr.equals("4")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], colorImages, typeStr);
        } else if (typeStr.equals("5")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], animalImages, typeStr);
        } else if (typeStr.equals("6")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], birdImages, typeStr);
        } else if (typeStr.equals("7")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], fruitImages, typeStr);
        } else if (typeStr.equals("8")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], vegetableImages, typeStr);
        } else if (typeStr.equals("9")) {
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], flowerImages, typeStr);
        } else if (typeStr.equals("10")) {
            // Category "10" uses backgroundImages[9].
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], monthImages, typeStr);
        } else if (typeStr.equals("11")) {
            // Last branch: "11" gives index 10, the final backgroundImages entry.
            adapter = new ThumbnailAdapter(this, backgroundImages[mPosition], dayImages, typeStr);
        }


        // If typeStr matched none of the branches, adapter stays null and the grid shows nothing.
        recyclerView.setAdapter(adapter);


    }


    @Override
    protected void onDestroy() {
        // Stops the sound service even when music is muted; stopService on a service that is not
        // running has no effect.
        super.onDestroy();
        // stop service
        Intent svc = new Intent(this, SoundsChoser.class);
        stopService(svc);
        ((AdView) findViewById(R.id.adView)).destroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // When music is muted, onResume never starts the service, so pause leaves it alone;
        // onDestroy still stops it.
        if (!PrefsHelper.isMusicMuted(this)) {
            Intent svc = new Intent(this, SoundsChoser.class);
            stopService(svc);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the service on each unmuted resume. If it is already running, Android delivers
        // another start command to the same instance rather than creating a second one.
        if (!PrefsHelper.isMusicMuted(this)) {
            Intent svc = new Intent(this, SoundsChoser.class);
            startService(svc);

        }
    }

}
