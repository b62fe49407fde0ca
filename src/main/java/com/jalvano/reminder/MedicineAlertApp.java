/*
 * Sets up process-wide services when the application starts: ACRA crash reporting, a Google
 * Analytics tracker and a DatabaseManager. Other components reach the tracker and database through
 * the getters. Both getters return null until onCreate has run.
 */
package com.jalvano.reminder;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.jalvano.reminder.database.DatabaseManager;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

/**
 * Configures ACRA to send JSON crash reports silently by HTTP POST with basic auth. Each report
 * carries the listed fields, including the application log file, logcat and shared preferences.
 * SuppressLint hides the lint warning about the hard-coded /data/data path.
 */
@SuppressLint("SdCardPath")
@ReportsCrashes(formKey = "",
        reportType = HttpSender.Type.JSON,
        applicationLogFile = "/data/data/com.example.pillsreminder/files/log/PillsReminder.log",
        mode = ReportingInteractionMode.SILENT,
        httpMethod = HttpSender.Method.POST,
        customReportContent = { ReportField.APP_VERSION_NAME, ReportField.APP_VERSION_CODE,
                ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL, ReportField.PACKAGE_NAME,
                ReportField.BUILD, ReportField.TOTAL_MEM_SIZE, ReportField.AVAILABLE_MEM_SIZE,
                ReportField.INITIAL_CONFIGURATION, ReportField.CRASH_CONFIGURATION,
                ReportField.DISPLAY, ReportField.USER_APP_START_DATE, ReportField.USER_CRASH_DATE,
                ReportField.DEVICE_FEATURES, ReportField.ENVIRONMENT, ReportField.SETTINGS_GLOBAL,
                ReportField.SETTINGS_SYSTEM, ReportField.SETTINGS_SECURE,
                ReportField.SHARED_PREFERENCES, ReportField.APPLICATION_LOG,
                ReportField.CUSTOM_DATA, ReportField.STACK_TRACE, ReportField.LOGCAT },
        formUri = "https://crash-reports.example/mobile/android/addmobilelog.php",
        formUriBasicAuthLogin = "YOUR_REPORT_LOGIN",
        formUriBasicAuthPassword = "YOUR_REPORT_PASSWORD"
)
public class MedicineAlertApp extends Application
{
    private Tracker app_tracker;
    private DatabaseManager databaseManager;

    // The same DatabaseManager is returned on every call after onCreate, so all callers share one
    // instance.
    public DatabaseManager getDatabaseManager()
    {
        return databaseManager;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // ACRA.init reads the @ReportsCrashes settings on this class, and it runs before the
        // remaining setup so crashes there are reported.
        ACRA.init(this);

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // The tracker's settings come from the app_tracker XML resource.
        app_tracker = analytics.newTracker(R.xml.app_tracker);

        databaseManager = new DatabaseManager(this);
    }

    public Tracker getAppTracker()
    {
        return app_tracker;
    }
}
