/*
 * Wraps a repeated list of Modulo entries for JAXB. The list has no setter and is reached only
 * through a getter that creates it on first use.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 *         Contiene: 
 *         <ul>
 *         <li>Modulo, elenco di ModuloDatiRettificatiType</li>
 *         </ul>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Rettificati_Type", propOrder = { "modulo" })
public class DatiRettificatiType {

    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloDatiRettificatiType> modulo;

	/**
	 * @return the modulo
	 */
	public List<ModuloDatiRettificatiType> getModulo() {
		// Because the list is created lazily, callers never get null and add entries straight into
		// the returned live list. If the list stays empty, no Modulo element is written, even
		// though the element is marked required.
		if (modulo == null) {
			modulo = new ArrayList<ModuloDatiRettificatiType>();
		}

		return this.modulo;
	}

    
}
