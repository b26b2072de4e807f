package forms

/** The setter lambda of a remembered state (kind 11: the delivery-window menu's expanded flag). */
typealias e_2 = app.ui.compose2.StateUpdater
