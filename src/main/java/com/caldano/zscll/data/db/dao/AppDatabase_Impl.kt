/*
 * Implements AppDatabase for Room: createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and validates the seven entity tables and runs the registered RoomDatabase.Callback hooks.
 * The DAO getters hand out instances built lazily by DaoFactory, one index per getter. On open,
 * the delegate stores the database in mDatabase and starts the invalidation tracker, whose table
 * list names the same seven tables as the CREATE statements. clearAllTables empties all tables in
 * one transaction, then checkpoints and vacuums. The CREATE SQL, the validation maps, the tracker
 * list and the DELETE list all repeat the same table and column names, so a change to an entity
 * must be made in every one of them.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.migration.AutoMigrationSpec
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.impl.CarDao
import app.db.impl.CityPunchDao
import app.db.impl.CollectLineDao
import app.db.impl.DaoFactory
import app.db.impl.ProvinceBoundaryDao
import app.db.impl.PunchRecordDao
import app.db.impl.ScheduleDao
import app.db.impl.TripDao

class AppDatabase_Impl : AppDatabase() {
  // Each factory index builds the DAO for one of the getters below
  private val scheduleDaoLazy: Lazy<Any> = lazy(DaoFactory(this,0))

  /**
   * Indices do not follow the order of the abstract getters: 1 serves cityPunchDao and 2 serves
   * collectLineDao. Since each getter casts its lazy value, a mismatched index fails with
   * ClassCastException on the first call. Kotlin's default lazy builds each DAO once,
   * synchronized, on first access.
   */
  private val cityPunchDaoLazy: Lazy<Any> = lazy(DaoFactory(this,1))

  private val collectLineDaoLazy: Lazy<Any> = lazy(DaoFactory(this,2))

  private val carDaoLazy: Lazy<Any> = lazy(DaoFactory(this,3))

  private val tripDaoLazy: Lazy<Any> = lazy(DaoFactory(this,4))

  private val punchRecordDaoLazy: Lazy<Any> = lazy(DaoFactory(this,5))

  private val provinceBoundaryDaoLazy: Lazy<Any> = lazy(DaoFactory(this,6))


  /**
   * Builds the SupportSQLiteOpenHelper that RoomDatabase opens, with RoomOpenHelper installed as
   * its callback, so creating, opening and migrating the file all go through the delegate below.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 given to Delegate is the schema version and must equal version in @Database. The two
    // hash strings after the delegate let RoomOpenHelper check that an existing file was built
    // from this same schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only for a new file, and IF NOT EXISTS keeps a repeat call from failing on tables
      // already present. Each statement must match the column maps in onValidateSchema, or the
      // next open fails validation.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite assign an id when a row is inserted with a null id, and ids
        // of deleted rows are never handed out again. id and notice are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `timeAll` INTEGER NOT NULL, `timeRemaining` INTEGER NOT NULL, `notice` TEXT, `ing` INTEGER NOT NULL, `finish` INTEGER NOT NULL)")
        // The key is the triple num, first, last, so rows may share a num as long as first or last
        // differ. An insert of an existing triple conflicts with the key, and the DAO's conflict
        // strategy decides the outcome.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CollectLine` (`num` TEXT NOT NULL, `first` TEXT NOT NULL, `last` TEXT NOT NULL, `stationName` TEXT NOT NULL, `busStation` TEXT NOT NULL, `busEndstation` TEXT NOT NULL, `busLineId` TEXT NOT NULL, `busLineNum` TEXT NOT NULL, `busLineName` TEXT NOT NULL, `busLineReversedNum` TEXT, `cityCode` TEXT NOT NULL, PRIMARY KEY(`num`, `first`, `last`))")
        // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid: a null id
        // still gets a value, but the number of a deleted highest row can be reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Car` (`id` INTEGER, `image` TEXT NOT NULL, `typeUse` INTEGER NOT NULL, `typeCar` TEXT NOT NULL, `num` TEXT NOT NULL, `recognize` TEXT, `engine` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttractionBean` (`name` TEXT NOT NULL, `city` TEXT NOT NULL, `province` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`name`, `city`, `province`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT NOT NULL, `date` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CityPunch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `city` TEXT NOT NULL, `date` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProvinceBoundary` (`provinceName` TEXT NOT NULL, `boundariesData` TEXT NOT NULL, `centerLat` REAL NOT NULL, `centerLng` REAL NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`provinceName`))")
        // room_master_table holds a single row under a fixed id. INSERT OR REPLACE overwrites that
        // row, and the stored string is what RoomOpenHelper compares with its identity hash on
        // later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b42b7df501436bb24aabdf4fe1bc0fe')")
      }

      // Drops every entity table but not room_master_table, then notifies each registered callback
      // through onDestructiveMigration. RoomOpenHelper calls this on a destructive upgrade and
      // follows it with createAllTables to rebuild.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Schedule`")
        db.execSQL("DROP TABLE IF EXISTS `CollectLine`")
        db.execSQL("DROP TABLE IF EXISTS `Car`")
        db.execSQL("DROP TABLE IF EXISTS `AttractionBean`")
        db.execSQL("DROP TABLE IF EXISTS `Trip`")
        db.execSQL("DROP TABLE IF EXISTS `CityPunch`")
        db.execSQL("DROP TABLE IF EXISTS `ProvinceBoundary`")
        // mCallbacks may be null, so each hook checks it before looping, and callbacks run in list
        // order.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables for a newly created file, letting registered callbacks seed
      // data; it does not run when the file already existed.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is set before the tracker is initialized and before callbacks run, so both
      // already see the open database through this RoomDatabase.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes FTS sync triggers before any migration runs; this schema declares no FTS tables,
      // and onPostMigrate has nothing to restore.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each expected table with what read(db, name) finds in the file, in a fixed order,
      // and returns at the first mismatch. A failure message therefore names only one table, even
      // when several differ.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Initial capacity equals the column count, nine here. Keys are column names and must
        // match the CREATE statement exactly.
        val _columnsSchedule: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        // Column arguments are name, affinity, notNull, primary key position (0 for a non-key
        // column) and default value. id is nullable with position 1 because SQLite fills it in.
        _columnsSchedule.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("start", TableInfo.Column("start", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("end", TableInfo.Column("end", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("timeAll", TableInfo.Column("timeAll", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("timeRemaining", TableInfo.Column("timeRemaining", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("notice", TableInfo.Column("notice", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("ing", TableInfo.Column("ing", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("finish", TableInfo.Column("finish", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSchedule: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSchedule: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSchedule: TableInfo = TableInfo("Schedule", _columnsSchedule,
            _foreignKeysSchedule, _indicesSchedule)
        // read returns the table's layout as found in the file. equals compares name, columns,
        // foreign keys and indices, so a changed type or nullability counts as a mismatch.
        val _existingSchedule: TableInfo = read(db, "Schedule")
        // Returning false makes RoomOpenHelper reject the file with this Expected/Found text
        // rather than open it with a layout the DAOs do not expect.
        if (!_infoSchedule.equals(_existingSchedule)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Schedule(com.caldano.zscll.data.db.entity.Schedule).
              | Expected:
              |""".trimMargin() + _infoSchedule + """
              |
              | Found:
              |""".trimMargin() + _existingSchedule)
        }
        // Key positions 1, 2 and 3 give num, first, last in that order, and reordering them here
        // or in the CREATE statement is a mismatch. Of the 11 columns, busLineReversedNum is the
        // only nullable one.
        val _columnsCollectLine: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(11)
        _columnsCollectLine.put("num", TableInfo.Column("num", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("first", TableInfo.Column("first", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("last", TableInfo.Column("last", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("stationName", TableInfo.Column("stationName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("busStation", TableInfo.Column("busStation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("busEndstation", TableInfo.Column("busEndstation", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("busLineId", TableInfo.Column("busLineId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("busLineNum", TableInfo.Column("busLineNum", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("busLineName", TableInfo.Column("busLineName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("busLineReversedNum", TableInfo.Column("busLineReversedNum", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectLine.put("cityCode", TableInfo.Column("cityCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollectLine: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCollectLine: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCollectLine: TableInfo = TableInfo("CollectLine", _columnsCollectLine,
            _foreignKeysCollectLine, _indicesCollectLine)
        val _existingCollectLine: TableInfo = read(db, "CollectLine")
        if (!_infoCollectLine.equals(_existingCollectLine)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CollectLine(com.caldano.zscll.data.db.entity.CollectLine).
              | Expected:
              |""".trimMargin() + _infoCollectLine + """
              |
              | Found:
              |""".trimMargin() + _existingCollectLine)
        }
        // Car lists id as nullable with key position 1, matching INTEGER PRIMARY KEY; recognize
        // and engine are the other nullable columns.
        val _columnsCar: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsCar.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCar.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCar.put("typeUse", TableInfo.Column("typeUse", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCar.put("typeCar", TableInfo.Column("typeCar", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCar.put("num", TableInfo.Column("num", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCar.put("recognize", TableInfo.Column("recognize", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCar.put("engine", TableInfo.Column("engine", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCar: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCar: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCar: TableInfo = TableInfo("Car", _columnsCar, _foreignKeysCar, _indicesCar)
        val _existingCar: TableInfo = read(db, "Car")
        if (!_infoCar.equals(_existingCar)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Car(com.caldano.zscll.data.db.entity.Car).
              | Expected:
              |""".trimMargin() + _infoCar + """
              |
              | Found:
              |""".trimMargin() + _existingCar)
        }
        // AttractionBean keys on name, city and province together, all NOT NULL. Its row class
        // lives in the bean package, not entity, as the message below records.
        val _columnsAttractionBean: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsAttractionBean.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttractionBean.put("city", TableInfo.Column("city", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttractionBean.put("province", TableInfo.Column("province", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttractionBean.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttractionBean: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesAttractionBean: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAttractionBean: TableInfo = TableInfo("AttractionBean", _columnsAttractionBean,
            _foreignKeysAttractionBean, _indicesAttractionBean)
        val _existingAttractionBean: TableInfo = read(db, "AttractionBean")
        if (!_infoAttractionBean.equals(_existingAttractionBean)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AttractionBean(com.caldano.zscll.data.bean.AttractionBean).
              | Expected:
              |""".trimMargin() + _infoAttractionBean + """
              |
              | Found:
              |""".trimMargin() + _existingAttractionBean)
        }
        // Trip and CityPunch both have an autoincrementing nullable id and a NOT NULL date stored
        // as INTEGER.
        val _columnsTrip: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsTrip.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrip.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrip.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrip: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTrip: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTrip: TableInfo = TableInfo("Trip", _columnsTrip, _foreignKeysTrip, _indicesTrip)
        val _existingTrip: TableInfo = read(db, "Trip")
        if (!_infoTrip.equals(_existingTrip)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Trip(com.caldano.zscll.data.db.entity.Trip).
              | Expected:
              |""".trimMargin() + _infoTrip + """
              |
              | Found:
              |""".trimMargin() + _existingTrip)
        }
        val _columnsCityPunch: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsCityPunch.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCityPunch.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCityPunch.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCityPunch.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCityPunch: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCityPunch: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCityPunch: TableInfo = TableInfo("CityPunch", _columnsCityPunch,
            _foreignKeysCityPunch, _indicesCityPunch)
        val _existingCityPunch: TableInfo = read(db, "CityPunch")
        if (!_infoCityPunch.equals(_existingCityPunch)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CityPunch(com.caldano.zscll.data.db.entity.CityPunch).
              | Expected:
              |""".trimMargin() + _infoCityPunch + """
              |
              | Found:
              |""".trimMargin() + _existingCityPunch)
        }
        // ProvinceBoundary keys on provinceName alone. centerLat and centerLng are REAL, so
        // changing them to an integer or text type in the entity would fail this check.
        val _columnsProvinceBoundary: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsProvinceBoundary.put("provinceName", TableInfo.Column("provinceName", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProvinceBoundary.put("boundariesData", TableInfo.Column("boundariesData", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProvinceBoundary.put("centerLat", TableInfo.Column("centerLat", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProvinceBoundary.put("centerLng", TableInfo.Column("centerLng", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProvinceBoundary.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProvinceBoundary: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesProvinceBoundary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProvinceBoundary: TableInfo = TableInfo("ProvinceBoundary",
            _columnsProvinceBoundary, _foreignKeysProvinceBoundary, _indicesProvinceBoundary)
        val _existingProvinceBoundary: TableInfo = read(db, "ProvinceBoundary")
        if (!_infoProvinceBoundary.equals(_existingProvinceBoundary)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ProvinceBoundary(com.caldano.zscll.data.db.entity.ProvinceBoundary).
              | Expected:
              |""".trimMargin() + _infoProvinceBoundary + """
              |
              | Found:
              |""".trimMargin() + _existingProvinceBoundary)
        }
        // Reached only when all seven tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "8b42b7df501436bb24aabdf4fe1bc0fe", "8a305c52d614fe26efafe18bb261ab75")
    // Only the context, file name and RoomOpenHelper callback are set. Without that callback, none
    // of the delegate's create, validate or migrate steps would run.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Shadow table and view maps are empty since there are no FTS tables or views. Observers can
   * only watch the seven names listed, so a new entity table must be added here too.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Schedule", "CollectLine",
        "Car", "AttractionBean", "Trip", "CityPunch", "ProvinceBoundary")
  }

  /**
   * Empties every table in one transaction, so a failed DELETE rolls all of them back. It must not
   * run on the main thread, which assertNotMainThread enforces by throwing.
   */
  public override fun clearAllTables() {
    assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      beginTransaction()
      // DELETE leaves sqlite_sequence untouched, so after clearing, autoincrement ids in Schedule,
      // Trip and CityPunch keep counting up from their previous highest value.
      _db.execSQL("DELETE FROM `Schedule`")
      _db.execSQL("DELETE FROM `CollectLine`")
      _db.execSQL("DELETE FROM `Car`")
      _db.execSQL("DELETE FROM `AttractionBean`")
      _db.execSQL("DELETE FROM `Trip`")
      _db.execSQL("DELETE FROM `CityPunch`")
      _db.execSQL("DELETE FROM `ProvinceBoundary`")
      setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally so the transaction closes even when a DELETE throws;
      // without setTransactionSuccessful it rolls back.
      endTransaction()
      // A full WAL checkpoint moves the deletions into the main file. The cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No automatic migrations exist at version 1, so the list is empty and the spec map goes unused.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override
      /**
       * No AutoMigrationSpec classes are needed, so Room expects none from the builder.
       */
      fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _specsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _specsSet
  }

  /**
   * Maps each of the seven DAO classes to the converters it needs. All lists are empty, so Room
   * requires no type converter from the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ScheduleDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(CityPunchDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(CollectLineDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(CarDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(TripDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(PunchRecordDao::class.java, emptyList<Class<*>>())
    _typeConvertersMap.put(ProvinceBoundaryDao::class.java, emptyList<Class<*>>())
    return _typeConvertersMap
  }

  /**
   * Each getter reads its lazy value and casts it: the first call builds the DAO, and later calls
   * return the same instance.
   */
  public override fun scheduleDao(): ScheduleDao = scheduleDaoLazy.value as ScheduleDao

  public override fun cityPunchDao(): CityPunchDao = cityPunchDaoLazy.value as CityPunchDao

  public override fun collectLineDao(): CollectLineDao = collectLineDaoLazy.value as CollectLineDao

  public override fun carDao(): CarDao = carDaoLazy.value as CarDao

  public override fun tripDao(): TripDao = tripDaoLazy.value as TripDao

  public override fun punchRecordDao(): PunchRecordDao = punchRecordDaoLazy.value as PunchRecordDao

  public override fun provinceBoundaryDao(): ProvinceBoundaryDao =
      provinceBoundaryDaoLazy.value as ProvinceBoundaryDao
}
