/*
 * Validates the DB section of one employee module: row-by-row field checks, then checks on the
 * row-001 totals and caps, and finally comparisons of each column total against the sum of its
 * rows. liquidaComponente first reads cfDip and sets the inherited numMaxRighi field, then makes
 * one pass over the rows. That pass sets section flags, runs the per-row checks, and accumulates
 * amounts and textual sum expressions. After the loop, the row-001 checks run, and the accumulated
 * sums are compared with the stated totals through tronca and restituisciLimitiTroncamento.
 * esisteCFFamiliari reads the numMaxRighi field, so it must only be called after liquidaComponente
 * has set it. Every finding is folded into one running rc, either through d.DIA or through
 * Util.aggRc around superioreA.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltriDati;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceCompensi;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceConguagli;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceFamiliariCarico;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceProdLavoro;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRedditiAss;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Checks of the fiscal-data section "DB" of one employee module; every finding is passed to d.DIA,
 * which receives and returns the running result code rc.
 */
public class QuadroDBFiscali extends Quadri77S{
	
	/**
	 * Passes every argument unchanged to the Quadri77S constructor; this class adds no fields of
	 * its own. The Trace argument is named d here and is handed on in the superclass's trace
	 * position.
	 */
	public QuadroDBFiscali(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza,
			boolean controlli, int codErrore, String cfDip, int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,
				codErrore, cfDip, numMaxRighi);
	}
	
	/**
	 * Checks one module and returns the merged result code; 0 means no finding was added. The
	 * order of the steps matters. cfDip and numMaxRighi are set first, then the per-column last
	 * rows, then the prevCompl flag, then the row loop, and only after the loop the total checks
	 * that depend on what the loop accumulated.
	 */
	@SuppressWarnings("unused")
	public int liquidaComponente(String modulo){
		//VALORI DI RITORNO
		int rc = 0;
		//N.B.
		//I VALORI DI RITORNO DEVONO ESSERE INSERITI IN CASCATA
		String quadro  = "DB";
		
		// The employee tax code comes from field DA001 of this module and is passed with every
		// finding below, so it must be read before any check runs.
		cfDip = S("DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo);
		
		// Each buffer builds a textual sum of row field keys for one column, without modulo. For
		// example, with redditi filled in rows 1 and 2 and a column maximum of 2, it becomes
		// "DB001<col>+DB002<col>+". The buffer is handed to tronca after the loop. The capacity of
		// 90 is only an initial size, because a StringBuffer grows as it is appended to.
		StringBuffer sommatoriaRedditi = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteIrpef = new StringBuffer(90);
		StringBuffer sommatoriaAddRegIrpef = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteIrpefSosp = new StringBuffer(90);
		StringBuffer sommatoriaAddRegIrpefSosp = new StringBuffer(90);
		StringBuffer sommatoriaCompensiArrDetraibili = new StringBuffer(90);
		StringBuffer sommatoriaCompensiArrNonDetraibili = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteOperate= new StringBuffer(90);
		StringBuffer sommatoriaRitenuteSospese = new StringBuffer(90);
		
		// Becomes true only when row 001 holds data of at least one of the five sections. If it is
		// still false after the loop, each section that appeared in some later row raises its own
		// section code.
		boolean esisteRigo1 = false;
		// The per-row flags are read by the checks in the same iteration: conguagli by 6269,
		// straordinari by 6348, and tassazioneSeparata by 1012. The section detection blocks must
		// therefore stay ahead of the row checks inside the loop.
		boolean conguagli = false;
		boolean tassazioneSeparata = false;
		boolean titoloImposta = false;
		boolean titoloImpostaAll = false;
		boolean redditoEstero = false;
		boolean conguagliAll = false;
		boolean tassazioneSeparataAll = false;
		boolean redditoEsteroAll = false;
		boolean straordinariAll = false;
		boolean straordinari = false;
		
		// These running totals run in parallel with the buffers above. Each one adds the value of
		// a column for every row where that column exists, and is compared after the loop with the
		// matching row-001 total.
		double sommaCompensiArrDetraibili = 0;
		double sommaCompensiArrNonDetraibili = 0;
		double sommaRitenuteOperate = 0;
		double sommaRitenuteSospese = 0;
		double sommaRedditi = 0;
		double sommaRitenuteIrpef = 0;
		double sommaAddRegIrpef = 0;
		double sommaRienuteIrpefSosp = 0;
		double sommaAddRegIrpefSosp = 0;
		double sommaAnticipazioni = 0;
		// Set to the same value just before each table write and before the read after the loop,
		// so that writes and read use the same first key part.
		String CFSostituto;
		
		
		// The cast requires the declaration to be a Dichiarazione77S15; any other subclass would
		// throw ClassCastException here, before any check runs.
		Dichiarazione77S15 dichS = (Dichiarazione77S15) dich;
		// This overwrites the inherited numMaxRighi with this module's last DB row.
		// esisteCFFamiliari loops over the same field, so it sees this module's bound only after
		// this line has run.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro , modulo);
		
		// Collects the adjusted-income amounts of all rows under one key, so the total can be
		// compared against them after the loop.
		TabellaRiassuntivi15 sommaDB_totRedditi = new TabellaRiassuntivi15();
		// Reset before each column-total check below to the number of rows in that column plus
		// one. Example: 3 rows give a tolerance of 4.
		int tolleranza = 0;
		
		// Each value is the last row that holds that column in this module. It is used twice: to
		// decide whether a "+" follows a row in the buffer, and to size that column's tolerance
		// after the loop.
		int numMaxRighiColRedditi = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.redditi.value(),modulo);
		int numMaxRighiColRitenuteIrpef = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.ritenute_irpef.value(),modulo);
		int numMaxRighiColAddRegIrpef = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.addizionale_reg_irpef.value(),modulo);
		int numMaxRighiColRienuteIrpefSosp = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.ritenute_irpef_sospese.value(),modulo);
		int numMaxRighiColAddRegIrpefSosp = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.addizionale_reg_irpef_sospesa.value(),modulo);
		// The result of this call is not kept. The reinstated-advances column gets no total check
		// of its own.
		dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.anticipazioni_reintegrate.value(),modulo);
		int numMaxRighiColCompensiArrDetraibili = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.compensi_arretrati_detraibili.value(),modulo);
		int numMaxRighiColCompensiArrNonDetraibili = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.compensi_arretrati_non_detraibili.value(),modulo);
		int numMaxRighiColRitenuteOperate = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.ritenute_operate.value(),modulo);
		int numMaxRighiColRitenuteSospese = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.ritenute_sospese.value(),modulo);
		
		// When this field in row 001 is filled, the dependent tax code fields in the rows are not
		// checked at all.
		boolean prevCompl = false;
		// Row 001 alone decides this flag, and it is read once before the loop, so the dependent
		// tax code check is switched off for all rows together or for none.
		if(dich.esisteCampo(quadro, "001", CodiceAltriDati.previdenza_complementare_familiariAcarico.value(), modulo)){
			prevCompl = true;
		}
		
		// Row numbers start at 1 and are formatted to three digits, so row 7 becomes "007". The
		// field key is quadro + row + column code + modulo.
		for(int indriga=1; indriga<=numMaxRighi; indriga++){
			String riga = Util.formNum(3, indriga); //riga
			// quadroRiga is the prefix of the keys passed to superioreA and D. The code uses both
			// esisteCampo(quadro, riga, col, modulo) and esisteCampo(quadro+riga+col+modulo) for
			// the same kind of field lookup.
			String quadroRiga = quadro + riga;
			
			//CONTROLLO IL CF DEL FAMILIARE A CARICO
			if(!prevCompl){//SE QUESTO CAMPO E' POPOLATO I CAMPI A NON SONO VALORIZZATI DA CODICE DEL CF FAMILIARE A CARICO 
				//QUINDI NON LI SI CONTROLLA
				if(dich.esisteCampo(quadro, riga, CodiceAltriDati.cf_familiareAcarico.value(), modulo)){
					// In this version the mere presence of a dependent tax code in a row raises
					// 6350.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6350", quadro + riga + CodiceAltriDati.cf_familiareAcarico.value() + modulo, S(quadro + riga + CodiceAltriDati.cf_familiareAcarico.value() + modulo), "", "", cfDip);
				}
			}
			
			//REDDITI ESTERI
			if(dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceAltriDati.anno_percezione_reddito_estero.value(), CodiceAltriDati.reddito_prodotto_estero.value(), CodiceAltriDati.imposta_estera_definitiva.value()}, modulo)){
				// Each section has two flags. The "All" flag stays true once any row uses the
				// section. The plain flag describes only the current row and is reset on every
				// pass.
				redditoEsteroAll = true;
				redditoEstero = true;				
			}else{
				redditoEstero = false;
			}
			
			//CONGUAGLI
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceConguagli.cf_conguagli.value(), CodiceConguagli.casella_causa1.value(), CodiceConguagli.casella_causa2.value(),
					CodiceConguagli.reddito_conguagliato.value(), CodiceConguagli.straordinario_conguagliato.value(), CodiceConguagli.ritenute.value(), CodiceConguagli.ritenute_sospese.value(),
					CodiceConguagli.imposta_sostitutiva.value(), CodiceConguagli.imposta_sospesa.value(), CodiceConguagli.addizionale_reg.value(), CodiceConguagli.addizionale_reg_sospesa.value(),
					CodiceConguagli.addizionale_com_acconto2013.value(), CodiceConguagli.addizionale_com_saldo2013.value(), CodiceConguagli.addizionale_com_saldoSospesa.value(), CodiceConguagli.addizionale_com_accontoSospesa.value()}, modulo)) {
				// The adjustment list includes the tax code and both cause boxes, so a row holding
				// only a cause box still counts as a row with adjustments.
				conguagliAll = true;
				conguagli = true;
			}else{
				conguagli = false;
			}
			
			//STRAORDINARI
			if(dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceProdLavoro.cf_pl.value(), CodiceProdLavoro.redditi_pl.value(), CodiceProdLavoro.ritenute_operate_pl.value(),
					 CodiceProdLavoro.ritenute_operate_sospese_pl.value(), CodiceProdLavoro.casella_vedIstruzioni2.value(), CodiceProdLavoro.redditiNonImpo2_art51.value()}, modulo)){
				// The productivity list includes the see-instructions box and the second
				// non-taxable amount, so either one alone marks the row as using the section.
				straordinariAll = true;
				straordinari = true;
			}else{
				straordinari = false;
			}
			
			//REDDITI ASSOGGETTABILI
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceRedditiAss.causale.value(), CodiceRedditiAss.redditi.value(), CodiceRedditiAss.titolo.value(), CodiceRedditiAss.ritenute_irpef.value(),
					CodiceRedditiAss.addizionale_reg_irpef.value(), CodiceRedditiAss.ritenute_irpef_sospese.value(), CodiceRedditiAss.addizionale_reg_irpef_sospesa.value(), CodiceRedditiAss.anni_periodo_part.value(),
					CodiceRedditiAss.mesi_periodo_part.value(), CodiceRedditiAss.aliquote.value(), CodiceRedditiAss.anticipazioni_reintegrate.value(), CodiceRedditiAss.cf_sostituto.value()}, modulo)) {
				// The income list includes cf_sostituto, so a row holding only a substitute tax
				// code still counts for the section and for esisteRigo1.
				titoloImpostaAll = true;
				titoloImposta = true;
			}else{
				titoloImposta = false;
			}
			
			//COMPENSI SOGGETTI A TASSAZIONE SEPARATA
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceCompensi.compensi_arretrati_detraibili.value(), CodiceCompensi.compensi_arretrati_non_detraibili.value(), CodiceCompensi.ritenute_operate.value(),
					CodiceCompensi.ritenute_sospese.value(), CodiceCompensi.detrazioni.value(), CodiceCompensi.periodo_imposta.value(), CodiceCompensi.cf_sostitutoCTS.value()}, modulo)) {
				// The separate-taxation list includes detrazioni and periodo_imposta, so a row
				// with only those fields sets tassazioneSeparata and can then raise 1012.
				tassazioneSeparataAll = true;
				tassazioneSeparata = true;
			}else{
				tassazioneSeparata = false;
			}
			
			
			//CONTROLLI A PARTIRE DAL PRIMO RIGO
			if(indriga == 1 && (conguagli || tassazioneSeparata || straordinari || redditoEstero || titoloImposta)){
				// Only the first iteration can set this flag. Example: row 001 empty and row 002
				// with adjustments gives conguagliAll true and esisteRigo1 false, so 6061 is
				// raised. Row 001 with foreign income alone and row 002 with adjustments raises
				// nothing, because one section on row 001 is enough for all of them.
				esisteRigo1 = true;
			}
			
			//CONTROLLI SULLA RIGA
			if(dich.esisteQuadroRigaModello(quadro, riga, modulo)){
											
				//REDDITI ESTERI
				if(dich.esisteCampo(quadro, riga, CodiceAltriDati.creditoImp_imposte_estere.value(), modulo) && !dich.esisteCampo(quadro, riga , CodiceAltriDati.anno_percezione_reddito_estero.value(), modulo)){
					// These three checks share the same rule: a foreign tax credit requires the
					// year, the income and the definitive foreign tax in the same row. Each
					// missing field raises 6348 on that field.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceAltriDati.anno_percezione_reddito_estero.value()+modulo, S(quadro+riga+CodiceAltriDati.anno_percezione_reddito_estero.value()+modulo), "", "", cfDip);
				}
				
				if(dich.esisteCampo(quadro, riga, CodiceAltriDati.creditoImp_imposte_estere.value(), modulo) && !dich.esisteCampo(quadro, riga , CodiceAltriDati.reddito_prodotto_estero.value(), modulo)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceAltriDati.reddito_prodotto_estero.value()+modulo, S(quadro+riga+CodiceAltriDati.reddito_prodotto_estero.value()+modulo), "", "", cfDip);
				}
				
				if(dich.esisteCampo(quadro, riga, CodiceAltriDati.creditoImp_imposte_estere.value(), modulo) && !dich.esisteCampo(quadro, riga , CodiceAltriDati.imposta_estera_definitiva.value(), modulo)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceAltriDati.imposta_estera_definitiva.value()+modulo, S(quadro+riga+CodiceAltriDati.imposta_estera_definitiva.value()+modulo), "", "", cfDip);
				}
				
				// L gives the year as a long value. A year of receipt after 2013 is outside the
				// tax period of this declaration.
				if(L(quadro+riga+CodiceAltriDati.anno_percezione_reddito_estero.value()+modulo) > 2013 ){
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", quadro+riga+CodiceAltriDati.anno_percezione_reddito_estero.value()+modulo, S(quadro+riga+CodiceAltriDati.anno_percezione_reddito_estero.value()+modulo), "", "", cfDip);
				}
				// superioreA compares the first field with the second and returns a code.
				// Util.aggRc merges that code into rc.
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceAltriDati.imposta_estera_definitiva.value()+modulo, quadroRiga+CodiceAltriDati.reddito_prodotto_estero.value()+modulo, cfDip, codGravConferma));
				
				//PREVIDENZA COMPLEMENTARE RELATIVA A FAM CARICO
				if(dich.esisteCampo(quadro, riga, CodiceAltriDati.cf_enti_o_casse.value(), modulo) && !dich.esisteCampo("DB001"+CodiceAltriDati.contributi_versati.value()+modulo)){
					// The contributions field is looked up on row DB001 whatever the current row
					// is. A fund code on any row therefore needs contributi_versati on row 001,
					// and each such row raises its own 6524.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6524", quadro+riga+CodiceAltriDati.cf_enti_o_casse.value()+modulo, S(quadro+riga+CodiceAltriDati.cf_enti_o_casse.value()+modulo), "", "", cfDip);
				}
			
				//REDDITI ESENTI
				if(dich.esisteCampo(quadro, riga, CodiceAltriDati.ammontare_redditi_esenti.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceAltriDati.cod_redditi_esenti.value(), modulo)){
					// An exempt amount without its code raises 6504 on the code field. A code
					// without an amount is not checked here.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6504", quadro+riga+CodiceAltriDati.cod_redditi_esenti.value()+modulo, S(quadro+riga+CodiceAltriDati.cod_redditi_esenti.value()+modulo), "", "", cfDip);
				}
				
				//CONGUAGLI
				if(I(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo) == 8 && dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceConguagli.cf_conguagli.value(), CodiceConguagli.casella_causa2.value(),
						CodiceConguagli.reddito_conguagliato.value(), CodiceConguagli.straordinario_conguagliato.value(), CodiceConguagli.ritenute.value(), CodiceConguagli.ritenute_sospese.value(),
						CodiceConguagli.imposta_sostitutiva.value(), CodiceConguagli.imposta_sospesa.value(), CodiceConguagli.addizionale_reg.value(), CodiceConguagli.addizionale_reg_sospesa.value(),
						CodiceConguagli.addizionale_com_acconto2013.value(), CodiceConguagli.addizionale_com_saldo2013.value(), CodiceConguagli.addizionale_com_saldoSospesa.value(), CodiceConguagli.addizionale_com_accontoSospesa.value()},modulo)){
					// Cause 8 must stand alone among the adjustment fields. Example: cause 8 plus
					// an adjusted income raises 6491 on the cause box. The list leaves out
					// casella_causa1, so the cause box itself does not trigger the check.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6491", quadro + riga + CodiceConguagli.casella_causa1.value() + modulo, S(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo), "", "", cfDip);
				}

				// Cause 8 is the only case in which the adjustment tax code may be left empty.
				if(conguagli && !dich.esisteCampo(quadro, riga, CodiceConguagli.cf_conguagli.value(), modulo) && I(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo) != 8){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6269", quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo, S(quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo), "", "", cfDip);
				}
				
				// Error 6272 is raised whenever a substitute tax code equals the declarant's own
				// tax code. The same rule is repeated below for the productivity, income and
				// separate-taxation sections.
				if(dich.esisteCampo(quadro, riga, CodiceConguagli.cf_conguagli.value(), modulo) && S(quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo).equals(codFiscDichiarante)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272", quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo, S(quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo), "", "", cfDip);
				}
				
				// Each suspended amount must not exceed the matching amount that was actually
				// paid.
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceConguagli.ritenute_sospese.value()+modulo, quadroRiga+CodiceConguagli.ritenute.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceConguagli.imposta_sospesa.value()+modulo, quadroRiga+CodiceConguagli.imposta_sostitutiva.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceConguagli.addizionale_reg_sospesa.value()+modulo, quadroRiga+CodiceConguagli.addizionale_reg.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceConguagli.addizionale_com_saldoSospesa.value()+modulo, quadroRiga+CodiceConguagli.addizionale_com_saldo2013.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceConguagli.addizionale_com_accontoSospesa.value()+modulo, quadroRiga+CodiceConguagli.addizionale_com_acconto2013.value()+modulo, cfDip, codGravConferma));
				
				//STRAORDINARI
				if (straordinari && !dich.esisteCampo(quadro, riga, CodiceProdLavoro.cf_pl.value(), modulo)) {
					// cf_pl is itself in the productivity list, so this only fires when some other
					// productivity field is present in the row without the tax code.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + CodiceProdLavoro.cf_pl.value() + modulo, S(quadro + riga + CodiceProdLavoro.cf_pl.value() + modulo), "", "", cfDip);
				}
				
				if (dich.esisteCampo(quadro, riga, CodiceProdLavoro.cf_pl.value(), modulo) && S(quadro+riga+CodiceProdLavoro.cf_pl.value()+modulo).equals(codFiscDichiarante)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272", quadro+riga+CodiceProdLavoro.cf_pl.value()+modulo, S(quadro+riga+CodiceProdLavoro.cf_pl.value()+modulo), "", "", cfDip);
				}
				
				// Each row value must not exceed the matching total stored in row 001 of the same
				// section.
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceProdLavoro.redditi_pl.value()+modulo, quadro+"001"+CodiceProdLavoro.tot_redditi2013.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceProdLavoro.ritenute_operate_pl.value()+modulo, quadro+"001"+CodiceProdLavoro.tot_ritenute_operate_pl.value()+modulo, cfDip, codGravConferma));
				// The suspended productivity withholding is bounded twice: by the row's own
				// operated withholding and by the row-001 total of suspended withholdings on the
				// next line.
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceProdLavoro.ritenute_operate_sospese_pl.value()+modulo, quadroRiga+CodiceProdLavoro.ritenute_operate_pl.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceProdLavoro.ritenute_operate_sospese_pl.value()+modulo, quadro+"001"+CodiceProdLavoro.tot_ritenute_sospese_pl.value()+modulo, cfDip, codGravConferma));
				// 2500 is the upper limit for productivity income in a single row. The same limit
				// is applied to the total after the loop.
				if(D(quadroRiga+CodiceProdLavoro.redditi_pl.value()+modulo) > 2500){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472", quadroRiga+CodiceProdLavoro.redditi_pl.value()+modulo, S(quadroRiga+CodiceProdLavoro.redditi_pl.value()+modulo), "", "", cfDip);
				}
				// The withheld amounts and the "see instructions" box exclude each other.
				if(dich.esisteCampo(quadroRiga+CodiceProdLavoro.ritenute_operate_pl.value()+modulo) && dich.esisteCampo(quadroRiga+CodiceProdLavoro.casella_vedIstruzioni2.value()+modulo)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473", quadroRiga+CodiceProdLavoro.ritenute_operate_pl.value()+modulo, S(quadroRiga+CodiceProdLavoro.ritenute_operate_pl.value()+modulo), "", "", cfDip);
				}
				
				// Note the severity: the income section uses codGravDatiIncoerenti here, where
				// most other checks use codGravConferma.
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceRedditiAss.ritenute_irpef_sospese.value()+modulo, quadroRiga+CodiceRedditiAss.ritenute_irpef.value()+modulo, cfDip, codGravDatiIncoerenti));
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceRedditiAss.addizionale_reg_irpef_sospesa.value()+modulo, quadroRiga+CodiceRedditiAss.addizionale_reg_irpef.value()+modulo, cfDip, codGravDatiIncoerenti));
				
				// Causes 3 and 4 require at least one of years and months of the participation
				// period.
				if(I(quadroRiga+CodiceRedditiAss.causale.value()+modulo) == 3 || I(quadroRiga+CodiceRedditiAss.causale.value()+modulo) == 4){
					if(!dich.esisteCampo(quadro, riga, CodiceRedditiAss.anni_periodo_part.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceRedditiAss.mesi_periodo_part.value(), modulo)){
						// When both years and months are missing, the finding is placed on the
						// years field.
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6320", quadro+riga+CodiceRedditiAss.anni_periodo_part.value()+modulo , S(quadro+riga+CodiceRedditiAss.anni_periodo_part.value()+modulo), "", "", cfDip);
					}
				}
				
				// The rates field is allowed only with cause 4.
				if(I(quadroRiga+CodiceRedditiAss.causale.value()+modulo) != 4 && dich.esisteCampo(quadro, riga, CodiceRedditiAss.aliquote.value(), modulo)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6322", quadro+riga+CodiceRedditiAss.aliquote.value()+modulo , S(quadro+riga+CodiceRedditiAss.aliquote.value()+modulo), "", "", cfDip);
				}
				
				if(dich.esisteCampo(quadro, riga, CodiceRedditiAss.cf_sostituto.value(), modulo) && S(quadro+riga+CodiceRedditiAss.cf_sostituto.value()+modulo).equals(codFiscDichiarante)){
					// The income and separate-taxation sections report 6272 as incoherent data,
					// while the adjustment and productivity sections use the confirmation
					// severity.
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272", quadro+riga+CodiceRedditiAss.cf_sostituto.value()+modulo, S(quadro+riga+CodiceRedditiAss.cf_sostituto.value()+modulo), "", "", cfDip);
				}
			
				// The separate-taxation suspended withholding must not exceed the operated
				// withholding of the same row, with incoherent-data severity.
				rc = Util.aggRc(rc, superioreA(quadroRiga+CodiceCompensi.ritenute_sospese.value()+modulo, quadroRiga+CodiceCompensi.ritenute_operate.value()+modulo, cfDip, codGravDatiIncoerenti));
				
				// Example: a row with only ritenute_operate sets tassazioneSeparata and has
				// neither arrears amount, so 1012 is raised. The finding is placed on the
				// non-deductible arrears field.
				if(tassazioneSeparata && !dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_non_detraibili.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_detraibili.value(), modulo)){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", quadro+riga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo, S(quadro+riga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo), "", "", cfDip);
				}
				
				if(dich.esisteCampo(quadro, riga, CodiceCompensi.cf_sostitutoCTS.value(), modulo) && S(quadro+riga+CodiceCompensi.cf_sostitutoCTS.value()+modulo).equals(codFiscDichiarante)){
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272", quadro+riga+CodiceCompensi.cf_sostitutoCTS.value()+modulo, S(quadro+riga+CodiceCompensi.cf_sostitutoCTS.value()+modulo), "", "", cfDip);
				}
				
				// Deductions may exceed the sum of the two arrears amounts by at most 0.1.
				double sommaDetr = D(quadroRiga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo) + D(quadroRiga+CodiceCompensi.compensi_arretrati_detraibili.value()+modulo);
				if(D(quadroRiga+CodiceCompensi.detrazioni.value()+modulo) > sommaDetr+0.1){
					// sommaDetr is passed as an extra value of the finding. Example: arrears of
					// 100 and 200 give 300, so deductions of 300.05 pass and 300.20 raise 6275.
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6275", quadroRiga+CodiceCompensi.detrazioni.value()+modulo, S(quadroRiga+CodiceCompensi.detrazioni.value()+modulo), sommaDetr, "", cfDip);
				}	
				
				// The second addend is built from the constant itself, not from value(). Its key
				// therefore differs from the first addend's key. The factor 0.23 means arrears of
				// 1000 give 230.
				double sommaCompensiArr = (D(quadroRiga+CodiceCompensi.totale_compensi_arretrati_detraibili.value()+modulo) + D(quadroRiga+CodiceCompensi.totale_compensi_arretrati_non_detraibili+modulo))*0.23;
				// This check applies only to the one declarant tax code written in the condition.
				if(codFiscDichiarante.equals("80078750587") && D(quadroRiga+CodiceCompensi.tot_ritenute_operate.value()+modulo) < sommaCompensiArr && !dich.esisteCampo(quadroRiga+CodiceCompensi.detrazioni.value()+modulo)){
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6274", quadroRiga+CodiceCompensi.detrazioni.value()+modulo, S(quadroRiga+CodiceCompensi.detrazioni.value()+modulo), "", "", cfDip);
				}
				
				// Unlike the other 6348 findings in this method, this one uses
				// codGravDatiIncoerenti. Deductions need the tax period in the same row.
				if(dich.esisteCampo(quadroRiga+CodiceCompensi.detrazioni.value()+modulo) && !dich.esisteCampo(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo)){
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo, S(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo), "", "", cfDip);				
				}
				// A tax period of 2013 or later is rejected for separately taxed arrears.
				if(I(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo)>=2013){
					// With the >= test, a tax period of 2012 passes and 2013 raises 6353.
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6353", quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo, S(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo), "", "", cfDip);
				}
				
				//INIZIO MEMORIZZARE I VALORI PER I CONTROLLI PER TITOLO D'IMPOSTA
				if(dich.esisteCampo(quadro+riga+CodiceConguagli.reddito_conguagliato.value()+modulo)){
					// The array has TabellaRiassuntivi15.N_ELEM slots. Java starts every slot at
					// 0, and only the four slots written below are set explicitly.
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					CFSostituto = "";
					String cod_campo_TotReddConguaglio = "";
					
					// The key has no modulo, while the read after the loop builds the same string.
					// modulo is appended only when the row-001 total is read with D.
					cod_campo_TotReddConguaglio = quadro + "001" + CodiceConguagli.tot_reddito_conguagliato_1.value();
					
					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + CodiceConguagli.reddito_conguagliato.value() + modulo);
					// The row counts as one positive addend. These counters feed the rounding
					// limits computed by restituisciLimitiTroncamento.
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					
					sommaDB_totRedditi.aggiornaValori(CFSostituto, cod_campo_TotReddConguaglio, valori);
					
				}
				
				// Adjusted overtime is written under the same key as adjusted income. After the
				// loop, the entry for that key is checked against total 1 plus total 2 together.
				if(dich.esisteCampo(quadro+riga+CodiceConguagli.straordinario_conguagliato.value()+modulo)){
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					CFSostituto = "";
					String cod_campo_TotReddConguaglio = "";
					
					cod_campo_TotReddConguaglio = quadro + "001" + CodiceConguagli.tot_reddito_conguagliato_1.value();
					
					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + CodiceConguagli.straordinario_conguagliato.value() + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					
					sommaDB_totRedditi.aggiornaValori(CFSostituto, cod_campo_TotReddConguaglio, valori);
					
				}
//				FINE MEMORIZZARE I TOTALI PER ALTRI CONTROLLI
							
				//SOMMA
				if(dich.esisteCampo(quadro, riga, CodiceRedditiAss.redditi.value(), modulo)){
					// Buffer entries omit modulo, because tronca receives modulo as its own
					// argument. The running sum below is added whether or not a "+" was appended.
					sommatoriaRedditi.append(quadro).append(riga).append(CodiceRedditiAss.redditi.value());
					// The first five columns use <= and the last four use <. With < the last row
					// gets no trailing "+", while with <= every row is followed by a "+".
					if(indriga <= numMaxRighiColRedditi){
						sommatoriaRedditi.append("+");
					}
					sommaRedditi += D(quadro+riga+CodiceRedditiAss.redditi.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceRedditiAss.ritenute_irpef.value(), modulo)){
					sommatoriaRitenuteIrpef.append(quadro).append(riga).append(CodiceRedditiAss.ritenute_irpef.value());
					if(indriga <= numMaxRighiColRitenuteIrpef){
						sommatoriaRitenuteIrpef.append("+");
					}
					sommaRitenuteIrpef += D(quadro+riga+CodiceRedditiAss.ritenute_irpef.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceRedditiAss.addizionale_reg_irpef.value(), modulo)){
					sommatoriaAddRegIrpef.append(quadro).append(riga).append(CodiceRedditiAss.addizionale_reg_irpef.value());
					if(indriga <= numMaxRighiColAddRegIrpef){
						sommatoriaAddRegIrpef.append("+");
					}
					sommaAddRegIrpef += D(quadro+riga+CodiceRedditiAss.addizionale_reg_irpef.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceRedditiAss.ritenute_irpef_sospese.value(), modulo)){
					sommatoriaRitenuteIrpefSosp.append(quadro).append(riga).append(CodiceRedditiAss.ritenute_irpef_sospese.value());
					if(indriga <= numMaxRighiColRienuteIrpefSosp){
						sommatoriaRitenuteIrpefSosp.append("+");
					}
					sommaRienuteIrpefSosp += D(quadro+riga+CodiceRedditiAss.ritenute_irpef_sospese.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceRedditiAss.addizionale_reg_irpef_sospesa.value(), modulo)){
					sommatoriaAddRegIrpefSosp.append(quadro).append(riga).append(CodiceRedditiAss.addizionale_reg_irpef_sospesa.value());
					if(indriga <= numMaxRighiColAddRegIrpefSosp){
						sommatoriaAddRegIrpefSosp.append("+");
					}
					sommaAddRegIrpefSosp += D(quadro+riga+CodiceRedditiAss.addizionale_reg_irpef_sospesa.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_detraibili.value(), modulo)){
					sommatoriaCompensiArrDetraibili.append(quadro).append(riga).append(CodiceCompensi.compensi_arretrati_detraibili.value());
					if(indriga <= numMaxRighiColCompensiArrDetraibili){
						sommatoriaCompensiArrDetraibili.append("+");
					}
					sommaCompensiArrDetraibili += D(quadro+riga+CodiceCompensi.compensi_arretrati_detraibili.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_non_detraibili.value(), modulo)){
					sommatoriaCompensiArrNonDetraibili.append(quadro).append(riga).append(CodiceCompensi.compensi_arretrati_non_detraibili.value());
					if(indriga < numMaxRighiColCompensiArrNonDetraibili){
						sommatoriaCompensiArrNonDetraibili.append("+");
					}
					sommaCompensiArrNonDetraibili += D(quadro+riga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceCompensi.ritenute_operate.value(), modulo)){
					sommatoriaRitenuteOperate.append(quadro).append(riga).append(CodiceCompensi.ritenute_operate.value());
					if(indriga < numMaxRighiColRitenuteOperate){
						sommatoriaRitenuteOperate.append("+");
					}
					sommaRitenuteOperate += D(quadro+riga+CodiceCompensi.ritenute_operate.value()+modulo);
				}
				if(dich.esisteCampo(quadro, riga, CodiceCompensi.ritenute_sospese.value(), modulo)){
					sommatoriaRitenuteSospese.append(quadro).append(riga).append(CodiceCompensi.ritenute_sospese.value());
					if(indriga < numMaxRighiColRitenuteSospese){
						sommatoriaRitenuteSospese.append("+");
					}
					sommaRitenuteSospese += D(quadro+riga+CodiceCompensi.ritenute_sospese.value()+modulo);
				}
			}
		}
		
		//CONTROLLI FUORI DAL CICLO PER LE VARIE RIGHE (SULLE COLONNE)
		if(!esisteRigo1){
			// These section findings pass the literal severity 16 rather than a severity field.
			// They use a key built from quadro, a run of spaces and modulo, so they name the
			// section and no single field.
			if(conguagliAll){
				rc = d.DIA(rc, 16, codFiscDichiarante, "6061", quadro + "      " + modulo, "", "", "", cfDip);
			} 
			if(tassazioneSeparataAll){
				rc = d.DIA(rc, 16, codFiscDichiarante, "6062", quadro + "      " + modulo, "", "", "", cfDip);
			}
			if(redditoEsteroAll){
				rc = d.DIA(rc, 16, codFiscDichiarante, "6063", quadro + "      " + modulo, "", "", "", cfDip);
			}
			if(straordinariAll){
				rc = d.DIA(rc, 16, codFiscDichiarante, "6471", quadro + "      " + modulo, "", "", "", cfDip);
			}
			if(titoloImpostaAll){
				rc = d.DIA(rc, 16, codFiscDichiarante, "6470", quadro + "      " + modulo, "", "", "", cfDip);
			}
		
		}
		
		// The working days plus the pension days must not exceed 365.
		long sommaGG = L("DB001"+CodiceDatiFiscali.Ngiorni_commi1234_lavoro.value()+modulo) + L("DB001"+CodiceDatiFiscali.Ngiorni_commi1234_pensione.value()+modulo);
		// Example: 200 working days plus 200 pension days give 400, which is above 365, so 6208 is
		// raised on the working-days field.
		if(sommaGG > 365){
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6208", "DB001"+CodiceDatiFiscali.Ngiorni_commi1234_lavoro.value()+modulo, "", "", "", cfDip);
		}
		
		// 6083 is checked only when the ceased-relationships regional surcharge is filled; it must
		// not exceed the regional surcharge. The municipal check below follows the same pattern
		// with the 2013 balance.
		if(dich.esisteCampo("DB001"+CodiceDatiFiscali.add_reg2013_rapporti_cessati.value()+modulo) && D("DB001"+CodiceDatiFiscali.add_reg2013_rapporti_cessati.value()+modulo) > D("DB001"+CodiceDatiFiscali.add_reg_irpef.value()+modulo)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6083", "DB001"+CodiceDatiFiscali.add_reg2013_rapporti_cessati.value()+modulo, "", "", "", cfDip);
		}
		
		if(dich.esisteCampo("DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2013.value()+modulo) && D("DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2013.value()+modulo) > D("DB001"+CodiceDatiFiscali.add_com_irpef_saldo2013.value()+modulo)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6081", "DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2013.value()+modulo, "", "", "", cfDip);
		}
		
		double somma;
		// The three arrays are read in parallel: the i-th suspended field must not exceed the i-th
		// paid field, and any breach raises the i-th error code. Index 4 is compared with the same
		// paid field as index 2.
		String codCampo[] = {"DB001"+CodiceDatiFiscali.ritenute_irpef_sospese_fiscali.value(),  "DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa.value(), "DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_acconto2013.value(),
				"DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_saldo2013.value(), "DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattAcconto2013.value(), "DB001"+CodiceDatiFiscali.acconto_addCom_irpef_sospesa.value()};
		
		String codCampoNonSuperiore[] = {"DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value(), "DB001"+CodiceDatiFiscali.add_reg_irpef.value(), "DB001"+CodiceDatiFiscali.add_com_irpef_acconto2013.value(),
				"DB001"+CodiceDatiFiscali.add_com_irpef_saldo2013.value(), "DB001"+CodiceDatiFiscali.add_com_irpef_acconto2013.value(), "DB001"+CodiceDatiFiscali.acconto_addCom_irpef.value()};
		
		String codiceErrore[] = {"6036", "6038", "6046", "6050", "6067", "6069"};
		
		// codCampo.length drives the loop, so the other two arrays must keep the same length and
		// order. Example: i = 1 compares the suspended regional surcharge with add_reg_irpef and
		// raises 6038.
		for(int i=0; i<codCampo.length ; i++){
			if(D(codCampo[i]+modulo)>D(codCampoNonSuperiore[i]+modulo)){
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, codiceErrore[i], codCampo[i]+modulo, "", "", "", cfDip);
			}
		}
		
		//CASI PARTICOLARI
		somma = D("DB001"+CodiceDatiFiscali.add_reg_2012tratt2013.value()+modulo) + D("DB001"+CodiceDatiFiscali.add_reg2013_rapporti_cessati.value()+modulo);
		// Each suspended amount may exceed the sum of its two paid components by no more than 0.1.
		if(D("DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2013.value()+modulo) > somma+0.1){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6165", "DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2013.value()+modulo, S("DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2013.value()+modulo), "", "", cfDip);
		}
		
		// Same 0.1 margin as the check above. Example: components of 40 and 10 allow a suspended
		// amount of up to 50.10.
		somma = D("DB001"+CodiceDatiFiscali.add_com_irpef_saldo2012.value()+modulo) + D("DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2013.value()+modulo);
		if(D("DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2013.value()+modulo) > somma+0.1){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6150", "DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2013.value()+modulo, S("DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2013.value()+modulo), "", "", cfDip);
		}
		
		somma = D("DB001"+CodiceDatiFiscali.primoAcconto_irpef.value()+modulo) + D("DB001"+CodiceDatiFiscali.secondoAcconto_irpef.value()+modulo);
		if(D("DB001"+CodiceDatiFiscali.acconti_sospesi.value()+modulo) > somma+0.1){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6008", "DB001"+CodiceDatiFiscali.acconti_sospesi.value()+modulo, S("DB001"+CodiceDatiFiscali.acconti_sospesi.value()+modulo), "", "", cfDip);
		}
		
		somma = D("DB001"+CodiceDatiFiscali.primoAcconto_cedolare_secca.value()+modulo) + D("DB001"+CodiceDatiFiscali.secondoAcconto_cedolare_secca.value()+modulo);
		if(D("DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca.value()+modulo) > somma+0.1){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6009", "DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca.value()+modulo, S("DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca.value()+modulo), "", "", cfDip);
		}
		
		//  controllo di congruità tra imposta lorda e redditi
		if(!(S("DA001010"+modulo).equals("Z")) && 
				!(S("DA001010"+modulo).equals("Z1")) ){
			
			// This check runs only when DA001010 is neither "Z" nor "Z1".
			String codCampo01 = "DB001"+CodiceDatiFiscali.redditiArt13_commi1234.value()+modulo;
			String codCampo02 = "DB001"+CodiceDatiFiscali.redditiArt13_commi5e5bis.value()+modulo;
			String codCampoImposta = "DB001"+CodiceAltriDati.imposta_lorda.value()+modulo;
			// Example: incomes of 10000 and 5000 give 15000 * 43 / 100 = 6450.00. A gross tax of
			// 6450.05 passes and 6450.20 raises 6255, which reports both the tax and the computed
			// limit.
			double operaz = Util.arrotondaDecimali(((D(codCampo01) + D(codCampo02))* 43/100D),2);
			
			if(D(codCampoImposta) > operaz+0.1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6255", codCampoImposta, D(codCampoImposta), operaz, "", cfDip);

		}
		
		//FAMILIARI A CARICO
		if((D("DB001"+CodiceAltriDati.detrazioni_carichi_famiglia.value()+modulo) > 0) && !esisteCFFamiliari(modulo)){
			// esisteCFFamiliari walks rows 1 to numMaxRighi, which was set for this module
			// earlier. A positive dependants deduction with no dependent tax code in any row
			// raises 6469.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6469", "DB001"+CodiceAltriDati.detrazioni_carichi_famiglia.value()+modulo, D("DB001"+CodiceAltriDati.detrazioni_carichi_famiglia.value()+modulo),"", "", cfDip);
		}
				
		//FAMIGLIE NUMEROSE
		if(dich.esisteCampo("DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo) && !dich.esisteCampo("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo)){
			// The large-family deduction in row 001 needs the large-family percentage field, also
			// on row 001, from the dependants section.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", "DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo, D("DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo),"", "", cfDip);
		}
		
		// The large-family deduction and the two credits together must not exceed 1200 times the
		// stated percentage divided by 100. Example: a percentage of 50 gives a limit of 600.
		if(dich.esisteCampo("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo) && Util.arrotondaDecimali(D("DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo) + D("DB001"+CodiceAltriDati.credito_famiglie_riconosciuto.value()+modulo) + D("DB001"+CodiceAltriDati.credito_famiglie_non_riconosciuto.value()+modulo),2) >
								Util.arrotondaDecimali((1200 * D("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo) / 100),2) ){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6363", "DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo,
							Util.arrotondaDecimali(D("DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo) + D("DB001"+CodiceAltriDati.credito_famiglie_riconosciuto.value()+modulo) + D("DB001"+CodiceAltriDati.credito_famiglie_non_riconosciuto.value()+modulo),2),"", "", cfDip);
		}
		
		//CREDITO PER FAMIGLIE NUMEROSE
		if(!dich.esisteCampo("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo)){
			// Without the percentage field, each credit is checked on its own, so a form with both
			// credits raises 6107 twice.
			if(dich.esisteCampo("DB001"+CodiceAltriDati.credito_famiglie_riconosciuto.value()+modulo)){
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", "DB001"+CodiceAltriDati.credito_famiglie_riconosciuto.value()+modulo, D("DB001"+CodiceAltriDati.credito_famiglie_riconosciuto.value() + modulo),"", "", cfDip);
			}
			
			if(dich.esisteCampo("DB001"+CodiceAltriDati.credito_famiglie_non_riconosciuto.value()+modulo)){
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", "DB001"+CodiceAltriDati.credito_famiglie_non_riconosciuto.value()+modulo, D("DB001"+CodiceAltriDati.credito_famiglie_non_riconosciuto.value()+modulo),"", "", cfDip);
			}
		}
		
		 // DETRAZIONI DI LAVORO
		if (D("DB001" + CodiceAltriDati.detrazioni_lavoro.value() + modulo) > 1840) {
			// The employment deduction is capped at 1840; the finding carries no extra value.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6384", "DB001" + CodiceAltriDati.detrazioni_lavoro.value() + modulo, "", "", "",cfDip);
		}

		//DETRAZIONI PER CANONI E LOCAZIONI
		double canoniLocazioni = D("DB001" + CodiceAltriDati.detrazioni_canoni_locazione.value() + modulo)  + D("DB001" + CodiceAltriDati.credtito_canoniLoc_riconosciuto.value() + modulo) + D("DB001" + CodiceAltriDati.credtito_canoniLoc_non_riconosciuto.value() + modulo) ;
		// The rent deduction and the rent credits together are capped at 991.60.
		if(canoniLocazioni > 991.60){
			// The combined amount canoniLocazioni is passed with the finding, although it is
			// placed on the deduction field.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6385", "DB001" + CodiceAltriDati.detrazioni_canoni_locazione.value() + modulo, canoniLocazioni, "", "", cfDip);
		}

		//SOMMA DELLE DETRAZIONI
		double sommaDetr = 0;
		// codCampoCorrente is reused as a scratch key by each of the following checks, so its
		// value always belongs to the check just above it.
		String codCampoCorrente = "DB001"+CodiceAltriDati.tot_detrazioni.value() + modulo;
		double valoreCampoCorrente =  D(codCampoCorrente);
		// Example: 100 + 50 + 800 + 20 + 30 gives 1000.00 after rounding to two decimals. That sum
		// is compared with the gross tax to choose one of the two branches below.
		sommaDetr = Util.arrotondaDecimali(D("DB001"+CodiceAltriDati.detrazioni_carichi_famiglia.value()+modulo) + D("DB001"+CodiceAltriDati.detrazioni_famiglie_numerose.value()+modulo) + D("DB001"+CodiceAltriDati.detrazioni_lavoro.value()+modulo)+
				D("DB001"+CodiceAltriDati.detrazioni_oneri.value()+modulo) + D("DB001"+CodiceAltriDati.detrazioni_canoni_locazione.value()+modulo),2);
		
		// While the summed deductions stay below the gross tax, the stated total must match their
		// sum within the limits found by restituisciLimitiTroncamento. Otherwise the total must
		// equal the gross tax exactly.
		if(sommaDetr < D("DB001"+CodiceAltriDati.imposta_lorda.value()+modulo)) {
			// A null result means the stated total is accepted and nothing is reported. The
			// literals 5 and 0 go in the two positions where the adjustment check passes its
			// positive and negative counts.
			double[] limitiDetr = restituisciLimitiTroncamento(D("DB001"+CodiceAltriDati.tot_detrazioni.value() + modulo), sommaDetr, 5, 0);
			if(limitiDetr!=null) {
				// When the lower and upper limits coincide, a single expected value is reported
				// instead of a range.
				if(limitiDetr[0]==limitiDetr[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limitiDetr[0], "", cfDip);
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limitiDetr[0], limitiDetr[1], cfDip);
				}
			}
		}
		else
			if(D("DB001"+CodiceAltriDati.tot_detrazioni.value() + modulo) != D("DB001"+CodiceAltriDati.imposta_lorda.value() + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6364", "DB001"+CodiceAltriDati.tot_detrazioni.value() + modulo, D("DB001"+CodiceAltriDati.tot_detrazioni.value() + modulo),D("DB001"+CodiceAltriDati.imposta_lorda.value() + modulo), "", cfDip);

		//PREVIDENZA COMPLEMENTARE
		if(D("DB001"+CodiceAltriDati.contributi_previdenzaCompl_1occupazione_esclusiRedditi1e2.value()+modulo) > 2582.29){
			// Contributions of the first employment excluding incomes 1 and 2 are capped at
			// 2582.29.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6517", "DB001"+CodiceAltriDati.contributi_previdenzaCompl_1occupazione_esclusiRedditi1e2.value()+modulo, "", "", "", cfDip);
		}
		
		// The remaining years must not exceed 19.
		if(L("DB001"+CodiceAltriDati.anni_residui.value()+modulo) > 19){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6525", "DB001"+CodiceAltriDati.anni_residui.value()+modulo, "", "", "", cfDip);
		}
				
		// Special case A excludes both the withheld IRPEF and the gross tax.
		if(dich.prendiValoreCampo("DB001"+CodiceAltriDati.casi_particolari.value()+modulo).equals("A")){
			if(dich.esisteCampo("DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo) || dich.esisteCampo("DB001"+CodiceAltriDati.imposta_lorda.value()+modulo)){
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", "DB001"+CodiceAltriDati.casi_particolari.value()+modulo, "", "", "", cfDip);
			}
		}

		//SALVO IL CAMPO CODICE IN UNA VARIABILE LOCALE PRIMA DI FARE IL CONTROLLO DI MAGGIORANZA
		codCampoCorrente = "DB001"+CodiceAltriDati.contributo_solidarieta_sospesa.value()+modulo;
		// superioreA bounds its first key by its second. Here the suspended solidarity
		// contribution must not exceed the solidarity contribution.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceAltriDati.contributo_solidarieta.value()+modulo, cfDip, codGravConferma));
		
		codCampoCorrente = "DB001"+CodiceAltriDati.abitazione_principale.value()+modulo;
		// The principal-residence amount is bounded by the other-income field in the same way.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceAltriDati.altri_redditi.value()+modulo, cfDip, codGravConferma));
				
		if(dich.esisteCampo("DB001"+CodiceAltriDati.anno_bonus_so.value()+modulo)
				&& D("DB001"+CodiceAltriDati.anno_bonus_so.value()+modulo)>2013){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6375", "DB001"+CodiceAltriDati.anno_bonus_so.value()+modulo, S("DB001"+CodiceAltriDati.anno_bonus_so.value()+modulo), "", "", cfDip);
		}
				
		codCampoCorrente = "DB001"+CodiceConguagli.irpef_28febbraio.value()+modulo;
		 // Both the IRPEF-by-28-February field and the IRPEF-to-pay field are bounded by the
		 // withheld IRPEF of row 001.
		 rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo, cfDip, codGravConferma));
		 
		codCampoCorrente = "DB001"+CodiceConguagli.irpef_da_versare.value()+modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo, cfDip, codGravConferma));
		// The IRPEF-to-pay field is allowed only when the declarant's tax code is entirely
		// numeric.
		if(!Util.isNumericoAssoluto(codFiscDichiarante)){
			if(dich.esisteCampo("DB001"+CodiceConguagli.irpef_da_versare.value()+modulo)){
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6004", "DB001"+CodiceConguagli.irpef_da_versare.value()+modulo, S("DB001"+CodiceConguagli.irpef_da_versare.value()+modulo), "", "", cfDip);
			}
		}
		
		codCampoCorrente = "DB001"+CodiceConguagli.tot_reddito_conguagliato_1.value()+modulo;			
		// Each adjusted-income total must not exceed its matching article-13 income: total 1
		// against commi 1234, and total 2 against commi 5 and 5 bis.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceDatiFiscali.redditiArt13_commi1234.value()+modulo, cfDip, codGravConferma));
		
		codCampoCorrente = "DB001"+CodiceConguagli.tot_reddito_conguagliato_2.value()+modulo;			
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceDatiFiscali.redditiArt13_commi5e5bis.value()+modulo, cfDip, codGravConferma));
		
		// Above 2500, the productivity total needs the first non-taxable amount. When that amount
		// is filled, the next checks instead require the two together not to exceed 2500.
		if(D("DB001"+CodiceProdLavoro.tot_redditi2013.value()+modulo) > 2500 && !dich.esisteCampo("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6476", "DB001"+CodiceProdLavoro.tot_redditi2013.value()+modulo, S("DB001"+CodiceProdLavoro.tot_redditi2013.value()+modulo), "", "", cfDip);
		}
		
		// Row-001 form of the 6473 rule: the see-instructions box and the total of operated
		// productivity withholdings exclude each other.
		if(dich.esisteCampo("DB001"+CodiceProdLavoro.casella_vedIstruzioni1.value()+modulo) && dich.esisteCampo("DB001"+CodiceProdLavoro.tot_ritenute_operate_pl.value()+modulo)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473", "DB001"+CodiceProdLavoro.casella_vedIstruzioni1.value()+modulo, S("DB001"+CodiceProdLavoro.casella_vedIstruzioni1.value()+modulo), "", "", cfDip);
		}
		
		codCampoCorrente = "DB001"+CodiceProdLavoro.tot_ritenute_sospese_pl.value()+modulo;		
		rc = Util.aggRc(rc,  superioreA(codCampoCorrente, "DB001"+CodiceProdLavoro.tot_ritenute_operate_pl.value()+modulo, cfDip, codGravConferma));
		// Example: a total of 2000 and a non-taxable amount of 600 give 2600, so 6477 is raised
		// and the sum 2600 is passed as the value.
		if(dich.esisteCampo("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo) && (D("DB001"+CodiceProdLavoro.tot_redditi2013.value()+modulo) + D("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo) > 2500)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6477", "DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo, D("DB001"+CodiceProdLavoro.tot_redditi2013.value()+modulo) + D("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo), "", "", cfDip);
		}

		double sommaCompensi = D("DB001" + CodiceCompensi.totale_compensi_arretrati_detraibili.value() + modulo)
				+ D("DB001" + CodiceCompensi.totale_compensi_arretrati_non_detraibili.value() + modulo);
		// The withholding total may exceed the two arrears totals by at most 0.1. The arrears sum
		// is passed as the comparison value.
		if (D("DB001" + CodiceCompensi.tot_ritenute_operate.value() + modulo) > sommaCompensi + 0.1) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6297","DB001" + CodiceCompensi.tot_ritenute_operate.value() + modulo,S("DB001" + CodiceCompensi.tot_ritenute_operate.value() + modulo), sommaCompensi, "", cfDip);
		}
		
		codCampoCorrente = "DB001"+CodiceCompensi.tot_ritenute_sospese.value()+modulo;		
		// The suspended withholding total is bounded by the operated total, with incoherent-data
		// severity.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo, cfDip, codGravDatiIncoerenti));
		
		//ANNO APERTURA SUCCESSIONE
		if(dich.esisteCampo(quadro, "001", CodiceCompensi.anno_apertura_successione.value(), modulo)){
			// The year the succession opened must be earlier than 2014, and the succession field
			// itself is allowed only with form Z or Z1.
			if(D("DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo) >= 2014){
				// With the >= 2014 test, 2013 passes and 2014 raises 6377 as incoherent data.
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6377", "DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo, S("DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo), "", "", cfDip);
			}
		}
		
		if(dich.esisteCampo(quadro, "001", CodiceCompensi.anno_apertura_successione.value(), modulo)){
			// "DA001010".concat(modulo) builds the same key as "DA001010"+modulo used at the
			// gross-tax check.
			if(!S("DA001010".concat(modulo)).equals("Z") && !S("DA001010".concat(modulo)).equals("Z1")){
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6378", "DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo, S("DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo), "", "", cfDip);
			}
		}
		
		//CONTROLLI SULLE COLONNE DELLE TABELLE RIASSUNTIVE
		
		//Controlli sui totali per verifica eccedenze
		
		//CONGUAGLI
		if(sommaDB_totRedditi.size()!=0) {
			// This block runs only when some row held adjusted income or adjusted overtime,
			// because only those rows write to the table.
			CFSostituto = "";
			String codice_campo = "";
			codice_campo = quadro + "001" + CodiceConguagli.tot_reddito_conguagliato_1.value();
			double[] valori = sommaDB_totRedditi.leggiValori(CFSostituto, codice_campo);
			
			// The values just read are written back unchanged under the same key.
			sommaDB_totRedditi.inserisciValori(CFSostituto, codice_campo, valori);
			
			// The stated side is the absolute value of total 1 plus total 2, rounded to two
			// decimals, both read from row 001 with modulo appended.
			double diffTotConguagli = Math.abs(Util.arrotondaDecimali(D(codice_campo + modulo)
													+ D("DB001" + CodiceConguagli.tot_reddito_conguagliato_2.value() + modulo),2));
			// The row side is the stored amount, rounded to two decimals, together with the
			// positive and negative counts kept for the key. A null result means no finding.
			double[] limiti = restituisciLimitiTroncamento(diffTotConguagli,
				Util.arrotondaDecimali(valori[TabellaRiassuntivi15.IMPORTO], 2),
				valori[TabellaRiassuntivi15.POSITIVI], valori[TabellaRiassuntivi15.NEGATIVI]);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					// Unlike the other findings, this one is passed an empty employee code.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501", 
							codice_campo + modulo, diffTotConguagli, limiti[0], "", "");
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501", 
							codice_campo + modulo, diffTotConguagli, limiti[0], limiti[1], "");
				}
			}
		}
		
		codCampoCorrente = "DB001"+CodiceRedditiAss.tot_redditi.value()+modulo;
		// When no row filled the column, the expression falls back to the row-001 field, so tronca
		// never receives an empty string.
		String sommatoriaCampi = (sommatoriaRedditi.length()>0) ? sommatoriaRedditi.toString() : sommatoriaRedditi.append(quadro+"001"+CodiceRedditiAss.redditi.value()).toString();
	
		valoreCampoCorrente =  D(codCampoCorrente);
		tolleranza = numMaxRighiColRedditi + 1;
		// A difference larger than one unit per row plus one is reported. Within that margin,
		// rounding of the individual rows is accepted.
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRedditi,2)) > tolleranza){
			// tronca receives modulo, the stated total and the sum expression. Only a non-null
			// result is reported, as one value when both bounds match, otherwise as a range.
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Same pattern for withheld IRPEF: the row-001 total is compared with the summed rows,
		// with a tolerance of the column's last row plus one.
		codCampoCorrente = "DB001"+CodiceRedditiAss.tot_ritenute_irpef.value()+modulo;
		sommatoriaCampi = (sommatoriaRitenuteIrpef.length()>0) ? sommatoriaRitenuteIrpef.toString()
																: sommatoriaRitenuteIrpef.append(quadro+"001"+CodiceRedditiAss.ritenute_irpef.value()).toString();
		
		valoreCampoCorrente =  D(codCampoCorrente);
		tolleranza = numMaxRighiColRitenuteIrpef + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRitenuteIrpef,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Same pattern for the regional surcharge total.
		codCampoCorrente = "DB001"+CodiceRedditiAss.tot_addizionale_reg_irpef.value()+modulo;
		sommatoriaCampi = (sommatoriaAddRegIrpef.length()>0) ? sommatoriaAddRegIrpef.toString()
				: sommatoriaAddRegIrpef.append(quadro+"001"+CodiceRedditiAss.addizionale_reg_irpef.value()).toString();
		
		valoreCampoCorrente =  D(codCampoCorrente);
		tolleranza = numMaxRighiColAddRegIrpef + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaAddRegIrpef,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Same pattern for the suspended withheld IRPEF total.
		codCampoCorrente = "DB001"+CodiceRedditiAss.tot_ritenute_irpef_sospese.value()+modulo;
		sommatoriaCampi = (sommatoriaRitenuteIrpefSosp.length()>0) ? sommatoriaRitenuteIrpefSosp.toString()
				: sommatoriaRitenuteIrpefSosp.append(quadro+"001"+CodiceRedditiAss.ritenute_irpef_sospese.value()).toString();
		
		valoreCampoCorrente =  D(codCampoCorrente);
		tolleranza = numMaxRighiColRienuteIrpefSosp + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRienuteIrpefSosp,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Same pattern for the suspended regional surcharge total; this is the last of the five
		// checks that use codGravConferma.
		codCampoCorrente = "DB001"+CodiceRedditiAss.tot_addizionale_reg_irpef_sospesa.value()+modulo;
		sommatoriaCampi = (sommatoriaAddRegIrpefSosp.length()>0) ? sommatoriaAddRegIrpefSosp.toString()
				: sommatoriaAddRegIrpefSosp.append(quadro+"001"+CodiceRedditiAss.addizionale_reg_irpef_sospesa.value()).toString();
		
		valoreCampoCorrente =  D(codCampoCorrente);
		tolleranza = numMaxRighiColAddRegIrpefSosp + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaAddRegIrpefSosp,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// In assistance mode the arrears and withholding totals are reported with the confirmation
		// severity. Otherwise they use the incoherent-data severity.
		int coderr = 0;
		if(this.assistenza){
			coderr = codGravConferma;
		} else {
			coderr = codGravDatiIncoerenti;
		}
		
		
		// From here on, the four arrears and withholding totals report with coderr, so their
		// severity follows the assistenza flag.
		codCampoCorrente = "DB001"+CodiceCompensi.totale_compensi_arretrati_detraibili.value()+modulo;
		sommatoriaCampi = (sommatoriaCompensiArrDetraibili.length()>0) ? sommatoriaCompensiArrDetraibili.toString()
				: sommatoriaCompensiArrDetraibili.append(quadro+"001"+CodiceCompensi.compensi_arretrati_detraibili.value()).toString();
		
		valoreCampoCorrente =  D(codCampoCorrente);
		tolleranza = numMaxRighiColCompensiArrDetraibili + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaCompensiArrDetraibili,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Example of the strict < used for this column: rows 1 to 3 filled with a last row of 3
		// give "DB001<col>+DB002<col>+DB003<col>", with no trailing "+".
		codCampoCorrente = "DB001"+CodiceCompensi.totale_compensi_arretrati_non_detraibili.value()+modulo;
		
		valoreCampoCorrente =  D(codCampoCorrente);
		sommatoriaCampi = (sommatoriaCompensiArrNonDetraibili.length()>0) ? sommatoriaCompensiArrNonDetraibili.toString()
				: sommatoriaCompensiArrNonDetraibili.append(quadro+"001"+CodiceCompensi.compensi_arretrati_non_detraibili.value()).toString();
		tolleranza = numMaxRighiColCompensiArrNonDetraibili + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaCompensiArrNonDetraibili,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Same pattern for the operated withholdings of separately taxed arrears.
		codCampoCorrente = "DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo;
		valoreCampoCorrente =  D(codCampoCorrente);
		sommatoriaCampi = (sommatoriaRitenuteOperate.length()>0) ? sommatoriaRitenuteOperate.toString()
				: sommatoriaRitenuteOperate.append(quadro+"001"+CodiceCompensi.ritenute_operate.value()).toString();
		tolleranza = numMaxRighiColRitenuteOperate + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRitenuteOperate,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
		
		// Same pattern for the suspended withholdings of separately taxed arrears.
		codCampoCorrente = "DB001"+CodiceCompensi.tot_ritenute_sospese.value()+modulo;
		valoreCampoCorrente =  D(codCampoCorrente);
		sommatoriaCampi = (sommatoriaRitenuteSospese.length()>0) ? sommatoriaRitenuteSospese.toString()
				: sommatoriaRitenuteSospese.append(quadro+"001"+CodiceCompensi.ritenute_sospese.value()).toString();
		tolleranza = numMaxRighiColRitenuteSospese + 1;
		if(Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRitenuteSospese,2)) > tolleranza){
			double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			
			if (limiti != null) {
				if(limiti[0]==limiti[1]) {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], "", cfDip);
				} else {
					rc = d.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, S(codCampoCorrente), limiti[0], limiti[1], cfDip);
				}
			}
		}
    
		// rc has been passed through every d.DIA and Util.aggRc call above, so it merges all the
		// findings of this module.
		return rc;
	}

	/**
	 * Returns true as soon as any row up to numMaxRighi holds the spouse, first child or other
	 * dependent tax code. numMaxRighi is the bound set for this module in liquidaComponente.
	 */
	private boolean esisteCFFamiliari(String modulo) {
		// The bound is the numMaxRighi field, not a value recomputed here. If it is 0, the loop
		// does not run and false is returned.
		for(int indriga=1; indriga<=numMaxRighi; indriga++){
			String riga = Util.formNum(3, indriga); //riga
			// Only the three tax code fields count. A row with just a spouse or child box and no
			// tax code does not satisfy the check.
			if(dich.esisteCampo("DB", riga, CodiceFamiliariCarico.cf_coniuge.value(), modulo) || dich.esisteCampo("DB", riga, CodiceFamiliariCarico.cf_primoFiglio.value(), modulo) || dich.esisteCampo("DB", riga, CodiceFamiliariCarico.cf_altroFamiliare.value(), modulo)){
				return true;
			}
		}
		// Reached only when no row up to the bound holds any of the three tax codes, which lets
		// 6469 fire for a positive dependants deduction.
		return false;
	}

}
