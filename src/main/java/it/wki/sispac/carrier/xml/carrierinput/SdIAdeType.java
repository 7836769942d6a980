/*
 * Binds an operation element made of five optional scalar child elements (action, environment,
 * hash-control, pj-result, timeout) in any order, plus an elements wrapper. The wrapper holds a
 * repeated list of element entries, each naming a file by id-bpoint, nome-file, tipo-file and
 * id-file-hub. Nothing is marked required, so any field may be null after reading.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SdIAdeType", propOrder = {})
public class SdIAdeType {

    @XmlElement(name = "action")
    protected String action;
    @XmlElement(name = "environment")
    protected String environment;
    @XmlElement(name = "hash-control")
    protected String hashControl;
    @XmlElement(name = "pj-result")
    protected String pjResult;
    // Here timeout is a child element, not an attribute, and an Integer, so absence gives null.
    @XmlElement(name = "timeout")
    protected Integer timeout;
    // The XML nests entries as elements then element. An absent elements node gives null here,
    // while a present but empty one gives an Elements whose list is empty.
    @XmlElement(name = "elements")
    protected SdIAdeType.Elements elements;

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
    }

    public String getHashControl() {
        return hashControl;
    }

    public void setHashControl(String value) {
        this.hashControl = value;
    }

    public String getPjResult() {
        return pjResult;
    }

    public void setPjResult(String value) {
        this.pjResult = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public SdIAdeType.Elements getElements() {
        return elements;
    }

    public void setElements(SdIAdeType.Elements value) {
        this.elements = value;
    }


    // Wrapper for the repeated entries. It has no other content and no setter for its list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Elements {

        @XmlElement(name = "element")
        protected List<SdIAdeType.Elements.Element> element;

        // Creates the list lazily so callers never see null, and returns the live list rather than
        // a copy, so adding to it is how entries are set. JAXB fills the field directly with one
        // Element per element child, in document order.
        public List<SdIAdeType.Elements.Element> getElement() {
            if (element == null) {
                element = new ArrayList<SdIAdeType.Elements.Element>();
            }
            return this.element;
        }


        // One file reference with four optional string fields in any order; none is validated.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class Element {

            @XmlElement(name = "id-bpoint")
            protected String idBpoint;
            @XmlElement(name = "nome-file")
            protected String nomeFile;
            @XmlElement(name = "tipo-file")
            protected String tipoFile;
            @XmlElement(name = "id-file-hub")
            protected String idFileHub;

            public String getIdBpoint() {
                return idBpoint;
            }

            public void setIdBpoint(String value) {
                this.idBpoint = value;
            }

            public String getNomeFile() {
                return nomeFile;
            }

            public void setNomeFile(String value) {
                this.nomeFile = value;
            }

            public String getTipoFile() {
                return tipoFile;
            }

            public void setTipoFile(String value) {
                this.tipoFile = value;
            }

            public String getIdFileHub() {
                return idFileHub;
            }

            public void setIdFileHub(String value) {
                this.idFileHub = value;
            }

        }
    }
}
