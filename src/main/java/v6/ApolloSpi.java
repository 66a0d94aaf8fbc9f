/*
 * Service interface, found through SpiLoader, that reports whether a feature is enabled.
 */
package v6;

import uz.ServiceInterface;

@ServiceInterface
public interface ApolloSpi {

    boolean isEnabled();
}
