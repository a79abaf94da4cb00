// Stand-in for Play services' GooglePlayServicesNotAvailableException: not served; only what the merged classes name.
package availability

class ServicesUnavailableException : Exception()
