package zd0;

/**
 * Gives a status code and a separate error code, both plain ints.
 */
public interface StatusProvider {
    /**
     * 获取状态码
     * @return 状态码
     */
    int getStatusCode();

    /**
     *  获取错误码
     *  @return 错误码
     */
    int getErrorCode();
}
