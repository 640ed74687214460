/*
 * Reified helpers that build a BaseViewModelLazy for a BaseActivity or BaseFragment. That one
 * object serves as LoadView, LifecycleOwner and ViewModelStoreOwner, and VM::class is the class to
 * fetch.
 */
@file:JvmName("BaseViewModelLazyKt")

package com.aldano.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment

inline fun <reified VM : BaseViewModel> LifecycleOwner.baseViewModelLazy(
    activity: BaseActivity,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> = BaseViewModelLazy(activity, activity, activity, VM::class, factory)

inline fun <reified VM : BaseViewModel> LifecycleOwner.baseViewModelLazy(
    fragment: BaseFragment,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> = BaseViewModelLazy(fragment, fragment, fragment, VM::class, factory)
