/*
 * Runs consistency checks on the recipient and representative identity fields of a tax
 * declaration. Each field is addressed by a code made of quadro + riga + colonna + modulo and read
 * from dich through S, D, L, F or I. Each check starts from rc = 0, passes it through d.DIA or
 * Util.aggRc, and returns the resulting value. A lookup table of resource strings is filled by
 * inizializzaRisorse and must be loaded before leggiRisorse is called. The parsers recordA and
 * recordB are read by index through AI, BI, BL and BS, and tronca compares a value against bounds
 * computed from other fields.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Abstract base whose protected constructor receives all shared state; no field here is reassigned
 * after construction except risorse, which inizializzaRisorse replaces.
 */
public abstract class Quadri770 {

    /* Codice Fiscale del Dichiarante.                      */
    protected String codFiscDichiarante = null;
    /*
     * Codice di gravit&agrave; associato ai dati incoerenti.
     */
    protected int codGravDatiIncoerenti;

    /* Dichiarazione su cui si eseguono i controlli.        */
    protected Dichiarazione dich = null;

    /*
     * Riferimento all'oggetto tipo RecordParser contenente le informazioni di layout
     * di tutti i quadri di campo di tipo A.
     */
    protected RecordParser recordA = null;

    /*
     * Riferimento all'oggetto tipo RecordParser contenente le informazioni di layout
     * di tutti i quadri di campo di tipo B.
     */
    protected RecordParser recordB = null;

    /* Valore di gravit&agrave; assegnabile dall'utente.    */
    protected int codGravConferma;

    /**
     * Every diagnostic in the checks below is a call d.DIA(rc, ...), and its return value becomes
     * the new rc.
     */
    protected Trace d = null;
    /**
     * When true, CF-validation findings in liquidaAnaPerc and liquidaAnaRapr use
     * codGravDatiIncoerenti; when false, they use codGravConferma and CODWARNING respectively.
     */
    protected boolean assistenza = false;
    protected boolean controlli = false;

    /**
     * Set by the constructor; liquidaAnaPerc and liquidaAnaRapr each declare a local codErrore
     * that shadows this field inside their CF-validation blocks.
     */
    protected int codErrore;

	protected final int CODGRAV = 16;
	/**
	 * Severity that liquidaAnaRapr uses for CF-validation findings when assistenza is false.
	 */
	protected final int CODWARNING = 4;

    /* Tabella con le risorse dei controlli.                */
    protected Hashtable<Object, String> risorse = null;

    /* Parametri utilizzati da inizializzaRisorse */
    static final int NOTFND = 0;
    /**
     * inizializzaRisorse returns FOUND when loading finishes without an exception and ERROR from
     * every catch branch.
     */
    static final int FOUND  = 1;
    static final int ERROR  = 2;

    /**
     * Stores each argument as given, with no null checks; dich and d must be non-null before any
     * check runs, while AI, BI and BL return 0 even if their parser is null because they catch
     * every exception.
     */
    protected Quadri770(String codFiscDichiarante, int codGravDatiIncoerenti,
                        Dichiarazione dich, RecordParser recordA, RecordParser recordB,
                        int codGravConferma, Trace trace, boolean assistenza, boolean controlli, int codErrore) {

        this.codFiscDichiarante = codFiscDichiarante;
        this.codGravConferma = codGravConferma;
        this.codGravDatiIncoerenti = codGravDatiIncoerenti;
        this.dich = dich;
        this.recordA = recordA;
        this.recordB = recordB;
        this.d = trace;
        this.assistenza = assistenza;
        this.controlli = controlli;
        this.codErrore = codErrore;
    }

     /**
      * Inner loader that fills the table handed to its constructor; createValue keeps each value
      * as the raw String, which matches the String-valued risorse table.
      */
     class Loader extends ResourceLoader {

        private static final long serialVersionUID = 4325536979753767000L;

        protected Loader(Object data) {
            super(data);
        }

        protected Object createValue(String value) {
            return value;
        }
    }

    /**
     * Metodo di inizializzazione delle risorse del <B>Controllo Corrente</B>
     * inizializza la <tt>tabella</tt> con la localizzazione utente, dai file
     * delle risorse dei controlli.
     */
    protected int inizializzaRisorse(String file) {
        // The suffix is always appended, so callers pass the base name: for example, "controlli"
        // loads "controlli.res".
        String fileName = file + ".res";

        try {

            // A fresh table replaces any earlier one, so a failed reload loses the previous
            // entries and leaves risorse with whatever the loader added before the exception.
            risorse = new Hashtable<>();
            new Loader(risorse).load(fileName);
        } catch (java.lang.NullPointerException exception) {

            // The NullPointerException branch has to precede the RuntimeException branch, because
            // Java rejects a catch for a subclass placed after its superclass; every branch prints
            // a message and returns ERROR.
            System.out.println(fileName + " non trovato tra le risorse");
            return ERROR;
        } catch (IOException exception) {

            System.out.println("errore di I/O nella lettura del file '"
                    + fileName + "'");
            return ERROR;
        } catch (RuntimeException exception) {

            System.out.println("errore a runtime nella lettura del file '"
                    + fileName + "'");
            return ERROR;
        } catch (Exception exception) {

            System.out
                    .println("errore generico nell'accesso alle risorse del file '"
                            + fileName + "'");
            return ERROR;
        }
        return FOUND;
    } // fine di inizializzaRisorse

    /**
     * Ritorna le risorse di localizzazione da utilizzare per un <B>Controllo
     * Corrente</B> del <B>Modello</B>.
     *
     * @param chiave Stringa del messaggio in lingua.
     * @return <tt>String</tt>, il valore della chiave cercata, stringa vuota se
     * non trovata.
     */
    protected String leggiRisorse(Object chiave) {
        // Needs a prior inizializzaRisorse call, otherwise risorse is null and get throws
        // NullPointerException; a missing key yields an empty string instead of null.
        if (risorse.get(chiave) != null) {
            return risorse.get(chiave);
        } else
            return "";
    } // fine di leggiRisorse

    /**
     * Esegue il controllo di confronto del <B>Codice Fiscale</B> del campo di
     * ricerca con quello del dichiarante. In caso di uguaglianza aggiorna il
     * <b>Trace</b>.
     *
     * @param quadro   <tt>String</tt> indicante la sezione del <B>Modello</B> su
     *                 cui &egrave; situato il campo per ricercare il suddetto Codice Fiscale.
     * @param modulo   <tt>String</tt> indicante il modulo su cui &egrave; situato
     *                 il campo su cui cercare il suddetto Codice Fiscale.
     * @param cfperc   <tt>String</tt> contenente il Codice Fiscale del
     *                 percipiente
     * @param rigacols <tt>String</tt> indicante la collocazione del campo, cio&egrave;
     *                 numero di riga e numero di colonna.
     */
    protected int confrontaCF(String quadro, String modulo, String cfperc, String rigacols) {
        int rc = 0;
        // rigacols carries both row and column, so quadro "SF", rigacols "001001" and modulo
        // "00000001" give the field code "SF00100100000001".
        String codCampo = quadro + rigacols + modulo;

        // The field value is compared exactly, without trimming, to the declarant's fiscal code; a
        // match goes to d.DIA as code 6000 together with cfPerc, otherwise 0 is returned.
        if (S(codCampo).equals(codFiscDichiarante)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6000",
                    codCampo, S(codCampo), "", "", cfperc);
        }
        return rc;
    }

    /* liquida e controlla Anagrafici Percipiente */
    protected int liquidaAnaPerc(String quadro,
                                 String riga,
                                 String modulo,
                                 String cfPerc) {
        // Checks one recipient row of a section: AU uses A-prefixed columns and SF, SK, SL, SO, SR
        // and SP use numeric ones. rc is passed through Util.aggRc and d.DIA by every check and is
        // returned at the end, or earlier for SR rows at the column 009 test.
        int rc = 0;

        String cfcampo = "";
        String colStatoEstero = "";
        boolean esistePerc = false;

        // The recipient fiscal code sits in column A01 for AU and in column 001 for every other
        // section.
        if (quadro.equals("AU"))
            cfcampo = quadro + riga + "A01" + modulo;
        else
            cfcampo = quadro + riga + "001" + modulo;

        // SR: colonna 001 obbligatoria
        if (quadro.equals("SR")) {
            rc = Util.aggRc(rc,
                    campoObbligatorio(quadro, riga, "001", modulo, cfPerc, codGravDatiIncoerenti));
        }

        // Stato Estero
        if (quadro.equals("SF")   ||
            quadro.equals("SK")   ||
            quadro.equals("SL")   ||
            quadro.equals("SO")   ||
            quadro.equals("SP")) {
            // colStatoEstero stays empty for other sections; it is read only for SF, SK, SL, SO,
            // SP and AU, including the SF column-008 test further down.
            colStatoEstero = "011";
        } else if (quadro.equals("AU"))
            colStatoEstero = "A43";

        // Codice fiscale obbligatorio se manca lo stato estero
        if (quadro.equals("SF")   ||
            quadro.equals("SK")   ||
            quadro.equals("SL")   ||
            quadro.equals("SO")   ||
            quadro.equals("SP")   ||
            quadro.equals("AU")) {

            boolean esisteStatoEstero = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);

            // Code 6024 on the fiscal-code field is raised only when both the foreign-state column
            // and the fiscal code are absent.
            if (!esisteStatoEstero &&
                !dich.esisteCampo(cfcampo)) {

                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6024",
                            cfcampo, S(cfcampo), "", "", cfPerc);
            }
        }

        /* Anagrafico percipiente del quadro AU */
        if (quadro.equals("AU")) {
            // In AU, A02 is always required; the further column checks and CF validation run only
            // when cfPerc is non-empty and not purely numeric according to
            // Util.isNumericoAssoluto.
            rc = Util.aggRc(rc,
                            campoObbligatorio(quadro, riga, "A02", modulo, cfPerc, codGravDatiIncoerenti));

            esistePerc = (dich.esisteCampo(cfcampo));

            if (!cfPerc.equals("") &&
                !Util.isNumericoAssoluto(cfPerc)) {

                String colonna = "";
                // col runs from 3 to 6 inclusive, so four further A-columns become required here.
                for (int col = 3; col <= 6; col++) {
                    colonna = "A" + Util.formNum(2, col);
                    rc = Util.aggRc(rc,
                                    campoObbligatorio(quadro, riga, colonna, modulo, cfPerc, codGravDatiIncoerenti));
                }

                // Se la colonna A07 vale EE o 0 il CF non va validato;
                // in assistenza si usa codGravDatiIncoerenti, altrimenti codGravConferma
                String campo = quadro + riga + "A07" + modulo;
                String campo1 = quadro + riga + "A05" + modulo;
                // This local codErrore shadows the field; it takes codGravDatiIncoerenti in
                // assistenza and codGravConferma otherwise.
                int codErrore = 0;
                if (assistenza)
                	codErrore = codGravDatiIncoerenti;
                else
                	codErrore = codGravConferma;
                // An EE or 0 in A07, after trimming, skips validation through the empty branch;
                // otherwise A05 must be at least 8 characters long and positive, and L throws
                // NumberFormatException if A05 is not numeric.
                if (S(campo).trim().equals("EE")  || S(campo).trim().equals("0")) {
                  } else if (S(campo1).length() >= 8 && L(campo1) > 0)  {
                      // Instanzia Classe Controllo CF
                      CF c = new CF(S(quadro + riga + "A01" + modulo),
                                    S(quadro + riga + "A02" + modulo),
                                    S(quadro + riga + "A03" + modulo),
                                    S(quadro + riga + "A05" + modulo).substring(4, 8),
                                    java.lang.Integer.parseInt(S(quadro + riga + "A05" + modulo).substring(2, 4)),
                                    java.lang.Integer.parseInt(S(quadro + riga + "A05" + modulo).substring(0, 2)),
                                    S(quadro + riga + "A04" + modulo));

                      // CF receives A01, A02 and A03, then A05 split into characters 4–8 as text
                      // and 2–4 and 0–2 as integers, then A04; for example, "01021990" gives
                      // "1990", 2 and 1. The length test above guarantees these substrings exist,
                      // and return codes 5, 6 and 7 are reported on A02, A03 and A05.
                      if (c.getCfCodiceRitorno() == 5) {
                          rc = d.DIA(rc, codErrore, codFiscDichiarante, "6119",
                                          quadro + riga + "A02" + modulo,
                                          S(quadro + riga + "A02" + modulo),
                                          "", "", cfPerc);
                      }

                      if (c.getCfCodiceRitorno() == 6) {
                          rc = d.DIA(rc, codErrore, codFiscDichiarante, "6120",
                                          quadro + riga + "A03" + modulo,
                                          S(quadro + riga + "A03" + modulo),
                                          "", "", cfPerc);
                      }

                      if (c.getCfCodiceRitorno() == 7) {
                          rc = d.DIA(rc, codErrore, codFiscDichiarante, "6121",
                                          quadro + riga + "A05" + modulo,
                                         S(quadro + riga + "A05" + modulo),
                                          "", "", cfPerc);
                       }
                   }
            }

            // se cfcampo non esiste ma esista una
            // delle col A03 A04 A05 A06 allora si pretende
            // che ne esistano tutte le col A02-A03 A04 A05 A06
            // altrimenti 6220
            if (!esistePerc &&
                    dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"A03", "A04", "A05", "A06"}, modulo) &&
                    !dich.esistenzaTuttiCampi(quadro, riga, new String[]{"A02", "A03", "A04", "A05", "A06"}, modulo, true)) {

                // Raised when the fiscal code is absent, some of A03–A06 are present, and the full
                // set A02–A06 is not; three spaces replace the column so the code points at the
                // whole row.
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6220",
                        quadro + riga + "   " + modulo, "", "", "", cfPerc);
            }
        }

        // Anagrafico percipiente dei quadri SF, SK, SL, SO, SR, SP
        if (quadro.equals("SF")   ||
            quadro.equals("SK")   ||
            quadro.equals("SL")   ||
            quadro.equals("SO")   ||
            quadro.equals("SR")   ||
            quadro.equals("SP")) {

            // The same pattern runs with numeric columns: 002 is required, 003–006 are required
            // for a non-numeric cfPerc, 007 gates validation, 005 is split as in AU, and 6220
            // covers the same partial-data case; SR also gets 001 required from the earlier check.
            rc = Util.aggRc(rc,
                            campoObbligatorio(quadro, riga, "002", modulo, cfPerc, codGravDatiIncoerenti));

            esistePerc = (dich.esisteCampo(cfcampo));

            if (!cfPerc.equals("") &&
                !Util.isNumericoAssoluto(cfPerc)) {

                String colonna = "";
                for (int col = 3; col <= 6; col++) {
                    colonna = Util.formNum(3, col);
                    rc = Util.aggRc(rc,
                            campoObbligatorio(quadro, riga, colonna, modulo, cfPerc, codGravDatiIncoerenti));
                }

                // Se la colonna 007 vale EE o 0 il CF non va validato;
                // in assistenza si usa codGravDatiIncoerenti, altrimenti codGravConferma
                String campo = quadro + riga + "007" + modulo;
                String campo1 = quadro + riga + "005" + modulo;
                int codErrore = 0;
                if (assistenza)
                	codErrore = codGravDatiIncoerenti;
                else
                	codErrore = codGravConferma;
                if (S(campo).trim().equals("EE")  || S(campo).trim().equals("0")) {
                  } else if (S(campo1).length() >= 8 && L(campo1) > 0)  {

    	                // Istanzia Classe Controllo CF
            	        CF c = new CF(S(quadro + riga + "001" + modulo),
                                      S(quadro + riga + "002" + modulo),
                                      S(quadro + riga + "003" + modulo),
                                      S(quadro + riga + "005" + modulo).substring(4, 8),
                                      java.lang.Integer.parseInt(S(quadro + riga + "005" + modulo).substring(2, 4)),
                                      java.lang.Integer.parseInt(S(quadro + riga + "005" + modulo).substring(0, 2)),
                                      S(quadro + riga + "004" + modulo));
	                    if (c.getCfCodiceRitorno() == 5) {
	                        rc = d.DIA(rc, codErrore, codFiscDichiarante, "6119",
	                                        quadro + riga + "002" + modulo,
	                                        S(quadro + riga + "002" + modulo),
	                                        "", "", cfPerc);
	                    }
	                    if (c.getCfCodiceRitorno() == 6) {
	                        rc = d.DIA(rc, codErrore, codFiscDichiarante, "6120",
	                                        quadro + riga + "003" + modulo,
	                                        S(quadro + riga + "003" + modulo),
	                                        "", "", cfPerc);
	                    }
	
	                    if (c.getCfCodiceRitorno() == 7) {
	                        rc = d.DIA(rc, codErrore, codFiscDichiarante, "6121",
	                                        quadro + riga + "005" + modulo,
	                                        S(quadro + riga + "005" + modulo),
	                                        "", "", cfPerc);
	                     }
                }
            }

            // se cfcampo non esiste ma esista una
            // delle col 003 004 005 006 allora si pretende
            // che ne esistano tutte le col 002-003 004 005 006
            // altrimenti 6220
            if (!esistePerc &&
                    dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"003", "004", "005", "006"}, modulo) &&
                    !dich.esistenzaTuttiCampi(quadro, riga, new String[]{"002", "003", "004", "005", "006"}, modulo, true)) {

                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6220",
                        quadro + riga + "   " + modulo, "", "", "", cfPerc);
            }
        }

        // Colonna 008 obbligatoria
        if (quadro.equals("SK")   ||
            quadro.equals("SL")   ||
            quadro.equals("SO")   ||
            quadro.equals("SR")   ||
            quadro.equals("SP")) {


                // Column 008 is required at confirmation severity for SK, SL, SO, SR and SP
                // without condition; SF requires it only when the foreign state is missing.
                rc = Util.aggRc(rc,
                                campoObbligatorio(quadro, riga, "008", modulo, cfPerc, codGravConferma));
        }

        // SF: colonna 008 obbligatoria se manca lo stato estero
        if (quadro.equals("SF") &&
            !dich.esisteCampo(quadro, riga, colStatoEstero, modulo)) {

                rc = Util.aggRc(rc,
                            campoObbligatorio(quadro, riga, "008", modulo, cfPerc, codGravConferma));
            }

            // Without a foreign state, 009 must be present and not EE (otherwise 6029) and 010
            // must be present (otherwise 6024); with a foreign state, 009 must be absent, EE or 0,
            // otherwise 6025.
            if (quadro.equals("SF")   ||
                quadro.equals("SK")   ||
                quadro.equals("SL")   ||
                quadro.equals("SO")   ||
                quadro.equals("SP")) {

            boolean trovato = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);

            String campoPR = quadro + riga + "009" + modulo;
            // For example, with trovato false and 009 holding " EE", the trimmed value equals EE
            // and 6029 fires; with trovato true and 009 holding "XY", 6025 fires instead.
            if (!trovato && (!dich.esisteCampo(campoPR) || S(campoPR).trim().equals("EE")))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                   "6029", campoPR, S(campoPR), "", "", cfPerc);

               if (trovato && dich.esisteCampo(campoPR) && !S(campoPR).trim().equals("EE") && !S(campoPR).trim().equals("0"))
                     rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                    "6025", campoPR, S(campoPR), "", "", cfPerc);

                String campoIndirizzo = quadro + riga + "010" + modulo;
                if (!trovato && !dich.esisteCampo(campoIndirizzo)) {

                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                   "6024", campoIndirizzo, S(campoIndirizzo), "", "", cfPerc);
                }
            }

            // SR: se la colonna 009 esiste e non vale EE, PL, ZA o FU la colonna 010 e' obbligatoria
            if (quadro.equals("SR")){
                // For SR this is the last check: if 009 is absent or exactly EE, PL, ZA or FU,
                // compared untrimmed, the method returns rc at once, otherwise 010 becomes
                // required.
                String campo = quadro + riga + "009" + modulo;
                if (!dich.esisteCampo(campo) ||
                    S(campo).equals("EE") ||
                    S(campo).equals("PL") ||
                    S(campo).equals("ZA") ||
                    S(campo).equals("FU"))
                        return rc;
                rc = Util.aggRc(rc,
                                campoObbligatorio(quadro, riga, "010", modulo, cfPerc, codGravConferma));
            }
        return rc;
    }

    /* liquida e controlla anagrafici Rappresentante */
    protected int liquidaAnaRapr(String quadro, String riga, String[] col,
                               String modulo, String cfPerc) {
    	// col must hold at least 11 column codes: index 0 is the fiscal code, 1 is cognDenom, 2–5
    	// form a group whose index 4 is split for CF, 6 is the EE/0 gate, 7 and 9 are required, 8
    	// is the province, and 10 is the alternative to the province.
    	String prov = "";
        int rc = 0;
        String cf = quadro + riga + col[0] + modulo;

        String cognDenom = quadro + riga + col[1] + modulo;
        // A missing cognDenom gives code 1016 and skips the whole if block below; the 6219 and
        // CF-validation part still runs.
        boolean esisteCognDenom = dich.esisteCampo(cognDenom);

        // Cognome o denominazione obbligatorio
        if (!dich.esisteCampo(cognDenom))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                           "1016", cognDenom, "", "", "", cfPerc);

        if (esisteCognDenom) {
            // Dati anagrafici completi se il CF non e' numerico
            if (!Util.numerico(S(cf)) &&
                !dich.esistenzaTuttiCampi(quadro, riga, new String[]{col[2], col[3], col[4], col[5]}, modulo, true))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6049",
                               quadro + riga + "   " + modulo, "", "", "", cfPerc);

            rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col[7], modulo, cfPerc, codGravConferma));

            // Provincia obbligatoria e diversa da EE se manca la colonna col[10]
            prov = quadro + riga + col[8] + modulo;
            // Code 6029 on col[8] needs both a missing or EE province and an absent col[10];
            // either column being present suppresses it.
            if (!dich.esisteCampo(prov) || S(prov).trim().equals("EE")) {
            		if (!dich.esisteCampo(quadro, riga, col[10], modulo))
            			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                    		   "6029", quadro + riga + col[8] + modulo, "", "", "", cfPerc);
            }

            rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col[9], modulo, cfPerc, codGravConferma));
        }

        // 6219 and CF validation exclude each other: validation is attempted whenever the
        // partial-data condition fails, including when none of col[2]–col[5] exist.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{col[2], col[3], col[4], col[5]}, modulo) &&
            !dich.esistenzaTuttiCampi(quadro, riga, new String[]{col[1], col[2], col[3], col[4], col[5]}, modulo, true)) {

           rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6219",
                          quadro + riga + "   " + modulo, "", "", "", cfPerc);
        } else {

           // Validazione Anagrafico Rappresentante
           prov = quadro + riga + col[6] + modulo;
           String data = quadro + riga + col[4] + modulo;
           String codFisc = quadro + riga + col[0] + modulo;
           // Outside assistenza these findings use CODWARNING (4), not codGravConferma as in
           // liquidaAnaPerc.
           int codErrore = 0;
           if (assistenza)
           	codErrore = codGravDatiIncoerenti;
           else
           	codErrore = CODWARNING;

           // Il CF viene validato solo se presente
           if (S(prov).trim().equals("EE")  || S(prov).trim().equals("0")) {
           } else if (L(data) > 0 && dich.esisteCampo(codFisc))  {
        	   // Validation needs col[6] not EE or 0, a positive numeric col[4] and a present
        	   // fiscal code; col[4] is split at 0–2, 2–4 and 4–8 with no length test, so a value
        	   // shorter than 8 characters makes substring throw.
        	   CF c = new CF(S(quadro + riga + col[0] + modulo),
                             S(quadro + riga + col[1] + modulo),
                             S(quadro + riga + col[2] + modulo),
                             S(quadro + riga + col[4] + modulo).substring(4, 8),
                             java.lang.Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(2, 4)),
                             java.lang.Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(0, 2)),
                             S(quadro + riga + col[3] + modulo));
        	   // Return codes 1 to 4 all map to 1013 on the fiscal code, and 5, 6 and 7 map to
        	   // 6119, 6120 and 6121 on col[1], col[2] and col[4]; unlike in liquidaAnaPerc, these
        	   // reports pass an empty value.
        	   if (c.getCfCodiceRitorno() > 0 && c.getCfCodiceRitorno() < 5) {
        		   rc = d.DIA(rc, codErrore, codFiscDichiarante, "1013",
                           quadro + riga + col[0] + modulo, "", "", "", cfPerc);
        	   }
        	   if (c.getCfCodiceRitorno() == 5) {
        		   rc = d.DIA(rc, codErrore, codFiscDichiarante, "6119",
                           quadro + riga + col[1] + modulo, "", "", "", cfPerc);
        	   }

        	   if (c.getCfCodiceRitorno() == 6) {
        		   rc = d.DIA(rc, codErrore, codFiscDichiarante, "6120",
                           quadro + riga + col[2] + modulo, "", "", "", cfPerc);
        	   }

        	   if (c.getCfCodiceRitorno() == 7) {
        		   rc = d.DIA(rc, codErrore, codFiscDichiarante, "6121",
                           quadro + riga + col[4] + modulo, "", "", "", cfPerc);
               	}
           	}
        }
        return rc;
    }

      /**
       * Skips spaces and commas in s. With almenoUno true, it returns true at the first other
       * character of s found in s1; with almenoUno false, it returns false at the first such
       * character missing from s1. For example, s "A, B" and s1 "XB" give true and false
       * respectively, and an s made only of spaces and commas returns !almenoUno.
       */
      public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno) {
      int lenS = s.length();
      int lenS1 = s1.length();
      for (int i = 0; i < lenS; i++) {
        char c = s.charAt(i);
        if (c != ' ' && c != ',') {
          if (almenoUno) {
            for (int j = 0; j < lenS1; j++)
              if (c == s1.charAt(j))
                return true;
          } else if (s1.indexOf(c, 0) == -1)
            return false;
        }
      }
      return !almenoUno;
    }

    protected boolean controllaCodiciAlfa(String quadro, String riga, String colonna, String modulo,
    									  String[] codici)
    {
       // A blank or all-space value returns false; otherwise the untrimmed value must equal one
       // entry of codici exactly, so "AB " does not match "AB".
       String valCampo = S(quadro + riga + colonna + modulo);

       if (valCampo.trim().length() != 0) {
           for (int i = 0; i < codici.length; i++)
        	   if (valCampo.equals(codici[i]))
        		   return true;
    	   return false;
       }

       return false;
    }

    public void caricaEnteSx(String moduloCorrente, Hashtable<String, String> codiceComuneSX) {
        // The map is cleared first, then filled from each module between firstModulo and maxModuli
        // inclusive that has an SX section, skipping moduloCorrente. Rows 7 to 30 of column 001
        // are read, and only 2- or 4-character values are kept, each as both key and value, so
        // repeats across modules collapse into one entry.
        codiceComuneSX.clear();
        String modulo = "";
        String riga = "";
        String codEnte = "";
        int numMinMod = dich.firstModulo();
        int numMaxMod = dich.maxModuli();
        for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
        	codEnte = "";
            modulo = Util.formNum(8, indmod);

            // moduloCorrente is compared as a string with the Util.formNum(8, indmod) result, so
            // it must be in that same form or no module is skipped.
            if (!modulo.equals(moduloCorrente) && dich.esisteQuadroModulo("SX" + modulo)) {
                for (int r = 7; r <= 30; r++) {
                    riga = Util.formNum(3, r);
                    codEnte = S("SX" + riga + "001" + modulo);
                    if (codEnte.length() == 4 || codEnte.length() == 2)
                        codiceComuneSX.put(codEnte, codEnte);
                }
            }
        }
    }

    protected int campoObbligatorio(String quadro, String riga, String colonna,
                                    String modulo, String cfPerc, int codErr) {
        int rc = 0;

        // Returns 0 when the column exists; otherwise it returns the d.DIA result for code 6348 at
        // severity codErr on the full field code, which callers pass to Util.aggRc.
        if (!dich.esisteCampo(quadro, riga, colonna, modulo)) {
            String codCampo = new StringBuffer(quadro).append(riga).append(colonna).append(modulo).toString();
            rc = d.DIA(rc, codErr, codFiscDichiarante, "6348",
                            codCampo, "", "", "", cfPerc);
        }

        return rc;
    }


    public String S(String s) {
        return dich.prendiValoreCampo(s);
    }

    public double D(String s) {
        return Util.valoreDouble(dich.prendiValoreCampo(s));
    }

    public long L(String s) {
        return java.lang.Long.parseLong(dich.prendiValoreCampo(s));
    }

    public float F(String s) {
        return Util.valoreFloat(dich.prendiValoreCampo(s));
    }

    protected int I(String s) {
        return java.lang.Integer.parseInt(dich.prendiValoreCampo(s));
    }

    /**
     * Trims and parses the B-record value at indice; any exception, including a null value or
     * parser, yields 0, so 0 also stands for unreadable input. AI and BI follow the same rule for
     * int.
     */
    public long BL(int indice) {
    	long val = 0;
    	try {
    		val = java.lang.Long.parseLong(recordB.prendiValore(indice).trim());
    	} catch (Exception e) {
    		val = 0;
    	}
    	return val;
    }

    public int AI(int indice) {
    	int val = 0;
    	try {
    	    val = java.lang.Integer.parseInt(recordA.prendiValore(indice).trim());
        } catch (Exception e) {
        	val = 0;
        }
        return val;
    }

    public int BI(int indice) {
    	int val = 0;
    	try {
        	val = java.lang.Integer.parseInt(recordB.prendiValore(indice).trim());
        } catch (Exception e) {
             val = 0;
        }
    	return val;
   }

    /**
     * Unlike the numeric readers, BS returns the raw value untrimmed and lets exceptions
     * propagate.
     */
    public String BS(int indice) {
        return recordB.prendiValore(indice);
    }

    // Calcola il valore del vincolo e ritorna i limiti di troncamento
    // se il valore non vi rientra, altrimenti null
    protected double[] tronca(String modulo, double valore, String vincolo) {
    	double numPiu = 0, numMeno = 0, parz = 0, calcolato = 0, limInf = 0, limSup = 0;

    	// vincolo is an 8-character field prefix followed by 9-character groups, each a sign and
    	// another prefix, with modulo appended to each prefix; the first term counts as a plus, so
    	// numPiu starts at 1.
    	calcolato =  D(vincolo.substring(0, 8) + modulo);
    	numPiu += 1;
    	// Groups whose sign is neither + nor - are read but neither added nor counted, and a
    	// trailing group shorter than 9 characters is excluded by the loop bound.
    	for (int i = 8; i + 9 <= vincolo.length(); i += 9) {
    		parz = D(vincolo.substring(i + 1, i + 9) + modulo);
    		if (vincolo.charAt(i) == '+') {
     			calcolato += parz;
     			numPiu += 1;
     		}

    		if (vincolo.charAt(i) == '-') {
    			calcolato -= parz;
    			numMeno += 1;
    		}
    	}

    	// For terms 100, +50 and -20, calcolato is 130, numPiu 2 and numMeno 1, giving limInf
    	// about 129.9 and limSup about 130.1; valore 130.05 returns null and 131 returns both
    	// bounds. Negative bounds are clamped to 0.
    	limInf = Util.arrotondaDecimali(calcolato - numMeno * 0.1, 2);
    	if (limInf < 0)
    		limInf = 0;

    	if (numPiu == 0)
    		limSup = calcolato;
    	else
    		limSup = Util.arrotondaDecimali(calcolato + (numPiu - 1) * 0.1, 2);
    	if (limSup < 0)
    		limSup = 0;

    	if (limInf <= valore && valore <= limSup)
    		return null;
    	else
    		return new double[] {limInf, limSup};
    }

    /* Ritorna i valori estremi (limiti) di troncamento,
     * nel caso in cui il valore recuperato non rientri in essi, altrimenti
     * null pointer */
    public double[] restituisciLimitiTroncamento(double dichiarato, double calcolato,
                                                 double numPiu, double numMeno) {
        // Same bounds as tronca, but the counts are supplied: the lower bound drops 0.1 per minus
        // term and the upper bound rises 0.1 per plus term beyond the first. For example,
        // calcolato 50, numPiu 3 and numMeno 0 give 50 to 50.2, and numPiu 0 makes limSup equal to
        // calcolato.
        double limInf = Util.arrotondaDecimali(calcolato - numMeno * 0.1, 2);
        if (limInf < 0) limInf = 0;

        double limSup = 0;
        if (numPiu == 0) limSup = calcolato;
        else limSup = Util.arrotondaDecimali(calcolato + (numPiu - 1) * 0.1, 2);
        if (limSup < 0) limSup = 0;

        if (limInf <= dichiarato && dichiarato <= limSup) return null;

        return new double[]{limInf, limSup};
    }

    /* Segnala l'errore 1083 se il valore del primo codice campo
     * supera il valore del secondo codice campo oltre la tolleranza di 0.10 */
    protected int superioreA(String codCampo1, String codCampo2, String cfPerc, int codErrore) {
        int rc = 0;
        double valCampo1 = D(codCampo1);
        double valCampo2 = D(codCampo2);

        // The test is strictly greater than: with codCampo2 at 10, a value of 10.10 is not
        // reported but 10.11 is; the report passes both field codes.
        if (valCampo1 > valCampo2+0.10) {
            rc = d.DIA(rc, codErrore, codFiscDichiarante, "1083",
                    codCampo1, codCampo1, codCampo2, "", cfPerc);
        }
        return rc;
    }

}
