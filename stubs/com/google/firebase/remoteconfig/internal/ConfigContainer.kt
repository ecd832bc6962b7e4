/* Stand-in for Remote Config's config container and fetch handler: a set of values, and a fetch's response. */
package com.google.firebase.remoteconfig.internal

class ConfigContainer(val configs: Map<String, String>)

class ConfigFetchHandler {
    class FetchResponse(val fetchedConfigs: ConfigContainer?)
}
