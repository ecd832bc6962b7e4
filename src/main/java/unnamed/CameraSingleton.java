package unnamed;

import android.content.Context;

/** Process-wide holder of the CameraX instance and the application context. */
public final class CameraSingleton {
    public static final CameraSingleton INSTANCE = new CameraSingleton();

    public CameraXInstance cameraX;
    public Context context;

    private CameraSingleton() {
    }
}
