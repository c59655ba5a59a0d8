/*
 * Shows a vertical list of Telegram entries fetched by TelegramViewModel, or an empty-state layout
 * when there are none. onViewCreated asks the view model to fetch and passes this fragment as the
 * TelegramListener. The view model then calls back setTelegramList or setNoDataLayout, and each of
 * these switches visibility between the recycler and noDataLayout. Tapping a row goes through the
 * adapter's lambda to onClick, which opens the item's link only when the package named by
 * R.string.telegram_package is installed.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.adapter.TelegramAdapter
import com.tornevo.core.databinding.FragmentTelegramTestSeriesBinding
import com.tornevo.core.listener.TelegramListener
import com.tornevo.core.model.TelegramModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.TelegramViewModel

class TelegramTestSeriesFragment : CustomFragment(), TelegramListener,
    TelegramAdapter.Listener {

    /**
     * Set in onCreateView, and the listener callbacks read it, so they must not run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentTelegramTestSeriesBinding
    private lateinit var telegramViewModel: TelegramViewModel
    private lateinit var telegramAdapter: TelegramAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTelegramTestSeriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), so it is kept for the
        // fragment's lifetime.
        telegramViewModel = ViewModelProvider(this)[TelegramViewModel::class.java]
        // "-1" and "3" go to fetch unchanged, and the results come back through this fragment's
        // TelegramListener methods.
        telegramViewModel.fetch(this, "-1", "3")
    }

    override fun setTelegramList(telegramModelList: List<TelegramModel>) {
        binding.noDataLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        // A new adapter is built on each delivery, so a later list replaces the earlier one and is
        // not merged into it.
        telegramAdapter = TelegramAdapter(context, telegramModelList){ onClick(it) }
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = telegramAdapter
    }

    override fun setNoDataLayout() {
        binding.recycler.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
    }

    override fun onClick(model: TelegramModel) {
        // Checked before every launch; if the package is missing, a short toast is shown and no
        // intent is started.
        if(AppUtil.isPackageInstalled(getString(R.string.telegram_package), requireActivity().packageManager)){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.link)))
        } else {
            Toast.makeText(context, getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show()
        }
    }
}
