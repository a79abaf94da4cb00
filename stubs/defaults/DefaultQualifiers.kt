// Stand-in for kotlin-reflect's default type qualifiers (defaults.DefaultQualifiers): not served.
package defaults

class DefaultQualifiers
