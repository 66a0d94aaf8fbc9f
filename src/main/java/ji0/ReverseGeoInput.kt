/*
 * Declares nothing beyond GeoFactory, so create is its only method.
 */
package ji0

interface ReverseGeoInput : GeoFactory {
}
