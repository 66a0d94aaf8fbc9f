package aa;

/**
 * A structured result that TextQueryListener receives.
 */
public class QueryResult {
}
