/*
 * Lists syllabus study materials with pull-to-refresh. The first load and each refresh make the
 * same getStudyMaterialsByType request. The view model replies through setData or noData, and each
 * reply stops the refresh spinner and switches between the list and the empty layout.
 */
package com.tornevo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.adapter.PdfAdapter
import com.tornevo.core.databinding.FragmentSyllabusBinding
import com.tornevo.core.listener.StudyMaterialListener
import com.tornevo.core.model.StudyModel
import com.tornevo.core.viewmodel.StudyMaterialViewModel

class SyllabusFragment : CustomFragment(), StudyMaterialListener {
    private lateinit var binding: FragmentSyllabusBinding
    private lateinit var viewModel: StudyMaterialViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSyllabusBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[StudyMaterialViewModel::class.java]
        // A pull repeats the initial request; the spinner stays on until setData or noData clears
        // it.
        binding.refresh.setOnRefreshListener {
            viewModel.getStudyMaterialsByType("11", this)
        }
        viewModel.getStudyMaterialsByType("11", this)
    }

    override fun setData(list: List<StudyModel>) {
        binding.refresh.isRefreshing = false
        binding.noItemLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        // Each result gets a new adapter and layout manager, so the list is replaced rather than
        // appended to.
        val adapter: PdfAdapter = PdfAdapter(lifecycleActivity, list)
        binding.recycler.layoutManager = LinearLayoutManager(lifecycleActivity)
        binding.recycler.adapter = adapter
    }

    override fun noData() {
        binding.refresh.isRefreshing = false
        // Hides the list, so old items from an earlier setData are no longer shown.
        binding.noItemLayout.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE
    }
}
