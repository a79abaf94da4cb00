// Stands for Room's pooled connection (androidx.room.coroutines.PooledConnectionImpl) that ConnectionContextElement carries.
package app.coroutines

class ConnectionWrapper
