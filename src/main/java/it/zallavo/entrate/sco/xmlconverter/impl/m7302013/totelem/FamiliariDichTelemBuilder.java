/*
 * Adapts the inherited section builder to the Familiari section, using the converter's Familiari
 * mapping by default or a mapping the caller passes in.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class FamiliariDichTelemBuilder extends Quadro730TelemBuilder {
	public FamiliariDichTelemBuilder(XMLReader xmlReader) throws  Exception {
		super(xmlReader);
		this.propertiesQuadro = M73013Converter.propertiesFamiliariDich;
		this.nomeDichiarazione = "DichiarazioneDich";
		this.nomeQuadro = "Familiari";
	}

	public FamiliariDichTelemBuilder(XMLReader xmlReader , LinkedProperties propertiesQuadro) throws  Exception {
		super(xmlReader);
		this.propertiesQuadro = propertiesQuadro;
		this.nomeQuadro = "Familiari";
	}
	
	/**
	 * Looks the node up once and passes it to the inherited overload with the section name and an
	 * empty last argument; it is null when the path matches nothing.
	 */
	@Override
	void _populateMapMultipleOccurrences( String queryPrefix , String postFix ,
			Map<String, String> values )  throws Exception{
		Node moduloRegImp = reader.getNode( queryPrefix );
		_populateMapMultipleOccurrences( moduloRegImp , postFix , values , "Familiari" , "" );
		moduloRegImp =null;
	}
}
