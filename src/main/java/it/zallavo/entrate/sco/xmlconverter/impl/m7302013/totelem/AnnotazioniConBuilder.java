/*
 * Fills the annotation modules of the DichiarazioneCon part of a 730 document into the values map.
 * Its own fill walks every Modulo_Annotazioni under Prospetto_Annotazioni and maps the plain
 * fields of each non-text child. It then hands the whole module node to the inherited
 * repeating-group routine under the group name Annotazione.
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
import org.w3c.dom.NodeList;

public class AnnotazioniConBuilder extends Quadro730TelemBuilder
{
    /**
     * The static annotations table and the two names set here decide both the XPath prefix built
     * in fill and the keys produced.
     */
    public AnnotazioniConBuilder(final XMLReader reader) throws Exception
    {
        super(reader);
        propertiesQuadro = M73013Converter.propertiesAnnotazioniCon;
        nomeDichiarazione = "DichiarazioneCon";
        nomeQuadro = "Prospetto_Annotazioni";
    }

    @Override
    void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values)
            throws Exception
    {
        // queryPrefix already points at one Modulo_Annotazioni, so the module node itself is what
        // the inherited overload reads.
        Node moduloRegImp = reader.getNode(queryPrefix);
        _populateMapMultipleOccurrences(moduloRegImp, postFix, values, "Annotazione", "");
        moduloRegImp = null;
    }

    @Override
    public void fill(final Map<String, String> values) throws Exception
    {
        List<Tag> lista = null;
        String prefix = "/m730:Documento730/m730:" + nomeDichiarazione + "/m730:DatiContabili/m730:" + nomeQuadro;
        NodeList moduli = reader.getNodeList(prefix + "/m730:Modulo_Annotazioni");

        if (moduli != null)
        {
            final int numModuli = moduli.getLength();
            if (numModuli > 0)
            {
                for (int i = 0; i < numModuli; i++)
                {
                    // delta is 1, so numbering starts at 1: the first Modulo_Annotazioni (i = 0)
                    // is queried as [1] and gets suffix number 1, because no separate first module
                    // takes that number here.
                    int delta = 1;
                    for (int y = 0; y < moduli.item(i).getChildNodes().getLength(); y++)
                    {
                        if (moduli.item(i).getChildNodes().item(y).getNodeType() != Node.TEXT_NODE)
                        {
                            lista = new Vector<>();
                            TelemUtils.getAllPaths(moduli.item(i).getChildNodes().item(y), lista, "");
                            _populateMap(lista, TelemUtils.fillWithChar("0", "" + (i + delta), 8), values, null, null, null);
                            _populateMapMultipleOccurrences(prefix + "/m730:Modulo_Annotazioni[" + (i + 1) + "]",
                                    TelemUtils.fillWithChar("0", "" + (i + delta), 8), values);

                        }
                    }
                }
            }
        }

        moduli = null;
    }
}
