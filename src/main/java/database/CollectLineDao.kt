/*
 * These are type aliases only. CollectLineDao and CollectDaoProvider both name CityPunchDao, so
 * either can stand in for the other, while CollectLineDaoImpl names CollectLineDao2.
 */
package database

// Other names the home screens use for the followed-line (CollectLine) DAO that
// AppDatabase.cityPunchDao() hands out.
typealias CollectLineDao = app.db.impl.CityPunchDao
typealias CollectDaoProvider = app.db.impl.CityPunchDao
typealias CollectLineDaoImpl = app.db.impl.CollectLineDao2
