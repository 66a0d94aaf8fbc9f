// Stand-in for the navigation engine's route detail (the engine is not part of this project); the
// files built here only name the type.
package navicore;

public class RouteDetail {
}
