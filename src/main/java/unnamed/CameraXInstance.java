package unnamed;

/** The process's CameraX instance. */
public final class CameraXInstance {
}
