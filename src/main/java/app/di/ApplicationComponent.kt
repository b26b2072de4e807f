package app.di

/**
 * The application's injector: IxvelorApp has nothing to inject, so it declares no members.
 * AppGraph is the same interface under the name the component uses.
 */
interface ApplicationComponent

typealias AppGraph = ApplicationComponent

/** The activity's injector; MainActivity's fields are set by [MainActivityInjector]. */
interface ComponentManager
