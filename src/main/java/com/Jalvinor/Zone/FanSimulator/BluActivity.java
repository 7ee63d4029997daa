package com.Jalvinor.Zone.FanSimulator;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BluActivity extends AppCompatActivity {
    AudioTrack audioTrack;
    MediaPlayer mediaPlayer,mp;
   /**
    * Length of the buffers below, in seconds; with sampleRate 44100 numSamples is 30 * 44100 =
    * 1,323,000.
    */
   private final int duration = 30; // seconds
    private int sampleRate = 44100;
    private int numSamples = duration * sampleRate;
   private double sample[] = new double[numSamples];
    private double freqOfTone = 4000; // hz
    /**
     * Two bytes per sample, so 2 * 1,323,000 = 2,646,000 bytes, allocated whenever the activity is
     * created.
     */
    private final byte generatedSnd[] = new byte[2 * numSamples];
    MediaPlayer mediaPlayer2,mediaPlayer3;
    Button btnpause , increasefan;
    Button btnplay;
    /**
     * Fan state: 1 is off, 2 is the first speed, 3 the next; the toggle and the increase button
     * both read and move it.
     */
    int selecter =1;
    Thread thread;

    ImageView img1;
    ViewFlipper viewFlipper;
    public static final String TEST_MOBILE_TOKEN_S4 = "DA34F59DBD8EFC078F3FA2A6DFD041B2";
    public static final String TEST_MOBILE_TOKEN_J7 = "54EBADAE5BABA12A6C5070A4E4F7D638";
    int[] resources = {
            R.drawable.red1, R.drawable.red2, R.drawable.red3
    };
    int[] resourcestwo = {
            R.drawable.red1, R.drawable.red2, R.drawable.red3, R.drawable.red1, R.drawable.red2, R.drawable.red3
    };

    int[] resourcesthree = {
            R.drawable.red1, R.drawable.red2, R.drawable.red3, R.drawable.red1, R.drawable.red2, R.drawable.red3,
            R.drawable.red1, R.drawable.red2, R.drawable.red3, R.drawable.red1, R.drawable.red2, R.drawable.red3
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu);
        img1 = findViewById(R.id.imageView);
       viewFlipper = findViewById(R.id.ViewFlipper);
        final ToggleButton toggle = findViewById(R.id.toggleButton2);
        increasefan = findViewById(R.id.increasehumidity);
        AdView mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(TEST_MOBILE_TOKEN_J7)
                .addTestDevice(TEST_MOBILE_TOKEN_S4)
                .build();
        mAdView.loadAd(adRequest);
        increasefan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 1 nothing plays, so the press is ignored; past this check mediaPlayer
                // is expected to be set.
                if (selecter!= 1) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    if (selecter == 2) {
                        // The previous player is stopped and released before this new one replaces
                        // it.
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.medium);
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                        // State moves to 3 before the views are added, so the next press takes the
                        // else branch.
                        selecter =3;
                        img1.setImageResource(R.drawable.red1);
                        for (int i = 0; i < resourcestwo.length; i++) {
                            // img1 is reassigned to each new view, so after the loop it no longer
                            // points at the layout's imageView.
                            img1 = new ImageView(BluActivity.this);
                            img1.setImageResource(resourcestwo[i]);
                            // Views are appended to whatever the flipper already holds; each speed
                            // change adds six more frames.
                            viewFlipper.addView(img1);
                        }
                        flippertwo();
                    } else {
                        viewFlipper.stopFlipping();
                        // State stays 3 here, so each further press reloads the same track and
                        // adds twelve more frames.
                        if (selecter ==3){
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.med);
                            mediaPlayer.start();
                            mediaPlayer.setLooping(true);
                            img1.setImageResource(R.drawable.red1);
                            for (int i = 0; i < resourcesthree.length; i++) {
                                img1 = new ImageView(BluActivity.this);
                                img1.setImageResource(resourcesthree[i]);
                                viewFlipper.addView(img1);
                            }
                            flipperthree();
                        }
                        else {
                            selecter =1;
                            viewFlipper.stopFlipping();
                        }
                    }
                }
            }
        });
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener ignores isChecked and flips on selecter alone, so any state other
                // than 1, including 3, turns the fan off.
                if (selecter == 1) {
                    selecter =2;
                    // A new click-sound player is created on each turn-on and kept only in mp; the
                    // players of the last turn-on are released first.
                    if (mp != null) mp.release();
                    if (mediaPlayer != null) mediaPlayer.release();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.btn_sound ); mp.start();
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.box_fan);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    img1.setImageResource(R.drawable.red1);

                    for (int i = 0; i < resources.length; i++) {
                        img1 = new ImageView(BluActivity.this);
                        img1.setImageResource(resources[i]);
                        viewFlipper.addView(img1);
                    }
                    flipper();
                } else {
                    // Resetting to 1 leaves the added frames in the flipper; the next turn-on adds
                    // three more.
                    selecter =1;
                    viewFlipper.stopFlipping();
                    mediaPlayer.stop();
                }
            }

        });
    }

    public void flipper() {
        viewFlipper.setAutoStart(true);
        // The first speed flips every 100 ms, the slowest frame change.
        viewFlipper.setFlipInterval(100);
        viewFlipper.startFlipping();
        viewFlipper.setEnabled(true);
    }

    public void flippertwo() {
        viewFlipper.setAutoStart(true);
        // The later speeds use shorter intervals: 50 ms here, 0 ms in flipperthree, as fast as
        // the UI allows.
        viewFlipper.setFlipInterval(50);
        viewFlipper.startFlipping();
        viewFlipper.setEnabled(true);
    }


    public void flipperthree() {
        viewFlipper.setAutoStart(true);
        viewFlipper.setFlipInterval(0);
        viewFlipper.startFlipping();
        viewFlipper.setEnabled(true);
    }

    public void stop(){
        if(thread != null){
            thread.interrupt();
        }
    }
    @Override
    public void onBackPressed() {
        backPressed();
        super.onBackPressed();
    }

    private void backPressed()
    {
        // Releasing and nulling lets the onPause null check skip a player that is already freed.
        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mediaPlayer is null until the fan is first turned on, hence the check.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last fan and click-sound players are released when the screen goes.
        if (mediaPlayer != null) mediaPlayer.release();
        if (mp != null) mp.release();
    }
}
