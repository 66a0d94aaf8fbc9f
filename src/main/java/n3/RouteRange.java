/*
 * Start and end integer pair, both zero by default.
 */
package n3;

public class RouteRange
{

  public int start = 0;
  public int end = 0;
}
