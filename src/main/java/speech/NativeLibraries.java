/*
 * Lists native library names and a byte rate as plain constants; it contains no loading logic.
 */
package speech;

public interface NativeLibraries {
    int BYTE_RATE = 32000;//16000*2
    String LIB_ALG = "DDLocalALG";
    String LIB_OFFLINE_ASR = "DDLocalOfflineAsr";
    String LIB_DNN_VAD = "DDLocalDnnVAD";
    String LIB_COMPRESSION = "DDLocalCompression";
    String LIB_WAKE = "DDLocalWAKE";
    String LIB_CPP_SHARED = "c++_shared";
}
