package app.di;

/**
 * Marker base combining the activity component interfaces; declares no members.
 */
public abstract class ActivityComponentBase implements V5.a_2, V5.e_2, X5.a_2 {
}
