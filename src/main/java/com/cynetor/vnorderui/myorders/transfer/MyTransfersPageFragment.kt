package com.cynetor.vnorderui.myorders.transfer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMyOrdersContentBinding
import app.cart.model.UserItem
import app.melvolia.transfer.MelvoliaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My Orders' Received tab: the Melvolia items transferred to or awarded to the user (status
 * transfer_accepted or awarded), fetched each time the page is created.
 */
class MyTransfersPageFragment : Fragment() {
    private lateinit var bindings: FragmentMyOrdersContentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = FragmentMyOrdersContentBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ReceivedAdapter()
        bindings.myOrderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindings.myOrderRecyclerView.adapter = adapter
        val repository = MelvoliaRepository(requireContext().applicationContext)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val items = try {
                repository.fetchUserItems()
            } catch (e: Exception) {
                Log.e("MyTransfersPage", "Problem getting User Items from Melvolia", e)
                null
            } ?: return@launch
            val received = items.filter { it.state == "transfer_accepted" || it.state == "awarded" }
            withContext(Dispatchers.Main) { adapter.items = received }
        }
    }

    private class ReceivedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<UserItem> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
        }
    }
}
