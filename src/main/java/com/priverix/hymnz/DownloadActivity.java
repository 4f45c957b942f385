/*
 * Downloads five JPEG images whose names come from a bundled HTML asset, shows them, and saves
 * them to a folder on external storage. onCreate reads the asset, splits it on "<->", builds five
 * URLs, and the button starts an ImageDownloadTask when a network is up. The task fetches each URL
 * in the background and reports percent progress to a ProgressDialog. onPostExecute clears the
 * container and, when write permission is held, saves each bitmap and adds two image views for it.
 * Dismissing the dialog cancels the task through the downloadTask field.
 */
package com.priverix.hymnz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.priverix.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends AppCompatActivity {

    private CoordinatorLayout rootLayout;
    private Activity activity;
    private Context appContext;
    private Button downloadButton;
    private LinearLayout imageContainer;
    private ProgressDialog progressDialog;
    /**
     * Set by the button's click handler and read by the dialog's dismiss listener to cancel the
     * running task.
     */
    private AsyncTask downloadTask;


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then Hymn0 is opened and this screen is finished.
        super.onBackPressed();
        startActivity(new Intent(appContext, Hymn0.class));
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);


        ExternalStorage.isWritable();
        ExternalStorage.isReadOnly();


        appContext  = getApplicationContext();
        activity = this;
        rootLayout = findViewById(R.id.coordinator_layout);
        downloadButton = findViewById(R.id.btn_do);
        imageContainer = findViewById(R.id.ll);

        // Initializing a new progress dialog instance
        progressDialog = new ProgressDialog(activity);
        // A determinate horizontal bar, so the 0 to 100 values from onProgressUpdate move it.
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("AsyncTask");
        progressDialog.setMessage("Please wait, we are downloading your image files...");
        // Cancelable means back or a tap outside can dismiss it, which fires the listener below.
        progressDialog.setCancelable(true);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // cancel(false) only sets the cancel flag without interrupting the thread;
                // doInBackground checks it after each image, and AsyncTask then calls onCancelled
                // instead of onPostExecute.
                getDownloadTask(DownloadActivity.this).cancel(false);
            }
        });


        // On a read failure this is an empty string.
        String imageNames = readHymnHtml();

        imageNames = imageNames.trim();


        // The asset must hold at least five names separated by "<->"; fewer leave items[1] to
        // items[4] past the end of the array. For example, "a <-> b<->c" splits into "a ", " b"
        // and "c", and each is trimmed before use.
        String[] items = imageNames.split("<->");


        // toUrl returns null on a malformed URL, and a null URL fails later in doInBackground.
        final URL url1 = toUrl("http://www.freeimageslive.com/galleries/transtech/informationtechnology/pics/" + items[0].trim() + ".jpg");
        final URL url2 = toUrl("http://www.freeimageslive.com/galleries/transtech/informationtechnology/pics/" + items[1].trim() + ".jpg");
        final URL url3 = toUrl("http://www.freeimageslive.com/galleries/transtech/informationtechnology/pics/" + items[2].trim() + ".jpg");
        final URL url4 = toUrl("http://www.freeimageslive.com/galleries/transtech/informationtechnology/pics/" + items[3].trim() + ".jpg");
        final URL url5 = toUrl("http://www.freeimageslive.com/galleries/transtech/informationtechnology/pics/" + items[4].trim() + ".jpg");



        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasNetworkConnection()) {
                    // The five URLs go in as varargs, and the returned task is kept so the dismiss
                    // listener can cancel it.
                    downloadTask = new ImageDownloadTask().execute(url1, url2, url3, url4, url5);
                }
                else{
                    showNoNetworkDialog();

                    Snackbar.make(getRootLayout(DownloadActivity.this),"\t Pls Connect To a \nWorking Data Network", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    private String readHymnHtml(){
        String content = "";
        try {
            InputStream is = getAssets().open("hymn_html/testing5.html");
            // available() gives the buffer size, and a single read fills it; the bytes become a
            // String in the platform's default charset.
            int size = is.available();


            byte[] buffer = new byte[size];
            is.read(buffer);

            content = new String(buffer);

        } catch (IOException ex) {
            ex.printStackTrace();

        }
        // Returns "" when opening or reading the asset throws.
        return content;
    }

    static CoordinatorLayout getRootLayout(DownloadActivity downloadActivity){
        return downloadActivity.rootLayout;
    }

    static LinearLayout getImageContainer(DownloadActivity downloadActivity){
        return downloadActivity.imageContainer;
    }

    static AsyncTask getDownloadTask(DownloadActivity downloadActivity){
        return downloadActivity.downloadTask;
    }

    static ProgressDialog getProgressDialog(DownloadActivity downloadActivity){
        return downloadActivity.progressDialog;
    }

    static void setDownloadTask(DownloadActivity downloadActivity, AsyncTask asyncTask){
        downloadActivity.downloadTask = asyncTask;
    }

    static boolean hasNetworkConnection(DownloadActivity downloadActivity){
        return downloadActivity.hasNetworkConnection();
    }

    static void showNoNetworkDialog(DownloadActivity activity){
        activity.showNoNetworkDialog();
    }

    private boolean hasNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    private void showNoNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Network Connection")
                .setMessage("_______________________\n\n\u2b1F  Download Requires\n\t\t\t\ta Working Data \n\tConnection Thanks!")
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private class ImageDownloadTask extends AsyncTask<URL,Integer,List<Bitmap>> {

        @Override
        protected List<Bitmap> doInBackground(URL... urls) {
            // Five for the button's call, one per URL passed to execute.
            int count = urls.length;

            // Bitmap cache to save downloaded images
            List<Bitmap> bitmaps = new ArrayList<>();

            HttpURLConnection connection = null;
            InputStream input = null;
            BufferedInputStream buffer = null;

            for (int i = 0; i < count; i++) {
                try {
                    // A connection is opened per URL; the finally block disconnects it whether or
                    // not the download worked.
                    connection = (HttpURLConnection) urls[i].openConnection();
                    connection.connect();

                    input = connection.getInputStream();
                    buffer = new BufferedInputStream(input);

                    // decodeStream returns null for data it cannot decode; that null is left out.
                    Bitmap bitmap = BitmapFactory.decodeStream(buffer);
                    if (bitmap != null) bitmaps.add(bitmap);
                    // Publishing the progress....
                    publishProgress((int) (((i + 1 )/ (float) count) * 100));

                    // Checked only after each image completes, so a cancel takes effect between
                    // images.
                    if (isCancelled()) {
                        break;
                    }
                } catch (IOException e) {
                    // A failed URL is skipped: no bitmap is added, no progress is published for
                    // it, and the loop moves on.
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
            }
            // May hold fewer than five bitmaps when some URLs failed or could not be decoded.
            return bitmaps;
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitList) {
            // Dismiss the progress dialog
            getProgressDialog(DownloadActivity.this).dismiss();

            /*
                Using this list of bitmap we will update the UI with the downloaded images
            */
            // Clear all the previous downloaded images
            getImageContainer(DownloadActivity.this).removeAllViews();

            // Saving needs write permission, which also grants reading. The check shows its
            // snackbar and asks for it only while it is missing.
            if(!hasWritePermission(DownloadActivity.this)){

            }
            else {

                for(int i=0; i<bitList.size(); i++){
                    // The free-space check runs before each image, so any image for which the
                    // value is at or below 1025 is neither saved nor shown.
                    if(StorageCheck.StorageInfo.getFreeSpace() > 1025L){

                        // Get the current bitmap from list
                        Bitmap b = bitList.get(i);

                        // Save the image to a media file
                        Uri uri = saveBitmapToFile(b,i);

                        // Shows the saved file's name, the last segment of its path.
                        Toast.makeText(getApplicationContext(),uri.getLastPathSegment(),Toast.LENGTH_LONG).show();

                        // Add a new ImageView to LinearLayout
                        addBitmapView(b);


                        // Add a new ImageView to LinearLayout
                        addUriView(uri);


                    }
                }

                // Shown whenever permission is held, even if no image passed the free-space check.
                Snackbar.make(getRootLayout(DownloadActivity.this),"Download Completed!", Snackbar.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Update the progress dialog
            getProgressDialog(DownloadActivity.this).setProgress(values[0]);
        }


        @Override
        protected void onPreExecute() {
            // Display the progress dialog on async task start
            getProgressDialog(DownloadActivity.this).show();
            getProgressDialog(DownloadActivity.this).setProgress(0);
        }


        @Override
        protected void onCancelled() {
            // Runs instead of onPostExecute after a cancel, so no images are saved or shown.
            Snackbar.make(getRootLayout(DownloadActivity.this),"Task Cancelled.", Snackbar.LENGTH_LONG).show();
        }
    }

    private boolean checkReadPermission() {
        // The snackbar is shown on every call, before the check, even when the permission is
        // already held.
        Snackbar.make(rootLayout,"\t Pls Grant Permission \nTo Play Songs From Memory", Snackbar.LENGTH_LONG).show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 13);
            return false;
        } else {
            return true;
        }
    }
    private boolean checkWritePermission() {
        // Below Android M the condition is false, so true is returned without calling
        // checkSelfPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            Snackbar.make(rootLayout, "\t Pls Grant Permission \nTo Save Songs To Memory", Snackbar.LENGTH_LONG).show();
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Static wrappers let the inner task call the private checks; each call can show a snackbar
     * and raise a prompt.
     */
    static boolean hasReadPermission(DownloadActivity downloadActivity){
        return downloadActivity.checkReadPermission();
    }
    static boolean hasWritePermission(DownloadActivity downloadActivity){
        return downloadActivity.checkWritePermission();
    }

    // Custom method to convert string to url
    protected URL toUrl(String string){
        try{
            // Returns null instead of throwing when the string is not a valid URL.
            return new URL(string);
        }catch (MalformedURLException e){
            e.printStackTrace();
        }
        return null;
    }

    // Custom method to save a bitmap into external storage
    protected Uri saveBitmapToFile(Bitmap bitmap, int id){

        // The folder is created on first use, so the output stream below has a parent to write
        // into.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.mycatholicapps/files1");
        if(!dir.exists())
            dir.mkdirs();

        // The name depends only on the list index, so each run writes UniqueFileName0.jpg,
        // UniqueFileName1.jpg and so on again, and FileOutputStream replaces the earlier contents.
        File file = new File(dir,"UniqueFileName"+id+".jpg");

        if(!file.exists()) {
            file.delete();
        }

        try{
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }catch (IOException e){
            e.printStackTrace();
        }

        // Parse the image file uri
        Uri savedImageURI = Uri.parse(file.getAbsolutePath());

        // The scan gets the folder path, with no MIME types and no completion callback.
        MediaScannerConnection.scanFile(appContext, new String[] {dir.getAbsolutePath() }, null, null);

        return savedImageURI;
    }

    protected void addUriView(Uri uri){
        // Initialize a new ImageView
        ImageView iv = new ImageView(getApplicationContext());

        // Shows the image from the saved file's Uri, in a 300-pixel-high view below the 500-pixel
        // bitmap view added just before it.
        iv.setImageURI(uri);

        // Initialize a new Layout Parameter for ImageView
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                300
        );
        iv.setLayoutParams(params);

        imageContainer.addView(iv);
    }

    // Custom method to add bitmap in ImageView for loaded bitmap
    protected void addBitmapView(Bitmap bitmap){
        // Initialize a new ImageView
        ImageView iv = new ImageView(getApplicationContext());

        // Shows the decoded bitmap straight from memory in a 500-pixel-high view.
        iv.setImageBitmap(bitmap);

        // Initialize a new Layout Parameter for ImageView
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                500
        );
        iv.setLayoutParams(params);

        imageContainer.addView(iv);
    }

}
