package app.di;

/**
 * Marker base combining the view model component interfaces; declares no members.
 */
public abstract class ViewModelComponentBase implements U5.e_2, X5.a_2 {
}
