// Stand-in for the Google transport runtime's backend registry (backend.ConfigProvider): not served.
package backend

class ConfigProvider
