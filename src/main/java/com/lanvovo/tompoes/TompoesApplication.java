package com.lanvovo.tompoes;

import android.app.Application;

/** Root of the older application classes. */
public abstract class TompoesApplication extends Application {
}
