/*
 * Computes and checks foreign tax credits and carry-over excesses for one section (quadro), laid
 * out as groups of six rows per subject and foreign state, repeated across modules. Each group
 * starts at an entry of righe and holds the state, national excess, foreign excess, national
 * residue, foreign residue and totals rows. preliquidaComponente clears residues and zeroes
 * totals, then liquidaComponente merges prior-year amounts into tabellaCrediti, optionally writes
 * them into the document, checks entered data and finally derives totals and residues. The row
 * codes and the subject code are shared fields reset by impostaVariabiliGlobali, so every loop
 * must call it before building field codes.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

import java.util.Enumeration;

/**
 * Each row group is addressed by a module index (1 to maxModuliDaQuadro) and a group index into
 * righe and codice_fiscale; field codes are quadro + row + column + module suffix.
 */
public class SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti extends Sezione
{   
    /**
     * Keyed by subject code, then by foreign state code; each entry is a long[] read through the
     * NAZ_RES, EST_RES, NAZ_PREC and EST_PREC indexes.
     */
    TabellaCreditiEsteriComma6 tabellaCrediti; // tabella con i crediti calcolati dalle sezioni
    /**
     * Keyed by subject, state and year; left null by every constructor except the ten-argument
     * one, and liquidaComponente checks for that.
     */
    TabellaCreditiEsteriComma6 tabellaEccedenze; // tabella con le eccedenze dell'anno precedente
    
    /**
     * Runs for every module and every row group, so the totals row exists with zeroes even for
     * groups the user left empty.
     */
    @Override
    protected void preliquidaComponente() {
    	
        String modello;
        // Modules are numbered from 1, so a section with no modules makes both loops do nothing.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            modello = Util.formNum(8, indmod);
            for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) { // alimentare numStatiEsteri per ogni codice fiscale possibile
                impostaVariabiliGlobali(numStatiEsteri, indmod);
                // Residue rows are dropped here because determinaCredito rebuilds them from the
                // excess rows; old values would otherwise stay in columns it does not write.
                doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_nazionale);
                doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_estero);

                // Columns 001 to 004 of the totals row are the ones determinaCredito computes;
                // column 005 is left as entered.
                doc.inserisciCampo(quadro + totali + "001" + modello, "0");
                doc.inserisciCampo(quadro + totali + "002" + modello, "0");
                doc.inserisciCampo(quadro + totali + "003" + modello, "0");
                doc.inserisciCampo(quadro + totali + "004" + modello, "0");
            }
        }
    }    
    
    /**
     * Order matters: prior-year amounts must be in tabellaCrediti before inserisci writes from it
     * and before controlla compares against it.
     */
    @Override
    protected void liquidaComponente() {        
        if (tabellaEccedenze != null) {
            Enumeration<String> listaCF = tabellaEccedenze.keys();
            while (listaCF.hasMoreElements()) {
                String CFkey = listaCF.nextElement();
                // Walks three levels, subject, state, then year, so every year stored for a
                // subject and state is visited.
                OrderedHashtable<String, OrderedHashtable<String, long[]>> Stati = (OrderedHashtable) tabellaEccedenze.get(CFkey);
                Enumeration<String> listaStati = Stati.keys();
                String StatoKey;
                while (listaStati.hasMoreElements()) {
                    StatoKey = listaStati.nextElement();
                    OrderedHashtable<String, long[]> Anni = Stati.get(StatoKey);
                    Enumeration<String> listaAnni = Anni.keys();
                    String AnnoKey;
                    while (listaAnni.hasMoreElements()) {
                        AnnoKey = listaAnni.nextElement();
                        long[] valori = tabellaEccedenze.leggiCrediti(CFkey, StatoKey, AnnoKey);
                        long[] appoggioValori = tabellaCrediti.leggiCrediti(CFkey, StatoKey);
                        // Only the two previous-year slots are copied and they are assigned, not
                        // added, so with several years for one state the last year enumerated is
                        // what remains.
                        appoggioValori[TabellaCreditiEsteriComma6.NAZ_PREC] = valori[TabellaCreditiEsteriComma6.NAZ_PREC];
                        appoggioValori[TabellaCreditiEsteriComma6.EST_PREC] = valori[TabellaCreditiEsteriComma6.EST_PREC];
                        tabellaCrediti.inserisciCrediti(CFkey, StatoKey, appoggioValori);
                    }
                }
            }
        }
        // The document is filled from the table only in assistance mode or when the recomputed
        // advance is requested; otherwise the user's own entries are checked as they stand.
        if (d.getInf().ASSISTENZA || calcoloAccontoRideterminato) {
            inserisci();
        }
        // controlla reads state codes, excess rows and totals column 005, none of which
        // determinaCredito writes, so the checks see the values as entered.
        controlla();
        determinaCredito();
    }

    
    /**
     * For each subject and state in tabellaCrediti, finds a row group with trovaCoordCF, writes
     * the subject code if the slot has none, then writes the state code and the current-year
     * residues into column 009 of the excess rows.
     */
    protected void inserisci() {
        int indmod_sezione = 1;
        int numStatiEsteri = 0;
        Enumeration<String> listaCF = tabellaCrediti.keys();
        while (listaCF.hasMoreElements()) {
            String CFkey = listaCF.nextElement();
            // listakeys, key and valori are fields, also used by controlla; they only hold the
            // current iteration.
            listakeys = tabellaCrediti.getSubKeys(CFkey);
            while (listakeys.hasMoreElements()) {
                key = listakeys.nextElement();
                valori = tabellaCrediti.leggiCrediti(CFkey, key);
                // trovaCoordCF may itself write the subject code into the chosen slot, in which
                // case the empty-subject branch below is skipped.
                int[] coord = trovaCoordCF(CFkey, key);
                indmod_sezione = coord[0];
                numStatiEsteri = coord[1];
                String modello = Util.formNum(8, indmod_sezione);
                impostaVariabiliGlobali(numStatiEsteri, indmod_sezione);
                // A legacy-format subject code goes in the group's own field; any other format
                // goes in column 002 of the same five-character prefix.
                if (CFSoggetto.equals("")) {
                    // inserire CF nella corretta casella
                    if (Util.controlloCFlegacy(CFkey))
                        inserisciCampo(codice_fiscale[numStatiEsteri] + modello, CFkey);
                    else
                        inserisciCampo(codice_fiscale[numStatiEsteri].substring(0, 5) + "002" + modello, CFkey);
                    // Setting CFSoggetto here makes the next test true, so a freshly claimed slot
                    // also receives the state and amounts.
                    CFSoggetto = CFkey;
                }
                if (CFSoggetto.equals(CFkey)) {
                    // inserire Stato estero con valori di accredito esistenze
                    inserisciCampo(quadro + stato_estero + COLONNA_COD_STATO + Util.formNum(8, indmod_sezione), key);

                    // Column 000 of the state row works as a switch: when it is zero, both excess
                    // rows are filled; otherwise only the state code is written.
                    if (L(quadro + stato_estero + "000" + Util.formNum(8, indmod_sezione)) == 0) {
                        inserisciCampo(quadro + eccedenza_nazionale +
                                                      colonna_anno_imposta +
                                                      Util.formNum(8, indmod_sezione), valori[TabellaCreditiEsteriComma6.NAZ_RES]);
                        inserisciCampo(quadro + eccedenza_estera +
                                                      colonna_anno_imposta +
                                                      Util.formNum(8, indmod_sezione), valori[TabellaCreditiEsteriComma6.EST_RES]);
                    }
                }
            }
        }
    }
    
    /**
     * Two passes: the first walks every row group of the document and checks each against the
     * table and the other groups; the second walks every table entry and checks that some group
     * reports it with matching amounts.
     */
    protected void controlla() {
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) { // alimentare numStatiEsteri per ogni codice fiscale possibile
                impostaVariabiliGlobali(numStatiEsteri, indmod);
                String codice = quadro + stato_estero + COLONNA_COD_STATO + modello;
                // Column 002 of the state row marks a branch; groups without it follow the
                // ordinary rules, groups with it are checked for duplicates in tabellaBranch.
                if (L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0) {
                    // Totals column 005 is accepted only on branch groups, so its presence on an
                    // ordinary group raises 1658.
                    if (doc.esisteCampo(quadro + totali + "005" + modello))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1658", (quadro + totali + "005" + modello), "");
                    if (L(codice) != 0) {
                        // The subject code is saved because the scan below calls
                        // impostaVariabiliGlobali, which overwrites CFSoggetto.
                        String CFAppoggio = CFSoggetto;
                        // "B2" is the placeholder the constructor uses when no subject fields
                        // exist, so such groups need no subject code.
                        if (!codice_fiscale[numStatiEsteri].equals("B2")) {
                            String codiceCF = codice_fiscale[numStatiEsteri] + modello;
                            if (L(codiceCF) == 0)
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCF, "");
                        }
                        // In assistance mode, or when the state is not in the table for this
                        // subject, the same state code in another module for the same subject
                        // raises warning 1635 on that other module.
                        if (d.getInf().ASSISTENZA || !tabellaCrediti.esisteCodiceEstero(CFAppoggio, S(codice))) {
                            String m = "";
                            for (int indmod2 = 1; indmod2 <= getNumMaxMod(); indmod2++) {
                                m = Util.formNum(8, indmod2);
                                for (int numStatiEsteri2 = 0; numStatiEsteri2 < codice_fiscale.length; numStatiEsteri2++) {
                                    // After this call stato_estero points at the scanned group, so
                                    // the branch field tested below is that group's row in the
                                    // outer module, not the group being checked.
                                    impostaVariabiliGlobali(numStatiEsteri2, indmod2);
                                    if (!m.equals(modello) && indmod != indmod2 &&
                                        CFAppoggio.equals(CFSoggetto) &&
                                        L(codice) == L(quadro + stato_estero + COLONNA_COD_STATO + m) &&
                                        I(quadro + stato_estero + COLONNA_BRANCH + modello) ==
                                        0)
                                        DIA(d.getInf().WARNING_CONTROLLI, 
                                        		"1635", 
                                        		(quadro + stato_estero + COLONNA_COD_STATO + m), 
                                        		S(quadro + stato_estero + COLONNA_COD_STATO + m));
                                }
                            }
                        }
                    } else { // lo stato estero non c'è ...
                        // A group with no state code but any of its six rows present is rejected
                        // with 1016 on the state field.
                        if (doc.dich.esisteQuadroRigaModello(quadro, stato_estero, modello) ||
                            doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello) ||
                            doc.dich.esisteQuadroRigaModello(quadro, eccedenza_estera, modello) ||
                            doc.dich.esisteQuadroRigaModello(quadro, residuo_nazionale, modello) ||
                            doc.dich.esisteQuadroRigaModello(quadro, residuo_estero, modello) ||
                            doc.dich.esisteQuadroRigaModello(quadro, totali, modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                } else {
                    // tabellaBranch is created once per instance and never emptied here, so a
                    // subject and state pair seen on a second branch group raises 1646.
                    if (!tabellaBranch.esisteCodiceEstero(CFSoggetto, S(codice)))
                        tabellaBranch.inserisciCrediti(CFSoggetto, S(codice), tabellaBranch.inizializzaValori());
                    else
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1646", codice, "");
                    // Branch groups must not carry a national excess row; its presence raises
                    // 1657.
                    if (doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1657", (quadro + eccedenza_nazionale + "   " + modello), "");
                }
            }
        }

        String codiceAppoggio = "";
        Enumeration<String> listaCF = tabellaCrediti.keys();
        String CFAppoggio;
        while (listaCF.hasMoreElements()) {
            CFAppoggio = listaCF.nextElement();
            listakeys = tabellaCrediti.getSubKeys(CFAppoggio);
            while (listakeys.hasMoreElements()) {
                boolean trovato = false;
                codiceAppoggio = "";
                key = listakeys.nextElement();
                
                // Table keys must be numeric text, since they are compared with the state code
                // read as a number.
                int codicePaeseEstero = Integer.parseInt(key);
                valori = tabellaCrediti.leggiCrediti(CFAppoggio, key);
                // An entry whose four amounts are all zero needs no row in the document. Example:
                // NAZ_RES 0, EST_RES 0, NAZ_PREC 5 is not skipped, and if no group reports it the
                // diagnostic below is only a warning.
                if (valori[TabellaCreditiEsteriComma6.NAZ_RES] == 0 &&
                    valori[TabellaCreditiEsteriComma6.EST_RES] == 0 &&
                    valori[TabellaCreditiEsteriComma6.NAZ_PREC] == 0 &&
                    valori[TabellaCreditiEsteriComma6.EST_PREC] == 0)
                    continue;
                for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
                    String modello = Util.formNum(8, indmod);
                    for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) { // alimentare
                        // numStatiEsteri per ogni
                        // codice fiscale possibile
                        impostaVariabiliGlobali(numStatiEsteri, indmod);
                        String codice = quadro + stato_estero + COLONNA_COD_STATO + modello;
                        if (CFAppoggio.equals(CFSoggetto)) {
                            // The first state field of this subject is kept as the position for
                            // the not-found diagnostic, even if no group matches.
                            if (codiceAppoggio.equals(""))
                                codiceAppoggio = codice;
                            if (codicePaeseEstero == L(codice) &&
                                L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0) {
                                // A second ordinary group with the same state for the same subject
                                // is reported as 1646.
                                if (trovato)
                                    DIA(d.getInf().CONFERMA, "1646", codice, S(codice), "");
                                trovato = true;
                                // With column 000 at zero both column-009 excesses must equal the
                                // table residues; otherwise only the foreign excess is checked,
                                // and it may exceed EST_RES but not fall below it (1643).
                                if (L(quadro + stato_estero + "000" + modello) == 0) {
                                    codice = quadro + eccedenza_nazionale + colonna_anno_imposta + modello;
                                    controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.NAZ_RES], d.getInf().CONFERMA);
                                    codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
                                    controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.EST_RES], d.getInf().CONFERMA);
                                } else {

                                    codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;

                                    if (L(codice) < valori[TabellaCreditiEsteriComma6.EST_RES])

                                        DIA(d.getInf().CONFERMA, "1643", codice, S(codice), valori[TabellaCreditiEsteriComma6.EST_RES]);
                                }
                            }
                        }
                    }
                }
                // A missing entry is a confirm-level error when there is a current-year residue,
                // and only a warning when the amounts are previous-year only.
                int rcAppo = d.getInf().CONFERMA;
                String diagn = "1637";
                if (valori[TabellaCreditiEsteriComma6.NAZ_RES] == 0 && valori[TabellaCreditiEsteriComma6.EST_RES] == 0)
                    rcAppo = d.getInf().WARNING_CONTROLLI;
                // Assistance mode with prior-year data picks a diagnostic by section: 1640 for NE,
                // 1641 for ME, 1642 for any other.
                if (d.getInf().ASSISTENZA && tabellaEccedenze != null) {
                    if (quadro.equals("NE"))
                        diagn = "1640";
                    else if (quadro.equals("ME"))
                        diagn = "1641";
                    else
                        diagn = "1642";
                }
                // With no group for this subject, the diagnostic points at the first row of the
                // first group in the module after the last one.
                if (codiceAppoggio.equals(""))
                    codiceAppoggio = quadro + Util.formNum(3, righe[0]) + COLONNA_COD_STATO + Util.formNum(8, getNumMaxMod() + 1);
                if (!trovato)
                    DIA(rcAppo, diagn, codiceAppoggio, key);
            }
        }
    }
    
    /**
     * Holds one entry per row group, a field-code prefix for the subject code, or "B2" when none
     * was given; entries of length eight get the module suffix appended.
     */
    protected String[] codice_fiscale;

    /**
     * Same as the eight-argument constructor, plus the flag that lets liquidaComponente fill the
     * document through inserisci.
     */
    public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, 
								 ContenutoDocumento doc, 
								 String quadro,
                                 long numMaxMod, 
                                 int[] righe, 
                                 TabellaCreditiEsteriComma6 tabellaCrediti, 
                                 long impostaLorda, 
                                 boolean effettuaControlloRedditoImposte,
                                 boolean calcoloAccontoRideterminato) {
      
    	// Passing an empty array makes the main constructor fill codice_fiscale with "B2"
    	// placeholders, one per row group.
    	this(trace, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null, impostaLorda, effettuaControlloRedditoImposte);
        this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
    
    }

    public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, 
    		                                            ContenutoDocumento doc, 
    		                                            String quadro, 
    		                                            long numMaxMod,
                                                        int[] righe, 
                                                        TabellaCreditiEsteriComma6 tabellaCrediti, 
                                                        long impostaLorda, 
                                                        boolean effettuaControlloRedditoImposte) {          
    	
        this(trace, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null, impostaLorda, effettuaControlloRedditoImposte);
    
    }

    public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, 
    				                                ContenutoDocumento doc, 
    				                                String quadro, 
    				                                long numMaxMod, 
    				                                int[] righe,                                                      
    				                                String[] campoCF, 
    				                                TabellaCreditiEsteriComma6 tabellaCrediti, 
    				                                long impostaLorda,                                                              
    				                                boolean effettuaControlloRedditoImposte) {
        // Subject fields are given but no prior-year table, so liquidaComponente skips the merge
        // step.
        this(trace, doc, quadro, numMaxMod, righe, campoCF, tabellaCrediti, null, impostaLorda, effettuaControlloRedditoImposte);
    
    }

    /**
     * Holds every value; the other constructors reach it through this(...).
     */
    public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, 
																 ContenutoDocumento doc, 
																 String quadro,
		                                                         long numMaxMod,
		                                                         int[] righe, 
		                                                         String[] codice_fiscale,                                                                
		                                                         TabellaCreditiEsteriComma6 tabellaCrediti,
		                                                         TabellaCreditiEsteriComma6 tabellaEccedenze,
		                                                         long impostaLorda, 
		                                                         boolean effettuaControlloRedditoImposte) {
        super(trace, doc, quadro, numMaxMod);
        
        // righe and codice_fiscale are indexed with the same group index, so the placeholder array
        // is sized to righe.
        if (codice_fiscale.length == 0) {
            codice_fiscale = new String[righe.length];
            for (int i = 0; i < righe.length; i++)
                codice_fiscale[i] = "B2";
        }
        this.righe = righe;
        this.codice_fiscale = codice_fiscale;
        this.tabellaCrediti = tabellaCrediti;
        this.tabellaEccedenze = tabellaEccedenze;
        this.impostaLorda = impostaLorda;
        this.effettuaControlloRedditoImposte = effettuaControlloRedditoImposte;
    
    }

    /**
     * The six rows of a group are consecutive: with righe[indice] = 10, the state row is 10,
     * excesses are 11 and 12, residues 13 and 14, totals 15.
     */
    private void impostaVariabiliGlobali(int indice, long nMod) {
        int primaRiga = righe[indice];
        stato_estero = Util.formNum(3, primaRiga);
        eccedenza_nazionale = Util.formNum(3, primaRiga + 1);
        eccedenza_estera = Util.formNum(3, primaRiga + 2);
        residuo_nazionale = Util.formNum(3, primaRiga + 3);
        residuo_estero = Util.formNum(3, primaRiga + 4);
        totali = Util.formNum(3, primaRiga + 5);
        // An eight-character prefix is completed with the module suffix to name that module's
        // subject field; any other entry is read as a field code on its own.
        if (codice_fiscale[indice].length() != 8)
            CFSoggetto = S(codice_fiscale[indice]);
        else
            CFSoggetto = S(codice_fiscale[indice] + Util.formNum(8, nMod));
    }

    /**
     * Returns {module, group} for a subject and state: the first group of that subject whose state
     * is empty or whose state plus branch equals statoEstero; otherwise the first group with
     * subject "0" and no state; otherwise the position after the last group scanned.
     */
    private int[] trovaCoordCF(String CF_soc, String statoEstero) {
        int[] coord = { 1, 0};
        int lastMod = 1;
        int lastStatoEstero = -1;
        int modVuoto = 0;
        int statoEsteroVuoto = 0;
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int numStatiEsteri = 0; numStatiEsteri < righe.length; numStatiEsteri++) { // alimentare numero stati
                // esteri
                impostaVariabiliGlobali(numStatiEsteri, indmod);
                // Only the first empty slot is remembered, because modVuoto stops being zero once
                // set.
                if (modVuoto == 0 && CFSoggetto.equals("0") && L(quadro + stato_estero + COLONNA_COD_STATO + modello) == 0) {
                    modVuoto = indmod;
                    statoEsteroVuoto = numStatiEsteri;
                }
                // leggiBranch gives "" when the branch field is missing, so a key without branch
                // suffix matches a plain state code.
                if (CFSoggetto.equals(CF_soc) && (L(quadro + stato_estero + COLONNA_COD_STATO + modello) ==
                    0 ||
                    (S(quadro + stato_estero + COLONNA_COD_STATO + modello) + leggiBranch(quadro + stato_estero + COLONNA_BRANCH + modello)).equals(statoEstero))) {
                    coord[0] = indmod;
                    coord[1] = numStatiEsteri;
                    return coord;
                }
                lastMod = indmod;
                lastStatoEstero = numStatiEsteri;
            }
        }
        if (modVuoto != 0) {
            lastStatoEstero = statoEsteroVuoto;
            lastMod = modVuoto;
        } else {
            // The next position wraps to group 0 of the following module. Example: two groups and
            // three modules, last scanned (3,1), gives (4,0); with no modules at all the result is
            // (1,0).
            lastStatoEstero++;
            if (lastStatoEstero > righe.length - 1) {
                lastMod++;
                lastStatoEstero = 0;
            }
        }
        // The subject code is written only when the subject fields are eight-character prefixes,
        // since only then can a module-specific field be named.
        if (codice_fiscale[0].length() == 8) {
            if (Util.controlloCFlegacy(CF_soc))
                inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);
            else
                inserisciCampo(codice_fiscale[lastStatoEstero].substring(0, 5) + "002" + Util.formNum(8, lastMod), CF_soc);
        }
        coord[0] = lastMod;
        coord[1] = lastStatoEstero;
        return coord;
    }

    /**
     * For each group, sums the nine columns of both excess rows, writes totals columns 001 to 004
     * and then the residue rows, checking each value through controllaUguaglianza.
     */
    private void determinaCredito() {

        long totaleEccedenzaNazionale = 0;
        long totaleEccedenzaEstera = 0;
        long credito = 0;
        long valore_riferimento = 0;
        long calcolato = 0;
        String codice = quadro + "";
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {
                impostaVariabiliGlobali(numStatiEsteri, indmod);
                totaleEccedenzaNazionale = 0;
                totaleEccedenzaEstera = 0;
                credito = 0;
                valore_riferimento = 0;
                calcolato = 0;
                for (int i = 1; i <= n_colonne; i++) {
                    // Column 000 at zero with both excesses positive in the same column raises
                    // warning 1636 on that column.
                    if (L(quadro + stato_estero + "000" + modello) == 0 &&
                        L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) > 0 &&
                        L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) > 0)
                        DIA(d.getInf().WARNING_CONTROLLI, 
                        		"1636", 
                        		(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello), 
                        		"");
                    totaleEccedenzaNazionale += L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello);
                    totaleEccedenzaEstera += L(quadro + eccedenza_estera + Util.formNum(3, i) + modello);
                    // Negative national excesses are added to valore_riferimento as positive
                    // amounts, alongside the credit.
                    if (L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) < 0)
                        valore_riferimento += Math.abs(L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello));
                }
                // The credit is the smaller of the two sums, floored at zero. Example: national
                // 180 and foreign 120 give credit 120.
                credito = Math.min(totaleEccedenzaNazionale, totaleEccedenzaEstera);
                if (credito < 0)
                    credito = 0;
                valore_riferimento += credito;
                codice = quadro + totali + "001" + modello;

                inserisciCampo(codice, totaleEccedenzaNazionale);
                controllaUguaglianza(codice, totaleEccedenzaNazionale, d.getInf().CONFERMA);
                codice = quadro + totali + "002" + modello;
                // Column 001 keeps a negative national sum as is, while column 002 floors the
                // foreign sum at zero.
                calcolato = Math.max(0, totaleEccedenzaEstera);
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

                codice = quadro + totali + "003" + modello;
                // Branch groups take column 003 as the lesser of column 002 written just above and
                // the entered column 005, so 002 must be written before this line.
                if (L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0)
                    calcolato = Math.max(0, credito);
                else calcolato = Math.min(L(quadro + totali + "002" + modello), L(quadro + totali + "005" + modello));
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
                codice = quadro + totali + "004" + modello;
                if (L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0)
                    calcolato = Math.max(0, valore_riferimento);
                else
                    calcolato = 0;
                inserisciCampo(codice, calcolato);
                // Column 004 is checked against valore_riferimento; with no credit a zero value is
                // accepted, with a credit it must match exactly.
                if (L(quadro + totali + "003" + modello) == 0 &&
                    L(codice) != 0 &&
                    L(codice) != valore_riferimento)
                    DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
                if (L(quadro + totali + "003" + modello) != 0 &&
                    L(codice) != valore_riferimento)
                    DIA(d.getInf().CONFERMA, "1018", codice, S(codice), valore_riferimento);

                codice = quadro + totali + "005" + modello;
                // Column 005 above impostaLorda raises 1027 only when the caller asked for that
                // check.
                if (L(codice) > impostaLorda &&
                    effettuaControlloRedditoImposte)
                    DIA(d.getInf().CONFERMA, "1027", codice, S(codice), impostaLorda);
                // With no credit, residues copy the excesses of columns 2 to 9, with the foreign
                // ones floored at zero.
                if (L(quadro + totali + "003" + modello) == 0)
                    for (int i = 2; i <= n_colonne; i++) {
                        codice = quadro + residuo_nazionale + Util.formNum(3, i) + modello;
                        calcolato = L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello);
                        inserisciCampo(codice, calcolato);
                        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
                        codice = quadro + residuo_estero + Util.formNum(3, i) + modello;
                        calcolato = Math.max(0, L(quadro + eccedenza_estera + Util.formNum(3, i) + modello));
                        inserisciCampo(codice, calcolato);
                        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
                    }
                else {
                    // With a credit, column 004 is used up from the national excesses and column
                    // 003 from the foreign ones, column by column from 1.
                    long residuoNazionale = L(quadro + totali + "004" + modello);
                    long residuoEstero = L(quadro + totali + "003" + modello);
                    for (int i = 1; i <= n_colonne; i++) {
                        codice = quadro + residuo_nazionale + Util.formNum(3, i) + modello;
                        // Non-positive national columns take nothing from the remaining amount and
                        // get a zero residue.
                        if (L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) <= 0)
                            calcolato = 0;
                        else {
                            long differenza = L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) -
                            residuoNazionale;
                            // Example: columns 100, 50, 30 against 120 give 0 (20 left), then 30
                            // and 30.
                            if (differenza >= 0) {
                                calcolato = differenza;
                                residuoNazionale = 0;
                            } else {
                                calcolato = 0;
                                residuoNazionale = Math.abs(differenza);
                            }
                        }
                        // Column 1 takes its share of the remaining amount but has no residue
                        // written, matching the copy loop above, which starts at 2.
                        if (i != 1) {
                            inserisciCampo(codice, calcolato);
                            controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
                        }
                        codice = quadro + residuo_estero + Util.formNum(3, i) + modello;
                        long differenza = L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) - residuoEstero;
                        if (differenza >= 0) {
                            calcolato = differenza;
                            residuoEstero = 0;
                        } else {
                            calcolato = 0;
                            residuoEstero = Math.abs(differenza);
                        }
                        if (i != 1) {
                            inserisciCampo(codice, calcolato);
                            controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
                        }
                    }
                }
            }
        }
        return;
    }

    /**
     * First row of each group, parallel to codice_fiscale.
     */
    protected int[] righe;
    /**
     * The seven fields below are set by impostaVariabiliGlobali on every call and describe only
     * the group chosen last.
     */
    String stato_estero;
    String eccedenza_nazionale;
    String eccedenza_estera;
    String residuo_nazionale;
    String residuo_estero;
    String totali;
    String colonna_anno_imposta = "009"; // nei pregressi si utilizza sempre la colonna 9
    /**
     * Upper bound for the column loops in determinaCredito; columns run from 1 to 9.
     */
    int n_colonne = 9; // numero di colonne
    boolean calcoloAccontoRideterminato = false;
    boolean effettuaControlloRedditoImposte;
    /**
     * Subject code read from the current group's subject field; "0" marks a free slot in
     * trovaCoordCF.
     */
    String CFSoggetto;
    TabellaCreditiEsteriComma6 tabellaBranch = new TabellaCreditiEsteriComma6(); // tabella di controllo per evitare duplicati
    long[] valori;
    Enumeration<String> listakeys;
    String key;
    /**
     * Column of the state row holding the state code.
     */
    static String COLONNA_COD_STATO = "001";
    /**
     * Column of the state row marking a branch; non-zero switches controlla and determinaCredito
     * to the branch rules.
     */
    static String COLONNA_BRANCH = "002";
    /**
     * Upper limit for totals column 005, checked only when effettuaControlloRedditoImposte is set.
     */
    long impostaLorda = 0;
    
    
    /**
     * Gives "" instead of reading a field that does not exist, so callers can concatenate the
     * result.
     */
    String leggiBranch(String codice) {
        return (doc.esisteCampo(codice)) ? S(codice) : "";
    }

}
