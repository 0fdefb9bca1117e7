/*
 * Shows a Facebook share dialog in one of two modes: invite mode builds a share photo from the
 * invite code and giveaway id read from the fragment arguments, and any other mode shares a bitmap
 * handed in by showWithBitmap. Clicking the share button fades the content out and the progress
 * bar in, builds SharePhotoContent, and opens the Facebook ShareDialog against this fragment. The
 * Facebook result comes back through onActivityResult into the CallbackManager made in
 * onCreateDialog, which fires the registered callback, and every cancel, error or success outcome
 * dismisses this dialog.
 */
package com.jalratix.app.earn

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.content.Intent
import android.widget.Toast
import com.jalratix.app.AppComponent
import com.jalratix.app.JalratixApplication
import com.jalratix.app.util.FadeAnimations
import com.jalratix.app.api.ApiService
import com.jalratix.app.util.SharePhotoFactory
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.facebook.share.model.SharePhotoContent
import com.rbxdev.jalratix.R
import android.widget.TextView
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class FacebookShareDialog : DialogFragment() {

    @Inject lateinit var apiService: ApiService

    private var callbackManager: CallbackManager? = null

    /**
     * The mode comes from show or showWithBitmap before the dialog is created, so onCreateDialog
     * and the click handler read whatever value was set last.
     */
    private var shareMode: Int = facebookMode

    // Kept in the arguments, so a dialog rebuilt after rotation shares the same invite.
    private val inviteCode: String? get() = arguments?.getString("inviteCode")
    /**
     * Falls back to 0 both when there are no arguments and when the key is absent, for example
     * when the dialog was not built through newInstance.
     */
    private val giveawayId: Long get() = arguments?.getLong("giveawayId") ?: 0
    private var shareBitmap: Bitmap? = null

    /**
     * Calls super.show rather than this class's show override, because the override would reset
     * shareMode to facebookMode and clear the bitmap just set here.
     */
    fun showWithBitmap(manager: FragmentManager, tag: String, shareMode: Int, bitmap: Bitmap){
        this.shareMode = shareMode
        this.shareBitmap = bitmap
        super.show(manager, tag)
    }


    fun inject(component: AppComponent){
        component.injectFacebookShareDialog(this)
    }

    /**
     * ShareDialog is built with this fragment, so its activity result arrives here, and forwarding
     * it lets the callback registered on callbackManager fire; the non-null assertion requires
     * onCreateDialog to have run first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_facebook_share)
        // Injection happens here rather than in onAttach, so apiService is only usable once the
        // dialog is created; the cast requires the application class to be JalratixApplication.
        inject((activity?.applicationContext as JalratixApplication).component)

        callbackManager = CallbackManager.Factory.create()

        // Only facebookMode picks the invite text, and any other value, such as defaultMode 0,
        // gets the giveaway text and the bitmap path in the click handler.
        val text = if (shareMode == facebookMode)
            context?.getString(R.string.facebook_share_dialog_text) ?: ""
        else
            context?.getString(R.string.giveaway_share_dialog_text) ?: ""

        dialog.findViewById<TextView>(R.id.text)?.text = text

        dialog.findViewById<android.view.View>(R.id.shareButton)!!.setOnClickListener {
            val content = dialog.findViewById<android.view.View>(R.id.content)!!
            FadeAnimations.fadeOut(content)
            val progressBar = dialog.findViewById<android.view.View>(R.id.progressBar)!!
            FadeAnimations.fadeIn(progressBar)

            if (shareMode == facebookMode) {
                // The invite photo is built on an io thread and delivered on the main thread,
                // since ShareDialog and dismiss must run on the UI thread.
                SharePhotoFactory.createInviteSharePhotoObservable(activity, inviteCode, giveawayId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<SharePhotoContent>() {
                            override fun onNext(sharePhotoContent: SharePhotoContent) {
                                // Unsubscribing on the first item means only one share dialog
                                // opens per click, even if the observable emits more.
                                unsubscribe()

                                val shareDialog = ShareDialog(this@FacebookShareDialog)

                                shareDialog.registerCallback(callbackManager!!, object : FacebookCallback<Sharer.Result> {
                                    override fun onCancel() {
                                        timber.log.Timber.d("OnCancel!")
                                        dismiss()
                                    }

                                    override fun onError(error: FacebookException) {
                                        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show()
                                        dismiss()
                                    }

                                    override fun onSuccess(result: Sharer.Result) {
                                        timber.log.Timber.d("Sharing was successful! " + result.postId)
                                        dismiss()
                                    }
                                })

                                shareDialog.show(sharePhotoContent)
                            }

                            override fun onCompleted() {

                            }

                            // A failure to build the photo is logged and closes the dialog.
                            override fun onError(e: Throwable) {
                                timber.log.Timber.e(e, "Error")
                                dismiss()
                            }
                        })
            } else {
                // The bitmap path builds its content synchronously on the main thread from the
                // bitmap stored by showWithBitmap, with no background step.
                val sharePhotoContent = SharePhotoFactory.createSharePhoto(context, shareBitmap)

                val shareDialog = ShareDialog(this@FacebookShareDialog)

                // Same outcome handling as the invite path: cancel and success only log, while an
                // error also shows the exception text in a short toast, and all three close this
                // dialog.
                shareDialog.registerCallback(callbackManager!!, object : FacebookCallback<Sharer.Result> {
                    override fun onCancel() {
                        timber.log.Timber.d("OnCancel!")
                        dismiss()
                    }

                    override fun onError(error: FacebookException) {
                        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show()
                        dismiss()
                    }

                    override fun onSuccess(result: Sharer.Result) {
                        timber.log.Timber.d("Sharing was successful! " + result.postId)
                        dismiss()
                    }
                })

                shareDialog.show(sharePhotoContent)
            }
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A plain show always means invite mode with no bitmap, so any state left over from an earlier
     * showWithBitmap call on this instance is cleared.
     */
    override fun show(manager: FragmentManager, tag: String) {
        shareMode = facebookMode
        shareBitmap = null
        super.show(manager, tag)
    }

    companion object {
        val defaultMode = 0
        val facebookMode = 1

        /**
         * Tag string for callers to pass to show or showWithBitmap when adding the dialog to a
         * FragmentManager.
         */
        val TAG = "SHARE_FACEBOOK_DIALOG"

        /**
         * inviteCode and giveawayId go into the arguments. Without this factory, giveawayId
         * stays 0 and inviteCode stays null.
         */
        fun newInstance(inviteCode: String, giveawayId: Long): FacebookShareDialog {
            val f = FacebookShareDialog()
            f.arguments = Bundle().apply {
                putString("inviteCode", inviteCode)
                putLong("giveawayId", giveawayId)
            }
            return f
        }
    }
}
