/*
 * Describes one HTTP call: a required remote URL, optional method, timeout and resume-mode, and
 * any number of key/value request parameters, written in the propOrder sequence.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HttpType", propOrder = {"remoteUrl", "method", "timeout", "resumeMode", "requestParameter"})
public class HttpType {

    @XmlElement(name = "remote-url", required = true)
    protected String remoteUrl;
    @XmlElement(name = "method")
    protected String method;
    // Integer, so an absent timeout is null and must be checked before unboxing.
    @XmlElement(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "resume-mode")
    protected String resumeMode;
    // Each request-parameter element becomes one HttpParameterType in document order; duplicate
    // keys are kept as separate entries.
    @XmlElement(name = "request-parameter")
    protected List<HttpParameterType> requestParameter;

    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String value) { this.remoteUrl = value; }
    public String getMethod() { return method; }
    public void setMethod(String value) { this.method = value; }
    public Integer getTimeout() { return timeout; }
    public void setTimeout(Integer value) { this.timeout = value; }
    public String getResumeMode() { return resumeMode; }
    public void setResumeMode(String value) { this.resumeMode = value; }
    // Creates the list on first access, so it is never null. Parameters are added through the
    // returned list, since there is no setter.
    public List<HttpParameterType> getRequestParameter() {
        if (requestParameter == null) { requestParameter = new ArrayList<HttpParameterType>(); }
        return this.requestParameter;
    }
}
