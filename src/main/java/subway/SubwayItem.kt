package subway

/** A subway line row of the home lists (item_subway_2, item_popup_subway); their bindings read none of its fields. */
class SubwayItem
