/*
 * Base section for quadri whose rows carry a region code, with helpers that total the rows of
 * every module by region. It also turns a region number into its description from the
 * codiciRegione resource. Column numbers come in as ints and are formatted to three digits when
 * each field key is built, so the same helpers serve any column layout. Rows whose region reads as
 * 0 are left out of both totals.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.HashMap;
import java.util.Map;

public class SezioneConDeduzioni extends Sezione {
    public SezioneConDeduzioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
        super(d,doc,quadro,primaRiga,ultimaRiga);
    }

    /**
     * Adds column colImportoDedDetr per region over all modules, counting a row only when its
     * region is non-zero and its presence-column field exists. For example, rows with region 8 and
     * amounts 100 and 50 give 8 -> 150. A region with no counted row is absent from the map, not
     * mapped to 0.
     */
    public Map<Integer,Long> getTotaliPerRegione(int colRegione, int colPresenzaDedDetr, int colImportoDedDetr){
        Map<Integer,Long> deduzioni = new HashMap<Integer,Long>();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        for (int j = 1; j < maxModulo + 1; j++) {
            String modulo = Util.formNum(8, j);
            for (int i = primaRiga; i < ultimaRiga + 1; i++) {
                String riga = Util.formNum(3, i);
                // Column 1 becomes 001, so quadro IR, row 3, module 1 gives IR00300100000001.
                String codiceRegione = quadro + riga + Util.formNum(3,colRegione) + modulo;
                int regione = I(codiceRegione);
                String codiceImporto = quadro + riga + Util.formNum(3,colImportoDedDetr) + modulo;
                if (regione!=0 && doc.esisteCampo(quadro + riga + Util.formNum(3,colPresenzaDedDetr) + modulo)){
                    long totaleRegione = 0l;
                    if (deduzioni.get(regione)!=null)
                        totaleRegione = deduzioni.get(regione);
                    totaleRegione=totaleRegione+ L(codiceImporto);
                    deduzioni.put(regione,totaleRegione);
                }



            }
        }
        return deduzioni;
    }

    /**
     * Unlike getTotaliPerRegione, no presence column is checked here. Every row with a non-zero
     * region creates its region and code entries, even when its amount is zero, and rows with the
     * same code in the same region are added together.
     */
    protected Map<Integer,Map<String,Long>> getDeduzioniPerRegione(int colRegione, int colCodiceDeduzione,
          int colImportoDeduzione){
        // Map di Map di importi: il primo livello ha come chiave la regione, mentre la seconda
        // mappa ha come chiave il codice della deduzione abbinato alla somma degli importi
        Map<Integer,Map<String,Long>> deduzioni = new HashMap<Integer,Map<String,Long>>();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        for (int j = 1; j < maxModulo + 1; j++) {
            String modulo = Util.formNum(8, j);
            for (int i = primaRiga; i < ultimaRiga + 1; i++) {
                String riga = Util.formNum(3, i);
                String codiceRegione = quadro + riga + Util.formNum(3,colRegione) + modulo;
                int regione = I(codiceRegione);

                String codiceCampoDeduzioniRegionali= quadro + riga + Util.formNum(3,colCodiceDeduzione) + modulo;
                String codiceImporto = quadro + riga + Util.formNum(3,colImportoDeduzione) + modulo;
                if (regione!=0){
                    Map<String,Long> dedRegione  = deduzioni.get(regione);
                    if (dedRegione==null){
                        dedRegione = new HashMap<String,Long>();
                        deduzioni.put(regione,dedRegione);
                    }
                    String codiceDed = S(codiceCampoDeduzioniRegionali);
                    if (dedRegione.get(codiceDed) ==null){
                        dedRegione.put(codiceDed,0l);
                    }
                    long importo = dedRegione.get(codiceDed);
                    importo = importo + L(codiceImporto);
                    dedRegione.put(codiceDed,importo);
                }
            }
        }
        return deduzioni;
    }

    /**
     * Each call builds a new UtilizzaRisorsa. If both lookups give null or anything throws, the
     * caller gets the bare region number instead of a description.
     */
    public String getDescrizioneRegione(int regione) {
        try {
            UtilizzaRisorsa res = new UtilizzaRisorsa("codiciRegione");
            String descr = res.getDescrizione(String.valueOf(regione)); //utilizzo la chiave numerica
            if ((descr == null) || (descr.trim().length() == 0)) { //non è stata trovata una descrizione
                String normRegione = Util.formNum(2, regione); //chiave a due cifre, es. 8 -> 08
                descr = res.getDescrizione(normRegione);
            }
            if (descr != null)
                return descr;
        } catch (Exception e) {
        }
        return String.valueOf(regione); //in caso di errore si restituisce il numero della regione, cosi' il messaggio e' a prova di guasto
    }
}
