// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the registry does not
// serve and whose detector runs native code. It finds no faces.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public class FaceDetector {
    public Task<List<Face>> process(InputImage image) { return Tasks.forResult(Collections.emptyList()); }
}
