package unnamed;

/** A request to process a captured image. */
public final class ProcessingRequest {
}
