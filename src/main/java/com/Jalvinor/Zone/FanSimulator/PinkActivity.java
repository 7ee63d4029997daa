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

public class PinkActivity extends AppCompatActivity {

    /**
     * Hashed device IDs passed to addTestDevice so these devices and the emulator receive test
     * ads.
     */
    public static final String TEST_MOBILE_TOKEN_J7 = "54EBADAE5BABA12A6C5070A4E4F7D638";

    public static final String TEST_MOBILE_TOKEN_S4 = "DA34F59DBD8EFC078F3FA2A6DFD041B2";
    MediaPlayer mediaPlayer;
    MediaPlayer mediaPlayer2;
    MediaPlayer mediaPlayer3;
    Button btnplay, btnpause;
    AudioTrack audioTrack;
    Button increasefan;
    ViewFlipper viewFlipper;
    /**
     * Fan state: 1 is off, 2 is on after the toggle, and 3 is after the increase button. Both
     * listeners branch on this value, not on the toggle's checked flag.
     */
    int selecter = 1;
    private final int duration = 30; // seconds
    private int sampleRate = 44100;
    /**
     * 44100 samples per second for 30 seconds gives 1,323,000 samples.
     */
    private int numSamples = sampleRate * duration;
    private double sample[] = new double[numSamples];
    private double freqOfTone = 4000; // hz
    /**
     * Two bytes per sample, so the 30-second buffer holds 2,646,000 bytes.
     */
    private final byte generatedSnd[] = new byte[2 * numSamples];
    Thread thread;
    ImageView img1;
    MediaPlayer mp;
    int resources[]={R.drawable.light1,R.drawable.light2,R.drawable.light3};
    int resourcestwo[]={R.drawable.light1,R.drawable.light2,R.drawable.light3,R.drawable.light1,R.drawable.light2,R.drawable.light3};
    int resourcesthree[] = {R.drawable.light1,R.drawable.light2,R.drawable.light3,
            R.drawable.light1,R.drawable.light2,R.drawable.light3,
            R.drawable.light1,R.drawable.light2,R.drawable.light3,
            R.drawable.light1,R.drawable.light2,R.drawable.light3};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink);
        img1=findViewById(R.id.imageView);
        viewFlipper = this.findViewById(R.id.ViewFlipper);
        final ToggleButton simpleToggleButton = findViewById(R.id.toggleButton2);
        increasefan=findViewById(R.id.increasehumidity);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(TEST_MOBILE_TOKEN_J7)
                .addTestDevice(TEST_MOBILE_TOKEN_S4).build();
        mAdView.loadAd(adRequest);
        increasefan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While off, the button does nothing. The state only leaves 1 through the toggle,
                // which creates mediaPlayer, so the other branch can use it.
                if(selecter==1){


                } else {


                    // Stop and release the running loop before the field is reassigned, because the
                    // old player cannot be reached afterwards.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    if(selecter==2){
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.medium);
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                        selecter=3;
                        img1.setImageResource(R.drawable.light1);
                        // Views are only appended to the flipper, so each step adds 6 frames on
                        // top of those already there.
                        for (int i = 0; i < resourcestwo.length; i++) {
                            img1=new ImageView(PinkActivity.this);
                            img1.setImageResource(resourcestwo[i]);
                            viewFlipper.addView(img1);
                        }
                        flippertwo();
                    }else{
                        viewFlipper.stopFlipping();
                        if(selecter==3){
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.med);
                            mediaPlayer.start();
                            mediaPlayer.setLooping(true);
                            img1.setImageResource(R.drawable.light1);
                            // This step appends 12 more frames.
                            for (int i = 0; i < resourcesthree.length; i++) {
                                img1=new ImageView(PinkActivity.this);
                                img1.setImageResource(resourcesthree[i]);
                                viewFlipper.addView(img1);
                            }
                            flipperthree();
                        } else{

                            selecter=1;
                            viewFlipper.stopFlipping();

                        }

                    }

                }

            }

        });
        simpleToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // While off, any checked change turns the fan on. While on, any change turns it
                // off, whatever isChecked says.
                if(selecter==1){
                    selecter=2;
                    // The players of the last turn-on are released before new ones replace them.
                    if (mp != null) mp.release();
                    if (mediaPlayer != null) mediaPlayer.release();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.btn_sound);
                    mp.start();
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.box_fan);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    img1.setImageResource(R.drawable.light1);
                    for (int i = 0; i < resources.length; i++) {
                        // img1 is repointed to each new view, so after this loop it no longer
                        // refers to the layout's image view.
                        img1=new ImageView(PinkActivity.this);
                        img1.setImageResource(resources[i]);
                        viewFlipper.addView(img1);
                    }
                    flipper();

                } else {
                    selecter=1;
                    viewFlipper.stopFlipping();
                    mediaPlayer.stop();

                }

            }
        });

    }

    public void flipper(){
        viewFlipper.setAutoStart(true);
        // Flip interval in milliseconds: 100 here, 50 and 0 in the later steps.
        viewFlipper.setFlipInterval(100);
        viewFlipper.startFlipping();
        viewFlipper.setEnabled(true);

    }

    public void flippertwo(){
        viewFlipper.setAutoStart(true);
        viewFlipper.setFlipInterval(50);
        viewFlipper.startFlipping();
        viewFlipper.setEnabled(true);

    }
    public void flipperthree(){
        viewFlipper.setAutoStart(true);
        viewFlipper.setFlipInterval(0);
        viewFlipper.startFlipping();
        viewFlipper.setEnabled(true);

    }

    public void stop() {
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mediaPlayer stays null until the toggle first switches the fan on.
        if (mediaPlayer != null)
            mediaPlayer.stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last fan and click-sound players are released when the screen goes.
        if (mediaPlayer != null) mediaPlayer.release();
        if (mp != null) mp.release();
    }

}
