/*
 * Process-wide singleton holding one replaceable NameProvider. The nested Holder class is
 * initialised on the first getInstance call, so the instance is created lazily and only once;
 * provider stays null until setProvider runs.
 */
package provider;

public class ProviderHolder {

    private static class Holder {
        public static final ProviderHolder INSTANCE = new ProviderHolder();

        public static ProviderHolder getInstance() {
            return INSTANCE;
        }
    }

    public static final ProviderHolder getInstance() {
        return Holder.getInstance();
    }


    private NameProvider provider;

    private ProviderHolder() {
    }

    public void setProvider(NameProvider provider) {
        this.provider = provider;
    }

    public NameProvider getProvider() {
        return this.provider;
    }
}
