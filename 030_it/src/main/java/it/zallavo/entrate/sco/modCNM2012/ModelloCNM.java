/*
 * Builds the check tree for the CNM return. The constructor first fills the shared InfCNM object
 * from d.getInf() through impostaCostanti. It then attaches a Frontespizio with its sections,
 * followed by one component per quadro: NF, NX, NI, MF, MX, CC, CK, CN, CS and, under assistance,
 * CX. Later sections read ASSISTENZA, CONFERMA and the derived dates from that InfCNM, so
 * impostaCostanti must run before any of them is built. Plain Quadro objects are attached only
 * when isAggiungibile is true. One TabellaCreditiEsteriComma6 is shared by NX, MX and
 * CreditiImpostaEsteri.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.modUNICO2012.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazione;

public class ModelloCNM extends Liquidatore{

    /**
     * Box codes of the period start and end. impostaCostanti reads them to derive DATA_INIZIO and
     * DATA_FINE, and they are also passed to DatePeriodoImposta, SezioneIQuadroNI and QuadroCN.
     */
    String dataInizio = "B62";
    String dataFine = "B63";

    /**
     * modello consolidato IRES
     * 
     * @param Trace
     *            d
     * @param ContenutoDocumento
     *            doc
     * @param String
     *            quadroDaLiquidare
     */
    public ModelloCNM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        // Delegates with supplier type 1 and a fixed supplier code, keeping the given
        // quadroDaLiquidare. A non-empty value puts impostaCostanti on the assistance branch.
        this(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
    }

    /**
     * modello consolidato IRES
     * 
     * @param Trace
     *            d
     * @param ContenutoDocumento
     *            doc
     * @param int
     *            tipo_fornitore
     * @param String
     *        cf_fornitore
     */
    public ModelloCNM(Trace d, ContenutoDocumento doc, int tipo_fornitore,
            String cf_fornitore) {
        // Delegates with an empty quadroDaLiquidare, so impostaCostanti takes the non-assistance
        // branch and sets CONFERMA to 8 or 14.
        this(d, doc, "", tipo_fornitore, cf_fornitore);
    }

    /**
     * Both public constructors end here, so every instance is built with the same section order.
     */
    private ModelloCNM(Trace d, ContenutoDocumento doc,
            String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {

        super(d, doc);

        /**
         * variabili legate al recupero frazionato
         */
        int prog_invio = 0;
        // Both counters stay 0 and are passed unchanged to the two TipoDichiarazione sections and
        // to QuadriCompilati.
        int num_invio = 0;
        // Prefix of the mask fields written in the integrative loop below, also handed to
        // CorrettivaIntegrativa and QuadriCompilati.
        String quadro_maschera_integrativa = "MS";

        // assegnamento costanti
        impostaCostanti(quadroDaLiquidare);

        // Runs after impostaCostanti and reports code 5720 whenever the value S gives for B5 is
        // not the empty string.
        if (!S("B5").equals("")) {
            DIA(16, "5720", "XXB", S("B5"));
        }
        // lo vedo come quadro che contiene tutte le sezioni
        // e che poi potrà richiamare le singole liquidazioni dei vari quadri
        Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
        aggiungi(frontespizio);

        // The two TipoDichiarazione sections get the national quadro codes with box B19 and the
        // worldwide codes with box B20.
        Sezione sezTipoNazionale = new TipoDichiarazione(d, doc, frontespizio.getQuadro(),
                new String[] {"NF", "NX", "NI", "NR", "NE", "NC"}, prog_invio, num_invio, "B19");
        
        Sezione sezTipoMondiale = new TipoDichiarazione(d, doc, frontespizio.getQuadro(),
                new String[] {"MF", "MX", "MR", "ME", "MC"}, prog_invio, num_invio, "B20");
        
        // Receives the same B19 and B20 boxes and reports 5719 when both are 0.
        Sezione sezNazionaleMondiale = new NazionaleMondiale(d, doc, frontespizio.getQuadro(), "B19", "B20");

        // Fifteen codes matching the range 141 to 155 given to QuadriCompilati. The mask loop
        // turns each one into a box code, for example "141" becomes B141.
        String quadri_da_integrare[] = {"141", "142", "143", "144", "145",
                "146", "147", "148", "149", "150", "151", "152", "153", "154",
                "155"};

        Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24",
                "153", S(dataFine), quadri_da_integrare, quadro_maschera_integrativa);

        // These four sections join the Frontespizio only outside assistance. In assistance,
        // sezCorrettivaIntegrativa and quadri are attached at the top level instead, and only when
        // the quadro is CX.
        if (!((InfCNM) d.getInf()).ASSISTENZA) {
            frontespizio.aggiungi(sezTipoNazionale);
            frontespizio.aggiungi(sezTipoMondiale);
            frontespizio.aggiungi(sezNazionaleMondiale);
            frontespizio.aggiungi(sezCorrettivaIntegrativa);            
        }

        
        Sezione sez = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27");
        frontespizio.aggiungi(sez);

        sez = new ResidenzaPNFContribuente(d, doc, frontespizio.getQuadro(), "CNM12_ResidenzaPNFContribuente", false);
        frontespizio.aggiungi(sez);
        
        // The model year passed here is the 2012 that impostaCostanti stored just before.
        sez = new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), dataInizio, dataFine, ((InfCNM) d.getInf()).ANNO_MODELLO);
        frontespizio.aggiungi(sez);
        
        // The last argument is true only when the value L gives for B20 is exactly 1.
        sez = new CodiciStatistici(d, doc, frontespizio.getQuadro(), "", "B65", "B66", "B75", L("B20") ==1L);
        frontespizio.aggiungi(sez);
        
        sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(),"U12_TelefonoFaxEmail");
        frontespizio.aggiungi(sez);
                
        sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U12_Rappresentante", true);
        frontespizio.aggiungi(sez);
                
        sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U12_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012011");
        frontespizio.aggiungi(sez);
        
        // completamento quadro
        // determinazione se effettuare recupero frazionato
        boolean is_integrativa = I("B22") == 1 || I("B23") == 1 || I("B24") == 1;
        // The integrative flag is true when any of B22, B23 or B24 equals 1. The fifteen quadro
        // codes pair in order with the range 141 to 155.
        Sezione quadri = new QuadriCompilati(d, doc, frontespizio.getQuadro(),
                new String[]{"NF", "NX", "NI", "NR", "NE", "NC", "MF", "MX", "MR", "ME", "MC", "CC", "CN", "CK", "CS"}, 141, 155, prog_invio, num_invio,
                is_integrativa, quadro_maschera_integrativa);
        frontespizio.aggiungi(quadri);

        sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159");
        frontespizio.aggiungi(sez);
        
        // Attached to the model itself rather than to the Frontespizio, so it sits beside the
        // quadri in the tree.
        aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 90));
    
        // True only when BaseTelem.currentSystem is 6. It suppresses the 5710 check on MX.
        boolean solo_rc = BaseTelem.currentSystem == 6;
        
        // Level handed to both TrasferimentoEccedenza rows. It is BLOCCANTE_NO_BP, replaced by 4
        // under assistance.
        int rcAppoBlok = ((InfCNM)d.getInf()).BLOCCANTE_NO_BP;
        if (((InfCNM) d.getInf()).ASSISTENZA) {
            rcAppoBlok = 4;
        }
        
        // The NF sections are added in the order I, III, IV, V, II, and each runs in that order
        // when the quadro is liquidated.
        Quadro q = new Quadro(d, doc, "NF", quadroDaLiquidare);
        if ( q.isAggiungibile) {
            aggiungi(q); 
            sez = new SezioneIQuadroNF(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
            sez = new SezioneIIIQuadroNF(d, doc);
            q.aggiungi(sez);
            
            sez = new SezioneIVQuadroNF(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
            sez = new SezioneVQuadroNF(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
            sez = new SezioneIIQuadroNF(d, doc);
            q.aggiungi(sez);
            

        }

        // Created unconditionally, but only the assistance-only
        // SezioneRedditiEsteriComma6DaImputare sections and CreditiImpostaEsteri receive it.
        TabellaCreditiEsteriComma6 tabellaEccedenze = new TabellaCreditiEsteriComma6();

        q = new Quadro(d, doc, "NX", quadroDaLiquidare);
        if ( q.isAggiungibile) {
            aggiungi(q);
            
            sez = new SezioneIQuadroNX(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);

            // Five NX sections reuse this class with the ranges 8–14, 15–21, 29–35, 41–47 and
            // 48–54, each with {2} and true. NI uses range 8–13 with false.
            sez = new SezioneConImportoObbligatorio(d, doc, q.getQuadro(), q.getNumMaxMod(), 8, 14, new int[] {2}, true);
            q.aggiungi(sez);
            
            sez = new SezioneConImportoObbligatorio(d, doc, q.getQuadro(), q.getNumMaxMod(), 15, 21, new int[] {2}, true);
            q.aggiungi(sez);
            
            sez = new SezioneIVQuadroNX(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
            sez = new SezioneConImportoObbligatorio(d, doc, q.getQuadro(), q.getNumMaxMod(), 29, 35, new int[] {2}, true);
            q.aggiungi(sez);
            
            sez = new SezioneCreditiImpostaImpreseTrasferite(d, doc, q.getQuadro(), q.getNumMaxMod(), 36, 40, "001", "002", "003", "004");
            q.aggiungi(sez);

            sez = new SezioneConImportoObbligatorio(d, doc, q.getQuadro(), q.getNumMaxMod(), 41, 47, new int[] {2}, true);
            q.aggiungi(sez);
            
            sez = new SezioneConImportoObbligatorio(d, doc, q.getQuadro(), q.getNumMaxMod(), 48, 54, new int[] {2}, true);
            q.aggiungi(sez);
            
            // Single row 55 of NX, checked at level rcAppoBlok.
            Riga riga = new TrasferimentoEccedenza(d, doc, q.getQuadro(), 55, rcAppoBlok);
            q.aggiungi(riga);
            
            sez = new SezioneAccontiVersati(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
            // NX passes three non-empty codes, while MX passes an empty middle code.
            sez = new SezioneEccedenzeNoIres(d, doc, q.getQuadro(), q.getNumMaxMod(), 63, 68, "001", "002", "003");
            q.aggiungi(sez);
            
            /**
             * solo assistenza
             */
            if (((InfCNM) d.getInf()).ASSISTENZA) {
                // The extra trailing true is the only difference from the MX call, which otherwise
                // receives the same tabellaEccedenze.
                sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, q.getQuadro(), q
                        .getNumMaxMod(), 69, 73, ((InfCNM) d.getInf()).CONFERMA, tabellaEccedenze, true);
                q.aggiungi(sez);
            }
            sez = new SezioneXIIQuadroNX(d, doc, q.getQuadro(), q
                    .getNumMaxMod(), 74, 80, new int[] {1, 2}, ((InfCNM) d.getInf()).CONFERMA);
            q.aggiungi(sez);

            
        }
        
        q = new Quadro(d, doc, "NI", quadroDaLiquidare);
        if ( q.isAggiungibile) {
            aggiungi(q); 
            
            sez = new SezioneIQuadroNI(d, doc, q.getNumMaxMod(), dataInizio, dataFine);
            q.aggiungi(sez);
            
            sez = new SezioneConImportoObbligatorio(d, doc, "NI", q.getNumMaxMod(), 8, 13, new int[] {2}, false);
            q.aggiungi(sez);

            sez = new SezioneIIIQuadroNI(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
        }

        // Built and attached without the isAggiungibile check used for the plain Quadro objects.
        q = new QuadroMF(d, doc, quadroDaLiquidare);
        aggiungi(q);
        
        
        q = new Quadro(d, doc, "MX", quadroDaLiquidare);
        if ( q.isAggiungibile) {
            // NAZIONALE_MONDIALE is true only when both B19 and B20 equal 1. In that case the MX
            // quadro reports code 5710, unless solo_rc is set.
            if (((InfCNM) d.getInf()).NAZIONALE_MONDIALE && !solo_rc) {
                DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5710", q.getQuadro(), "");
            }

            
            aggiungi(q); 
            
            sez = new SezioneIQuadroMX(d, doc, q.getNumMaxMod());
            q.aggiungi(sez);
            
            Riga riga = new TrasferimentoEccedenza(d, doc, q.getQuadro(), 7, rcAppoBlok);
            q.aggiungi(riga);
            
            sez = new SezioneCreditiImpostaImpreseTrasferite(d, doc, q.getQuadro(), q.getNumMaxMod(), 9, 13, "001", "002", "", "003");
            q.aggiungi(sez);
            
            sez = new SezioneEccedenzeNoIres(d, doc, q.getQuadro(), q.getNumMaxMod(), 14, 18, "001", "", "002");
            q.aggiungi(sez);
            
            
            /**
             * solo assistenza
             */
            if (((InfCNM) d.getInf()).ASSISTENZA) {
                sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, q.getQuadro(), q
                        .getNumMaxMod(), 19, 23, ((InfCNM) d.getInf()).CONFERMA, tabellaEccedenze);
                q.aggiungi(sez);
            }
            
            
        }
        
        
        // Reads the tabellaEccedenze that the NX and MX sections share. It is added after MX in
        // the tree.
        if (((InfCNM) d.getInf()).ASSISTENZA) {
            Liquidatore creditiEsteri = new CreditiImpostaEsteri(d, doc, quadroDaLiquidare, tabellaEccedenze, false);
            aggiungi(creditiEsteri);
        }

        // Computed by the same rule as rcAppoBlok: 4 under assistance, otherwise BLOCCANTE_NO_BP.
        int rcAppoBloccante = ((InfCNM)d.getInf()).BLOCCANTE_NO_BP;
        if (((InfCNM) d.getInf()).ASSISTENZA) {
            rcAppoBloccante = 4;
        }

        q = new QuadroCC(d, doc, quadroDaLiquidare, rcAppoBloccante);
        aggiungi(q); 
        
        
        // CK gets one ColonneSezioneTuttePresenti over range 1–20 with columns {1,2} at level
        // CONFERMA.
        q = new Quadro(d, doc, "CK", quadroDaLiquidare);
        if ( q.isAggiungibile) {
            aggiungi(q);
             
            sez = new ColonneSezioneTuttePresenti(d, doc, q.getQuadro(), q
                    .getNumMaxMod(), 1, 20, new int[] {1,2}, ((InfCNM) d.getInf()).CONFERMA);
            q.aggiungi(sez);
        }

        // QuadroCN also receives the box codes of the period start and end.
        QuadroCN tmp_quadro_cn = new QuadroCN(d, doc, quadroDaLiquidare, dataInizio, dataFine);
        aggiungi(tmp_quadro_cn);

        q = new QuadroCS(d, doc, quadroDaLiquidare);
        aggiungi(q);

        if (((InfCNM) d.getInf()).ASSISTENZA) {
            q = new QuadroCX(d, doc, quadroDaLiquidare);
            aggiungi(q);
        }

        // maschere integrative
        if (quadroDaLiquidare.equals("AN") && (L("B23") == 0L || L("B23") == 0L)) {
            for (int ind = 0; ind < quadri_da_integrare.length; ind++) {
                String codice_casella_quadro = "B" + quadri_da_integrare[ind];

                if (I(codice_casella_quadro) == 2) {
                    inserisciCampo(codice_casella_quadro, "1");
                }

                if (I(codice_casella_quadro) == 3) {
                    inserisciCampo(codice_casella_quadro, "0");
                }

                inserisciCampo(
                        quadro_maschera_integrativa
                                + Util.formNum(6, quadri_da_integrare[ind])
                                + "00000001", I(codice_casella_quadro));
            }
        }

        // When CX is the quadro being liquidated, the QuadriCompilati and CorrettivaIntegrativa
        // sections built earlier are attached to the model itself.
        if (quadroDaLiquidare.equals("CX")) {
            aggiungi(quadri);
            aggiungi(sezCorrettivaIntegrativa);
        }
    }

    
    
    
    
    /**
     * Fills InfCNM for the whole build and must run before any section reads it. For example,
     * B19=1 and B20=0 sets NAZIONALE. Any case with B19 not equal to 1 falls through to MONDIALE,
     * including both boxes at 0.
     */
    private void impostaCostanti(String quadroDaLiquidare) {
        ((InfCNM) d.getInf()).ANNO_MODELLO = 2012;
        ((InfCNM) d.getInf()).NAZIONALE_MONDIALE = false;
        
        ((InfCNM) d.getInf()).NAZIONALE = false;
        ((InfCNM) d.getInf()).MONDIALE = false;
        // The three flags are cleared first, so exactly one of them ends up true.
        if (L("B19") == 1L && L("B20") == 1L) {
            ((InfCNM) d.getInf()).NAZIONALE_MONDIALE = true;
        } else if (L("B19") == 1L) {
            ((InfCNM) d.getInf()).NAZIONALE = true;
        } else {
            ((InfCNM) d.getInf()).MONDIALE = true;
        }

        // impostaXML date inizio esercizio
        if (L(dataInizio) == 0L) {
            ((InfCNM) d.getInf()).DATA_INIZIO = "0101"
                    + (((InfCNM) d.getInf()).ANNO_MODELLO - 1);
        } else {
            ((InfCNM) d.getInf()).DATA_INIZIO = S(dataInizio);
        }

        // An empty start gives "0101" plus 2011, that is "01012011". An empty end gives
        // "31122011". Otherwise the value S returns is stored.
        if (L(dataFine) == 0L) {
            ((InfCNM) d.getInf()).DATA_FINE = "3112"
                    + (((InfCNM) d.getInf()).ANNO_MODELLO - 1);
        } else {
            ((InfCNM) d.getInf()).DATA_FINE = S(dataFine);
        }

        // impostaXML anno di riferimento
        d.getInf().ANNO_RIFERIMENTO = Math.max(2010, Integer.parseInt(
        		((InfCNM) d.getInf()).DATA_INIZIO.substring(4, 8)));

        // Characters 4–8 of DATA_INIZIO give the year, floored at 2010. "01012011" yields 2011, so
        // ANNO_PRESENTAZIONE becomes 2012. A DATA_INIZIO shorter than eight characters makes
        // substring throw.
        d.getInf().ANNO_PRESENTAZIONE = d.getInf().ANNO_RIFERIMENTO+1; 

        // azzeraRC is called on d after the years are set and before the CONFERMA levels are
        // chosen.
        d.azzeraRC();
        
        // With an empty quadroDaLiquidare, system 6 sets CONFERMA and WARNING_CONTROLLI to 14,
        // B8=1 sets CONFERMA to 8, and any other case sets 14. A non-empty value turns on
        // ASSISTENZA with both levels at 16.
        if (quadroDaLiquidare.equals("")) {
            if (BaseTelem.currentSystem == 6) {
                ((InfCNM) d.getInf()).CONFERMA = 14;
                ((InfCNM) d.getInf()).WARNING_CONTROLLI = 14;
            } else if (L("B8") == 1L) {
                ((InfCNM) d.getInf()).CONFERMA = 8;
            } else {
                ((InfCNM) d.getInf()).CONFERMA = 14;
            }
        } else {
            ((InfCNM) d.getInf()).ASSISTENZA = true;
            ((InfCNM) d.getInf()).WARNING_CONTROLLI = 16;
            ((InfCNM) d.getInf()).CONFERMA = 16;
        }

    }

	
	/**
	 * The model's own check: when B181 holds the same string as B2, it reports 1649 with the code
	 * restituisciCodiceCampo returns for XXB181.
	 */
	@Override
	protected void liquidaComponente() {
		if(S("B181").equals(S("B2")))DIA(16,"1649",restituisciCodiceCampo("XXB181"),"");
	}

   
    
    
}
