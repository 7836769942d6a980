/*
 * Runs the consistency checks for the DB quadro of one module and returns the accumulated result
 * code. liquidaComponente first walks every row up to the highest row found for DB in that module.
 * For each row it applies the per-row rules and builds a running sum and a term expression for
 * each of the columns 307, 309-312 and 358-361. It then checks the row-001 fields against fixed
 * limits, against one another and against those column sums. esisteCFFamiliari reads the
 * numMaxRighi field, which liquidaComponente sets first. Every rule passes the current code
 * through d.DIA or Util.aggRc, so findings accumulate in one value and no rule stops the later
 * ones.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S13;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi13;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Questa classe liquida il quadro DB del 770S
 */

public class QuadroDBFiscali extends Quadri77S {

	/**
	 * Costruttore della classe.
	 */
	public QuadroDBFiscali(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore,
			String cfDip, int numMaxRighi) {
		// Passes every argument unchanged to Quadri77S. The class declares no fields of its own,
		// so all state it uses (dich, d, cfDip, numMaxRighi, the gravity codes) belongs to the
		// superclass.
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				cfDip, numMaxRighi);
	}

	/**
	 * Liquida il quadro DB e i suoi componenti.
	 */
	public int liquidaComponente(String modulo) {

		// Result code threaded through every d.DIA and Util.aggRc call below. Each call receives
		// the previous value and its result replaces it, so a finding is never lost by a later
		// rule that passes.
		int rc = 0;
		String quadro = "DB";
		// Set only while row 1 is being read, and only if that row has a field from any tracked
		// section. The checks after the loop read it together with the "All" flags.
		boolean esisteRigo1;
		boolean conguagli;			// Righe di redditi conguagliati
		boolean tassazioneSeparata; // Righe di tassazione separata
		boolean titoloImposta;		// Righe di titolo imposta
		boolean redditoEstero;		// Righe di redditi esteri
		
		boolean conguagliAll;		// Almeno una riga di redditi conguagliati
		boolean tassazioneSeparataAll; // Almeno una riga di tassazione separata
		boolean titoloImpostaAll;	// Almeno una riga di titolo imposta
		boolean redditoEsteroAll;	// Almeno una riga di redditi esteri
		
		boolean straordinariAll;    // Almeno una riga di straordinari
		boolean straordinari;       // Righe di straordinari

		// Overwrites the inherited cfDip with DA001001 of this module. Almost every diagnostic
		// below receives it as its last argument.
		cfDip = S("DA001001" + modulo);
		// Each builder collects the field keys of one column, joined by "+", such as
		// "DB001307+DB003307" when only rows 1 and 3 have column 307. The keys omit the module
		// suffix because tronca receives modulo separately.
		StringBuffer sommatoria307 = new StringBuffer(90);
		StringBuffer sommatoria309 = new StringBuffer(90);
		StringBuffer sommatoria310 = new StringBuffer(90);
		StringBuffer sommatoria311 = new StringBuffer(90);
		StringBuffer sommatoria312 = new StringBuffer(90);
		StringBuffer sommatoria358 = new StringBuffer(90);
		StringBuffer sommatoria359 = new StringBuffer(90);
		StringBuffer sommatoria360 = new StringBuffer(90);
		StringBuffer sommatoria361 = new StringBuffer(90);
			
		// Running totals of the same columns. After the loop they are compared with the
		// DB001301-DB001305 and DB001351-DB001356 totals.
		double somma358 = 0;
		double somma359 = 0;
		double somma360 = 0;
		double somma361 = 0;
		double somma307 = 0;
		double somma309 = 0;
		double somma310 = 0;
		double somma311 = 0;
		double somma312 = 0;
		double somma315 = 0;
		boolean prevCompl=false;
		
		esisteRigo1 = false;
	    conguagli=false;
	    tassazioneSeparata=false;
	    titoloImposta=false;
	    titoloImpostaAll=false;
	    redditoEstero=false;
	    conguagliAll=false;
	    tassazioneSeparataAll=false;
	    redditoEsteroAll=false;
	    straordinariAll = false;
	    straordinari = false;
	        
		int tolleranza;
		Dichiarazione77S13 dichS = (Dichiarazione77S13) dich;
		// Sets the inherited numMaxRighi for this module. esisteCFFamiliari loops up to this
		// field, so it must be assigned before that method is called further down.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		// Tabella per il controllo della somma DB204-DB205
		TabellaRiassuntivi13 sommaDB205_204 = new TabellaRiassuntivi13();
		// Starts at zero. Before each column-total check it is replaced by that column's highest
		// row plus one.
		tolleranza = 0;    			
        // Highest row that holds each column. The loop uses it to leave the "+" off the last term,
        // and the post-loop checks use it to derive the tolerance.
        int numMaxRighiCol307 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "307", modulo);
        int numMaxRighiCol309 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "309", modulo);
        int numMaxRighiCol310 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "310", modulo);
        int numMaxRighiCol311 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "311", modulo);
        int numMaxRighiCol312 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "312", modulo);
        dichS.maxRigaDaQuadroColonnaModulo(quadro, "315", modulo);
        
        int numMaxRighiCol358 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "358", modulo);
        int numMaxRighiCol359 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "359", modulo);
        int numMaxRighiCol360 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "360", modulo);
        int numMaxRighiCol361 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "361", modulo);
        // Read once before the loop. Any row with column 128 is accepted only when row 001 has
        // column 127.
        prevCompl = dich.esisteCampo(quadro,"001","127",modulo);
        // Controlla i dati di ogni riga del quadro DB
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			// Row code placed between "DB" and the column code in every field key, the same
			// position the literal keys such as DB001204 use for "001".
			String riga = Util.formNum(3, indriga);
			String quadroRiga  = quadro+riga ;
			
	        // DB128 ammesso solo se presente DB001127
	        if (!prevCompl && dich.esisteCampo(quadro, riga, "128", modulo)) {
	            // Uses codGravConferma and names the offending row's own 128 field.
	            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6350", "DB" + riga + "128"+modulo,
	                    S("DB" + riga + "128"+modulo), "", "", cfDip);
	        }
	         
			// The section flags are computed before the esisteQuadroRigaModello skip below. A row
			// skipped there still sets the matching "All" flag and, if it is row 1, esisteRigo1.
			redditoEstero = dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "115", "116",  "117"},modulo);
			if (redditoEstero ){
				redditoEsteroAll = true;
			}
			conguagli = dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "206", "207",  "208",	"209",
					"210","211","212","213","214","215","216","217","218","219","220"},modulo);
			if (conguagli ){
				conguagliAll = true;
			}
			straordinari = dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "256", "257",  "258",	"259", "260", "261" },modulo);
			if (straordinari ){
				straordinariAll = true;
			}
			titoloImposta = dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "306", "307",  "308",	"309",
					"310","311","312","A13","B13","314","315","316"},modulo);
			if (titoloImposta ){
				titoloImpostaAll = true;
			}
			tassazioneSeparata = dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "358", "359",  "360",	"361",
					"362","363","364"},modulo);
			if (tassazioneSeparata ){
				tassazioneSeparataAll = true;
			}
			
			// Row 1 only. With any of the five sections filled on row 1, the missing-first-row
			// checks after the loop are all bypassed, even for sections that appear only on later
			// rows.
			if (indriga==1 && (conguagli || tassazioneSeparata || straordinari || redditoEstero || titoloImposta )) {
				esisteRigo1 =true;
			}
			
			// Rows that fail esisteQuadroRigaModello get none of the checks or sums below.
			if (!dich.esisteQuadroRigaModello(quadro, riga,modulo)) {
				continue;
			}
			// Column 114 on a row requires 115, 116 and 117 on that row. Each missing column is
			// reported separately under code 6348, so up to three findings can come from one row.
			if (dich.esisteCampo(quadro, riga, "114", modulo)
					&& !dich.esisteCampo(quadro, riga, "115", modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "DB" + riga
						+ "115"+modulo, S("DB" + riga + "115"+modulo), "", "", cfDip);
			}
			if (dich.esisteCampo(quadro, riga, "114", modulo)
					&& !dich.esisteCampo(quadro, riga, "116", modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "DB" + riga
						+ "116"+modulo, S("DB" + riga + "116"+modulo), "", "", cfDip);
			}
			if (dich.esisteCampo(quadro, riga, "114", modulo)
					&& !dich.esisteCampo(quadro, riga, "117", modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "DB" + riga
						+ "117"+modulo, S("DB" + riga + "117"+modulo), "", "", cfDip);
			}
			// Values above 2012 in column 115 are reported with codGravDatiIncoerenti rather than
			// codGravConferma.
			if (L(quadro+riga + "115"+modulo) > 2012) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", "DB"
						+ riga + "115"+modulo, S("DB" + riga + "115"+modulo), "", "",
						cfDip);
			}
			// superioreA compares the first key against the second under the given gravity. Its
			// result is merged into rc by Util.aggRc, not replaced.
			rc = Util.aggRc(rc, superioreA(quadroRiga + "117"+modulo, quadroRiga + "116"+modulo,
					cfDip, codGravConferma));
			// A row's column 132 is compared with the fixed key DB001131, not with column 131 of
			// the same row.
			if (dich.esisteCampo(quadro, riga, "132", modulo)
					&& !dich.esisteCampo("DB001131"+modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6524", "DB" + riga
						+ "132"+modulo, S("DB" + riga + "132"+modulo), "", "", cfDip);
			}
// Redditi conguagliati			
			if ((I(quadro+riga + "207"+modulo) == 8) && 
					dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"206","208", "209",
							"210","211","212","213","214","215","216","217","218","219","220"},modulo) ){
				// Column 207 set to 8 is reported when any other adjusted-income column from 206
				// to 220 is present on the row.
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6491", "DB" + riga
						+ "207"+modulo, S(quadro+riga + "207"+modulo), "", "", cfDip);
			}
			
			// Without 206, the row is reported only when 207 is not 8. With 207 = 8, a missing 206
			// is accepted here, and the rule above covers that case.
			if (conguagli == true && dich.esisteCampo(quadro, riga, "206", modulo) == false && I(quadro+riga + "207"+modulo) != 8) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6269", "DB" + riga
						+ "206"+modulo, S(quadro+riga + "206"+modulo), "", "", cfDip);
			}
			
			// A 206 value equal to codFiscDichiarante is reported. The same equality test recurs
			// for columns 256, 316 and 364.
			if (dich.esisteCampo(quadro, riga, "206", modulo)&& S(quadro+riga + "206"+modulo).equals(codFiscDichiarante)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272", "DB" + riga
						+ "206"+modulo, S("DB" + riga + "206"+modulo), "", "", cfDip);
			}
			// Pairs checked on the same row: 212/211, 214/213, 216/215, 219/218, and 220 against
			// 217.
			rc = Util.aggRc(rc, superioreA(quadroRiga + "212"+modulo, quadroRiga + "211"+modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "214"+modulo, quadroRiga + "213"+modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "216"+modulo, quadroRiga + "215"+modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "219"+modulo, quadroRiga + "218"+modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "220"+modulo, quadroRiga + "217"+modulo,cfDip, codGravConferma));

// Redditi straordinari			
			if (straordinari == true && dich.esisteCampo(quadro, riga, "256", modulo) == false) {
				// Any of columns 256-261 on the row requires 256.
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "DB" + riga
						+ "256"+modulo, S(quadro+riga + "256"+modulo), "", "", cfDip);
			}
			if (dich.esisteCampo(quadro, riga, "256", modulo)&& S(quadro+riga + "256"+modulo).equals(codFiscDichiarante)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272", "DB" + riga
						+ "256"+modulo, S("DB" + riga + "256"+modulo), "", "", cfDip);
			}
			
			// Columns 257 and 258 are compared with the row-001 fields 251 and 252 of the module,
			// not with the same row. Column 259 is checked both against the row's 258 and against
			// DB001253.
			rc = Util.aggRc(rc, superioreA(quadroRiga + "257"+modulo, quadro+"001"+"251" + modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "258"+modulo, quadro+"001"+"252"+modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "259"+modulo, quadroRiga + "258"+modulo,cfDip, codGravConferma));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "259"+modulo, quadro+"001" + "253"+modulo,cfDip, codGravConferma));
			// Limit of 2500 on column 257. The same limit is applied to DB001251 after the loop,
			// under the same code 6472.
			if (D(quadroRiga + "257"+modulo) > 2500 ) {
			    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472", quadroRiga + "257"+modulo 
				    , S(quadroRiga + "257"+modulo), "","", cfDip);
            }
			// Columns 258 and 260 together on one row are reported under 6473, the same code used
			// later for DB001254 with DB001252.
			if (dich.esisteCampo(quadroRiga + "258" + modulo) && dich.esisteCampo(quadroRiga + "260" + modulo)) {
			    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473", quadroRiga + "258"+modulo 
				    , S(quadroRiga + "258"+modulo), "","", cfDip);
            }
			
			// These two pairs, and 361/360 below, use codGravDatiIncoerenti where most row checks
			// use codGravConferma.
			rc = Util.aggRc(rc, superioreA(quadroRiga + "311"+modulo, quadroRiga + "309"+modulo,cfDip, codGravDatiIncoerenti));
			rc = Util.aggRc(rc, superioreA(quadroRiga + "312"+modulo, quadroRiga + "310"+modulo,cfDip, codGravDatiIncoerenti));
	
		
// Titolo imposta 			
			if ((I(quadroRiga + "306" + modulo) == 3 || I(quadroRiga + "306" + modulo) == 4) && 
					(dich.esisteCampo(quadro, riga, "A13", modulo) == false && dich.esisteCampo(quadro, riga, "B13", modulo) == false) ) {
				// Column 306 equal to 3 or 4 requires at least one of A13 and B13. The finding is
				// reported against A13.
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6320", quadro +riga + "A13"+modulo,
						S(quadro +riga + "A13"+modulo), "", "", cfDip);
			}
			// Column 314 is allowed only when 306 is exactly 4. A value of 3 alone does not permit
			// it.
			if ((I(quadroRiga + "306" + modulo) != 4) && dich.esisteCampo(quadro, riga, "314", modulo) ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6322", quadro +riga + "314"+modulo,
						S(quadro +riga + "314"+modulo), "", "", cfDip);
			}
			
			// Same equality test as for 206, but with codGravDatiIncoerenti.
			if (dich.esisteCampo(quadro, riga, "316", modulo) && S(quadro+riga + "316"+modulo).equals(codFiscDichiarante)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272", "DB" + riga
						+ "316"+modulo, S("DB" + riga + "316"+modulo), "", "", cfDip);
			}
			// Compares 361 against 360 on the row. The tassazione separata rules follow.
			rc = Util.aggRc(rc, superioreA(quadroRiga + "361"+modulo, quadroRiga + "360"+modulo,cfDip, codGravDatiIncoerenti));
			
//  Tassazione separata			
			if (tassazioneSeparata==true && dich.esisteCampo(quadro, riga, "359", modulo) == false && dich.esisteCampo(quadro, riga, "358", modulo) == false) {
				// Any of columns 358-364 on the row requires 358 or 359. The finding is reported
				// against 359.
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", "DB" + riga + "359"+modulo,
						S("DB" + riga + "359"+modulo), "", "", cfDip);
			}
			// A 364 value equal to codFiscDichiarante is reported with codGravDatiIncoerenti.
			if (dich.esisteCampo(quadro, riga, "364", modulo) && S(quadro+riga + "364"+modulo).equals(codFiscDichiarante)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272", "DB" + riga
						+ "364"+modulo, S("DB" + riga + "364"+modulo), "", "", cfDip);
			}
			
			// Worked example: 359 = 300 and 358 = 200 give 500. Column 362 is reported from 500.11
			// upward, because of the 0.1 margin.
			double sommaDetr = D(quadroRiga + "359"+modulo) + D(quadroRiga + "358"+modulo);
			// The computed sum is passed to d.DIA together with the 362 value.
			if (D(quadroRiga + "362"+modulo) > (sommaDetr + 0.1) ) {
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6275", quadroRiga + "362"+modulo 
				    , S(quadroRiga + "362"+modulo),sommaDetr, "", cfDip);
            }
			
			// Column 362 requires 363 on the same row.
			if (dich.esisteCampo(quadroRiga + "362"+modulo) && !dich.esisteCampo(quadroRiga + "363"+modulo) ) {
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga + "363"+modulo 
				    , S(quadroRiga + "363"+modulo), "","", cfDip);
            }
			
			// Here the limit is inclusive, 2012 and above, unlike the strict "> 2012" used for
			// column 115.
			if (I(quadroRiga + "363"+modulo) >= 2012) {
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6353", quadroRiga + "363"+modulo 
				    , S(quadroRiga + "363"+modulo), "","", cfDip);
            }
			
			// Accumula DB209 e DB210 per il controllo DB204-DB205
			if(dich.esisteCampo("DB" + riga + "209" + modulo)) {
				// Columns 209 and 210 of every row are added under the single key ("",
				// "DB001204"). Each entry carries POSITIVI = 1 and NEGATIVI = 0, so after the loop
				// the table holds their combined amount for the DB204-DB205 check.
				double[] valori = new double[TabellaRiassuntivi13.N_ELEM];				
			    String CFSostituto = "";
			    String codice_campo_DB205_204 ="DB001204";						
				valori[TabellaRiassuntivi13.IMPORTO] = D("DB"+ riga +"209"+modulo);
				valori[TabellaRiassuntivi13.POSITIVI] = 1;
				valori[TabellaRiassuntivi13.NEGATIVI] = 0;
				valori[TabellaRiassuntivi13.TROVATO_SS] =0;
					
				// aggiornaValori is called once per present field, so a row with both 209 and 210
				// contributes two entries.
				sommaDB205_204.aggiornaValori(CFSostituto,codice_campo_DB205_204,valori);
			}
			
			// Same entry as for 209, built from column 210.
			if(dich.esisteCampo("DB" + riga + "210" + modulo)) {
				double[] valori = new double[TabellaRiassuntivi13.N_ELEM];						
			    String  CFSostituto = "";
			    String codice_campo_DB205_204 ="DB001204";				
				valori[TabellaRiassuntivi13.IMPORTO] = D("DB"+ riga +"210"+modulo);		
				valori[TabellaRiassuntivi13.POSITIVI] = 1;
				valori[TabellaRiassuntivi13.NEGATIVI] = 0;
				valori[TabellaRiassuntivi13.TROVATO_SS] =0;
					
				sommaDB205_204.aggiornaValori(CFSostituto,codice_campo_DB205_204,valori);
			}
						
            // Sommatorie per colonna, controllate dopo il ciclo
			if (dich.esisteCampo(quadro, riga, "307",modulo)) {
			    
                // The term is the bare key, such as DB002307. The module suffix is added later by
                // tronca, which receives modulo.
                sommatoria307.append(quadro).append(riga).append("307"); 
                // A "+" is added while the row number is below the last row of the column.
                // The last term has no trailing "+". Columns 359-361 below use the same "<"
                // rule, so their last term has no trailing "+" either.
                if (indriga < numMaxRighiCol307) {
                    sommatoria307.append("+");
                }
                // The row's value is added only when the field exists, so an empty row adds
                // nothing to the total.
                somma307 = somma307 + D("DB"+riga+"307"+modulo);
            }
            if (dich.esisteCampo(quadro, riga, "309",modulo)) {
                sommatoria309.append(quadro).append(riga).append("309");
                if (indriga < numMaxRighiCol309) {
                    sommatoria309.append("+");
                }
                somma309 = somma309 + D("DB"+riga+"309"+modulo);
            }
            if (dich.esisteCampo(quadro, riga, "310",modulo)) {
                sommatoria310.append(quadro).append(riga).append("310");
                if (indriga < numMaxRighiCol310) {
                    sommatoria310.append("+");
                }
                somma310 = somma310 + D("DB"+riga+"310"+modulo);
            }
            if (dich.esisteCampo(quadro, riga, "311",modulo)) {
                sommatoria311.append(quadro).append(riga).append("311");
                if (indriga < numMaxRighiCol311) {
                    sommatoria311.append("+");
                }
                somma311 = somma311 + D("DB"+riga+"311"+modulo);
            }
            if (dich.esisteCampo(quadro, riga, "312",modulo)) {
                sommatoria312.append(quadro).append(riga).append("312");
                if (indriga < numMaxRighiCol312) {
                    sommatoria312.append("+");
                }
                somma312 = somma312 + D("DB"+riga+"312"+modulo);
            }
            
              // The 358-361 blocks repeat the 307-312 pattern. Their totals are checked later with
              // the coderr gravity.
              if (dich.esisteCampo(quadro, riga, "358", modulo)) {
                  sommatoria358.append(quadro).append(riga).append("358");
                  if (indriga < numMaxRighiCol358) {
                      sommatoria358.append("+");
                  }
                  somma358 = somma358 + D("DB"+riga+"358"+modulo);
              }
			  if (dich.esisteCampo(quadro, riga, "359", modulo)) {
                  sommatoria359.append(quadro).append(riga).append("359");
                  // Here "<" is used, as for 307-312 and 358. On the last
                  // row of the column no "+" follows the term.
                  if (indriga < numMaxRighiCol359) {
                      sommatoria359.append("+");
                  }
                  somma359 = somma359 + D("DB"+riga+"359"+modulo);
              }
			  if (dich.esisteCampo(quadro, riga, "360", modulo)) {
                  sommatoria360.append(quadro).append(riga).append("360");
                  if (indriga < numMaxRighiCol360) {
                      sommatoria360.append("+");
                  }
                  somma360 = somma360 + D("DB"+riga+"360"+modulo);
              }
			  if (dich.esisteCampo(quadro, riga, "361", modulo)) {
                  sommatoria361.append(quadro).append(riga).append("361");
                  if (indriga < numMaxRighiCol361) {
                      sommatoria361.append("+");
                  }
                  somma361 = somma361 + D("DB"+riga+"361"+modulo);
              }
			  
		} // Fine ciclo righe 

		// Controlli generali sul quadro DB

		// Sezioni compilate senza il primo rigo
		if (!esisteRigo1) {
			// Reached only when row 1 has none of the five sections. Each section filled on a
			// later row is reported once, regardless of how many rows it fills.
			if ( conguagliAll ) {				
				// These five checks use the fixed gravity 16 and the key "DB      " plus modulo,
				// with spaces in place of a row and column, instead of a field key.
				rc = d.DIA(rc, 16, codFiscDichiarante,"6061","DB      " + modulo, "", "",
						"", cfDip);
			}
			if ( tassazioneSeparataAll ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "6062", "DB      " + modulo, "", "",
						"", cfDip);
			}
			if ( redditoEsteroAll ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "6063", "DB      " + modulo, "", "",
						"", cfDip);
			}
			if ( straordinariAll ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "6471", "DB      " + modulo, "", "",
						"", cfDip);
			}
			if ( titoloImpostaAll ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "6470", "DB      " + modulo, "", "",
						"", cfDip);
			}

		}
		
	    // Calcola il numero di giorni lavorati e verifica se supera i 365
		long sommaGG = L("DB001003" + modulo)
				+ L("DB001004" + modulo);
		// Worked example: DB001003 = 200 and DB001004 = 170 give 370, which is over 365 and
		// reported against DB001003.
		if (sommaGG > 365) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6208", "DB001003" + modulo,
					"", "", "", cfDip);
		}
		// DB001008 is compared with DB001006 only when DB001008 exists. DB001012 against DB001011
		// follows the same pattern.
		if (dich.esisteCampo("DB001008" + modulo)) {
			if ((D("DB001008" + modulo) > D("DB001006" + modulo))) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6083", "DB001008" + modulo, "", "", "",
						cfDip);
			}
		}
		if (dich.esisteCampo("DB001012" + modulo)) {
			if ((D("DB001012" + modulo) > D("DB001011" + modulo))) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6081", "DB001012" + modulo, "", "", "",
						cfDip);
			}
		}
		
		// Controlla se gli importi sono maggiori degli imponibili
		String[] codiceCampo =    { "DB001014", "DB001015", "DB001017", "DB001018", "DB001020", "DB001025"};
		// The three arrays are parallel by index: field i must not exceed bound i, otherwise error
		// i is raised. For example, i = 4 compares DB001020 with DB001010 under 6067. DB001010 is
		// the bound at both index 2 and index 4.
		String[] codiceCampoNonSuperiore = { "DB001005",  "DB001006", "DB001010", "DB001011", "DB001010",
				"DB001024" };
		String[] codiceErrore = { "6036",  "6038", "6046", "6050", "6067",
				"6069" };
		// All six pairs are checked independently, and each failure is reported against its own
		// field.
		for (int i = 0; i < codiceCampo.length; i++) {
			if (D(codiceCampo[i] + modulo) > D(codiceCampoNonSuperiore[i] + modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, codiceErrore[i],
						codiceCampo[i] + modulo, "", "", "", cfDip);
			}
		}

        // Each of the four checks that follow allows a field up to the sum of two others plus 0.1.
        // Here DB001016 is checked against DB001007 + DB001008.
        double somma = D("DB001007" + modulo) + D("DB001008" + modulo);
        if (D("DB001016" + modulo) > (somma + .1)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6165", "DB001016" + modulo, 
            		S("DB001016" + modulo), "","", cfDip);
        }
        // The same variable is reused: DB001019 against DB001009 + DB001012.
        somma = D("DB001009" + modulo) + D("DB001012" + modulo);
        if (D("DB001019" + modulo) >  (somma + .1)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6150", "DB001019" + modulo
            	, S("DB001019" + modulo),"", "", cfDip);
        }
        // DB001023 against DB001021 + DB001022.
        somma = D("DB001021" + modulo) + D("DB001022" + modulo);
        if (D("DB001023" + modulo) >  (somma + .1)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6008", "DB001023" + modulo
            	, S("DB001023" + modulo),"", "", cfDip);
        }
        // DB001028 against DB001026 + DB001027.
        somma = D("DB001026" + modulo) + D("DB001027" + modulo);
        if (D("DB001028" + modulo) >  (somma + .1)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6009", "DB001028" + modulo 
            	,S("DB001028" + modulo), "","", cfDip);
        }
        
        
        // DB101 non puo' superare il 43% di DB001 + DB002, salvo DA001010 Z o Z1
        if (!(S("DA001010" +modulo).equals("Z") || 
        		(S("DA001010" +modulo).equals("Z1")))) {
            // Skipped entirely when DA001010 is "Z" or "Z1".
            String codCampo01 = "DB001001"+modulo;
            String codCampo02 = "DB001002"+modulo;
            String codCampo101 = "DB001101"+modulo;
            // Worked example: DB001001 = 10000 and DB001002 = 2000 give 12000 * 43 / 100 = 5160.
            // After rounding to two decimals, DB001101 is reported from 5160.11 upward.
            double operaz = (D(codCampo01) + D(codCampo02)) * 43 / 100;
            operaz = Util.arrotondaDecimali(operaz, 2);
            if ( D(codCampo101) > (operaz+0.1) ){
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6255",
                		codCampo101,D(codCampo101), operaz, "", cfDip);
            }
        }
        // Detrazione per familiari a carico risulta maggiore di 0 , ma mancano i dati dei familiari 
        if (D("DB001102"+modulo) >0 &&
        		esisteCFFamiliari(modulo)==false ) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6469",
            		"DB001102"+modulo, D("DB001102"+modulo), "", "", cfDip);
        }
        // DB001103 without DB001719 is reported. DB001104 and DB001105 get the same code further
        // down under the same condition.
        if (dich.esisteCampo("DB001103"+modulo)==true &&
        		dich.esisteCampo("DB001719"+modulo) == false) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
            		"DB001103"+modulo, D("DB001103"+modulo), "", "", cfDip);
        }
        // Both sides are rounded to two decimals. Worked example: DB001719 = 50 gives a limit of
        // 1200 * 50 / 100 = 600, so 103 + 104 + 105 totalling 600.01 or more is reported.
        if (dich.esisteCampo("DB001719"+modulo) &&
        		Util.arrotondaDecimali(D("DB001103"+modulo) + D("DB001104"+modulo)+D("DB001105"+modulo),2)
        			> Util.arrotondaDecimali(1200 * D("DB001719"+modulo) / 100,2)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6363",
            		"DB001103"+modulo, Util.arrotondaDecimali(D("DB001103"+modulo) + D("DB001104"+modulo) + D("DB001105"+modulo),2)
            		, "", "", cfDip);
        }
        
        // Without DB001719, each of DB001104 and DB001105 that is present is reported separately
        // under 6107.
        if (dich.esisteCampo("DB001719"+modulo) == false) {

            if (dich.esisteCampo("DB001104"+modulo)) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
                		"DB001104"+modulo, D("DB001104"+modulo), "", "", cfDip);
            }
            if (dich.esisteCampo("DB001105"+modulo)) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
                		"DB001105"+modulo, D("DB001105"+modulo), "", "", cfDip);
            }
        }
        
        // Fixed limit of 1840 on DB001107.
        if (D("DB001107"+modulo) >1840) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6384",
            		"DB001107"+modulo, "", "","", cfDip);
        }
        // The three fields are summed before the comparison, and the sum, not any single field, is
        // passed to d.DIA.
        double canoniLocazioni = D("DB001109"+modulo) + D("DB001110"+modulo) + D("DB001111"+modulo); 
		if (canoniLocazioni>991) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6385",
            		"DB001109"+modulo, canoniLocazioni, "", "", cfDip);
        }
		// DB113 confrontato con la somma delle detrazioni e con DB101
        double sommaDetr = 0;
        // This declaration is separate from the sommaDetr inside the row loop, which was scoped to
        // the loop body.
        String codCampoCorrente = "DB001113" + modulo;
        double valoreCampoCorrente = D(codCampoCorrente);
        // Worked example: DB001102 = 100 and DB001103 = 50, with the others empty, give 150.00.
        sommaDetr = Util.arrotondaDecimali( D("DB001102" + modulo) +
              D("DB001103" + modulo) + D("DB001107" + modulo) + D("DB001108" + modulo) +
              D("DB001109" + modulo) + D("DB001118" + modulo), 2);
        // If the sum is below DB001101, DB001113 goes to restituisciLimitiTroncamento with that
        // sum. Otherwise DB001113 must equal DB001101 exactly, and any difference is reported
        // under 6364 with both values.
        if (sommaDetr < D("DB001101" + modulo)) {
            // The last two arguments are passed as the counts 5 and 0, in the same positions the
            // DB204 check fills with POSITIVI and NEGATIVI. A null result means nothing is
            // reported.
            double[] limitiDetr = restituisciLimitiTroncamento(D("DB001113"+modulo), sommaDetr, 5, 0);
            if (limitiDetr != null) {
                // When both limits are equal, a single value is passed. Otherwise both limits go
                // to d.DIA. Every tronca check below uses the same branch.
                if (limitiDetr[0] == limitiDetr[1]) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018"
                   		, codCampoCorrente, S(codCampoCorrente), limitiDetr[0], "", cfDip);
                }
                else {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                        codCampoCorrente, S(codCampoCorrente), limitiDetr[0], limitiDetr[1], cfDip);
                }
            }
        } else if ( D("DB001113" + modulo)!= D("DB001101" + modulo) ) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6364",
                    "DB001113" + modulo, D("DB001113" + modulo),
                    D("DB001101" + modulo),
                    "", cfDip);
        }
        
        // Fixed limit of 145.75 on DB001118. The same limit is applied to DB001354 further down.
        if (D("DB001118" + modulo) > 145.75) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6506",
                    "DB001118" + modulo, "", "", "", cfDip);
        }
        
        // Fixed limit of 2582.29 on DB001123.
        if (D("DB001123" + modulo) > 2582.29) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6517",
                    "DB001123" + modulo, "", "", "", cfDip);
        }
        
        // DB126 non puo' superare 19
        if (L("DB001126" + modulo) > 19) {
            // Compared as a whole number: DB001126 above 19 is reported.
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6525",
                    "DB001126" + modulo, "", "", "", cfDip);
        }
        
        // With DB001135 equal to "A", the presence of either DB001005 or DB001101 is reported
        // under 1019.
        if(dich.prendiValoreCampo("DB001135" + modulo).equals("A")) {
            if (dich.esisteCampo("DB001005" + modulo) || 
                    dich.esisteCampo("DB001101" + modulo))   {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019",
                        "DB001135" + modulo, "", "", "", cfDip);       
            }   
        }
        // codCampoCorrente is reused only as the first key passed to superioreA for each pair.
        codCampoCorrente = "DB001139" + modulo;
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001138" + modulo, cfDip, codGravConferma));
        codCampoCorrente = "DB001142" + modulo;
        rc = Util.aggRc(rc, superioreA(codCampoCorrente,"DB001141" + modulo, cfDip, codGravConferma));
        
        // DB001144 requires DB001145, and the finding names DB001145.
        if (dich.esisteCampo("DB001144" + modulo) && !dich.esisteCampo("DB001145" + modulo ) )  {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6504",
                    "DB001145" + modulo, "", "", "", cfDip);    
        }
        // The limit is strict, above 2012. DB001357 further down uses "2013 or above".
        if (dich.esisteCampo("DB001146" + modulo )&& D("DB001146" + modulo) > 2012)  {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6377",
                    "DB001146" + modulo, S("DB001146" + modulo), "", "", cfDip);    
        }
        
        // DB001201 and DB001203 are both compared against DB001005.
        codCampoCorrente = "DB001201" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001005" + modulo , cfDip, codGravConferma));
        codCampoCorrente = "DB001203" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001005" + modulo, cfDip, codGravConferma));
        // DB001203 is reported when it is present and Util.isNumericoAssoluto is false for
        // codFiscDichiarante.
        if (!Util.isNumericoAssoluto(codFiscDichiarante) && dich.esisteCampo("DB001203" + modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6004",
                    "DB001203" + modulo, S("DB001203" + modulo), "", "", cfDip);    
        }
        
        // DB001204 is compared with DB001001, and DB001205 with DB001002.
        codCampoCorrente = "DB001204" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001001" + modulo, cfDip, codGravConferma));
        codCampoCorrente = "DB001205" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001002" + modulo, cfDip, codGravConferma));
        
        // Same 2500 limit and code as the row check on column 257.
        if (D("DB001251" + modulo) > 2500) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472",
                    "DB001251" + modulo, S("DB001251" + modulo), "", "", cfDip);
        }
        
        // DB254 e DB252 non possono essere entrambi presenti
        if (dich.esisteCampo("DB001254" + modulo) && dich.esisteCampo("DB001252" + modulo)) {
            // The finding is reported against DB001254.
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473",
                    "DB001254" + modulo, S("DB001254" + modulo), "", "", cfDip);
        }
        
        // DB001253 is compared with DB001252, and DB001352 with DB001351.
        codCampoCorrente = "DB001253" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001252" + modulo, cfDip, codGravConferma));
        
        codCampoCorrente = "DB001352" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001351" + modulo, cfDip, codGravConferma));
        // Same 145.75 limit as DB001118, with its own code.
        if (D("DB001354" + modulo) > 145.75 ) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6529",
                    "DB001354" + modulo, S("DB001354" + modulo), "", "", cfDip);
        }
            
        // DB001355 is allowed up to DB001351 + DB001353 plus 0.1, and the sum is passed to d.DIA.
        double sommaCompensi = D("DB001351" + modulo) + D("DB001353" + modulo);
        if ( D("DB001355" + modulo) > (sommaCompensi+0.1) )  {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6297",
                    "DB001355" + modulo, S("DB001355" + modulo), sommaCompensi, "", cfDip);    
        }
           
        // Uses codGravDatiIncoerenti, unlike the neighbouring pairs.
        codCampoCorrente = "DB001356" + modulo;         
        rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001355" + modulo, cfDip, codGravDatiIncoerenti));  
        
        // Inclusive limit: 2013 or above is reported when DB001357 exists.
        if (dich.esisteCampo(quadro,"001","357",modulo) 
                && D("DB001357" + modulo) >= 2013) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6377",
                    "DB001357" + modulo, S("DB001357" + modulo), "", "", cfDip);    
        }
        // A second, separate finding for DB001357: its presence is reported whenever DA001010 is
        // neither "Z" nor "Z1".
        if (dich.esisteCampo(quadro,"001","357",modulo) &&
                (!(S("DA001010" +modulo).equals("Z") ||(S("DA001010" +modulo).equals("Z1"))))) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6378",
                   "DB001357" + modulo, S("DB001357" + modulo), "", "", cfDip);    
        }
        
        // Runs only if some row had column 209 or 210, because only those add entries to the
        // table.
        if (sommaDB205_204.size() != 0) {
            String CFSostituto = "";
            String codice_campo = "";
            codice_campo ="DB001204";
            // Reads the combined entry stored under ("", "DB001204") and writes it back through
            // inserisciValori.
            double[] valori = sommaDB205_204.leggiValori(CFSostituto,codice_campo);
            sommaDB205_204.inserisciValori(CFSostituto,codice_campo,valori);   
            // The absolute value of DB001204 + DB001205, rounded to two decimals. It is compared
            // with the accumulated 209/210 amount and its positive and negative counts.
            double diff204_205 = Math.abs(Util.arrotondaDecimali(D(codice_campo + modulo)
                    + D("DB001205" + modulo), 2));
            // A null result means nothing is reported.
            double[] limiti = restituisciLimitiTroncamento(diff204_205, 
            		Util.arrotondaDecimali(valori[TabellaRiassuntivi13.IMPORTO],2),
                        valori[TabellaRiassuntivi13.POSITIVI], valori[TabellaRiassuntivi13.NEGATIVI]);
            if (limiti != null) {
                if (limiti[0] == limiti[1]) {
                    // This diagnostic, and its two-limit twin, pass an empty string rather than
                    // cfDip as the last argument.
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501"
                            , codice_campo + modulo, diff204_205, limiti[0], "", "");
                }
                else {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501",
                            codice_campo + modulo, diff204_205, limiti[0], limiti[1], "");
                }
            }
        } 
		// Totali DB301-DB305 confrontati con le sommatorie delle colonne 307-312
        codCampoCorrente = "DB001301" + modulo; 
        // If no row had the column, the builder is still empty, and "DB001307" alone is appended
        // so that tronca always receives at least one term.
        String sommatoriaCampi = sommatoria307.length() > 0 ? sommatoria307.toString() : 
        								sommatoria307.append("DB001307").toString();		        
        valoreCampoCorrente = D(codCampoCorrente);
        // Worked example: column 307 last present on row 4 gives a tolerance of 5. DB001301 = 1000
        // with somma307 = 994 differs by 6, so tronca is consulted. A difference of exactly 5 is
        // not.
        tolleranza = numMaxRighiCol307+1;
        // Only when the gap exceeds the tolerance is the total passed to tronca, together with the
        // term expression. tronca alone decides whether a finding is raised.
        if (Math.abs(Util.arrotondaDecimali(D("DB001301" + modulo) - somma307,2)) > tolleranza) { 
            // A null result means no finding even though the gap exceeded the tolerance.
            double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
            if (limiti != null) {
                if (limiti[0] == limiti[1]) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                            codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
                }
                else {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente, 
                            S(codCampoCorrente), limiti[0], limiti[1], cfDip);
                }
            }
        }
        
        // Same pattern for DB001302 against column 309.
        codCampoCorrente = "DB001302" + modulo; 
        sommatoriaCampi = sommatoria309.length() > 0 ? sommatoria309.toString() : 
								sommatoria309.append("DB001309").toString();		        
        valoreCampoCorrente = D(codCampoCorrente);
        tolleranza = numMaxRighiCol309+1;
        if (Math.abs(Util.arrotondaDecimali(D("DB001302" + modulo) - somma309,2)) > tolleranza) { 
            double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
            if (limiti != null) {
                if (limiti[0] == limiti[1]) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                            codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
                }
                else {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente, 
                            S(codCampoCorrente), limiti[0], limiti[1], cfDip);
                }
            }
        }

        // Same pattern for DB001303 against column 310.
        codCampoCorrente = "DB001303" + modulo; 
        sommatoriaCampi = sommatoria310.length() > 0 ? sommatoria310.toString() : 
        								sommatoria310.append("DB001310").toString();		        
        valoreCampoCorrente = D(codCampoCorrente);
        tolleranza = numMaxRighiCol310+1;
        if (Math.abs(Util.arrotondaDecimali(D("DB001303" + modulo) - somma310,2)) > tolleranza) { 
            double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
            if (limiti != null) {
                if (limiti[0] == limiti[1]) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                            codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
                }
                else {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente, 
                            S(codCampoCorrente), limiti[0], limiti[1], cfDip);
                }
            }
        }
		
		// Same pattern for DB001304 against column 311.
		codCampoCorrente = "DB001304" + modulo; 
		sommatoriaCampi = sommatoria311.length() > 0 ? sommatoria311.toString() : 
								sommatoria311.append("DB001311").toString();		        
		valoreCampoCorrente = D(codCampoCorrente);
		tolleranza = numMaxRighiCol311+1;
		if (Math.abs(Util.arrotondaDecimali(D("DB001304" + modulo) - somma311,2)) > tolleranza) { 
		    double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		    if (limiti != null) {
		        if (limiti[0] == limiti[1]) {
		            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
		                    codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
		        }
		        else {
		            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente, 
		                    S(codCampoCorrente), limiti[0], limiti[1], cfDip);
		        }
		    }
		}

		// Same pattern for DB001305 against column 312.
		codCampoCorrente = "DB001305" + modulo; 
		sommatoriaCampi = sommatoria312.length() > 0 ? sommatoria312.toString() : 
								sommatoria312.append("DB001312").toString();		        
		valoreCampoCorrente = D(codCampoCorrente);
		tolleranza = numMaxRighiCol312+1;
		if (Math.abs(Util.arrotondaDecimali(D("DB001305" + modulo) - somma312,2)) > tolleranza) { 
		    double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		    if (limiti != null) {
		        if (limiti[0] == limiti[1]) {
		            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
		                    codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
		        }
		        else {
		            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente, 
		                    S(codCampoCorrente), limiti[0], limiti[1], cfDip);
		        }
		    }
		}
		
        // Gravity for the four 358-361 total checks only. It is codGravConferma when assistenza is
        // set, otherwise codGravDatiIncoerenti. The 301-305 checks above always use
        // codGravConferma.
        int coderr = 0;
        if (assistenza) {
            coderr = codGravConferma;
        }
        else {
            coderr = codGravDatiIncoerenti;
        }
        
		// Totali DB351, DB353, DB355, DB356 confrontati con le sommatorie delle colonne 358-361
		codCampoCorrente = "DB001351" + modulo; 
		// Same empty-builder fallback and tolerance rule as for 307-312, with coderr as the
		// gravity.
		sommatoriaCampi = sommatoria358.length() > 0 ? sommatoria358.toString() : 
								sommatoria358.append("DB001358").toString();		        
		valoreCampoCorrente = D(codCampoCorrente);
		tolleranza = numMaxRighiCol358+1;
		// DB001351 against the column 358 sum.
		if (Math.abs(Util.arrotondaDecimali(D("DB001351" + modulo) - somma358,2)) > tolleranza) { 
		    double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		    if (limiti != null) {
		        if (limiti[0] == limiti[1]) {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
		            		codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
		        }
		        else {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018", codCampoCorrente, 
		            		S(codCampoCorrente), limiti[0], limiti[1], cfDip);
		        }
		    }
		}
		// DB001353 against the column 359 sum.
		codCampoCorrente = "DB001353" + modulo; 
		valoreCampoCorrente = D(codCampoCorrente);
		sommatoriaCampi = sommatoria359.length() > 0 ? sommatoria359.toString() : 
								sommatoria359.append("DB001359").toString();		        
		tolleranza = numMaxRighiCol359+1;

		if (Math.abs(Util.arrotondaDecimali(D("DB001353" + modulo) - somma359,2)) > tolleranza) { 
		    double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		    if (limiti != null) {
		        if (limiti[0] == limiti[1]) {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
		                    codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
		        }
		        else {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018", codCampoCorrente, 
		                    S(codCampoCorrente), limiti[0], limiti[1], cfDip);
		        }
		    }
		}

		// DB001355 against the column 360 sum.
		codCampoCorrente = "DB001355" + modulo; 
		valoreCampoCorrente = D(codCampoCorrente);
		sommatoriaCampi = sommatoria360.length() > 0 ? sommatoria360.toString() : 
								sommatoria360.append("DB001360").toString();		        
		tolleranza = numMaxRighiCol360+1;
		if (Math.abs(Util.arrotondaDecimali(D("DB001355" + modulo) - somma360,2)) > tolleranza) { 
		    double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		    if (limiti != null) {
		        if (limiti[0] == limiti[1]) {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
		                    codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
		        }
		        else {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018", codCampoCorrente, 
		                    S(codCampoCorrente), limiti[0], limiti[1], cfDip);
		        }
		    }
		}

		// DB001356 against the column 361 sum, the last check before rc is returned.
		codCampoCorrente = "DB001356" + modulo; 
		valoreCampoCorrente = D(codCampoCorrente);
		sommatoriaCampi = sommatoria361.length() > 0 ? sommatoria361.toString() : 
								sommatoria361.append("DB001361").toString();		        
		tolleranza = numMaxRighiCol361+1;
		if (Math.abs(Util.arrotondaDecimali(D("DB001356" + modulo) - somma361,2)) > tolleranza) { 
		    double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		    if (limiti != null) {
		        if (limiti[0] == limiti[1]) {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
		                    codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
		        }
		        else {
		            rc = d.DIA(rc, coderr, codFiscDichiarante, "1018", codCampoCorrente, 
		                    S(codCampoCorrente), limiti[0], limiti[1], cfDip);
		        }
		    }
		}
		
		// Returns the code built up across all the row and row-001 checks.
		return rc;
	}

	/**
	 * Conferma che esistono familiari a carico
	 */
	private boolean esisteCFFamiliari(String modulo) {
		// Loops up to the inherited numMaxRighi, so its result depends on liquidaComponente having
		// set that field for the same module.
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			String riga = Util.formNum(3, indriga);
			// Returns true at the first row that has any of columns 702, 706 or 714. It returns
			// false when there are no rows or none of them has those columns.
			if (dich.esisteCampo("DB", riga, "702", modulo)
					|| dich.esisteCampo("DB", riga, "706", modulo)
					|| dich.esisteCampo("DB", riga, "714", modulo)) {
				return true;
			}
		}
		return false;
	}
}
