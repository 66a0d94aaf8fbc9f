/*
 * Bridges an IPC recognizer interface to a local Recognizer. Text pushed through updateText is set
 * on the recognizer, which runs only while both a PCM callback and non-empty text are present. PCM
 * chunks the recognizer emits are passed on to the callback's 16 kHz feed.
 */
package dg;

import api.Audio;
import audio.Recognizer;
import ipc.IRecognizer;
import util.TextUtil;

public class RecognizerController extends IRecognizer.Stub
        implements Recognizer.Listener {

    public Recognizer recognizer;

    public Audio.PcmListener callback;

    public String text;

    public void setCallback(Audio.PcmListener callback) {
        this.callback = callback;
        refreshRecognizer();
    }

    public final void refreshRecognizer() {
        // The else branch also clears the stored text, so text sent while no callback is set is
        // discarded; set the callback first, then send text.
        if (callback != null && !TextUtil.isEmpty(text)) {
            recognizer.start();
        } else {
            setText(null);
            recognizer.stop();
        }
    }

    public final void setText(String text) {
        this.text = text;
        recognizer.setText(text);
    }

    @Override
    public void updateText(String text) {
        setText(text);
        refreshRecognizer();
    }

    @Override
    public void onPcmData(byte[] data, int dataSize) {
        // The local copy keeps a setCallback(null) from nulling the reference between the check
        // and the call.
        Audio.PcmListener callback = this.callback;
        if (callback != null) {
            callback.onPcm16kFeed(data, dataSize);
        }
    }

    public RecognizerController() {
        recognizer = new Recognizer(null, 6400);
        recognizer.setListener(this);
    }
}
