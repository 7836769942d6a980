package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2016.DeterminazioneImposta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class QuadroRX extends QuadroRiepilogativo {

	/**
	 * Row bounds for the three sections, set once by the constructor and read by
	 * liquidaComponente; section II rows below primaRigaSezIIdaControllare skip the column 001
	 * checks.
	 */
	protected int ultimaRigaSezI;
	protected int primaRigaSezIIdaControllare;
	protected int primaRigaSezII;
	protected int ultimaRigaSezII;
	protected int primaRigaSezIII;
	protected int[] righi_limite12;
	/**
	 * Model type; must be non-null, since liquidaComponente calls equals on it in both modes.
	 */
	private String TIPO_MOD;

	protected abstract void controllaRiporti();

	protected abstract void controllaCongruenzeQuadri();

	protected void liquidaComponente() {
		String colonna = "004";
		int indriga, limite;
		long credito, totaleConsolidato = 0, totaleCompensazione = 0, limiteTotaleConsolidato;
		double comodo = 0;
		String riga, diagn, codice, quadro, confermaAutonomo, confermaImpresa, codice_eventi_eccezionali = "", codiceConsolidato = "";
		String diagn4414;

		if (d.getInf().ASSISTENZA && d.getInf().currentContext != 1) {
			if (doc.esisteQuadro("VX"))
				doc.dich.eliminaQuadro("VX");
			quadro = "RE";
			confermaAutonomo = "B179";
			confermaImpresa = "B180";
			// Builds the MX code from the digits after the leading letter, e.g. "B179" gives "179"
			// padded to 6, then module 00000001.
			codice = "MX" + Util.formNum(6, confermaAutonomo.substring(1, confermaAutonomo.length())) + "00000001";
			inserisciCampo(confermaAutonomo, S(codice));
			codice = "MX" + Util.formNum(6, confermaImpresa.substring(1, confermaImpresa.length())) + "00000001";			
			inserisciCampo(confermaImpresa, S(codice));	
			codice_eventi_eccezionali = "B47";

			// The RQ events code passed to RigaTassaEtica is B47 unless the model is UNI.
			if (TIPO_MOD.equals("UNI"))
				codice_eventi_eccezionali = "B18";

			if (doc.esisteQuadro(quadro)) {
				Sezione sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", confermaAutonomo, 
						d.getInf().CONFERMA);
				sez.liquida();
			}
			quadro = "RF";
			if (doc.esisteQuadro(quadro)) {
				Sezione sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", confermaImpresa, 
						d.getInf().CONFERMA);
				sez.liquida();
			}
			quadro = "RG";
			if (doc.esisteQuadro(quadro)) {
				Sezione sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", confermaImpresa, 
						d.getInf().CONFERMA);
				sez.liquida();
			}
			quadro = "RQ";
			if (TIPO_MOD.equals("UNI") && doc.esisteQuadro(quadro)) {
				Riga r = new RigaTassaEtica(d, doc, quadro, 49, true, codice_eventi_eccezionali);
				r.liquida();
			}
			// CONTROLLI AGGIUNTIVI
			controllaCongruenzeQuadri();
			controllaCreditoImposta();
		} else {
			controllaRiporti();
		}

		boolean unificata = doc.esisteQuadro("VA");

		limite = 12;
		diagn = "4434";
		limiteTotaleConsolidato = 700000;
		// Section I: credito = col1+col2 must equal col3+col4+col5. Rows listed in righi_limite12
		// use limit 12 and diagnostics 4434/4433, the rest limit 10 and 4435/4414.
		for (indriga = 1; indriga <= ultimaRigaSezI; indriga++) {
			riga = Util.formNum(3, indriga);
			colonna = "004";
			boolean rigo_con_limite_12 = isRigoLimite12(indriga);

			// Diagnostics point at col 004 unless only col 003 is positive; when both are positive
			// col 004 wins.
			if (D("RX" + riga + "003" + "00000001") > 0)
				colonna = "003";
			if (D("RX" + riga + "004" + "00000001") > 0)
				colonna = "004";

			if (rigo_con_limite_12) {
				diagn = "4434";
				limite = 12;
			} else {
				diagn = "4435";
				limite = 10;
			}
			// controllo sull'esito del confronto tra le imposte da recuperare e il credito (col 1+2 con col 3+4+5)
			credito = L("RX" + riga + "001" + "00000001") + L("RX" + riga + "002" + "00000001");
			diagn4414 = "4414";

			// Limit-12 rows: when credito <= 12 the diagnostic becomes 4433.
			if (rigo_con_limite_12) {
				if (credito <= limite) {
					diagn4414 = "4433";
				}
				// Both credito and the sum are within the limit: a zero sum passes, an equal
				// non-zero sum only asks for confirmation, and any other sum blocks.
				if (credito <= limite &&
						(D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + 
								D("RX" + riga + "005" + "00000001")) <= limite) {
					if (D("RX" + riga + "003" + "00000001") +
							D("RX" + riga + "004" + "00000001") + 
							D("RX" + riga + "005" + "00000001") != 0) {
						if (D("RX" + riga + "003" + "00000001") +
								D("RX" + riga + "004" + "00000001") + 
								D("RX" + riga + "005" + "00000001") != credito) {	
							DIA(d.getInf().BLOCCANTE_NO_BP, diagn4414, "RX" + riga + colonna + "00000001", "");
						}
						else 
							DIA(d.getInf().CONFERMA, diagn4414, "RX" + riga + colonna + "00000001", "");
					}
				} 
				else {
					// A small credito paired with a sum above the limit counts as 0, e.g. credito
					// 10 and sum 15 compares 15 with 0 and blocks.
					if (credito <= limite)
						credito = 0;
					if (D("RX" + riga + "003" + "00000001") +
							D("RX" + riga + "004" + "00000001") + 
							D("RX" + riga + "005" + "00000001") != credito) {	
						DIA(d.getInf().BLOCCANTE_NO_BP, diagn4414, "RX" + riga + colonna + "00000001", "");
					}
				}
			}
			else {			
				// Outside assistance a small credito may be left uncompensated (sum 0); in
				// assistance mode the strict branch below applies instead.
				if (credito <= limite && !d.getInf().ASSISTENZA) {
					if (D("RX" + riga + "003" + "00000001") +
							D("RX" + riga + "004" + "00000001") + 
							D("RX" + riga + "005" + "00000001") != credito &&
							(D("RX" + riga + "003" + "00000001") +
									D("RX" + riga + "004" + "00000001") + 
									D("RX" + riga + "005" + "00000001") != 0))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX" + riga + colonna + "00000001", "");
				} 
				else {				
					if (D("RX" + riga + "003" + "00000001") +
							D("RX" + riga + "004" + "00000001") + 
							D("RX" + riga + "005" + "00000001") != credito) {	
						DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX" + riga + colonna + "00000001", "");
					}		
				}
			}
			codice = "RX" + riga +"003"+"00000001";
			// A positive amount not above the limit is blocked, e.g. 8 with limit 10; col 004 gets
			// this check only on limit-12 rows.
			if (L(codice) > 0 && L(codice) <= limite)
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, S(codice), 0L);
			codice = "RX" + riga + "004" + "00000001";
			if (rigo_con_limite_12 && L(codice) > 0 && L(codice) <= limite)
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, S(codice), 0L);

			// Row 2's col 005 is left out of the running total. codiceConsolidato keeps the first
			// field at which the total passes 700000, so 5044 points where the limit was crossed.
			if (indriga != 2)
				totaleConsolidato += L("RX" + riga + "005" + "00000001");
			if (codiceConsolidato.equals("") && totaleConsolidato > limiteTotaleConsolidato)
				codiceConsolidato = "RX" + riga + "005" + "00000001";
			totaleCompensazione += L("RX" + riga + "004" + "00000001") + 
					L("RX" + riga + "005" + "00000001");
		}

		// Section II: the excess col2-col3, floored at 0, must equal col4+col5+col6. E.g. 500-700
		// gives 0, so any amount in those columns blocks.
		for (indriga = primaRigaSezII; indriga <= ultimaRigaSezII; indriga++) {
			riga = Util.formNum(3, indriga);
			colonna = "005";
			// Diagnostics point at col 005 unless only col 004 is positive.
			if (D("RX" + riga + "004" + "00000001") > 0)
				colonna = "004";
			if (D("RX" + riga + "005" + "00000001") > 0)
				colonna = "005";
			// Caso di eccedenza negativa
			comodo = D("RX" + riga + "002" + "00000001") - D("RX" + riga + "003" + "00000001");
			if (comodo < 0) {
				comodo = 0;
			}
			if (comodo != (D("RX" + riga + "004" + "00000001") +  
					D("RX" + riga + "005" + "00000001") +  
					D("RX" + riga + "006" + "00000001")))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX" + riga + colonna + "00000001", "", "");

			if(D("RX" + riga + "004" + "00000001") <= 10 && D("RX" + riga + "004" + "00000001") != 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4435", "RX" + riga + "004" + "00000001", "","");
			}

			// The remaining checks only run for rows that are present in the model.
			if (doc.dich.esisteQuadroRigaModello("RX" + riga + "00000001")){
				if (indriga == primaRigaSezII && TIPO_MOD.equals("UNI") && unificata && 
						doc.dich.esisteQuadroRiga(this.quadro, riga)) {
					DIA(d.getInf().CONFERMA, "4397", "RX" + riga + "002"+"00000001", "");
				}
				if(indriga >= primaRigaSezIIdaControllare){
					if (!doc.esisteCampo("RX"+ riga + "001" + "00000001"))
						DIA(d.getInf().CONFERMA, "1016", "RX" + riga + "001" + "00000001", "", "");
					else
						if (L("RX"+ riga + "001"+ "00000001") == 6099) {
							if (unificata)
								DIA(d.getInf().CONFERMA, "4396", "RX"+ riga + "001"+ "00000001", S("RX"+ riga + "001"+ "00000001"), "");
							else {
								if (TIPO_MOD.equals("UNI"))
									DIA(d.getInf().CONFERMA, "4395", "RX" + riga + "001"+ "00000001", S("RX"+ riga + "001"+ "00000001"), "");
								else {
									if (L("RX"+ riga + "001"+ "00000001") == 6099 && (I("B11") == 1 || doc.esisteCampo("VA")) && 
											(TIPO_MOD.equals("U50") || TIPO_MOD.equals("U61") || TIPO_MOD.equals("U60")))
										DIA(d.getInf().CONFERMA, "4395", "RX" + riga + "001"+ "00000001", S("RX"+ riga + "001"+ "00000001"), "");
								}
							}
						}
				}	
				// An empty col 002 gives only a warning, not a block.
				if (L("RX" + riga + "002" + "00000001") == 0)
					DIA(d.getInf().WARNING_CONTROLLI, "1016", "RX" + riga + "002" + "00000001", "", "");
			}
			totaleConsolidato += L("RX" + riga + "006" + "00000001");
			if (codiceConsolidato.equals("") && totaleConsolidato > limiteTotaleConsolidato)
				codiceConsolidato = "RX" + riga + "006" + "00000001";
			// Section II adds col 005 and col 006 to the compensation total and col 006 to the
			// consolidated total, which carries on from section I.
			totaleCompensazione += L("RX" + riga + "005" + "00000001") + 
					L("RX" + riga + "006" + "00000001");
		}

		if (totaleConsolidato > limiteTotaleConsolidato)
			DIA(d.getInf().CONFERMA, "5044", codiceConsolidato, Util.format(totaleConsolidato));

		// B24 set with nothing compensated in either section asks for confirmation on RX001 col
		// 004.
		if (I("B24") == 1 && totaleCompensazione == 0)
			DIA(d.getInf().CONFERMA, "4399", "RX001" + "00400000001", "");

		boolean requisiti;
		riga = Util.formNum(3, primaRigaSezIII);
		requisiti = false;
		// requisiti is true when B207 or B209 is filled. For U60 and U61 it is also true when any
		// of the five field pairs, B86/B89 through B102/B105, has both values positive.
		if ((TIPO_MOD.equals("U61") || TIPO_MOD.equals("U60")) && (S("B207").length() > 0 || S("B209").length() > 0 ||
				(I("B86") > 0 && I("B89") > 0) || (I("B90") > 0 && I("B93") > 0) || (I("B94") > 0 && I("B97") > 0) ||
				(I("B98") > 0 && I("B101") > 0) || (I("B102") > 0 && I("B105") > 0)))
			requisiti = true;
		else if (S("B207").length() > 0 || S("B209").length() > 0)
			requisiti = true;
		new DeterminazioneImposta(d, doc, this.quadro, primaRigaSezIII, I("B20") == 1, 
				I("B182"), requisiti).liquida();

		// Section III filled over its first six rows without VA asks for confirmation.
		if (doc.esisteSezione(this.quadro, primaRigaSezIII, primaRigaSezIII + 5)
				&& !unificata)
			DIA(d.getInf().CONFERMA, "4398",  "RX"+ riga + "001"+ "00000001", "");

		// ASSISTENZA
		if (d.getInf().ASSISTENZA) {
			// la casella dei quadri compilati del V1 viene ricalcolata solo se esiste almeno un quadro V dei moduli
			String[] quadri = { "VA", "VB", "VC", "VE", "VF", "VJ", "VI", "VH", "VK", "VL" };
			// nMax is the highest module count among the listed V quadri.
			int nMax = 0;
			for (int q = 0; q < quadri.length; q++)
				nMax = Math.max(nMax, doc.dich.maxModuliDaQuadro(quadri[q]));	

			// V1 is removed in every assistance run and only rebuilt for each module when some
			// listed V quadro exists.
			doc.dich.eliminaQuadro("V1");
			if (nMax > 0) {
				for (int mm = 1; mm <= doc.dich.maxModuli(); mm++) {
					String nMod = Util.formNum(8, mm);
					compilaCaselleQuadri(nMod);
				}
				return;
			}
		}
	}

	/**
	 * Compares RU totals over all modules with RU summary fields of module 1, then RU credit used
	 * with the VL credit declared.
	 */
	private void controllaCreditoImposta() {
		long creditoUtilizzato = 0;
		long creditoDichiarato = 0;
		long eccedenze2008_2009 = 0, eccedenze2010 = 0, eccedenze2011 = 0;
		int indmod, numMaxMod, r;
		String modello, mioModello, codice;

		numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			modello = Util.formNum(8, indmod);
			// considero le colonne 003
			creditoUtilizzato += L("RU007003" + modello) + L("RU404003" + modello);
			for (r = 140;r <= 145; r++)
				eccedenze2008_2009 += L("RU" + Util.formNum(3, r) + "004" + modello);
			for (r = 146;r <= 151; r++)
				eccedenze2010 += L("RU" + Util.formNum(3, r) + "003" + modello);
			for (r = 152;r <= 157; r++)
				eccedenze2011 += L("RU" + Util.formNum(3, r) + "003" + modello);
		}
		codice = "RU12900400000001";
		// RU129 col 004 must hold the first two excess totals combined; a mismatch only asks for
		// confirmation, as does RU132 below.
		if (L(codice) != (eccedenze2008_2009 + eccedenze2010))
			DIA(d.getInf().CONFERMA, "4850", codice, S(codice), (eccedenze2008_2009 + eccedenze2010));
		codice = "RU13200100000001";
		if (L(codice) != eccedenze2011)
			DIA(d.getInf().CONFERMA, "4865", codice, S(codice), eccedenze2011);

		numMaxMod = doc.dich.maxModuliDaQuadro("VL");
		mioModello = "";
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);
			// Declared credit per VL module is VL028 col1 minus col2 plus VL034 col1.
			creditoDichiarato += L("VL028001" + mioModello) - L("VL028002" + mioModello)+
					L("VL034001" + mioModello);
		}

		if (creditoDichiarato != creditoUtilizzato) {
			// The diagnostic is tied to the last VL module read; with no VL modules mioModello
			// stays "" and creditoDichiarato stays 0.
			DIA(d.getInf().BLOCCANTE_NO_BP, "3213", "VL      " + mioModello, 
					Util.format(creditoDichiarato), creditoUtilizzato);
		}
	}

	/**
	 * Joins the two-letter codes of the V quadri present in module nMod, in a fixed order, and
	 * writes the result to that module's V1 field.
	 */
	private void compilaCaselleQuadri(String nMod) {
		String quadriCompilati = "";
		if (esisteQuadroVAModulo(nMod))
			quadriCompilati += "VA";
		if (doc.dich.esisteQuadroModulo("VB" + nMod))
			quadriCompilati += "VB";
		if (doc.dich.esisteQuadroModulo("VC" + nMod))
			quadriCompilati += "VC";
		if (doc.dich.esisteQuadroModulo("VE" + nMod))
			quadriCompilati += "VE";
		if (doc.dich.esisteQuadroModulo("VF" + nMod))
			quadriCompilati += "VF";
		if (doc.dich.esisteQuadroModulo("VH" + nMod))
			quadriCompilati += "VH";
		if (doc.dich.esisteQuadroModulo("VJ" + nMod))
			quadriCompilati += "VJ";
		if (doc.dich.esisteQuadroModulo("VI" + nMod))
			quadriCompilati += "VI";
		if (doc.dich.esisteQuadroModulo("VL" + nMod))
			quadriCompilati += "VL";
		// VO is listed only when B13 is 0.
		if (doc.dich.esisteQuadroModulo("VO" + nMod) && I("B13") == 0)
			quadriCompilati += "VO";
		if (doc.dich.esisteQuadroModulo("VT" + nMod))
			quadriCompilati += "VT";
		if (doc.dich.esisteQuadroModulo("VX" + nMod))
			quadriCompilati += "VX";
		// Up to 16 characters the string is formatted to length 16 with the (char) 82 fill. Longer
		// strings keep their own length: all twelve codes give 24 characters.
		if (quadriCompilati.trim().length() < 17)
			quadriCompilati = Util.formStr(16, quadriCompilati, (char) 82);
		else
			quadriCompilati = Util.formStr(quadriCompilati.trim().length(), quadriCompilati, (char) 82);
		inserisciCampo("V1000001" + nMod, quadriCompilati);
	}

	/**
	 * Uses primaRigaSezII as primaRigaSezIIdaControllare, so the column 001 checks cover every
	 * section II row.
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, 
			int primaRigaSezII, int ultimaRigaSezII, int[] righi_limite12, int primaRigaSezIII, String tipoMod) {
		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, 
				righi_limite12, primaRigaSezIII, tipoMod);
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int primaRigaSezII, 
			int primaRigaSezIIdaControllare, int ultimaRigaSezII, int[] righi_limite12, int primaRigaSezIII, String tipoMod) {
		super(d, doc, "RX", quadroDaLiquidare);
		this.ultimaRigaSezI = ultimaRigaSezI;
		this.primaRigaSezIIdaControllare = primaRigaSezIIdaControllare;
		this.primaRigaSezII = primaRigaSezII;
		this.ultimaRigaSezII = ultimaRigaSezII;
		this.righi_limite12 = righi_limite12;
		this.primaRigaSezIII = primaRigaSezIII;
		TIPO_MOD = tipoMod;
	}

	public String getTipoMod() {
		return TIPO_MOD;
	}

	/**
	 * VA counts as present in a module when any of its rows 1 to 15 exists there.
	 */
	private boolean esisteQuadroVAModulo(String modulo) {
		for (int r = 1; r <= 15; r++) {
			if (doc.dich.esisteQuadroRigaModello("VA", Util.formNum(3, r), modulo))
				return true;
		}
		return false;
	}

	/**
	 * Linear search in righi_limite12; with an empty array every row uses limit 10.
	 */
	private boolean isRigoLimite12(int rigo) {
		for (int r = 0; r < righi_limite12.length; r++) {
			if (rigo == righi_limite12[r])
				return true;
		}
		return false;
	}
}
