package sdk.internal.impl.camera.capture

/** A frame the camera took, handed to a BrisatraCaptureAndDetectListener. */
class Capture
