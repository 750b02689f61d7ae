/*
 * Lists slogans from a string array resource and, on a tap, opens MainActivity with the chosen
 * slogan, sometimes after a full-screen interstitial ad. The action to run after an ad is kept in
 * type as a code: "1101" shares the app, "1102" rates it, "1103" shows more apps and "1104" opens
 * MainActivity with slogan_string. Slogan taps and menu items set type and call startfullAd, which
 * either shows a loaded ad and runs the action on close, or reloads and runs it at once. A tap
 * counter in shared preferences picks which slogan taps go through the ad.
 */
package com.norvovia.Bjp_Party_Slogan

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import kotlinx.android.synthetic.main.activity_slogan_list.*

class SloganListActivity : AppCompatActivity() {
    private lateinit var context: Context
    private lateinit var mInterstitialAd: InterstitialAd
    // type holds the pending action code; each branch that runs an action resets it to "", so a
    // later ad close with nothing pending does nothing.
    private  var type=""
    private var slogan_string=""
    private var myPreferences = "myPrefs"
    // NAME is the preferences key for the tap count, stored as a decimal string; EMPTY is both the
    // default and the test for a missing value.
    private var NAME="name"
    private var EMPTY=""
    private lateinit var sharedPreferences:SharedPreferences
    // count is the last tap count this instance wrote under NAME.
    var count:Int=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slogan_list)
        context=this
        sharedPreferences =getSharedPreferences(myPreferences, Context.MODE_PRIVATE)


        var bjp_sloganlist = resources.getStringArray(R.array.bjp_slogans_list)


        recyclerview_slogan_list.setHasFixedSize(true)
        val layout = LinearLayoutManager(this)
        recyclerview_slogan_list.layoutManager = layout
        recyclerview_slogan_list.itemAnimator = DefaultItemAnimator()
        val adapter = SloganAdapter(context, bjp_sloganlist)
        recyclerview_slogan_list.adapter = adapter
        adView_sloganheader.loadAd(AdRequest.Builder().build())
        adView_sloganfooter.loadAd(AdRequest.Builder().build())

        //fullscreen ad
        val adRequest1 = AdRequest.Builder().build()
        // The interstitial loads now so it may be ready by the first tap; startfullAd runs the
        // action directly if it is not.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.full_main)

        mInterstitialAd.loadAd(adRequest1)
        // Handles a close of this first instance: a fresh InterstitialAd is loaded, which gets its
        // own listener in startfullAd when shown, and then the pending action runs.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd = InterstitialAd(this@SloganListActivity)
                mInterstitialAd.adUnitId = getString(R.string.full_main)
                mInterstitialAd.loadAd(adRequest)


                if (type == "1101") {
                    type = ""
                    Utility.ShareApp(context)
                }else if (type == "1102") {
                    type = ""
                    Utility.rateUsApp(context)
                }else if (type == "1103") {
                    type = ""
                    Utility.moreApps(context)
                }else if (type == "1104") {
                    type = "";
                    val i=Intent(context,MainActivity::class.java)
                    i.putExtra("slogan_string",slogan_string)
                    startActivity(i)
                }
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.GINGERBREAD)
    fun selectSloganmethod(slogan_string: String) {
        // Without a network the tap only shows a toast; nothing is stored or opened.
        if (Utility.isNetworkAvailable(this@SloganListActivity)) {
            this@SloganListActivity.slogan_string=slogan_string
            // The stored count cycles 1, 2, 3: a missing value or a stored "3" writes "1" and goes
            // through the ad, while "1" or "2" is incremented and opens MainActivity directly, so
            // one slogan tap in three goes through the ad.
            if (sharedPreferences.getString(NAME,EMPTY) != EMPTY){
                // A stored value that is not a decimal number makes parseInt below throw
                // NumberFormatException.
                val countText = sharedPreferences.getString(NAME, EMPTY)!!

                if(Integer.parseInt(countText)==3) {
                    // Resetting before the increment makes the value written here 1, restarting
                    // the cycle.
                    count=0

                    count+=1
                    val editor = sharedPreferences.edit()
                    editor.putString(NAME, "" + count)
                    editor.apply()

                    type = "1104"

                    startfullAd()

                }else{
                    // Example: on the first tap after launch with "2" stored, count becomes 3 and
                    // "3" is written.
                    count=Integer.parseInt(countText)+1
                    val editor = sharedPreferences.edit()
                    editor.putString(NAME, "" + count)
                    editor.apply()

                    val i=Intent(context,MainActivity::class.java)
                    i.putExtra("slogan_string",slogan_string)
                    startActivity(i)
                }
            }else{
                // With no count stored, count is normally still 0 here, so "1" is written and the
                // tap goes through the ad as in the reset case.
                count+=1
                val editor = sharedPreferences.edit()
                editor.putString(NAME, "" + count)
                editor.apply()

                type = "1104"


                startfullAd()
            }
        } else {
            Utility.showToast(this@SloganListActivity, getString(R.string.nointernetconnection))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_partlistscreen, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (menuItem.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
            // Share, rate and more-apps each need a network; they set their code and go through
            // startfullAd, and these branches then fall through to the superclass call at the end.
            R.id.action_share -> {
                if (Utility.isNetworkAvailable(this@SloganListActivity)) {
                    type = "1101"
                    startfullAd()
                } else {
                    Utility.showToast(this@SloganListActivity, getString(R.string.nointernetconnection))
                }
            }
            R.id.action_rateus -> {
                if (Utility.isNetworkAvailable(this@SloganListActivity)) {
                    type = "1102"
                    startfullAd()
                } else {
                    Utility.showToast(this@SloganListActivity, getString(R.string.nointernetconnection))
                }
            }
            R.id.action_morepps -> {
                if (Utility.isNetworkAvailable(this@SloganListActivity)) {
                    type = "1103"
                    startfullAd()
                } else {
                    Utility.showToast(this@SloganListActivity, getString(R.string.nointernetconnection))
                }
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }



    // Runs the pending action in type after an ad if one is loaded, otherwise right away; either
    // way a new interstitial is requested for the next call.
    private fun startfullAd() {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            // Set on the instance being shown, so the action runs only after the user closes the
            // ad, following the reload.
            mInterstitialAd.adListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdClosed() {
                    val adRequest = AdRequest.Builder().build()
                    mInterstitialAd = InterstitialAd(this@SloganListActivity)
                    mInterstitialAd.adUnitId = getString(R.string.full_main)
                    mInterstitialAd.loadAd(adRequest)

                    if (type == "1101") {
                        type = ""
                        Utility.ShareApp(context)
                    }else if (type == "1102") {
                        type = ""
                        Utility.rateUsApp(context)
                    }else if (type == "1103") {
                        type = ""
                        Utility.moreApps(context)
                    }else if (type == "1104") {
                        type = "";

                        val i=Intent(context,MainActivity::class.java)
                        i.putExtra("slogan_string",slogan_string)
                        startActivity(i)
                    }

                }
            }
        } else {

            // No ad is ready: the current instance is replaced with a fresh load, and the action
            // runs without waiting.
            val adRequest = AdRequest.Builder().build()
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = getString(R.string.full_main)
            mInterstitialAd.loadAd(adRequest)

            if (type == "1101") {
                type = ""
                Utility.ShareApp(context)
            }else if (type == "1102") {
                type = ""
                Utility.rateUsApp(context)
            }else if (type == "1103") {
                type = ""
                Utility.moreApps(context)
            }else if (type == "1104") {
                type = "";
                val i=Intent(context,MainActivity::class.java)
                i.putExtra("slogan_string",slogan_string)
                startActivity(i)
            }

        }
    }

}
