/*
 * Receives a text query's text result, its QueryResult and a completion signal.
 */
package aa;

public interface TextQueryListener {
    void onTextResult(String text);

    void onQueryEnd();

    void onQueryResult(QueryResult result);
}
