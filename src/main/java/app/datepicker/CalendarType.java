package app.datepicker;

/**
 * The calendar a {@link CalendarDate} holds its year, month and day in.
 */
public enum CalendarType {
    GREGORIAN,
    HIGRI
}
