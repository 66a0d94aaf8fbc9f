/*
 * Adds no members of its own and only inherits create from GeoFactory.
 */
package ji0

interface LocationInputFactory : GeoFactory {
}
