/*
 * Room relation result for one fixture, with the local and visitor Command rows loaded by matching
 * the fixture's local_command and visitor_command columns to Command.id. Its getters turn the
 * fixture into display values: start time, team names that fall back to stored default names,
 * score colors and a status line. equals and isEqualTo delegate to the fixture, and getType marks
 * the row as MATCH in mixed lists.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.match;

import android.annotation.SuppressLint;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Relation;
import android.content.Context;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;
import com.zallario.fapi.wcpredictor.vo.model.Command;
import com.zallario.fapi.wcpredictor.vo.model.Fixture;

import java.util.List;

public class MatchRowUI extends BaseModel implements IsMatchRow {
    @Embedded
    public Fixture match;

    @Relation(entity = Command.class, parentColumn = "local_command", entityColumn = "id")
    public List<Command> lc_command;

    @Relation(entity = Command.class, parentColumn = "visitor_command", entityColumn = "id")
    public List<Command> vc_command;

    public String getMatchStartTime(){
        return match.start_date != null ? match.start_date.getDayString("HH:mm") : "";
    }

    /**
     * Scans the relation list for the matching id instead of taking its first element, and returns
     * null when none matches.
     */
    public Command getLocalCommand() {
        for (Command command : lc_command) {
            if (command.id == match.local_command) {
                return command;
            }
        }
        return null;
    }

    /**
     * A name from the Command wins; when it is missing or empty, the fixture's lc_def_name is used
     * if it is non-empty, otherwise an empty string.
     */
    public String getLocalCommandName(Context context){
        String rtxt = "";
        Command command = getLocalCommand();
        if(command != null){
            rtxt = command.getName(context);
        }
        if(rtxt.isEmpty() && match != null && match.lc_def_name != null && !match.lc_def_name.isEmpty()){
            rtxt = match.lc_def_name;
        }
        return rtxt;
    }

    public Command getVisitorCommand() {
        for (Command command : vc_command) {
            if (command.id == match.visitor_command) {
                return command;
            }
        }
        return null;
    }

    /**
     * Uses the same fallback as the local name, with vc_def_name.
     */
    public String getVisitorCommandName(Context context){
        String rtxt = "";
        Command command = getVisitorCommand();
        if(command != null){
            rtxt = command.getName(context);
        }
        if(rtxt.isEmpty() && match != null && match.vc_def_name!= null && !match.vc_def_name.isEmpty()){
            rtxt = match.vc_def_name;
        }
        return rtxt;
    }

    /**
     * When both scores are negative, the row gets the bordered drawable with a transparent
     * background and grey text. Any other score sets bg to -1 and gives a grey background with
     * white text.
     */
    public ScoreColor getScoreColor(){
        ScoreColor sc = new ScoreColor(-1, android.R.color.transparent, R.color.textGrey);
        if(match.local_score < 0 && match.visitor_score < 0){
            sc.setBg(R.drawable.border_score);
        } else {
            sc.setBg(-1);
            sc.setBgColor(R.color.textGrey);
            sc.setTxtColor(android.R.color.white);
        }
        return sc;
    }

    public int getLocalScore() {
        return match.local_score;
    }
    public int getVisitorScore() {
        return match.visitor_score;
    }

    @SuppressLint("DefaultLocale")
    public String getStatusText(){
        // The text appears only when round exceeds 3 and lc_p or vc_p is positive. For example,
        // round 4 with lc_p 4 and vc_p 3 gives "(4) - (3)".
        return match.round > 3 && (match.lc_p > 0 || match.vc_p > 0) ? String.format("(%d) - (%d)", match.lc_p, match.vc_p) : "";
    }

    public String getMatchTitle(Context context) {
        return String.format("%s : %s", getLocalCommandName(context), getVisitorCommandName(context));
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof MatchRowUI && match.equals(((MatchRowUI)obj).match));
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        return model == this || (model instanceof MatchRowUI && match.isEqualTo(((MatchRowUI)model).match));
    }

    @Override
    public int getType() {
        return MATCH;
    }
}
