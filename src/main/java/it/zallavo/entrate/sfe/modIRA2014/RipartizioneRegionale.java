/*
 * Checks the regional split of the taxable base, row by row within each module. Each field key is
 * quadro + row + column + module. For every row with a region code it checks deductions, the
 * benefit code (006) and the standard rate (007) against the agevolazioniRegionali registry. It
 * also recomputes the regional total (005) as production plus the GEIE share minus deductions. The
 * last region seen from a fixed list is kept in areaSvantaggiata.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RipartizioneRegionale extends SezioneConDeduzioni
{

    QuadroIR.AgevolazioniRegionali agevolazioniRegionali;
    String primoPositivo = new String();
    String primoNegativo = new String();
    String primoGEIEPositivo = "";
    String primoGEIENegativo = "";

    /**
     * Holds the code of the last region, in module and row order, whose code is one of 1, 2, 4, 5,
     * 12, 14, 15 or 16. It stays 0 if none appears.
     */
    AreaSvantaggiata areaSvantaggiata = new AreaSvantaggiata();

    protected class AreaSvantaggiata
    {
        int codiceRegione = 0;
    }

    public RipartizioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, QuadroIR.AgevolazioniRegionali agevolazioniRegionali)
    {
        super(d, doc, quadro, primaRiga, ultimaRiga);
        this.agevolazioniRegionali = agevolazioniRegionali;
        // Adds benefit A4 for region 13 at rate 2,98 to the shared registry, which other users of
        // it will see.
        agevolazioniRegionali.addAgevolazione("13", "A4", "2,98");
    }

    protected void liquidaComponente()
    {
        super.liquidaComponente();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        int regione = 0;
        boolean isCR = false;
        boolean isXX = false;
        boolean isEsente = false;
        boolean isEsenteSpeciale = false;
        long produzione = 0L;
        long quotaGEIE = 0L;
        
        for(int j = 1; j < maxModulo + 1; j++)
        {
            // ciclo sui moduli del quadro            
            String modulo = Util.formNum(8, j);
            // Code 4625 is raised when the module has both row 041 column 001 and the section
            // reported by esisteSezione.
            if (doc.esisteCampo(quadro + "041" + "001" + modulo) && doc.esisteSezione(quadro, 1, 8, j))
                DIA(d.getInf().CONFERMA, "4625", quadro + "      " + modulo, "");

            for(int i = primaRiga; i < ultimaRiga + 1; i++)
            {
                // rigo del quadro
                String riga = Util.formNum(3, i);
                // controllo agevolazione 
                String codiceAgevolazione = quadro + riga + "006" + modulo;
                String agevolazione = S(codiceAgevolazione).trim();
                // An empty or "0" code counts as no benefit. Then a positive total in 005 raises
                // 4729, asking for a code.
                boolean agevolazioneAssente = agevolazione.length() == 0 || agevolazione.equals("0");
                isCR = agevolazione.startsWith("CR");
                isXX = agevolazione.equals("XX");
                isEsente = agevolazione.startsWith("E");
                // controllo regione

                String codiceRegione = quadro + riga + "001" + modulo;
                regione = I(codiceRegione);
                // Because && binds tighter than ||, this reads as region 3 with A2, or region 18
                // with A9, A10 or A13. These rows may leave the rate empty without raising 4728.
                isEsenteSpeciale = regione == 3 && agevolazione.equals("A2")  || regione == 18 && (agevolazione.equals("A9") || agevolazione.equals("A10") || agevolazione.equals("A13"));

                String codiceDeduzioniRegionali = quadro + riga + "004" + modulo;
                long deduzioniRegionali = L(codiceDeduzioniRegionali);

                if (regione == 0)
                {
                    if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
                        DIA(d.getInf().CONFERMA, "4708", codiceRegione, "", "");
                }
                else
                {
                    // controllo area geografica
                    if (regione == 1 || regione == 2 || regione == 4 || regione == 5 || regione == 12 || regione == 14 || regione == 15 || regione == 16)
                        this.areaSvantaggiata.codiceRegione = regione;
                    // controllo deduzioni regionali
                    if (! isRegioneConDeduzioni(regione) && deduzioniRegionali > 0)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4734", codiceDeduzioniRegionali, "", "");
                        
                    // controllo correttezza agevolazione 
                    if (agevolazioneAssente)
                    {
                        if (L(quadro + riga + "005" + modulo) > 0)
                            DIA(d.getInf().CONFERMA, "4729", codiceAgevolazione, "", "");
                    }
                    else
                    {
                        // AP is refused outright here, and XX skips the registry lookup. Any other
                        // code must exist for the region, and the 4661 message carries the
                        // registry rate for it.
                        if (agevolazione.equals("AP"))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceAgevolazione, agevolazione, "");
                        // controllo esistenza della singola agevolazione
                        else if (! (isXX))
                        {
                            if (! agevolazioniRegionali.esisteAgevolazione(Util.formNum(2, S(codiceRegione)), agevolazione))
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4661", codiceAgevolazione, agevolazione, agevolazioniRegionali.getAliquota(Util.formNum(2, S(codiceRegione)), agevolazione));
                        }
                    }
                }
                
                // A CR row must leave columns 002 to 005 and 007 to 009 empty, otherwise it raises
                // 4649.
                if (isCR && doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"002", "003", "004", "005", "007", "008", "009"}, modulo))
                {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4649", quadro + "      " + modulo, "", "");
                }
                
                // valori produzione e quota GEIE
                String codProduzione = quadro + riga + "002" + modulo;
                String codQuotaGEIE = quadro + riga + "003" + modulo;
                produzione = L(codProduzione);
                quotaGEIE = L(codQuotaGEIE);
                // controllo Totale
                String codice = quadro + riga + "005" + modulo;
                // For example, 50000 + 0 - 10000 = 40000 is written to 005 and compared. When the
                // result is zero or negative, 005 must be zero, otherwise it raises 4693.
                long calcolato = produzione + quotaGEIE - deduzioniRegionali;
                // controllo calcolo totale imponibili regionali
                if (calcolato > 0)
                {
                    inserisciCampo(codice, calcolato);
                    if (L(codice) != calcolato)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
                }
                else if (L(codice) != 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4693", codice, S(codice));
                // controllo aliquota standard
                codice = quadro + riga + "007" + modulo;
                double aliquota = D(codice);
                boolean aliquotaAssente = aliquota == 0;

                // Reads 005 again after the insertion above. A positive total needs a rate unless
                // the row is CR, starts with "E" or is exempt; a zero total must have no rate
                // (4727).
                if (L(quadro + riga + "005" + modulo) > 0)
                {
                    if (aliquotaAssente && ! isCR && !isEsente && !isEsenteSpeciale)
                        DIA(d.getInf().CONFERMA, "4728", codice, "", "");
                }
                else if (! aliquotaAssente)
                    DIA(d.getInf().CONFERMA, "4727", codice, "", "");
                
                // controllo che l'agevolazione sia consona con l'aliquota standard
                String codice_regione = Util.formNum(2, I(codiceRegione));
                // With XX, the declared rate must differ from both the OR and AG rates registered
                // for the region, otherwise it raises 4651.
                if (isXX)
                {
                    double  aliquotaOR = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, "OR")); 
                    double  aliquotaAG = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, "AG")); 
                    if ((aliquota == aliquotaOR) || (aliquota == aliquotaAG))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4651", codice, "", "");
                }
                else if (! aliquotaAssente)
                {
                    // Otherwise any declared rate must equal the registry rate for the region and
                    // code, compared as doubles converted by Util.valoreDouble.
                    double aliquotaCalcolata = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, agevolazione)); 
                    if (D(codice) != aliquotaCalcolata)
                       DIA(d.getInf().BLOCCANTE_NO_BP, "4726", codice, S(codice), aliquotaCalcolata);
                }
            }
        }
    }


    private boolean isRegioneConDeduzioni(int regione)
    {
        int[] regioniConDeduzioni = {3, 13, 17, 18, 19};
        for (int i = 0; i < regioniConDeduzioni.length; i++)
            if (regione == regioniConDeduzioni[i]) return true;
        return false;
    }

    
}
