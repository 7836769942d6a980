/*
 * Binds an exchange data operation: the operation and data type names, optional pj and report
 * files, the required connector and an optional suggestion. Connector and Suggestion are nested
 * anonymous types, so they exist only inside this element. operation and dataType are free
 * strings, and nothing in this class restricts their values.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeDataType", propOrder = {"operation", "dataType", "pjFile", "reportFile", "connector", "suggestion"})
public class ExchangeDataType {

    @XmlElement(name = "operation", required = true)
    protected String operation;
    @XmlElement(name = "data-type", required = true)
    protected String dataType;
    @XmlElement(name = "pj-file")
    protected String pjFile;
    @XmlElement(name = "report-file")
    protected String reportFile;
    // required marks the schema only; a missing connector element unmarshals to null.
    @XmlElement(name = "connector", required = true)
    protected Connector connector;
    @XmlElement(name = "suggestion")
    protected Suggestion suggestion;

    public String getOperation() { return operation; }
    public void setOperation(String value) { this.operation = value; }
    public String getDataType() { return dataType; }
    public void setDataType(String value) { this.dataType = value; }
    public String getPjFile() { return pjFile; }
    public void setPjFile(String value) { this.pjFile = value; }
    public String getReportFile() { return reportFile; }
    public void setReportFile(String value) { this.reportFile = value; }
    public Connector getConnector() { return connector; }
    public void setConnector(Connector value) { this.connector = value; }
    public Suggestion getSuggestion() { return suggestion; }
    public void setSuggestion(Suggestion value) { this.suggestion = value; }

    // An empty @XmlType name makes this an anonymous type in the generated schema, defined inline
    // within connector.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"promoter", "schott", "webDesk"})
    public static class Connector {

        // promoter, schott and web-desk are independent optional children; none is required here,
        // so all three may be null.
        @XmlElement(name = "promoter")
        protected ExchangeDataPromoterType promoter;
        @XmlElement(name = "schott")
        protected ExchangeDataSchottType schott;
        @XmlElement(name = "web-desk")
        protected ExchangeDataWebdeskType webDesk;

        public ExchangeDataPromoterType getPromoter() { return promoter; }
        public void setPromoter(ExchangeDataPromoterType value) { this.promoter = value; }
        public ExchangeDataSchottType getSchott() { return schott; }
        public void setSchott(ExchangeDataSchottType value) { this.schott = value; }
        public ExchangeDataWebdeskType getWebDesk() { return webDesk; }
        public void setWebDesk(ExchangeDataWebdeskType value) { this.webDesk = value; }
    }

    // Another anonymous type, holding the suggestion's title, timeout and messages.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"title", "timeout", "message"})
    public static class Suggestion {

        @XmlElement(name = "title")
        protected String title;
        // Boxed, so an absent timeout stays null instead of 0.
        @XmlElement(name = "timeout")
        protected Integer timeout;
        // Each repeated message element adds one entry, in document order.
        @XmlElement(name = "message")
        protected List<String> message;

        public String getTitle() { return title; }
        public void setTitle(String value) { this.title = value; }
        public Integer getTimeout() { return timeout; }
        public void setTimeout(Integer value) { this.timeout = value; }
        // Creates the list on the first call and returns the live instance, so callers add
        // messages through it. There is no setter, and the result is never null.
        public List<String> getMessage() {
            if (message == null) { message = new ArrayList<String>(); }
            return this.message;
        }
    }
}
