/*
 * Single-method interface returning an array of name strings.
 */
package provider;

public interface NameProvider {
    String[] getNames();
}
