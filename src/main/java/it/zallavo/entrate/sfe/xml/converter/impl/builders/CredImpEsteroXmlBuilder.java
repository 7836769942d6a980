/*
 * Supplies the first module of the section when building XML. It finds or creates PrimoModulo and
 * its Prospetto child, then caches the result in primoModulo.
 */
package it.zallavo.entrate.sfe.xml.converter.impl.builders;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.QuadroXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

public class CredImpEsteroXmlBuilder extends QuadroXmlBuilder {

	public CredImpEsteroXmlBuilder(XmlObject datiContabili, ModelloConverterDefinition converter, String propertiesID)
			throws Exception {
		super(datiContabili, converter, propertiesID);
	}

	@Override
	protected XmlObject _retrievePrimoModulo() throws Exception {
		// Once set, the cached node is returned directly, so repeated calls share one Prospetto.
		if (this.primoModulo == null) {
			// Primo modulo
			XmlObject primoModuloReale = this.getNodo(this.getQuadroXmlObject(), "PrimoModulo");

			if (primoModuloReale == null) {
				primoModuloReale = this.addNewPrimoModulo(getQuadroXmlObject());
			}

			primoModulo = this.getNodo(primoModuloReale, "Prospetto");

			if (primoModulo == null) {
				primoModulo = this.addNew(primoModuloReale, "Prospetto");
				// Only a newly created Prospetto is registered under key "00000001" in
				// moduliQuadro.
				moduliQuadro.put("00000001", primoModulo);
			}

			// The node is handed to the inherited stub filler on the first lookup only.
			_retrieveModuleToFillWithStubs(primoModulo);
		}
		return primoModulo;
	}

}
