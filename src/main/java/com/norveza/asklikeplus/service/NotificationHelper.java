/*
 * Builds and posts the app's status-bar notifications. A single instance keeps one reusable
 * builder for the ongoing status notification (id 108), whose text is refreshed with the stored
 * balance each time it is shown. Tapping it brings MainActivity forward. Error alerts are built
 * fresh each time with an alarm sound and all share id 109, so a newer alert replaces an older one
 * but never the status notification.
 */
package com.norveza.asklikeplus.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.MainActivity;

import app.prefs.EarnPointsFacade;
import utils.log.Logger;

import java.util.Date;

public class NotificationHelper {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * helper.
     */
    private volatile static NotificationHelper instance;

    /**
     * The first caller's context and builder are kept for the helper's lifetime; contexts passed
     * later are ignored.
     */
    public static NotificationHelper getInstance(Context context){
        if (instance == null){
            synchronized (NotificationHelper.class) {
                if (instance == null)
                    instance = new NotificationHelper(context,
                            buildNotification(context));
            }
        }
        return instance;
    }

    /**
     * The text set here is only the initial one; showNotification replaces it with the current
     * balance each time.
     */
    private static NotificationCompat.Builder buildNotification(Context context){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setShowWhen(true);
        builder.setContentIntent(buildContentIntent(context));
        builder.setSmallIcon(R.drawable.status_bar_active_coins);
        builder.setContentTitle(getTitle(context));
        builder.setContentText(getContentText(context));
        return builder;
    }
    private static PendingIntent buildContentIntent(Context context){
        Intent appIntent = new Intent(context, MainActivity.class);
        // SINGLE_TOP with the launcher action and category reuses MainActivity when it is already
        // on top instead of stacking a second copy.
        appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        appIntent.setAction(Intent.ACTION_MAIN);
        // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and issues this one in
        // its place.
        return PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static String getTitle(Context context){
        return getStringById(context, R.string.earningPointsActive);
    }
    /**
     * The balance is read on each call, so a label followed by a balance of 5 gives that label, a
     * space, then 5.
     */
    private static String getContentText(Context context){
        return getStringById(context, R.string.getPointsWithLastSwitch) + " " + EarnPointsFacade
                .getBalance(context);
    }
    private static String getStringById(Context context, int id){
        return getResources(context).getString(id);
    }
    private static Resources getResources(Context context){
        return context.getResources();
    }

    private Context context;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private NotificationHelper(Context context, NotificationCompat.Builder builder){
        this.context = context;
        this.builder = builder;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    /**
     * Cancels only the status notification; alerts posted under id 109 stay on screen.
     */
    public void cancelNotification(){
        notificationManager.cancel(getNotificationId());
        Logger.info("appdev", "Notification успешно снят с экрана.", NotificationHelper.class.getSimpleName());
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showNotification(){
        builder.setContentText(getContentText(context));
        notificationManager.notify(getNotificationId(), builder.build());
        Logger.info("appdev", "Notification успешно отображен на экране.", NotificationHelper.class.getSimpleName());
    }
    /**
     * Builds from the current builder state without posting anything.
     */
    public Notification getBuiltNotification(){
        return builder.build();
    }
    /**
     * Fixed id of the status notification; the error alerts use 109.
     */
    public int getNotificationId(){
        return 108;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateWhen(){
        builder.setWhen(new Date().getTime());
    }

    /**
     * Alert for a parse error. A separate builder leaves the shared status builder untouched. If
     * the alarm sound cannot be set, the failure is logged and the alert is still posted without
     * sound.
     */
    public void showInterruptedNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setShowWhen(true);
        builder.setSmallIcon(R.drawable.status_bar_bug_coins);
        builder.setContentTitle(getStringById(context, R.string.earningsPointsHasBeenInterruptedText));
        builder.setContentText(getStringById(context, R.string.parseErrorWhileEarningPointsText));
        try {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } catch (Exception e) {
            Logger.error(e, "appdev", "Не удалось установить мелодию для notification который будет выводится при прерывании накрутки баллов.");
        }
        notificationManager.notify(109, builder.build());
    }

    /**
     * Alert used for a backend error; built and posted like the parse alert, but with its own
     * text.
     */
    public void showTurnOnAgainNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setShowWhen(true);
        builder.setSmallIcon(R.drawable.status_bar_bug_coins);
        builder.setContentTitle(getStringById(context, R.string.earningsPointsHasBeenInterruptedText));
        builder.setContentText(getStringById(context, R.string.youCanTurnOnItAgainText));
        try {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } catch (Exception e) {
            Logger.error(e, "appdev", "Не удалось установить мелодию для notification который будет выводится при прерывании накрутки баллов.");
        }
        notificationManager.notify(109, builder.build());
    }

    /**
     * Alert used when liking fails; built the same way with the same sound handling and id 109.
     */
    public void showCannotLikeNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setShowWhen(true);
        builder.setSmallIcon(R.drawable.status_bar_bug_coins);
        builder.setContentTitle(getStringById(context, R.string.earningsPointsHasBeenInterruptedText));
        builder.setContentText(getStringById(context, R.string.youCannotLikeQuestionMsg));
        try {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } catch (Exception e) {
            Logger.error(e, "appdev", "Не удалось установить мелодию для notification который будет выводится при прерывании накрутки баллов.");
        }
        notificationManager.notify(109, builder.build());
    }
}
