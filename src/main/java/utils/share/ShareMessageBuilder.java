/*
 * Collects the four ShareMessage fields through chained setters and produces a message only when
 * all of them are set.
 */
package utils.share;

/**
 * Паттерн "Builder" для создания сообщения, предназначенного для отправки.
 */
public class ShareMessageBuilder {

    private ShareMessage message;

    public ShareMessageBuilder() {
        message = new ShareMessage();
    }

    public ShareMessageBuilder setEmail(String email) {
        message.email = email;
        return this;
    }

    public ShareMessageBuilder setSubject(String subject) {
        message.subject = subject;
        return this;
    }

    public ShareMessageBuilder setText(String text) {
        message.text = text;
        return this;
    }


    public ShareMessageBuilder setChooserTitle(String chooserTitle) {
        message.chooserTitle = chooserTitle;
        return this;
    }

    public ShareMessage build() {
        // Any field left null, including one explicitly set to null, makes build throw; an empty
        // string is accepted.
        if (message.email == null || message.subject == null || message.text == null ||
            message.chooserTitle == null) {
            throw new IllegalStateException("Не все данные о сообщении заполнены!");
        }
        // Returning a copy means later setter calls on this builder do not change messages it has
        // already built.
        return message.copy();
    }

}
