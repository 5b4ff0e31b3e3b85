/*
 * Fragment that, when its view is created, gets an MRVerificationMethodViewModel through
 * ViewModelScopes, using a provider built on the injected factory and the navigation controller.
 * It then returns a ComposeView whose content is a full-screen Scaffold with a GenericKeypad top
 * bar.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import navigation.findNavigationController

import javax.inject.Inject

import mrverificationmethod.MRVerificationMethodViewModel

import pl.velvenix.wfppit.main.BaseFragment
import di.ViewModelFactoryProvider
import viewmodelscope.ViewModelScopes

class MRVerificationMethodScreen : BaseFragment(){

    /**
     * Must be injected before onCreateView, which reads it to build the ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<MRVerificationMethodViewModel>

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MRVerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navigation = findNavigationController(this)
        viewModel = ViewModelScopes.obtain(
            ViewModelProvider(this, factory),
            MRVerificationMethodViewModel::class.java,
            navigation,
            view
        )
        return ComposeView(requireContext()).also {
            it.setContent { renderContent() }
        }
    }

    @Composable
    fun renderContent(){
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {GenericKeypad()}
        ){
            // Takes the Scaffold's inner padding so it sits below the top bar; its value stays
            // empty and edits are ignored.
            TextField(value = "",
                onValueChange = {},
                Modifier.padding(it),
                readOnly = true)
        }
    }
    }
