/*
 * Adapts a privately held UserMetadata instance to the MetadataSource interface.
 */
package app.session

import app.metadata.UserMetadata
import app.sessions.MetadataSource

class UserMetadataProvider(private val userMetadata: UserMetadata) : MetadataSource {
}
