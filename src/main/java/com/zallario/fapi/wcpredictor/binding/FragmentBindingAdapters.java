/*
 * Fragment-scoped binding adapters that set flag images, background and text colours, and score
 * text, using the fragment's resources and context. These are instance methods, so layouts reach
 * them through a DataBindingComponent that supplies this object. Each adapter dereferences
 * fragment.getContext(), so it assumes the fragment is attached when the binding runs.
 */
package com.zallario.fapi.wcpredictor.binding;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.views.ScoreText;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.ScoreColor;

import javax.inject.Inject;

/**
 * Binding adapters that work with a fragment instance.
 */
public class FragmentBindingAdapters {
    private final Fragment fragment;

    @Inject
    FragmentBindingAdapters(Fragment fragment) {
        this.fragment = fragment;
    }

    @BindingAdapter(value = "imageBind")
    public void bindImage(ImageView imageView, int flagNumber) {
        // The global noLogos switch and any non-positive flag number both show the empty drawable.
        if (Config.noLogos || flagNumber <= 0) {
            imageView.setImageResource(R.drawable.empty);
            return;
        }
        final int id;
        try {
            // Resolves a drawable by name: flagNumber 7 looks up "flag_7" in the app's package.
            // getIdentifier returns 0 when there is no such drawable, and the id > 0 check below
            // turns that into the empty drawable.
            id = fragment.getResources().getIdentifier(
                    "flag_" + flagNumber, "drawable", fragment.getContext().getPackageName());
        } catch (Resources.NotFoundException e) {
            imageView.setImageResource(R.drawable.empty);
            return;
        }
        if (id > 0) {
            imageView.setImageResource(id);
        } else {
            imageView.setImageResource(R.drawable.empty);
        }
    }

    @BindingAdapter(value = "setColor")
    public void setColor(View view, int color) {
        // The value is applied as a colour value, not a resource ID, unlike the ScoreColor
        // colours, which are resolved through ContextCompat.
        view.setBackgroundColor(color);
    }

    @BindingAdapter("scoreColor")
    public void bindScoreColor(View view, ScoreColor scoreColor) {
        // A null ScoreColor leaves the view unchanged.
        if (scoreColor == null) {
            return;
        }
        // A non-negative bg is used as a drawable resource; a negative one falls back to the
        // colour resource from getBgColor.
        if (scoreColor.getBg() >= 0) {
            view.setBackground(fragment.getContext().getResources().getDrawable(scoreColor.getBg()));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), scoreColor.getBgColor()));
        }
        // The text colour goes to the view itself when it is a TextView. For a ScoreText it goes
        // to the view from getNextView, cast to TextView, and is skipped when that view is null.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(fragment.getContext(), scoreColor.getTxtColor()));
        } else if (view instanceof ScoreText) {
            TextView animatedText = (TextView) ((ScoreText) view).getNextView();
            if (animatedText != null) {
                animatedText.setTextColor(ContextCompat.getColor(fragment.getContext(), scoreColor.getTxtColor()));
            }
        }
    }

    @BindingAdapter("scoreText")
    public void bindScoreText(ScoreText view, int score) {
        view.setScoreText(score);
    }
}
