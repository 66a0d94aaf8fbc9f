/*
 * Geo interface with one method that maps a Boolean to a GeoResult.
 */
package ji0

interface GeoFactory :GeoBase {

   fun create(booleanExpression : Boolean) : GeoResult

}
