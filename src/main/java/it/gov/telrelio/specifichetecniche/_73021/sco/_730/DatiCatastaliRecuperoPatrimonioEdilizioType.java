package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Catastali_Recupero_Patrimonio_Edilizio_Type
 * complex type. <br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 *
 * &lt;complexType name="Dati_Catastali_Recupero_Patrimonio_Edilizio_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NOrdImmobile">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{1}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Condominio" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}byte">
 *               &lt;minInclusive value="0"/>
 *               &lt;maxInclusive value="1"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="DatiCatastali" type="{urn:ctsco}Dati_Catastali_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Recupero_Patrimonio_Edilizio_Type", propOrder = {
		"nOrdImmobile",
		"condominio",
		"datiCatastali"
})
@XmlSeeAlso({
		// Registering the nested subclass here lets the JAXB context bind it whenever this type is
		// bound, even though no field refers to it directly.
		SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio.class
})

public class DatiCatastaliRecuperoPatrimonioEdilizioType {

	// The schema limits NOrdImmobile to exactly one digit, such as "3". It is kept as a String, so
	// a value like "12" is only caught by schema validation, never by this setter.
	@XmlElement(name="NOrdImmobile", required=true)
	protected String nOrdImmobile;
	// Condominio is optional and restricted to 0 or 1. The boxed Byte lets null mean the element
	// is absent, which a primitive byte could not express.
	@XmlElement(name="Condominio")
	protected Byte condominio;
	// DatiCatastali is optional, so null leaves the element out of the output.
	@XmlElement(name="DatiCatastali")
	protected DatiCatastaliType datiCatastali;
	
	 public String getNOrdImmobile() {
			return nOrdImmobile;
	}
	 public void setNOrdImmobile(String value) {
			this.nOrdImmobile = value;
	}
	 public Byte getCondominio() {
			return condominio;
	}
	 public void setCondominio(Byte value) {
			this.condominio = value;
	}
	 public DatiCatastaliType getDatiCatastali() {
			return datiCatastali;
	}
	 public void setDatiCatastali(DatiCatastaliType value) {
		this.datiCatastali=value;
	}
}
