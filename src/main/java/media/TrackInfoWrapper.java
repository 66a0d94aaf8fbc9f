/*
 * Adapts platform MediaPlayer track info to TrackDescriptor with one wrapper per track,
 * null-tolerant accessors, and a helper that wraps a player's whole track list.
 */
package media;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;
import android.os.Build;

public class TrackInfoWrapper implements TrackDescriptor {

	public final TrackInfo trackInfo;

	public TrackInfoWrapper(TrackInfo trackInfo) {
		this.trackInfo = trackInfo;
	}

	public static TrackInfoWrapper[] wrap(MediaPlayer player) {
		return wrap(player.getTrackInfo());
	}

	public static TrackInfoWrapper[] wrap(TrackInfo[] trackInfo) {

		// A null list gives null rather than an empty array, so callers must check for it.
		if (trackInfo == null) {
			return null;
		}

		TrackInfoWrapper[] wrappers = new TrackInfoWrapper[trackInfo.length];

		for (int i = 0; i < trackInfo.length; i++) {
			// Null entries are still wrapped, and their accessors then return the defaults below.
			wrappers[i] = new TrackInfoWrapper(trackInfo[i]);
		}

		return wrappers;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String getLanguage() {
		return trackInfo == null ? "und" : trackInfo.getLanguage();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public TrackFormat getFormat() {

		// Returns null both when no track info is held and when the track has no format, so
		// callers cannot tell these cases apart.
		if (trackInfo == null) {
			return null;
		}

		MediaFormat format = trackInfo.getFormat();

		if (format == null) {
			return null;
		}

		return new FormatWrapper(format);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String getDescription() {
		return trackInfo != null 
				? trackInfo.toString() : "null";
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public int getTrackType() {
		// A 0 here equals TRACK_TYPE_UNKNOWN.
		return trackInfo == null 
				? 0 : trackInfo.getTrackType();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(128);
		// Unlike FormatWrapper, this uses the short class name, for example TrackInfoWrapper{null}
		// when nothing is wrapped.
		builder.append(getClass().getSimpleName()).append('{');

		if (trackInfo != null) {
			builder.append(trackInfo.toString());
		} else {
			builder.append("null");
		}

		builder.append('}');

		return builder.toString();
	}
}
