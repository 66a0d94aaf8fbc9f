/*
 * Empty interface that extends GeoBase and declares no members of its own.
 */
package ji0

interface PoiInputBase : GeoBase {

}
