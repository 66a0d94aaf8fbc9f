// Stand-in for androidx.viewbinding.ViewBinding (the AndroidX view-binding runtime is not served here):
// the generated bindings in o80/ implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
