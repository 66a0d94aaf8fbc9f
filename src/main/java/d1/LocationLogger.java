/*
 * Defines a three-method logging sink taking plain strings; LocationProviderImpl.setLogger
 * installs one into FlpLogUtils.
 */
package d1;

public interface LocationLogger {
  void log(String s);

  void info(String s);

  void debug(String s);
}
