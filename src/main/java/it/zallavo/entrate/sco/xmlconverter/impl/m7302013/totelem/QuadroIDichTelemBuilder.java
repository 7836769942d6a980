/*
 * Does the same work as the DichiarazioneCon builder, but for the QuadroI section of the
 * DichiarazioneDich declaration, with its own properties table. fill reads the section node and
 * collects the paths of its element children via TelemUtils.getAllPaths. It then maps them through
 * the inherited _populateMap using a fixed suffix. The repeated-group hook is empty, so only
 * single-occurrence fields are produced.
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

public class QuadroIDichTelemBuilder extends Quadro730TelemBuilder {

	public QuadroIDichTelemBuilder(final XMLReader reader) throws Exception {
		super(reader);
		propertiesQuadro = M73013Converter.propertiesQuadroIDich;
		nomeDichiarazione = "DichiarazioneDich";
		nomeQuadro = "QuadroI";
	}

	/**
	 * Left empty, so this section has no repeated-group output.
	 */
	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values) throws Exception {
	}
	
	
	@Override
	public void fill(final Map<String, String> values) throws Exception {
		List<Tag> lista = null;
		boolean esistePrimoModulo = false;
		Node primoModulo = null;
		final StringBuilder prefix = new StringBuilder("/m730:Documento730").append("/m730:").append(nomeDichiarazione).append("/m730:DatiContabili/m730:").append(nomeQuadro);
		primoModulo = reader.getNode(prefix.toString());
		// A missing section means no keys are added for QuadroI, rather than a failure.
		esistePrimoModulo = primoModulo != null;
		
		if (esistePrimoModulo) {
			lista = new Vector<>();
			for (int i=0; i<primoModulo.getChildNodes().getLength(); i++) {
				// Whitespace text nodes between elements would yield no useful paths, so they are
				// skipped.
				if(primoModulo.getChildNodes().item(i).getNodeType() != Node.TEXT_NODE) {
					TelemUtils.getAllPaths(primoModulo.getChildNodes().item(i), lista, "");
				}// if
			}// for

			// The three trailing nulls mean no key rewriting and no key prefix. Only the suffix
			// from fillWithChar is added.
			_populateMap(lista, TelemUtils.fillWithChar("0", "1", 8), values, null, null, null);
		}// if
	}
}
