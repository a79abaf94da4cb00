// Stand-in for kotlin-reflect's Java resolution context parts (resolution.*): not served. Plain holders.
package resolution

class ComponentsContext

interface TypeParameterResolver
