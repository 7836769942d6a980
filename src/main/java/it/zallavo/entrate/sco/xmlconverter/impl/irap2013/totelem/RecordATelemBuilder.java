package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds record A from the Intestazione of the declaration. Every property key is an element name
 * under Intestazione, and its value is the field name in the output.
 */
public class RecordATelemBuilder
{

    Enumeration<Object> chiaviQuadro = null;
    // Lista delle proprieta / configurazione
    protected LinkedProperties propertiesQuadro;
    // Lettore dalla dichiarazione XML
    private XMLReader reader;

    public RecordATelemBuilder(final XMLReader reader, final LinkedProperties propertiesIntestazione) throws Exception
    {
        this.reader = reader;
        propertiesQuadro = propertiesIntestazione;
    }

    public RecordATelemBuilder(final XMLReader reader) throws Exception
    {
        this.reader = reader;
        propertiesQuadro = IRAP13Converter.propertiesIntestazione;
    }

    public Map<String, String> composeRecordA() throws Exception
    {

        // A LinkedHashMap keeps the entries in the order in which the property keys are
        // enumerated.
        final LinkedHashMap<String, String> recordA = new LinkedHashMap<>();
        // Chiave corrente delle proprieta
        String key;
        // Valore recuperato dalla dichiarazione
        String valoreXml;
        key = null;
        valoreXml = null;

        chiaviQuadro = propertiesQuadro.keys();
        while (chiaviQuadro.hasMoreElements())
        {
            key = (String) chiaviQuadro.nextElement();
            // Keys mapped to an empty or blank name are skipped, so no XPath query is made for
            // them.
            if (propertiesQuadro.getProperty(key) == null || propertiesQuadro.getProperty(key).trim().length() <= 0)
            {
                continue;
            }
            /* Se il valore dell'indice è significativo (ad uso del quadro), cerca
             * dall'xpath corrispondente nella dichiarazione*/
            valoreXml = reader.getSingleValue("//ir:Intestazione/" + key + "/text()");

            // Si aggiunge il valore recuperato al recordA da ritornare per l'utilizzatore
            // della classe
            if (valoreXml == null || valoreXml.trim().length() <= 0)
            {
                continue;
            }
            recordA.put(propertiesQuadro.getProperty(key), valoreXml);

        }

        return recordA;
    }

}
