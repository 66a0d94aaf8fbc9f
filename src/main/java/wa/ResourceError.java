package wa;

/** A failed resource load as the hybrid web clients see it. */
public interface ResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
