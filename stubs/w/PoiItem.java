// Stand-in for the POI SDK's park-line item (the SDK is not part of this project); the files built
// here only name the type.
package w;

public class PoiItem {
}
