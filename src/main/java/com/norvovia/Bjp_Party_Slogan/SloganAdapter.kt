/*
 * Binds each slogan string to a text card row and forwards taps to the host activity, which
 * decides what a selection does.
 */
package com.norvovia.Bjp_Party_Slogan

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Rows show the slogans in order. A tap passes the tapped string, not its position, to
 * SloganListActivity.
 */
class SloganAdapter(val context: Context, var slogans: Array<String>) : RecyclerView.Adapter<SloganAdapter.ItemViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_slogan_list,parent,false))
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bindData(slogans[position],position)
    override fun getItemCount()= slogans.size
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bindData(data: String, pos: Int){
            // Reads slogans[pos] rather than data; both are the same string, since
            // onBindViewHolder passes slogans[position].
            itemView.findViewById<TextView>(R.id.item_txtview_slogan_list).text =slogans[pos]
            itemView.findViewById<CardView>(R.id.card_view_slogan_list).setTag(""+pos)

            // The cast works only when context is a SloganListActivity; otherwise the tap throws
            // ClassCastException. The tag set above holds the position as a string.
            itemView.findViewById<CardView>(R.id.card_view_slogan_list).setOnClickListener {
                (context as SloganListActivity).selectSloganmethod(slogans[pos])
            }
        }
    }
}
