// Stand-in for the Google transport runtime's event store (events.CacheConfig): not served.
package events

class CacheConfig
