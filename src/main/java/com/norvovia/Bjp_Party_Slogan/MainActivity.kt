/*
 * Shows one slogan, read from the intent extra slogan_string, above a large picture, with a
 * horizontal strip of the same four pictures below it. selectImagemethod puts the picture at an
 * index of pictures into the large view.
 */
package com.norvovia.Bjp_Party_Slogan

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    private val pictures = intArrayOf(R.drawable.picture_saffron, R.drawable.picture_green, R.drawable.picture_blue, R.drawable.picture_maroon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A missing extra gives null, and the slogan text is then empty.
        txtview_slogan.text = intent.getStringExtra("slogan_string")

        recyclerview_image_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerview_image_list.adapter = ImageAdapter(this, pictures)
        // The screen opens on index 0, the saffron picture, before any tap.
        selectImagemethod(0)
    }

    fun selectImagemethod(pos: Int) {
        imageview_selected.setImageResource(pictures[pos])
    }
}
