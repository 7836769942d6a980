/*
 * Fills the annotation modules of the DichiarazioneDich part of a 730 document into the values
 * map. Its fill visits every Modulo_Annotazioni under Prospetto_Annotazioni and maps the plain
 * fields of each non-text child. It then passes the module node to the inherited repeating-group
 * routine under the group name Annotazione.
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

public class AnnotazioniDichBuilder extends Quadro730TelemBuilder
{

    /**
     * The Dich annotations table and the names set here select the XPath prefix used in fill and
     * the keys written to the map.
     */
    public AnnotazioniDichBuilder(final XMLReader reader) throws Exception
    {
        super(reader);
        propertiesQuadro = M73013Converter.propertiesAnnotazioniDich;
        nomeDichiarazione = "DichiarazioneDich";
        nomeQuadro = "Prospetto_Annotazioni";
    }

    @Override
    void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values)
            throws Exception
    {
        // queryPrefix names one specific Modulo_Annotazioni, so the node handed to the inherited
        // overload is the whole module.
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
                    // With delta at 1 the suffix number equals the XPath position: module i = 2 is
                    // read as Modulo_Annotazioni[3] and gets suffix number 3.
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
