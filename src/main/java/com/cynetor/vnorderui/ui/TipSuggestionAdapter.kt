package com.cynetor.vnorderui.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TipSuggestionBinding
import app.tip.TipSuggestionItem

/** The order's tip suggestions, one chip each, the chosen one marked; a tap hands the suggestion on. */
class TipSuggestionAdapter(
    private val onItemSelected: (TipSuggestionItem) -> Unit,
) : RecyclerView.Adapter<TipSuggestionAdapter.ViewHolder>() {
    private var items: List<TipSuggestionItem> = emptyList()

    fun setData(data: List<TipSuggestionItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TipSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tipAmountTextView.text = item.tipDisplayText
        holder.binding.tipAmountTextView.isSelected = item.isTipSelected
        holder.binding.root.setOnClickListener { onItemSelected(item) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: TipSuggestionBinding) : RecyclerView.ViewHolder(binding.root)
}
