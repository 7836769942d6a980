package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Util;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Validates a fixed-length record file in the constructor; on the first failure it sets
 * codiceErrore and returns, so callers must check getCodiceErrore() before using any other getter.
 */
public class Filtro {
    /**
     *	Numero di recordi letti
     */
    protected int recLetti = 0;
    /**
     *	Codice di errore
     */
    protected String codiceErrore = "";
    /**
     *	Length del file input
     */
    protected long lFile = 0;
    /**
     *	Indica se il file input e' ordinato
     */
    protected boolean ordinamento = true;
    /**
     *	HashMap formato da campi GlobaliCampo
     */
    protected Globali maxQuadri = new Globali();
    /**
     *  Contatore dei record di tipo B
     */
    protected int ctrRecB = 0;
    /**
     *  Vettore con le memorie dei record di tipo 'B'
     */
    protected Vector<Integer> memNoOrd = new Vector<Integer>();

    /**
     * Model codes for which supplier type "13" is accepted even above 10, and for which the
     * supplier fiscal code check is skipped.
     */
    protected String[] ancheUfficioSpedisce = {"UNI13", "IRA13", "77013", "77S13"};
/**
 *	Costruttore
 */
public Filtro(String archInput, String tipoMod, int lRec, boolean fl_scrivi) throws IOException {
/*
 * Controlli di integrit?/idoneit? del flusso
 *		- Esistenza del flusso (classe File)
 *		- se /[tipo record = B] && ordinamento !contro tipo modello
 *			|| modulo per ogni cod quadro
 *			|| modulo per ogni cod tipo quadro
 **/

    try {
        /* fl_Z indica che e' stato letto Z */
        boolean fl_Z = false;
        String modulo = new String();
        String tipoRec = new String();
        String progInvio = new String();
        String totInvio = new String();
        String currModulo = new String();
        String currTipoRec = new String();

        // The reader is not closed on the early returns for codes 1000 and 1060, and an
        // IOException from readLine propagates out of the constructor.
        BufferedReader br = new BufferedReader(new FileReader(archInput));
        /** String rigastring contiene un record per ciclo */
        String rigastring = br.readLine();

        // Counts from 1 because the first line is already read here; it is decremented once after
        // the loop, so the final value excludes the line past the end.
        recLetti = 1;

        File x = new File(archInput);
        lFile = x.length();
        // A remainder of 1 allows one trailing byte after the last record; any other remainder
        // means a truncated or padded file.
        if ((lFile%lRec) != 0 && (lFile%lRec) != 1 ) {
            codiceErrore = "1000";
            return;
        }
        if ((lFile%lRec) == 1 && (!fl_scrivi)) {
            codiceErrore = "1060";
            return;
        }
        /** Controllo su chiave file */
        if (rigastring == null || rigastring.length() != 1898) {
            codiceErrore = "1033";
            br.close();
            return;
        }

        if (rigastring.charAt(0) != 'A') {
            codiceErrore = "0007";
            br.close();
            return;
        }
        /** Controllo su tipomodello */
        if (!rigastring.substring(15,20).equals(tipoMod)) {
            // Models starting with OCS or RSO accept the "00" year suffix in the header only when
            // tipoMod is the matching "13" code.
            if ((rigastring.substring(15,18).equals("OCS"))||(rigastring.substring(15,18).equals("RSO"))) {
                if (!((tipoMod.equals("OCS13") && rigastring.substring(15,20).equals("OCS00"))||(tipoMod.equals("RSO13") && rigastring.substring(15,20).equals("RSO00")))) {
                    codiceErrore = "1007";
                    br.close();
                    return;
                }
            } else {
                // SCE13 also accepts a header declaring SCS13; every other mismatch is rejected.
                if ((tipoMod.equals("SCE13")) && rigastring.substring(15,20).equals("SCS13")) {
                    ;
                } else {
                    codiceErrore = "1007";
                    br.close();
                    return;
                }
            }
        }
        /* Controlli su dati fornitore */
        /** Dati fornitore - tipo */
        String tipoFornitore;
        tipoFornitore = rigastring.substring(20,22);
        /** Controllo su tipo fornitore */
        if (tipoFornitore.trim().equals("") || tipoFornitore.equals("00")) {
            codiceErrore = "1063";
            br.close();
            return;
        }
        /** Controllo abilitazione Uffici a spedire doc di chiusura anche se non utilizzano applicativi */
        boolean isUfficioOk = false;
        // Stops at the first match; isUfficioOk is true only when tipoMod is in the list and the
        // supplier type is exactly "13".
        for (int j = 0; (j<ancheUfficioSpedisce.length) && !(isUfficioOk); j++)
            isUfficioOk = tipoMod.equals(ancheUfficioSpedisce[j]) && tipoFornitore.equals("13");
        if (!Util.numerico(tipoFornitore) || tipoFornitore.indexOf('.') != -1 || tipoFornitore.indexOf(',') != -1 || tipoFornitore.indexOf(' ') != -1) {
            codiceErrore = "1064";
            br.close();
            return;
        }
        int tipoFor = Integer.parseInt(tipoFornitore);
        // Valid types are 1 to 10 except 4; values above 10 pass only when isUfficioOk is true.
        if (tipoFor < 1 || tipoFor == 4 || (tipoFor > 10 && !isUfficioOk)) {
            codiceErrore = "1064";
            br.close();
            return;
        }
        /** Dati fornitore - codice fiscale */
        String CFfornitore = rigastring.substring(22,38);
        /** Controllo su CF fornitore */
        if (CFfornitore.trim().equals("") || CFfornitore.trim().equals("00000000000")) {
            codiceErrore = "1061";
            br.close();
            return;
        }
        if (!isUfficioOk && (!Util.controlloCF(CFfornitore))) {
            codiceErrore = "1062";
            br.close();
            return;
        }

        /** Recupero progressivo invio e totale invii */
        progInvio = rigastring.substring(521,525);
        totInvio = rigastring.substring(525,529);
        /** Controllo numericita' di progressivo e totale invii (escluso IRA13) */
        if (!tipoMod.equals("IRA13")) {
            if (!Util.isNumericoAssoluto(progInvio)) {
                codiceErrore = "1044";
                br.close();
                return;
            }
            if (!Util.isNumericoAssoluto(totInvio)) {
                codiceErrore = "1045";
                br.close();
                return;
            }
        }
        // At least three records are required, for example A, B and Z; 3800 bytes is just above
        // two records of 1898 characters.
        if (x.length() <= 3800) {
            codiceErrore = "1029";
            br.close();
            return;
        }
        /** Ciclo su ogni riga del file input */
        while (rigastring != null) {
            // Every line, including the A and Z records, must have the same length as the header.
            if (rigastring.length() != 1898) {
                codiceErrore = "0006";
                br.close();
                return;
            }
            /** Verifica se ? arrivato dopo il record Z */
            if (fl_Z) {
                codiceErrore = "0011";
                br.close();
                return;
            }
            /** Switch per gestire i tipi di records */
            switch (rigastring.charAt(0)) {
            case 'A':
                if (recLetti > 1) {
                    codiceErrore = "0008";
                    br.close();
                    return;
                }
                break;
            // Each B record resets the detail type and reopens the sort check, so ordering is only
            // checked inside one B group.
            case 'B':
                tipoRec = new String();
                ctrRecB++;
                ordinamento = true;
                break;
            case 'Z':
                fl_Z = true;
                break;
            default:
                // Records other than A, B and Z are detail records: the first character is their
                // type, and positions 17 to 25 hold the module number.
                currTipoRec = rigastring.substring(0,1);
                if (!currTipoRec.equals(tipoRec)) {
                    verificaOrdinamento(currTipoRec, tipoRec);
                    tipoRec = currTipoRec;
                    modulo = new String();
                }
                currModulo = rigastring.substring(17,25);
                /** riempie la mappa maxQuadri */
                riempiMaxQuadri(currModulo.trim());

                // Compared as strings, so module numbers must be zero-padded for the order to
                // match the numeric order.
                verificaOrdinamento(currModulo, modulo);
                modulo = currModulo;
                // Subclass hook; it reports a failure by setting codiceErrore, which is checked
                // right after the call.
                verificaRecordDettaglio(rigastring, tipoRec, modulo);
                if (codiceErrore.trim().length() != 0) {
                    br.close();
                    return;
                }
                break;
            }
            rigastring = br.readLine();
            recLetti++;
        }
        if (!fl_Z) {
            codiceErrore = "0009";
            br.close();
            return;
        }
        recLetti -= 1;
        String campoAssente = new String("0000");
        /** Invio multiplo solo se entrambi i campi sono impostati */
        boolean multiInvio = !progInvio.equals(campoAssente) && progInvio.trim().length() != 0 &&
                !totInvio.equals(campoAssente) && totInvio.trim().length() != 0;
        // A multi-part send, with progressive number and total both set and neither "0000", may
        // hold only one B record.
        if (ctrRecB > 1 && multiInvio) {
            codiceErrore = "1046";
        }
        br.close();
    } catch(FileNotFoundException e) {
        codiceErrore = "1010";
    }
}
/**
 *	Contollo che deve essere superato dai singoli record di dettaglio
 */
protected void verificaRecordDettaglio(String rigastring, String tipoRec, String modulo) {
}
/**
 *	Ritorna il codice di errore
 */
public String getCodiceErrore() {
    return codiceErrore;
}
/**
 *	Ritorna il contatore dei record di tipo B
 */
public int getCtrRecB() {
    return ctrRecB;
}
/**
 *	Ritorna la lunghezza del file input
 */
public long getLFile() {
    return lFile;
}
/**
 *	maxQuadri HashMap formato da campi GlobaliCampo
 */
public Globali getMaxQuadri() {
    if ( maxQuadri == null ) {
        try {
            maxQuadri = new Globali();
        } catch (Throwable exception) {
            System.err.println("Exception creating maxQuadri property.");
        }
    }
    return maxQuadri;
}

/**
 *  Vettore con le memorie dei record di tipo 'B'
 */
public Vector<Integer> getMemNoOrd() {
    if ( memNoOrd == null ) {
        try {
            memNoOrd = new Vector<Integer>();
        } catch (Throwable exception) {
            System.err.println("Exception creating memNoOrd property.");
        }
    }
    return memNoOrd;
}
/**
 *	Indica se e' stato rispettato l'ordinamento
 */
public boolean getOrdinamento() {
    return ordinamento;
}
/**
 *	Ritorna il numero di records letti
 */
public int getRecLetti() {
    return recLetti;
}
/**
 *	Riempie la mappa maxQuadri
 */
public void riempiMaxQuadri( String currModulo ) {
    // Non-numeric module numbers are skipped; only numeric ones raise the maximum.
    if ( Util.numerico( currModulo ) ) {
        maxQuadri.aggiornaModulo("MaxMod",Integer.parseInt( currModulo ) );
    }
}
/*
 * Verifica se c'? stato cambio chiave record
 */
private void verificaOrdinamento( String current, String previous ) {
    if ( ordinamento ) {
        if ( current.compareTo( previous ) < 0 ) {
            ordinamento = false;
            memNoOrd.addElement( new Integer( ctrRecB ) );
        }
    }
}
}
