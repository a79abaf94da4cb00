package app.datepicker;

/**
 * Which calendar the fields of a {@link CalendarDate} are in.
 */
public enum CalendarType {
    GREGORIAN,
    HIGRI
}
