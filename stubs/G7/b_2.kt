// Stand-in for a library callback interface under its decompiled name (G7.b_2), named only by app.location.CallbackDispatcher: a plain marker.
package G7

interface b_2
