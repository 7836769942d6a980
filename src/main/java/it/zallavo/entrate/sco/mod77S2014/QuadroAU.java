/*
 * Validates one module of the AU section of a declaration and returns an accumulated result code.
 * Every field is addressed by a key made of the section, a three-character row, a column code from
 * CodiceLavoroAutonomo and the module number. It runs four groups of checks in order: optional
 * header checks, the recipient's identity and address in row 001, per-row amount checks, and
 * closing checks on flags gathered across all rows. The running code rc is passed into each d.DIA
 * call or into Util.aggRc and replaced by the result. The shared Globali object carries a
 * certificate counter and the previous module number from one call to the next, so modules are
 * expected one at a time in ascending order.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroAutonomo;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Adds no fields of its own; all declaration state, the severity codes and the flags it tests,
 * such as controlli, come from Quadri77S.
 */
public class QuadroAU extends Quadri77S {

	/**
	 * Forwards every argument unchanged to Quadri77S, so this constructor sets up no state of its
	 * own.
	 */
	public QuadroAU(String codFiscDichiarante,
			int codGravDatiIncoerenti,
			Dichiarazione dich,
			RecordParser recordA,
			RecordParser recordB,
			int codGravConferma,
			Trace d,
			boolean assistenza, boolean controlli, int codErrore, String cfDip,
			int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d,
				assistenza, controlli, codErrore, cfDip, numMaxRighi);
	}

	/**
	 * Returns rc after all checks have merged into it. modulo must be a decimal integer string,
	 * because it is parsed with Integer.parseInt, which throws NumberFormatException on anything
	 * else.
	 */
	public int liquidaComponente(String modulo, Globali varGlob) {
		long prot_telem = BL(85);
		long prog_dic_telem = BL(86);
		int rc = 0;
		String quadro = "AU", riga = "", quadroRiga = "";
		// The recipient's tax code is read from row 001. The value "0" is treated as absent and
		// becomes an empty cfPerc, which is then passed as the last argument of every diagnostic
		// in this method.
		String cf = S(quadro + "001"
				+ CodiceLavoroAutonomo.cfPercipiente.value() + modulo);
		String cfPerc = (cf.equals("0")) ? "" : cf; /*CF_ALL*/
		String valCausale = "";
		// These flags live across the whole row loop. sommeErogate becomes true at the first row
		// that holds any amount field and is never reset. esisteRigo1 is set only when row 1
		// already has such a field. trovato19 records whether any row has causale "N". The closing
		// checks read all three.
		boolean esisteRigo1 = false, sommeErogate = false, trovato19 = false;
		
		long valoreAnno = 0;
		String codCampoCorrente;
		Dichiarazione77S15 dichS = (Dichiarazione77S15) this.dich;
		
		
		// The parsed module number is used twice: in the sequence check below, and when it is
		// stored into prevModAU at the end of the call.
		int modCorrente = Integer.parseInt(modulo);
		// This local row count comes from the declaration for this section and module. It hides
		// the constructor's numMaxRighi, and both row loops use this local value.
		int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		
		/******* LIQUIDAZIONE SOLO A SCOPI DI CONFERMA ******/
		if (controlli) {
			/*verificoSoggettoPrecedenteImoprtabileNEL*/
			if ((AI(7) <= 1) && (prot_telem == 0) && (prog_dic_telem == 0)) {
				// Expects modules in consecutive order. prevModAU holds the module number written
				// by the previous call, so module 3 passes only when the stored value is 2. The
				// check runs only when all three conditions above hold.
				if ((modCorrente -1) != varGlob.ricavaImporto("prevModAU"))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6345", quadro+"      "+modulo,
						modulo, "", "", cfPerc);
			}
			
			/*telem:tipo opera compilat*/
			char tipoOp = dichS.operazione;
			// When either of the two header values read at the top is non-zero, a blank operation
			// type is reported.
			if ((prot_telem != 0) || (prog_dic_telem != 0)) {
				if (tipoOp == ' ')
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", quadro+"      "+modulo,
							"", "", "", cfPerc);
			}
			// When either header value is zero, a non-blank operation type is reported.
			if ((prot_telem == 0) || (prog_dic_telem == 0)) {
				if (tipoOp != ' ')
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", quadro+"      "+modulo,
							"", "", "", cfPerc);
			}

			/*verificoCFParteFissaUguale*/
			String cfParteFissa = dichS.percipiente;
			// An empty percipiente in the declaration skips this comparison. Otherwise it must
			// match the recipient's tax code taken from row 001.
			if ((!dichS.percipiente.equals("")) && (!dichS.percipiente.equals(cfPerc))) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6343", quadro+"      "+modulo,
						cfParteFissa, "", "", cfPerc);
			}
		}	
		
		/* ****************************************
		 * (CONFERMA)						VERIFICO IL CF DEL PERCIPIENTE
		 * ****************************************/
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, cfPerc, "000000"));
		
		/**
		 * Calcolo se il courrent record e' codificato in FORMATO ESTERO
		 */
		boolean isEstero = dich.esisteCampo(quadro, "001", CodiceLavoroAutonomo.codStatoEstero.value(), modulo);
		// The key built here is not read before it is reassigned inside the row loop.
		codCampoCorrente = quadro + "001"+ CodiceLavoroAutonomo.cfPercipiente.value() + modulo;
		// Anagraphic checks on row 001 are delegated to liquidaAnaPerc, and their outcome is
		// merged into rc with Util.aggRc, in the same way as the tax-code comparison above.
		rc = Util.aggRc(rc, liquidaAnaPerc(quadro, "001", modulo, cfPerc));
		
		 /* *********
		 * (CONFRONTA)					PERCIPIENTE
		 * *********/
		
		/*PERC_COMUNE*/
		if (!isEstero && !dich.esisteCampo(quadro, "001", CodiceLavoroAutonomo.comune.value(), modulo)) {
			// A municipality is required only for domestic records. A record counts as foreign
			// solely because a foreign state code is present in row 001.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6024", quadro + "001"
					+ CodiceLavoroAutonomo.comune.value() + modulo,
					"", "", "", cfPerc); /*verificoComuneResidenza*/
		}
		
		/*LOCALITA_ESTERA*/
		if (dich.esisteCampo(quadro, "001", CodiceLavoroAutonomo.viaEstera.value(), modulo)) {
			// A foreign street without a foreign locality is reported, and the locality's own
			// current value is passed along with the diagnostic.
			if (!dich.esisteCampo(quadro, "001",
					CodiceLavoroAutonomo.localitaEstera.value(), modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6252", quadro + "001" +
						CodiceLavoroAutonomo.localitaEstera.value() +      modulo,
						S(quadro + "001" + CodiceLavoroAutonomo.localitaEstera.value() + modulo), "", "", cfPerc); /*verificoLocalitaEsteraSoggetta*/
			}
		}
		
		/*se c'e' almeno un riferimento estero deve essere presente il codice stato*/
		if ((dich.esisteAlmenoUnCampo(quadro, "001", new String[] {CodiceLavoroAutonomo.cfEstero.value(),
				CodiceLavoroAutonomo.localitaEstera.value(), CodiceLavoroAutonomo.viaEstera.value()}, modulo))
				&& (!dich.esisteCampo(quadro, "001", CodiceLavoroAutonomo.codStatoEstero.value(), modulo))) {
			// Any one of foreign tax code, foreign locality or foreign street makes the foreign
			// state code mandatory.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6267", quadro + "001" +
					CodiceLavoroAutonomo.codStatoEstero.value() +
					modulo, "", "", "", cfPerc); /*verificoStatoEsteroSoggetto*/
		}
		
		/* *******************************************************
		 * (CONFRONTO)					INIZIO LIQUIDAZIONE RIGHE
		 * *******************************************************/
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			// The row number is formatted as a three-character row code, the same form as the
			// "001" literal used for row one, so that field keys line up.
			riga = Util.formNum(3, indriga);
			quadroRiga = quadro + riga;
			
			
			// If any listed column has a value in this row, amounts were reported somewhere in the
			// module. Since the flag is never cleared, later rows without values do not undo it.
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
					CodiceLavoroAutonomo.causale.value(),
					CodiceLavoroAutonomo.anno.value(),
					CodiceLavoroAutonomo.anticipazione.value(),
					CodiceLavoroAutonomo.ammontareLordoCorrisposto.value(),
					CodiceLavoroAutonomo.sommeNonSoggetteRitenuta.value(),
					CodiceLavoroAutonomo.codice.value(),
					CodiceLavoroAutonomo.altre_sommeNonSoggetteRitenuta.value(),
					CodiceLavoroAutonomo.imponibile.value(),
					CodiceLavoroAutonomo.ritenuteAtitoloAcconto.value(),
					CodiceLavoroAutonomo.ritenuteAtitoloImposta.value(),
					CodiceLavoroAutonomo.ritenuteSospese.value(),
					CodiceLavoroAutonomo.addRegionaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.addRegionaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.addRegionaleSospesa.value(),
					CodiceLavoroAutonomo.imponibileAnniPrecedenti.value(),
					CodiceLavoroAutonomo.ritenuteAnniPrecedenti.value(),
					CodiceLavoroAutonomo.contributiPrevidenzialiErogante.value(),
					CodiceLavoroAutonomo.contributiPrevidenzialiPercipiente.value(),
					CodiceLavoroAutonomo.speseRimborsate.value(),
					CodiceLavoroAutonomo.ritenuteRimborsate.value(),
					CodiceLavoroAutonomo.sommePrimaFallimento.value(),
					CodiceLavoroAutonomo.sommeCuratoreCommissario.value()}, modulo
					)) {
				sommeErogate= true;
			}
			// This is true only when row 1 itself carries a value, because on the first iteration
			// sommeErogate can have been set only by row 1.
			if ((indriga == 1) && (sommeErogate))
				esisteRigo1 = true;
			
			// The row's causale drives many checks below, including the year, refunds, additional
			// taxes, contributions, and the module-wide "N" flag.
			valCausale = S(quadroRiga + CodiceLavoroAutonomo.causale.value() + modulo); /*CNV*/
			// A single row with causale "N" is enough to require municipality and region codes in
			// row 001 after the loop.
			if (valCausale.equals("N"))
				trovato19 = true;
			
		    /*PControllo su comune indicato per soggetto residente*/
			if (!S("AU001" + CodiceLavoroAutonomo.codComune.value() + modulo).equals("0") &&
					!ComuniProvincia.esisteCodCat(S("AU001" + CodiceLavoroAutonomo.codComune.value() + modulo))) 
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1020", 
					"AU001" + CodiceLavoroAutonomo.codComune.value() + modulo, "", "", "", cfPerc);
			
			/*PControllo su regione di residenza corretta*/
			if ((Util.esisteProvinciaResidenza(S("AU001" + CodiceLavoroAutonomo.provincia.value() + modulo))) &&
				(!S("AU001" + CodiceLavoroAutonomo.codRegione.value() + modulo).equals("0")) &&
				(!S("AU001" + CodiceLavoroAutonomo.codRegione.value() + modulo).equals
						(ComuniProvincia.getRegDaProv(S("AU001" + CodiceLavoroAutonomo.provincia.value() + modulo).trim())))) 
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6224", 
					"AU001" + CodiceLavoroAutonomo.codRegione.value() + modulo, "", "", "", cfPerc);
			
			/* **********************
			 * VERIFICO CAMPO ANNO
			 * **********************/
			codCampoCorrente = quadroRiga + CodiceLavoroAutonomo.anno.value() + modulo;
			// The year column is read as a long so it can be compared with the fixed limit below
			// and passed into the diagnostic.
			valoreAnno = L(codCampoCorrente); /*LP*/
			// Strictly greater years are reported: 2014 is flagged, while 2013 and earlier pass.
			if (valoreAnno > 2013) { /*anno>anno_prec*/
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6023", 
						codCampoCorrente, valoreAnno, "", "", cfPerc);
			}
			
			// A missing year (zero) is reported only when the causale is G, H or I, or when the
			// anticipazione column is filled in.
			if (valoreAnno == 0) {
				if ((valCausale.equals("G")) ||(valCausale.equals("H")) || (valCausale.equals("I")) ||
					(dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.anticipazione.value(), modulo))) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6341", codCampoCorrente, "", "", "", cfPerc);
				}
			}
			
			/*se causale rimborsi X o Y presente ritenute rimborsate*/
			boolean rimborsi = (valCausale.equals("X") || valCausale.equals("Y")) &&
					dich.esisteCampo(quadroRiga +
					CodiceLavoroAutonomo.ritenuteRimborsate.value() + modulo);
			
			/* ********************
			 * VERIFICO AMMONTARE
			 * ********************/
			if (dich.esisteCampo(quadroRiga +
					CodiceLavoroAutonomo.causale.value() + modulo)) {
				// When a causale is present, the gross amount is required. The exception is the
				// refund case, meaning causale X or Y with withheld taxes refunded.
				if (!dich.esisteCampo(quadroRiga + 
						CodiceLavoroAutonomo.ammontareLordoCorrisposto.value() + modulo)  && !rimborsi) {
					 rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadroRiga + 
						CodiceLavoroAutonomo.ammontareLordoCorrisposto.value() + modulo,
							"", "", "", cfPerc); 
				}
			}										
			
			/*MIN_IMPONIBILE*/
			codCampoCorrente = quadroRiga + CodiceLavoroAutonomo.ammontareLordoCorrisposto.value() + modulo;
			// The gross amount bounds the two non-taxable sums, with a 0.1 tolerance. For example,
			// gross 1000 with sums 600 and 400.05 gives 1000.05, which passes; sums 600 and 400.2
			// give 1000.2, which exceeds 1000.1 and is reported.
			double valoreAmmontLordo = D(codCampoCorrente); /*RP*/
			double valoreSommeNoRitenuta = D(quadroRiga + 
					CodiceLavoroAutonomo.sommeNonSoggetteRitenuta.value()+modulo);			
			double valorealtreSommeNoRitenuta = D(quadroRiga + 
					CodiceLavoroAutonomo.altre_sommeNonSoggetteRitenuta.value()+modulo);
			double somma = valoreSommeNoRitenuta + valorealtreSommeNoRitenuta;
			if (somma > (valoreAmmontLordo +0.1)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6078", quadroRiga +
						CodiceLavoroAutonomo.ammontareLordoCorrisposto.value() +
						modulo, S(quadroRiga + CodiceLavoroAutonomo.ammontareLordoCorrisposto.value() +
								modulo), "", "", cfPerc); 
			}
			
			// Other non-taxable sums require their code column. The "6348" diagnostic is reused
			// here and points at the code field.
			if ((dich.esisteCampo(quadroRiga +
					CodiceLavoroAutonomo.altre_sommeNonSoggetteRitenuta.value() + modulo))
					&& (!dich.esisteCampo(quadroRiga +
							CodiceLavoroAutonomo.codice.value() + modulo))) {
				 rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadroRiga +
						 CodiceLavoroAutonomo.codice.value() + modulo, "", "", "", cfPerc); 
			}

			/* **********************************************
			 * (CONFRONTO)				VERIFICO IMPONIBILE
			 * **********************************************/
			codCampoCorrente = quadroRiga + CodiceLavoroAutonomo.imponibile.value() + modulo;
			// tronca receives the taxable amount and the expression "gross-sums-otherSums", built
			// from row keys without the module suffix. A non-null pair of limits triggers
			// diagnostic 6056, and the second limit is left out when both limits are equal.
			double valoreCampoCorrente = D(codCampoCorrente); /*RP*/
			String AmmontareLordo = quadroRiga + CodiceLavoroAutonomo.ammontareLordoCorrisposto.value();
			String SommeNoRitenuta = quadroRiga + CodiceLavoroAutonomo.sommeNonSoggetteRitenuta.value();  
			String AltreSommeNoRitenuta = quadroRiga + CodiceLavoroAutonomo.altre_sommeNonSoggetteRitenuta.value(); 
			String sommatoriaCampi = AmmontareLordo + "-" + SommeNoRitenuta + "-" + AltreSommeNoRitenuta; 
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti!=null) {
				if (limiti[0]==limiti[1])
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6056", 
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfPerc);
				else
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6056", 
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfPerc);
			}
			
			// Taxable amount and withholdings from the same row feed two rules. Advance plus final
			// withholding, rounded to two decimals, must not exceed the taxable amount, with no
			// tolerance. Suspended withholding must not exceed that sum by more than 0.1.
			double valoreImponibile = D(quadroRiga +
					CodiceLavoroAutonomo.imponibile.value() + modulo); /*RP*/
			double valoreRitenuteAcconto = D(quadroRiga +
					CodiceLavoroAutonomo.ritenuteAtitoloAcconto.value() + modulo);
			double valoreRitenuteImposta = D(quadroRiga +
					CodiceLavoroAutonomo.ritenuteAtitoloImposta.value() + modulo);	
			double valoreRitenuteSospese = D(quadroRiga +
					CodiceLavoroAutonomo.ritenuteSospese.value() + modulo);
			
			/*INC_CONTRIB*/
			if (Util.arrotondaDecimali(valoreRitenuteAcconto + valoreRitenuteImposta, 2) > valoreImponibile)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6253", quadroRiga +
						CodiceLavoroAutonomo.ritenuteAtitoloAcconto.value() + modulo,
						Util.arrotondaDecimali(valoreRitenuteAcconto + valoreRitenuteImposta, 2),
						valoreImponibile, "", cfPerc);
			
			/*controllaRitenuteSospese*/
			if ((dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.ritenuteSospese.value(), modulo))) {
				double sommaRitenute = valoreRitenuteAcconto + valoreRitenuteImposta ;		
				// Tolerance example: advance 200, final 0. A suspended amount of 200.1 passes, and
				// 200.11 is reported.
				if (valoreRitenuteSospese > (sommaRitenute+0.1))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6077", quadroRiga +
						CodiceLavoroAutonomo.ritenuteSospese.value() + modulo,
						S(quadroRiga + CodiceLavoroAutonomo.ritenuteSospese.value() + modulo),
						"", "", cfPerc); 
			}
			
			codCampoCorrente = quadroRiga
					+ CodiceLavoroAutonomo.addRegionaleAtitoloAcconto.value() + modulo;
			// Regional and municipal additional taxes, both advance and final, are accepted only
			// on rows with causale "N". The same rule is repeated below for each of the four
			// columns.
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.addRegionaleAtitoloAcconto.value(), modulo)
					&&(!valCausale.equals("N"))) /*CNV*/
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6342", codCampoCorrente,
					S(codCampoCorrente), "", "", cfPerc); /*emiteAddRegInColonnaAImponibileNonPresente*/
			
			codCampoCorrente = quadroRiga
					+ CodiceLavoroAutonomo.addRegionaleAtitoloImposta.value() + modulo;
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.addRegionaleAtitoloImposta.value(), modulo)
					&&(!valCausale.equals("N"))) /*CNV*/
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6342", codCampoCorrente,
					S(codCampoCorrente), "", "", cfPerc); /*emiteAddRegInColonnaAImponibileNonPresente*/
			
			double valoreImponibilePrec = D(quadroRiga +
					CodiceLavoroAutonomo.imponibileAnniPrecedenti.value() + modulo); /*RP*/
			double valoreRitenutePrec = D(quadroRiga +
					CodiceLavoroAutonomo.ritenuteAnniPrecedenti.value() + modulo);
			// Prior-year withholdings strictly greater than prior-year taxable amount are
			// reported, with no tolerance.
			if (valoreRitenutePrec > valoreImponibilePrec)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6253", quadroRiga +
						CodiceLavoroAutonomo.ritenuteAnniPrecedenti.value() + modulo,
						S(quadroRiga + CodiceLavoroAutonomo.ritenuteAnniPrecedenti.value() + modulo),
						"", "", cfPerc);
			
			/*inc_add*/
			double valoreAddRegAcconto = D(quadroRiga +
					CodiceLavoroAutonomo.addRegionaleAtitoloAcconto.value() + modulo);
			double valoreAddRegImposta = D(quadroRiga +
					CodiceLavoroAutonomo.addRegionaleAtitoloImposta.value() + modulo);
			double valoreAddRegSospesa = D(quadroRiga +
					CodiceLavoroAutonomo.addRegionaleSospesa.value() + modulo);
			double sommaAddReg = valoreAddRegAcconto + valoreAddRegImposta;
			// Suspended regional additional tax may exceed advance plus final by at most 0.1.
			if (valoreAddRegSospesa > (sommaAddReg+0.1))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6075", quadroRiga +
						CodiceLavoroAutonomo.addRegionaleSospesa.value() + modulo, 
						S(quadroRiga + CodiceLavoroAutonomo.addRegionaleSospesa.value() + modulo),
						"", "", cfPerc);
			
			codCampoCorrente = quadroRiga
					+ CodiceLavoroAutonomo.addComunaleAtitoloAcconto.value() + modulo;
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.addComunaleAtitoloAcconto.value(), modulo)
					&&(!valCausale.equals("N"))) /*CNV*/
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6342", codCampoCorrente,
					S(codCampoCorrente), "", "", cfPerc); /*emiteAddRegInColonnaAImponibileNonPresente*/
			
			codCampoCorrente = quadroRiga
					+ CodiceLavoroAutonomo.addComunaleAtitoloImposta.value() + modulo;
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.addComunaleAtitoloImposta.value(), modulo)
					&&(!valCausale.equals("N"))) /*CNV*/
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6342", codCampoCorrente,
						S(codCampoCorrente), "", "", cfPerc); /*emiteAddRegInColonnaAImponibileNonPresente*/
			
			double valoreAddComAcconto = D(quadroRiga +
					CodiceLavoroAutonomo.addComunaleAtitoloAcconto.value() + modulo);
			double valoreAddComImposta = D(quadroRiga +
					CodiceLavoroAutonomo.addComunaleAtitoloImposta.value() + modulo);
			double valoreAddComSospesa = D(quadroRiga +
					CodiceLavoroAutonomo.addComunaleSospesa.value() + modulo);
			double sommaAddCom = valoreAddComAcconto + valoreAddComImposta;
			// This is the municipal counterpart of the regional check, with the same 0.1 tolerance
			// and its own code.
			if (valoreAddComSospesa > (sommaAddCom+0.1))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6074", quadroRiga +
						CodiceLavoroAutonomo.addComunaleSospesa.value() + modulo, 
						S(quadroRiga + CodiceLavoroAutonomo.addComunaleSospesa.value() + modulo),
						"", "", cfPerc);
			
			// Social-security contributions, whether paid by the payer or by the recipient, are
			// allowed only on rows with causale M, V or C. Any other causale together with a
			// filled column is reported.
			if (!valCausale.equals("M") && !valCausale.equals("V") && !valCausale.equals("C")) {
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.contributiPrevidenzialiErogante.value(), modulo)) { 
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6254", quadroRiga + 
						CodiceLavoroAutonomo.contributiPrevidenzialiErogante.value() + modulo,
						S(quadroRiga + CodiceLavoroAutonomo.contributiPrevidenzialiErogante.value() +
								modulo), 
						"", "", cfPerc);
				}
			}
			if (!valCausale.equals("M") && !valCausale.equals("V") && !valCausale.equals("C")) {
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.contributiPrevidenzialiPercipiente.value(), modulo)) { 
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6254", quadroRiga + 
						CodiceLavoroAutonomo.contributiPrevidenzialiPercipiente.value() + modulo, 
						S(quadroRiga + CodiceLavoroAutonomo.contributiPrevidenzialiPercipiente.value() + 
								modulo), "", "", cfPerc);  /*controllaContributi*/
				}
			}

			/*controlloContributoEr*/
			boolean esisteContributo = false;
			double valoreSpeseRimborsate = D(quadroRiga + CodiceLavoroAutonomo.speseRimborsate.value() + modulo);
			// Taxable amount minus reimbursed expenses, clamped at zero. With causale M, taxable
			// 8000 and expenses 2000 give 6000, which is above 5000, so both contribution columns
			// become mandatory. Taxable 6000 and expenses 1500 give 4500, so neither is required.
			double diff = Math.max(valoreImponibile - valoreSpeseRimborsate, 0);
			if (valCausale.equals("M") && diff > 5000 )
				esisteContributo = true;
			
			if (esisteContributo && !dich.esisteCampo(quadro, riga,
					CodiceLavoroAutonomo.contributiPrevidenzialiErogante.value(), modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6205",
						quadroRiga + CodiceLavoroAutonomo.contributiPrevidenzialiErogante.value() + modulo,
						"","", "", cfPerc); /*obbligoContributo*/				
			}
			
			if (esisteContributo && !dich.esisteCampo(quadro, riga,
					CodiceLavoroAutonomo.contributiPrevidenzialiPercipiente.value(), modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6205",
						quadroRiga + CodiceLavoroAutonomo.contributiPrevidenzialiPercipiente.value() + modulo,
						"", "", "", cfPerc);  /*obbligoContributo*/				
			}
			
			/*controllaCampoX*/
			if (!valCausale.equals("X") && !valCausale.equals("Y") &&
					dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.ritenuteRimborsate.value(), modulo))  
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6204", 
					quadroRiga + CodiceLavoroAutonomo.ritenuteRimborsate.value() + modulo,	
					S(quadroRiga + CodiceLavoroAutonomo.ritenuteRimborsate.value() + modulo),"", "", cfPerc);
			
			// This is computed on every row but does not depend on the row. The two special sums
			// checked next are allowed only when BI(127) is 3 or 4.
			boolean curatore  = BI(127) == 3 || BI(127) == 4; /**tipo_proc == 3 || tipo_proc == 4*/
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.sommePrimaFallimento.value(), modulo) &&
					!curatore)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6243", 
					quadroRiga + CodiceLavoroAutonomo.sommePrimaFallimento.value() + modulo,
					S(quadroRiga + CodiceLavoroAutonomo.sommePrimaFallimento.value() + modulo), "", "", cfPerc);
				
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.sommeCuratoreCommissario.value(), modulo) &&
					!curatore)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6243", 
					quadroRiga + CodiceLavoroAutonomo.sommeCuratoreCommissario.value() + modulo,
					S(quadroRiga + CodiceLavoroAutonomo.sommeCuratoreCommissario.value() + modulo), "", "", cfPerc);
			
			// When either special sum is present, the two together may exceed the row's taxable
			// amount by at most 0.1.
			if ((dich.esisteCampo(quadroRiga + 
					CodiceLavoroAutonomo.sommePrimaFallimento.value() + modulo)) ||
				(dich.esisteCampo(quadroRiga + 
						CodiceLavoroAutonomo.sommeCuratoreCommissario.value() + modulo))) {
					double valorePrimaFallimento = D(quadroRiga +
							CodiceLavoroAutonomo.sommePrimaFallimento.value() + modulo);
					double valoreCuratoreCommissario = D(quadroRiga +
							CodiceLavoroAutonomo.sommeCuratoreCommissario.value() + modulo);
					if ((valoreImponibile + 0.1) < (valorePrimaFallimento + valoreCuratoreCommissario))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6286",
								quadroRiga + CodiceLavoroAutonomo.sommePrimaFallimento.value() + modulo,
								S(quadroRiga + CodiceLavoroAutonomo.sommePrimaFallimento.value() + modulo), 
								"", "", cfPerc);					
				}
			
			// Parallel to the next array: index i pairs a main column with its other-subjects
			// column. Both arrays must keep ten entries in the same order, because the comparison
			// loop runs i from 0 to 9.
			String[] colImponibile = {
					CodiceLavoroAutonomo.imponibile.value(),
					CodiceLavoroAutonomo.ritenuteAtitoloAcconto.value(),
					CodiceLavoroAutonomo.ritenuteAtitoloImposta.value(),
					CodiceLavoroAutonomo.ritenuteSospese.value(),
					CodiceLavoroAutonomo.addRegionaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.addRegionaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.addRegionaleSospesa.value(),
					CodiceLavoroAutonomo.addComunaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.addComunaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.addComunaleSospesa.value()};
			
			String[] colImponibileAltriSog = {
					CodiceLavoroAutonomo.altriSoggetti_imponibile.value(),
					CodiceLavoroAutonomo.altriSoggetti_ritenuteAtitoloAcconto.value(),
					CodiceLavoroAutonomo.altriSoggetti_ritenuteAtitoloImposta.value(),
					CodiceLavoroAutonomo.altriSoggetti_ritenuteSospese.value(),
					CodiceLavoroAutonomo.altriSoggetti_addRegionaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.altriSoggetti_addRegionaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.altriSoggetti_addRegionaleSospesa.value(),
					CodiceLavoroAutonomo.altriSoggetti_addComunaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.altriSoggetti_addComunaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.altriSoggetti_addComunaleSospesa.value()};
			
			// For a row that names an other-subjects causale, every row whose main causale matches
			// is compared, including the current row itself. Each of the ten other-subjects
			// amounts must not exceed the matching main column of that row.
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.altriSoggetti_causale.value(), modulo)) {
				for (int indrigaAU = 1; indrigaAU <= numMaxRighi; indrigaAU++) {
					final String rigaAU = Util.formNum(3, indrigaAU);
					// Keys here use the literal "AU", which equals quadro. When several rows share
					// the matching causale, each one is checked and may add its own diagnostic.
					if (S(quadroRiga + CodiceLavoroAutonomo.altriSoggetti_causale.value() + modulo)
							.equals(S("AU" + rigaAU + CodiceLavoroAutonomo.causale.value() + modulo))) {
						for (int i = 0; i <= 9; i++) {
							if (D(quadroRiga + colImponibileAltriSog[i] + modulo)
								> D("AU" + rigaAU + colImponibile[i] + modulo))
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6536", 
									"AU" + rigaAU + colImponibile[i] + modulo, "", "", "", cfPerc);
						}
					}
				}
			}
			
			/*controllaCFPercipiente*/
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
					CodiceLavoroAutonomo.altriSoggetti_causale.value(),
					CodiceLavoroAutonomo.altriSoggetti_cf.value(),
					CodiceLavoroAutonomo.altriSoggetti_imponibile.value(),
					CodiceLavoroAutonomo.altriSoggetti_ritenuteAtitoloAcconto.value(),
					CodiceLavoroAutonomo.altriSoggetti_ritenuteAtitoloImposta.value(),
					CodiceLavoroAutonomo.altriSoggetti_ritenuteSospese.value(),
					CodiceLavoroAutonomo.altriSoggetti_addRegionaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.altriSoggetti_addRegionaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.altriSoggetti_addRegionaleSospesa.value(),
					CodiceLavoroAutonomo.altriSoggetti_addComunaleAtitoloAcconto.value(),
					CodiceLavoroAutonomo.altriSoggetti_addComunaleAtitoloImposta.value(),
					CodiceLavoroAutonomo.altriSoggetti_addComunaleSospesa.value(),
					}, modulo)) {
				// A value in any other-subjects column makes the other subject's tax code
				// mandatory.
				if (!dich.esisteCampo(quadro, riga,	CodiceLavoroAutonomo.altriSoggetti_cf.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6518",
							quadroRiga + CodiceLavoroAutonomo.altriSoggetti_cf.value() + modulo,
							S(quadroRiga + CodiceLavoroAutonomo.altriSoggetti_cf.value() + modulo), 
							"", "", cfPerc); 
			}
			
			// This is the other-subjects version of the suspended-withholding rule, with the same
			// 0.1 tolerance. Unlike the main-column version, it reports with codGravConferma
			// instead of codGravDatiIncoerenti.
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.altriSoggetti_ritenuteSospese.value(), modulo)) {
			double valoreAltreRitenuteAcconto = D(quadroRiga +
					CodiceLavoroAutonomo.altriSoggetti_ritenuteAtitoloAcconto.value() + modulo);
			double valoreAltreRitenuteImposta = D(quadroRiga +
					CodiceLavoroAutonomo.altriSoggetti_ritenuteAtitoloImposta.value() + modulo);
			double valoreAltreRitenuteSospese = D(quadroRiga +
					CodiceLavoroAutonomo.altriSoggetti_ritenuteSospese.value() + modulo);
				double sommaAltreRitenute = valoreAltreRitenuteAcconto + valoreAltreRitenuteImposta ;
				if (valoreAltreRitenuteSospese > (sommaAltreRitenute+0.1))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6519",
						quadroRiga + CodiceLavoroAutonomo.altriSoggetti_ritenuteSospese.value() + modulo, 
						S(quadroRiga + CodiceLavoroAutonomo.altriSoggetti_ritenuteSospese.value() + modulo), 
						"", "", cfPerc);
			}
			// Suspended regional additional tax for other subjects may exceed advance plus final
			// by at most 0.1.
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.altriSoggetti_addRegionaleSospesa.value(), modulo)) {
				double valoreAltraAddRegAcconto = D(quadroRiga +
						CodiceLavoroAutonomo.altriSoggetti_addRegionaleAtitoloAcconto.value() + modulo);
				double valoreAltraAddRegImposta = D(quadroRiga +
						CodiceLavoroAutonomo.altriSoggetti_addRegionaleAtitoloImposta.value() + modulo);			
				double valoreAltraAddRegSospesa = D(quadroRiga +
						CodiceLavoroAutonomo.altriSoggetti_addRegionaleSospesa.value() + modulo);
				double sommaAltraAddRegSospesa = valoreAltraAddRegAcconto + valoreAltraAddRegImposta ;
				if (valoreAltraAddRegSospesa > (sommaAltraAddRegSospesa+0.1))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6520",
						quadroRiga + CodiceLavoroAutonomo.altriSoggetti_addRegionaleSospesa.value() + modulo, 
						S(quadroRiga + CodiceLavoroAutonomo.altriSoggetti_addRegionaleSospesa.value() + modulo), 
						"", "", cfPerc);
			}
			// The same 0.1 rule applies to municipal additional tax for other subjects, with its
			// own diagnostic code.
			if (dich.esisteCampo(quadro, riga, CodiceLavoroAutonomo.altriSoggetti_addComunaleSospesa.value(), modulo)) {
				double valoreAltraAddComAcconto = D(quadroRiga +
						CodiceLavoroAutonomo.altriSoggetti_addComunaleAtitoloAcconto.value() + modulo);
				double valoreAltraAddComImposta = D(quadroRiga +
						CodiceLavoroAutonomo.altriSoggetti_addComunaleAtitoloImposta.value() + modulo);
				double valoreAltraAddComSospesa = D(quadroRiga +
						CodiceLavoroAutonomo.altriSoggetti_addComunaleSospesa.value() + modulo);
				double sommaAltraAddComSospesa = valoreAltraAddComAcconto + valoreAltraAddComImposta;
				if (valoreAltraAddComSospesa > (sommaAltraAddComSospesa+0.1))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6546",
						quadroRiga + CodiceLavoroAutonomo.altriSoggetti_addComunaleSospesa.value() + modulo, 
						S(quadroRiga + CodiceLavoroAutonomo.altriSoggetti_addComunaleSospesa.value() + modulo), 
						"", "", cfPerc);
			}
			
			}
		
		// Amounts appear in some row but not in row 1. This call passes the literal 16 in the
		// position where other calls pass codGravConferma or codGravDatiIncoerenti.
		if (!esisteRigo1 && sommeErogate)
			rc = d.DIA(rc, 16, codFiscDichiarante, "6065", quadro+"      "+modulo,
					"", "", "", cfPerc);
		
		// Causale "N" on any row requires the municipality code in row 001. The next three checks
		// complete the pairing: without an "N" row, municipality and region codes must be absent,
		// and with one, the region code must be present.
		if (trovato19 && !dich.esisteCampo(quadro, "001", 
				CodiceLavoroAutonomo.codComune.value(), modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6007", quadro+"001"+
					CodiceLavoroAutonomo.codComune.value()+modulo, "", "", "", cfPerc); 
		
		if (!trovato19 && dich.esisteCampo(quadro, "001",
				CodiceLavoroAutonomo.codComune.value(), modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6006", quadro+"001"+
					CodiceLavoroAutonomo.codComune.value()+modulo, "", "", "", cfPerc); /*emette_wrn19*/
		
		if (trovato19 && !dich.esisteCampo(quadro, "001", 
				CodiceLavoroAutonomo.codRegione.value(), modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6007", quadro+"001"+
					CodiceLavoroAutonomo.codRegione.value()+modulo, "", "", "", cfPerc);
		
		if (!trovato19 && dich.esisteCampo(quadro, "001", 
				CodiceLavoroAutonomo.codRegione.value(), modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6006", quadro + "001" +
					CodiceLavoroAutonomo.codRegione.value() + modulo, "", "", "", cfPerc); /*emette_err19*/
		
		// Adds one per call, whatever rc ends up being, so the counter tracks how many modules
		// were processed.
		varGlob.addizionaImporto("numCertLavoroAutonomo", 1.0);
		// Stores this module's number so that the sequence check in the next call can expect the
		// number after it.
		varGlob.scriviImporto("prevModAU", modCorrente);
		return rc;
	}
}
