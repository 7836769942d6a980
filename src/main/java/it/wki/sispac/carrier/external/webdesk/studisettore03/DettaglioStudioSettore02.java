/*
 * Maps one sector-study field entry between Java and XML, using field access and the element order
 * fixed by propOrder. Two kinds of member sit side by side. For the plain String and Integer
 * fields, null simply omits the element. For the JAXBElement wrappers, a null field omits the
 * element and a present wrapper can also carry xsi:nil. Readers of the wrapped members therefore
 * have to check both the wrapper and its value.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DettaglioStudioSettore02 complex type: one field of a sector study (code, position in the form, value entered).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DettaglioStudioSettore02", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "accessoTabella", "codiceCampo", "colonna", "datoUtente", "descrizioneCampo", "keyAccesso", "quadro", "riga", "tipoTel", "toolTip" })
public class DettaglioStudioSettore02 {

    // On unmarshal, an AccessoTabella element sent as xsi:nil gives a wrapper whose isNil() is
    // true and whose value is null. An absent element leaves the field itself null.
    @XmlElementRef(name = "AccessoTabella", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> accessoTabella;
    // A plain element with no nil form: null means no CodiceCampo in the XML.
    @XmlElement(name = "CodiceCampo", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String codiceCampo;
    @XmlElement(name = "Colonna", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String colonna;
    // DatoUtente is wrapped, so a caller can send it as xsi:nil instead of leaving it out.
    @XmlElementRef(name = "DatoUtente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> datoUtente;
    @XmlElement(name = "DescrizioneCampo", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String descrizioneCampo;
    @XmlElementRef(name = "KeyAccesso", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> keyAccesso;
    @XmlElement(name = "Quadro", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String quadro;
    // Integer rather than int, so a missing Riga reads back as null instead of 0.
    @XmlElement(name = "Riga", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected Integer riga;
    @XmlElementRef(name = "TipoTel", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> tipoTel;
    @XmlElementRef(name = "ToolTip", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> toolTip;

    // Returns the wrapper, not the string; call getValue() only after checking the wrapper for
    // null.
    public JAXBElement<String> getAccessoTabella() {
        return accessoTabella;
    }

    public void setAccessoTabella(JAXBElement<String> value) {
        this.accessoTabella = value;
    }

    public String getCodiceCampo() {
        return codiceCampo;
    }

    public void setCodiceCampo(String value) {
        this.codiceCampo = value;
    }

    public String getColonna() {
        return colonna;
    }

    public void setColonna(String value) {
        this.colonna = value;
    }

    // Null means DatoUtente was absent; a non-null wrapper can still hold a null value when the
    // element came as xsi:nil.
    public JAXBElement<String> getDatoUtente() {
        return datoUtente;
    }

    public void setDatoUtente(JAXBElement<String> value) {
        this.datoUtente = value;
    }

    public String getDescrizioneCampo() {
        return descrizioneCampo;
    }

    public void setDescrizioneCampo(String value) {
        this.descrizioneCampo = value;
    }

    public JAXBElement<String> getKeyAccesso() {
        return keyAccesso;
    }

    public void setKeyAccesso(JAXBElement<String> value) {
        this.keyAccesso = value;
    }

    public String getQuadro() {
        return quadro;
    }

    public void setQuadro(String value) {
        this.quadro = value;
    }

    // May return null when Riga was absent; unboxing it straight into an int would then throw
    // NullPointerException.
    public Integer getRiga() {
        return riga;
    }

    public void setRiga(Integer value) {
        this.riga = value;
    }

    public JAXBElement<String> getTipoTel() {
        return tipoTel;
    }

    public void setTipoTel(JAXBElement<String> value) {
        this.tipoTel = value;
    }

    public JAXBElement<String> getToolTip() {
        return toolTip;
    }

    public void setToolTip(JAXBElement<String> value) {
        this.toolTip = value;
    }
}
