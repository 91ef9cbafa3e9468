package com.pelmetor.security.applock;

import org.junit.Test;

/**
 * The app's start under Robolectric: mvn test -Dtest=AppStart. It opens the launcher activity,
 * follows each activity it starts, and writes a PNG of each screen under target/screens.
 */
public class AppStart extends ScreenTestBase {

    @Test
    public void start() {
        launch();
    }
}
