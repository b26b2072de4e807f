package app.di;

/**
 * Marker base combining the application component interfaces; declares no members.
 */
public abstract class ApplicationComponentBase implements ComponentManager, U5.a_2, U5.g_2, X5.a_2 {
}
