// Stand-in for TensorFlow's Android inference interface (org.tensorflow.contrib.android), which runs
// a native library that does not load on the JVM. It computes nothing: fetched outputs stay as given.
package org.tensorflow.contrib.android;

import java.io.InputStream;

public class TensorFlowInferenceInterface {
    /**
     * The model stream is not read, where TensorFlow loads the graph from it.
     */
    public TensorFlowInferenceInterface(InputStream model) {}
    public void feed(String inputName, float[] src, long... dims) {}
    public void feed(String inputName, java.nio.FloatBuffer src, long... dims) {}
    public void run(String[] outputNames) {}
    public void fetch(String outputName, float[] dst) {}
}
