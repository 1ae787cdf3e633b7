/*
 * Opens an experience's detail from link arguments. The arguments, both view models and the
 * binding are each created lazily, on first use. onCreateView registers the back handler and
 * returns the binding's root. onViewCreated then starts the loading continuation on the IO
 * dispatcher within the fragment's lifecycle scope. handleBaseException hops back to the main
 * dispatcher to run its error continuation, and showErrorState reveals the error text.
 */
package com.cynetor.vnorderui.experience.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.binding.ExperienceDetailDeepLinkBinding
import com.cynetor.vnorderui.stands.MenuViewModel
import com.cynetor.vnorderui.stands.StandsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens an experience from a link (the host's action_start_to_experience_detail): loads the link's
 * menu, selects its event and the item owning its variant in the shared menu view model, then shows
 * the experience's detail; if any of that fails, an error text instead of the spinner.
 */
class ExperienceDetailDeepLinkFragment : Fragment() {
    val args: ExperienceDetailDeepLinkFragmentArgs by NavArgsLazy(ExperienceDetailDeepLinkFragmentArgs::class, FragmentNavArgsLambda(this))
    internal val standViewModel: MenuViewModel by ViewModelLazy(MenuViewModel::class,
        FragmentActivityViewModelStoreLambda(this), FragmentActivityViewModelFactoryLambda(this))
    internal val standsViewModel: StandsViewModel by ViewModelLazy(StandsViewModel::class,
        FragmentActivityViewModelStoreLambda(this), FragmentActivityViewModelFactoryLambda(this))
    val binding: ExperienceDetailDeepLinkBinding by lazy(ExperienceDetailBindingLambda(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed.
        // A recreated view therefore adds a fresh callback instead of stacking a second one.
        @Suppress("UNCHECKED_CAST")
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            onBackPressed = ExperienceDetailBackPressedCallback(this) as OnBackPressedCallback.() -> Unit)
        // Reading binding here triggers its lazy creation, so the view tree exists before
        // onViewCreated starts the load.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope cancels this load if the fragment is destroyed. Dispatchers.IO keeps the
        // loading work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { LoadDataContinuation(this@ExperienceDetailDeepLinkFragment).invoke() }
    }

    /**
     * Can be called from the IO load: the handling continuation is launched on Dispatchers.Main,
     * where views may be touched.
     */
    fun handleBaseException(e: Exception) {
        lifecycleScope.launch(Dispatchers.Main) { HandleBaseExceptionContinuation(this@ExperienceDetailDeepLinkFragment).invoke() }
    }

    fun showErrorState() {
        // Only sets the error text to visible; nothing else in the layout is changed by this
        // method.
        binding.errorMessageTextView.visibility = View.VISIBLE
    }

    companion object {
        /** Back leaves the link's screen. */
        @JvmStatic
        fun handleBackPress(fragment: ExperienceDetailDeepLinkFragment) {
            // Relies on the fragment's NavController, so it must run while the fragment sits in a
            // navigation host.
            fragment.findNavController().navigateUp()
        }
    }
}
