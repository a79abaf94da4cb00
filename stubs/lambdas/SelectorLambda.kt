// Stand-in for Fotoapparat's selector lambdas under a decompiled name: not served; only what the merged classes name.
package lambdas

class SelectorLambda(val kind: Int)
