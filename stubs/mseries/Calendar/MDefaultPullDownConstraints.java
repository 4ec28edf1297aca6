package mseries.Calendar;

/** Stand-in for the mseries pull-down calendar settings: first day of the week and month-changer style. */
public class MDefaultPullDownConstraints
{
	public int firstDay;
	public int changerStyle;
}
