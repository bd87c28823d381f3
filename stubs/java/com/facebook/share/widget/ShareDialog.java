// Stand-in for the Facebook SDK (not served by any registry): the share dialog, which hands a
// link to the installed Facebook app. canShow answers whether such an app is in the package
// manager; show starts it for a result (ACTION_SEND, text/plain, the link as EXTRA_TEXT), and
// the CallbackManager given to registerCallback turns that result into onSuccess (RESULT_OK,
// post id from the "postId" extra) or onCancel; a failed start is onError.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final int REQUEST_CODE = 0xface;

    private final Fragment fragment;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra("postId")));
            } else {
                callback.onCancel();
            }
        });
    }

    public boolean canShow(ShareLinkContent content) {
        return content != null && content.getContentUrl() != null
                && intentFor(content).resolveActivity(fragment.requireContext().getPackageManager()) != null;
    }

    public void show(ShareLinkContent content) {
        try {
            fragment.startActivityForResult(intentFor(content), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new FacebookException(e.getMessage()));
            }
        }
    }

    private static Intent intentFor(ShareLinkContent content) {
        return new Intent(Intent.ACTION_SEND)
                .setPackage(FACEBOOK_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
    }
}
