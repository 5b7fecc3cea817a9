/*
 * Holds typed references to one intro page: an image and two text views under a ConstraintLayout
 * root. inflate creates the page detached and adds it to parent only when asked; bind then looks
 * up the three children and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;

/**
 * Binding of R.layout.fragment_onboarding_page, one page of the intro pager: an image, a title and
 * a description.
 */
public final class OnboardingPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;

    /**
     * titleView comes before descriptionView here, while bind finds the description first; both
     * are AppCompatTextView, so mixing them up would compile and show the texts in the wrong
     * views.
     */
    public OnboardingPageBinding(
            ConstraintLayout root,
            AppCompatImageView imageView,
            AppCompatTextView titleView,
            AppCompatTextView descriptionView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // At this point parent only supplies layout params; adding the view is left to the
        // attachToParent branch.
        View root = inflater.inflate(R.layout.fragment_onboarding_page, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingPageBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.imageViewOnboarding;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tvOnboardingDescription;
            AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.tvOnboardingTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException follows.
            return new OnboardingPageBinding(
                    (ConstraintLayout) rootView,
                    imageView,
                    titleView,
                    descriptionView
            );
        }
        // If, say, the title lookup failed, id is R.id.tvOnboardingTitle and its full resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
