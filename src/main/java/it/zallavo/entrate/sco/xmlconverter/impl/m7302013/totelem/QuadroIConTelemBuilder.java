/*
 * Maps the QuadroI section of the DichiarazioneCon declaration in a 730 XML document onto output
 * field keys. The constructor sets the properties table and the two names that the inherited code
 * and fill use. fill finds the section node, gathers the paths of its children into a list of Tag
 * and hands them to the inherited _populateMap. The repeated-group hook is left empty, so this
 * section contributes only its single-occurrence fields.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class QuadroIConTelemBuilder extends Quadro730TelemBuilder{

	public QuadroIConTelemBuilder(final XMLReader reader) throws Exception {
		super(reader);
		propertiesQuadro = M73013Converter.propertiesQuadroICon;
		nomeDichiarazione = "DichiarazioneCon";
		nomeQuadro = "QuadroI";
	}

	/**
	 * Empty on purpose for this section, so no repeated groups are read for QuadroI.
	 */
	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values) throws Exception {
	}
	
	
	@Override
	public void fill(final Map<String, String> values) throws Exception {
		List<Tag> lista = null;
		boolean esistePrimoModulo = false;
		Node primoModulo = null;
		// The path depends on the fields set in the constructor, so fill must run only after
		// construction has finished.
		final StringBuilder prefix = new StringBuilder("/m730:Documento730").append("/m730:").append(nomeDichiarazione).append("/m730:DatiContabili/m730:").append(nomeQuadro);
		primoModulo = reader.getNode(prefix.toString());
		esistePrimoModulo = primoModulo != null;
		
		// When the section is absent, values is left untouched and no error is raised.
		if (esistePrimoModulo) {
			lista = new Vector<>();
			for (int i=0; i<primoModulo.getChildNodes().getLength(); i++) {
				// Only text nodes, such as the whitespace between elements, are skipped. Every
				// other child is walked for paths.
				if(primoModulo.getChildNodes().item(i).getNodeType() != Node.TEXT_NODE) {
					TelemUtils.getAllPaths(primoModulo.getChildNodes().item(i), lista, "");
				}// if
			}// for

			// The suffix built by TelemUtils.fillWithChar from "0", "1" and 8 is appended to each
			// mapped key by _populateMap.
			_populateMap(lista, TelemUtils.fillWithChar("0", "1", 8), values, null, null, null);
		}//if
	}
}
