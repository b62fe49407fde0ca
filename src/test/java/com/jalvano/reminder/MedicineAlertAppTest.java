/*
 * Checks, under Robolectric, that the started application exposes a tracker and a database manager
 * and has created reminder.db, and that ACRA sends a crash report as an authenticated JSON POST.
 * The crash test serves the path of the annotation's formUri locally and points ACRA's live config
 * at that server. It then reports an exception and gets the exchange back from the handler through
 * a one-slot queue to check its method, headers and body.
 */
package com.jalvano.reminder;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.annotation.ReportsCrashes;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MedicineAlertAppTest
{
    @Test
    public void startBuildsTrackerAndDatabase()
    {
        // Robolectric has already run the application's onCreate before each test, so these
        // getters show the state left by startup.
        MedicineAlertApp app = (MedicineAlertApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppTracker());
        assertNotNull(app.getDatabaseManager());
        assertTrue(app.getDatabasePath("reminder.db").exists());
    }

    @Test
    public void crashIsPostedAsJsonWithBasicAuth() throws Exception
    {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
        ReportsCrashes config = MedicineAlertApp.class.getAnnotation(ReportsCrashes.class);
        String path = new URL(config.formUri()).getPath();
        ArrayBlockingQueue<HttpExchange> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system choose a free port, which is read back through getAddress for the
        // redirected URI.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.setAttribute("body", new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes());
            exchange.close();
            // The exchange is queued only after the body has been stored and the response sent, so
            // the test thread sees a finished request.
            received.add(exchange);
        });
        server.start();
        try
        {
            ACRA.getConfig().setFormUri("http://127.0.0.1:" + server.getAddress().getPort() + path);
            ACRA.getErrorReporter().handleException(new IllegalStateException("test crash"));
            // The handler runs on a server thread, so the test waits up to 60 seconds; null means
            // no request arrived.
            HttpExchange request = received.poll(60, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("POST", request.getRequestMethod());
            assertEquals("application/json", request.getRequestHeaders().getFirst("Content-Type"));
            String login = config.formUriBasicAuthLogin() + ":" + config.formUriBasicAuthPassword();
            assertEquals("Basic " + Base64.getEncoder().encodeToString(login.getBytes()),
                    request.getRequestHeaders().getFirst("Authorization"));
            JSONObject report = new JSONObject((String) request.getAttribute("body"));
            assertTrue(report.getString("STACK_TRACE").contains("test crash"));
            assertEquals("com.jalvano.reminder", report.getString("PACKAGE_NAME"));
        }
        finally
        {
            server.stop(0);
        }
    }
}
