// Stand-in for the rendering engine, which can't be had here.
package io.flutter.embedding.engine;

public final class FlutterEngine {
    public final Renderer renderer = new Renderer();

    public static final class Renderer {
        public final Jni jni = new Jni();
    }

    public static final class Jni {
        public boolean softwareRendering;

        public boolean getIsSoftwareRenderingEnabled() {
            return softwareRendering;
        }
    }
}
