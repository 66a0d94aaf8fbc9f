/*
 * Declares a request that can be executed for a Response carrying a body of the same type T.
 */
package s20;

public interface Call<T> {

    Response<T> execute() throws Exception;

    String getUrl() throws Exception;

    void setUrl(String url) throws Exception;

    String encode(String url) throws Exception;

    void put(String paramName, String value) throws Exception;
}
