/*
 * Single-method callback that receives an EidData value, which the annotation marks non-null.
 */
package eid;

import androidx.annotation.NonNull;

import com.didichuxing.security.eid.EidData;

public interface EidDataListener {
    void onEidData(@NonNull EidData data);
}
