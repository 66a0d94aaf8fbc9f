package camera;

/**
 * What a PreviewView shows.
 */
public interface PreviewDisplay {
}
