/*
 * A waiting screen that sends a tutor request and counts down 90 seconds. onViewCreated builds the
 * timer, reads the "model" argument, asks the view model for a tutor and then starts the timer.
 * Each tick shows the remaining seconds as text and as ring progress. When time runs out it opens
 * LiveInteractiveActivity. Cancel stops the timer and pops the screen.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.tornevo.core.activity.LiveInteractiveActivity
import com.tornevo.core.databinding.CourseInteractiveLoadingLayoutBinding
import com.tornevo.core.model.CourseInteractiveModel
import com.tornevo.core.viewmodel.CourseInteractiveViewModel

class CourseInteractiveRequestingFragment : CustomFragment() {
    private lateinit var binding: CourseInteractiveLoadingLayoutBinding
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var viewModel: CourseInteractiveViewModel
    private lateinit var requestModel: CourseInteractiveModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CourseInteractiveLoadingLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The maximum equals the countdown in seconds, so the ring empties from 90 to 0.
        binding.progressBar.progressMax = 90.0f
        // The timer runs 90,000 ms in total and ticks every 1,000 ms.
        countDownTimer = object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45,300 ms left shows 45.
                binding.timerCount.text = (millisUntilFinished / 1000).toString()
                binding.progressBar.progress = (millisUntilFinished / 1000).toFloat()
            }

            override fun onFinish() {
                startActivity(Intent(context, LiveInteractiveActivity::class.java))
            }

        }
        viewModel = ViewModelProvider(this).get(CourseInteractiveViewModel::class.java)
        // requireArguments throws if no bundle was passed, and the cast fails if "model" is
        // missing or has another type.
        requestModel = requireArguments().get("model") as CourseInteractiveModel
        viewModel.requestForTutor(requestModel)
        countDownTimer.start()


        binding.cancel.setOnClickListener {
            countDownTimer.cancel()
            Navigation.findNavController(binding.root).popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Back pops this screen without the cancel button: the countdown stops with its view.
        countDownTimer.cancel()
    }

}
