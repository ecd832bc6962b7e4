/*
 * Packs three one-argument functions into one Lambda and picks one by the type given at
 * construction. Type 0 wraps a MeasurementManager for the captured Context. Type 1 fills the
 * shared CameraSingleton with the given CameraX instance and the captured context's application
 * context. Any other type maps the work-status rows stored under the captured name into a list.
 * captured must be a Context for types 0 and 1 and a String otherwise, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFunction extends Lambda implements Function1 {

    public final int type;
    public final Object captured;

    public ContextFunction(Object captured, int type) {
        super(1);
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                // The argument is only null-checked; the manager comes from the captured context,
                // not from it.
                MeasurementManager measurementManager = MeasurementManager.get((Context) this.captured);
                Intrinsics.checkNotNullExpressionValue(measurementManager, "get(context)");
                return new MeasurementWrapper(measurementManager);
            case 1:
                CameraXInstance cameraXInstance = (CameraXInstance) obj;
                CameraSingleton cameraSingleton = CameraSingleton.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(cameraXInstance, "cameraX");
                // Writes into the single shared INSTANCE, so every holder sees the latest camera
                // and context, and the same object is returned on each call.
                cameraSingleton.cameraX = cameraXInstance;
                Context appContext = ContextHelper.applicationContext((Context) this.captured);
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(context)");
                cameraSingleton.context = appContext;
                return cameraSingleton;
            default:
                WorkDatabase workDatabase = (WorkDatabase) obj;
                Intrinsics.checkNotNullParameter(workDatabase, "db");
                // Rows are looked up by the captured name and converted by WORK_INFO_MAPPER; the
                // result must be a List, or the cast fails.
                Object mapped = WorkSpecMapper.WORK_INFO_MAPPER.apply(workDatabase.workSpecDao().getWorkStatusPojoForName((String) this.captured));
                Intrinsics.checkNotNullExpressionValue(mapped, "WORK_INFO_MAPPER.apply(d…kStatusPojoForName(name))");
                return (List) mapped;
        }
    }
}
