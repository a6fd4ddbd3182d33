/*
 * Previews one theme video named by the launching intent, playing it full screen from local
 * storage and downloading it first when it is missing. The thumbnail is loaded from
 * RemoteConfig.baseUrl plus the thumbnail name while the video is checked at RemoteConfig.videoDir
 * plus the video name. Downloading needs the storage permission: if
 * PermissionDialog.storageGranted is false, the permission is requested with code 2, and
 * onRequestPermissionsResult starts the download once it is granted. startDownload swaps the theme
 * cards for a progress bar and hands progress to VideoLoadListener. Permission and settings
 * results are also forwarded to PermissionDialog.
 */
package com.LanleRa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.LanleRa.ads.AdUnitIds;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class Activity_Theme_Preview extends android.support.v7.app.AppCompatActivity {

    CardView setThemeCard;
    CardView currentThemeCard;
    VideoView videoView;
    String videoName;
    RoundCornerProgressBar progressBar;
    TextView progressText;
    /**
     * Remote address of the video currently being downloaded.
     */
    private Uri videoUri; // for downloading
    private File videoFile;
    PermissionDialog permissionDialog;
    private com.c.a.DownloadManager downloader;
    private ImageView thumbnail;
    private String thumbName;
    private SharedPreferences preferences;
    private FirebaseAnalytics analytics;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_theme_preview);

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Activity", "ThemePreview_Activity");
        analytics.logEvent("ThemePreview_Activity_Open", bundle);

        if (AdUnitIds.adsEnabled) {
            // Facebook interstitial created only when ads are enabled; otherwise the field stays
            // null.
            interstitialAd = new InterstitialAd(Activity_Theme_Preview.this, AdUnitIds.facebookInterstitialId);
            interstitialAd.setAdListener(new PreviewAdListener(this));
            interstitialAd.loadAd();
        }

        permissionDialog = new PermissionDialog(this);
        setThemeCard = (CardView) findViewById(R.id.card_set_theme);
        currentThemeCard = (CardView) findViewById(R.id.card_current_theme);
        videoView = (VideoView) findViewById(R.id.videoview);
        progressBar = (RoundCornerProgressBar) findViewById(R.id.progress_bar);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        progressText = (TextView) findViewById(R.id.txt_progress);
        // Opens the same private preferences file that PermissionDialog names.
        preferences = getSharedPreferences(PermissionDialog.preferencesName, MODE_PRIVATE);


        // Display size in pixels, used to stretch the video view over the whole screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Need to first get the layout params from the videoView
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoView.getLayoutParams();

        // Now set the height and width of the params to that of the display metrics
        params.width = metrics.widthPixels;
        // The cast above requires the video view's parent to be a RelativeLayout; width and height
        // take the raw display pixels, so the view fills the screen regardless of the video's
        // aspect ratio.
        params.height = metrics.heightPixels;
        // Margins are cleared so the full-width view is not pushed or clipped sideways.
        params.leftMargin = 0;
        params.rightMargin = 0;

        videoView.setLayoutParams(params);


        Intent intent = getIntent();
        // Both names are appended directly to remote and local base paths below.
        videoName = intent.getStringExtra("video_name");
        thumbName = intent.getStringExtra("thumb_name");

        // The thumbnail address is the plain concatenation of the base URL and the thumbnail name.
        Glide.with(this).asDrawable().load(RemoteConfig.baseUrl + thumbName).into(thumbnail);

        // The path is built by string concatenation, so videoDir must end with a path separator
        // for the file to land inside that directory.
        videoFile = new File(RemoteConfig.videoDir + videoName);

        if (PermissionDialog.adFree) {
        }

        if (!videoFile.exists()) {

            // mkdir creates only the last directory level, so the parent of videoDir must already
            // exist.
            if (PermissionDialog.storageGranted) {
                // check if video folder exists
                File videoDir = new File(RemoteConfig.videoDir);
                if (!videoDir.exists()) {
                    videoDir.mkdir();
                }
                startDownload();

            } else {
                // Request code 2 matches the check in onRequestPermissionsResult, which resumes
                // the download when the permission is granted.
                android.support.v4.app.ActivityCompat.requestPermissions(permissionDialog.activity, new String[]{
                        PermissionDialog.storagePermission}, 2);
            }
        } else {
            // The video is already cached: progress views are hidden, the set-theme card is shown,
            // and playback starts straight from the local file.
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            setThemeCard.setVisibility(View.VISIBLE);
            currentThemeCard.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(RemoteConfig.videoDir + videoName);
            videoView.start();
        }
        setThemeCard.setOnClickListener(new PreviewApplyClickListener(this));
        // Listeners are attached on both paths, whether the video is playing now or will be
        // downloaded first.
        videoView.setOnCompletionListener(new PreviewCompletionListener(this));



    }



    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback whenever the video is not running as the activity returns to the
        // foreground.
        if (!videoView.isPlaying() && videoView != null) {
            videoView.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded so PermissionDialog can react to the user coming back
        // from the settings screen.
        permissionDialog.onSettingsResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request with code 2 whose first permission matches the storage permission is
        // handled here, and only the first grant result is read.
        if (requestCode == 2 && permissions.length > 0 && permissions[0].matches(PermissionDialog.storagePermission)) {


            // The static flag is updated so later previews skip the permission request.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionDialog.storageGranted = true;
                File videoDir = new File(RemoteConfig.videoDir);
                if (!videoDir.exists()) {
                    videoDir.mkdir();
                }
                // The file is checked again so a video that already exists is not downloaded a
                // second time.
                videoFile = new File(RemoteConfig.videoDir + videoName);
                if (!videoFile.exists()) {
                    startDownload();
                }
            } else {
                PermissionDialog.storageGranted = false;
            }
        }

        // Called for every request code, including 2 after the handling above.
        permissionDialog.onPermissionsResult(requestCode, permissions, grantResults);

    }


    @SuppressLint("ServiceCast")
    public final void startDownload() {
        // Both theme cards are hidden and the progress views are shown until the download listener
        // changes them.
        setThemeCard.setVisibility(View.GONE);
        currentThemeCard.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Remote and local paths use the same video name, so the remote file at baseUrl plus name
        // lands at videoDir plus name, the same path onCreate checks.
        videoUri = Uri.parse(RemoteConfig.baseUrl + videoName);
        com.c.a.DownloadRequest videoRequest = new com.c.a.DownloadRequest(videoUri);
        videoRequest.setRetryPolicy(new com.c.a.DefaultRetryPolicy());
        videoRequest.setDestinationURI(Uri.parse(RemoteConfig.videoDir + videoName)).setPriority(com.c.a.Priority.b);
        // A new download manager is created on each call.
        downloader = new com.c.a.DownloadManager();
        downloader.add(videoRequest);
        // VideoLoadListener receives this activity so it can update the progress views and the
        // cards as the download status changes.
        videoRequest.setStatusListener(new VideoLoadListener(this));

    }



}
