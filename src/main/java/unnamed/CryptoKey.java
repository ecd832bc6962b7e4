package unnamed;

import com.google.crypto.tink.Key;

/** A parsed key; key is the Tink key that it stands for. */
public abstract class CryptoKey {
    public final Key key;

    protected CryptoKey(Key key) {
        this.key = key;
    }
}
