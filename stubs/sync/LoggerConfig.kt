// Stand-in for the Google transport runtime's synchronization guard (sync.LoggerConfig): not served.
package sync

class LoggerConfig
