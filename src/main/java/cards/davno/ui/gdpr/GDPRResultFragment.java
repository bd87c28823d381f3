/*
 * Shows the result of the consent choice. newInstance stores the choice under "consent" in the
 * fragment arguments, onCreate reads it back, and onCreateView picks the agree or disagree text
 * from it. The header takes the action-bar color from VisualAttr. A tap on the close area calls
 * onCloseClick on the hosting activity when it implements GDPRActionListener.
 */
package cards.davno.ui.gdpr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cards.davno.R;
import cards.davno.ui.VisualAttr;

public class GDPRResultFragment extends Fragment {

    /**
     * Passes the choice through arguments rather than a field, so it survives the fragment being
     * recreated by the system.
     */
    public static GDPRResultFragment newInstance(boolean consentResult) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("consent", consentResult);

        GDPRResultFragment fragment = new GDPRResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    private ImageView imageView;
    private TextView tvText;
    private TextView tvClose;
    private View layClose;

    /**
     * Stays false when no arguments were set, so the disagree text is the default.
     */
    private boolean consent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {

            consent = args.getBoolean("consent");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gdpr_result, container, false);

        imageView = view.findViewById(R.id.imageView);
        tvText = view.findViewById(R.id.tv_text);
        tvClose = view.findViewById(R.id.tv_close);
        layClose = view.findViewById(R.id.ll_button_close);

        colorizeViews();
        prepareViews();

        return view;
    }


    private void colorizeViews() {

        int actionBarColor = VisualAttr.getActionBarColor(getContext());

        imageView.setBackgroundColor(actionBarColor);
    }


    private void prepareViews() {

        tvText.setMovementMethod(LinkMovementMethod.getInstance());

        if (consent) {
            tvText.setText(getString(R.string.gdpr_agree_text));
        } else {
            tvText.setText(getString(R.string.gdpr_disagree_text));
        }

        String textClose = getString(R.string.gdpr_close).toUpperCase();
        SpannableString textCloseSpString = new SpannableString(textClose);
        textCloseSpString.setSpan(new UnderlineSpan(), 0, textCloseSpString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the label gets the underline; the click listener sits on the surrounding layClose
        // layout, so the whole button area responds to taps.
        tvClose.setText(textCloseSpString);

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();

                if (activity != null && activity instanceof GDPRActionListener) {
                    ((GDPRActionListener) activity).onCloseClick();
                }
            }
        });
    }


}
