/*
 * Lets the user download the hymn audio file named by the "thisHymn" extra into a fixed folder on
 * external storage, using the system DownloadManager. onCreate reads the name, registers a
 * receiver for download-complete broadcasts, asks for storage permissions and builds the remote
 * URI from the name. It wires the two buttons only when both permissions are already held. Each
 * button clears pendingDownloadIds, enqueues a request when the target file is missing and a
 * network is up, and records the returned id. The receiver removes ids as broadcasts arrive and,
 * once the list is empty, shows a snackbar and goes back to Hymn0.
 */
package com.priverix.hymnz;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.priverix.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

public class Download2Activity extends AppCompatActivity {
    private RelativeLayout downloadLayout;
    private DownloadManager downloadManager;
    private Uri downloadUri;
    /**
     * Id returned by the latest enqueue call; the handlers store it here and then read it back to
     * add it to pendingDownloadIds.
     */
    private long downloadId;
    /**
     * Ids enqueued by the latest button press that have not yet been reported complete; each press
     * clears it before enqueueing.
     */
    ArrayList<Long> pendingDownloadIds = new ArrayList<>();

    /**
     * Used when the intent has no extras; if extras exist but lack "thisHymn", getString returns
     * null and the name becomes null.
     */
    private String hymnName = "hymn1_1";
    private String fileExtension = ".mp3";

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // -1 is the fallback when the broadcast carries no id, and it matches no stored id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // remove the finished download from the pending list
            pendingDownloadIds.remove(referenceId) ;

            // The check runs on every completion broadcast, so any broadcast received while the
            // list is already empty also shows the snackbar and leaves the screen.
            if (pendingDownloadIds.isEmpty()) {
                Snackbar.make(getDownloadLayout(Download2Activity.this), "All Download completed", Snackbar.LENGTH_LONG).show();
                onBackPressed();
            }
        }
    };


    private boolean hasNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network means no connection, so false is returned without calling
        // isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    private void showNoNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Network Connection \u21C3")
                .setMessage("_______________________\n\n\u2b1F  Download Requires\n\t\t\t\ta Working Data \n\tConnection Thanks!")
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    // The empty handler only lets the button close the dialog.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private boolean checkReadPermission() {
        // The snackbar is shown on every call, before the check, even when the permission is
        // already granted.
        Snackbar.make(downloadLayout, "\t Pls Grant Permission \nTo Play Songs From Memory", Snackbar.LENGTH_LONG).show();
        // Below Android M the condition is false, so true is returned and checkSelfPermission,
        // which needs API 23, is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 13);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE and asks for it, twice, with request codes 1 and 13. A false
     * result keeps the download buttons from being wired up in onCreate.
     */
    private boolean checkWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            Snackbar.make(downloadLayout, "\t Pls Grant Permission \nTo Save Songs To Memory", Snackbar.LENGTH_LONG).show();
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back behaviour, so both paths open Hymn0 and finish this
        // screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Hymn0 is started explicitly instead of relying on the back stack, and finish removes
        // this screen.
        startActivity(new Intent(this, Hymn0.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdownloads);
        setTitle("File Downloads");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hymnName = extras.getString("thisHymn");
        }
        Toast.makeText(getApplicationContext(), hymnName, Toast.LENGTH_SHORT).show();


        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        //register broadcast receiver to receive event upon download complete
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        downloadLayout = findViewById(R.id.download2_Layout);
        // These first calls raise the snackbars and prompts; their results are ignored here and
        // both checks run again at the condition below.
        checkWritePermission();
        checkReadPermission();


        // The hymn name is appended as is, with no extension, so the same name serves as the
        // remote file name and the local file name.
        downloadUri = Uri.parse("https://downloads.example/hymns/" + hymnName);

        TextView single = findViewById(R.id.single);
        TextView multiple = findViewById(R.id.multiple);
        // The listeners are attached only if both permissions are granted when the activity is
        // created; a permission granted later recreates it (onRequestPermissionsResult).
        if (checkWritePermission() && checkReadPermission()) {

            // Captured as final so the anonymous click listeners can use it.
            final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

            multiple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first means the receiver counts only the downloads started by this
                    // press.
                    pendingDownloadIds.clear();
                    // Both passes use the same name, URI and destination, and only the description
                    // differs, ending in 0 or 1. Each pass checks again whether the file exists,
                    // so whether the second pass enqueues depends on whether the file is there by
                    // then.
                    for (int i = 0; i < 2; i++) {

                        File myDir = new File(storagePath + "/Android/data/com.mycatholicapps/files1/");
                        // File collapses the doubled slash, so this is the same path the single
                        // handler builds.
                        File myFile = new File( storagePath + "/Android/data/com.mycatholicapps/files1//" + getHymnName(Download2Activity.this));

                        if (!myDir.exists()) {
                            // The folder must exist before DownloadManager writes to a file URI
                            // inside it.
                            myDir.mkdirs();
                        }
                        if (!myFile.exists() && hasNetworkConnection()) {
                            Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();

                            Request request = new Request(getDownloadUri(Download2Activity.this));
                            request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
                            request.setAllowedOverRoaming(false);
                            request.setTitle("Downloading " + getHymnName(Download2Activity.this));
                            request.setDescription(getHymnName(Download2Activity.this) + (i));
                            request.setVisibleInDownloadsUi(true);
                            // The destination is myFile, in the myDir folder above.
                            request.setDestinationUri(Uri.fromFile(myFile));

                            // enqueue returns the new download's id; it is stored in downloadId
                            // and then appended to the pending list.
                            setDownloadId(Download2Activity.this, getDownloadManager(Download2Activity.this).enqueue(request));
                            pendingDownloadIds.add(getDownloadId(Download2Activity.this));

                        } else if (!hasNetworkConnection()) {
                            showNoNetworkDialog();
                        }

                    }
                }
            });


            single.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as one pass of the multiple handler, with the plain hymn name as
                    // the description.
                    pendingDownloadIds.clear();
                    File myDir = new File(storagePath + "/Android/data/com.mycatholicapps/files1/");
                    File myFile = new File(storagePath + "/Android/data/com.mycatholicapps/files1/" + getHymnName(Download2Activity.this));

                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    if (!myFile.exists() && hasNetworkConnection()) {
                        Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();

                        Request request = new Request(getDownloadUri(Download2Activity.this));
                        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
                        request.setAllowedOverRoaming(false);
                        request.setTitle("Downloading " + getHymnName(Download2Activity.this));
                        request.setDescription(getHymnName(Download2Activity.this));
                        request.setVisibleInDownloadsUi(true);
                        request.setDestinationUri(Uri.fromFile(myFile));

                        setDownloadId(Download2Activity.this, getDownloadManager(Download2Activity.this).enqueue(request));
                        pendingDownloadIds.add(getDownloadId(Download2Activity.this));

                    } else if (!hasNetworkConnection()) {
                        showNoNetworkDialog();
                    }

                }
            });
        }


    }

    /**
     * Static accessors let the anonymous listener and receiver classes reach the private fields
     * through the activity instance.
     */
    static RelativeLayout getDownloadLayout(Download2Activity activity) {
        return activity.downloadLayout;
    }

    static long getDownloadId(Download2Activity activity) {
        return activity.downloadId;
    }

    static void setDownloadId(Download2Activity activity, long id) {
        activity.downloadId = id;
    }

    static Uri getDownloadUri(Download2Activity activity) {
        return activity.downloadUri;
    }

    static DownloadManager getDownloadManager(Download2Activity activity) {
        return activity.downloadManager;
    }

    static String getHymnName(Download2Activity activity) {
        return activity.hymnName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is read only from grantResults[0], whatever the request code, so a grant from
        // any of the three requests recreates the screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant at the prompt recreates the screen, so onCreate wires the buttons up.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so no broadcast reaches this receiver
        // after the screen is destroyed.
        unregisterReceiver(downloadReceiver);
    }
}
