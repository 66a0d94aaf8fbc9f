// Stand-in for the speech SDK's recorder settings (the speech SDK is not part of this project);
// RecorderFactory reads none of them.
package audio;

public class RecorderConfig {
}
