// Stand-in for RxPermissions: asks for Android runtime permissions through the activity's
// ActivityResultRegistry (androidx.activity) and emits, as an RxJava Observable, whether every
// requested permission was granted. An activity without that registry (not an androidx
// ComponentActivity) is not asked: the current grant state is emitted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import io.reactivex.Observable;
import java.util.concurrent.atomic.AtomicInteger;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (!(activity instanceof ComponentActivity) || allGranted(permissions)) {
                emitter.onNext(allGranted(permissions));
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ComponentActivity host = (ComponentActivity) activity;
            ActivityResultLauncher<String[]> request = host.getActivityResultRegistry().register(
                    "RxPermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        emitter.onNext(allGranted(permissions));
                        emitter.onComplete();
                    });
            launcher[0] = request;
            request.launch(permissions);
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
