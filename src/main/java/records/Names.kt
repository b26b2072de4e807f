package records

// The saved addresses screen names its view model and state by these names.
typealias RecordsViewModel = app.address.AddressViewModel
typealias RecordsUiState = app.address.AddressBookUiState

// address bars
/** The top bars and the guest notice's sign-in button by kind. */
typealias c_2 = app.address.ContentLambda

// address lambda
/** The screens and slots of ComposableLambda by kind (0 the saved addresses, 9 the checkout contacts). */
typealias f_2 = app.address.ComposableLambda
