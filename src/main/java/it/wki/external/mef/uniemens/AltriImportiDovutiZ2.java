/*
 * JAXB-bound bean for the AltriImportiDovuti_Z2 root element, holding one year-month, three
 * required text values and two optional ones. JAXB fills and reads the fields directly, and the
 * getters and setters only store and return them without checks.
 */
package it.wki.external.mef.uniemens;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means unmarshalling bypasses the setters, and propOrder fixes the order in which
 * child elements are written, so a new field must be added there as well.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annoMese", "gestione", "tipologiaDovuto", "importoDovuto", "tipoOperazione", "tipoEvento"})
@XmlRootElement(name = "AltriImportiDovuti_Z2")
public class AltriImportiDovutiZ2 {

	// Declared as String in XML but held as XMLGregorianCalendar; Adapter7 (year-month) does the conversion,
	// so this field's text format depends on that adapter.
	@XmlElement(name = "AnnoMese", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter7 .class)
	protected XMLGregorianCalendar annoMese;
    @XmlElement(name = "Gestione", required = true)
    protected String gestione;
    @XmlElement(name = "TipologiaDovuto", required = true)
    protected String tipologiaDovuto;
    // The amount is kept as raw text, so no numeric parsing or formatting happens in either
    // direction.
    @XmlElement(name = "ImportoDovuto", required = true)
    protected String importoDovuto;
    // This element is not required, so when this field or tipoEvento is null, JAXB leaves the
    // element out on marshal.
    @XmlElement(name = "TipoOperazione")
    protected String tipoOperazione;
    @XmlElement(name = "TipoEvento")
    protected String tipoEvento;
    
    // JAXB needs this no-argument constructor to create instances while unmarshalling.
    public AltriImportiDovutiZ2() {
        super();
    }

	public XMLGregorianCalendar getAnnoMese() {
		return annoMese;
	}

	public void setAnnoMese(XMLGregorianCalendar annoMese) {
		this.annoMese = annoMese;
	}

	public String getGestione() {
		return gestione;
	}

	public void setGestione(String gestione) {
		this.gestione = gestione;
	}

	public String getTipologiaDovuto() {
		return tipologiaDovuto;
	}

	public void setTipologiaDovuto(String tipologiaDovuto) {
		this.tipologiaDovuto = tipologiaDovuto;
	}

	public String getImportoDovuto() {
		return importoDovuto;
	}

	public void setImportoDovuto(String importoDovuto) {
		this.importoDovuto = importoDovuto;
	}

	public String getTipoOperazione() {
		return tipoOperazione;
	}

	public void setTipoOperazione(String tipoOperazione) {
		this.tipoOperazione = tipoOperazione;
	}

	public String getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

}
