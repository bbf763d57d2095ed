// Small replacement for BaseFragment of the com.dreamlin base library, which no registry serves:
// the members this app calls, on android.app.Fragment.
package com.dreamlin.base.ui

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : Any> : Fragment(), View.OnClickListener {

    lateinit var binding: VB

    abstract val layoutId: Int

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    /**
     * Binds the view through the static bind(View) of the binding class named by the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        binding = type.getMethod("bind", View::class.java).invoke(null, view) as VB
        if (isCancelableOutside()) view.setOnClickListener { close() }
        initViews()
    }

    override fun onClick(v: View) = onViewClick(v)

    open fun onViewClick(v: View) {}

    /**
     * Whether a tap on the root view, outside the content, closes the fragment.
     */
    open fun isCancelableOutside() = false

    fun close() {
        fragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Adds the fragment that factory makes over the content, tagged and back-stacked under name.
     */
    fun startFragment(name: String, factory: () -> Fragment, args: Bundle? = null) {
        val fragment = factory()
        if (args != null) fragment.arguments = args
        fragmentManager.beginTransaction().add(android.R.id.content, fragment, name).addToBackStack(name).commit()
    }
}
