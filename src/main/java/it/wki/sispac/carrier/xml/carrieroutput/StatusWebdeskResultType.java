/*
 * Binds a webdesk status result as a last-update string, an optional total and a list of
 * content-news entries, written in that sequence. The list is created lazily by its getter and
 * handed out live, and each entry is a nested anonymous type whose eight fields follow their own
 * fixed order.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of webdesk-get-status: the date of the last change the service reported, and one
 * content-news per customer and fulfilment with news (or one ALERT).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusWebdeskResultType", propOrder = {
    "wdLastUpdate",
    "total",
    "contentNews"
})
public class StatusWebdeskResultType {

    @XmlElement(name = "wd-last-update")
    protected String wdLastUpdate;
    // With no @XmlElement the element name is total; as an Integer it stays null when absent, and
    // nothing here keeps it equal to the number of content-news entries.
    protected Integer total;
    @XmlElement(name = "content-news")
    protected List<StatusWebdeskResultType.ContentNews> contentNews;

    public String getWdLastUpdate() {
        return wdLastUpdate;
    }

    public void setWdLastUpdate(String value) {
        this.wdLastUpdate = value;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer value) {
        this.total = value;
    }

    // Returns the live list, creating an empty one if none was unmarshalled, so a result without
    // content-news yields an empty list and entries are added through it.
    public List<StatusWebdeskResultType.ContentNews> getContentNews() {
        if (contentNews == null) {
            contentNews = new ArrayList<StatusWebdeskResultType.ContentNews>();
        }
        return this.contentNews;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "idCustomer",
        "idLegalCode",
        "codiceNewsContent",
        "newsDescription",
        "number",
        "year",
        "servicesStatus",
        "ssCodes"
    })
    public static class ContentNews {

        // id-customer and id-legal-code are kept as strings, so identifiers with leading zeros
        // stay intact.
        @XmlElement(name = "id-customer")
        protected String idCustomer;
        @XmlElement(name = "id-legal-code")
        protected String idLegalCode;
        @XmlElement(name = "codice-news-content")
        protected String codiceNewsContent;
        @XmlElement(name = "news-description")
        protected String newsDescription;
        // number is a nullable Integer while year is a String, so a year is never range-checked or
        // converted; both bind by field name as they lack @XmlElement.
        protected Integer number;
        protected String year;
        // services-status and ss-codes come back as raw element text; no splitting or parsing
        // happens here.
        @XmlElement(name = "services-status")
        protected String servicesStatus;
        @XmlElement(name = "ss-codes")
        protected String ssCodes;

        public String getIdCustomer() {
            return idCustomer;
        }

        public void setIdCustomer(String value) {
            this.idCustomer = value;
        }

        public String getIdLegalCode() {
            return idLegalCode;
        }

        public void setIdLegalCode(String value) {
            this.idLegalCode = value;
        }

        public String getCodiceNewsContent() {
            return codiceNewsContent;
        }

        public void setCodiceNewsContent(String value) {
            this.codiceNewsContent = value;
        }

        public String getNewsDescription() {
            return newsDescription;
        }

        public void setNewsDescription(String value) {
            this.newsDescription = value;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer value) {
            this.number = value;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String value) {
            this.year = value;
        }

        public String getServicesStatus() {
            return servicesStatus;
        }

        public void setServicesStatus(String value) {
            this.servicesStatus = value;
        }

        public String getSsCodes() {
            return ssCodes;
        }

        public void setSsCodes(String value) {
            this.ssCodes = value;
        }

    }
}
