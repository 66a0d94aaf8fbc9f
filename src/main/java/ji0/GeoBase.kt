/*
 * Empty marker interface with no members, extended by the other geo interfaces here.
 */
package ji0

interface GeoBase {

}
