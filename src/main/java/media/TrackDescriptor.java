/*
 * Describes one media track: its language, format, description and a numeric type code.
 */
package media;

public interface TrackDescriptor {

	/**
	 * TrackInfoWrapper returns the platform track type unchanged, so these codes are what callers
	 * compare that value against.
	 */
	public static final int TRACK_TYPE_UNKNOWN = 0;

	public static final int TRACK_TYPE_VIDEO = 1;

	public static final int TRACK_TYPE_AUDIO = 2;

	public static final int TRACK_TYPE_TIMEDTEXT = 3;

	public static final int TRACK_TYPE_SUBTITLE = 4;

	public static final int TRACK_TYPE_METADATA = 5;

	public String getLanguage();

	public TrackFormat getFormat();

	public String getDescription();

	public int getTrackType();
}
