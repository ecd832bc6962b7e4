/*
 * Holds an Android ads MeasurementManager, given at construction and kept in a public final field.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

/** Wraps the ads measurement manager. */
public final class MeasurementWrapper {
    public final MeasurementManager manager;

    public MeasurementWrapper(MeasurementManager manager) {
        this.manager = manager;
    }
}
