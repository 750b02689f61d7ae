/*
 * Holds stateless helpers that work on a passed Context: a connectivity check, a short toast, and
 * three actions that start activities to share the app's store page, open its store listing or
 * search the publisher's apps. None of them checks the network itself.
 */
package com.norvovia.Bjp_Party_Slogan

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast

object Utility {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo makes ?. yield null, and null == true is false, so no network
        // counts as offline.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun ShareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        // createChooser wraps the send intent, so the started intent has action ACTION_CHOOSER and
        // carries the send intent in EXTRA_INTENT.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    fun rateUsApp(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }

    fun moreApps(context: Context) {
        // The search term comes from the publisher_name string resource, appended after pub:.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + context.getString(R.string.publisher_name))))
    }
}
