/*
 * Shows an invitation dialog with the user's invite code and the points per invitation, plus
 * buttons to copy the code or share it on Facebook. The constructor inflates the layout and
 * applies the icon font to the three icon views. setInviteInfo then shows the dialog, fills in
 * both texts and wires both buttons, so the buttons do nothing until it has been called.
 */
package com.jalratix.app.invite

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v4.app.FragmentActivity as AppActivity
import com.jalratix.app.ResourceIds.Ids as ids
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.extensions.showIconMessage
import com.jalratix.app.earn.FacebookShareDialog
import com.rbxdev.jalratix.R

class InviteDialog(private val ctx: Context) : Dialog(ctx, R.style.DialogTheme) {

    val ownerContext: Context
        get() = ctx

    init {
        setContentView(R.layout.dialog_invite)
        findViewById<TextView>(ids.facebookIcon).applyIconFont()
        findViewById<TextView>(ids.clipboardIcon).applyIconFont()
        findViewById<TextView>(ids.itemPointsIcon).applyIconFont()
    }

    fun setInviteInfo(code:String, pointsForInvitation:String){
        show()
        findViewById<TextView>(ids.inviteCode).text = code
        findViewById<TextView>(ids.invitationPoints).text = pointsForInvitation
        // Each call replaces the earlier listeners, so copy and share always use the latest code.
        findViewById<LinearLayout>(ids.copyToClipboardButton).setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("Copied text", code)
            clipboard.primaryClip = clip
            ownerContext.showIconMessage( context.getString(R.string.user_invite_code_copy))
        }
        findViewById<LinearLayout>(ids.shareOnFacebookButton).setOnClickListener{
           // Fails with NumberFormatException if the points text is not a whole number, and with
           // ClassCastException unless the dialog was built with a FragmentActivity context.
           FacebookShareDialog.newInstance(code, pointsForInvitation.toLong()).show((ownerContext as AppActivity).supportFragmentManager,
                    FacebookShareDialog.TAG)
        }
    }

}
