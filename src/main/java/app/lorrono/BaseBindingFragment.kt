/*
 * Base for fragments that inflate a view binding and share a view model. The binding lives only
 * between onCreateView and onDestroyView, and setupViews runs from onViewCreated, so subclasses
 * can rely on a non-null binding there.
 */
package app.lorrono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.b0_2
import androidx.viewbinding.ViewBinding
import app.azkar.viewmodel.DuaAzkarViewModel
import app.compass.ui.LambdaDispatcher

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    var binding: VB? = null
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, LambdaDispatcher(11, this, b0_2(10, this)))
    abstract val getInflater: (LayoutInflater) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = getInflater.invoke(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * Cast to DuaAzkarViewModel on each call; the lazy value is created on first access.
     */
    fun getViewModel(): DuaAzkarViewModel = viewModel.value as DuaAzkarViewModel

    abstract fun setupViews()
}
