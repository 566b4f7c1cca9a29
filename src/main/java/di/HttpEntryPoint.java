/*
 * Code that Hilt doesn't inject reaches the client through EntryPoints.get(applicationContext,
 * HttpEntryPoint.class).getOkHttpClient().
 */
package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import okhttp3.OkHttpClient;

/**
 * Entry point of the application component that hands out the app's single OkHttpClient.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HttpEntryPoint {
    OkHttpClient getOkHttpClient();
}
