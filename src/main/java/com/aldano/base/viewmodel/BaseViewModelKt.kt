/*
 * Registers this Disposable with the view model, so onCleared disposes it.
 */
@file:JvmName("BaseViewModelKt")

package com.aldano.base.viewmodel

import io.reactivex.disposables.Disposable

fun Disposable.autoDispose(viewModel: BaseViewModel){
    viewModel.addDispose(this)
}
