package d1

// compose ui layout
typealias j_2 = androidx.compose.ui.layout.LayoutCoordinates
