package app.database

// The repositories name the entities of app.database.entity from this package too.
typealias CacheEntry = app.database.entity.CacheEntry
typealias CachedProductEntity = app.database.entity.CachedProductEntity
