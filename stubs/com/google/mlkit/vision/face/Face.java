// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the registry does not
// serve and whose detector runs native code. It finds no faces.
package com.google.mlkit.vision.face;

public class Face {
}
