/*
 * Defines how AppDatabase's ten tables are stored in SQLite through Room: it creates, drops,
 * validates and empties them, and hands out one lazily built DAO per entity group.
 * createOpenHelper wraps a RoomOpenHelper delegate in the platform open helper, so table creation,
 * the setup done on each open and the check after a migration all run from that delegate when the
 * helper opens the file. The foreign keys run groups to commands and tables, commands and rounds
 * to fixtures, tables and commands to tables_rows, and ads to ad_names, and each of them cascades
 * on delete. The invalidation tracker and every DAO are built around this same instance.
 */
package com.zallario.fapi.wcpredictor.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.AdDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.CommandDao;
import com.zallario.fapi.wcpredictor.db.dao.CommandDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.GroupDao;
import com.zallario.fapi.wcpredictor.db.dao.GroupDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.TableDao;
import com.zallario.fapi.wcpredictor.db.dao.TableDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao_Impl;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database whose lazily cached DAO fields are read without a lock and written under the
 * instance monitor, so every getter returns a single shared DAO per database object.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that a DAO written inside the synchronized block is fully
   * visible to threads that read it on the unlocked fast path of its getter.
   */
  private volatile IncrementDao _incrementDao;

  private volatile AppConfigDao _appConfigDao;

  private volatile FixtureDao _fixtureDao;

  private volatile CommandDao _commandDao;

  private volatile GroupDao _groupDao;

  private volatile RoundDao _roundDao;

  private volatile TableDao _tableDao;

  private volatile TableRowDao _tableRowDao;

  private volatile AdDao _adDao;

  private volatile AdsNamesDao _adsNamesDao;

  /**
   * Builds the open helper that owns the SQLite file; nothing in the delegate runs here, only when
   * the returned helper first opens the database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 2 and, after its body, two hash strings; RoomOpenHelper
    // compares the stored identity in room_master_table against them on open to decide whether the
    // file's schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called for a brand-new file; builds every table and index and then records the schema
      // identity, so a later open recognises the file as already matching.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // increments is keyed by its text key, so writing an existing key must update or replace
        // rather than add a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `increments` (`str_key` TEXT NOT NULL, `value` INTEGER NOT NULL, `saved_value` INTEGER NOT NULL, PRIMARY KEY(`str_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key_name` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key_name`))");
        // This unique index duplicates the uniqueness the primary key already gives key_name;
        // validateMigration expects it by this exact name, so renaming it in one place only makes
        // validation fail.
        _db.execSQL("CREATE UNIQUE INDEX `key_name` ON `config` (`key_name`)");
        // fixtures references commands and rounds, which are created further down; SQLite resolves
        // foreign-key targets when rows are written, not when the table is declared, so this order
        // is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fixtures` (`id` INTEGER NOT NULL, `round` INTEGER NOT NULL, `lc_def_name` TEXT, `vc_def_name` TEXT, `local_command` INTEGER NOT NULL, `visitor_command` INTEGER NOT NULL, `local_score` INTEGER NOT NULL, `visitor_score` INTEGER NOT NULL, `lc_p` INTEGER NOT NULL, `vc_p` INTEGER NOT NULL, `stadium` TEXT, `start_date` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`local_command`) REFERENCES `commands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`visitor_command`) REFERENCES `commands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`round`) REFERENCES `rounds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign-key column gets its own index so cascade deletes from commands or rounds do
        // not have to scan the whole fixtures table.
        _db.execSQL("CREATE  INDEX `index_fixtures_local_command` ON `fixtures` (`local_command`)");
        _db.execSQL("CREATE  INDEX `index_fixtures_visitor_command` ON `fixtures` (`visitor_command`)");
        _db.execSQL("CREATE  INDEX `index_fixtures_round` ON `fixtures` (`round`)");
        // Deleting a group cascades to its commands and, through them, to fixtures and tables_rows
        // that reference those commands.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commands` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `iso_code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_commands_group_id` ON `commands` (`group_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rounds` (`id` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tables` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_tables_group_id` ON `tables` (`group_id`)");
        // The composite key (id, table_id) allows one row per command per table, and id doubles as
        // a foreign key to commands, so a row is removed when either its table or its command is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tables_rows` (`id` INTEGER NOT NULL, `table_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `matches_played` INTEGER NOT NULL, `wins` INTEGER NOT NULL, `draws` INTEGER NOT NULL, `losts` INTEGER NOT NULL, `goals_for` INTEGER NOT NULL, `goals_against` INTEGER NOT NULL, `points` INTEGER NOT NULL, `color` TEXT, `metric` INTEGER NOT NULL, PRIMARY KEY(`id`, `table_id`), FOREIGN KEY(`table_id`) REFERENCES `tables`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id`) REFERENCES `commands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_tables_rows_id` ON `tables_rows` (`id`)");
        _db.execSQL("CREATE  INDEX `index_tables_rows_table_id` ON `tables_rows` (`table_id`)");
        // ads has no foreign keys; it is only a parent, with ad_names rows cascading from it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`id` INTEGER NOT NULL, `lang` TEXT, `priority` INTEGER NOT NULL, `adPackage` TEXT, `imgUrl` TEXT, PRIMARY KEY(`id`))");
        // The key lists adId first and iso_code second, giving at most one name per ad per
        // language code; validateMigration mirrors this with key positions adId=1 and iso_code=2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_names` (`iso_code` TEXT NOT NULL, `name` TEXT, `adId` INTEGER NOT NULL, PRIMARY KEY(`adId`, `iso_code`), FOREIGN KEY(`adId`) REFERENCES `ads`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_ad_names_adId` ON `ad_names` (`adId`)");
        _db.execSQL("CREATE  INDEX `index_ad_names_iso_code` ON `ad_names` (`iso_code`)");
        // room_master_table holds a single row with the fixed id 42; INSERT OR REPLACE keeps it at
        // one row even if this runs on a file that already has it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6361f5bbc4e5927b889bbe314e1292c2\")");
      }

      // Removes the ten entity tables but not room_master_table; IF EXISTS lets it run on a file
      // where some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `increments`");
        _db.execSQL("DROP TABLE IF EXISTS `config`");
        _db.execSQL("DROP TABLE IF EXISTS `fixtures`");
        _db.execSQL("DROP TABLE IF EXISTS `commands`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `rounds`");
        _db.execSQL("DROP TABLE IF EXISTS `tables`");
        _db.execSQL("DROP TABLE IF EXISTS `tables_rows`");
        _db.execSQL("DROP TABLE IF EXISTS `ads`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_names`");
      }

      // Runs after the tables exist and forwards creation to each callback registered on the
      // database builder, in registration order; a null list means none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration, so the steps below apply to each
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class before anything else, so code reached from the
        // tracker setup or from callbacks already sees an open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection before callbacks run, so queries a
        // callback issues are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, rebuilds the expected shape of each table and compares it with what the
      // file actually contains; the first mismatch throws, so a partial migration stops the open
      // instead of reaching queries.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes name, declared type, not-null flag and primary-key position,
        // where 0 means the column is not part of the key; the map capacity equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsIncrements = new HashMap<String, TableInfo.Column>(3);
        _columnsIncrements.put("str_key", new TableInfo.Column("str_key", "TEXT", true, 1));
        _columnsIncrements.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        _columnsIncrements.put("saved_value", new TableInfo.Column("saved_value", "INTEGER", true, 0));
        // An empty set still matters: equals then requires the live table to have no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncrements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncrements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncrements = new TableInfo("increments", _columnsIncrements, _foreignKeysIncrements, _indicesIncrements);
        // TableInfo.read asks SQLite for the live table's columns, keys and indices so that both
        // sides of the comparison have the same form.
        final TableInfo _existingIncrements = TableInfo.read(_db, "increments");
        // The message carries both the expected and the found description, so a failing migration
        // shows which column, key or index differs.
        if (! _infoIncrements.equals(_existingIncrements)) {
          throw new IllegalStateException("Migration didn't properly handle increments(com.zallario.fapi.wcpredictor.vo.model.Increment).\n"
                  + " Expected:\n" + _infoIncrements + "\n"
                  + " Found:\n" + _existingIncrements);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsConfig.put("key_name", new TableInfo.Column("key_name", "TEXT", true, 1));
        _columnsConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(1);
        // TableInfo.Index takes the index name, the unique flag and its ordered columns; this
        // entry matches the unique index that createAllTables makes on config.
        _indicesConfig.add(new TableInfo.Index("key_name", true, Arrays.asList("key_name")));
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "config");
        if (! _infoConfig.equals(_existingConfig)) {
          throw new IllegalStateException("Migration didn't properly handle config(com.zallario.fapi.wcpredictor.vo.model.config.BaseConfig).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // Twelve columns; the nullable ones (lc_def_name, vc_def_name, stadium, start_date) are
        // exactly those declared without NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFixtures = new HashMap<String, TableInfo.Column>(12);
        _columnsFixtures.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFixtures.put("round", new TableInfo.Column("round", "INTEGER", true, 0));
        _columnsFixtures.put("lc_def_name", new TableInfo.Column("lc_def_name", "TEXT", false, 0));
        _columnsFixtures.put("vc_def_name", new TableInfo.Column("vc_def_name", "TEXT", false, 0));
        _columnsFixtures.put("local_command", new TableInfo.Column("local_command", "INTEGER", true, 0));
        _columnsFixtures.put("visitor_command", new TableInfo.Column("visitor_command", "INTEGER", true, 0));
        _columnsFixtures.put("local_score", new TableInfo.Column("local_score", "INTEGER", true, 0));
        _columnsFixtures.put("visitor_score", new TableInfo.Column("visitor_score", "INTEGER", true, 0));
        _columnsFixtures.put("lc_p", new TableInfo.Column("lc_p", "INTEGER", true, 0));
        _columnsFixtures.put("vc_p", new TableInfo.Column("vc_p", "INTEGER", true, 0));
        _columnsFixtures.put("stadium", new TableInfo.Column("stadium", "TEXT", false, 0));
        _columnsFixtures.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0));
        // TableInfo.ForeignKey takes the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns, in that order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtures = new HashSet<TableInfo.ForeignKey>(3);
        // Two keys point at commands, one from local_command and one from visitor_command; they
        // differ only in their local column, so both must be present in the live table.
        _foreignKeysFixtures.add(new TableInfo.ForeignKey("commands", "CASCADE", "NO ACTION",Arrays.asList("local_command"),Arrays.asList("id")));
        _foreignKeysFixtures.add(new TableInfo.ForeignKey("commands", "CASCADE", "NO ACTION",Arrays.asList("visitor_command"),Arrays.asList("id")));
        _foreignKeysFixtures.add(new TableInfo.ForeignKey("rounds", "CASCADE", "NO ACTION",Arrays.asList("round"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFixtures = new HashSet<TableInfo.Index>(3);
        _indicesFixtures.add(new TableInfo.Index("index_fixtures_local_command", false, Arrays.asList("local_command")));
        _indicesFixtures.add(new TableInfo.Index("index_fixtures_visitor_command", false, Arrays.asList("visitor_command")));
        _indicesFixtures.add(new TableInfo.Index("index_fixtures_round", false, Arrays.asList("round")));
        final TableInfo _infoFixtures = new TableInfo("fixtures", _columnsFixtures, _foreignKeysFixtures, _indicesFixtures);
        final TableInfo _existingFixtures = TableInfo.read(_db, "fixtures");
        if (! _infoFixtures.equals(_existingFixtures)) {
          throw new IllegalStateException("Migration didn't properly handle fixtures(com.zallario.fapi.wcpredictor.vo.model.Fixture).\n"
                  + " Expected:\n" + _infoFixtures + "\n"
                  + " Found:\n" + _existingFixtures);
        }
        final HashMap<String, TableInfo.Column> _columnsCommands = new HashMap<String, TableInfo.Column>(3);
        _columnsCommands.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommands.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        _columnsCommands.put("iso_code", new TableInfo.Column("iso_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommands = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommands.add(new TableInfo.ForeignKey("groups", "CASCADE", "NO ACTION",Arrays.asList("group_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommands = new HashSet<TableInfo.Index>(1);
        _indicesCommands.add(new TableInfo.Index("index_commands_group_id", false, Arrays.asList("group_id")));
        final TableInfo _infoCommands = new TableInfo("commands", _columnsCommands, _foreignKeysCommands, _indicesCommands);
        final TableInfo _existingCommands = TableInfo.read(_db, "commands");
        if (! _infoCommands.equals(_existingCommands)) {
          throw new IllegalStateException("Migration didn't properly handle commands(com.zallario.fapi.wcpredictor.vo.model.Command).\n"
                  + " Expected:\n" + _infoCommands + "\n"
                  + " Found:\n" + _existingCommands);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(2);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (! _infoGroups.equals(_existingGroups)) {
          throw new IllegalStateException("Migration didn't properly handle groups(com.zallario.fapi.wcpredictor.vo.model.Group).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsRounds = new HashMap<String, TableInfo.Column>(2);
        _columnsRounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRounds.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRounds = new TableInfo("rounds", _columnsRounds, _foreignKeysRounds, _indicesRounds);
        final TableInfo _existingRounds = TableInfo.read(_db, "rounds");
        if (! _infoRounds.equals(_existingRounds)) {
          throw new IllegalStateException("Migration didn't properly handle rounds(com.zallario.fapi.wcpredictor.vo.model.Round).\n"
                  + " Expected:\n" + _infoRounds + "\n"
                  + " Found:\n" + _existingRounds);
        }
        final HashMap<String, TableInfo.Column> _columnsTables = new HashMap<String, TableInfo.Column>(2);
        _columnsTables.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTables.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTables = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTables.add(new TableInfo.ForeignKey("groups", "CASCADE", "NO ACTION",Arrays.asList("group_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTables = new HashSet<TableInfo.Index>(1);
        _indicesTables.add(new TableInfo.Index("index_tables_group_id", false, Arrays.asList("group_id")));
        final TableInfo _infoTables = new TableInfo("tables", _columnsTables, _foreignKeysTables, _indicesTables);
        final TableInfo _existingTables = TableInfo.read(_db, "tables");
        if (! _infoTables.equals(_existingTables)) {
          throw new IllegalStateException("Migration didn't properly handle tables(com.zallario.fapi.wcpredictor.vo.model.Table).\n"
                  + " Expected:\n" + _infoTables + "\n"
                  + " Found:\n" + _existingTables);
        }
        // Twelve columns, with id at key position 1 and table_id at position 2, matching PRIMARY
        // KEY(id, table_id); swapping them would make validation fail even though the columns are
        // the same.
        final HashMap<String, TableInfo.Column> _columnsTablesRows = new HashMap<String, TableInfo.Column>(12);
        _columnsTablesRows.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTablesRows.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 2));
        _columnsTablesRows.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsTablesRows.put("matches_played", new TableInfo.Column("matches_played", "INTEGER", true, 0));
        _columnsTablesRows.put("wins", new TableInfo.Column("wins", "INTEGER", true, 0));
        _columnsTablesRows.put("draws", new TableInfo.Column("draws", "INTEGER", true, 0));
        _columnsTablesRows.put("losts", new TableInfo.Column("losts", "INTEGER", true, 0));
        _columnsTablesRows.put("goals_for", new TableInfo.Column("goals_for", "INTEGER", true, 0));
        _columnsTablesRows.put("goals_against", new TableInfo.Column("goals_against", "INTEGER", true, 0));
        _columnsTablesRows.put("points", new TableInfo.Column("points", "INTEGER", true, 0));
        _columnsTablesRows.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsTablesRows.put("metric", new TableInfo.Column("metric", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablesRows = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTablesRows.add(new TableInfo.ForeignKey("tables", "CASCADE", "NO ACTION",Arrays.asList("table_id"),Arrays.asList("id")));
        // id is both part of the primary key and a foreign key to commands.id, so a standings row
        // cannot exist without its command.
        _foreignKeysTablesRows.add(new TableInfo.ForeignKey("commands", "CASCADE", "NO ACTION",Arrays.asList("id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTablesRows = new HashSet<TableInfo.Index>(2);
        _indicesTablesRows.add(new TableInfo.Index("index_tables_rows_id", false, Arrays.asList("id")));
        _indicesTablesRows.add(new TableInfo.Index("index_tables_rows_table_id", false, Arrays.asList("table_id")));
        final TableInfo _infoTablesRows = new TableInfo("tables_rows", _columnsTablesRows, _foreignKeysTablesRows, _indicesTablesRows);
        final TableInfo _existingTablesRows = TableInfo.read(_db, "tables_rows");
        if (! _infoTablesRows.equals(_existingTablesRows)) {
          throw new IllegalStateException("Migration didn't properly handle tables_rows(com.zallario.fapi.wcpredictor.vo.model.TableRow).\n"
                  + " Expected:\n" + _infoTablesRows + "\n"
                  + " Found:\n" + _existingTablesRows);
        }
        final HashMap<String, TableInfo.Column> _columnsAds = new HashMap<String, TableInfo.Column>(5);
        _columnsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAds.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsAds.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsAds.put("adPackage", new TableInfo.Column("adPackage", "TEXT", false, 0));
        _columnsAds.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAds = new TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        final TableInfo _existingAds = TableInfo.read(_db, "ads");
        if (! _infoAds.equals(_existingAds)) {
          throw new IllegalStateException("Migration didn't properly handle ads(com.zallario.fapi.wcpredictor.vo.model.ad.Ad).\n"
                  + " Expected:\n" + _infoAds + "\n"
                  + " Found:\n" + _existingAds);
        }
        final HashMap<String, TableInfo.Column> _columnsAdNames = new HashMap<String, TableInfo.Column>(3);
        // iso_code is declared first but sits at key position 2, because the key order in the
        // CREATE statement is (adId, iso_code).
        _columnsAdNames.put("iso_code", new TableInfo.Column("iso_code", "TEXT", true, 2));
        _columnsAdNames.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdNames.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdNames = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAdNames.add(new TableInfo.ForeignKey("ads", "CASCADE", "NO ACTION",Arrays.asList("adId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAdNames = new HashSet<TableInfo.Index>(2);
        _indicesAdNames.add(new TableInfo.Index("index_ad_names_adId", false, Arrays.asList("adId")));
        _indicesAdNames.add(new TableInfo.Index("index_ad_names_iso_code", false, Arrays.asList("iso_code")));
        final TableInfo _infoAdNames = new TableInfo("ad_names", _columnsAdNames, _foreignKeysAdNames, _indicesAdNames);
        final TableInfo _existingAdNames = TableInfo.read(_db, "ad_names");
        if (! _infoAdNames.equals(_existingAdNames)) {
          throw new IllegalStateException("Migration didn't properly handle ad_names(com.zallario.fapi.wcpredictor.vo.model.names.AdName).\n"
                  + " Expected:\n" + _infoAdNames + "\n"
                  + " Found:\n" + _existingAdNames);
        }
      }
    }, "6361f5bbc4e5927b889bbe314e1292c2", "8068a56c689aa111acad6788cddaf938");
    // The file name comes from the database configuration, and the callback is the RoomOpenHelper
    // above, which routes create, upgrade and open events into the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite open helper implementation backs the
    // database; this method only hands it the built configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists all ten entity tables so that a write to any of them can notify observers of queries on
   * that table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "increments","config","fixtures","commands","groups","rounds","tables","tables_rows","ads","ad_names");
  }

  /**
   * Empties every entity table in one transaction, then reclaims file space; it must be called off
   * the main thread.
   */
  @Override
  public void clearAllTables() {
    // Fails at once on the main thread, because the deletes, checkpoint and VACUUM block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and higher the code uses deferred foreign-key checks; below that it disables
    // enforcement for the whole clear instead.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed while a transaction is open, so on older devices it is
      // switched off before beginTransaction.
      if(!_supportsDeferForeignKeys) {
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferring checks to commit lets the deletes run in any order, such as commands before
      // groups, because all tables are empty when the check finally runs.
      if(_supportsDeferForeignKeys) {
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // No parent-before-child order is needed here; deferred checks or disabled enforcement cover
      // the links, and every table ends up empty either way.
      _db.execSQL("DELETE FROM `increments`");
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `fixtures`");
      _db.execSQL("DELETE FROM `commands`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `rounds`");
      _db.execSQL("DELETE FROM `tables`");
      _db.execSQL("DELETE FROM `tables_rows`");
      _db.execSQL("DELETE FROM `ads`");
      _db.execSQL("DELETE FROM `ad_names`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeed or throw, so the transaction is never left open on the
      // connection.
      super.endTransaction();
      if(!_supportsDeferForeignKeys) {
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies write-ahead log pages into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped if the caller had one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO once built, and the
   * second null check under the lock keeps two racing threads from building two instances.
   */
  @Override
  public IncrementDao getIncrementDao() {
    if (_incrementDao != null) {
      return _incrementDao;
    } else {
      // The lock is the database object itself, shared by every DAO getter, so only one DAO is
      // ever being created at a time.
      synchronized(this) {
        if(_incrementDao == null) {
          _incrementDao = new IncrementDao_Impl(this);
        }
        return _incrementDao;
      }
    }
  }

  /**
   * Same lazy pattern as the other getters; the first caller builds the DAO and all later callers
   * receive that same instance.
   */
  @Override
  public AppConfigDao getAppConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  /**
   * Built once per database on first request and cached in its volatile field, like every other
   * DAO here.
   */
  @Override
  public FixtureDao getFixtureDao() {
    if (_fixtureDao != null) {
      return _fixtureDao;
    } else {
      synchronized(this) {
        if(_fixtureDao == null) {
          _fixtureDao = new FixtureDao_Impl(this);
        }
        return _fixtureDao;
      }
    }
  }

  /**
   * Built under the shared lock only when the field is still null after the lock is taken.
   */
  @Override
  public CommandDao getCommandDao() {
    if (_commandDao != null) {
      return _commandDao;
    } else {
      synchronized(this) {
        if(_commandDao == null) {
          _commandDao = new CommandDao_Impl(this);
        }
        return _commandDao;
      }
    }
  }

  /**
   * Returns the cached instance without locking once it has been created.
   */
  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Same double-checked creation as the other getters; the result is never null.
   */
  @Override
  public RoundDao getRoundDao() {
    if (_roundDao != null) {
      return _roundDao;
    } else {
      synchronized(this) {
        if(_roundDao == null) {
          _roundDao = new RoundDao_Impl(this);
        }
        return _roundDao;
      }
    }
  }

  /**
   * Lazily builds and caches the DAO behind the same instance lock.
   */
  @Override
  public TableDao getTableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }

  /**
   * Built once; later calls skip the lock entirely.
   */
  @Override
  public TableRowDao getTableRowDao() {
    if (_tableRowDao != null) {
      return _tableRowDao;
    } else {
      synchronized(this) {
        if(_tableRowDao == null) {
          _tableRowDao = new TableRowDao_Impl(this);
        }
        return _tableRowDao;
      }
    }
  }

  /**
   * First call creates the DAO under the instance lock; each later call reads the volatile field
   * directly.
   */
  @Override
  public AdDao getAdDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }

  /**
   * Last of the lazily cached DAOs, following the same double-checked pattern as the rest.
   */
  @Override
  public AdsNamesDao getAdsNamesDao() {
    if (_adsNamesDao != null) {
      return _adsNamesDao;
    } else {
      synchronized(this) {
        if(_adsNamesDao == null) {
          _adsNamesDao = new AdsNamesDao_Impl(this);
        }
        return _adsNamesDao;
      }
    }
  }
}
