package dao

// The punch screen's name for the Room province-boundary DAO.
typealias BoundaryDaoImpl = app.db.impl.BoundaryDao
