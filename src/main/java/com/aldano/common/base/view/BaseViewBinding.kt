/*
 * Helpers that create ViewBindings for holders, fragments, activities and dialogs. The reified
 * helpers look up the generated static inflate(LayoutInflater) or bind(View) method by reflection
 * and invoke it with a null receiver. The activity and dialog versions are lazy: on first read
 * they call setContentView with the binding root, so the property must be read before the views
 * are used.
 */
package com.aldano.common.base.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

inline fun <VB : ViewBinding> BaseViewHolder.requireBinding(): VB {
    // Only holders returned by bindHolder pass this check; any other holder gets an
    // IllegalStateException.
    check(this is BaseViewHolderWithBinding<*>) { "The binding could not be found." }
    return (this as BaseViewHolderWithBinding<*>).binding as VB
}

inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB {
    return VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> Fragment.bindFragment(): FragmentBindingDelegate<VB> {
    return FragmentBindingDelegate<VB>(VB::class.java)
}

inline fun <reified VB : ViewBinding> Activity.bindActivity() = lazy {
    val methodInflate = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    val binding = methodInflate.invoke(null, layoutInflater) as VB
    setContentView(binding.root)
    binding
}

/**
 * 箭头后方不要使用 Activity::inflate, 它指向的是 Activity 中的其他方法
 */
fun <VB : ViewBinding> Activity.bindActivityWith(inflate: (LayoutInflater?) -> VB) = lazy {
    val binding = inflate(layoutInflater)
    setContentView(binding.root)
    binding
}

inline fun <reified VB : ViewBinding> Dialog.bindDialog() = lazy {
    val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
    setContentView(binding.root)
    binding
}

/**
 * Returns a new holder around the same itemView; the receiver itself is not changed. The adapter's
 * header, footer, empty and load-more views are not the item layout: they keep the plain holder.
 */
fun <VB : ViewBinding> BaseViewHolder.bindHolder(bind: (View) -> VB): BaseViewHolder {
    // A NullPointerException from bind, such as a view lacking the bound ids, returns the receiver
    // as it was.
    val vb = try { bind(itemView) } catch (e: NullPointerException) { return this }
    return BaseViewHolderWithBinding<VB>(vb)
}
