// Stand-in boot: makes JUnit load the tests through the game class loader, so they see the transformed game.
package standin.junit;

import org.junit.platform.launcher.LauncherInterceptor;
import standin.Launch;

public class GameLauncherInterceptor implements LauncherInterceptor {
    private final ClassLoader previous = Thread.currentThread().getContextClassLoader();

    public GameLauncherInterceptor() {
        Thread.currentThread().setContextClassLoader(Launch.loader());
    }

    @Override
    public <T> T intercept(Invocation<T> invocation) {
        Thread t = Thread.currentThread();
        ClassLoader before = t.getContextClassLoader();
        t.setContextClassLoader(Launch.loader());
        try {
            return invocation.proceed();
        } finally {
            t.setContextClassLoader(before);
        }
    }

    @Override
    public void close() {
        Thread.currentThread().setContextClassLoader(previous);
    }
}
