package io.legado.app.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's screens: shows [binding]'s root, then calls initView and initData. The
 * activity is a CoroutineScope over [scope], so `launch {}` ends with the activity's lifecycle.
 */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(), CoroutineScope {

    abstract val binding: VB

    abstract val viewModel: VM

    open val scope: CoroutineScope
        get() = lifecycleScope

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return onCompatCreateOptionsMenu(menu)
    }

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return onMenuItemSelected(item) || super.onOptionsItemSelected(item)
    }

    /** Every options item comes here first; by default it goes on to onCompatOptionsItemSelected. */
    open fun onMenuItemSelected(item: MenuItem): Boolean {
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
