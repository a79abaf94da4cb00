// Stand-in for a library thread factory under its decompiled name (J7.a_2).
package J7

interface a_2 : java.util.concurrent.ThreadFactory
