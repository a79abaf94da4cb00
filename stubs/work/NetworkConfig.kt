// Stand-in for the Google transport runtime's work scheduler (work.NetworkConfig): not served.
package work

class NetworkConfig
