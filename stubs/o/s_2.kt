// Stand-in for an appcompat view under its decompiled name (o.s_2) that receives committed content.
package o

abstract class s_2
