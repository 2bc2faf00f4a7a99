/*
 * Wraps one stored table row with its related Command records for display; Room fills row and
 * commandSelectList, and the accessors derive a command name and a position color from them.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.table;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Relation;
import android.content.Context;
import android.graphics.Color;

import com.zallario.fapi.wcpredictor.vo.model.BaseModel;
import com.zallario.fapi.wcpredictor.vo.model.Command;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import java.util.List;

public class TableRowUI extends BaseModel implements IsTableRow {

    @Embedded
    public TableRow row;

    @Relation(parentColumn = "id",entityColumn = "id", entity = Command.class)
    public List<Command> commandSelectList;

    @Ignore
    public String description = "";

    /**
     * Scans the related list for the command whose id matches row.id, returning null when none
     * matches; commandSelectList must be non-null or the loop throws.
     */
    public Command getCommand() {
        for (Command command : commandSelectList) {
            if (command.id == row.id){
                return command;
            }
        }
        return null;
    }


    public String getCommandName(Context context) {
        Command command = getCommand();
        return command!= null ? command.getName(context) : "";
    }

    public int getColor(){
        int color = Color.parseColor("#757575");
        // Positions below 3 (for example 0, 1 and 2) turn green, while 3 and higher stay grey.
        if (row.position < 3){
           color = Color.parseColor("#43A047");
        }



        return color;
    }


    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof TableRowUI && row.equals(((TableRowUI) obj).row);
    }


    /**
     * Compares through the embedded row's isEqualTo, whereas equals relies on row.equals.
     */
    @Override
    public boolean isEqualTo(BaseModel obj) {
        return obj == this || obj instanceof TableRowUI && row.isEqualTo(((TableRowUI) obj).row);
    }



    @Override
    public int getType() {
        return ROW;
    }
}
