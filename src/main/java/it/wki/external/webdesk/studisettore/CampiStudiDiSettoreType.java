/*
 * Binds one campiStudiDiSettore element of SoggettoType: ten text elements, all kept as Strings
 * with no parsing or check. JAXB fills the fields directly when unmarshalling. When marshalling,
 * it writes each non-null field as one element, in propOrder order.
 */
package it.wki.external.webdesk.studisettore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The ten names here must match the ten fields one to one. Adding a field without listing it, or
 * listing a name that has no field, makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampiStudiDiSettoreType", propOrder = {
    "datoUtente",
    "codiceCampo",
    "accessoTabella",
    "colonna",
    "descrizioneCampo",
    "keyAccesso",
    "quadro",
    "riga",
    "tipoTel",
    "toolTip"
})
public class CampiStudiDiSettoreType {

    @XmlElement(name = "datoUtente")
    protected String datoUtente;
    @XmlElement(name = "codiceCampo")
    protected String codiceCampo;
    @XmlElement(name = "accessoTabella")
    protected String accessoTabella;
    // colonna, like riga, is a String, so a value such as 007 keeps its leading zeros, which an
    // Integer field would drop.
    @XmlElement(name = "colonna")
    protected String colonna;
    @XmlElement(name = "descrizioneCampo")
    protected String descrizioneCampo;
    @XmlElement(name = "keyAccesso")
    protected String keyAccesso;
    @XmlElement(name = "quadro")
    protected String quadro;
    @XmlElement(name = "riga")
    protected String riga;
    @XmlElement(name = "tipoTel")
    protected String tipoTel;
    // The element name toolTip is case-sensitive, with a capital T; input spelled otherwise is not
    // bound to this field.
    @XmlElement(name = "toolTip")
    protected String toolTip;

    public String getDatoUtente() {
        return datoUtente;
    }

    public void setDatoUtente(String value) {
        this.datoUtente = value;
    }

    public String getCodiceCampo() {
        return codiceCampo;
    }

    public void setCodiceCampo(String value) {
        this.codiceCampo = value;
    }

    public String getAccessoTabella() {
        return accessoTabella;
    }

    public void setAccessoTabella(String value) {
        this.accessoTabella = value;
    }

    public String getColonna() {
        return colonna;
    }

    public void setColonna(String value) {
        this.colonna = value;
    }

    public String getDescrizioneCampo() {
        return descrizioneCampo;
    }

    public void setDescrizioneCampo(String value) {
        this.descrizioneCampo = value;
    }

    public String getKeyAccesso() {
        return keyAccesso;
    }

    public void setKeyAccesso(String value) {
        this.keyAccesso = value;
    }

    public String getQuadro() {
        return quadro;
    }

    public void setQuadro(String value) {
        this.quadro = value;
    }

    public String getRiga() {
        return riga;
    }

    public void setRiga(String value) {
        this.riga = value;
    }

    public String getTipoTel() {
        return tipoTel;
    }

    public void setTipoTel(String value) {
        this.tipoTel = value;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String value) {
        this.toolTip = value;
    }

}
