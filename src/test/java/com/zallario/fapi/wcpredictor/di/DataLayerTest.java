/*
 * Each test opens the seeded database that AppModule builds and writes scores through FixtureDao.
 * It then runs Calculator over the fixture and table-row DAOs and reads fixtures and rows back by
 * id. Every DAO call goes through onDisk, which blocks the test until the disk thread has finished
 * it. Tables and bracket change only in calculate, so scores written after one calculate stay
 * unseen until the next.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Application;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.viewmodels.calculation.Calculator;
import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;

/**
 * The database as the app's module builds it: its seed, and the table and knockout rules of the
 * Calculator on it. Room refuses the main thread, so the work runs on a disk thread here too.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * A single thread, so writes and reads run in the order they are submitted.
     */
    private final ExecutorService disk = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private FixtureDao fixtures;
    private TableRowDao rows;

    @Before
    public void openDatabase() {
        db = new AppModule().provideDb((Application) RuntimeEnvironment.getApplication());
        fixtures = db.getFixtureDao();
        rows = db.getTableRowDao();
    }

    @After
    public void close() {
        disk.shutdown();
        db.close();
    }

    /**
     * get waits for the work and rethrows any exception inside an ExecutionException, which fails
     * the test.
     */
    private <T> T onDisk(Callable<T> work) throws Exception {
        return disk.submit(work).get();
    }

    private void score(int id, int local, int visitor, int localPenalties, int visitorPenalties) throws Exception {
        onDisk(() -> {
            fixtures.setNewScoresForMatch(id, local, visitor, localPenalties, visitorPenalties);
            return null;
        });
    }

    private void calculate() throws Exception {
        onDisk(() -> {
            new Calculator(fixtures, rows).calculate();
            return null;
        });
    }

    /**
     * Loads every fixture and scans for the id, failing the test if none matches.
     */
    private Fixture fixture(int id) throws Exception {
        for (Fixture fixture : onDisk(fixtures::getFixtures)) {
            if (fixture.id == id) return fixture;
        }
        throw new AssertionError("no fixture " + id);
    }

    /**
     * The same linear scan, over all table rows.
     */
    private TableRow row(int id) throws Exception {
        for (TableRow row : onDisk(rows::getAllTableRows)) {
            if (row.id == id) return row;
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void seedIsReadableThroughTheDaos() throws Exception {
        // These counts pin the seeded data, so a changed seed fails here before the calculation
        // tests. Fixture 49's local side starts with the seeded name 1A.
        assertEquals(8, (int) onDisk(() -> db.getGroupDao().getData().size()));
        assertEquals("A", onDisk(() -> db.getGroupDao().getData().get(0).name));
        assertEquals(33, (int) onDisk(() -> db.getCommandDao().getData().size()));
        assertEquals(64, (int) onDisk(() -> fixtures.getFixtures().size()));
        assertEquals(8, (int) onDisk(() -> db.getRoundDao().getData().size()));
        assertEquals(8, (int) onDisk(() -> db.getTableDao().getData().size()));
        assertEquals(32, (int) onDisk(() -> rows.getAllTableRows().size()));
        assertEquals("1A", fixture(49).lc_def_name);
    }

    /** Group A: Uruguay (4) wins all, Russia (1) twice, Saudi Arabia (2) once. */
    private void playGroupA() throws Exception {
        score(1, 5, 0, 0, 0);
        score(2, 0, 1, 0, 0);
        score(17, 3, 1, 0, 0);
        score(19, 1, 0, 0, 0);
        score(33, 1, 0, 0, 0);
        score(34, 2, 1, 0, 0);
    }

    @Test
    public void groupResultsOrderTheTableAndFillTheRoundOf16() throws Exception {
        playGroupA();
        calculate();

        // Three wins give team 4 nine points and first place. Team 3, with no win, is last on 0.
        assertEquals(1, row(4).position);
        assertEquals(9, row(4).points);
        assertEquals(2, row(1).position);
        assertEquals(3, row(2).position);
        assertEquals(4, row(3).position);
        assertEquals(0, row(3).points);
        // calculate copies the group order into the bracket: team 4 into fixture 49 as local, team
        // 1 into fixture 51 as visitor. Fixture 49's visitor side keeps 9999, the same value a
        // reset restores.
        assertEquals(4, fixture(49).local_command);
        assertEquals(1, fixture(51).visitor_command);
        assertEquals(9999, fixture(49).visitor_command);
    }

    @Test
    public void headToHeadDecidesBetweenTeamsLevelOnPointsAndGoals() throws Exception {
        // Portugal (5) and Spain (6) both end with 6 points, 3:1 in goals; Spain won their match.
        score(4, 0, 1, 0, 0);
        score(18, 2, 0, 0, 0);
        score(36, 0, 1, 0, 0);
        score(20, 1, 0, 0, 0);
        score(35, 2, 0, 0, 0);
        calculate();

        // The two are tied on 6 points and a +2 goal difference (3:1), so only their direct match
        // separates them.
        assertEquals(1, row(6).position);
        assertEquals(2, row(5).position);
    }

    @Test
    public void winsInTwoGroupsOrderEachTableWithoutBreakingTheSort() throws Exception {
        // Saudi Arabia (2) beat Russia (1), Switzerland (18) beat Brazil (17).
        score(1, 0, 1, 0, 0);
        score(11, 0, 1, 0, 0);
        calculate();

        // Each group's table is sorted on its own. One 1:0 win lifts team 2 and team 18 to first.
        // Each loser, at -1 goal difference, falls below the two teams still on 0.
        assertEquals(1, row(2).position);
        assertEquals(4, row(1).position);
        assertEquals(1, row(18).position);
        assertEquals(4, row(17).position);
    }

    @Test
    public void metricOrdersTeamsLevelOnEverythingElse() throws Exception {
        // With no scores, every team is level on every count, so the metric alone decides: team 32
        // third, team 30 fourth.
        calculate();

        assertEquals(3, row(32).position);
        assertEquals(4, row(30).position);
    }

    @Test
    public void knockoutResultsFillLaterRoundsWithWinnersAndSemiFinalLosers() throws Exception {
        playGroupA();
        // Group B: Portugal (5) first, Spain (6) second.
        score(4, 2, 0, 0, 0);
        score(20, 0, 1, 0, 0);
        // This first calculate fills the round of 16 from groups A and B, so the knockout scores
        // below have teams to apply to.
        calculate();
        score(49, 2, 1, 0, 0);
        // A draw goes to the side with more penalties: Russia, the visitor.
        score(51, 1, 1, 3, 4);
        score(57, 1, 0, 0, 0);
        score(61, 0, 2, 0, 0);
        calculate();

        // Team 4 wins 49 and 57 and becomes local in 61. Losing 61 0:2 then sends it to 63's local
        // side. Team 1 wins 51 on penalties, 3:4, and reaches 59.
        assertEquals(4, fixture(57).local_command);
        assertEquals(9999, fixture(57).visitor_command);
        assertEquals(1, fixture(59).local_command);
        assertEquals(4, fixture(61).local_command);
        assertEquals(4, fixture(63).local_command);
        assertEquals(9999, fixture(64).local_command);
    }

    @Test
    public void resetClearsScoresTablesAndPredictedTeams() throws Exception {
        playGroupA();
        calculate();
        onDisk(() -> {
            // The reset goes through the DAO. The calculate that follows rebuilds tables and
            // bracket from the cleared scores before the reads.
            fixtures.resetScores();
            return null;
        });
        calculate();

        assertEquals(-1, fixture(1).local_score);
        assertEquals(0, row(4).points);
        assertEquals(9999, fixture(49).local_command);
    }
}
