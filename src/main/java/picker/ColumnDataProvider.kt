package picker

/**
 * Gives the items of one picker column, from the items chosen in the columns before it (null for
 * the first column).
 */
interface ColumnDataProvider<T> {
    fun provideData(list: List<T>?): List<T>
}
