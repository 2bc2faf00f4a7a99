/*
 * Binds the item_match layout to one MatchRowUI, filling in team names, logos, scores, score
 * colour, stadium, status and start time for a single match row. The constructor finds twelve
 * views, requires a binding component that supplies FragmentBindingAdapters, and schedules a full
 * rebind. setMatch, called directly or through setVariable with id 3, stores the row, sets dirty
 * bit 0x1 and requests another rebind. executeBindings takes the dirty bits under the lock and
 * reads every value from the row and its nested Fixture into locals. It then writes them to the
 * views, sending logos and scores through the component's adapters and plain text through
 * TextViewBindingAdapter.
 */
package com.zallario.fapi.wcpredictor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.binding.FragmentBindingAdapters;
import com.zallario.fapi.wcpredictor.ui.views.ScoreText;
import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.MatchRowUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.ScoreColor;

public class ItemMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // scoreSeparator and pushAlarm have no binding expressions, so they are found by id into
        // slots 10 and 11 and left for callers to use through the public fields.
        sViewsWithIds.put(R.id.scoreSeparator, 10);
        sViewsWithIds.put(R.id.pushAlarm, 11);
    }

    @NonNull
    public final TextView localCommand;
    @NonNull
    public final ImageView localLogo;
    @NonNull
    public final ScoreText localScore;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView pushAlarm;
    @NonNull
    public final TextView scoreSeparator;
    @NonNull
    public final TextView stadium;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView visitorCommand;
    @NonNull
    public final ImageView visitorLogo;
    @NonNull
    public final ScoreText visitorScore;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private MatchRowUI mMatch;

    public ItemMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 root, 1 local logo, 2 local name, 3 local score, 4 visitor score, 5
        // visitor logo, 6 visitor name, 7 status, 8 stadium, 9 time, and 10 and 11 for the two
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getFragmentBindingAdapters() for logos and
        // scores, so a missing component fails here at construction rather than on the first
        // rebind.
        ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
        this.localCommand = (TextView) bindings[2];
        this.localCommand.setTag(null);
        this.localLogo = (ImageView) bindings[1];
        this.localLogo.setTag(null);
        this.localScore = (ScoreText) bindings[3];
        this.localScore.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushAlarm = (ImageView) bindings[11];
        // The two views found by id keep their own tags; only the views found by tag have the
        // binding tag cleared.
        this.scoreSeparator = (TextView) bindings[10];
        this.stadium = (TextView) bindings[8];
        this.stadium.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.time = (TextView) bindings[9];
        this.time.setTag(null);
        this.visitorCommand = (TextView) bindings[6];
        this.visitorCommand.setTag(null);
        this.visitorLogo = (ImageView) bindings[5];
        this.visitorLogo.setTag(null);
        this.visitorScore = (ScoreText) bindings[4];
        this.visitorScore.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules a first pass; with mMatch still null, that pass gives the text
        // views null and the logo and score adapters zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the match variable
        if (3 == variableId) {
            // Casts to MatchRowUI, so a value of the wrong type throws; null is accepted and
            // blanks the row on the next pass.
            setMatch((MatchRowUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMatch(@Nullable MatchRowUI Match) {
        this.mMatch = Match;
        synchronized (this) {
            // Locked so this bit survives an executeBindings that is between reading and clearing
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the match id 3, then schedules executeBindings to redraw the
        // row.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MatchRowUI getMatch() {
        return mMatch;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear the dirty bits in one locked step.
            mDirtyFlags = 0;
        }
        MatchRowUI match = mMatch;
        java.lang.String visitorCommandName = null;
        // These defaults stay when the row or its fixture is null: strings are null, scores and
        // team ids 0, and the colour null.
        int localScore = 0;
        int visitorScore = 0;
        ScoreColor scoreColor = null;
        java.lang.String localCommandName = null;
        Fixture matchMatch = null;
        java.lang.String matchStadium = null;
        java.lang.String matchMatchStartTime = null;
        java.lang.String matchStatusText = null;
        int matchMatchLocalCommand = 0;
        int matchMatchVisitorCommand = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (match != null) {
                // read match.visitorCommandName
                visitorCommandName = match.getVisitorCommandName(getRoot().getContext());
                // read match.localScore
                localScore = match.getLocalScore();
                // read match.visitorScore
                visitorScore = match.getVisitorScore();
                // read match.scoreColor
                scoreColor = match.getScoreColor();
                // read match.localCommandName
                localCommandName = match.getLocalCommandName(getRoot().getContext());
                // read match.match
                matchMatch = match.match;
                // read match.matchStartTime
                matchMatchStartTime = match.getMatchStartTime();
                // read match.statusText
                matchStatusText = match.getStatusText();
            }

            // Team ids and stadium come from the fixture itself; for example, a row with a null
            // fixture binds both logos with id 0 and sets the stadium text to null.
            if (matchMatch != null) {
                // read matchMatch.visitor_command
                matchMatchVisitorCommand = matchMatch.visitor_command;
                // read matchMatch.stadium
                matchStadium = matchMatch.stadium;
                // read matchMatch.local_command
                matchMatchLocalCommand = matchMatch.local_command;
            }
        }
        // Every bound view is rewritten together whenever bit 0x1 or 0x2 was set, so any change to
        // the row redraws the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.localCommand, localCommandName);
            // Logos are bound by the team id from the fixture, through the component's adapter.
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.localLogo, matchMatchLocalCommand);
            // Each side gets its colour and then its score text; both sides receive the same
            // ScoreColor from the row.
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreColor(this.localScore, scoreColor);
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreText(this.localScore, localScore);
            TextViewBindingAdapter.setText(this.stadium, matchStadium);
            TextViewBindingAdapter.setText(this.statusText, matchStatusText);
            TextViewBindingAdapter.setText(this.time, matchMatchStartTime);
            TextViewBindingAdapter.setText(this.visitorCommand, visitorCommandName);
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.visitorLogo, matchMatchVisitorCommand);
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreColor(this.visitorScore, scoreColor);
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreText(this.visitorScore, visitorScore);
        }
    }

    @NonNull
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemMatchBinding) DataBindingUtil.inflate(inflater, R.layout.item_match, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_match, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the item_match layout marker.
        if (!"layout/item_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, field changes never trigger a rebind.
        return false;
    }
}
