package unnamed;

import android.content.Context;

/** The component that a context gets by default. */
public final class DefaultContextComponent implements ContextComponent {
    public final Context context;

    public DefaultContextComponent(Context context) {
        this.context = context;
    }
}
