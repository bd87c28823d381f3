/*
 * Decides when to ask the user to rate the app and runs the whole rating flow. postcardSended adds
 * to a send counter in SharedPreferences; checkAppRate reads it and, once two or more sends have
 * built up and no rating is recorded, zeroes it and shows a five-star dialog. A five-star choice
 * marks the app rated and opens its store listing; one to four stars open a second dialog whose
 * text is handed to an email chooser, which also marks it rated. Both dialogs are non-cancelable,
 * so they close only through their own buttons, and "not now" or cancel zero the counter again.
 */
package cards.davno.ui.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cards.davno.R;
import cards.davno.util.Analytics;

import java.util.Locale;

import timber.log.Timber;

public class AppRate {

    /**
     * Holds the "card_sending_count" and "app_already_rated" keys; postcardSended must be given
     * the same preferences for its counts to reach checkAppRate.
     */
    private SharedPreferences shPrefer;
    private Analytics analytics;
    private Activity act;

    AppRate(Activity act, Analytics analytics, SharedPreferences shPreferences) {
        this.shPrefer = shPreferences;
        this.analytics = analytics;
        this.act = act;
    }

    public void checkAppRate() {
        Timber.d("checkAppRate()");
        // Once true this flag stops all later prompts; it is set after a five-star choice or after
        // a feedback message passes the length check.
        boolean rated = shPrefer.getBoolean("app_already_rated", false);
        if (rated) return;
        int cardSendingCount = shPrefer.getInt("card_sending_count", 0);
        Timber.d("cardSendingCount = " + cardSendingCount);

        // With counts 0 or 1 nothing happens; from 2 upward the dialog is due.
        if (cardSendingCount < 2) return;

        // Zeroing before the dialog shows means that however it is closed, two more sends are
        // needed before the next prompt, e.g. a count of 3 becomes 0 and then needs two
        // postcardSended calls.
        shPrefer.edit().putInt("card_sending_count", 0).apply();

        showAppRateDialog();
    }

    private void showAppRateDialog() {
        analytics.rateAppDisplayed();

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        final View view = act.getLayoutInflater().inflate(R.layout.view_dialog_app_rate, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // Back presses and outside taps are ignored, so the dialog closes only through the rate
        // button or "not now".
        builder.setCancelable(false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        ImageView star_1 = view.findViewById(R.id.ivStar_1);
        ImageView star_2 = view.findViewById(R.id.ivStar_2);
        ImageView star_3 = view.findViewById(R.id.ivStar_3);
        ImageView star_4 = view.findViewById(R.id.ivStar_4);
        ImageView star_5 = view.findViewById(R.id.ivStar_5);

        // A new Rate per showing, so each dialog starts at zero selected stars.
        final Rate rate = new Rate(star_1, star_2, star_3, star_4, star_5);

        // One listener dispatches all seven views by ID; star taps only change the selection,
        // which takes effect when the rate button is pressed.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int vId = v.getId();
                switch (vId) {
                    case R.id.btnRateApp:
                        handleStarRating(rate.getRate(), dialog);
                        break;
                    case R.id.ivStar_1:
                        rate.switchRate(1);
                        break;
                    case R.id.ivStar_2:
                        rate.switchRate(2);
                        break;
                    case R.id.ivStar_3:
                        rate.switchRate(3);
                        break;
                    case R.id.ivStar_4:
                        rate.switchRate(4);
                        break;
                    case R.id.ivStar_5:
                        rate.switchRate(5);
                        break;
                    case R.id.tvNotNowRate:
                        analytics.rateAppNotNow();
                        // Zeroes the counter again, dropping any sends counted while the dialog
                        // was open.
                        shPrefer.edit().putInt("card_sending_count", 0).apply();
                        dialog.dismiss();
                        break;
                }
            }
        };

        view.findViewById(R.id.tvNotNowRate).setOnClickListener(onClickListener);
        view.findViewById(R.id.btnRateApp).setOnClickListener(onClickListener);

        star_1.setOnClickListener(onClickListener);
        star_2.setOnClickListener(onClickListener);
        star_3.setOnClickListener(onClickListener);
        star_4.setOnClickListener(onClickListener);
        star_5.setOnClickListener(onClickListener);

        dialog.show();
    }

    /**
     * Rating 0 means no star was picked: a toast shows and the dialog stays open. Otherwise the
     * dialog closes; 5 goes to the store, 1 to 4 go to the feedback dialog without setting the
     * rated flag, so cancelling there lets the prompt return later.
     */
    private void handleStarRating(final int rating, final AlertDialog dial) {
        if (rating == 0) {
            Toast.makeText(act, R.string.please_select_rating, Toast.LENGTH_SHORT).show();
        } else {
            dial.dismiss();
            if (rating == 5) {
                // Written before the store intent starts, so prompting ends even when no app can
                // handle the market link.
                shPrefer.edit().putBoolean("app_already_rated", true).apply();
                openGooglePlayRate();
            } else {
                showMessageToDevelopersDialog(rating);
            }
        }
    }

    private void openGooglePlayRate() {
        analytics.rateAppFive();
        Uri uri = Uri.parse("market://details?id=" + act.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            act.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(act, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The rating is captured by the send listener and only used for the mail subject.
     */
    private void showMessageToDevelopersDialog(final int rating) {
        analytics.rateAppMsgToDev();

        final View view = act.getLayoutInflater().inflate(R.layout.view_dialog_msg_to_developers, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setCancelable(false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final EditText etMsg = view.findViewById(R.id.etMsg);

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shPrefer.edit().putInt("card_sending_count", 0).apply();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etMsg.getText().toString();
                handleUserMsg(rating, msg, dialog);
            }
        });
        dialog.show();
    }

    private void handleUserMsg(final int rating, final String msg, final AlertDialog dialog) {
        // Messages of five characters or fewer are refused and the dialog stays open: "hello" (5)
        // is refused, "hello!" (6) passes. Spaces count toward the length.
        if (msg.length() <= 5) {
            Toast.makeText(act, R.string.enter_your_message, Toast.LENGTH_SHORT).show();
            return;
        }

        // ACTION_SENDTO with a mailto URI restricts the chooser to email apps; the recipient is
        // given both in the URI and in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@postcards.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getMessageSubject(rating));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@postcards.example"});
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        try {
            act.startActivity(Intent.createChooser(intent, act.getString(R.string.send_mail)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(act, R.string.no_installed_email_clients, Toast.LENGTH_SHORT).show();
        }

        // Set whether or not the chooser could be launched, so even a failed send ends prompting.
        shPrefer.edit().putBoolean("app_already_rated", true).apply();

        dialog.dismiss();
    }

    private String getMessageSubject(int rate) {
        // Rating 3 gives " (3)", so the subject reads as the app name followed by " (3)"; the
        // default locale decides how the digit is written.
        String strRate = String.format(Locale.getDefault(), " (%d)", rate);
        return act.getString(R.string.app_name) + strRate;
    }

    /**
     * Static so the sending code can count a send without an AppRate instance or an Activity.
     */
    public static void postcardSended(SharedPreferences shPref) {
        int cardSendingCount = shPref.getInt("card_sending_count", 0);
        // increase card sending count,
        // it is will be used in order to chek "app do rate dialog" conditions
        cardSendingCount++;
        shPref.edit().putInt("card_sending_count", cardSendingCount).apply();
    }

    /**
     * Inner, not static, because it loads its drawables through the outer activity.
     */
    private class Rate {

        private ImageView star_1;
        private ImageView star_2;
        private ImageView star_3;
        private ImageView star_4;
        private ImageView star_5;

        private Drawable enabledStar;
        private Drawable disabledStar;

        /**
         * 0 means nothing selected, which handleStarRating answers with a toast.
         */
        private int rate = 0;

        Rate(ImageView star_1, ImageView star_2, ImageView star_3, ImageView star_4, ImageView star_5) {
            this.star_1 = star_1;
            this.star_2 = star_2;
            this.star_3 = star_3;
            this.star_4 = star_4;
            this.star_5 = star_5;

            // Both drawables are loaded once and the same objects are reused for every star.
            enabledStar = act.getResources().getDrawable(R.drawable.star_enabled);
            disabledStar = act.getResources().getDrawable(R.drawable.star_disabled);
        }

        int getRate() {
            return rate;
        }

        void switchRate(int rate) {
            this.rate = rate;

            changeStars(rate);
        }

        /**
         * Lights stars 1 to rate and dims the rest, e.g. 3 enables stars 1 to 3 and disables 4 and
         * 5. Each case sets all five stars, so picking a lower rating after a higher one dims
         * correctly; any value outside 1 to 5 leaves the images as they are.
         */
        private void changeStars(int rate) {
            switch (rate) {
                case 1:
                    star_1.setImageDrawable(enabledStar);
                    star_2.setImageDrawable(disabledStar);
                    star_3.setImageDrawable(disabledStar);
                    star_4.setImageDrawable(disabledStar);
                    star_5.setImageDrawable(disabledStar);
                    break;
                case 2:
                    star_1.setImageDrawable(enabledStar);
                    star_2.setImageDrawable(enabledStar);
                    star_3.setImageDrawable(disabledStar);
                    star_4.setImageDrawable(disabledStar);
                    star_5.setImageDrawable(disabledStar);
                    break;
                case 3:
                    star_1.setImageDrawable(enabledStar);
                    star_2.setImageDrawable(enabledStar);
                    star_3.setImageDrawable(enabledStar);
                    star_4.setImageDrawable(disabledStar);
                    star_5.setImageDrawable(disabledStar);
                    break;
                case 4:
                    star_1.setImageDrawable(enabledStar);
                    star_2.setImageDrawable(enabledStar);
                    star_3.setImageDrawable(enabledStar);
                    star_4.setImageDrawable(enabledStar);
                    star_5.setImageDrawable(disabledStar);
                    break;
                case 5:
                    star_1.setImageDrawable(enabledStar);
                    star_2.setImageDrawable(enabledStar);
                    star_3.setImageDrawable(enabledStar);
                    star_4.setImageDrawable(enabledStar);
                    star_5.setImageDrawable(enabledStar);
                    break;
            }
        }
    }
}
