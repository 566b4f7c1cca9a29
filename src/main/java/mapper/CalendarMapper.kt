package mapper

/**
 * Handed to the year calendar's view model by DI (kind 5) and held by the QQ-face compiler (kind 23);
 * nothing calls a member of it.
 */
class CalendarMapper(val kind: Int)
