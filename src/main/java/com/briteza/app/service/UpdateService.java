/*
 * Downloads an update package in the background and reports progress through one status-bar
 * notification. onStartCommand reads the update info from the intent, picks a target file under
 * the package's folder on external storage, posts a 0% notification and starts a worker thread.
 * The worker calls downloadUpdateFile, which streams the URL into the file and refreshes the
 * notification in steps of about 10%. When it finishes it posts DOWNLOAD_COMPLETE or DOWNLOAD_FAIL
 * to updateHandler. The handler runs on the thread that created the service, swaps in a final
 * notification and stops the service.
 */
package com.briteza.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.briteza.app.HomeActivity;
import com.briteza.app.R;
import com.briteza.server.web.utils.AppUpdateBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    /**
     * 下载完成
     */
    private static final int DOWNLOAD_COMPLETE = 0;
    /**
     * 下载失败
     */
    private static final int DOWNLOAD_FAIL = 1;
    /**
     * 升级更新数据键值
     */
    public static final String UPDATE_INFO_KEY = "update_info_key";
    /**
     * 标题
     */
    private int titleId = 0;

    /**
     * 文件存储
     */
    private File updateDir = null;
    private File updateFile = null;

    /**
     * 通知栏
     */
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    /**
     * 通知栏跳转Intent
     */
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;

    /**
     * Set in onStartCommand and read by the worker thread to get the download URL.
     */
    AppUpdateBean.UpdateInfo updateInfo;
    RemoteViews contentView;
    /**
     * The last progress step shown, in tens of percent; 0 means no progress has been shown yet.
     */
    int downloadCount = 0;
    /**
     * Byte offset to resume from; a Range header is sent only when this is positive.
     */
    int currentSize = 0;
    /**
     * Running count of bytes written, kept across calls and returned by downloadUpdateFile.
     */
    long totalSize = 0;
    /**
     * Length reported by the server, used as the divisor when computing the percent.
     */
    int updateTotalSize = 0;
    String tickerText = "开始下载";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // 获得传递的更新信息
            updateInfo = (AppUpdateBean.UpdateInfo) intent.getExtras().get(UPDATE_INFO_KEY);
            /**
             * 标题（应用名称）的字符串ID
             */
            titleId = intent.getIntExtra("titleId", 0);
            // When external storage is not mounted, updateDir and updateFile stay null, and the
            // worker's first step throws, which reports DOWNLOAD_FAIL.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                updateDir = new File(Environment.getExternalStorageDirectory() + "/" + getApplication().getPackageName() + "/");
                // The file name is the part of the URL after its last slash, e.g.
                // ".../files/app.apk" gives "app.apk".
                updateFile = new File(updateDir + "/" + getFileName(updateInfo.getUrl()));
                Log.d("FIL_MESSAGE", "file->" + updateFile);
            }

            /**
             * 设置升级通知栏信息
             */
            updateInfo.getDescription();
            updateNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder notiBuilder = new Notification.Builder(this).setTicker(tickerText).setSmallIcon(R.mipmap.ic_launcher);

            // 开始更新
            updateIntent = new Intent(this, HomeActivity.class);
            updateIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Tapping the progress notification brings up HomeActivity, and SINGLE_TOP reuses it
            // when it is already on top.
            updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
            updateNotification = notiBuilder.setContentIntent(updatePendingIntent)
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText("0%")
                    .build();
            // Every notification here uses id 0, so each notify replaces the previous entry
            // instead of adding a new one.
            updateNotificationManager.notify(0, updateNotification);
            // 启动线程开始执行下载任务
            new Thread(new updateRunnable()).start();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 更新UI
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Notification.Builder notiBuilder = new Notification.Builder(UpdateService.this).setTicker(tickerText).setSmallIcon(R.mipmap.ic_launcher);
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // 下载完毕后变换通知形式
                    Uri uri = Uri.fromFile(updateFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // The finished notification opens the package installer on the downloaded file
                    // through an ACTION_VIEW intent with the APK MIME type.
                    updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    notiBuilder.setDefaults(Notification.DEFAULT_SOUND);// 铃声提示
                    updateNotification = notiBuilder.setContentIntent(updatePendingIntent)
                            .setContentTitle(getText(R.string.app_name))
                            .setContentText("下载完成,点击安装。").build();
                    updateNotificationManager.notify(0, updateNotification);
                    // 停止服务
                    stopSelf();
                    break;
                // There is no break here, so after posting the failure text control falls into
                // default, which also stops the service.
                case DOWNLOAD_FAIL:
                    // 下载失败
                    updateNotification = notiBuilder.setContentIntent(updatePendingIntent)
                            .setContentTitle(getText(R.string.app_name))
                            .setContentText("下载失败。").build();
                    updateNotificationManager.notify(0, updateNotification);
                default:
                    // 停止服务
                    stopSelf();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 获取文件名
    private String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 下载更新文件
     *
     * @return
     * @throws Exception
     */
    public long downloadUpdateFile(String url, File file) throws Exception {
        Notification.Builder notiBuilder = new Notification.Builder(this).setTicker(tickerText).setSmallIcon(R.mipmap.ic_launcher);
        // 输入流
        InputStream is = null;
        // 输出流
        FileOutputStream fos = null;
        Log.d("FIL_MESSAGE", "download url->" + url);
        HttpURLConnection httpConnection = null;
        try {
            // 创建URL
            URL updateURL = new URL(url);

            httpConnection = (HttpURLConnection) updateURL.openConnection();
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            // Asks only for the bytes from currentSize onward, e.g. "bytes=1024-" for currentSize
            // 1024.
            if (currentSize > 0) {
                httpConnection.setRequestProperty("RANGE", "bytes=" + currentSize + "-");
            }
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            // getContentLength opens the connection and returns -1 when the server sends no
            // length.
            updateTotalSize = httpConnection.getContentLength();
            // Only 404 is rejected here; for other error codes getInputStream below throws, which
            // also ends in DOWNLOAD_FAIL.
            if (httpConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            // Opened with append set to false, so any earlier contents of the file are replaced.
            fos = new FileOutputStream(file, false);
            byte buffer[] = new byte[4096];
            int readsize = 0;
            while ((readsize = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readsize);
                totalSize += readsize;
                // 为了防止频繁的通知导致应用吃紧，进度每增加10%刷新一次通知
                if (downloadCount == 0 || (int) (totalSize * 100 / updateTotalSize) - 10 > downloadCount) {
                    downloadCount += 10;

                    updateNotification = notiBuilder.setContentIntent(updatePendingIntent)
                            .setContentTitle("小来-正在下载")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText((int)(totalSize*100/updateTotalSize)+"%").build();

                    // This custom layout replaces the plain text content for the notification
                    // posted next; its bar shows downloadCount, the step, not the exact percent.
                    RemoteViews currentRemoteViews = new RemoteViews(getPackageName(),R.layout.notification_item);
                    currentRemoteViews.setTextViewText(R.id.notificationTitle,"小来-正在下载");
                    currentRemoteViews.setProgressBar(R.id.notificationProgress, 100, downloadCount, false);
                    updateNotification = notiBuilder.setContent(currentRemoteViews).setSmallIcon(R.mipmap.ic_launcher)
                            .setContentIntent(updatePendingIntent).build();
                    updateNotificationManager.notify(0, updateNotification);
                }
            }
        } finally {
            // Runs on success and on failure, so the connection and both streams are released
            // before any exception reaches run.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }

        return totalSize;
    }

    // 线程
    class updateRunnable implements Runnable {
        /**
         * The message is taken when the runnable is built; run only sets its what field before
         * sending it.
         */
        Message message = updateHandler.obtainMessage();

        public void run() {
            message.what = DOWNLOAD_COMPLETE;
            try {
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                // 需要权限<uses-permission
                // android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>
                long downloadedSize = downloadUpdateFile(updateInfo.getUrl(), updateFile);
                // If the download writes no bytes, no message is sent, so the service is not
                // stopped and the notification keeps its last state.
                if (downloadedSize > 0) {
                    updateHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = DOWNLOAD_FAIL;
                // 下载失败
                updateHandler.sendMessage(message);
            }
        }
    }

}
