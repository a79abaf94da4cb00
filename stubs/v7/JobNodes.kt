// Stand-in for two kotlinx.coroutines internal types under their decompiled names (v7.y_2, v7.Z_2), named only
// by app.lorrono.ActivityCallbackFunction's filter bodies: plain marker types.
package v7

interface y_2

interface Z_2
