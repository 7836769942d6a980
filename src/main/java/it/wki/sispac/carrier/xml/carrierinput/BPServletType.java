/*
 * Binds the options of a BP servlet request: environment, timeout, saas group, credentials, and a
 * notification type with its detail. Every element is optional and may appear in any order. Each
 * field, including the Integer timeout, is null when its element is absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BPServletType", propOrder = {})
public class BPServletType {

    // The explicit names map camel-case fields to hyphenated elements such as saas-group and
    // notification-detail; the other names match their field names.
    @XmlElement(name = "environment")
    protected String environment;
    @XmlElement(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "saas-group")
    protected String saasGroup;
    @XmlElement(name = "login")
    protected String login;
    @XmlElement(name = "password")
    protected String password;
    // Both notification values stay plain strings. Binding makes no check on their content or on
    // how they pair up.
    @XmlElement(name = "notification-type")
    protected String notificationType;
    @XmlElement(name = "notification-detail")
    protected String notificationDetail;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public String getSaasGroup() {
        return saasGroup;
    }

    public void setSaasGroup(String value) {
        this.saasGroup = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String value) {
        this.notificationType = value;
    }

    public String getNotificationDetail() {
        return notificationDetail;
    }

    public void setNotificationDetail(String value) {
        this.notificationDetail = value;
    }

}
