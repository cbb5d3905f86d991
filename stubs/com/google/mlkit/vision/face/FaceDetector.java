// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the registry does not
// serve and whose detector runs native code. It finds no faces.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.List;

public class FaceDetector {
    /** Takes an ML Kit InputImage. */
    public Task<List<Face>> process(Object image) { return Tasks.forResult(Collections.emptyList()); }
}
