/*
 * Shows a vertical list of instructions taken from CUE data held in the host activity's
 * CUEDataViewModel. When the view is attached it finds its RecyclerView, gives it a layout manager
 * and starts observing the model's LiveData. Each non-null update passes the instructions through
 * InstructionLocalizer and installs a new adapter. Detaching removes the observer. The view only
 * works in an AppCompatActivity, because the context is cast to one.
 */
package com.selrodor.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.CUEInstruction
import com.selrodor.live.utils.LiveDataUtils
import com.selrodor.live.utils.device.InstructionLocalizer
import com.selrodor.live.viewmodel.CUEDataViewModel

/**
 * A view that shows a list of [CUEInstruction] read from a [CUEDataViewModel]
 * in its child RecyclerView with id `cue_instructions_list`.
 */
class CUEInstructionsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in onAttachedToWindow before the observer is registered, so onCUEDataUpdate never
     * sees it uninitialized.
     */
    private lateinit var list: RecyclerView

    private val liveData: LiveData<CUEData>
        get() {
            // Looked up again on each access; ViewModelProviders gives back the one model kept for
            // this activity, so attach and detach reach the same model.
            val activity = context as AppCompatActivity
            val model = ViewModelProviders.of(activity)[CUEDataViewModel::class.java]
            return model.cueData
        }

    /********************************************
     * Lifecycle
     *********************************************/

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        list = findViewById(R.id.cue_instructions_list)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.setLayoutManager(layoutManager)
        // Runs after list and its layout manager are set, because an update may arrive as soon as
        // observation starts.
        LiveDataUtils.reObserve(liveData, context as AppCompatActivity, cueDataObserver)
    }

    override fun onDetachedFromWindow() {
        // Removes the same observer object that was registered on attach.
        liveData.removeObserver(cueDataObserver)
        super.onDetachedFromWindow()
    }

    /********************************************
     * Data
     *********************************************/

    private val cueDataObserver = object : Observer<CUEData> {
        override fun onChanged(data: CUEData?) {
            // A null value is ignored, so the previous adapter and rows stay on screen.
            if (data != null) {
                onCUEDataUpdate(data)
            }
        }
    }

    private fun onCUEDataUpdate(data: CUEData) {
        val instructions = data.instructions
        val localizedList = InstructionLocalizer.localize(context, instructions)
        // Each update swaps in a whole new adapter rather than changing the old one in place.
        list.adapter = InstructionsAdapter(context, localizedList)
    }

    /********************************************
     * Adapter
     *********************************************/

    private class InstructionsAdapter internal constructor(
        context: Context,
                                                           private val items: Array<CUEInstruction>)
        : RecyclerView.Adapter<InstructionsAdapter.InstructionsViewHolder>() {

        private val inflater: LayoutInflater

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InstructionsViewHolder {
            val v = inflater.inflate(R.layout.cue_li_instruction, viewGroup, false)
            return InstructionsViewHolder(v)
        }

        /**
         * The adapter position is used directly as an index into items.
         */
        override fun onBindViewHolder(viewHolder: InstructionsViewHolder, index: Int) {
            val instruction = items[index]
            viewHolder.title.text = instruction.title
            viewHolder.subtitle.text = instruction.subtitle
            // image is treated as a drawable resource id.
            viewHolder.image.setImageResource(instruction.image)
        }

        /**
         * Looks up the three child views once per holder, so binding does no findViewById calls.
         */
        internal inner class InstructionsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val title: TextView = v.findViewById(R.id.cue_li_instruction_title)
            val subtitle: TextView = v.findViewById(R.id.cue_li_instruction_subtitle)
            val image: ImageView = v.findViewById(R.id.cue_li_instruction_image)
        }

        /**
         * The inflater is built once from the adapter's context and reused for every row.
         */
        init {
            inflater = LayoutInflater.from(context)
        }
    }

    companion object
}
