/*
 * Marks a Provider used as a factory, adding no members.
 */
package com.aldano.network.module

interface Factory<T> : Provider<T>
