package app.ota

import com.ixvelor.plants.domain.model.AppRelease

/** The releases that the update dialog offers; none until the server offers one. */
val releaseItems: List<AppRelease> = emptyList()
