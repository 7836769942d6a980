/*
 * Checks the regional split for institutional activity, row by row within each module of the
 * quadro. Each field key is quadro + row + column + module. For every row it checks the region
 * code, base and benefit code (columns 001 to 003). It recomputes the tax due at 8.5% for AP codes
 * and bounds the credit (005), the offset (010) and the compensation (015). Unless the officer
 * column is present, it also derives the debit (011) and credit (014) balances.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RipartizioneAttIstituzionale extends Sezione
{

    /**
     * A shared registry that is passed in. The constructor adds to it, so other users of the same
     * object see the extra entry.
     */
    QuadroIR.AgevolazioniRegionali agevolazioni;

    public RipartizioneAttIstituzionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, QuadroIR.AgevolazioniRegionali agevolazioni)
    {
        super(d, doc, quadro, primaRiga, ultimaRiga);
        this.agevolazioni = agevolazioni;
        // Registers benefit A4 for region 13 at rate 4,25 before any row is checked.
        agevolazioni.addAgevolazione("13", "A4", "4,25");
    }

    protected void liquidaComponente() {
        super.liquidaComponente();        
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        boolean isCR = false;
        boolean isXX = false;
        boolean presenzaFunzionario = false;
        long baseImponibile = 0L;
        double aliqAmmessa = 8.5;
        
        for(int j = 1; j < maxModulo + 1; j++)
        {
            // ciclo sui moduli del quadro
            String modulo = Util.formNum(8, j);
            
            // Marks the module as using the officer column when column 001 of the row right after
            // ultimaRiga exists. This relaxes the base check and forbids the amount columns
            // checked further down.
            presenzaFunzionario = doc.esisteCampo(quadro + Util.formNum(3, (this.ultimaRiga + 1)) + "001" + modulo);

            for(int i = primaRiga; i < ultimaRiga + 1; i++)
            {
                // rigo del quadro
                String riga = Util.formNum(3, i);
                // controllo agevolazione 
                String codiceAgevolazione = quadro + riga + "003" + modulo;
                String agevolazione = S(codiceAgevolazione).trim();
                isCR = agevolazione.startsWith("CR");
                isXX = agevolazione.equals("XX");
                // controllo regione
                String codiceRegione = quadro + riga + "001" + modulo;
                String codBaseImponibile = quadro + riga + "002" + modulo ;
                baseImponibile = L(codBaseImponibile);

                // With no region code, a filled row is only confirmed with 4708, and the base and
                // benefit checks are skipped.
                if (L(codiceRegione) == 0)
                {
                    if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
                        DIA(d.getInf().CONFERMA, "4708", codiceRegione, "", "");
                }
                else
                {
                    if (baseImponibile == 0 && !presenzaFunzionario)
                        DIA(d.getInf().CONFERMA, "4627", codBaseImponibile, "");

                    // Codes rejected by isCodicePermesso get 1012. Empty, "0" and "XX" pass that
                    // test and then skip the registry lookup.
                    if (! this.isCodicePermesso(agevolazione))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceAgevolazione, agevolazione, "");
                    else if (! (agevolazione.equals("0") || agevolazione.length() == 0 || isXX)) // controllo esistenza della singola agevolazione
                    {
                        // The lookup key is the region code formatted to two characters, paired
                        // with the trimmed benefit code.
                        if (!agevolazioni.esisteAgevolazione(Util.formNum(2, S(codiceRegione)), agevolazione))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4661", codiceAgevolazione, agevolazione, "");
                    }
                }
                
                // When the officer column is present, a value in any of columns 002, 003, 004,
                // 006, 007, 011 or 014 on this row is blocking code 4628.
                if (presenzaFunzionario && doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"002", "003", "004", "006", "007", "011", "014"}, modulo))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4628", quadro + riga + "   " + modulo, "", "");
                
                long calcolato = 0L;

                // controllo calcolo importo dovuto (AP)
                String codice = quadro + riga + "004" + modulo;
                // Region 15 is excluded from the AP recomputation. For example, a base of 10000
                // gives Math.round(10000 * 8.5 / 100) = 850, and a difference above 1 from the 004
                // value raises 1018.
                if (agevolazione.startsWith("AP") && L(codiceRegione) != 15 )
                {
                    calcolato = Math.round(baseImponibile * aliqAmmessa / 100);
                    this.inserisciCampo(codice, calcolato);
                    if (Math.abs(L(codice) - calcolato) > 1)
                        DIA(d.getInf().CONFERMA, "1018", codice,  S(codice), calcolato);
                }
                // Resets calcolato to the 004 value, so the credit bound below uses column 004
                // whether or not the AP branch ran.
                calcolato = L(codice);
                
                // controllo del credito indicato: ammesso solo con agevolazione CR e non oltre l'importo calcolato
                codice = quadro + riga + "005" + modulo;
                long dichiarato = L(codice);
                // A credit in 005 needs a benefit starting with "CR". Separately, a credit above
                // the 004 amount is flagged with 1016.
                if (dichiarato != 0 && ! isCR)
                    DIA(16, "4701", codice, S(codice));
                if (dichiarato > calcolato)
                    DIA(16, "1016", codice, S(codice), calcolato);

                // controllo eccedenza di detrazioni in compensazione
                codice = quadro + riga + "010" + modulo;
                dichiarato = L(codice);
                calcolato = L(quadro + riga + "009" + modulo);
                if (dichiarato > calcolato)
                    DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);

                if (!  presenzaFunzionario)
                {
                    // controllo importo dovuto o a credito
                    codice = quadro + riga + "011" + modulo;
                    // The balance is 004 - 005 - 006 - 009. For example, 1000 - 200 - 0 - 300 =
                    // 500 puts 500 in 011 and 0 in 014. A result of -150 puts 0 in 011 and 150 in
                    // 014.
                    long debito = L(quadro + riga + "004" + modulo) - 
                                  L(quadro + riga + "005" + modulo) - 
                                  L(quadro + riga + "006" + modulo) -
                                  L(quadro + riga + "009" + modulo);
                    boolean isDebito = debito > 0;
                    calcolato = isDebito? debito : 0;
                    this.inserisciCampo(codice, calcolato);
                    if (L(codice) != calcolato)
                        DIA(d.getInf().CONFERMA, "1018", codice, S(codice));

                    codice = quadro + riga + "014" + modulo;
                    calcolato = isDebito? 0 : - debito;
                    this.inserisciCampo(codice, calcolato);
                    if (L(codice) != calcolato)
                        DIA(d.getInf().CONFERMA, "1018", codice, S(codice));
                }
                
                // Controllo delle compensazioni
                codice = quadro + riga + "015" + modulo;
                // The upper bound for 015 is 012 + 013 - 011, floored at zero. For example, 100 +
                // 50 - 400 gives 0, so any positive 015 raises 1027.
                calcolato = L(quadro + riga + "012" + modulo) + 
                            L(quadro + riga + "013" + modulo) -
                            L(quadro + riga + "011" + modulo);
                if (calcolato < 0)
                    calcolato = 0;
                if (L(codice) > calcolato)
                    DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
                
            }
        }
    }

    /**
     * AP codes are accepted before the prefix list is tried. Any other code starting with OR, AG,
     * IC, BA, AS, M or SM is refused, and everything else is accepted, empty strings included.
     */
    private boolean isCodicePermesso(String agevolazione)
    {
        if (agevolazione.startsWith("AP")) return true;
        String[] codiciConAliquotaLibera = {"OR", "AG", "IC", "BA", "AS", "M", "SM"};
        for (int i = 0; i < codiciConAliquotaLibera.length; i++)
            if (agevolazione.startsWith(codiciConAliquotaLibera[i])) return false;
        return true;
    }

}
