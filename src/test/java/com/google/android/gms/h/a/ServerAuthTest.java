/*
 * Tests r with a fake s service and a recording l callback. run builds r from a supplier of the
 * fake and a single-thread executor and lets one lambda call it. It then shuts the executor down
 * and waits up to five seconds, so every queued job has finished before the asserts. The fake
 * records each token, or token:code, in calls, keeps the scopes set it was given, and throws
 * RemoteException for a null token. The callback stores its result and its thread, so the tests
 * can check that r calls back on the executor's thread and that it never calls back after a
 * RemoteException, which it must log at ERROR.
 */
package com.google.android.gms.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.d.a.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServerAuthTest {
    /**
     * The fake returns this list as is, so the test can check by identity that the result carries
     * it.
     */
    private final List scopesAnswer = Arrays.asList("email");
    private final List<Object> calls = new ArrayList<>();
    private Thread worker;
    private Thread callbackThread;
    private Object answer;
    private Set seenScopes;

    private final s service = new s() {
        @Override
        public com.google.android.gms.d.a.t a(String token, Set scopes) throws RemoteException {
            calls.add(token);
            seenScopes = scopes;
            if (token == null) throw new RemoteException();
            return new com.google.android.gms.d.a.t() {
                @Override
                public boolean a() {
                    return true;
                }

                @Override
                public List b() {
                    return scopesAnswer;
                }
            };
        }

        @Override
        public boolean a(String token, String code) throws RemoteException {
            calls.add(token + ":" + code);
            if (token == null) throw new RemoteException();
            return true;
        }
    };

    private final l callback = new l() {
        @Override
        public void a(b result) {
            callbackThread = Thread.currentThread();
            answer = result;
        }

        @Override
        public void a(boolean result) {
            callbackThread = Thread.currentThread();
            answer = result;
        }
    };

    private void run(java.util.function.Consumer<r> call) throws InterruptedException {
        // The thread factory keeps the executor's only thread in worker for the thread check.
        ExecutorService executor = Executors.newSingleThreadExecutor(job -> worker = new Thread(job));
        call.accept(new r(() -> service, executor));
        executor.shutdown();
        // Waiting for termination makes sure the callback has run before its fields are read.
        // Without it, the asserts could race the worker.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void checkScopesHandsTheCallbackTheResultOnTheExecutor() throws Exception {
        // The duplicate "email" checks that the scopes reach the service as a set.
        run(client -> client.a("token", Arrays.asList("email", "profile", "email"), callback));

        assertEquals(Arrays.asList("token"), calls);
        assertEquals(new HashSet<>(Arrays.asList("email", "profile")), seenScopes);
        // Adding must throw, because the scopes set handed to the service is expected to be
        // unmodifiable.
        try {
            seenScopes.add("openid");
            throw new AssertionError("scopes set is modifiable");
        } catch (UnsupportedOperationException expected) {
        }
        assertSame(worker, callbackThread);
        assertTrue(((b) answer).a);
        assertSame(scopesAnswer, ((b) answer).b);
    }

    @Test
    public void uploadCodeHandsTheCallbackTheBooleanOnTheExecutor() throws Exception {
        run(client -> client.a("token", "code", callback));

        assertEquals(Arrays.asList("token:code"), calls);
        assertSame(worker, callbackThread);
        assertEquals(true, answer);
    }

    @Test
    public void remoteExceptionIsLoggedAndNeverCallsBack() throws Exception {
        run(client -> {
            // Both calls use a null token, so the fake records each one and then throws
            // RemoteException.
            client.a(null, Arrays.asList("email"), callback);
            client.a(null, "code", callback);
        });

        assertEquals(2, calls.size());
        assertNull(callbackThread);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SignInClientImpl");
        // There must be one error log under this tag for each failed call.
        assertEquals(2, logs.size());
        for (ShadowLog.LogItem item : logs) {
            assertEquals(Log.ERROR, item.type);
            assertTrue(item.throwable instanceof RemoteException);
        }
    }
}
