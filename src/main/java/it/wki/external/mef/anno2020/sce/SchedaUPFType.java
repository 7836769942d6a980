package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Scheda_UPF_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_UPF_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "contribuenteEsonerato"
})
@XmlSeeAlso({
    // Registers the CU sheet, so SchedaCUType instances can go where SchedaUPFType is expected.
    SchedaCUType.class
})
public class SchedaUPFType
    extends SchedaType
{

	// Written after the base SchedaType children; null leaves out the element.
	@XmlElement(name = "ContribuenteEsonerato")
	protected Byte contribuenteEsonerato;

    /**
     * Recupera il valore della proprietà contribuenteEsonerato.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getContribuenteEsonerato() {
        return contribuenteEsonerato;
    }

    /**
     * Imposta il valore della proprietà contribuenteEsonerato.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setContribuenteEsonerato(Byte value) {
        this.contribuenteEsonerato = value;
    }

}
