/*
 * Carries a mail message, with subject, HTML text, unsubscribe URL and recipients, between the
 * SMTPMessage model and REST payloads, with JAXB binding the private fields. The copy constructor
 * takes the strings over and cuts each recipient down to a new UserJSON holding only its id; wrap
 * skips the copy for an existing SmtpMessageJSON. No equals or hashCode is defined, so instances
 * compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.settings.SMTPMessage;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of an SMTPMessage to send to users.
 */
@XmlRootElement(name = "smtpMessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class SmtpMessageJSON implements SMTPMessage {

    @XmlElement(name = "subject")
    private String subject;
    @XmlElement(name = "htmlText")
    private String htmlText;
    @XmlElement(name = "unsubscribeURL")
    private String unsubscribeURL;
    /**
     * Held as a List so JAXB binds one element per recipient, while the setter takes any Iterable.
     */
    @XmlElement(name = "to")
    private List<UserJSON> to;

    public SmtpMessageJSON() {
    }

    /**
     * The recipients become id-only user references.
     */
    public SmtpMessageJSON(@NotNull final SMTPMessage that) {
        setSubject(that.getSubject());
        setHtmlText(that.getHtmlText());
        setUnsubscribeURL(that.getUnsubscribeURL());
        // A null recipient collection leaves the field unset; otherwise each user, in order,
        // becomes a reference. For example, users with ids "u1" and "u2" become two UserJSON
        // objects holding only those ids.
        if (that.getTo() != null) {
            final List<UserJSON> references = new ArrayList<UserJSON>();
            for (final User it : that.getTo()) {
                final UserJSON ref = new UserJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setTo(references);
        }
    }

    @Override
    @Nullable
    public String getSubject() {
        return subject;
    }

    @Override
    @Nullable
    public String getHtmlText() {
        return htmlText;
    }

    @Override
    @Nullable
    public String getUnsubscribeURL() {
        return unsubscribeURL;
    }

    @Override
    @Nullable
    public Iterable<UserJSON> getTo() {
        return to;
    }

    @XmlTransient
    public void setSubject(@Nullable String subject) {
        this.subject = subject;
    }

    @XmlTransient
    public void setHtmlText(@Nullable String htmlText) {
        this.htmlText = htmlText;
    }

    @XmlTransient
    public void setUnsubscribeURL(@Nullable String unsubscribeURL) {
        this.unsubscribeURL = unsubscribeURL;
    }

    /**
     * Stores the list JsonUtils builds from the Iterable, which getTo then returns as it is.
     */
    @XmlTransient
    public void setTo(@Nullable Iterable<UserJSON> to) {
        this.to = JsonUtils.iterableToList(to);
    }

    /**
     * Returns the argument itself when it is already an SmtpMessageJSON.
     */
    @NotNull
    public static SmtpMessageJSON wrap(@NotNull final SMTPMessage that) {
        if (that instanceof SmtpMessageJSON) return (SmtpMessageJSON) that;
        return new SmtpMessageJSON(that);
    }
}
