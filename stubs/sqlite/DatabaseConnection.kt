// Stand-in for Room's driver connection (sqlite.DatabaseConnection in the merged code).
package sqlite

class DatabaseConnection
