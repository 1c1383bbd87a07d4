/*
 * Holds the recipient, subject, text and chooser title that ShareIntents.sendEmail turns into an
 * intent. The package-private fields are filled by ShareMessageBuilder.
 */
package utils.share;

/**
 * Сообщение, предназначенное для отправки.
 */
public class ShareMessage {
    String email;   //получатель
    String subject; //тема сообщения
    String text;    //текст сообщения
    String chooserTitle;

    ShareMessage() {
    }

    ShareMessage(String email, String subject, String text, String chooserTitle) {
        this.email = email;
        this.subject = subject;
        this.text = text;
        this.chooserTitle = chooserTitle;
    }

    /**
     * Builds a new instance that refers to the same four strings.
     */
    public ShareMessage copy() {
        return new ShareMessage(email, subject, text, chooserTitle);
    }
}
