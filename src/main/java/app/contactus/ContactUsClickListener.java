/*
 * Turns a click into one of three support contacts for the owning fragment: a dialer prefilled
 * with the support number, a WhatsApp chat opened through a web link, or an e-mail draft. The
 * action code given at construction picks the branch. Every branch reads its target string from
 * the fragment's resources at click time, so the fragment must be attached when the click arrives.
 */
package app.contactus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.profile.contactus.ContactUsFragment;

import java.util.Arrays;

import helpers.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsClickListener implements View.OnClickListener {

    /** 0 dials the support number, 1 opens WhatsApp, any other value composes an e-mail. */
    public final int action;

    public final ContactUsFragment fragment;

    public ContactUsClickListener(ContactUsFragment contactUsFragment, int action) {
        this.action = action;
        this.fragment = contactUsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactUsFragment contactUsFragment = this.fragment;
        // The branch is fixed when the listener is built, so each action needs its own listener
        // instance.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                String phoneNumber = contactUsFragment.getString(R.string.pf_phone_support);
                Intrinsics.checkNotNullExpressionValue(phoneNumber, "getString(...)");
                // With a support number of 5551234 the URI becomes tel:5551234; ACTION_DIAL only
                // fills in the dialer and does not place the call.
                Uri uri = Uri.parse(String.format("%s%s", Arrays.copyOf(new Object[]{"tel:", phoneNumber}, 2)));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                contactUsFragment.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                try {
                    // Throws when WhatsApp is not installed.
                    PackageManager packageManager = contactUsFragment.requireContext().getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    // Called only for its side effect: a missing package throws here, so the chat
                    // is never attempted and the catch shows the toast instead.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + contactUsFragment.getString(R.string.pf_support_whatsapp)));
                    contactUsFragment.startActivity(whatsappIntent);
                    return;
                } catch (Exception unused) {
                    String notInstalledMessage = contactUsFragment.getString(R.string.whatsapp_not_installed);
                    Intrinsics.checkNotNullExpressionValue(notInstalledMessage, "getString(...)");
                    UiHelpers.showToast(contactUsFragment, notInstalledMessage);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                String emailAddress = contactUsFragment.getString(R.string.pf_email_id_support);
                Intrinsics.checkNotNullExpressionValue(emailAddress, "getString(...)");
                String subject = contactUsFragment.getString(R.string.contact_us_fragment_application_name);
                // For address X and subject Y the URI becomes mailto:X?subject=Y; ACTION_SENDTO
                // with a mailto URI is handled by e-mail apps.
                Uri mailtoUri = Uri.parse(String.format("mailto:%s?subject=%s", Arrays.copyOf(new Object[]{emailAddress, subject != null ? subject : ""}, 2)));
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(mailtoUri);
                contactUsFragment.startActivity(emailIntent);
                return;
        }
    }
}
