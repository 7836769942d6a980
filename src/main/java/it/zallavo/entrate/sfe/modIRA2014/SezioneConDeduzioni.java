/*
 * Provides helpers, for sections whose rows carry a region code, to total amounts per region
 * across every module and row in the primaRiga to ultimaRiga range. The caller gives the column
 * numbers, which are formatted into each field key as quadro + row + column + module. Rows with
 * region 0 are skipped. getDescrizioneRegione turns a region number into text from the
 * codiciRegione resource, falling back to the number itself.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

import java.util.HashMap;
import java.util.Map;

/**
 * Sezione contenente una colonna per la regione, una per il codice
 * deduzione regionale ed una per l'importo della deduzione.
 * Le colonne da utilizzare sono indicate dal chiamante.
 */

public class SezioneConDeduzioni extends Sezione
{
    
    public SezioneConDeduzioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga)
    {
        super(d, doc, quadro, primaRiga, ultimaRiga);
    }

    /**
     * Adds up the amount column per region, counting a row only when its presence column field
     * exists. For example, two rows of region 3 with 100 and 250 give {3=350}. An empty map means
     * no qualifying rows.
     */
    protected Map<Integer, Long> getTotaliPerRegione(int colRegione, int colPresenzaDedDetr, int colImportoDedDetr)
    {
        Map<Integer, Long> deduzioni = new HashMap<Integer, Long>();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);

        for(int j = 1; j < maxModulo + 1; j++) {
            // ciclo sui moduli del quadro
            String modulo = Util.formNum(8, j);
            for(int i = primaRiga; i < ultimaRiga + 1; i++) {
                // rigo del quadro
                String riga = Util.formNum(3, i);
                String codiceRegione = quadro + riga + Util.formNum(3, colRegione) + modulo;
                int regione = I(codiceRegione);
                String codiceImporto = quadro + riga + Util.formNum(3, colImportoDedDetr) + modulo;
                if (regione == 0 || ! doc.esisteCampo(quadro + riga + Util.formNum(3, colPresenzaDedDetr) + modulo))
                    continue;
                long totaleRegione = 0L;
                if (deduzioni.get(regione) != null)
                    totaleRegione = deduzioni.get(regione);
                totaleRegione += L(codiceImporto);
                deduzioni.put(regione, totaleRegione);
            }
        }

        return deduzioni;
    }

    /**
     * Builds region → deduction code → summed amount. The code is the value from S and is not
     * trimmed, so codes that differ only by spacing count as separate keys. A row whose code field
     * is empty still adds to that empty or default key.
     */
    protected Map<Integer, Map<String, Long>> getDeduzioniPerRegione(int colRegione, int colCodiceDeduzione, int colImportoDeduzione)
    {
        Map<Integer, Map<String, Long>> deduzioni = new HashMap<Integer, Map<String,Long>>();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);

        for(int j = 1; j < maxModulo + 1; j++) {
            // ciclo sui moduli del quadro
            String modulo = Util.formNum(8, j);
            for(int i = primaRiga; i < ultimaRiga + 1; i++) {
                // rigo del quadro
                String riga = Util.formNum(3, i);
                String codiceRegione = quadro + riga + Util.formNum(3, colRegione) + modulo;
                int regione = I(codiceRegione);
                String codiceCampoDeduzioniRegionali = quadro + riga + Util.formNum(3, colCodiceDeduzione) + modulo;
                String codiceImporto = quadro + riga + Util.formNum(3, colImportoDeduzione) + modulo;

                if (regione == 0)
                    continue;

                Map<String, Long> dedRegione = deduzioni.get(regione);

                if (dedRegione == null) {
                    dedRegione = new HashMap<String, Long>();
                    deduzioni.put(regione, dedRegione);
                }

                String codiceDed = S(codiceCampoDeduzioniRegionali);
                // Seeds 0 for a new code so the unboxing on the next line never meets null.
                if (dedRegione.get(codiceDed) == null)
                    dedRegione.put(codiceDed, 0L);
                long importo = dedRegione.get(codiceDed);
                importo += L(codiceImporto);

                dedRegione.put(codiceDed, importo);
            }
        }

        return deduzioni;
    }

    /**
     * Tries the plain number as key first. If that yields null or blank, it tries the
     * two-character form from Util.formNum. A non-null result is returned even when blank, and any
     * exception or double null gives the number as text.
     */
    protected String getDescrizioneRegione(int regione)
    {
        try
        {
            UtilizzaRisorsa res = new UtilizzaRisorsa("codiciRegione");
            String descr = res.getDescrizione(String.valueOf(regione));
            if (descr == null || descr.trim().length() == 0)
            {
                String normRegione = Util.formNum(2, regione);
                descr = res.getDescrizione(normRegione);
            }
            if (descr != null)
                return descr;
        }
        catch (Exception e) {}
        return String.valueOf(regione);
    }
}
