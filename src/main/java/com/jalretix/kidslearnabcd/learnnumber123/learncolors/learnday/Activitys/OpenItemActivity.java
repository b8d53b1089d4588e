/*
 * Shows one picture-and-word item at a time from one of ten fixed learning sets, speaking its name
 * aloud and animating it, with forward and backward buttons to step through the set. onCreate
 * reads a category number and a start position from the launching intent, puts the matching name
 * and image arrays into itemNames and itemImages, then calls showItem. showItem speaks the name,
 * loads the picture with Picasso and, after one second, starts a chain of zoomOut, zoomIn and
 * wiggleRed, each begun from the previous animation's end callback. The nav buttons are hidden
 * when the zoom-out starts and come back only when the wiggle ends. index is the shared cursor
 * that both buttons change and showItem reads.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.komai.kidslearningapp1.R;
import com.squareup.picasso.Picasso;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.AdHelper;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils.ActivityUtils;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class OpenItemActivity extends AppCompatActivity {

    /**
     * Category number taken from the intent; onCreate maps the values 1 to 10 to a set.
     */
    int category;
    ImageView centerImg, backwardBtn, forwardBtn;
    /**
     * Position in the current set; the button handlers keep it between 0 and itemImages.length - 1
     * before passing it to showItem.
     */
    int index = 0;
    /**
     * The set chosen in onCreate. showItem(i) shows itemImages[i] and speaks itemNames[i], so
     * entries at the same position belong together.
     */
    int itemImages[];
    String itemNames[];
    /**
     * Holds only the engine made by the latest showItem call, which onPause and onDestroy act on.
     */
    private TextToSpeech tts;
    /**
     * Banner created and attached in onCreate and released in onDestroy.
     */
    private AdView adView;


    /**
     * Each set below is an image array paired with a name array. Because showItem reads both at
     * the same index, an entry's place in one array must match its place in the other.
     */
    private int flowerImages[] = {R.drawable.wardi1, R.drawable.wardi2, R.drawable.wardi3, R.drawable.wardi4,
            R.drawable.wardi5, R.drawable.wardi6,  R.drawable.wardi7,  R.drawable.wardi8,  R.drawable.wardi9,
            R.drawable.wardi10,  R.drawable.wardi11};

    private String flowerNames[] = {"Chamomile", "Chrysanthemum", "Dahila", "Flora", "flor", "Geranium",
            "Lily", "Lotus", "Reslight", "Rose", "Sunflower"};


    private int birdImages[] = {R.drawable.tt1,  R.drawable.tt3, R.drawable.tt4, R.drawable.tt5,R.drawable.tt6,
            R.drawable.tt7,  R.drawable.tt,  R.drawable.tt9,  R.drawable.tt10,  R.drawable.tt11,
            R.drawable.tt12,  R.drawable.tt30,  R.drawable.tt14,  R.drawable.tt15,  R.drawable.tt16,
            R.drawable.tt17,  R.drawable.tt18,  R.drawable.tt19,  R.drawable.tt20,  R.drawable.tt21,
            R.drawable.tt23,  R.drawable.tt24,  R.drawable.yy25};

    private String birdNames[] = {"Avian", "Bulbul", "Cock", "Crow", "Cuckoo", "Curlew", "Eagle", "Everglades",
            "Flamingo", "Hornbill", "Kingfisher", "Book", "Myna", "Owl", "Parrot", "Passenger-pigeon", "Peacock",
            "Pelican", "Pigeon", "Quail", "Robin", "Shelduck", "Sparrow"};


    private int fruitImages[] = {R.drawable.fawakeh1,  R.drawable.fawakeh3,  R.drawable.fawakeh4,  R.drawable.fawakeh5,
            R.drawable.fawakeh6,  R.drawable.fawakeh7,  R.drawable.fawakeh8,  R.drawable.fawakeh9,  R.drawable.fawakeh10,
            R.drawable.fawakeh11,  R.drawable.fawakeh12,  R.drawable.fawakeh13,  R.drawable.fawakeh14,  R.drawable.fawakeh15,
            R.drawable.fawakeh16,  R.drawable.fawakeh17,  R.drawable.fawakeh18,  R.drawable.fawakeh19,  R.drawable.fawakeh21,
            R.drawable.fawakeh22,  R.drawable.fawakeh23,  R.drawable.fawakeh25,  R.drawable.fawakeh26};

    private String fruitNames[] = {"Apple", "Avocado", "Banana", "Blackberry", "Cherry", "Custard", "Daragon", "Grape",
            "Guava", "Jackfruit", "Kivi", "Litchis", "Mango", "Orange", "Passion", "Peach", "Pear", "Pepaya",
            "Pomegranate", "Apricote", "Raspberry", "Stoberry", "Watermelon"};


    /**
     * Category 1. The whole string is spoken, so index 0 is read as "A for Apple", not just the
     * letter.
     */
    private int alphabetImages[] = new int[]{ R.drawable.apple,R.drawable.ball,R.drawable.cat, R.drawable.doll,R.drawable.feel,R.drawable.samaka,R.drawable.eenab, R.drawable.hsan,R.drawable.boza,R.drawable.joker,R.drawable.kite,R.drawable.asad,R.drawable.kerd, R.drawable.nest,R.drawable.orange,R.drawable.cock, R.drawable.maleka,R.drawable.rat,R.drawable.safena, R.drawable.shajara, R.drawable.mdalaa, R.drawable.sotra,R.drawable.sa3a,R.drawable.xray,R.drawable.yak,R.drawable.hmar};

    private String alphabetNames[] = new String[]{"A for Apple", "B for Ball", "C for Cat", "D for Doll", "E for Elephant", "F for Fish", "G for Grapes", "H for Horse", "I for Ice-cream", "J  for Joker", "K for Kite", "L for Lion", "M for Monkey", "N for Nest", "O for Orange", "P for Peocock", "Q for Queen", "R  for Rat", "S for Ship", "T for Tree", "U for Umbrella", "V for Vest", "W for Watch", "X for X-ray", "Y for Yak", "Z for Zebra"};


    private int vegetableImages[] = {R.drawable.openkhodra1, R.drawable.openkhodra2, R.drawable.openkhodra3, R.drawable.openkhodra4, R.drawable.openkhodra5, R.drawable.openkhodra6, R.drawable.openkhodra7,
            R.drawable.openkhodra8, R.drawable.openkhodra9, R.drawable.openkhodra10, R.drawable.openkhodra11, R.drawable.openkhodra12, R.drawable.openkhodra13, R.drawable.openkhodra14, R.drawable.openkhodra15,
            R.drawable.openkhodra16, R.drawable.openkhodra17, R.drawable.openkhodra18, R.drawable.openkhodra19, R.drawable.openkhodra20, R.drawable.openkhodra21, R.drawable.openkhodra22, R.drawable.openkhodra23,
            R.drawable.openkhodra24, R.drawable.openkhodra25, R.drawable.openkhodra26, R.drawable.openkhodra27, R.drawable.openkhodra28, R.drawable.openkhodra30};


    private String vegetableNames[] = {"Barbati", "Beetroot", "Bitter gourd", "Bok choy", "Bottle gaurd", "Brinjal", "Brocolli", "Cabbage", "carrot", "Chilli", "Cucumber", "Drumstick", "Guar", "Kale", "Ladies finger",
            "Onion", "Parseley", "Parwel", "Potato", "Pea Pods", "Pepper", "Pumpkin", "Radies", "Ridge gourd", "Snake gourd", "Sugar queen", "sweet potato", "swiss chard", "Zuchini"};


    private int animalImages[] = {R.drawable.yy1,  R.drawable.yy3,  R.drawable.yy4,  R.drawable.yy5,  R.drawable.yy6,  R.drawable.yy7,  R.drawable.tt8,
            R.drawable.haywanw1,  R.drawable.yy10,  R.drawable.yy11,  R.drawable.ww12,  R.drawable.yy13,  R.drawable.yy14,  R.drawable.yy15,  R.drawable.yy16,
            R.drawable.yy17,  R.drawable.tt18,  R.drawable.yy19,  R.drawable.ww20,  R.drawable.ww1,  R.drawable.ww2,  R.drawable.ww3,  R.drawable.ww4,
            R.drawable.ww5};

    private String animalNames[] = {"Buffalo", "Camel", "Cheetah", "Cow", "Crocodile", "Deer", "Dog", "Donkey", "Elephant", "Goat", "Hen", "Hippopotamus", "Horse",
            "Leopard", "Lion", "Monkey", "Rabbit", "Rat", "Sheep", "Snake", "Squirrel", "Tiger", "bull", "Whale"};


    private int colorImages[] = {R.drawable.lon_ahmar,  R.drawable.lon_azraa,  R.drawable.lon_akhdar,  R.drawable.lon_asfar,  R.drawable.lon_bortokali,
            R.drawable.lon_zahri,  R.drawable.lon_bne,  R.drawable.lon_banafsagi,  R.drawable.lonmaron,  R.drawable.lon_abyad,  R.drawable.lon_rmadi,
            R.drawable.lon_aswad};

    private String colorNames[] = {"Red color", "Blue color", "Green color", "Yellow color", "Orange color", "Pink color", "Brown color", "Purple color", "Maroon color", "White color", "Gray color", "Black color"};

    private int monthImages[] = { R.drawable.shahr1,  R.drawable.shahr2,  R.drawable.shahr3,  R.drawable.shahr4,  R.drawable.shahr5,  R.drawable.shahr6,
            R.drawable.shahr7,  R.drawable.shahr8,  R.drawable.shahr9,  R.drawable.shahr10,  R.drawable.shahr11,  R.drawable.shahr12};

    private String monthNames[] = {"January", "February", "March", "April", "May", "June", "July", "Augest", "September", "Octomber", "Nuvember", "December"};


    private int shapeImages[] = { R.drawable.khrtom,  R.drawable.estwana,  R.drawable.mok3b,  R.drawable.haram,  R.drawable.kora,  R.drawable.moraba3,  R.drawable.moraaab3,
            R.drawable.mothalath,  R.drawable.dwera,  R.drawable.mmghot,  R.drawable.najmi,  R.drawable.alb};

    private String shapeNames[] = {"Cone", "Cylinder", "Cube", "Pyramid", "Sphere", "Rectangle", "Square", "Triangle", "Circle", "Oval", "Star", "Heart"};

    /**
     * Category 2. Position i holds the item for the number i + 1, so index 0 is spoken as "One
     * Elephant" and index 49 as "Fifty".
     */
    private int numberImages[] = { R.drawable.opennum1,  R.drawable.opennum2,  R.drawable.opennum3,  R.drawable.opennum4,  R.drawable.opennum5,  R.drawable.opennum6,  R.drawable.opennum7,
            R.drawable.opennum8,  R.drawable.opennum9,  R.drawable.opennum10,  R.drawable.opennum11,  R.drawable.opennum12,  R.drawable.opennum13,  R.drawable.opennum14,  R.drawable.opennum15,
            R.drawable.opennum16,  R.drawable.opennum17,  R.drawable.opennum18,  R.drawable.opennum19,  R.drawable.opennum20,  R.drawable.opennum21,  R.drawable.opennum22,  R.drawable.opennum23,
            R.drawable.opennum24,  R.drawable.opennum25,  R.drawable.opennum26,  R.drawable.opennum27,  R.drawable.opennum28,  R.drawable.opennum29,  R.drawable.opennum30,  R.drawable.opennum31,
            R.drawable.opennum32,  R.drawable.opennum33,  R.drawable.opennum34,  R.drawable.opennum35,  R.drawable.opennum36,  R.drawable.opennum37,  R.drawable.opennum38,  R.drawable.opennum39,
            R.drawable.opennum40,  R.drawable.opennum41,  R.drawable.opennum42,  R.drawable.opennum43,  R.drawable.opennum44,  R.drawable.opennum45,  R.drawable.opennum46,  R.drawable.opennum47,
            R.drawable.opennum48,  R.drawable.opennum49,  R.drawable.opennum50};

    private String numberNames[] = {"One Elephant", "Two Monkeys", "Three Peacocks", "Four Sparrows", "Five Mouses", "Six Lollipops", "Seven Balloons", "Eight Boats", "Nine Tigers", "Ten shoes",
            "Eleven", "Twelve", "Thirteen", "Fourteen Cows", "Fifteen Trees", "Sixteen Apples", "Seventeen Dogs", "Eighteen Frogs", "Nineteen Balls", "Twenty Chocolates", "Twenty One Butterflies",
            "Twenty Two Bees", "Twenty Three Strawberrys", "Twenty Four Ducks", "Twenty Five Hearts", "Twenty Six Triangles", "Twenty Seven Buckets", "Twenty Eight Discs",
            "Twenty Nine Rings", "Thirty Keys", "Thirty One Watches", "Thirty Two Mouses", "Thirty Three MicroPhones", "Thirty Four Roses", "Thirty Five Tomatoes", "Thirty Six Liefs",
            "Thirty Seven Bulbs", "Thirty Eight Cups", "Thirty Nine", "Fourty Sharpeners", "Fourty One Marbles", "Fourty two Toys", "Fourty Three Cubes", "Fourty Four Fishes", "Fourty Five Lunchboxes",
            "Fourty Six Eggs", "Fourty Seven Books", "Fourty eight snakes", "Fourty Nine Pigs", "Fifty"};




    /**
     * Shows and speaks the item at the given position. It is called once from onCreate and again
     * after each button press that actually moves index.
     */
    private void showItem(final int index) {

        // A new TextToSpeech engine is made on every call, and its listener reads the index
        // captured by this call. So it speaks the item that was shown, even if the field index has
        // changed since. The previous engine is shut down first, so its speech stops.
        if (tts != null)
            tts.shutdown();
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If the engine fails to start, nothing is spoken, but the picture and the
                // animation chain still run because they do not depend on this callback.
                if (status != TextToSpeech.ERROR) {
                    Locale locale = new Locale(Locale.getDefault().getCountry());
                    if (tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                        tts.setLanguage(Locale.US);
                    } else {
                        tts.setLanguage(locale);
                    }
                    tts.setLanguage(Locale.US);
                    tts.setPitch(1f);
                    // Pitch 1 is the normal pitch. Rate 0.7 slows speech to 70 percent of normal.
                    tts.setSpeechRate(0.7f);
                    // QUEUE_FLUSH drops anything this engine still had queued, so only the current
                    // name is heard.
                    tts.speak(itemNames[index], TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });


        // Picasso loads the drawable resource into the center view and replaces the previous
        // picture there.
        Picasso.with(this)
                .load(itemImages[index])
                .into(centerImg);


        // The Handler is created on the main thread, so zoomOut runs there 1000 ms after the item
        // is shown. The nav buttons are not hidden during this delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zoomOut();
            }
        }, 1000);
    }


    /**
     * First step of the chain. Its start callback hides the buttons and its end callback starts
     * zoomIn.
     */
    private void zoomOut() {

        Animation animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.a_feature_zoom_out_anim);

        // The listener is attached right after startAnimation. The animation only begins on the
        // next frame, so its start callback still fires.
        centerImg.startAnimation(animZoomOut);

        animZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hiding the buttons here blocks stepping from the start of the zoom-out until
                // wiggleRed finishes.
                hideNavButtons();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the zoom-out has finished, so the two animations never overlap
                // on the view.
                zoomIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Second step of the chain, started by the end of the zoom-out.
     */
    private void zoomIn() {

        Animation animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.features_zoom_in_anim);

        centerImg.startAnimation(animZoomIn);

        animZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The wiggle starts only after the zoom-in has completed.
                wiggleRed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Last step of the chain. The buttons come back only when it ends.
     */
    private void wiggleRed() {

        Animation wiggleRed = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.color_wiggle_anim_red);

        centerImg.startAnimation(wiggleRed);

        wiggleRed.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the only place the buttons are made visible again after hideNavButtons.
                showNavButtons();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * GONE removes the buttons from the layout rather than just making them invisible, so they
     * cannot be tapped while the chain runs.
     */
    private void hideNavButtons() {
        backwardBtn.setVisibility(View.GONE);
        forwardBtn.setVisibility(View.GONE);
    }

    private void showNavButtons() {
        backwardBtn.setVisibility(View.VISIBLE);
        forwardBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of the layout being set.
        ActivityUtils.prepare(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_item);

        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        // Builds a 50 dp high banner in code and adds it to the container from the layout before
        // loading it.
        adView = new AdView(OpenItemActivity.this, AdHelper.bannerAdId,
                AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

        // Starts loading a full-screen ad for this activity.
        AdHelper.loadFacebookInterstitial(this);

        Intent intent = getIntent();
        // Both extras arrive as strings and are turned into ints below.
        String typeStr = intent.getStringExtra("typeStr");
        String positionStr = intent.getStringExtra("position");
        // Stops the SoundsChoser service before any item is spoken.
        stopService(new Intent(this, SoundsChoser.class));

        category = ActivityUtils.toInt(typeStr);
        index = ActivityUtils.toInt(positionStr);


        centerImg = findViewById(R.id.center_img);
        forwardBtn = findViewById(R.id.forward_btn);
        backwardBtn = findViewById(R.id.backward_btn);

        // Both arrays start null, so a category outside 1 to 10 leaves itemNames and itemImages
        // null.
        String names[] = null;
        int img[] = null;
        // Categories map as 1 alphabet, 2 numbers, 3 shapes, 4 colors, 5 animals, 6 birds, 7
        // fruits, 8 vegetables, 9 flowers, 10 months. The image chain below uses the same numbers,
        // so both arrays come from one set. For example, typeStr "4" with position "2" shows
        // colors index 2 and speaks "Green color".
        if ( category==1 )
            names = alphabetNames;
        else if ( category==2 )
            names = numberNames;
        else if ( category==3 )
            names = shapeNames;
        else if ( category==4 )
            names = colorNames;
        else if ( category==5 )
            names = animalNames;
        else if ( category==6 )
            names = birdNames;
        else if ( category==7 )
            names = fruitNames;
        else if ( category==8 )
            names = vegetableNames;
        else if ( category==9 )
            names = flowerNames;
        else if ( category==10 )
            names = monthNames;
        itemNames = names;

        if ( category==1 )
            img = alphabetImages;
        else if ( category==2 )
            img = numberImages;
        else if ( category==3 )
            img = shapeImages;
        else if ( category==4 )
            img = colorImages;
        else if ( category==5 )
            img = animalImages;
        else if ( category==6 )
            img = birdImages;
        else if ( category==7 )
            img = fruitImages;
        else if ( category==8 )
            img = vegetableImages;
        else if ( category==9 )
            img = flowerImages;
        else if ( category==10 )
            img = monthImages;
        itemImages = img;

        // Shows the start item at the position passed in the intent, before either button has been
        // pressed.
        showItem(index);

        forwardBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Stops at the last item. With the 12 colors, index 11 is last, and a press there
                // changes nothing and restarts neither speech nor animation.
                if (index<itemImages.length - 1) {
                    index++;
                    showItem(index);
                }
            }
        });


        backwardBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // At index 0 a press does nothing. The reset also pulls a negative index back to
                // 0, but without showing it.
                if (index<=0) {
                    index = 0;
                }else {
                    index--;
                    showItem(index);
                }
            }
        });
    }






    @Override
    protected void onDestroy() {
        // Releases the banner and the engine from the latest showItem call. Engines from earlier
        // calls were already shut down inside showItem.
        adView.destroy();
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // tts was assigned in onCreate via showItem, so it is set here. Earlier engines are already
        // shut down, so stopping this one means speech does not continue while paused.
        if(tts.isSpeaking()){
            tts.stop();
        }
        super.onPause();
    }
}
