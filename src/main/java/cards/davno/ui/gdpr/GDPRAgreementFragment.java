/*
 * Shows the consent screen. It tints the header image and the yes button with the action-bar color
 * from VisualAttr, builds the main text around the app's name with a clickable privacy-policy
 * link, and underlines the no label. The yes or no choice goes to the hosting activity through
 * GDPRActionListener. The only state it keeps is references to its views.
 */
package cards.davno.ui.gdpr;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cards.davno.R;
import cards.davno.ui.VisualAttr;

public class GDPRAgreementFragment extends Fragment {

    public static GDPRAgreementFragment newInstance() {

        GDPRAgreementFragment fragment = new GDPRAgreementFragment();

        return fragment;
    }


    private ImageView imageView;
    private TextView tvText;
    private TextView tvYes;
    private TextView tvNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gdpr_agreement, container, false);

        imageView = view.findViewById(R.id.imageView);
        tvText = view.findViewById(R.id.tv_text);
        tvYes = view.findViewById(R.id.tv_yes);
        tvNo = view.findViewById(R.id.tv_no);

        // Must run after the findViewById calls above, since both methods use those view fields.
        colorizeViews();
        prepareViews();

        return view;
    }


    private void colorizeViews() {

        int actionBarColor = VisualAttr.getActionBarColor(getContext());

        imageView.setBackgroundColor(actionBarColor);
        tvYes.setBackgroundColor(actionBarColor);
    }


    private void prepareViews() {

        //set text
        String mainText = getString(R.string.gdpr_main_text, getApplicationName());

        //set link "Learn more." (its Spanish text in the Spanish localization)
        String link = mainText.contains("Learn more.") ? "Learn more." : "Aprende más.";
        // The formatted string must contain one of the two phrases; otherwise indexOf gives -1 and
        // the span range is invalid.
        int lm = mainText.indexOf(link);
        SpannableString mainTextSpString = new SpannableString(mainText);
        mainTextSpString.setSpan(new URLSpan("https://www.appodeal.com/privacy-policy"), lm, lm + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the URLSpan would not open the link.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(mainTextSpString);


        //set button YES
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentResult(true);
            }
        });


        //set button NO
        String textNo = getString(R.string.gdpr_disagree).toUpperCase();
        SpannableString textNoSpString = new SpannableString(textNo);
        textNoSpString.setSpan(new UnderlineSpan(), 0, textNoSpString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNo.setText(textNoSpString, TextView.BufferType.SPANNABLE);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentResult(false);
            }
        });

        //CLOSE text (not set on any view here)
        String textClose = getString(R.string.gdpr_close).toUpperCase();
        SpannableString textCloseSpString = new SpannableString(textClose);
        textCloseSpString.setSpan(new UnderlineSpan(), 0, textCloseSpString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * labelRes is 0 when the label is not a string resource; only then is the fixed
     * nonLocalizedLabel used, otherwise the label is looked up so it follows the locale.
     */
    private String getApplicationName() {

        Context context = getContext();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;

        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }


    /**
     * Does nothing if the fragment is detached or the activity does not implement
     * GDPRActionListener, so the choice is lost rather than causing a crash.
     */
    private void consentResult(boolean consentResult) {

        FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof GDPRActionListener) {
            ((GDPRActionListener) activity).onConsentResult(consentResult);
        }
    }
}
