// Stand-in for the map SDK's map element (the map renderer is not part of this project); the
// files built here only name the type.
package poi;

public interface PoiItem {
}
