// Stand-in for a Firebase Remote Config internal listener under a decompiled name (Firebase is not served).
package config

interface ConfigParameterHandlerValue
