/*
 * Shows a URL as colored text. setURL splits the URL into protocol, host and path, builds one
 * ForegroundColorSpan-colored piece for each, and joins them. The protocol piece uses the https
 * color when the protocol equals "https" ignoring case, and the http color otherwise. Colors
 * default to red, green, gray and blue and can be overridden by XML attributes read in the
 * constructors. java.net.URL's getHost and getPath leave out the port and query, so neither is
 * displayed.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norveza.asklikeplus.Styleables;

import java.net.URL;

import utils.EditModeChecker;

@SuppressWarnings("unused")
public class URLTextView extends TextView {

    private final EditModeChecker editModeChecker = new EditModeChecker();

    private int httpColor = Color.RED;
    private int httpsColor = Color.GREEN;
    private int hostColor = Color.GRAY;
    private int pathColor = Color.BLUE;

    public URLTextView(Context context) {
        super(context);
    }

    public URLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public URLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public URLTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * If there are no attributes, or EditModeChecker reports edit mode, or a read fails, the
     * affected colors keep their defaults.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null && !editModeChecker.isEditMode()) {
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.URLTextView, 0, 0);
            try {
                // attribute indexes: 0 http, 3 https, 1 host, 2 path
                httpColor = a.getColor(0, httpColor);
                httpsColor = a.getColor(3, httpsColor);
                hostColor = a.getColor(1, hostColor);
                pathColor = a.getColor(2, pathColor);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    public void setURL(URL url) {
        try {
            // A null URL clears the text.
            if (url == null) setText(null);
            else {
                final String protocol = url.getProtocol();
                final String host = url.getHost();
                final String path = url.getPath();
                setText((Spanned) TextUtils.concat(buildProtocolSpan(protocol),
                        buildHostSpan(host),
                        buildPathSpan(path)), BufferType.SPANNABLE);
            }
        } catch (Exception e) {
            // An empty host or path makes setSpan reject a zero-length SPAN_EXCLUSIVE_EXCLUSIVE
            // span. In that case, as with any other failure, the uncolored URL string is shown.
            e.printStackTrace();
            setText(String.valueOf(url));
        }
    }

    private Spannable buildProtocolSpan(String protocol) {
        // The "://" separator is added to the protocol, so it is colored together with the
        // protocol.
        final Spannable protocolSpan = new SpannableString(protocol + "://");
        protocolSpan.setSpan(
                new ForegroundColorSpan(TextUtils.equals("https", protocol.toLowerCase()) ? httpsColor : httpColor),
                0, protocolSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return protocolSpan;
    }

    private Spannable buildHostSpan(String host) {
        final Spannable hostSpan = new SpannableString(host);
        hostSpan.setSpan(new ForegroundColorSpan(hostColor), 0, hostSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hostSpan;
    }

    private Spannable buildPathSpan(String path) {
        final Spannable hostSpan = new SpannableString(path);
        hostSpan.setSpan(new ForegroundColorSpan(pathColor), 0, hostSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hostSpan;
    }
}
