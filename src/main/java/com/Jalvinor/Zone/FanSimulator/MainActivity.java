package com.Jalvinor.Zone.FanSimulator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
  ImageView blue,pinkimage,orange , yellowimage;
    InterstitialAd fabInterstitialAd;
  com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static final String TEST_MOBILE_TOKEN_S4 = "DA34F59DBD8EFC078F3FA2A6DFD041B2";
    public static final String TEST_MOBILE_TOKEN_J7 = "54EBADAE5BABA12A6C5070A4E4F7D638";
    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
       blue=findViewById(R.id.imageblue);
       pinkimage=findViewById(R.id.pinkid);
       orange=findViewById(R.id.orangeid);
       yellowimage=findViewById(R.id.yellowid);
        AdView mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(TEST_MOBILE_TOKEN_J7)
                .addTestDevice(TEST_MOBILE_TOKEN_S4)
                .build();
       mAdView.loadAd(adRequest);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Interstitial is loaded once here and again from onAdClosed, so after each close a new
        // one is already on the way.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads after every close so the next click can show an ad without waiting.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        facebookInterestitialAd();
        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // The next screen starts first and the interstitial, if ready, is shown on
                        // top of it.
                        Intent intent = new Intent(MainActivity.this,NextActivity.class);
                        startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        orange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,OrangeActivity.class);
                // The listener goes on the ad that may be shown, before show(); when an ad is
                // ready, OrangeActivity starts only from this listener, not below.
                fabInterstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // Dismissal also swaps in a new ad before opening the screen.
                        destroyFabInterstitialAd();
                        facebookInterestitialAd();
                        Intent intent = new Intent(MainActivity.this,OrangeActivity.class);
                        startActivity(intent);
                    }
                });
                if (fabInterstitialAd.isAdLoaded()) {
                    fabInterstitialAd.show();
                    // The shown ad object is dropped and a fresh one is created and loaded, so the
                    // next click sees a new instance.
                    destroyFabInterstitialAd();
                    facebookInterestitialAd();
                }
                else {
                    destroyFabInterstitialAd();
                    facebookInterestitialAd();
                    startActivity(intent);
               }

            }
        });
        pinkimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,PinkActivity.class);
                // Same flow as the orange image, with PinkActivity as the target.
                fabInterstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        destroyFabInterstitialAd();
                        facebookInterestitialAd();
                        Intent intent = new Intent(MainActivity.this,PinkActivity.class);
                        startActivity(intent);
                    }
                });
                if (fabInterstitialAd.isAdLoaded()) {
                    fabInterstitialAd.show();
                    destroyFabInterstitialAd();
                    facebookInterestitialAd();
                }
                else {
                    destroyFabInterstitialAd();
                    facebookInterestitialAd();
                    startActivity(intent);
                }

            }
        });
        yellowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,BluActivity.class);
                // Same order as the blue image: start BluActivity, then show the interstitial if
                // loaded.
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(TEST_MOBILE_TOKEN_J7)
                .addTestDevice(TEST_MOBILE_TOKEN_S4)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the current instance is destroyed; ones dropped by destroyFabInterstitialAd are
        // not.
        if (fabInterstitialAd != null) {
            fabInterstitialAd.destroy();
        }
    }
    private void facebookInterestitialAd() {
        // Each call creates and starts loading a new ad, replacing the field.
        fabInterstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
       fabInterstitialAd.loadAd();
    }
    private void destroyFabInterstitialAd() {
        // Only clears the field; callers call facebookInterestitialAd right after, so the field is
        // non-null again on return.
        fabInterstitialAd = null;
    }
}
