/*
 * Empty marker interface that types the value GeoFactory.create returns.
 */
package ji0

interface GeoResult : GeoBase {

}
