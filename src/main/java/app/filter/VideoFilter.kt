package app.filter

/** BaseBottomVideo names FilterType this way. */
typealias VideoFilter = FilterType
