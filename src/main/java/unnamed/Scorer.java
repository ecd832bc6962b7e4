package unnamed;

/** Ranks codecs: a higher priority is tried first. */
public interface Scorer {
    int getCodecPriority(Object codec);
}
