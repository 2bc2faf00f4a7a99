/*
 * Recomputes group standings and knockout pairings from stored fixtures. calculate first rebuilds
 * every TableRow from scored fixtures and stores their positions. It then reuses those rows, kept
 * in the rows field, to place group winners and runners-up into later fixtures, and fills each
 * knockout fixture from the results of the matches it refers to. Every step goes through blocking
 * DAO calls, so MatchesViewModel runs calculate on its disk executor.
 */
package com.zallario.fapi.wcpredictor.viewmodels.calculation;

import android.util.SparseIntArray;

import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Calculator {
    /**
     * Passed to both fixture queries; predictCommands also skips fixtures whose round is at or
     * below this value.
     */
    private static final int calculationRound = 4;
    /**
     * In this round a fixture takes the losers of the referenced matches, and its definition names
     * carry the letter L instead of W.
     */
    private static final int looserRound = 7;

    private final FixtureDao fixtureDao;
    private final TableRowDao tableRowDao;

    /**
     * Filled by calculateTable and read by predictCommands and findTableRow, so calculate must run
     * the table step first.
     */
    private List<TableRow> rows;

    public Calculator(FixtureDao fixtureDao, TableRowDao tableRowDao) {
        this.fixtureDao = fixtureDao;
        this.tableRowDao = tableRowDao;
    }

    public void calculate() {

        // Order matters: predictCommands reads the positions and points that calculateTable has
        // just set in rows.
        calculateTable();
        predictCommands();

    }

    private void calculateTable() {
        // Counters are zeroed before the fixtures are replayed, so the stored stats come only from
        // the current fixtures and repeated runs do not add up.
        rows = tableRowDao.getAllTableRows();

        for (TableRow row : rows) {
            row.matches_played = 0;
            row.wins = 0;
            row.draws = 0;
            row.losts = 0;

            row.goals_for = 0;
            row.goals_against = 0;

            row.points = 0;
        }

        List<Fixture> fixtures = fixtureDao.getFixturesToCalculate(calculationRound);

        for (Fixture fixture : fixtures) {

            // A negative score marks an unplayed match, so only fixtures with both scores at zero
            // or more are counted.
            if (fixture.local_score >= 0 && fixture.visitor_score >= 0) {

                // findTableRow returns null when no row has that command id, so every counted
                // fixture has to reference existing rows.
                TableRow loc = findTableRow(fixture.local_command);
                TableRow vis = findTableRow(fixture.visitor_command);

                if (fixture.local_score > fixture.visitor_score) {
                    loc.wins++;
                    vis.losts++;
                } else if (fixture.local_score < fixture.visitor_score) {
                    loc.losts++;
                    vis.wins++;
                } else {
                    loc.draws++;
                    vis.draws++;
                }

                loc.goals_for += fixture.local_score;
                vis.goals_for += fixture.visitor_score;

                loc.goals_against += fixture.visitor_score;
                vis.goals_against += fixture.local_score;

                loc.matches_played++;
                vis.matches_played++;

            }

        }

        // 3 points for win; 1 point for draw; 0 points for loss;
        for (TableRow row : rows) {

            // For example, 2 wins, 1 draw and 0 losses give 3*2 + 1 = 7 points.
            row.points = (3 * row.wins) + (1 * row.draws);

        }

        // The sort covers rows from all tables together, table by table. Positions within each
        // table are assigned below.
        Collections.sort(rows, new CommandsComparator(fixtures));

        SparseIntArray positions = new SparseIntArray();
        for (TableRow row : rows) {
            // A missing key reads as 0, so each table's first row gets position 1. For example,
            // sorted rows A, A, B get positions 1, 2, 1.
            row.position = positions.get(row.table_id) + 1;
            positions.put(row.table_id, row.position);
        }

        // Writes back every row, including rows whose stats stayed zero.
        tableRowDao.updateAll(rows);

    }

    private void predictCommands() {

        Map<String, Integer> nickToCommandIds = new HashMap<>();

        for (TableRow row : rows) {

            // Only the top two of each table with at least one point get a nick such as 1A or 2C,
            // so before any group result no command is placed. A table_id outside 1 to 8 leaves
            // the nick as the digit alone.
            if (row.points > 0 && row.position >= 1 && row.position <= 2) {

                String nick = String.valueOf(row.position);
                switch (row.table_id) {
                    case 1:
                        nick += "A";
                        break;
                    case 2:
                        nick += "B";
                        break;
                    case 3:
                        nick += "C";
                        break;
                    case 4:
                        nick += "D";
                        break;
                    case 5:
                        nick += "E";
                        break;
                    case 6:
                        nick += "F";
                        break;
                    case 7:
                        nick += "G";
                        break;
                    case 8:
                        nick += "H";
                        break;
                }

                nickToCommandIds.put(nick, row.id);

            }

        }

        // Runs before the new nicks are written, so each run starts from the state the DAO reset
        // sets rather than from the previous run's placements.
        fixtureDao.resetPredictedCommands();

        // Заменяю в таблице чемпионатов идентификаторы клубов на вычисленные
        for (Map.Entry<String, Integer> entry : nickToCommandIds.entrySet()) {
            String nick = entry.getKey();
            Integer commandId = entry.getValue();

            fixtureDao.setCalculatedCommands(nick, commandId);

        }

        // The same list is both searched for referenced matches and updated, so a knockout fixture
        // sees commands set earlier in this loop when it comes after the fixture it refers to.
        List<Fixture> fixtures = fixtureDao.getFixturesToPredict(calculationRound);

        // knockout fixtures take their commands from the winners (losers in looserRound) of the referenced matches
        for (Fixture fixture : fixtures) {
            if (fixture.round <= calculationRound) continue;

            String task = "W";
            if (fixture.round == looserRound)
                task = "L";

            // Removing the letter turns a definition name such as W12 into 12, which is used as
            // the id of the referenced fixture. That id has to be in the same fetched list, since
            // getMatchById returns null otherwise.
            int id_winner_1 = Integer.parseInt(fixture.lc_def_name.replace(task, ""));
            int id_winner_2 = Integer.parseInt(fixture.vc_def_name.replace(task, ""));

            Fixture loc_seig = getMatchById(fixtures, id_winner_1);
            Fixture vis_seig = getMatchById(fixtures, id_winner_2);

            // 9999 stays when the referenced match has no result, i.e. a negative score.
            int newLocalCommand = 9999;
            int newVisitorCommand = 9999;

            // A draw is decided by penalties: a higher lc_p picks the local side, and anything
            // else, including equal penalties, picks the visitor. For example, 1-1 with penalties
            // 4-3 gives the local command in a winners' round and the visitor command in
            // looserRound.
            if (loc_seig.local_score < 0 || loc_seig.visitor_score < 0) {
                //вообще отменяем результат
            } else if (loc_seig.local_score == loc_seig.visitor_score) {
                //ничейный счёт, проверяем пенальти
                if (loc_seig.lc_p > loc_seig.vc_p) {
                    if (fixture.round == looserRound) {
                        newLocalCommand = loc_seig.visitor_command;
                    } else {
                        newLocalCommand = loc_seig.local_command;
                    }
                } else {
                    if (fixture.round == looserRound) {
                        newLocalCommand = loc_seig.local_command;
                    } else {
                        newLocalCommand = loc_seig.visitor_command;
                    }
                }
            } else if (loc_seig.local_score > loc_seig.visitor_score) {
                if (fixture.round == looserRound) {
                    newLocalCommand = loc_seig.visitor_command;
                } else {
                    newLocalCommand = loc_seig.local_command;
                }
            } else if (loc_seig.local_score < loc_seig.visitor_score) {
                if (fixture.round == looserRound) {
                    newLocalCommand = loc_seig.local_command;
                } else {
                    newLocalCommand = loc_seig.visitor_command;
                }
            }


            // The second referenced match fills the visitor slot under the same rules.
            if (vis_seig.local_score < 0 || vis_seig.visitor_score < 0) {
                //вообще отменяем результат
            } else if (vis_seig.local_score == vis_seig.visitor_score) {
                //ничейный счёт, проверяем пенальти
                if (vis_seig.lc_p > vis_seig.vc_p) {
                    if (fixture.round == looserRound) {
                        newVisitorCommand = vis_seig.visitor_command;
                    } else {
                        newVisitorCommand = vis_seig.local_command;
                    }
                } else {
                    if (fixture.round == looserRound) {
                        newVisitorCommand = vis_seig.local_command;
                    } else {
                        newVisitorCommand = vis_seig.visitor_command;
                    }
                }
            } else if (vis_seig.local_score > vis_seig.visitor_score) {
                if (fixture.round == looserRound) {
                    newVisitorCommand = vis_seig.visitor_command;
                } else {
                    newVisitorCommand = vis_seig.local_command;
                }
            } else if (vis_seig.local_score < vis_seig.visitor_score) {
                if (fixture.round == looserRound) {
                    newVisitorCommand = vis_seig.local_command;
                } else {
                    newVisitorCommand = vis_seig.visitor_command;
                }
            }

            // Both slots are overwritten on every run, so a fixture whose referenced match loses
            // its score goes back to 9999.
            fixture.local_command = newLocalCommand;
            fixture.visitor_command = newVisitorCommand;
        }

        // Stores every fetched fixture, including those skipped at or below calculationRound,
        // which are written back unchanged.
        fixtureDao.updateAll(fixtures);

    }

    /**
     * Linear search over the given list; returns null when no fixture has that id.
     */
    private Fixture getMatchById(List<Fixture> fixtures, int id) {

        for (Fixture fixture : fixtures) {
            if (fixture.id == id) {
                return fixture;
            }
        }

        return null;

    }

    /**
     * Linear search over rows by command id; returns null when none matches.
     */
    private TableRow findTableRow(int command_id) {

        for (TableRow row : rows)
            if (row.id == command_id)
                return row;

        return null;
    }


}
