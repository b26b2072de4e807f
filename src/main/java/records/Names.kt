package records

// The saved addresses screen names its view model and state by these names.
typealias RecordsViewModel = app.address.AddressViewModel
typealias RecordsUiState = app.address.AddressBookUiState
