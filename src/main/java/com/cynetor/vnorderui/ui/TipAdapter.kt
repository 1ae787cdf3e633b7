package com.cynetor.vnorderui.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TipSuggestionBinding
import app.tip.TipSuggestionItem

/** The order's tip suggestions, one chip each, the chosen one marked; a tap hands the suggestion on. */
class TipAdapter(onItemSelected: (TipSuggestionItem) -> Unit) : HttpResponse(onItemSelected) {
    private var items: List<TipSuggestionItem> = emptyList()

    fun setData(data: List<TipSuggestionItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Callback(TipSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Callback, position: Int) {
        val item = items[position]
        holder.binding.tipAmountTextView.text = item.tipDisplayText
        holder.binding.tipAmountTextView.isSelected = item.isTipSelected
        holder.binding.root.setOnClickListener(ExperienceItemClickListener(holder, item))
    }

    override fun getItemCount() = items.size
}

/** The tip chips' adapter under the names its chip click (ExperienceItemClickListener) reads: its holder, and the tap's listener. */
abstract class HttpResponse(private val onItemSelected: (TipSuggestionItem) -> Unit) : RecyclerView.Adapter<HttpResponse.Callback>() {
    inner class Callback(val binding: TipSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val outer: HttpResponse = this@HttpResponse
    }

    companion object {
        @JvmStatic fun getOnItemSelected(adapter: HttpResponse) = adapter.onItemSelected
    }
}
