package app.fuel

import app.auth2.TripMapper

/** The fuel kinds of a trip's fuel entries, key to label, as TripMapper lists them. */
val fuelTypes: List<Pair<String, String>> = TripMapper.fuelTypes.map { (key, label) -> key as String to label as String }
