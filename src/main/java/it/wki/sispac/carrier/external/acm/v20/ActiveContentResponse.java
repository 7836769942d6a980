/*
 * JAXB binding of the content list answer: a timestamp followed by a ContentList wrapper that
 * holds the repeated ActiveContentElement entries, in that order.
 */
package it.wki.sispac.carrier.external.acm.v20;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveContentResponse", propOrder = {
    "timestamp",
    "contentList"
})
public class ActiveContentResponse {

    // Kept as a string with no date parsing; the element name is the field name.
    protected String timestamp;
    @XmlElement(name = "ContentList")
    protected ContentList contentList;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    // Null when the ContentList element is absent, so check it before calling
    // getActiveContentElement.
    public ContentList getContentList() {
        return contentList;
    }

    public void setContentList(ContentList value) {
        this.contentList = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "activeContentElement"
    })
    public static class ContentList {

        @XmlElement(name = "ActiveContentElement")
        protected List<ActiveContentElement> activeContentElement;

        // Creates the list on first access and returns the live instance, so callers add elements
        // to it directly; there is no setter.
        public List<ActiveContentElement> getActiveContentElement() {
            if (activeContentElement == null) {
                activeContentElement = new ArrayList<ActiveContentElement>();
            }
            return this.activeContentElement;
        }
    }
}
