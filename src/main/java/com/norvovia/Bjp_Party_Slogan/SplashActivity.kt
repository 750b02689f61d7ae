package com.norvovia.Bjp_Party_Slogan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class SplashActivity : AppCompatActivity() {
    val TAG = SplashActivity::class.java.simpleName
    lateinit var context: Context
    private lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        context=this
        init()
    }

    fun init(){
        findViewById<AdView>(R.id.adView_splashheader).loadAd(AdRequest.Builder().build())
        findViewById<AdView>(R.id.adView_splashfooter).loadAd(AdRequest.Builder().build())
        findViewById<Button>(R.id.btb_start).setOnClickListener {
            startfullAd()

        }
        var adRequest = AdRequest.Builder().build()

        mInterstitialAd = InterstitialAd(this)
        // set the ad unit ID
        mInterstitialAd.adUnitId = getString(R.string.full_main)
        mInterstitialAd.loadAd(adRequest)

        mInterstitialAd.adListener=object : AdListener() {
            // When an ad was shown, its close is the only route from this screen to the slogan
            // list; another interstitial, with this listener, is preloaded first.
            override fun onAdClosed() {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd = InterstitialAd(this@SplashActivity)
                // set the ad unit ID
                mInterstitialAd.adUnitId = getString(R.string.full_main)
                mInterstitialAd.loadAd(adRequest)
                mInterstitialAd.adListener = this
                val i = Intent(this@SplashActivity, SloganListActivity::class.java)
                startActivity(i)
            }
        }

    }
    private fun startfullAd() {
        // Only a loaded ad is shown; navigation then waits for that ad's onAdClosed listener
        // instead of happening here.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            var adRequest = AdRequest.Builder().build()

            // A fresh instance is requested so a later tap can show another ad; the listener below
            // attaches to this new instance, not the one being shown.
            mInterstitialAd = InterstitialAd(this)
            // set the ad unit ID
            mInterstitialAd.adUnitId = getString(R.string.full_main)
            mInterstitialAd.loadAd(adRequest)

            mInterstitialAd.adListener=object : AdListener() {
                override fun onAdClosed() {
                    val adRequest = AdRequest.Builder().build()
                    mInterstitialAd = InterstitialAd(this@SplashActivity)
                    // set the ad unit ID
                    mInterstitialAd.adUnitId = getString(R.string.full_main)
                    mInterstitialAd.loadAd(adRequest)
                    mInterstitialAd.adListener = this
                    val i = Intent(this@SplashActivity, SloganListActivity::class.java)
                    startActivity(i)
                }
            }
        } else {
            // With no ad ready, a new request, keeping the close listener, is started for the next
            // tap and the user moves on without waiting.
            val adRequest = AdRequest.Builder().build()
            val adListener = mInterstitialAd.adListener

            mInterstitialAd = InterstitialAd(this)
            // set the ad unit ID
            mInterstitialAd.adUnitId = getString(R.string.full_main)
            mInterstitialAd.adListener = adListener

            mInterstitialAd.loadAd(adRequest)
            val i = Intent(this, SloganListActivity::class.java)
            startActivity(i)

        }
    }

}
