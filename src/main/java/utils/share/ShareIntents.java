/*
 * Static helpers that open store pages, social network pages, arbitrary addresses and an email
 * composer through ACTION_VIEW and ACTION_SENDTO intents. Several methods first try an
 * app-specific form of the address. When startActivity throws ActivityNotFoundException, they
 * retry with a web address. That retry sits outside any catch, so its own
 * ActivityNotFoundException reaches the caller. openUriWithFallback and sendEmail instead report
 * failure to a callback the caller supplies.
 */
package utils.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Открытие интернет-ссылок.
 */
public class ShareIntents {

    public static void rateApp(Context context) {
        // Passes this application's own package name, so the listing opened is this app's.
        openPlayStore(context, context.getPackageName());
    }

    public static void openPlayStore(Context context, String appPackageName) {
        try {
            // The market scheme works only when a store app can handle it; otherwise the catch
            // opens the same listing on the store website.
            openUri(context, "market://details?id=" + appPackageName);
        } catch (android.content.ActivityNotFoundException anfe) {
            openUri(context, "https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }

    public static void openPublisherPage(Context context, String publisherName) {
        try {
            // Same pattern as openPlayStore, with a publisher search instead of an app listing.
            openUri(context, "market://search?q=pub:" + publisherName);
        } catch (android.content.ActivityNotFoundException anfe) {
            openUri(context,"http://play.google.com/store/search?q=pub:" + publisherName);
        }
    }

    /**
     * Открывает группу в социальной сети Facebook
     *
     * @param groupName имя группы. Для открытия страницы http://www.facebook.com/groups/12345678910/ параметр groupName = "12345678910"
     */
    public static void openFacebookGroup(Context context, String groupName)
    {
        try {
            // Tries the Facebook app's group scheme first, then the web group page.
            openUri(context, "fb://group/" + groupName);
        } catch (ActivityNotFoundException exc) {
            exc.printStackTrace();
            openUri(context, "https://www.facebook.com/groups/" + groupName);
        }
    }

    /**
     * Открывает страницу в социальной сети "Вконтакте"
     *
     * @param pageId ID страницы (часть адреса после http://vk.com/)
     */
    public static void openVk(Context context, String pageId)
    {
        try {
            Intent open = new Intent(Intent.ACTION_VIEW);
            open.setData(Uri.parse("http://vk.com/" + pageId));
            context.startActivity(open);
        } catch (ActivityNotFoundException exc) {
            exc.printStackTrace();
            openUri(context, "http://vk.com/" + pageId);
        }
    }

    /**
     * Открывает страницу в социальной сети "Instagram"
     *
     * @param pageUrlSuffix  имя пользователя (часть адреса после http://instagram.com/)
     */
    public static void openInstagram(Context context, String pageUrlSuffix)
    {
        try {
            PackageManager manager = context.getPackageManager();
            // The built intent targets the Instagram app when it is installed; otherwise it is a
            // plain view intent for the given string.
            Intent open = buildInstagramIntent(manager, pageUrlSuffix);
            context.startActivity(open);
        }
        catch (ActivityNotFoundException exc) {
            exc.printStackTrace();
            openUri(context, "http://instagram.com/" + pageUrlSuffix);
        }
    }

    /**
     * Builds an ACTION_VIEW intent for an Instagram profile. When the app is installed, a trailing
     * slash is dropped and the last path segment becomes the user name, for example "a/b/" becomes
     * "a/b" and then "b", and the intent is pinned to the app's package. Otherwise the argument is
     * parsed as given.
     */
    public static Intent buildInstagramIntent(PackageManager packageManager, String uri)
    {
        final Intent requestIntent = new Intent(Intent.ACTION_VIEW);
        final String instagramPackageName = "com.instagram.android";
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // leads to the branch that uses the plain string.
            PackageInfo info = packageManager.getPackageInfo(instagramPackageName, 0);

            if (info != null) {
                if (uri.endsWith("/")) {
                    uri = uri.substring(0, uri.length() - 1);
                }
                final String username = uri.substring(uri.lastIndexOf("/") + 1);

                // открываем профиль прямо в приложении Instagram
                requestIntent.setData(Uri.parse("http://instagram.com/_u/" + username));
                requestIntent.setPackage(instagramPackageName);
            } else {
                requestIntent.setData(Uri.parse(uri));
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            requestIntent.setData(Uri.parse(uri));
        }
        return requestIntent;
    }

    /**
     * Throws ActivityNotFoundException when nothing can view the address; the methods above rely
     * on this to choose their fallback.
     */
    public static void openUri(Context context, String uriStr) {
        Uri webpage = Uri.parse(uriStr);
        context.startActivity(new Intent(Intent.ACTION_VIEW, webpage));
    }

    public static void openUriWithFallback(Context context, String uriStr, ShareFallback fallback) {
        try {
            Uri webpage = Uri.parse(uriStr);
            context.startActivity(new Intent(Intent.ACTION_VIEW, webpage));
        } catch (ActivityNotFoundException exc) {
            exc.printStackTrace();
            // The fallback receives the original string, not the parsed Uri.
            fallback.invoke(uriStr, context);
        }
    }

    public static void sendEmail(final Context ctx, ShareMessage msg,
                                 EmailFailureCallback callback) {
        // ACTION_SENDTO with a mailto address as data targets apps that handle email; the subject
        // and text go in as extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + msg.email));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, msg.subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg.text);

        try {
            // An ActivityNotFoundException from startActivity is reported through
            // callback.onFailure instead of propagating.
            ctx.startActivity(Intent.createChooser(emailIntent, msg.chooserTitle));
        }catch (ActivityNotFoundException exc) {
            callback.onFailure();
        }
    }

}
