// Stand-in for the new network library's environment holder (the library is not part of this
// project): keeps the provider the app sets.
package netenv;

public final class NetEnvHolder {
    public static volatile NetEnvProvider envProvider;

    public static void setEnvProvider(NetEnvProvider provider) {
        envProvider = provider;
    }
}
