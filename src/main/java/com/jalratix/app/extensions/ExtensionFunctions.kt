/*
 * Thin Kotlin wrappers. Each extension forwards its receiver and arguments unchanged to a static
 * helper in ExtensionsKt, AnimationExtensionsKt or ThreadExtensionsKt. JvmName makes Java code see
 * these functions as the static members of ExtensionFunctions.
 */
@file:JvmName("ExtensionFunctions")

package com.jalratix.app.extensions

import android.app.Activity
import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.TextView
import com.rbxdev.jalratix.R
import rx.Subscription
import rx.subscriptions.CompositeSubscription

// Kotlin forms of the Java helpers in this package, for the Kotlin callers (views as findViewById gives them).
fun Subscription.addTo(composite: CompositeSubscription) = ExtensionsKt.addTo(this, composite)

fun Activity.showToast(message: String, duration: Int) = ExtensionsKt.showToast(this, message, duration)

/**
 * When the caller omits icon, it is read from the receiver's resources at each call.
 */
fun Context.showIconMessage(message: String, icon: String = getString(R.string.fa_info)) = ExtensionsKt.showIconMessage(this, message, icon)

/**
 * Nullable receiver: a null TextView is passed to the helper as is, and any null handling belongs
 * to that helper.
 */
fun TextView?.applyIconFont() = ExtensionsKt.applyIconFont(this)

fun SwipeRefreshLayout?.setThrottledRefreshListener(listener: () -> Unit) = AnimationExtensionsKt.setThrottledRefreshListener(this, listener)

fun View?.hide() = AnimationExtensionsKt.hide(this)

fun View?.fadeIn() = AnimationExtensionsKt.fadeIn(this)

fun View?.fadeOut() = AnimationExtensionsKt.fadeOut(this)

/**
 * A top-level function, not an extension: it takes only the action and forwards it.
 */
fun post(action: () -> Unit) = ThreadExtensionsKt.post(action)
