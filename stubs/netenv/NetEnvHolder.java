// Stand-in for the new network library's environment holder (the library is not part of this
// project): takes the provider the app sets; nothing here reads it, so it is not kept.
package netenv;

public final class NetEnvHolder {
    public static void setEnvProvider(NetEnvProvider provider) {
    }
}
