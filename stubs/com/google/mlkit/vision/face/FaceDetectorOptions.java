// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the registry does not
// serve and whose detector runs native code. It finds no faces.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1, PERFORMANCE_MODE_ACCURATE = 2;
    public static final int LANDMARK_MODE_NONE = 1, LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1, CLASSIFICATION_MODE_ALL = 2;

    public static class Builder {
        /**
         * Every setter drops its mode, so all built options are alike.
         */
        public Builder setPerformanceMode(int mode) { return this; }
        public Builder setLandmarkMode(int mode) { return this; }
        public Builder setClassificationMode(int mode) { return this; }
        public FaceDetectorOptions build() { return new FaceDetectorOptions(); }
    }
}
