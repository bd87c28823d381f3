/*
 * Lets the user type a message for the chosen postcard and hands the card image plus that text to
 * another app through the system share chooser. On Android N and later, the cached full card is
 * shared through a FileProvider content URI. On older versions it is first copied to the public
 * Pictures folder, which asks for storage permission and resumes the share once it is granted.
 * Building a share copies the message to the clipboard and sets clickedSendButton, which becomes
 * the static sendMessage flag when state is saved. This screen then finishes itself, and
 * AbsSingleImageActivity reads the same flag on resume to decide on its interstitial.
 */
package cards.davno.ui.postcard;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cards.davno.Config;
import cards.davno.R;
import cards.davno.configs.AppodealManager;
import cards.davno.configs.ImageManager;
import cards.davno.model.Postcard;
import cards.davno.ui.main.AppRate;
import cards.davno.util.Analytics;
import cards.davno.util.FinishActivity;
import cards.davno.util.PermissionsUtils;
import cards.davno.util.SDCard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import timber.log.Timber;

/** Activity с диалогом ввода сообщения */
public class MessageEnterActivity extends Activity {

    private EditText editText;
    private int position;

    private SharedPreferences shPreferences;

    /**
     * Static, so it outlives this instance and is read by AbsSingleImageActivity.onResume; here it
     * becomes true in onSaveInstanceState after a share was built and is also overwritten from a
     * saved bundle.
     */
    public static boolean sendMessage;
    /**
     * Set just before a share chooser is started, in either share path.
     */
    private boolean clickedSendButton = false;
    /**
     * Restored by checkRestoreInstance before the banner check in onCreate, so the after-show
     * banner is not resolved again after recreation.
     */
    private boolean shownAfterShowAds;

    /**
     * Identifies this screen's storage permission request in onRequestPermissionsResult.
     */
    private final static int PERMISSIONS_REQ_CODE = 4722;
    /**
     * Card and full message held while the permission dialog is open, then passed back to
     * sharePostcard on grant.
     */
    private Postcard afterPermissionsPostcard;
    private String afterPermissionsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_enter);

        // Runs before the rest of onCreate so restored flags apply to the banner check, and so a
        // screen whose share was already launched finishes at once.
        checkRestoreInstance(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Full width and 70% of screen height: on a 1920-pixel-tall display the window is 1344
        // pixels high.
        getWindow().setLayout(width, (int) (height * .7));

        // List index from AbsSingleImageActivity, defaulting to 0 when the extra is absent.
        position = getIntent().getIntExtra(SingleImageActivity.IMAGE_ID, 0);

        shPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        AppodealManager appodealManager = AppodealManager.getInstance(this);
        if (appodealManager != null && !shownAfterShowAds) {
            appodealManager.resolveAfterShowBanner(this);
            shownAfterShowAds = true;
        }
        editText = findViewById(R.id.edit_text);
        editText.setSelected(true);

    }

    public void sendButtonClicked(View view) {

        // The keyboard is hidden through the clicked view's window token before the chooser opens.
        if(view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        Postcard postcard = ImageManager.getInstance(this).getPostcards().get(position);

        if(postcard == null) {
            finish();
            return;
        }

        // The preference postfix is appended with no separator; with an empty preference the
        // message is just the typed text.
        String message = editText.getText().toString() + createMessagePostfix();

        // needs to show app rate dialog
        if (Config.get().needAppRated()) {
            AppRate.postcardSended(shPreferences);
        }

        // Logged on every click, before either share path runs and whatever its outcome.
        Analytics.with(this).postcardSend(postcard.id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharePostcardByFileProvider(postcard, message);
        } else {
            sharePostcard(postcard, message);
        }

    }

    private void sharePostcardByFileProvider(Postcard postcard, String message) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_SUBJECT, getMessageSubject());
        share.putExtra(Intent.EXTRA_TEXT, message);
        share.putExtra("sms_body", message);

        // Lets the receiving app read the content URI without storage permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Expects the full card to be cached; AbsSingleImageActivity.sendButtonClicked opens this
        // screen only for a cached card.
        File media = new File(postcard.getCacheFullCardPath(this));
        Timber.tag("MsgTag").d("postcard cache path: " + postcard.getCacheFullCardPath(this));
        // The authority string has to match a FileProvider the app declares, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "cards.davno.bday", media);
        Timber.tag("MsgTag").d("postcard uri: " + contentUri.toString());

        share.setType(postcard.isGif() ? "image/gif" : "image/jpeg");

        share.putExtra(Intent.EXTRA_STREAM, contentUri);

        clickedSendButton = true;
        copyToClipboard(message);

        // If no app can handle the share, no chooser opens, though the message has been copied and
        // the send flag set.
        if (share.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(share, getString(R.string.where_to_send)));
        }
    }

    private void sharePostcard(Postcard postcard, String message) {
        // Writing to public Pictures needs storage permission on these versions; when any is
        // denied the share stops here and resumes from checkPermissionsRequest with the stored
        // arguments.
        List<String> deniedPermissions = PermissionsUtils.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedPermissions.size() > 0) {
            PermissionsUtils.requestPermissions(this, deniedPermissions, PERMISSIONS_REQ_CODE);
            afterPermissionsPostcard = postcard;
            afterPermissionsText = message;
            return;
        }

        final File file;
        // GIFs are copied byte for byte from the cache file; other cards are re-encoded from the
        // cached bitmap as JPEG, both named by id and image extension.
        if (postcard.isGif()) {
            String filename = postcard.id + "." + postcard.getImageExtension();
            file = writeGifOnSD(new File(postcard.getCacheFullCardPath(this)), filename);
        } else {
            String filename = postcard.id + "." + postcard.getImageExtension();
            file = writeBitmapOnSD(postcard.getCacheFullCard(this), filename);
        }

        if (file == null) {
            // When the copy cannot be written, the alert's button closes the whole task:
            // finishAffinity from Jelly Bean on, FinishActivity before it.
            SDCard.showNoWritableAlert(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finishAffinity();
                    } else {
                        FinishActivity.start(MessageEnterActivity.this);
                    }
                }
            });
            return;
        }

        Uri contentUri = Uri.parse("file://" + file.getPath());

        clickedSendButton = true;

        copyToClipboard(message);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        share.putExtra(Intent.EXTRA_SUBJECT, getMessageSubject());
        Timber.tag("MsgTag").d("getMessageSubject = " + getMessageSubject());
        share.putExtra(Intent.EXTRA_TEXT, message);
        share.putExtra("sms_body", message);

        share.setType(postcard.isGif() ? "image/gif" : "image/jpeg");
        startActivity(Intent.createChooser(share, getString(R.string.where_to_send)));
    }

    /**
     * Other request codes are left to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQ_CODE) {
            checkPermissionsRequest(permissions, grantResults);
        }
    }


    private void checkPermissionsRequest(String[] permissions, int[] grantResults) {
        PermissionsUtils.checkRequest(permissions, grantResults, new PermissionsUtils.CheckRequestListener() {
            @Override
            public void permissionsGranted() {
                // On grant the share restarts from the top with the stored card and text.
                sharePostcard(afterPermissionsPostcard, afterPermissionsText);
            }

            @Override
            public void permissionsNotGranted(List<String> deniedPermissions) {
                Toast.makeText(MessageEnterActivity.this, R.string.toast_permissions_denied, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to public Pictures under fileName, replacing any
     * existing file; returns null if the old file cannot be deleted or after three failed
     * attempts.
     */
    private File writeBitmapOnSD(Bitmap bitmap, String fileName) {
        Timber.d("fileName: " + fileName);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + fileName;
        File file = new File(path);
        if (file.exists()) {
            if (!file.delete()) return null;
        }

        boolean saved = false;
        OutputStream outputStream = null;
        // Counts failed attempts: failures on the first, second and third tries bring it to 3 and
        // end with null; the finally block still closes the stream each time.
        int tryingTimes = 0;
        while (!saved) {
            try {
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
                tryingTimes++;
                if (tryingTimes >= 3) {
                    return null;
                }
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return file;
    }


    /**
     * Copies gifFile into public Pictures under fileName in 8192-byte chunks, with the same
     * delete-first rule and three-attempt limit as writeBitmapOnSD.
     */
    private File writeGifOnSD(File gifFile, String fileName) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + fileName;
        File newFile = new File(path);
        if (newFile.exists()) {
            if (!newFile.delete()) return null;
        }

        boolean saved = false;
        OutputStream outputStream = null;
        int tryingTimes = 0;
        while (!saved) {
            try {
                outputStream = new FileOutputStream(newFile);

                // The input stream is closed by try-with-resources on each attempt, the output
                // stream by the finally block.
                try (FileInputStream is = new FileInputStream(gifFile)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                outputStream.flush();
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
                tryingTimes++;
                if (tryingTimes >= 3) {
                    return null;
                }
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return newFile;
    }

    private void copyToClipboard(String text) {
        // Null or empty text leaves the clipboard alone and shows no toast.
        if (text != null && !text.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.message_copied, Toast.LENGTH_SHORT).show();
        }
    }

    private String getMessageSubject() {
        // Subject comes from the celebration_name preference, empty when unset.
        return shPreferences.getString("celebration_name", "");
    }

    private String createMessagePostfix() {

        return shPreferences.getString("message_postfix", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState");
        // A built share becomes the static sendMessage flag here, when state is saved, for example
        // as the chooser or target app covers this screen.
        if (clickedSendButton) {
            sendMessage = true;
        }

        outState.putBoolean("sendMessage", clickedSendButton);
        outState.putBoolean("shownAfterShowAds", shownAfterShowAds);
        // A share waiting for the storage permission goes on in a recreated activity.
        outState.putParcelable("afterPermissionsPostcard", afterPermissionsPostcard);
        outState.putString("afterPermissionsText", afterPermissionsText);
        super.onSaveInstanceState(outState);
    }

    /**
     * Same keys and flag handling as the single-bundle version, so either save path gives the same
     * restored state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Timber.d("onSaveInstanceState");
        if (clickedSendButton) {
            sendMessage = true;
        }

        outState.putBoolean("sendMessage", clickedSendButton);
        outState.putBoolean("shownAfterShowAds", shownAfterShowAds);
        outState.putParcelable("afterPermissionsPostcard", afterPermissionsPostcard);
        outState.putString("afterPermissionsText", afterPermissionsText);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Timber.d("onRestoreInstanceState");
        checkRestoreInstance(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);

        checkRestoreInstance(savedInstanceState);
    }

    /**
     * Restores flags and the pending share from a bundle when one is present, then finishes if a
     * share has already been launched; called from onCreate and both restore callbacks.
     */
    private void checkRestoreInstance(Bundle savedInstanceState) {
        Timber.d("sendMessage = " + sendMessage);

        if (savedInstanceState != null) {
            sendMessage = savedInstanceState.getBoolean("sendMessage", false);
            shownAfterShowAds = savedInstanceState.getBoolean("shownAfterShowAds", false);
            afterPermissionsPostcard = savedInstanceState.getParcelable("afterPermissionsPostcard");
            afterPermissionsText = savedInstanceState.getString("afterPermissionsText");
        }

        if (sendMessage) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the target app after a share closes this screen.
        if (sendMessage) finish();
    }

    @Override
    protected void onStop() {
        Timber.d("onStop");
        super.onStop();
    }

    @Override
    protected void onStart() {
        Timber.d("onStart");
        super.onStart();
    }

    public void cancelButtonClicked(View view) {
        finish();
    }

}
