/*
 * Room DAO for the `fixtures` table. Its writes set calculated command ids and match scores or
 * reset them, and its reads split fixtures by round and expose match rows as LiveData.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.MatchRowUI;

import java.util.List;

@Dao
public abstract class FixtureDao extends BaseDao<Fixture> {

  /**
   * Both updates run in one transaction, so a def_name is applied to the local and visitor sides
   * together. A fixture that names it on both sides gets new_command in both columns.
   */
  @Transaction
  public void setCalculatedCommands(String def_name, int new_command){
    setCalculatedLocalCommands(def_name, new_command);
    setCalculatedVisitorCommands(def_name, new_command);
  }

  @Query("UPDATE fixtures SET local_command = :local_command WHERE lc_def_name = :def_name")
  @Transaction
  public abstract void setCalculatedLocalCommands(String def_name, int local_command);

  @Query("UPDATE fixtures SET visitor_command = :visitor_command WHERE vc_def_name = :def_name")
  @Transaction
  public abstract void setCalculatedVisitorCommands(String def_name, int visitor_command);

  /**
   * The round filters here and in getFixturesToPredict are complementary. With calculationRound 3,
   * rounds 1 and 2 are returned for calculation, and rounds 3 and up are returned for prediction,
   * in round order.
   */
  @Transaction
  @Query("SELECT * FROM fixtures WHERE round < :calculationRound")
  public abstract List<Fixture> getFixturesToCalculate(int calculationRound);

  @Transaction
  @Query("SELECT * FROM fixtures WHERE round >= :calculationRound ORDER BY round")
  public abstract List<Fixture> getFixturesToPredict(int calculationRound);

  @Query("UPDATE fixtures SET local_score=:local_score, visitor_score=:visitor_score, lc_p=:lc_p, vc_p=:vc_p WHERE id = :match_id")
  @Transaction
  public abstract void setNewScoresForMatch(int match_id, int local_score, int visitor_score, int lc_p, int vc_p);

  @Transaction
  @Query("SELECT * FROM fixtures WHERE id = :match_id")
  public abstract LiveData<MatchRowUI> getFixture(int match_id);

  @Transaction
  @Query("SELECT * FROM fixtures ORDER BY start_date")
  public abstract LiveData<List<MatchRowUI>> getAllMatches();

  @Transaction
  @Query("SELECT * FROM fixtures WHERE round = :round ORDER BY start_date")
  public abstract LiveData<List<MatchRowUI>> getMatches(int round);

  @Query("SELECT * FROM fixtures")
  public abstract List<Fixture> getFixtures();

  /**
   * Sets the scores back to -1 and lc_p and vc_p to 0 on every fixture.
   */
  @Transaction
  @Query("UPDATE fixtures SET local_score=-1, visitor_score=-1, lc_p=0, vc_p=0")
  public abstract void resetScores();

  /**
   * Both command columns get 9999 even when only one side matches the condition.
   */
  @Transaction
  @Query("UPDATE fixtures SET local_command=9999, visitor_command=9999 WHERE lc_def_name <> '' OR vc_def_name <> ''")
  public abstract void resetPredictedCommands();
}
