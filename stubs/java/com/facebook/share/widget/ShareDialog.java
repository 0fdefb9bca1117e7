// Stand-in for the Facebook SDK's share dialog: no Facebook app here. show() starts the share activity (ACTION_SHARE) for a result; the result (EXTRA_POST_ID on success,
// EXTRA_ERROR on failure, else cancelled) reaches the callback through the CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    public static final String EXTRA_POST_ID = "postId";
    public static final String EXTRA_ERROR = "error";
    private static final int REQUEST_CODE = 0xface;

    private final Fragment fragment;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(EXTRA_POST_ID)));
            } else {
                callback.onCancel();
            }
        });
    }

    /**
     * The content argument is ignored in this stub, so nothing is put into the started intent; the
     * Facebook SDK shares the given content.
     */
    public void show(ShareContent content) {
        if (!FacebookSdk.isInitialized()) {
            fail("The Facebook SDK has not been initialized");
            return;
        }
        try {
            fragment.startActivityForResult(new Intent(ACTION_SHARE), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            fail("No Facebook app to share with");
        }
    }

    private void fail(String message) {
        if (callback != null) {
            callback.onError(new FacebookException(message));
        }
    }
}
