/*
 * Configures the inherited builder for ProspettoLiquidazione of DichiarazioneDich. Its
 * repeated-group hook reads the CredImpEstero node, choosing the path by whether the prefix ends
 * with an index, and delegates to the inherited overload with the group name "CreditoStato".
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class QuadroPLDichTelemBuilder  extends Quadro730TelemBuilder {

	public QuadroPLDichTelemBuilder(final XMLReader reader) throws Exception {
		super(reader);
		propertiesQuadro = M73013Converter.propertiesQuadroPLDich;
		nomeDichiarazione = "DichiarazioneDich";
		nomeQuadro = "ProspettoLiquidazione";
	}

	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values) throws Exception {
		//Se il prefisso termina con un indice il percorso di CredImpEstero non passa da Prospetto
		Node moduloRegImp = null;
		// Relies on queryPrefix being non-empty. The last character alone decides the path: a
		// prefix ending in "]" omits the Prospetto step.
		String  query = queryPrefix.charAt(queryPrefix.length()-1)==']'?"/m730:CredImpEstero":"/m730:Prospetto/m730:CredImpEstero";
		moduloRegImp = reader.getNode(queryPrefix + query);
		// Drops the leading "/" and adds a trailing one, so the string can act as a relative path
		// prefix for the inherited overload.
		query = query.substring(1) + "/";
		_populateMapMultipleOccurrences(moduloRegImp, postFix, values, "CreditoStato", query);
	}

}
