/*
 * Interface, marked @Keep, with one method that returns an int count.
 */
package s7;

import uz.Keep;

@Keep
public interface CountProvider {
    int getCount();
}
