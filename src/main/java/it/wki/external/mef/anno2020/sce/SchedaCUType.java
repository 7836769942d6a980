package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Scheda_CU_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_CU_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "cfSostituto"
})
public class SchedaCUType
    extends SchedaUPFType
{

	// Added after the fields inherited from SchedaType and SchedaUPFType, so CFSostituto is always
	// the last element of this sheet.
	@XmlElement(name = "CFSostituto")
	protected String cfSostituto;

    /**
     * Recupera il valore della proprietà cfSostituto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCFSostituto() {
        return cfSostituto;
    }

    /**
     * Imposta il valore della proprietà cfSostituto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCFSostituto(String value) {
        this.cfSostituto = value;
    }

}
