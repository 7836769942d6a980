/*
 * Checks the SO section of one module in three stages. First come the row 002 identification
 * fields: code 6106 when 002002 is missing but another column is filled, and 004 and 005 are
 * required once it exists. Next come the recipient rows SO3 to SO6. Last come rows SO7 and SO8,
 * where liquidaSOsocitaFiduciarie recomputes the tax chain 005 → 008 → 010. Every check passes rc
 * along, and its returned value replaces rc. The number of SO3–SO6 rows present is added to
 * "totRighiSO", and "quadroSO" is set to 1.0 in the shared Globali.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSO extends Quadri770 {
	
	/**
	 * Costruttore.
	 * @param codFiscDichiarante				Codice fiscale.
	 * @param codGravDatiIncoerenti				Errore.
	 * @param dich								Dichiarazione.
	 * @param recordA							Record A.
	 * @param recordB							Record B.
	 * @param codGravConferma					Errore.
	 * @param d									Tracciatura.
	 * @param assistenza						Assistenza.
	 * @param controlli							Controlli.
	 * @param codErrore							Codice errore.
	 */
	public QuadroSO(								final String codFiscDichiarante, 
													final int codGravDatiIncoerenti, 
													final Dichiarazione dich, 
													final RecordParser recordA, 
													final RecordParser recordB, 
													final int codGravConferma, 
													final Trace d,
													final boolean assistenza,
													final boolean controlli, 
													final int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, 
				d, assistenza, controlli, codErrore);
	}
	
	/**
	 * Liquida componente.
	 * @param modulo					Modulo.
	 * @param varGlob					Variabili globali.
	 */
	public int liquidaComponente (final String modulo, final Globali varGlob) {
		int     	indriga;
		int     	rc           = 0;
		boolean 	codId;
		String  	riga         = "";
		String  	cfPerc       = "";
		String  	cfFid		 = "";
		String  	quadroRiga   = "";
		int     	contatore = 0;

		final String quadro      = "SO";

		// confronto del codice fiscale 001001
		rc = Util.aggRc(rc,confrontaCF (quadro,modulo,"","001001"));
		// 002002 obbligatorio se compare qualche altro campo del rigo 002
		codId = dich.esisteCampo    (quadro,"002","002",modulo);
		if (codId == false    && dich.esisteAlmenoUnCampo (quadro,"002",new String[] {"001","003","004","005"},modulo)) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6106",quadro+"002002"+modulo,"","","","");
		}

		if (codId) 
			rc = Util.aggRc(rc, campoObbligatorio(quadro,"002","004",modulo,"",codGravDatiIncoerenti));

		if (codId) 
			rc = Util.aggRc(rc, campoObbligatorio(quadro,"002","005",modulo,"",codGravDatiIncoerenti));

		// Controlli sui righi SO3-SO6
		for (indriga=3;indriga <= 6; indriga++){
			riga 			 = Util.formNum (3,indriga);
			quadroRiga		 = quadro+riga;
			// cfPerc comes from column 001 and is read before the existence check; it tags every
			// message raised for this row.
			cfPerc           = S(quadroRiga+"001"+modulo);
			// ho il quadro/rigo
			if (dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
				rc=Util.aggRc(rc,liquidaAnaPerc (quadro,riga,modulo,cfPerc));
				// 013
				rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"013",modulo,cfPerc,codGravConferma));
				// 014
				rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"014",modulo,cfPerc,codGravConferma));
				// 015
				rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"015",modulo,cfPerc,codGravConferma));
				// Causal L requires 015 to be exactly "0101" (code 6055), and further down
				// requires 017 to be zero (code 6058).
				boolean isCausaleL = S(quadroRiga+"013"+modulo).equals("L");
				if (isCausaleL && !S(quadroRiga+"015"+modulo).equals("0101")) {
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6055",quadroRiga+"015"+modulo,"","","",cfPerc);
				}
				// A15
				boolean isCausaleM = S(quadroRiga+"013"+modulo).equals("M");
				// With causal M, column A15 must be present, otherwise code 6498 is raised.
				if (isCausaleM && !dich.esisteCampo(quadro,riga,"A15",modulo)) { 
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6498",quadroRiga+"A15"+modulo,S(quadroRiga+"A15"+modulo),"","",cfPerc);
				}
				// Whatever the causal, an A15 above 2014 is reported with the incoherent-data
				// severity instead of the confirm one.
				if (L(quadro+riga+"A15"+modulo)>2014) { 
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6351",quadroRiga+"A15"+modulo,S(quadroRiga+"A15"+modulo),"","",cfPerc);
				}
				// 016
				rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"016",modulo,cfPerc,codGravConferma));
				if (isCausaleL && D(quadroRiga+"017"+modulo)!=0) {
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6058",quadroRiga+"017"+modulo,"","","",cfPerc);
				}
				// Column 018 is allowed only for causals S or U; any other causal with 018 filled
				// gives code 6048.
				boolean isCausaleSoU = S(quadroRiga+"013"+modulo).equals("S") || S(quadroRiga+"013"+modulo).equals("U");
				if (!isCausaleSoU && dich.esisteCampo(quadro,riga,"018",modulo)) {
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6048",quadroRiga+"018"+modulo,"","","",cfPerc);
				}
				// A filled 019 without 020 is reported on column 020 with code 1016.
				if (dich.esisteCampo(quadro,riga,"019",modulo) && !dich.esisteCampo(quadro,riga,"020",modulo)) {
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1016",quadroRiga+"020"+modulo,"","","",cfPerc);
				}
				String cols[] = new String[] {"019","020","021"};
				if (!dich.esistenzaTuttiCampi(quadro,riga,cols,modulo,true)	&&
					!dich.esistenzaTuttiCampi(quadro,riga,cols,modulo,false)) {   // Tutti i campi devono essere a blank oppure tutti valorizzati.
					// With controlli on, the message points at the whole row, using three spaces
					// in place of a column; otherwise it points at column 019.
					if (controlli)
						rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6059",quadroRiga+"   "+modulo,"","","",cfPerc);
					else
						rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6059",quadroRiga + "019"+modulo,"","","",cfPerc);
				}
				// Anagrafica rappresentante
				cols = new String[] {"022","023","024","025","026","027","028","029","030","031","032"};
				// The representative's data, columns 022–032, is checked only when at least one of
				// them is filled.
				if (dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo))
					rc = Util.aggRc(rc, liquidaAnaRapr(quadro,riga,cols,modulo,cfPerc));
				// Only rows that exist are counted, so SO3–SO6 contribute at most 4.
				contatore++;
			} 
		}
		for (indriga = 7; indriga <= 8; indriga++) {  
			riga     = Util.formNum(3,indriga);
			quadroRiga = quadro + riga;
			if (dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
				rc = Util.aggRc(rc,liquidaSOsocitaFiduciarie(cfFid, quadro,indriga, modulo));
			}
		}
		
		varGlob.addizionaImporto("totRighiSO",contatore);
		varGlob.scriviImporto ("quadroSO",1.0);
		return rc;
	}
	
	/**
	 * Liquida società fiduciarie.
	 * @param cfFid						Codice fiscale.
	 * @param quadro					Quadro.
	 * @param indriga					Riga.
	 * @param modulo					Modulo.
	 */
	private int liquidaSOsocitaFiduciarie(final String cfFid, final String quadro,final int indriga, final String modulo) {

		int rc = 0;
		double	calcolato;
		
		String quadroRiga = "";
		
		String riga = Util.formNum(3, indriga);
		quadroRiga = quadro + riga;

		// Column 001 of the fiduciary row tags every message raised by this method.
		String cfFidu = S(quadroRiga + "001" + modulo);

		rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "003", modulo, "", codGravDatiIncoerenti));
		
		rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "004", modulo, "", codGravDatiIncoerenti));

		// controllo differenze campo 005
		if (dich.esisteCampo(quadro,riga,"002",modulo)) {
			// With 011 present, the 0.40% rate applies with no threshold; for example 002 =
			// 100000, 003 = 50, 004 = 12 gives 400 × 0.5 × 1 = 200.00. Without 002, the expected
			// tax is 0.
			if (!dich.esisteCampo(quadro,riga,"011",modulo)) {
				// Without 011, the tax is 002 × 0.76% × 003/100 × 004/12; for example 002 =
				// 100000, 003 = 50, 004 = 12 gives 760 × 0.5 × 1 = 380.00.
				calcolato = Util.arrotondaDecimali((D (quadroRiga+"002"+modulo)*0.76/100*
						(  D(quadroRiga+"003"+modulo)/100)*
						  (D(quadroRiga+"004"+modulo)/12)),2);
				  	// When the full 0.76% amount, taken before the 003 and 004 factors, is 200 or
				  	// less, the expected tax is 0; for example 002 = 20000 gives 152, so 0.
				  	if ( (Util.arrotondaDecimali((D (quadroRiga+"002"+modulo)*0.76/100),2))<=200)
				  		calcolato = 0 ;
			}
			else 
			   calcolato = Util.arrotondaDecimali((D (quadroRiga+"002"+modulo)*0.40/100*
					    ( D(quadroRiga+"003"+modulo)/100)*
						  D(quadroRiga+"004"+modulo)/12),2);
		}
		else    calcolato = 0;

		if(Util.isDiffMaggioreDi1(D(quadroRiga+"005"+modulo),calcolato)) 
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",quadroRiga+"005"+modulo,
					S(quadroRiga+"005"+modulo),calcolato,"",cfFidu);
		// 005-006-007
		double impostaDovuta = D(quadroRiga+"005"+modulo);
		double credito = D(quadroRiga+"006"+modulo);
		// Credit 006 and deduction 007 may each exceed the due tax 005 by at most 0.1 before code
		// 6448 is raised.
		if (credito > impostaDovuta+0.1) 
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6448",quadroRiga+"006"+modulo,S(quadroRiga+"006"+modulo),S(quadroRiga+"005"+modulo),"",cfFidu);
		double detrazione = D(quadroRiga+"007"+modulo);
		if (detrazione > impostaDovuta+0.1) 
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6448",quadroRiga+"007"+modulo,S(quadroRiga+"007"+modulo),S(quadroRiga+"005"+modulo),"",cfFidu);
		// Paid tax is 005 − 006 − 007. For example, 100 − 60 − 50 = −10 is clamped to 0, and then
		// 008 must be exactly 0 (code 6449).
		double impostaVersata = impostaDovuta-credito-detrazione;
		double campo8 = D(quadroRiga+"008"+modulo);
		// This string names the fields behind the expected amount and is passed to tronca together
		// with the reported 008.
		String sommatoriaCampi = quadroRiga+"005"+"-"+quadroRiga+"006"+"-"+quadroRiga+"007";
		if (impostaVersata <= 0) {
			impostaVersata = 0;
			if (D(quadroRiga+"008"+modulo) != impostaVersata)
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6449",quadroRiga+"008"+modulo,S(quadroRiga+"008"+modulo),impostaVersata,"","");
		}
		else {
			// For a positive paid tax, tronca decides. A non-null result is reported with one
			// bound when both limits are equal, and as a range otherwise.
			double limiti[] = tronca(modulo,campo8,sommatoriaCampi);
			if (limiti != null) 
			  if ( limiti[0] == limiti[1] ) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6449",quadroRiga+"008"+modulo,campo8,limiti[0],"","");
			  else rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6449",quadroRiga+"008"+modulo,campo8,limiti[0],limiti[1],"");
		}
		// 008-009-010
		double acconto = D(quadroRiga+"009"+modulo);
		// The debt starts from the computed and clamped paid tax, not from the reported 008, and
		// subtracts the advance 009. Column 010 then follows the same clamp-then-tronca pattern
		// with code 6445.
		double impostaDebito  = impostaVersata-acconto;
		double campo10 = D(quadroRiga+"010"+modulo);
		sommatoriaCampi = quadroRiga+"008"+"-"+quadroRiga+"009";
		if (impostaDebito <= 0) {
			impostaDebito = 0;
			if (D(quadroRiga+"010"+modulo) != impostaDebito)
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6445",quadroRiga+"010"+modulo,S(quadroRiga+"010"+modulo),impostaDebito,"","");
		}
		else {
			double limiti[] = tronca(modulo,campo10,sommatoriaCampi);
			if (limiti != null) 
			  if ( limiti[0] == limiti[1] ) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6445",quadroRiga+"010"+modulo,campo10,limiti[0],"","");
			  else rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6445",quadroRiga+"010"+modulo,campo10,limiti[0],limiti[1],"");
		}
		return rc;
    }
}
