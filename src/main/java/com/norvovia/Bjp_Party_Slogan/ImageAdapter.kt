/*
 * Shows a list of drawable resource IDs as image cards, loading each through Glide, and reports a
 * tapped card's position back to MainActivity.
 */
package com.norvovia.Bjp_Party_Slogan

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageAdapter(val context: Context, private var pictures: IntArray) : RecyclerView.Adapter<ImageAdapter.ItemViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_image,parent,false))
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bindData(pictures[position],position)
    override fun getItemCount()= pictures.size
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bindData(data: Int, pos: Int) {

            // Loads pictures[pos], the same value as data; a half-size thumbnail shows first, then
            // the full image cross-fades in, and DiskCacheStrategy.ALL caches both the source and
            // the resized result.
            Glide.with(context)
                    .load(pictures[pos])
                    .thumbnail(0.5F)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemView.findViewById<ImageView>(R.id.item_imageview))

            itemView.findViewById<CardView>(R.id.card_view_imagelist).setTag(""+pos)

            // The cast works only when the adapter is built with a MainActivity context; any other
            // context throws ClassCastException on tap.
            itemView.findViewById<CardView>(R.id.card_view_imagelist).setOnClickListener {
                (context as MainActivity).selectImagemethod(pos)
            }
        }

    }
}
