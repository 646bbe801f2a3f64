/*
 * Activity whose content is a RenderView built on a new engine, so each creation gets its own
 * engine and accessibility bridge.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RenderView(this, new FlutterEngine()));
    }
}
