/*
 * Configures the inherited builder for the ProspettoLiquidazione section of DichiarazioneCon. It
 * overrides the repeated-group hook to read the CredImpEstero node and pass it to the inherited
 * overload under the group name "CreditoStato".
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class QuadroPLConTelemBuilder  extends Quadro730TelemBuilder {

	public QuadroPLConTelemBuilder(final XMLReader reader) throws Exception {
		super(reader);
		propertiesQuadro = M73013Converter.propertiesQuadroPLCon;
		nomeDichiarazione = "DichiarazioneCon";
		nomeQuadro = "ProspettoLiquidazione";
	}

	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values) throws Exception {
		//Se il prefisso termina con un indice il percorso di CredImpEstero non passa da Prospetto
		Node moduloRegImp = null;
		// queryPrefix must be non-empty, or charAt throws. For example, a prefix ending in "[2]"
		// gives "/m730:CredImpEstero", while any other prefix goes through "/m730:Prospetto".
		String  query = queryPrefix.charAt(queryPrefix.length()-1)==']'?"/m730:CredImpEstero":"/m730:Prospetto/m730:CredImpEstero";
		// The node may be null if the path matches nothing. It is passed on as is.
		moduloRegImp = reader.getNode(queryPrefix + query);
		// Converts the absolute step into a relative prefix. For example, "/m730:CredImpEstero"
		// becomes "m730:CredImpEstero/".
		query = query.substring(1) + "/";
		_populateMapMultipleOccurrences(moduloRegImp, postFix, values, "CreditoStato", query);
	}

}
