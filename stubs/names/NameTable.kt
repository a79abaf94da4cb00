// Stand-in for kotlin-reflect's NameResolver: not served; only what the merged classes name.
package names

class NameTable
