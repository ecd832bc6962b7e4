package unnamed;

import android.content.Context;

/** Creates the component of a context. */
public interface Factory {
    ContextComponent createFactory(Context context) throws Exception;
}
