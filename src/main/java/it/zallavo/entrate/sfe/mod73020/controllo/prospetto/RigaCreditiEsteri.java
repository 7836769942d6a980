/*
 * Builds the summary row of foreign tax credits from the credits section, XE for the declarant and
 * YE otherwise. Each existing row of the first module goes into a year-to-state table of credit
 * and previous credit, and into a per-year array of net tax, previous credit and running total.
 * Each year's state credits are then capped, in enumeration order, so that together they fit
 * within net tax minus previous credit. Finally row nRiga of this quadro is written as modules
 * holding the year, the year's total and up to two states with their credit.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.prospetto;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

/**
 * <p>
 * Riga dei crediti per imposte pagate all'estero
 * </p>
 */
public class RigaCreditiEsteri extends Riga {

    String quadroCrediti; // XE se soggetto dichiarante, altrimenti YE

    /**
     * Indexes into the per-year arrays of tabella_anni: net tax, previous credit of the year, and
     * the running total of capped credits.
     */
    static int NETTA=0;
    static int CREDITO_PREC=1;
    static int CREDITO_TOT=2;

    /**
     * Two-level table: each year maps to a table of states, and each state maps to its credit at
     * index 0 and its previous credit at index 1.
     */
    private class TabellaCreditiEsteri extends OrderedHashtable<String, OrderedHashtable<String, long[] >> {
        private static final int N_ELEM = 2;

        // la chiave è l'anno, il valore la tabella degli stati col relativo credito
        private static final int CREDITO = 0;
        private static final int DI_CUI_CREDITO_PREC = 1;


        TabellaCreditiEsteri(String anno, String stato, long[] valori) {
            TabellaStatiEsteri stati = new TabellaStatiEsteri(stato, valori);
            put(anno, stati);
        }

        public class TabellaStatiEsteri extends OrderedHashtable<String, long[]> {
            TabellaStatiEsteri(String stato, long[] valori) {
                put(stato, valori);
            }
        }



        public long[] inizializzaValori() {
            long[] valori = new long[N_ELEM];
            for (int i = 0; i < N_ELEM; i++)
                valori[i] = 0;
            return valori;
        }
    }


    public RigaCreditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, int _nRiga, boolean isSoggettoDichiarante) {
        super(trace, doc, quadro, _nRiga);
        if (isSoggettoDichiarante )
            quadroCrediti="XE";
        else
            quadroCrediti="YE";
    }


    /**
     * Returns the table to use from then on: a new one when tabella is null, otherwise the same
     * table with the state put under the year, creating the year's state table if absent; a
     * repeated year and state replaces the earlier array.
     */
    public TabellaCreditiEsteri inserisciCrediti(TabellaCreditiEsteri tabella, String anno, String stato, long[] valori )
    {
        if (tabella == null) {
            tabella = new TabellaCreditiEsteri(anno, stato, valori);
        } else {
            OrderedHashtable<String, long[]> stati = tabella.get(anno);
            if (stati == null) {
                stati = new OrderedHashtable<String, long[]>();
            }
            stati.put(stato, valori);
            tabella.put(anno, stati);
        }
        return tabella;
    }


    /**
     * Raggruppa per anno e stato i crediti del quadro dei crediti esteri, li riduce entro il tetto
     * di ogni anno e scrive il rigo del quadro, due stati per modulo.
     */
    @Override
	protected void liquidaComponente()
    {

        if (doc.esisteQuadro(quadroCrediti))
        {
           TabellaCreditiEsteri tabella_crediti = null;
           OrderedHashtable<String, long[]> tabella_anni = new OrderedHashtable<String, long[]>();
           // Only module 1 is read: year and state come from columns 1 and 2, credit and previous
           // credit from 3 and 4, and the year's net tax and previous credit from 5 and 6; a later
           // row with the same year replaces the year's array and resets its total to zero.
           for (int indriga = 1; indriga <= doc.dich.maxRigaDaQuadroModulo( quadroCrediti, "00000001"); indriga++) {
               riga = Util.formNum(3, indriga);
               if (doc.esisteQuadroRigaModello(quadroCrediti, riga, "00000001"))
               {
                   // credito dello stato
                   long[] valori = {0, 0};
                   valori[0] = L(quadroCrediti + riga + "003" + "00000001");
                   valori[1] = L(quadroCrediti + riga + "004" + "00000001");   // credito precedente
                   tabella_crediti = inserisciCrediti(tabella_crediti, S(quadroCrediti + riga + "001" + "00000001"), S(quadroCrediti + riga + "002" + "00000001"), valori);
                   // per ogni anno salvo imposta netta e credito precedente
                    tabella_anni.put(S(quadroCrediti + riga + "001" + "00000001"), new long[] {L(quadroCrediti + riga + "005" + "00000001"), L(quadroCrediti + riga + "006" + "00000001"), 0});
                }
            }
            // When no row exists, nothing is written.
            if (tabella_crediti == null) return;
            // ripartisco il credito di ogni anno tra gli stati entro il tetto
            Enumeration<String> elenco_anni=tabella_crediti.keys();
            while (elenco_anni.hasMoreElements())
            {
                String anno_key=elenco_anni.nextElement();
                long[] anni_valori=tabella_anni.get(anno_key);
                // tetto is the room left in the year: net tax minus the year's previous credit,
                // floored at zero.
                long tetto = anni_valori[NETTA] -  anni_valori[CREDITO_PREC];
                if (tetto < 0) tetto = 0;
                OrderedHashtable<String,long[]> stati = tabella_crediti.get(anno_key);
                Enumeration<String> listaStati=stati.keys();
               
               while (listaStati.hasMoreElements()) {
                   String stato_key = listaStati.nextElement();
                   long[] valori = stati.get(stato_key);
                   long credito = valori[0];
                   long credito_prec_stato = valori[1];
                   // Each state keeps at most what is left of tetto after its own previous credit;
                   // with tetto 1000, state A (credit 600, previous 100) keeps 600 and leaves 400,
                   // state B (credit 500, previous 0) is cut to 400 and tetto drops to 0, so any
                   // later state gets 0.
                   long capienza=credito - (tetto-credito_prec_stato);
                   if (capienza<0) capienza=0;
                   if (capienza>0)
                   {
                       credito=tetto-credito_prec_stato;
                       tetto=0;
                   }
                   else
                   {
                       tetto -=credito;
                   }
                   if (tetto < 0) tetto = 0;
                   if (credito<0)
                       credito=0;
                   // The capped credit overwrites index 0 of the same array, which is put back
                   // under year and state, and is added to the year's CREDITO_TOT.
                   valori[0]=credito;
                   tabella_crediti=inserisciCrediti(tabella_crediti,anno_key,stato_key, valori );
                   // totale del credito dell'anno
                   anni_valori[CREDITO_TOT] =  anni_valori[CREDITO_TOT] + credito;
                   tabella_anni.put(anno_key, anni_valori);
               }
            }
            // scrivo il rigo del quadro, due stati per modulo
            riga = Util.formNum(3, nRiga);
            int modPL=0;
            boolean moduloAperto=false;
            int n_occorrenza=1;
            int col_stato=3;
            int col_credito=4;
            elenco_anni=tabella_crediti.keys();
            while (elenco_anni.hasMoreElements())
            {
                String anno_key=elenco_anni.nextElement();
                long[] anni_valori=tabella_anni.get(anno_key);
                OrderedHashtable<String,long[]> stati = tabella_crediti.get(anno_key);
                Enumeration<String> listaStati=stati.keys();
                n_occorrenza=1;
                moduloAperto=false;
                col_stato=3;
                col_credito=4;
                while (listaStati.hasMoreElements())
                {
                    String stato_key=listaStati.nextElement();
                    long[] valori=stati.get(stato_key);
                    // A state is written only when its capped credit plus previous credit is
                    // positive, and that sum goes into column 4 or 6.
                    long credito=valori[0]+valori[1];
                    if (credito>0)
                    {
                        if (!moduloAperto)
                        {
                            // Each module holds two states, in columns 3/4 and 5/6; a new module
                            // starts with the first state written in each pair, and column 2 gets
                            // the year's total credit plus its previous credit.
                            moduloAperto=true;
                            modPL++;
                            inserisciCampo(quadro + riga + "001" + Util.formNum(8, modPL), anno_key);
                            inserisciCampo(quadro + riga + "002" + Util.formNum(8, modPL),  anni_valori[CREDITO_TOT] + anni_valori[CREDITO_PREC]);
                        }
                        inserisciCampo(quadro + riga + Util.formNum(3, col_stato) + Util.formNum(8, modPL), Util.formNum(3,stato_key));
                        inserisciCampo(quadro + riga + Util.formNum(3, col_credito) + Util.formNum(8, modPL), credito);
                    }
                    // The slot counter advances for every state, written or not, so when the first
                    // state of a pair is skipped the next one opens the module itself and lands in
                    // columns 5 and 6.
                    if (++n_occorrenza>2)
                    {
                        n_occorrenza=1;
                        moduloAperto=false;
                        col_stato=3;
                        col_credito=4;
                    }
                    else
                    {
                        col_stato=5;
                        col_credito=6;
                    }
                }
            }
        }
    }
}
