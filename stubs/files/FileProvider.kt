// Stand-in for DataStore's file producer: not served; only what the merged classes name.
package files

interface FileProvider : () -> Any?
