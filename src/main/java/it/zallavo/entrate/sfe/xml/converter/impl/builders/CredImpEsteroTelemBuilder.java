/*
 * Reads one section of a tax-return XML document into a flat map of values. The first module is
 * read from PrimoModulo/Prospetto and then each numbered Modulo element in turn. For each module,
 * the inherited _observeValues collects values at the module's XPath, and
 * _populatePropertiesValuesFromObserved copies them into the caller's map.
 */
package it.zallavo.entrate.sfe.xml.converter.impl.builders;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.QuadroTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CredImpEsteroTelemBuilder extends QuadroTelemBuilder {

	public CredImpEsteroTelemBuilder(String xPathNode, XMLReader reader, ModelloConverterDefinition converter,
			String propertiesID, String nomeNodo, String[] quadri) throws Exception {
		super(xPathNode, reader, converter, propertiesID, nomeNodo, quadri);
	}

	@Override
	public void fill(Map<String, String> values) throws Exception {

		//primo modulo
		String nodoProspettoLiquidazione = getNodoDichiarazione();
		// The XPath is built with the model's namespace, so m730-prefixed steps resolve against
		// the configured converter.
		String primoModuloCredito = buildXPath(nodoProspettoLiquidazione+"/m730:PrimoModulo/m730:Prospetto", nodo, converter.getModelloNameSpace());
		_observeValues(primoModuloCredito, reader, getProperties());
		Node primoModulo = reader.getNode(primoModuloCredito);
		// Whether the first module exists is worked out once and passed to the population of every
		// later module as well.
		boolean esistePrimoModulo=(primoModulo!=null);
		_populatePropertiesValuesFromObserved(primoModuloCredito, reader, getProperties(), values, esistePrimoModulo);
		
		//altri moduli
		NodeList altriModuli = reader.getNodeList(buildXPath(nodoProspettoLiquidazione, "Modulo", converter.getModelloNameSpace()));
		int moduliOltrePrimo=altriModuli.getLength();
		for(int mod=0;mod<moduliOltrePrimo;mod++) {
			// A fresh map per module keeps values observed in one module from leaking into the
			// next.
			observedValues = new LinkedHashMap<>();
			// XPath positions start at 1, so loop index 0 selects Modulo[1]; two modules give
			// Modulo[1] and Modulo[2].
			String xPathModuloCredito = buildXPath(nodoProspettoLiquidazione+"/m730:Modulo["+(mod+1)+"]", nodo, converter.getModelloNameSpace());
			_observeValues(xPathModuloCredito, reader, getProperties());
			_populatePropertiesValuesFromObserved(xPathModuloCredito, reader, getProperties(), values, esistePrimoModulo);
		}
		
	}

}
