/*
 * Maps the Familiari section of the DichiarazioneCon part of a 730 document. It relies on the
 * inherited fill and adds only the handling of its repeating Familiari group.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M73013Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class FamiliariConTelemBuilder extends Quadro730TelemBuilder
{

    public FamiliariConTelemBuilder(final XMLReader reader) throws Exception
    {
        super(reader);
        propertiesQuadro = M73013Converter.propertiesFamiliariCon;
        nomeDichiarazione = "DichiarazioneCon";
        nomeQuadro = "Familiari";
    }

    public FamiliariConTelemBuilder(final XMLReader reader, final LinkedProperties propertiesQuadro) throws Exception
    {
        super(reader);
        this.propertiesQuadro = propertiesQuadro;
        nomeQuadro = "Familiari";
    }

    @Override
    void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values)
            throws Exception
    {
        // The node at queryPrefix, the whole module, is passed with the Familiari group name to
        // the inherited overload, which does the reading.
        Node moduloRegImp = reader.getNode(queryPrefix);
        _populateMapMultipleOccurrences(moduloRegImp, postFix, values, "Familiari", "");
        moduloRegImp = null;
    }

}
