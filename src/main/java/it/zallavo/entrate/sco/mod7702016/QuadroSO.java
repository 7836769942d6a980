/*
 * Checks quadro SO of one module and reports diagnostics through d.DIA, merging every result into
 * one rc. liquidaComponente first checks the identifying fields of row 002, then runs the per-row
 * checks on rows 003–006, counting each one found, and hands rows 007–008 to
 * liquidaSOsocitaFiduciarie, which recomputes the tax chain from column 005 through 008 to 010.
 * The count of rows 003–006 is added to totRighiSO in varGlob, and quadroSO is set to 1.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class QuadroSO extends Quadri770 {
	public QuadroSO (
			String codFiscDichiarante,
			int codGravDatiIncoerenti,
			Dichiarazione dich,
			RecordParser recordA,
			RecordParser recordB, 
			int codGravConferma,
			Trace d,
			boolean assistenza,
			boolean controlli,
		  int codErrore){
		super(codFiscDichiarante,codGravDatiIncoerenti,dich,recordA,recordB,codGravConferma,d,assistenza,controlli,codErrore);
	}
	
	//quadro SO
	public int liquidaComponente(String modulo, Globali varGlob) {
	int rc = 0;
	String quadro = "SO";
	String riga = "";
	String cfPerc = "";
	String cfFid = "";
	String quadroRiga = "";
	boolean codId;
	int contatore = 0;
	
	
	rc = Util.aggRc(rc,confrontaCF(quadro,modulo,"","001001"));
	
	//se SO002002 non esiste e uno tra i campi SO002001 SO002003 SO002004 SO002005 è compilato -> errore
	//se SO002002 esiste -> verifica obbligatorietà campi SO002004 e SO002005
	codId = dich.esisteCampo(quadro,"002","002",modulo);
	
	// Error 6106 is raised on SO002002 when that field is absent but any of columns 001, 003, 004
	// or 005 of row 002 is filled.
	if (!codId && dich.esisteAlmenoUnCampo(quadro, "002", new String[]{"001", "003", "004", "005"}, modulo)){
		rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6106",quadro + "002" + "002"+modulo,"","","","");
	}	
	// When SO002002 is present, columns 004 and 005 become mandatory, checked at the
	// incoherent-data severity rather than codGravConferma.
	if (codId) {
		rc = Util.aggRc(rc,campoObbligatorio (quadro,"002","004",modulo,"",codGravDatiIncoerenti));
	}
	if (codId) {
		rc = Util.aggRc(rc,campoObbligatorio (quadro,"002","005",modulo,"",codGravDatiIncoerenti));
	}
	for (int indriga = 3; indriga <= 6; indriga ++) {
		riga = Util.formNum(3,indriga);
		quadroRiga = quadro + riga;
		// The percipient code is read before the row-existence test and is passed as the last
		// argument of every diagnostic in the row.
		cfPerc =  S(quadroRiga+"001"+modulo);
		if (dich.esisteQuadroRigaModello(quadro, riga, modulo) ) {
			rc = Util.aggRc(rc,liquidaAnaPerc (quadro,riga,modulo,cfPerc));
			rc = Util.aggRc(rc,campoObbligatorio (quadro,riga,"013",modulo,cfPerc,codGravConferma));
			rc = Util.aggRc(rc,campoObbligatorio (quadro,riga,"014",modulo,cfPerc,codGravConferma));
			rc = Util.aggRc(rc,campoObbligatorio (quadro,riga,"015",modulo,cfPerc,codGravConferma));
			//con causale “L” il campo SO0n015 deve valere 0101
			boolean isCausaleL = S(quadroRiga+"013"+modulo).equals("L");
			// Causale L requires column 015 to be exactly "0101" (error 6084); the same flag
			// drives the column 017 check below.
			if (isCausaleL && !S(quadroRiga+"015"+modulo).equals("0101")) {
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6084",quadroRiga+"015"+modulo,"","","",cfPerc);
			}
			
			boolean isCausaleM = S(quadroRiga+"013"+modulo).equals("M");
			if (isCausaleM && !dich.esisteCampo(quadro, riga, "A15", modulo) ) {
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6085",
						quadroRiga+"A15"+modulo,S(quadroRiga+"A15"+modulo),"","",cfPerc);
			}
			
			// Whatever the causale, an A15 value above 2015 raises 6086 at the incoherent-data
			// severity.
			if (L(quadro + riga + "A15" + modulo) > 2015) {
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6086",
						quadroRiga+"A15"+modulo,S(quadroRiga+"A15"+modulo),"","",cfPerc);
			}
			
			rc = Util.aggRc(rc,campoObbligatorio (quadro,riga,"016",modulo,cfPerc,codGravConferma));
			//nei righi del quadro SO in cui il campo SO0n013 è uguale a “L”, SO0n017 deve essere uguale a zero
			if (isCausaleL) {
				if (D(quadroRiga+"017"+modulo) != 0) {
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6087",quadroRiga+"017"+modulo,"","","",cfPerc);
				}
			}
			//il campo SO0n018 è ammesso solo con causale “S” o “U”
			boolean isCausaleSoU = 
					S(quadroRiga+"013"+modulo).equals("S")
					||
					S(quadroRiga+"013"+modulo).equals("U");
			// Column 018 raises 6088 when it is present with any causale other than S or U.
			if (!isCausaleSoU 
					&& dich.esisteCampo(quadro, riga, "018", modulo)) {
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6088",
								quadroRiga+"018"+modulo,"","","",cfPerc);
			}
			if (dich.esisteCampo(quadro, riga, "019", modulo)
					) {
				if(!dich.esisteCampo(quadro, riga, "020", modulo)
					) {
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1016",quadroRiga+"020"+modulo,"","","",cfPerc);
				}
			}
			String cols[] = new String[]{"019", "020", "021"};
			// When neither esistenzaTuttiCampi check on columns 019–021 (with true, then with
			// false) holds, 6089 is raised; with controlli set, the field code carries three
			// blanks in place of a column, otherwise it points at 019.
			if (!dich.esistenzaTuttiCampi(quadro, riga, cols, modulo, true)
				&&
				!dich.esistenzaTuttiCampi(quadro, riga, cols, modulo, false)) {
				if(controlli) {
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6089",
									quadroRiga+"   "+modulo,"","","",cfPerc);
				}else {
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6089",
							quadroRiga+"019"+modulo,"","","",cfPerc);
				}
				
			}
			
			String colsRappr[] = new String[] {"022", "023", "024", "025", "026", "027", "028", "029", "030", "031", "032"};
			// Columns 022 to 032 go to liquidaAnaRapr only when at least one of them exists.
			if (dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo)) {
				rc = Util.aggRc(rc,liquidaAnaRapr (quadro,riga,colsRappr,modulo,cfPerc));
			}
			// Only rows 003–006 that exist are counted, so contatore ranges from 0 to 4.
			contatore++;
		}
	}
	for (int indriga = 7; indriga <= 8; indriga ++) {
		riga = Util.formNum(3,indriga);
		quadroRiga = quadro + riga;
		if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
			// cfFid is still empty here; the called method reads its own code from column 001 of
			// the row.
			rc = Util.aggRc(rc,liquidaSOsocitaFiduciarie (cfFid,quadro,indriga,modulo));
		}
	}
	
	varGlob.addizionaImporto("totRighiSO", contatore);
	
	
	//aggiunge il peso del quadro SO
	varGlob.scriviImporto("quadroSO", 1);
	
	return rc;
	}

	/**
	 * Checks one of rows 007–008: columns 003 and 004 are mandatory, column 005 is compared with a
	 * tax recomputed from 002, 003 and 004, and columns 008 and 010 are checked as the nets
	 * 005−006−007 and 008−009, each floored at zero.
	 */
	private int liquidaSOsocitaFiduciarie(String cfFid, String quadro, int indriga, String modulo) {
		int rc = 0;
		String quadroRiga = "";
		String riga = Util.formNum(3,indriga);
		quadroRiga = quadro + riga;
		cfFid = S(quadroRiga+"001"+modulo);
		
		rc = Util.aggRc(rc,campoObbligatorio (quadro,riga,"003",modulo,"",codGravDatiIncoerenti));
		rc = Util.aggRc(rc,campoObbligatorio (quadro,riga,"004",modulo,"",codGravDatiIncoerenti));
		
		//se SO0n002 è presente:
		//senza SO0n011 -> impostaDovuta = ({SO0n002}*0,76%)*({SO0n003}%)*({SO0n004}/12)
		//con SO0n011   -> impostaDovuta = ({SO0n002}*0,40%)*({SO0n003}%)*{SO0n004}/12
		double calcolato = 0;
		if(		
				dich.esisteCampo(quadro,riga,"002",modulo)
		) {
			if(
					!dich.esisteCampo(quadro,riga,"011",modulo)
			) {
				
				 // Example without 011: 002 = 100000, 003 = 50, 004 = 12 gives 100000 × 0.76% =
				 // 760, × 50% = 380, × 12/12 = 380.00.
				 calcolato = Util.arrotondaDecimali(
				 D(quadroRiga+"002"+modulo)
				 *0.76
				 /100
				 *(D(quadroRiga+"003"+modulo)/100)
				 *(D(quadroRiga+"004"+modulo)/12)
				 ,2);
				//se SO0n002 x 0,76% <= euro 200 -> impostaDovuta = 0
				if( 
						Util.arrotondaDecimali(D(quadroRiga+"002"+modulo)*0.76/100 , 2) <= 200
				){
					// When the base 002 × 0.76% rounds to 200 or less, for instance 002 = 20000
					// giving 152, the expected tax is zero.
					calcolato = 0;
				}
				
			}else {
				// With column 011 present the rate is 0.40% and no 200 threshold applies: the same
				// example gives 400 × 50% × 12/12 = 200.00.
				calcolato = Util.arrotondaDecimali(
						D(quadroRiga+"002"+modulo)
						*0.40
						/100
						*(D(quadroRiga+"003"+modulo)/100)
						*D(quadroRiga+"004"+modulo)
						/12
						,2);
			}
			
		}else {
			calcolato = 0;
		}
		
		
		// 1018 reports a column 005 that Util.isDiffMaggioreDi1 judges too far from calcolato;
		// without column 002 the expected tax is zero.
		if(Util.isDiffMaggioreDi1(
					D(quadroRiga+"005"+modulo),
					calcolato
				)
		) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"1018", 
							quadroRiga+"005"+modulo, 
							S(quadroRiga+"005"+modulo), 
							calcolato,
							"", 
							cfFid);
		}
		
		
		
		// The remaining checks start from the declared column 005, not from calcolato.
		double impostaDovuta = D(quadroRiga+"005"+modulo);
		
		//Se SO0n006 maggiore di impostaDovuta -> errore 6067
		//Se SO0n007 maggiore di impostaDovuta -> errore 6067
		//SO0n008 diverso da impostaDovuta - SO0n006 - SO0n007 -> err 6089
		double credito = D(quadroRiga+"006"+modulo);
		// Credit (006) and deduction (007) may each exceed the declared tax by at most 0.1 before
		// raising 6067.
		if(credito > impostaDovuta + 0.1) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"6067", 
						quadroRiga+"006"+modulo,
						S(quadroRiga + "006" +modulo),
						S(quadroRiga + "005" +modulo),
						"",
						cfFid);
		}
		double detrazione = D(quadroRiga+"007"+modulo);
		if(detrazione > impostaDovuta + 0.1) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"6067", 
						quadroRiga+"007"+modulo,
						S(quadroRiga + "007" +modulo),
						S(quadroRiga + "005" +modulo),
						"",
						cfFid);
		}
		
		// Example: 005 = 380, 006 = 100, 007 = 0 leaves 280 as the expected column 008.
		impostaDovuta = impostaDovuta - credito - detrazione;
		double impostaVersata = impostaDovuta;
		double campo8 = D(quadroRiga+"008"+modulo);
		String sommatoriaCampi = quadroRiga+"005"+"-"+quadroRiga+"006"+"-"+quadroRiga+"007";
		// A net of zero or less is clamped to zero, and column 008 must then equal 0 exactly,
		// otherwise 6089 reports the expected zero.
		if(impostaVersata <= 0) {
			impostaVersata = 0;
			
			if(D(quadroRiga+"008"+modulo) != impostaVersata		
			) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
						"6089", 
						quadroRiga+"008"+modulo,
						S(quadroRiga+"008"+modulo),
						impostaVersata,
						"","");
			}
		}else {
			// For a positive net, tronca receives the declared 008 and the field-code expression
			// 005-006-007; a non-null result becomes 6089 with one bound when both entries are
			// equal, or with both bounds otherwise.
			double [] limiti= tronca(modulo, campo8, sommatoriaCampi);
			if(limiti!=null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
							"6089", quadroRiga+"008"+modulo,
							campo8,
							limiti[0],"","");
				}else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
							"6089", quadroRiga+"008"+modulo,
							campo8,
							limiti[0],limiti[1],"");
				}
			}
		}
		
		//SO0n010 = SO0n008 - SO0n009
		double acconto = D(quadroRiga+"009"+modulo);
		
		// Column 010 is expected to be the computed net (not the declared 008) minus the advance
		// in 009; continuing the example, 009 = 200 gives 80.
		double impostaDebito = impostaVersata - acconto;
		double campo10 = D(quadroRiga+"010"+modulo);
		sommatoriaCampi = quadroRiga+"008"+"-"+quadroRiga+"009";
		// Column 010 gets the same zero floor and tronca reporting, under error 6090.
		if(impostaDebito <= 0) {
			impostaDebito = 0;
			if(D(quadroRiga+"010"+modulo) != impostaDebito		
			) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
							"6090", 
							quadroRiga+"010"+modulo,
							S(quadroRiga+"010"+modulo),
							impostaDebito,
							"","");
			}
		}else {
			double [] limiti= tronca(modulo, campo10, sommatoriaCampi);
			if(limiti!=null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
							"6090", quadroRiga+"010"+modulo,
							campo10,
							limiti[0],"","");
				}else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
							"6090", quadroRiga+"010"+modulo,
							campo10,
							limiti[0],limiti[1],"");				
				}
			}
		}
		
		
		return rc;
	}
	
}
