/*
 * Defines the app's Room database: the entity list and schema version, one accessor per DAO, a
 * creation callback that fills a new database with fixed tournament data, and the step that
 * upgrades a version 1 file to version 2. Room generates the concrete class and the DAO
 * implementations; the callback and the migration only take effect if the code that builds the
 * database registers them. On a new install Room creates the tables, then the callback inserts
 * groups, rounds, tables, commands, table rows and fixtures in that order. On an upgrade from
 * version 1 the callback does not run and only the migration changes the existing data, so both
 * paths must leave `tables_rows` in the same state.
 */
package com.zallario.fapi.wcpredictor.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.CommandDao;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.GroupDao;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;
import com.zallario.fapi.wcpredictor.db.dao.TableDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.wcpredictor.vo.model.Command;
import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.Group;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.model.Round;
import com.zallario.fapi.wcpredictor.vo.model.Table;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;
import com.zallario.fapi.wcpredictor.vo.model.ad.Ad;
import com.zallario.fapi.wcpredictor.vo.model.config.BaseConfig;
import com.zallario.fapi.wcpredictor.vo.model.converters.DateTypeConverter;
import com.zallario.fapi.wcpredictor.vo.model.names.AdName;

import timber.log.Timber;

/**
 * Raising version needs a Migration covering each step from any installed version, or Room refuses
 * to open the old file unless destructive fallback is configured where the database is built. The
 * table names written in the raw SQL below (`groups`, `rounds`, `tables`, `commands`,
 * `tables_rows`, `fixtures`) must match the names these entities declare; a mismatch is only
 * caught when the statement runs, not at compile time.
 */
@Database(entities = {Increment.class, BaseConfig.class, Fixture.class, Command.class, Group.class, Round.class, Table.class, TableRow.class, Ad.class, AdName.class}, version = 2)
@TypeConverters(DateTypeConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    // Room's generated subclass implements each abstract getter, and callers reach every table's
    // queries through these accessors, one per DAO type.
    public abstract IncrementDao getIncrementDao();

    public abstract AppConfigDao getAppConfigDao();

    public abstract FixtureDao getFixtureDao();

    public abstract CommandDao getCommandDao();

    public abstract GroupDao getGroupDao();

    public abstract RoundDao getRoundDao();

    public abstract TableDao getTableDao();

    public abstract TableRowDao getTableRowDao();

    public abstract AdDao getAdDao();

    public abstract AdsNamesDao getAdsNamesDao();

    // Creation hook that only has effect if registered with the database builder. Room calls
    // onCreate once, after it has created every entity table in a brand new file, so the inserts
    // can assume the tables exist and are empty; it is not called on later opens or on upgrades.
    // Each statement runs separately, and a failing one throws out of onCreate and aborts creation
    // of the database.
    public static Callback onCreateCallback = new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Eight groups with ids 1–8 named A to H. The quoted numerals are stored as integers
            // in columns with integer affinity, so '1' here and 1 in later queries compare equal.
            // These ids are the targets of `group_id` in the tables and commands inserts below,
            // which is why groups are inserted first.
            db.execSQL("INSERT INTO `groups` (`id`, `name`) VALUES " +
                    "('1', 'A'), ('2', 'B'), ('3', 'C'), ('4', 'D'), ('5', 'E'), ('6', 'F'), ('7', 'G'), ('8', 'H')");

            // Eight rounds with ids 1–8, all with isCurrent 0, so a fresh database has no round
            // marked current. The fixture `round` values below refer to these ids: rounds 1–3 hold
            // the group fixtures and rounds 4–8 hold the fixtures that carry slot labels.
            db.execSQL("INSERT INTO `rounds` (`id`, `isCurrent`) VALUES " +
                    "('1', '0'), ('2', '0'), ('3', '0'), ('4', '0'), ('5', '0'), ('6', '0'), ('7', '0'), ('8', '0')");

            // One standings table per group, each with its id equal to its `group_id`, for example
            // table 5 points at group 5; the `tables_rows` inserts below address tables by these
            // ids.
            db.execSQL("INSERT INTO `tables` (`id`, `group_id`) VALUES " +
                    "('1', '1'), ('2', '2'), ('3', '3'), ('4', '4'), ('5', '5'), ('6', '6'), ('7', '7'), ('8', '8')");


            // Commands go in four per group with consecutive ids: group g gets ids 4g−3 to 4g, for
            // example group 3 gets 9–12. Fixtures refer to commands only by these ids, so
            // renumbering a command means updating every fixture that names it.
            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('1', '1', 'RU'), " +
                    "('2', '1', 'SA'), " +
                    "('3', '1', 'EG'), " +
                    "('4', '1', 'UY')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('5', '2', 'PT'), " +
                    "('6', '2', 'ES'), " +
                    "('7', '2', 'MA'), " +
                    "('8', '2', 'IR')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('9', '3', 'FR'), " +
                    "('10', '3', 'AU'), " +
                    "('11', '3', 'PE'), " +
                    "('12', '3', 'DK')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('13', '4', 'AR'), " +
                    "('14', '4', 'IS'), " +
                    "('15', '4', 'HR'), " +
                    "('16', '4', 'NG')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('17', '5', 'BR'), " +
                    "('18', '5', 'CH'), " +
                    "('19', '5', 'CR'), " +
                    "('20', '5', 'RS')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('21', '6', 'DE'), " +
                    "('22', '6', 'MX'), " +
                    "('23', '6', 'SE'), " +
                    "('24', '6', 'KR')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('25', '7', 'BE'), " +
                    "('26', '7', 'PA'), " +
                    "('27', '7', 'TN'), " +
                    "('28', '7', 'XE')");

            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('29', '8', 'PL'), " +
                    "('30', '8', 'SN'), " +
                    "('31', '8', 'CO'), " +
                    "('32', '8', 'JP')");

            // An extra command with id 9999 and code 'ZZ', outside the 1–32 range and attached to
            // group 8, so a lookup of commands by group_id 8 returns five rows, not four. Every
            // fixture from id 49 to 64 points both `local_command` and `visitor_command` at this
            // id, so it has to exist before those fixtures are inserted.
            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES " +
                    "('9999', '8', 'ZZ')");


            // Four rows per table, positions 1 to 4, with every counter at 0. Row ids follow
            // 4(t−1)+p for table t and position p, for example table 3 position 2 is id 10. This
            // insert names no command column, so it only fixes each row's table and position.
            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('1', '1', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('2', '1', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('3', '1', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('4', '1', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('5', '2', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('6', '2', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('7', '2', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('8', '2', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('9', '3', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('10', '3', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('11', '3', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('12', '3', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('13', '4', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('14', '4', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('15', '4', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('16', '4', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('17', '5', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('18', '5', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('19', '5', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('20', '5', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('21', '6', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('22', '6', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('23', '6', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('24', '6', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('25', '7', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('26', '7', '2', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('27', '7', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('28', '7', '4', '0', '0', '0', '0', '0', '0', '0', '0')");

            // Table 8 differs from the others: row 30 gets metric 2 and row 32 gets metric 1,
            // while every other row in every table keeps 0. MIGRATION_1_2 sets the same two values
            // by the same ids, so a fresh install and an upgraded one end with identical
            // `tables_rows`; change both places together.
            db.execSQL("INSERT INTO `tables_rows` (`id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES " +
                    "('29', '8', '1', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('30', '8', '2', '0', '0', '0', '0', '0', '0', '0', '2'), " +
                    "('31', '8', '3', '0', '0', '0', '0', '0', '0', '0', '0'), " +
                    "('32', '8', '4', '0', '0', '0', '0', '0', '0', '0', '1')");

            // Each fixture is a single statement with an explicit id. Both scores start at -1
            // rather than 0, so an initial fixture can be told apart from a 0–0 result, and `lc_p`
            // and `vc_p` start at 0. Round 1 (ids 1–16) pairs each group's first command with its
            // second and its third with its fourth, for example fixture 1 is command 1 against 2
            // and fixture 2 is 3 against 4.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('1', '1', '1', '2', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1528988400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('2', '1', '3', '4', '-1', '-1', 'Central Stadium (Yekaterinburg)', '1529064000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('3', '1', '7', '8', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1529074800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('4', '1', '5', '6', '-1', '-1', 'Fisht Stadium (Sochi)', '1529085600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('5', '1', '9', '10', '-1', '-1', 'Kazan Arena (Kazan)', '1529143200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('6', '1', '13', '14', '-1', '-1', 'Otkrytiye Arena (Moscow)', '1529154000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('7', '1', '11', '12', '-1', '-1', 'Mordovia Arena (Saransk)', '1529164800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('8', '1', '15', '16', '-1', '-1', 'Kaliningrad Stadium (Kaliningrad)', '1529175600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('9', '1', '19', '20', '-1', '-1', 'Cosmos Arena (Samara)', '1529236800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('10', '1', '21', '22', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1529247600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('11', '1', '17', '18', '-1', '-1', 'Rostov Arena (Rostov-on-Don)', '1529258400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('12', '1', '23', '24', '-1', '-1', 'Nizhny Novgorod Stadium (Nizhny Novgorod)', '1529323200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('13', '1', '25', '26', '-1', '-1', 'Fisht Stadium (Sochi)', '1529334000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('14', '1', '27', '28', '-1', '-1', 'Volgograd Arena (Volgograd)', '1529344800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('15', '1', '31', '32', '-1', '-1', 'Mordovia Arena (Saransk)', '1529409600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('16', '1', '29', '30', '-1', '-1', 'Otkrytiye Arena (Moscow)', '1529420400000', '0', '0')");

            // Round 2 (ids 17–32) uses the pairs first–third and fourth–second within each group,
            // for example fixture 17 is command 1 against 3 and fixture 19 is 4 against 2.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('17', '2', '1', '3', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1529431200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('18', '2', '5', '7', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1529496000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('19', '2', '4', '2', '-1', '-1', 'Rostov Arena (Rostov-on-Don)', '1529506800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('20', '2', '8', '6', '-1', '-1', 'Kazan Arena (Kazan)', '1529517600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('21', '2', '12', '10', '-1', '-1', 'Cosmos Arena (Samara)', '1529582400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('22', '2', '9', '11', '-1', '-1', 'Central Stadium (Yekaterinburg)', '1529593200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('23', '2', '13', '15', '-1', '-1', 'Nizhny Novgorod Stadium (Nizhny Novgorod)', '1529604000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('24', '2', '17', '19', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1529668800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('25', '2', '16', '14', '-1', '-1', 'Volgograd Arena (Volgograd)', '1529679600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('26', '2', '20', '18', '-1', '-1', 'Kaliningrad Stadium (Kaliningrad)', '1529690400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('27', '2', '25', '27', '-1', '-1', 'Otkrytiye Arena (Moscow)', '1529755200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('28', '2', '24', '22', '-1', '-1', 'Rostov Arena (Rostov-on-Don)', '1529766000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('29', '2', '21', '23', '-1', '-1', 'Fisht Stadium (Sochi)', '1529776800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('30', '2', '28', '26', '-1', '-1', 'Nizhny Novgorod Stadium (Nizhny Novgorod)', '1529841600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('31', '2', '32', '30', '-1', '-1', 'Central Stadium (Yekaterinburg)', '1529852400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('32', '2', '29', '31', '-1', '-1', 'Kazan Arena (Kazan)', '1529863200000', '0', '0')");

            // Round 3 (ids 33–48) uses fourth–first and second–third, so over rounds 1–3 every
            // command in a group meets each of the other three exactly once: six fixtures per
            // group and 48 in total. In this round the two fixtures of a group share one
            // start_date, for example fixtures 33 and 34 have the same value.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('33', '3', '4', '1', '-1', '-1', 'Cosmos Arena (Samara)', '1529935200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('34', '3', '2', '3', '-1', '-1', 'Volgograd Arena (Volgograd)', '1529935200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('35', '3', '6', '7', '-1', '-1', 'Kaliningrad Stadium (Kaliningrad)', '1529949600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('36', '3', '8', '5', '-1', '-1', 'Mordovia Arena (Saransk)', '1529949600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('37', '3', '12', '9', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1530021600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('38', '3', '10', '11', '-1', '-1', 'Fisht Stadium (Sochi)', '1530021600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('39', '3', '16', '13', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1530036000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('40', '3', '14', '15', '-1', '-1', 'Rostov Arena (Rostov-on-Don)', '1530036000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('41', '3', '22', '23', '-1', '-1', 'Central Stadium (Yekaterinburg)', '1530108000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('42', '3', '24', '21', '-1', '-1', 'Kazan Arena (Kazan)', '1530108000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('43', '3', '18', '19', '-1', '-1', 'Nizhny Novgorod Stadium (Nizhny Novgorod)', '1530122400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('44', '3', '20', '17', '-1', '-1', 'Otkrytiye Arena (Moscow)', '1530122400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('45', '3', '30', '31', '-1', '-1', 'Cosmos Arena (Samara)', '1530194400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('46', '3', '32', '29', '-1', '-1', 'Volgograd Arena (Volgograd)', '1530194400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('47', '3', '26', '27', '-1', '-1', 'Mordovia Arena (Saransk)', '1530208800000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('48', '3', '28', '25', '-1', '-1', 'Kaliningrad Stadium (Kaliningrad)', '1530208800000', '0', '0')");

            // From fixture 49 on, the statements also fill `lc_def_name` and `vc_def_name`, which
            // the group fixtures leave to the column default, and both command columns hold 9999.
            // In round 4 (ids 49–56) each label is a digit followed by a group name from the
            // groups insert, and across these eight fixtures every group name appears exactly
            // twice, once after '1' and once after '2', for example 'A' in '1A' (fixture 49) and
            // '2A' (fixture 51).
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('49', '4', '1A', '2B', '9999', '9999', '-1', '-1', 'Fisht Stadium (Sochi)', '1530381600000', '0', '0')");

            // Time order must come from `start_date`, not from `id`: here fixture 50 has a smaller
            // start_date than fixture 49, and further on fixture 60 starts before fixture 59.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('50', '4', '1C', '2D', '9999', '9999', '-1', '-1', 'Kazan Arena (Kazan)', '1530367200000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('51', '4', '1B', '2A', '9999', '9999', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1530453600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('52', '4', '1D', '2C', '9999', '9999', '-1', '-1', 'Nizhny Novgorod Stadium (Nizhny Novgorod)', '1530468000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('53', '4', '1E', '2F', '9999', '9999', '-1', '-1', 'Cosmos Arena (Samara)', '1530540000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('54', '4', '1G', '2H', '9999', '9999', '-1', '-1', 'Rostov Arena (Rostov-on-Don)', '1530554400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('55', '4', '1F', '2E', '9999', '9999', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1530626400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('56', '4', '1H', '2G', '9999', '9999', '-1', '-1', 'Otkrytiye Arena (Moscow)', '1530640800000', '0', '0')");

            // Round 5 (ids 57–60) labels are a letter followed by an earlier fixture id, and the
            // ids used are exactly 49–56, each once: 57 takes 49 and 50, 58 takes 53 and 54, 59
            // takes 51 and 52, and 60 takes 55 and 56.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('57', '5', 'W49', 'W50', '9999', '9999', '-1', '-1', 'Nizhny Novgorod Stadium (Nizhny Novgorod)', '1530885600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('58', '5', 'W53', 'W54', '9999', '9999', '-1', '-1', 'Kazan Arena (Kazan)', '1530900000000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('59', '5', 'W51', 'W52', '9999', '9999', '-1', '-1', 'Fisht Stadium (Sochi)', '1530986400000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('60', '5', 'W55', 'W56', '9999', '9999', '-1', '-1', 'Cosmos Arena (Samara)', '1530972000000', '0', '0')");

            // Round 6 (ids 61 and 62) refers in the same way to the four round 5 fixtures: 61 to
            // 57 and 58, and 62 to 59 and 60.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('61', '6', 'W57', 'W58', '9999', '9999', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1531245600000', '0', '0')");

            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('62', '6', 'W59', 'W60', '9999', '9999', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1531332000000', '0', '0')");

            // Rounds 7 and 8 each hold one fixture, and both refer to fixtures 61 and 62; their
            // labels differ only in the leading letter ('L' here, 'W' in fixture 64).
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('63', '7', 'L61', 'L62', '9999', '9999', '-1', '-1', 'Krestovsky Stadium (Saint Petersburg)', '1531576800000', '0', '0')");

            // Fixture 64 is the last row inserted and has the largest start_date of all 64
            // fixtures.
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`) VALUES " +
                    "('64', '8', 'W61', 'W62', '9999', '9999', '-1', '-1', 'Luzhniki Stadium (Moscow)', '1531666800000', '0', '0')");

        }
    };

    // Upgrade from schema 1 to 2, which only takes effect when added to the database builder. Room
    // runs it on the first open of a version 1 file, and afterwards checks the table layout
    // against the entities, so the added column must match what TableRow declares for `metric` or
    // the open fails.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given;
            // DEFAULT 0 fills every existing row with the same value the creation callback uses
            // for all rows but two.
            database.execSQL("ALTER TABLE `tables_rows` ADD COLUMN `metric` INTEGER NOT NULL DEFAULT 0;");

            // These updates give existing rows 32 and 30 the values the creation callback inserts,
            // 1 and 2. They match by id, so they rely on the version 1 data having used the same
            // row ids; if no row has that id, the update changes nothing and raises no error.
            database.execSQL("UPDATE `tables_rows` SET `metric` = 1 WHERE `id`=32");
            database.execSQL("UPDATE `tables_rows` SET `metric` = 2 WHERE `id`=30");

            // Debug log only; Timber discards it unless a tree is planted, and it has no effect on
            // the migration itself.
            Timber.d("MIGRATION 1_2 CALLED");
        }
    };

}
