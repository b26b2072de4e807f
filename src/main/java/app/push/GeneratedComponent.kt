package app.push

/** Marks the generated component that a service reads its dependencies from. */
interface GeneratedComponent
