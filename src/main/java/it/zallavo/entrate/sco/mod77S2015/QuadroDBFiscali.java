/*
 * Checks the DB section of one module of a declaration and folds every failed check into one
 * integer return code. liquidaComponente makes a single pass over rows 001 up to the highest DB
 * row. On each pass it sets per-row and cumulative group flags and applies row-level field checks.
 * It also adds adjustment amounts to a TabellaRiassuntivi15 keyed by total field, and grows
 * running sums with matching "+"-joined field-code strings per column. After the loop it checks
 * the row 001 amounts, then compares the table and the running sums with the declared totals
 * through restituisciLimitiTroncamento and tronca. liquidaComponente writes the inherited fields
 * cfDip and numMaxRighi, and esisteCFFamiliari reads numMaxRighi, so it depends on that assignment
 * having happened first.
 */
package it.zallavo.entrate.sco.mod77S2015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltriDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceCompensi;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceConguagli;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceFamiliariCarico;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceProdLavoro;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRedditiAss;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Runs the liquidation checks on quadro DB for one module. Each check that fails adds a diagnostic
 * through d.DIA, and the returned code is stored back in rc.
 */
public class QuadroDBFiscali extends Quadri77S {
	
	/**
	 * Passes every argument unchanged to Quadri77S. The class declares no fields of its own, so
	 * all state the checks read, such as dich, assistenza and the gravity codes, comes from the
	 * superclass.
	 */
	public QuadroDBFiscali(String codFisc, int codGrav, Dichiarazione dich,
							RecordParser rigoA, RecordParser rigoB,
							int codConferma, Trace trc, boolean assistenza,
							boolean controlli, int prot, String fDip, int quadriM) {
		super(codFisc, codGrav, dich, rigoA, rigoB,
                codConferma, trc, assistenza, controlli, prot, fDip, quadriM);     
	}

	/**
	 * Esegue i controlli di liquidazione sul quadro DB
	 * 
	 * @param modulo Modulo corrente
	 * 
	 * @return Errori di controllo del quadro da liquidare
	 */
	public int liquidaComponente(String modulo) {
		// rc starts at zero and is never reset. Each check either passes it into d.DIA or merges a
		// superioreA result through Util.aggRc, and the value left after the last check is what
		// the method returns.
		int rc = 0;
		// Most field codes are built as quadro, then the three-digit row, then the column code,
		// then modulo, so row 1 fields start with "DB001". Later checks also spell "DB001" and
		// "DB" directly, which give the same prefix.
		String quadro = "DB";
		// cfDip is an inherited field and is assigned before any check runs, since nearly every
		// d.DIA call and every superioreA call below passes it as the last argument.
		cfDip = S("DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo);
		
		// One buffer per column that is cross-checked against a DB001 total. Each receives "DB",
		// the row and the column code for every existing row that fills the column, without the
		// module suffix. The finished text goes to tronca together with modulo. The 90 is only an
		// initial capacity, because a StringBuffer grows as needed.
		StringBuffer sommatoriaRedditi = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteIrpef = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteIrpefSosp = new StringBuffer(90);
		StringBuffer sommatoriaCompensiArrDetraibili = new StringBuffer(90);
		StringBuffer sommatoriaCompensiArrNonDetraibili = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteOperate = new StringBuffer(90);
		StringBuffer sommatoriaRitenuteSospese =new StringBuffer(90);
		
		// Can change only while row 1 is processed. While it stays false, the group diagnostics
		// further down are raised again on every pass.
		boolean esisteRigo1 = false;
		// Per-row group flags: each says whether the current row fills at least one field of its
		// group. conguagli is read again later on the same pass, by the check that requires
		// cf_conguagli.
		boolean conguagli	= false;	
		boolean tassazioneSeparata	= false;
		boolean titoloImposta = false;
        // titoloImpostaAll sits among the per-row flags but is cumulative, like the three flags
        // declared below.
        boolean titoloImpostaAll = false;
		boolean redditoEstero = false;
		
		// These cumulative flags feed only the diagnostics raised while row 1 holds none of the
		// four groups. Nothing after the loop reads them.
		boolean conguagliAll	= false;	
		boolean tassazioneSeparataAll	= false;
		boolean redditoEsteroAll = false;
		
		// Running total of employment income over the existing rows processed so far. Besides the
		// assistance check inside the loop, its final value feeds the 43% gross-tax ceiling, the
		// bonus-code requirement and the limit on tot_reddito_conguagliato_1.
		double sommaRedditiLavDip = 0;
		// From here on, each running sum pairs with the StringBuffer of the same column. After the
		// loop the pair is compared with the matching DB001 total, the sum giving the difference
		// and the buffer giving tronca its expression.
		double sommaCompensiArrDetraibili = 0;
		double sommaCompensiArrNonDetraibili = 0;
		double sommaRitenuteOperate = 0;
		double sommaRitenuteSospese = 0;
		double sommaRedditi = 0;
		double sommaRitenuteIrpef = 0;
		double sommaRienuteIrpefSosp = 0;
		
		// The cast requires dich to be a Dichiarazione77S15 at run time. Any other Dichiarazione
		// makes this line throw ClassCastException before any check runs. dichS is used only for
		// the row-limit lookups that follow.
		Dichiarazione77S15 dichS = (Dichiarazione77S15) dich;
		// numMaxRighi is an inherited field. It bounds both the main loop and the loop in
		// esisteCFFamiliari, which is called after the loop and relies on this assignment.
		this.numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		
		// Holds the adjustment income sums gathered row by row, keyed by an empty CFSostituto plus
		// a DB001 total field code. It is read only after the loop, and only when it holds at
		// least one entry.
		TabellaRiassuntivi15 sommaDB_totRedditi = new TabellaRiassuntivi15(); 
		
		// Reassigned before each of the seven running-sum comparisons at the end. Its initial zero
		// is never used in a comparison.
		int tolleranza = 0;
		// Highest DB row that fills each column, looked up per column rather than for the whole
		// section. Each value decides where the loop stops appending "+" to that column's
		// expression. It also sets the tolerance of the column's final comparison, which is the
		// value plus one.
		int numMaxRighiColRedditi = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.redditi.value(), modulo);
		int numMaxRighiColRitenuteIrpef = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.ritenute_irpef.value(), modulo);
		int numMaxRighiColRienuteIrpefSosp = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceRedditiAss.ritenute_irpef_sospese.value(), modulo);	
		int numMaxRighiColCompensiArrDetraibili = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.compensi_arretrati_detraibili.value(), modulo);
		int numMaxRighiColCompensiArrNonDetraibili = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.compensi_arretrati_non_detraibili.value(), modulo);
		int numMaxRighiColRitenuteOperate = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.ritenute_operate.value(), modulo);
		int numMaxRighiColRitenuteSospese = dichS.maxRigaDaQuadroColonnaModulo(quadro, CodiceCompensi.ritenute_sospese.value(), modulo);
		
		boolean prevCompl = false;
		// The check is read once, before the loop, from row 001 only. The per-row check on
		// cf_familiareAcarico depends on this value.
		if (dich.esisteCampo(quadro, "001", CodiceAltriDatiFiscali.previdenza_complementare_familiariAcarico_versati.value(), modulo))
			prevCompl = true;
		
		// Rows are numbered from 1 up to the highest row present for DB in this module.
		// Util.formNum(3, n) gives the three-digit row code, so row 1 becomes "001".
		for(int indriga=1; indriga <= this.numMaxRighi  ; indriga++){ 	
			String riga = Util.formNum(3, indriga);
			// quadroRiga is the prefix for row fields, for example "DB002" on the second pass.
			// Some checks use it, and others rebuild the same prefix from quadro and riga.
			String quadroRiga = quadro + riga;
			// The foreign-income group counts as present when any one of its four fields is filled
			// on this row, in this module.
			if (dich.esisteAlmenoUnCampo(quadro, riga, 
					new String[]{CodiceAltriDatiFiscali.codice_stato_estero.value(), 
							CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value(),
							CodiceAltriDatiFiscali.reddito_prodotto_estero.value(),
							CodiceAltriDatiFiscali.imposta_estera_definitiva.value()}, modulo)){
				// The *All flags stay true once set. The per-row flags are reset on every pass, so
				// each one describes only the current row.
				redditoEsteroAll = true;
				redditoEstero = true;
			}else redditoEstero = false;
			// The adjustment group includes casella_causa1 itself, so a row whose only filled
			// field is cause 1 still sets conguagli. The per-row check that requires cf_conguagli
			// then exempts that row only when the cause is 8.
			if (dich.esisteAlmenoUnCampo(quadro, riga, 
					new String[]{ CodiceConguagli.cf_conguagli.value(),					 					
							CodiceConguagli.casella_causa1.value(),
							CodiceConguagli.casella_causa2.value(),
							CodiceConguagli.reddito_conguagliato_1.value(),
							CodiceConguagli.reddito_conguagliato_3.value(),
							CodiceConguagli.reddito_conguagliato_4.value(),
							CodiceConguagli.reddito_conguagliato_5.value(),	
							CodiceConguagli.straordinario_conguagliato.value(),
							CodiceConguagli.ritenute.value(),
							CodiceConguagli.imposta_sostitutiva.value(),
							CodiceConguagli.addizionale_reg.value(),
							CodiceConguagli.addizionale_com_acconto2014.value(),						
							CodiceConguagli.addizionale_com_saldo2014.value(),							
							CodiceConguagli.ritenute_sospese.value(),
							CodiceConguagli.imposta_sospesa.value(),
							CodiceConguagli.addizionale_reg_sospesa.value(),
							CodiceConguagli.addizionale_com_saldoSospesa.value(),
							CodiceConguagli.addizionale_com_accontoSospesa.value(),						
							CodiceConguagli.redditi_pl.value(), 
							CodiceConguagli.ritenute_operate_pl.value(),
							CodiceConguagli.ritenute_operate_sospese_pl.value(),
							CodiceConguagli.casella_opzioneOrdinaria.value(),
							CodiceConguagli.redditiNonImpo2_art51.value(),	
							CodiceConguagli.LSU_quota_esente.value(),
							CodiceConguagli.LSU_quota_imponibile.value(),
							CodiceConguagli.LSU_ritenute_irpef.value(),
							CodiceConguagli.LSU_add_reg_irpef.value(),
							CodiceConguagli.LSU_ritenute_irpef_sospese.value()}, modulo)){
				
				conguagliAll = true;
				conguagli = true;
			} 
			else conguagli = false;
			// The withheld-income group includes causale and cf_sostituto, so either of them alone
			// on a row sets titoloImposta, and with it titoloImpostaAll.
			if (dich.esisteAlmenoUnCampo(quadro, riga, 
					new String[]{ CodiceRedditiAss.causale.value(),					 					
							CodiceRedditiAss.redditi.value(),
							CodiceRedditiAss.titolo.value(),
							CodiceRedditiAss.ritenute_irpef.value(),
							CodiceRedditiAss.ritenute_irpef_sospese.value(),
							CodiceRedditiAss.anni_periodo_part.value(),
							CodiceRedditiAss.mesi_periodo_part.value(),
							CodiceRedditiAss.aliquote.value(),
							CodiceRedditiAss.anticipazioni_reintegrate.value(),						
							CodiceRedditiAss.cf_sostituto.value()}, modulo)){
				titoloImpostaAll = true;
				titoloImposta = true;
			} 
			else titoloImposta = false;
						
			// A row that fills any separate-taxation field sets tassazioneSeparata. The same
			// fields, minus the two compensation amounts, are used further down to require one of
			// those amounts.
			if (dich.esisteAlmenoUnCampo(quadro, riga, 
					new String[]{CodiceCompensi.compensi_arretrati_detraibili.value(),
							CodiceCompensi.compensi_arretrati_non_detraibili.value(),
							CodiceCompensi.ritenute_operate.value(),
							CodiceCompensi.ritenute_sospese.value(),	
							CodiceCompensi.detrazioni.value(),
							CodiceCompensi.periodo_imposta.value(),
							CodiceCompensi.cf_sostitutoCTS.value()}, modulo)){
				tassazioneSeparataAll = true;
				tassazioneSeparata = true;
			}
			else tassazioneSeparata = false;
			
			// esisteRigo1 can only become true on row 1, and only if that row holds at least one
			// of the four groups. After that it stays true for the rest of the loop.
			if (indriga == 1 &&  ( (conguagli || tassazioneSeparata || redditoEstero || titoloImposta) )  )	{
				esisteRigo1 = true;
			}
			// While row 1 has none of the groups, each pass reports every group seen so far on any
			// row. This uses the cumulative *All flags, not the per-row flags.
			if (!esisteRigo1)	{
				// Each diagnostic here uses the fixed gravity 16 and, instead of a field code, the
				// label "DB" padded with spaces plus modulo. The block runs again on every pass
				// while esisteRigo1 is false. So with an empty row 1, five rows, and adjustments
				// first seen on row 2, 6061 is issued on passes 2, 3, 4 and 5.
				if (conguagliAll)
					rc = d.DIA(rc, 16, codFiscDichiarante, "6061", "DB      "+modulo,"","","",cfDip);
				if (tassazioneSeparataAll)
					rc = d.DIA(rc, 16, codFiscDichiarante, "6062", "DB      "+modulo,"","","",cfDip);
				if (redditoEsteroAll)
					rc = d.DIA(rc, 16, codFiscDichiarante, "6063", "DB      "+modulo,"","","",cfDip);
				if (titoloImpostaAll)
					rc = d.DIA(rc, 16, codFiscDichiarante, "6470", "DB      "+modulo,"","","",cfDip);				
			}
			
			// The group flags above are set for every row number. All checks from here to the end
			// of the loop, and every running sum, apply only to rows that exist for quadro DB in
			// this module. A missing row inside the range is skipped.
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				
				// The employment income total grows row by row. The assistance check further down
				// reads the partial total reached at the current row, not the final one.
				sommaRedditiLavDip+= D(quadro+riga+CodiceDatiFiscali.redditi_lavoroDipendente.value()+modulo);
			
				// The category is read from DA001. Both Z and Z1 count as excluded categories for
				// the DI check.
				boolean noZoZ1 = !S("DA001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z") &&
						         !S("DA001"+CodiceLavoroDipendenteDA.categorieParticolari.value()+modulo).equals("Z1");
				// The DI box is required only if all of these hold: the row has employment income,
				// row 001 has work deductions, DA001 has no precompiled-exclusion case, and the
				// category is missing or is neither Z nor Z1.
				boolean condizioneDI = dich.esisteCampo(quadro, riga, CodiceDatiFiscali.redditi_lavoroDipendente.value(), modulo) && 
								   dich.esisteCampo(quadro, "001", CodiceAltriDatiFiscali.detrazioni_lavoro.value(), modulo) && 
								   !dich.esisteCampo("DA", "001", CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value(), modulo) &&
								   (!dich.esisteCampo("DA", "001", CodiceLavoroDipendenteDA.categorieParticolari.value(), modulo) || noZoZ1);
				
				// With condizioneDI true, a row that lacks the fixed/indefinite-term box gets
				// 6348, pointing at that box.
				if (condizioneDI && 						
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.casella_DeterminatoIndeterminata.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.casella_DeterminatoIndeterminata.value(),"","","",cfDip);
						
				// assistenza is an inherited flag. Without it, both exclusion-case checks below
				// are skipped entirely, whatever DA001 holds.
				if (assistenza) {
					int casellaCausa8 = 0;
					// A cause 1 value of exactly "8" marks this row as a cause-8 adjustment. Only
					// the current row is counted.
					if (S(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo).equals("8")) casellaCausa8++;
					
					boolean esisteCausa8 = (casellaCausa8 > 0) ? true : false;
					boolean esisteRedditoDip = false;
					// esisteDB and esisteDC describe whole sections of the module and are the same
					// on every row. The case-2 check below therefore varies by row only through
					// esisteCausa8. With both sections present and cause 8 on row 1 only, 6554 is
					// raised on row 2 alone.
					boolean esisteDB = dich.esisteQuadroModulo("DB", modulo);
					boolean esisteDC = dich.esisteQuadroModulo("DC", modulo);
					
					// sommaRedditiLavDip is only the running total up to this row. A later row
					// with income does not affect checks already made on earlier rows.
					if(sommaRedditiLavDip > 0)
						esisteRedditoDip = true;
					// condizione1 reads pension and other income only from row 001, while
					// esisteRedditoDip follows the running total. Example: income only on row 3,
					// no other income on row 001 and exclusion case 1 set make condizione1 false
					// on existing rows 1 and 2, so 6553 is issued on each of them.
					boolean condizione1 = !dich.esisteCampo(quadro, "001", CodiceDatiFiscali.redditi_pensione.value(), modulo)	&& 
										  ( esisteRedditoDip || dich.esisteCampo(quadro, "001", CodiceDatiFiscali.altri_redditi.value(), modulo)	);
					// Exclusion case 1 needs no pension income on row 001, plus employment income
					// so far or other income on row 001.
					if(!condizione1 && I("DA001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo) == 1)
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6553", 
								"DA001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo,"","","",cfDip);
					// Exclusion case 2 is accepted when DC exists without DB, or when both exist
					// and this row has cause 8.
					boolean condizione2 = esisteDC && !esisteDB;
					boolean condizione2b = esisteDC && esisteDB && esisteCausa8;
					// The exclusion case from DA001 is compared with 2 on every existing DB row,
					// so this diagnostic can repeat across rows of the same module.
					if (I("DA001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo) == 2  &&
						!(condizione2 || condizione2b))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6554", 
								"DA001"+CodiceLavoroDipendenteDA.casi_esclusione_precompilata.value()+modulo,"","","",cfDip);
				}
				// Each of the six deductible-expense amounts needs its own code on the same row.
				// The pairs are checked independently.
				if (dich.esisteCampo(quadro, riga, CodiceDatiFiscali.importo_onere_1.value(), modulo) && 
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.codice_onere_detraibile_1.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.codice_onere_detraibile_1.value()+modulo,"","","",cfDip);
				if (dich.esisteCampo(quadro, riga, CodiceDatiFiscali.importo_onere_2.value(), modulo) && 
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.codice_onere_detraibile_2.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.codice_onere_detraibile_2.value()+modulo,"","","",cfDip);
				if (dich.esisteCampo(quadro, riga, CodiceDatiFiscali.importo_onere_3.value(), modulo) && 
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.codice_onere_detraibile_3.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.codice_onere_detraibile_3.value()+modulo,"","","",cfDip);
				if (dich.esisteCampo(quadro, riga, CodiceDatiFiscali.importo_onere_4.value(), modulo) && 
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.codice_onere_detraibile_4.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.codice_onere_detraibile_4.value()+modulo,"","","",cfDip);
				if (dich.esisteCampo(quadro, riga, CodiceDatiFiscali.importo_onere_5.value(), modulo) && 
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.codice_onere_detraibile_5.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.codice_onere_detraibile_5.value()+modulo,"","","",cfDip);
				if (dich.esisteCampo(quadro, riga, CodiceDatiFiscali.importo_onere_6.value(), modulo) && 
					!dich.esisteCampo(quadro, riga, CodiceDatiFiscali.codice_onere_detraibile_6.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceDatiFiscali.codice_onere_detraibile_6.value()+modulo,"","","",cfDip);

				// A foreign tax credit requires all four foreign-income fields on the same row.
				// Each missing field gets its own diagnostic.
				if (dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.creditoImp_imposte_estere.value(), modulo) &&
						!dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.codice_stato_estero.value(), modulo))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+CodiceAltriDatiFiscali.codice_stato_estero.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.codice_stato_estero.value()+modulo),"","",cfDip);
					if (dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.creditoImp_imposte_estere.value(), modulo) &&
							!dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value(), modulo))
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", 
									quadro+riga+CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value()+modulo),"","",cfDip);
					if (dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.creditoImp_imposte_estere.value(), modulo) &&
							!dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.reddito_prodotto_estero.value(), modulo))
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", 
									quadro+riga+CodiceAltriDatiFiscali.reddito_prodotto_estero.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.reddito_prodotto_estero.value()+modulo),"","",cfDip);
					if (dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.creditoImp_imposte_estere.value(), modulo) &&
								!dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.imposta_estera_definitiva.value(), modulo))
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", 
										quadro+riga+CodiceAltriDatiFiscali.imposta_estera_definitiva.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.imposta_estera_definitiva.value()+modulo),"","",cfDip);
				// A foreign-income year after 2014 is reported as inconsistent data, not as a
				// confirmation request.
				if (L(quadro+riga+CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value()+modulo) > 2014)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", quadro+riga+CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.anno_percezione_reddito_estero.value()+modulo),"","",cfDip);
				// The definitive foreign tax is compared with the foreign-produced income on the
				// same row.
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceAltriDatiFiscali.imposta_estera_definitiva.value()+modulo,
							quadroRiga+CodiceAltriDatiFiscali.reddito_prodotto_estero.value()+modulo, cfDip, codGravConferma));
				// The contribution limit is exclusive: exactly 2582.29 passes, and 2582.30 is
				// reported.
				if (D(quadro+riga+CodiceAltriDatiFiscali.contributi_previdenzaCompl_1occupazione_esclusiRedditi1e2.value()+modulo) > 2582.29)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6517", quadro+riga+CodiceAltriDatiFiscali.contributi_previdenzaCompl_1occupazione_esclusiRedditi1e2.value()+modulo,"","","",cfDip);
				// A remaining-years value up to 19 is accepted. From 20 upward it is reported.
				if (L(quadro+riga+CodiceAltriDatiFiscali.anni_residui.value()+modulo) > 19)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6525", quadro+riga+CodiceAltriDatiFiscali.anni_residui.value()+modulo,"","","",cfDip);
					
				// A family member's codice fiscale on any row needs the complementary pension
				// amount for dependants on row 001.
				if (!prevCompl && dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.cf_familiareAcarico.value(), modulo) )
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6350", quadro+riga+CodiceAltriDatiFiscali.cf_familiareAcarico.value()+modulo, S(quadro+riga+CodiceAltriDatiFiscali.cf_familiareAcarico.value()+modulo), "","",cfDip);
				
				// The fund's codice fiscale on any row needs at least one of the contributions,
				// deducted or not deducted, on row 001.
				if (dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.cf_enti_o_casse.value(), modulo) &&
					(!dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.contributi_versati_dedotti.value()+modulo) &&
					 !dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.contributi_versati_nonDedotti.value()+modulo) ) )
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6524", quadro+riga+CodiceAltriDatiFiscali.cf_enti_o_casse.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.cf_enti_o_casse.value()+modulo),"","",cfDip);
				// An exempt income amount without its code gives 6504, pointing at the code field
				// rather than the amount.
				if (dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.ammontare_redditi_esenti.value(), modulo) &&
						!dich.esisteCampo(quadro, riga, CodiceAltriDatiFiscali.cod_redditi_esenti.value(), modulo))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6504", quadro+riga+CodiceAltriDatiFiscali.cod_redditi_esenti.value()+modulo,S(quadro+riga+CodiceAltriDatiFiscali.cod_redditi_esenti.value()+modulo),"","",cfDip);					
				// A row with cause 1 equal to 8 may carry no other adjustment field on that row.
				// Any single filled field is enough to report it.
				if (I(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo) == 8 && 
					dich.esisteAlmenoUnCampo(quadro, riga, 	new String[]{CodiceConguagli.cf_conguagli.value()
						,CodiceConguagli.casella_causa2.value()
						,CodiceConguagli.reddito_conguagliato_1.value()
						,CodiceConguagli.straordinario_conguagliato.value()
						,CodiceConguagli.ritenute.value()
						,CodiceConguagli.ritenute_sospese.value()
						,CodiceConguagli.imposta_sostitutiva.value()
						,CodiceConguagli.imposta_sospesa.value()
						,CodiceConguagli.addizionale_reg.value()
						,CodiceConguagli.addizionale_reg_sospesa.value()
						,CodiceConguagli.addizionale_com_acconto2014.value()
						,CodiceConguagli.addizionale_com_saldo2014.value()
						,CodiceConguagli.addizionale_com_saldoSospesa.value()
						,CodiceConguagli.addizionale_com_accontoSospesa.value()
						,CodiceConguagli.redditi_pl.value()
						,CodiceConguagli.ritenute_operate_pl.value()
						,CodiceConguagli.ritenute_operate_sospese_pl.value()
						,CodiceConguagli.casella_opzioneOrdinaria.value()
						,CodiceConguagli.redditiNonImpo2_art51.value()
						,CodiceConguagli.LSU_quota_esente.value()
						,CodiceConguagli.LSU_quota_imponibile.value()
						,CodiceConguagli.LSU_ritenute_irpef.value()
						,CodiceConguagli.LSU_add_reg_irpef.value()
						,CodiceConguagli.LSU_ritenute_irpef_sospese.value()}, modulo) )
						
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6491", quadro+riga+CodiceConguagli.casella_causa1.value()+modulo,S(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo),"","",cfDip);	
				
				// A row with adjustment data must name the codice fiscale of the previous
				// withholding agent, except when cause 1 is 8.
				if (conguagli && !dich.esisteCampo(quadro, riga, CodiceConguagli.cf_conguagli.value(), modulo))
						if (I(quadro+riga+CodiceConguagli.casella_causa1.value()+modulo) != 8)
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6269", quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo,S(quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo),"","",cfDip);														
				// The adjustment codice fiscale must differ from the declarant's own. The same
				// rule is applied below to cf_sostituto and cf_sostitutoCTS.
				if ( dich.esisteCampo(quadro, riga, CodiceConguagli.cf_conguagli.value(), modulo) &&
					 S(quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo).equals(codFiscDichiarante) ) 
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272", quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo,S(quadro+riga+CodiceConguagli.cf_conguagli.value()+modulo),"","",cfDip);						
				
				// Each suspended amount on the row is compared with the withheld amount of the
				// same kind on that row.
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.ritenute_sospese.value()+modulo,
						quadroRiga+CodiceConguagli.ritenute.value()+modulo, cfDip, codGravConferma));
				// The same pairing continues for substitute tax, the regional surcharge and the
				// municipal balance and advance. Each suspended field is matched with its withheld
				// counterpart of the same kind, never across kinds.
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.imposta_sospesa.value()+modulo,
						quadroRiga+CodiceConguagli.imposta_sostitutiva.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.addizionale_reg_sospesa.value()+modulo,
						quadroRiga+CodiceConguagli.addizionale_reg.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.addizionale_com_saldoSospesa.value()+modulo,
						quadroRiga+CodiceConguagli.addizionale_com_saldo2014.value()+modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.addizionale_com_accontoSospesa.value()+modulo,
						quadroRiga+CodiceConguagli.addizionale_com_acconto2014.value()+modulo, cfDip, codGravConferma));
				
				//RIGO DB SEZIONE IV
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.redditi_pl.value()+modulo,
						quadro+"001"+CodiceProdLavoro.tot_redditi2014.value()+modulo, cfDip, codGravConferma));
				// The limit is exclusive: income up to 3000 passes, and 3000.01 is reported.
				if (D(quadroRiga+CodiceConguagli.redditi_pl.value()+modulo) > 3000)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472", quadroRiga+CodiceConguagli.redditi_pl.value()+modulo,S(quadroRiga+CodiceConguagli.redditi_pl.value()+modulo),"","",cfDip);
				// Withholdings on productivity income cannot appear together with the
				// ordinary-taxation option box.
				if (dich.esisteCampo(quadroRiga+CodiceConguagli.ritenute_operate_pl.value()+modulo) &&
					dich.esisteCampo(quadroRiga+CodiceConguagli.casella_opzioneOrdinaria.value()+modulo) )
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473", quadroRiga+CodiceConguagli.ritenute_operate_pl.value()+modulo,S(quadroRiga+CodiceConguagli.ritenute_operate_pl.value()+modulo),"","",cfDip);
				// Unlike the check above, the withheld amount being compared here is read from row
				// 001, not from the current row.
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceConguagli.ritenute_operate_sospese_pl.value()+modulo,
						quadro+"001"+CodiceConguagli.ritenute_operate_pl.value()+modulo, cfDip, codGravConferma));
				//FINE RIGO DB SEZIONE IV
						
				rc = Util.aggRc(rc,superioreA(quadro+riga+CodiceConguagli.LSU_quota_esente.value()+modulo,
						quadro+"001"+CodiceRedditiAss.quota_esente_lsu.value()+modulo, cfDip, codGravConferma));
				
				// The row's LSU amounts are compared with the LSU totals on row 001.
				rc = Util.aggRc(rc,superioreA(quadro+riga+CodiceConguagli.LSU_quota_imponibile.value()+modulo,
						quadro+"001"+CodiceRedditiAss.quota_imponibile_lsu.value()+modulo, cfDip, codGravConferma));
				
				// Suspended LSU IRPEF withholdings on the row are compared with the LSU
				// withholdings on row 001, not on the same row. On row 001 itself, both sides come
				// from that row.
				rc = Util.aggRc(rc,superioreA(quadro+riga+CodiceConguagli.LSU_ritenute_irpef_sospese.value()+modulo,
						quadro+"001"+CodiceConguagli.LSU_ritenute_irpef.value()+modulo, cfDip, codGravConferma));
				
				rc = Util.aggRc(rc,superioreA(quadro+riga+CodiceConguagli.LSU_add_reg_irpef_sospesa.value()+modulo,
						quadro+"001"+CodiceConguagli.LSU_add_reg_irpef.value()+modulo, cfDip, codGravConferma));
				
				// Unlike the adjustment comparisons above, this one and the compensation
				// comparison below pass codGravDatiIncoerenti, so an excess here is reported as
				// inconsistent data.
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceRedditiAss.ritenute_irpef_sospese.value()+modulo,
						quadroRiga+CodiceRedditiAss.ritenute_irpef.value()+modulo, cfDip, codGravDatiIncoerenti));
				
				// Causale 4 needs at least one of years or months of the participation period.
				// Causale values other than 4 must not carry rates.
				if (I(quadroRiga+CodiceRedditiAss.causale.value()+modulo) == 4 &&
					!dich.esisteCampo(quadro, riga, CodiceRedditiAss.anni_periodo_part.value(), modulo) &&
					!dich.esisteCampo(quadro, riga, CodiceRedditiAss.mesi_periodo_part.value(), modulo) )
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6320", quadro+riga+CodiceRedditiAss.anni_periodo_part.value()+modulo,S(quadro+riga+CodiceRedditiAss.anni_periodo_part.value()+modulo),"","",cfDip);	
				if (I(quadroRiga+CodiceRedditiAss.causale.value()+modulo) != 4 &&
					dich.esisteCampo(quadro, riga, CodiceRedditiAss.aliquote.value(), modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6322", quadro+riga+CodiceRedditiAss.aliquote.value()+modulo,S(quadro+riga+CodiceRedditiAss.aliquote.value()+modulo),"","",cfDip);	
								
				// For cf_sostituto the gravity is codGravDatiIncoerenti, not the codGravConferma
				// used for cf_conguagli.
				if (dich.esisteCampo(quadro, riga, CodiceRedditiAss.cf_sostituto.value(), modulo) &&
					(S(quadro+riga+CodiceRedditiAss.cf_sostituto.value()+modulo).equals(codFiscDichiarante)))	
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272", quadro+riga+CodiceRedditiAss.cf_sostituto.value()+modulo,S(quadro+riga+CodiceRedditiAss.cf_sostituto.value()+modulo),"","",cfDip);	
				
				// Suspended withholdings on separate-taxation compensation are compared with the
				// withholdings applied on the same row.
				rc = Util.aggRc(rc,superioreA(quadroRiga+CodiceCompensi.ritenute_sospese.value()+modulo,
						quadroRiga+CodiceCompensi.ritenute_operate.value()+modulo, cfDip, codGravDatiIncoerenti));						
				// Any separate-taxation field other than the compensation amounts needs at least
				// one of the two compensation amounts on the same row.
				if (dich.esisteAlmenoUnCampo(quadro, riga, 
								new String[]{CodiceCompensi.ritenute_operate.value(),
								CodiceCompensi.ritenute_sospese.value(),	
								CodiceCompensi.detrazioni.value(),
								CodiceCompensi.periodo_imposta.value(),
								CodiceCompensi.cf_sostitutoCTS.value()}, modulo) &&															
										   !dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_non_detraibili.value(), modulo) &&	
										   !dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_detraibili.value(), modulo) ){															
										// 1012 always names the non-deductible compensation field.
										// Example: a row whose only separate-taxation field is
										// ritenute_operate triggers it.
										rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", quadro+riga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo, S(quadro+riga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo),"","",cfDip);
				}
				// cf_sostitutoCTS equal to the declarant's own codice fiscale is reported with
				// inconsistent-data gravity, like cf_sostituto.
				if (dich.esisteCampo(quadro, riga, CodiceCompensi.cf_sostitutoCTS.value(), modulo) &&
						(S(quadro+riga+CodiceCompensi.cf_sostitutoCTS.value()+modulo).equals(codFiscDichiarante)))	
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272", 
								quadro+riga+CodiceCompensi.cf_sostitutoCTS.value()+modulo,S(quadro+riga+CodiceCompensi.cf_sostitutoCTS.value()+modulo),"","",cfDip);	
				
				// The deductions on a row may exceed the sum of the two compensation amounts by up
				// to 0.1. For example, with 100 + 50, 150.10 passes and 150.11 is reported.
				double sommaDetr = D(quadroRiga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo) 
								+D(quadroRiga+CodiceCompensi.compensi_arretrati_detraibili.value()+modulo);
				// The computed sum is passed to d.DIA alongside the field's content, so the
				// diagnostic carries the base the deductions were measured against.
				if (D(quadroRiga+CodiceCompensi.detrazioni.value()+modulo) > sommaDetr + 0.1)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6275", quadroRiga+CodiceCompensi.detrazioni.value()+modulo,S(quadroRiga+CodiceCompensi.detrazioni.value()+modulo),sommaDetr,"",cfDip);								
				// 23% of the total compensation, rounded to two decimals. For example, (1000 +
				// 500) × 0.23 = 345.00.
				double sommaCompensiArr = Util.arrotondaDecimali((D(quadroRiga+CodiceCompensi.totale_compensi_arretrati_detraibili.value()+modulo) + 
						D(quadroRiga+CodiceCompensi.totale_compensi_arretrati_non_detraibili.value()+modulo)) * 0.23,2);
				// This applies only to one specific declarant codice fiscale: withholdings below
				// 23% of the compensation need deductions to be present.
				if (codFiscDichiarante.equals("80078750587") && 
					D(quadroRiga+CodiceCompensi.tot_ritenute_operate.value()+modulo) < sommaCompensiArr &&
					!dich.esisteCampo(quadroRiga+CodiceCompensi.detrazioni.value()+modulo) )
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6274", quadroRiga+CodiceCompensi.detrazioni.value()+modulo,S(quadroRiga+CodiceCompensi.detrazioni.value()+modulo),"","",cfDip);								
				// A row with deductions must also carry the tax year. The diagnostic points at
				// periodo_imposta, not at the deductions.
				if (dich.esisteCampo(quadroRiga+CodiceCompensi.detrazioni.value()+modulo) && 
					!dich.esisteCampo(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo) )
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo,S(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo),"","",cfDip);								
				// A tax year of 2014 or later is reported. Only earlier years are accepted.
				if (I(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo) >= 2014)	
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6353", quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo,S(quadroRiga+CodiceCompensi.periodo_imposta.value()+modulo),"","",cfDip);								
				
				
				//INIZIO calcola e aggiorna la tabella dei riassuntivi
				if (dich.esisteCampo("DB"+riga+CodiceConguagli.reddito_conguagliato_1.value()+modulo)) {
					
					// Every reported amount counts as one positive entry and no negatives. The
					// table sums IMPORTO across rows under the same key.
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					// CFSostituto stays empty on every entry, so all adjustment entries share one
					// key space and differ only by the total field code.
					String CFSostituto 				= "";	
					// The key is the DB001 total field code without modulo. It has to match the
					// code later passed to leggiValori after the loop.
					String cod_campo_TotReddConguaglio1  = "DB001"+CodiceConguagli.tot_reddito_conguagliato_1.value();
					valori[TabellaRiassuntivi15.IMPORTO] 	= D("DB"+riga+CodiceConguagli.reddito_conguagliato_1.value()+modulo);
					valori[TabellaRiassuntivi15.POSITIVI]    = 1;
					valori[TabellaRiassuntivi15.NEGATIVI]    = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS]  = 0;
					sommaDB_totRedditi.aggiornaValori(CFSostituto,cod_campo_TotReddConguaglio1,valori);
				}
				
				//stessi controlli di quelli sul campo reddito_conguagliato_1
				if (dich.esisteCampo("DB"+riga+CodiceConguagli.straordinario_conguagliato.value()+modulo)) {
					
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto 				= "";	
					// Overtime adjustments are filed under the tot_reddito_conguagliato_1 key, not
					// under a key of their own, so they add to the same IMPORTO. Example:
					// reddito_conguagliato_1 of 1000 on row 1 and straordinario_conguagliato of
					// 200 on row 2 give an IMPORTO of 1200, checked against that one total.
					String cod_campo_TotReddConguaglio1  = "DB001"+CodiceConguagli.tot_reddito_conguagliato_1.value();
					valori[TabellaRiassuntivi15.IMPORTO] 	= D("DB"+riga+CodiceConguagli.straordinario_conguagliato.value()+modulo);
					valori[TabellaRiassuntivi15.POSITIVI]    = 1;
					valori[TabellaRiassuntivi15.NEGATIVI]    = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS]  = 0;
					sommaDB_totRedditi.aggiornaValori(CFSostituto,cod_campo_TotReddConguaglio1,valori);
				}
				
				// Columns 3, 4 and 5 each get their own key and their own check after the loop,
				// raising 6550, 6551 and 6552 respectively.
				if (dich.esisteCampo("DB"+riga+CodiceConguagli.reddito_conguagliato_3.value()+modulo)) {
					
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto 				= "";	
					String cod_campo_TotReddConguaglio3  = "DB001"+CodiceConguagli.tot_reddito_conguagliato_3.value();
					valori[TabellaRiassuntivi15.IMPORTO] 	= D("DB"+riga+CodiceConguagli.reddito_conguagliato_3.value()+modulo);
					valori[TabellaRiassuntivi15.POSITIVI]    = 1;
					valori[TabellaRiassuntivi15.NEGATIVI]    = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS]  = 0;
					sommaDB_totRedditi.aggiornaValori(CFSostituto,cod_campo_TotReddConguaglio3,valori);
				}
				
				if (dich.esisteCampo("DB"+riga+CodiceConguagli.reddito_conguagliato_4.value()+modulo)) {
					
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto 				= "";	
					String cod_campo_TotReddConguaglio4  = "DB001"+CodiceConguagli.tot_reddito_conguagliato_4.value();
					valori[TabellaRiassuntivi15.IMPORTO] 	= D("DB"+riga+CodiceConguagli.reddito_conguagliato_4.value()+modulo);
					valori[TabellaRiassuntivi15.POSITIVI]    = 1;
					valori[TabellaRiassuntivi15.NEGATIVI]    = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS]  = 0;
					sommaDB_totRedditi.aggiornaValori(CFSostituto,cod_campo_TotReddConguaglio4,valori);
				}
				
				if (dich.esisteCampo("DB"+riga+CodiceConguagli.reddito_conguagliato_5.value()+modulo)) {
					
					double[] valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto 				= "";	
					String cod_campo_TotReddConguaglio5  = "DB001"+CodiceConguagli.tot_reddito_conguagliato_5.value();
					valori[TabellaRiassuntivi15.IMPORTO] 	= D("DB"+riga+CodiceConguagli.reddito_conguagliato_5.value()+modulo);
					valori[TabellaRiassuntivi15.POSITIVI]    = 1;
					valori[TabellaRiassuntivi15.NEGATIVI]    = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS]  = 0;
					sommaDB_totRedditi.aggiornaValori(CFSostituto,cod_campo_TotReddConguaglio5,valori);
				}
				
								
			    //aggiorna i seguenti totali per i controlli di correttezza con la DB001
				//CodiceRedditiAss
				if (dich.esisteCampo(quadro, riga, CodiceRedditiAss.redditi.value(), modulo)) {
    				// Example: if rows 1 and 3 fill redditi and the column's highest row is 3,
    				// both appends are followed by "+", because each index is at most 3.
    				sommatoriaRedditi = sommatoriaRedditi.append(quadro).append(riga).append(CodiceRedditiAss.redditi.value());
					// Redditi and both ritenute IRPEF columns append "+" while indriga <= the
					// column's highest row. The compensation columns use indriga < that row.
					if ( indriga <= numMaxRighiColRedditi) sommatoriaRedditi.append("+");
					// The running sum adds exactly the rows whose codes go into the expression, so
					// the number compared and the expression handed to tronca describe the same
					// rows.
					sommaRedditi += D(quadro+riga+CodiceRedditiAss.redditi.value()+modulo);
				}
				if (dich.esisteCampo(quadro, riga, CodiceRedditiAss.ritenute_irpef.value(), modulo)) {
					sommatoriaRitenuteIrpef = sommatoriaRitenuteIrpef.append(quadro).append(riga).append(CodiceRedditiAss.ritenute_irpef.value());
					if ( indriga <= numMaxRighiColRitenuteIrpef) sommatoriaRitenuteIrpef.append("+");
					sommaRitenuteIrpef	+= D(quadro+riga+CodiceRedditiAss.ritenute_irpef.value()+modulo);
				}	
				if (dich.esisteCampo(quadro, riga, CodiceRedditiAss.ritenute_irpef_sospese.value(), modulo)) {
					sommatoriaRitenuteIrpefSosp = sommatoriaRitenuteIrpefSosp.append(quadro).append(riga).append(CodiceRedditiAss.ritenute_irpef_sospese.value());
					if ( indriga <= numMaxRighiColRienuteIrpefSosp) sommatoriaRitenuteIrpefSosp.append("+");
					sommaRienuteIrpefSosp	+= D(quadro+riga+CodiceRedditiAss.ritenute_irpef_sospese.value()+modulo);
				}
								
				//CodiceCompensi	
				if (dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_detraibili.value(), modulo)) {
					sommatoriaCompensiArrDetraibili = sommatoriaCompensiArrDetraibili.append(quadro).append(riga).append(CodiceCompensi.compensi_arretrati_detraibili.value());
					if ( indriga <= numMaxRighiColCompensiArrDetraibili) sommatoriaCompensiArrDetraibili.append("+");
					sommaCompensiArrDetraibili += D(quadro+riga+CodiceCompensi.compensi_arretrati_detraibili.value()+modulo);
				}
				if (dich.esisteCampo(quadro, riga, CodiceCompensi.compensi_arretrati_non_detraibili.value(), modulo)) {
					sommatoriaCompensiArrNonDetraibili = sommatoriaCompensiArrNonDetraibili.append(quadro).append(riga).append(CodiceCompensi.compensi_arretrati_non_detraibili.value());
					if ( indriga < numMaxRighiColCompensiArrNonDetraibili) sommatoriaCompensiArrNonDetraibili.append("+");
					sommaCompensiArrNonDetraibili += D(quadro+riga+CodiceCompensi.compensi_arretrati_non_detraibili.value()+modulo);
				}
				if (dich.esisteCampo(quadro, riga, CodiceCompensi.ritenute_operate.value(), modulo)) {
					sommatoriaRitenuteOperate = sommatoriaRitenuteOperate.append(quadro).append(riga).append(CodiceCompensi.ritenute_operate.value());
					if ( indriga < numMaxRighiColRitenuteOperate) sommatoriaRitenuteOperate.append("+");
					sommaRitenuteOperate += D(quadro+riga+CodiceCompensi.ritenute_operate.value()+modulo);
				}
				if (dich.esisteCampo(quadro, riga, CodiceCompensi.ritenute_sospese.value(), modulo)) {
					sommatoriaRitenuteSospese = sommatoriaRitenuteSospese.append(quadro).append(riga).append(CodiceCompensi.ritenute_sospese.value());
					if ( indriga < numMaxRighiColRitenuteSospese) sommatoriaRitenuteSospese.append("+");
					sommaRitenuteSospese += D(quadro+riga+CodiceCompensi.ritenute_sospese.value()+modulo);
				}				
			}
		}
			
		//Giorni DB001
		long sommaGG = L("DB001"+CodiceDatiFiscali.Ngiorni_commi1234_lavoro.value()+modulo)+
				L("DB001"+CodiceDatiFiscali.Ngiorni_commi1234_pensione.value()+modulo); 
		// The combined working and pension days cannot exceed 365. For example, 200 + 170 = 370 is
		// reported.
		if (sommaGG > 365) {
			// The diagnostic points at the working-days field, even though the sum of both day
			// fields triggered it.
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6208", 
					"DB001"+CodiceDatiFiscali.Ngiorni_commi1234_lavoro.value()+modulo,"","","",cfDip);
		}
		// These checks apply only when the field is present. An absent field reads as not higher.
		if (dich.esisteCampo("DB001"+CodiceDatiFiscali.add_reg2014_rapporti_cessati.value()+modulo) &&
			D("DB001"+CodiceDatiFiscali.add_reg2014_rapporti_cessati.value()+modulo) 
			   > D("DB001"+CodiceDatiFiscali.add_reg_irpef.value()+modulo) )
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6083",
						"DB001"+CodiceDatiFiscali.add_reg2014_rapporti_cessati.value()+modulo,"","","",cfDip); 
		// Same rule for the municipal surcharge: the ceased-relationship amount is compared with
		// the 2014 balance, and only when the former is present.
		if (dich.esisteCampo("DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2014.value()+modulo) &&
			D("DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2014.value()+modulo) 
			   > D("DB001"+CodiceDatiFiscali.add_com_irpef_saldo2014.value()+modulo) )
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6081",
					"DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2014.value()+modulo,"","","",cfDip); 
		
		// ogni campo sospeso non deve superare il corrispondente campo in codiceCampoNonSuperiore
		String[] codiceCampo = new String[] {"DB001"+CodiceDatiFiscali.ritenute_irpef_sospese_fiscali.value(),
			"DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa.value(),
			"DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_acconto2014.value(),
			"DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_saldo2014.value(),
			"DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattAcconto2014.value(),
			"DB001"+CodiceDatiFiscali.acconto_addCom_irpef_sospesa_Dich.value(),
			"DB001"+CodiceDatiFiscali.acconto_addCom_irpef_sospesa_Coniuge.value()				
		};
		
		// codiceCampo, codiceCampoNonSuperiore and codiceErrore are parallel. Entry i of the first
		// must not exceed entry i of the second, and codiceErrore[i] is the code raised. The three
		// arrays must keep the same length and order, or the pairs shift.
		String[] codiceCampoNonSuperiore = new String[] {"DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value(), 
			"DB001"+CodiceDatiFiscali.add_reg_irpef.value(),
			"DB001"+CodiceDatiFiscali.add_com_irpef_acconto2014.value(),
			"DB001"+CodiceDatiFiscali.add_com_irpef_saldo2014.value(),
			"DB001"+CodiceDatiFiscali.add_com_irpef_acconto2014.value(),
			"DB001"+CodiceDatiFiscali.acconto_addCom_irpef_Dich.value(),
			"DB001"+CodiceDatiFiscali.acconto_addCom_irpef_Coniuge.value()				
		};
		
		String[] codiceErrore = new String[] {"6036", 
			"6038",
			"6046",
			"6050",
			"6067",
			"6069",
			"6071"			
		};
		
		// Example: at i = 0, ritenute_irpef_sospese_fiscali is compared with
		// ritenute_irpef_fiscali and raises 6036. At i = 1, the suspended regional surcharge is
		// compared with add_reg_irpef and raises 6038. modulo is appended here, not in the arrays.
		for(int i=0; i < codiceCampo.length; i++)
			if (D(codiceCampo[i]+modulo) > D(codiceCampoNonSuperiore[i]+modulo)) 
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, codiceErrore[i], codiceCampo[i]+modulo,"","","",cfDip);
		
		// Each suspended amount may exceed the sum of its two source fields by up to 0.1 before it
		// is reported.
		double somma = D("DB001"+CodiceDatiFiscali.add_reg_2013tratt2014.value()+modulo) +
			 D("DB001"+CodiceDatiFiscali.add_reg2014_rapporti_cessati.value()+modulo) ;
		// Example: a 2013 surcharge withheld in 2014 of 80 plus a ceased-relationship amount of 20
		// gives 100. A suspended amount of 100.10 then passes, and 100.11 gives 6165.
		if ( D("DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2014.value()+modulo) > somma + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6165",
					"DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2014.value()+modulo,S("DB001"+CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2014.value()+modulo),"","",cfDip);
		
		// somma is overwritten before each comparison, so no block depends on the value a previous
		// block left in it.
		somma = D("DB001"+CodiceDatiFiscali.add_com_irpef_saldo2013.value()+modulo) +
			 D("DB001"+CodiceDatiFiscali.add_com_irpef_rapporti_cessati2014.value()+modulo) ;
		if ( D("DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2014.value()+modulo) > somma + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6150",
					"DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2014.value()+modulo,S("DB001"+CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2014.value()+modulo),"","",cfDip);

	    // The IRPEF advances for the declarant and for the spouse, and the flat-rate advances for
	    // both, follow the same sum-plus-0.1 pattern, with codes 6008 to 6011.
	    somma = D("DB001"+CodiceDatiFiscali.primoAcconto_irpef_Dich.value()+modulo) + 
	    		D("DB001"+CodiceDatiFiscali.secondoAcconto_irpef_Dich.value()+modulo);
	    if (D("DB001"+CodiceDatiFiscali.acconti_sospesi_Dich.value()+modulo) > somma + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6008",
					"DB001"+CodiceDatiFiscali.acconti_sospesi_Dich.value()+modulo,S("DB001"+CodiceDatiFiscali.acconti_sospesi_Dich.value()+modulo),"","",cfDip);
	    
	    somma = D("DB001"+CodiceDatiFiscali.primoAcconto_cedolare_secca_Dich.value()+modulo) + 
	    		D("DB001"+CodiceDatiFiscali.secondoAcconto_cedolare_secca_Dich.value()+modulo);
	    if (D("DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca_Dich.value()+modulo) > somma + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6009",
					"DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca_Dich.value()+modulo,
					S("DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca_Dich.value()+modulo),"","",cfDip);
	    
	    somma = D("DB001"+CodiceDatiFiscali.primoAcconto_irpef_Coniuge.value()+modulo) + 
	    		D("DB001"+CodiceDatiFiscali.secondoAcconto_irpef_Coniuge.value()+modulo);
	    if (D("DB001"+CodiceDatiFiscali.acconti_sospesi_Coniuge.value()+modulo) > somma + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6010",
					"DB001"+CodiceDatiFiscali.acconti_sospesi_Coniuge.value()+modulo,
					S("DB001"+CodiceDatiFiscali.acconti_sospesi_Coniuge.value()+modulo),"","",cfDip);
	    
	    somma = D("DB001"+CodiceDatiFiscali.primoAcconto_cedolare_secca_Coniuge.value()+modulo) + 
	    		D("DB001"+CodiceDatiFiscali.secondoAcconto_cedolare_secca_Coniuge.value()+modulo);
	    if (D("DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca_Coniuge.value()+modulo) > somma + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6011",
					"DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca_Coniuge.value()+modulo,
					S("DB001"+CodiceDatiFiscali.accontiSospesi_cedolare_secca_Coniuge.value()+modulo),"","",cfDip);
	    
	    // DA001010 is compared with Z and Z1 directly as a literal field code. For those
	    // categories the gross-tax ceiling below is skipped.
	    if (!(S("DA001010"+modulo)).equals("Z") &&
	        !(S("DA001010"+modulo)).equals("Z1")  ){
	    
		    // These four codes already include modulo, unlike the entries of the arrays above, so
		    // they are used as they are.
		    String codReddPens  = "DB001"+CodiceDatiFiscali.redditi_pensione.value()+modulo;
		    String codAltriRedd = "DB001"+CodiceDatiFiscali.altri_redditi.value()+modulo;
		    String codAssegniPer = "DB001"+CodiceDatiFiscali.assegniPeriodici_coniuge.value()+modulo;
		    String codCampoImposta = "DB001"+CodiceAltriDatiFiscali.imposta_lorda.value()+modulo;
		    
	    	// The ceiling is 43% of employment, pension, other and periodic-allowance income,
	    	// rounded to two decimals. For example, 10000 gives 4300.00, so a gross tax of 4300.11
	    	// is reported.
	    	double operaz = Util.arrotondaDecimali(((sommaRedditiLavDip + D(codReddPens) +  D(codAltriRedd) +  D(codAssegniPer)) * 43) / 100d, 2);
		    // The diagnostic passes both the gross tax and the computed ceiling as its values.
		    if(D(codCampoImposta) > (operaz + 0.1))
		    	 rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6255", codCampoImposta,D(codCampoImposta),operaz,"",cfDip);
	    }
	    
	    // Family deductions above zero need at least one dependant's codice fiscale on some DB
	    // row.
	    if ( D("DB001"+CodiceAltriDatiFiscali.detrazioni_carichi_famiglia.value()+modulo) > 0 &&
	    	 !esisteCFFamiliari(modulo) )
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6469", 
	    			"DB001"+CodiceAltriDatiFiscali.detrazioni_carichi_famiglia.value()+modulo,D("DB001"+CodiceAltriDatiFiscali.detrazioni_carichi_famiglia.value()+modulo),"","",cfDip);
	    // Large-family deductions without the large-family percentage on row 001 give 6107. The
	    // same code is reused below for each of the two credits.
	    if ( dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo) &&
	    	 ! dich.esisteCampo("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo) )
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", 
	    			"DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo,D("DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo),"","",cfDip);
	    // Large-family deductions plus both credits cannot exceed 12% of the percentage field. For
	    // example, 50 gives 1200 × 50 / 100 = 600.00.
	    if (  dich.esisteCampo("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo) &&
		      Util.arrotondaDecimali(D("DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo) + 
						D("DB001"+CodiceAltriDatiFiscali.credito_famiglie_riconosciuto.value()+modulo) +
						D("DB001"+CodiceAltriDatiFiscali.credito_famiglie_non_riconosciuto.value()+modulo),2) 
			> 
			Util.arrotondaDecimali(1200d * D("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo)/100d,2) )
			
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6363", 
	    			"DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo,
	    			Util.arrotondaDecimali(D("DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo) + 
							D("DB001"+CodiceAltriDatiFiscali.credito_famiglie_riconosciuto.value()+modulo) +
							D("DB001"+CodiceAltriDatiFiscali.credito_famiglie_non_riconosciuto.value()+modulo),2),"","",cfDip);
	    // Without the large-family percentage, neither large-family credit may be filled.
	    if (!dich.esisteCampo("DB001"+CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+modulo)){
	    	if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.credito_famiglie_riconosciuto.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", 
	    				"DB001"+CodiceAltriDatiFiscali.credito_famiglie_riconosciuto.value()+modulo,D("DB001"+CodiceAltriDatiFiscali.credito_famiglie_riconosciuto.value()+modulo),"","",cfDip);
	    	if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.credito_famiglie_non_riconosciuto.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", 
	    				"DB001"+CodiceAltriDatiFiscali.credito_famiglie_non_riconosciuto.value()+modulo,D("DB001"+CodiceAltriDatiFiscali.credito_famiglie_non_riconosciuto.value()+modulo),"","",cfDip);
	    }

	    // Work deductions above 1880 and rent amounts above 991.6 are reported. Both limits are
	    // exclusive.
	    if ( D("DB001"+CodiceAltriDatiFiscali.detrazioni_lavoro.value()+modulo) > 1880)
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6384", "DB001"+CodiceAltriDatiFiscali.detrazioni_lavoro.value()+modulo,"","","",cfDip);
	    // The three rent amounts are summed before the comparison, so no single field needs to
	    // exceed the limit. For example, 500 + 300 + 200 = 1000 is reported.
	    double canoniLocazioni = D("DB001"+CodiceAltriDatiFiscali.detrazioni_canoni_locazione.value()+modulo) + 
	    					D("DB001"+CodiceAltriDatiFiscali.credtito_canoniLoc_riconosciuto.value()+modulo) + 
	    					D("DB001"+CodiceAltriDatiFiscali.credtito_canoniLoc_non_riconosciuto.value()+modulo);
	    // The diagnostic passes the computed sum, not the value of any single field.
	    if ( canoniLocazioni > 991.6)
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6385", "DB001"+CodiceAltriDatiFiscali.detrazioni_canoni_locazione.value()+modulo,canoniLocazioni,"","",cfDip);
	   
	    // This method-level sommaDetr is separate from the block-local one inside the loop. Here
	    // it holds the row 001 deduction sum.
	    double sommaDetr = 0;
	    
    	// codCampoCorrente and valoreCampoCorrente are reassigned many times below. This first
    	// pair names the declared total deductions.
    	String codCampoCorrente  = "DB001"+CodiceAltriDatiFiscali.tot_detrazioni.value()+modulo;
    	double valoreCampoCorrente = D(codCampoCorrente);
    	  
    	// The five deduction components are summed and rounded to two decimals.
    	sommaDetr = Util.arrotondaDecimali((D("DB001"+CodiceAltriDatiFiscali.detrazioni_carichi_famiglia.value()+modulo) +
	    			D("DB001"+CodiceAltriDatiFiscali.detrazioni_famiglie_numerose.value()+modulo) +
	    			D("DB001"+CodiceAltriDatiFiscali.detrazioni_lavoro.value()+modulo) +
	    			D("DB001"+CodiceAltriDatiFiscali.detrazioni_oneri.value()+modulo) + 
	    			D("DB001"+CodiceAltriDatiFiscali.detrazioni_canoni_locazione.value()+modulo)),2);
	    // When the sum is below gross tax, the declared total is checked against it with a 5.0
	    // step and no negatives. Otherwise the total must equal the gross tax exactly.
	    if ( sommaDetr <  D("DB001"+CodiceAltriDatiFiscali.imposta_lorda.value()+modulo)  ) {
    	    	 // The declared total, the computed sum, a step of 5.0 and a zero count go to
    	    	 // restituisciLimitiTroncamento. A null result raises nothing. Equal bounds give
    	    	 // 1018 with one bound, and different bounds give 1018 with both.
    	    	 double[] limitiDetr = this.restituisciLimitiTroncamento(D("DB001"+CodiceAltriDatiFiscali.tot_detrazioni.value()+modulo), sommaDetr, 5.0, 0);
		    	 if (limitiDetr != null)
		    		if (limitiDetr[0] == limitiDetr[1])
		    		    rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "1018",
			        			codCampoCorrente, S(codCampoCorrente),limitiDetr[0],"",cfDip);
		    		else
		    		    rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "1018",
		    		    		codCampoCorrente, S(codCampoCorrente),limitiDetr[0],limitiDetr[1],cfDip);
	    }
	    else if ( D("DB001"+CodiceAltriDatiFiscali.tot_detrazioni.value()+modulo) != D("DB001"+CodiceAltriDatiFiscali.imposta_lorda.value()+modulo) )
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6364", "DB001"+CodiceAltriDatiFiscali.tot_detrazioni.value()+modulo,
		    			D("DB001"+CodiceAltriDatiFiscali.tot_detrazioni.value()+modulo),
		    			D("DB001"+CodiceAltriDatiFiscali.imposta_lorda.value()+modulo),"",cfDip);
	    // Any employment income requires the bonus code. Without a code, neither the paid nor the
	    // unpaid bonus may be filled.
	    if (sommaRedditiLavDip > 0)
	    	if (!dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.codice_bonus.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6236", "DB001"+CodiceAltriDatiFiscali.codice_bonus.value()+modulo,"","","",cfDip);
	    // These two checks do not depend on sommaRedditiLavDip. A paid or unpaid bonus with no
	    // code is reported even when there is no employment income.
	    if (!dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.codice_bonus.value()+modulo))
	    	if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.bonus_erogato.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6237", "DB001"+CodiceAltriDatiFiscali.bonus_erogato.value()+modulo,"","","",cfDip);
	    if (!dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.codice_bonus.value()+modulo))
	    	if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.bonus_non_erogato.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6238", "DB001"+CodiceAltriDatiFiscali.bonus_non_erogato.value()+modulo,"","","",cfDip);
	    // Code 1 requires the bonus to have been paid. Code 2 forbids it.
	    if (D("DB001"+CodiceAltriDatiFiscali.codice_bonus.value()+modulo) == 1)
	    	if (!dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.bonus_erogato.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6239", "DB001"+CodiceAltriDatiFiscali.bonus_erogato.value()+modulo,"","","",cfDip);
	    // Only codes 1 and 2 are checked against the paid bonus. Any other code value goes through
	    // neither check.
	    if (D("DB001"+CodiceAltriDatiFiscali.codice_bonus.value()+modulo) == 2)
	    	if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.bonus_erogato.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6240", "DB001"+CodiceAltriDatiFiscali.bonus_erogato.value()+modulo,"","","",cfDip);
	    
	    // Special case "A" cannot coexist with IRPEF withholdings or gross tax.
	    if (dich.prendiValoreCampo("DB001"+CodiceAltriDatiFiscali.casi_particolari.value()+modulo).equals("A") &&
	    		(dich.esisteCampo("DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo) ||
	    				dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.imposta_lorda.value()+modulo)))
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", 
	    			"DB001"+CodiceAltriDatiFiscali.casi_particolari.value()+modulo,"","","",cfDip);
	    	
	    // The suspended solidarity contribution must not exceed the contribution itself. Here
	    // codCampoCorrente only names the first argument to superioreA.
	    codCampoCorrente = "DB001"+CodiceAltriDatiFiscali.contributo_solidarieta_sospesa.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
    			"DB001"+CodiceAltriDatiFiscali.contributo_solidarieta.value()+modulo, cfDip, codGravConferma));
	    
	    // abitazione_principale is compared with altri_redditi on row 001.
	    codCampoCorrente = "DB001"+CodiceAltriDatiFiscali.abitazione_principale.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
    			"DB001"+CodiceAltriDatiFiscali.altri_redditi.value()+modulo, cfDip, codGravConferma));
	    // Only a present field is checked. The year 2014 passes, and 2015 gives 6375.
	    if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.anno_bonus_so.value()+modulo))
	    	if (D("DB001"+CodiceAltriDatiFiscali.anno_bonus_so.value()+modulo)> 2014)
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6375", "DB001"+CodiceAltriDatiFiscali.anno_bonus_so.value()+modulo,
		    			S("DB001"+CodiceAltriDatiFiscali.anno_bonus_so.value()+modulo),"","",cfDip);
	    // Both IRPEF amounts here are compared with the same fiscal withholdings field on row 001.
	    codCampoCorrente = "DB001"+CodiceAltriDatiFiscali.irpef_28febbraio.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
    			"DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo, cfDip, codGravConferma));
	    codCampoCorrente = "DB001"+CodiceAltriDatiFiscali.irpef_da_versare.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
		    			"DB001"+CodiceDatiFiscali.ritenute_irpef_fiscali.value()+modulo, cfDip, codGravConferma));
	    // IRPEF to pay is not allowed when the declarant's codice fiscale is not fully numeric.
	    if (!Util.isNumericoAssoluto(codFiscDichiarante))
	    	if (dich.esisteCampo("DB001"+CodiceAltriDatiFiscali.irpef_da_versare.value()+modulo))
	    		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6004", "DB001"+CodiceAltriDatiFiscali.irpef_da_versare.value()+modulo,
		    			S("DB001"+CodiceAltriDatiFiscali.irpef_da_versare.value()+modulo),"","",cfDip);
	    
	    // Productivity income above 3000 needs the first non-taxable amount. Productivity income
	    // plus that amount above 3000 is also reported.
	    if (D("DB001"+CodiceProdLavoro.tot_redditi2014.value()+modulo) > 3000 &&
	    	!dich.esisteCampo("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6476", "DB001"+CodiceProdLavoro.tot_redditi2014.value()+modulo,
				 S("DB001"+CodiceProdLavoro.tot_redditi2014.value()+modulo),"","",cfDip);
	    
	    // This is the row-001 counterpart of the per-row 6473 check: the ordinary-taxation option
	    // box together with total productivity withholdings.
	    if (dich.esisteCampo("DB001"+CodiceProdLavoro.casella_opzioneOrdinaria.value()+modulo) &&	    	
	    		dich.esisteCampo("DB001"+CodiceProdLavoro.tot_ritenute_operate_pl.value()+modulo) )
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473", "DB001"+CodiceProdLavoro.casella_opzioneOrdinaria.value()+modulo,
					 S("DB001"+CodiceProdLavoro.casella_opzioneOrdinaria.value()+modulo),"","",cfDip);
	   
	
	    codCampoCorrente = "DB001"+CodiceProdLavoro.tot_ritenute_sospese_pl.value()+modulo;
	     rc = Util.aggRc(rc,superioreA(codCampoCorrente,
	    			"DB001"+CodiceProdLavoro.tot_ritenute_operate_pl.value()+modulo, cfDip, codGravConferma));
	    
	    // Example: 2500 of productivity income plus 600 non-taxable gives 3100, which raises 6477
	    // with the sum as its value. 2500 plus 500 gives exactly 3000 and passes.
	    if ( dich.esisteCampo("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo) &&
	    	 (D("DB001"+CodiceProdLavoro.tot_redditi2014.value()+modulo) + D("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo)) > 3000d)
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6477", "DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo,
		    		D("DB001"+CodiceProdLavoro.tot_redditi2014.value()+modulo) + D("DB001"+CodiceProdLavoro.redditiNonImpo1_art51.value()+modulo),"","",cfDip);
				
	    // The suspended IRPEF and suspended regional-surcharge LSU totals on row 001 are each
	    // compared with their unsuspended counterparts.
	    codCampoCorrente = "DB001"+CodiceRedditiAss.tot_ritenute_irpef_sospese_lsu.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
	    			"DB001"+CodiceRedditiAss.ritenute_irpef_lsu.value()+modulo, cfDip, codGravConferma));	    
	    codCampoCorrente = "DB001"+CodiceRedditiAss.tot_addizionale_reg_irpef_sospesa_lsu.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
	    			"DB001"+CodiceRedditiAss.add_reg_irpef_lsu.value()+modulo, cfDip, codGravConferma));
		

	    // This total may exceed the final employment income by up to 0.1. The other adjustment
	    // totals are compared with their income fields on row 001.
	    codCampoCorrente = "DB001"+CodiceConguagli.tot_reddito_conguagliato_1.value()+modulo;
	    // Uses the final running total from the loop, so every existing row contributes. Example:
	    // employment income of 20000 across the rows allows a total of 20000.10 and reports
	    // 20000.11.
	    if (D(codCampoCorrente) > sommaRedditiLavDip + 0.1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6242", "DB001"+CodiceConguagli.tot_reddito_conguagliato_1.value()+modulo,"","","",cfDip);							
	    // Totals 3, 4 and 5 are compared through superioreA with pension income, other income and
	    // periodic allowances on row 001, in that order.
	    codCampoCorrente = "DB001"+CodiceConguagli.tot_reddito_conguagliato_3.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
	    			"DB001"+CodiceDatiFiscali.redditi_pensione.value()+modulo, cfDip, codGravConferma));
	    codCampoCorrente = "DB001"+CodiceConguagli.tot_reddito_conguagliato_4.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
	    			"DB001"+CodiceDatiFiscali.altri_redditi.value()+modulo, cfDip, codGravConferma));
	    codCampoCorrente = "DB001"+CodiceConguagli.tot_reddito_conguagliato_5.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
	    			"DB001"+CodiceDatiFiscali.assegniPeriodici_coniuge.value()+modulo, cfDip, codGravConferma));
	    
	    // sommaCompensi uses the row-001 compensation totals, not the running compensation sums
	    // from the loop.
	    double sommaCompensi = D("DB001"+CodiceCompensi.totale_compensi_arretrati_detraibili.value()+modulo) +
	    					   D("DB001"+CodiceCompensi.totale_compensi_arretrati_non_detraibili.value()+modulo);
	    // Total withholdings may exceed total compensation by up to 0.1.
	    if ( D("DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo) > sommaCompensi  + 0.1)
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6297", "DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo,
		    		S("DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo),sommaCompensi,"",cfDip);
	    codCampoCorrente = "DB001"+CodiceCompensi.tot_ritenute_sospese.value()+modulo;
	    rc = Util.aggRc(rc,superioreA(codCampoCorrente,
    			"DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo, cfDip, codGravDatiIncoerenti));
	    // An estate-opening year of 2015 or later is reported. The field is also allowed only for
	    // categories Z and Z1 read from DA001008.
	    if (dich.esisteCampo(quadro, "001", CodiceCompensi.anno_apertura_successione.value(), modulo))
	        if (D("DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo) >= 2015)
		    	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6377", "DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo,
			    		S("DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo),"","",cfDip);
	    // Unlike the year check above, this one uses codGravConferma, and the category is compared
	    // through the literal field code DA001008.
	    if (dich.esisteCampo(quadro, "001", CodiceCompensi.anno_apertura_successione.value(), modulo))
	    	if (!(S("DA001008"+ modulo)).equals("Z") && !(S("DA001008"+ modulo)).equals("Z1")  )
		    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6378", "DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo,
			    		S("DB001"+CodiceCompensi.anno_apertura_successione.value()+modulo),"","",cfDip);
	    
	    // confronto dei totali dei redditi conguagliati con la somma dei righi
	    if( sommaDB_totRedditi.size() != 0 ){
	    	
	    	// The empty CFSostituto is the same key used when the table was filled. leggiValori
	    	// must use it, or it will not find the accumulated row sums.
	    	String CFSostituto = "";
		    // codice_campo, valori and limiti are reused for each of the four totals in turn.
		    String     codice_campo = "";
		    double[]     valori   = null;
		    // A null limits array means no diagnostic. When both limits are equal, only one bound
		    // is reported.
		    double[]     limiti   = null;
		    
		    // The key has no modulo, matching the key used when the table was filled. modulo is
		    // appended only where the declared value is read.
		    codice_campo = "DB001"+CodiceConguagli.tot_reddito_conguagliato_1.value();
		    valori = sommaDB_totRedditi.leggiValori(CFSostituto,codice_campo);
		    // The values just read are written back under the same key before the limits are
		    // computed.
		    sommaDB_totRedditi.inserisciValori(CFSostituto,codice_campo,valori);
		    // The amount is rounded to two decimals before comparison. The POSITIVI and NEGATIVI
		    // counters gathered per row go to restituisciLimitiTroncamento along with the declared
		    // total.
		    limiti = restituisciLimitiTroncamento(D(codice_campo+modulo),Util.arrotondaDecimali(valori[TabellaRiassuntivi15.IMPORTO],2),valori[TabellaRiassuntivi15.POSITIVI],valori[TabellaRiassuntivi15.NEGATIVI]);
		    // Codes 6549 to 6552 follow the order of totals 1, 3, 4 and 5. These four diagnostics
		    // pass an empty string where cfDip usually goes.
		    if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6549",codice_campo+modulo,D(codice_campo+modulo),limiti[0],"","");
		        else
		        	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6549",codice_campo+modulo,D(codice_campo+modulo),limiti[0],limiti[1],"");
		    

		    // Same read, write-back and limit steps as for total 1, applied to total 3.
		    codice_campo = "DB001"+CodiceConguagli.tot_reddito_conguagliato_3.value();
		    valori = sommaDB_totRedditi.leggiValori(CFSostituto,codice_campo);
		    sommaDB_totRedditi.inserisciValori(CFSostituto,codice_campo,valori);
		    limiti = restituisciLimitiTroncamento(D(codice_campo+modulo),Util.arrotondaDecimali(valori[TabellaRiassuntivi15.IMPORTO],2),valori[TabellaRiassuntivi15.POSITIVI],valori[TabellaRiassuntivi15.NEGATIVI]);
		    if (limiti  != null)
		       if (limiti[0] == limiti[1]) 
			      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6550",codice_campo+modulo,D(codice_campo+modulo),limiti[0],"","");
		       else
		    	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6550",codice_campo+modulo,D(codice_campo+modulo),limiti[0],limiti[1],"");
		    
		    codice_campo = "DB001"+CodiceConguagli.tot_reddito_conguagliato_4.value();
		    valori = sommaDB_totRedditi.leggiValori(CFSostituto,codice_campo);
		    sommaDB_totRedditi.inserisciValori(CFSostituto,codice_campo,valori);
		    limiti = restituisciLimitiTroncamento(D(codice_campo+modulo),Util.arrotondaDecimali(valori[TabellaRiassuntivi15.IMPORTO],2),valori[TabellaRiassuntivi15.POSITIVI],valori[TabellaRiassuntivi15.NEGATIVI]);
		    if (limiti  != null)
		       if (limiti[0] == limiti[1]) 
		    	   rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6551",codice_campo+modulo,D(codice_campo+modulo),limiti[0],"","");
		       else
		    	   rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6551",codice_campo+modulo,D(codice_campo+modulo),limiti[0],limiti[1],"");
		    
		    codice_campo = "DB001"+CodiceConguagli.tot_reddito_conguagliato_5.value();
		    valori = sommaDB_totRedditi.leggiValori(CFSostituto,codice_campo);
		    sommaDB_totRedditi.inserisciValori(CFSostituto,codice_campo,valori);
		    limiti = restituisciLimitiTroncamento(D(codice_campo+modulo),Util.arrotondaDecimali(valori[TabellaRiassuntivi15.IMPORTO],2),valori[TabellaRiassuntivi15.POSITIVI],valori[TabellaRiassuntivi15.NEGATIVI]);
		    if (limiti  != null)
		      if (limiti[0] == limiti[1]) 
		    	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6552",codice_campo+modulo,D(codice_campo+modulo),limiti[0],"","");
		      else
		    	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6552",codice_campo+modulo,D(codice_campo+modulo),limiti[0],limiti[1],"");
		    
	    }
	    
	    //Controlli sui riassumivi con la tabella
	    codCampoCorrente = "DB001"+CodiceRedditiAss.tot_redditi.value()+modulo;
	    // With no rows contributing, the expression falls back to the DB001 field code alone, so
	    // tronca never receives an empty string.
	    String sommatoriaCampi = (sommatoriaRedditi.length() > 0 ? sommatoriaRedditi.toString() : sommatoriaRedditi.append("DB001"+CodiceRedditiAss.redditi.value()).toString() );
	    valoreCampoCorrente = D(codCampoCorrente); 
	    // The tolerance is one unit per row plus one. For example, with 3 rows it is 4: a
	    // difference of 4.50 goes to tronca, and 4.00 does not.
	    tolleranza = numMaxRighiColRedditi + 1;
	    // The difference is rounded to two decimals before the absolute value is taken. For
	    // example, a declared 1000.004 against a sum of 996 rounds to 4.00, which passes a
	    // tolerance of 4, so tronca is not called.
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRedditi,2)) > tolleranza) { 
	    	// tronca gets modulo, the declared total and the "+"-joined expression of the
	    	// contributing field codes. Its result is handled like that of
	    	// restituisciLimitiTroncamento: null raises nothing, and equal bounds are reported
	    	// once.
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        		rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);
	    }
	    
	    // Same pattern for the IRPEF withholdings total, with this column's highest row plus one
	    // as tolerance.
	    codCampoCorrente = "DB001"+CodiceRedditiAss.tot_ritenute_irpef.value()+modulo;
	    sommatoriaCampi = ( sommatoriaRitenuteIrpef.length() > 0 ? sommatoriaRitenuteIrpef.toString() : sommatoriaRitenuteIrpef.append("DB001"+CodiceRedditiAss.ritenute_irpef.value()).toString() );
	    valoreCampoCorrente = D(codCampoCorrente); 
	    tolleranza = numMaxRighiColRitenuteIrpef + 1;
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRitenuteIrpef,2)) > tolleranza) {
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        		rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);
	    }
	    
	    codCampoCorrente = "DB001"+CodiceRedditiAss.tot_ritenute_irpef_sospese.value()+modulo;
	    sommatoriaCampi = ( sommatoriaRitenuteIrpefSosp.length() > 0 ? sommatoriaRitenuteIrpefSosp.toString() : sommatoriaRitenuteIrpefSosp.append("DB001"+CodiceRedditiAss.ritenute_irpef_sospese.value()).toString() );
	    valoreCampoCorrente = D(codCampoCorrente); 
	    tolleranza = numMaxRighiColRienuteIrpefSosp + 1;
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRienuteIrpefSosp,2)) > tolleranza) {
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);	    	
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        		rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);

	    }
	    
	    // Compensation totals are reported with confirmation gravity in assistance mode, and as
	    // inconsistent data otherwise.
	    int coderr = 0;
	    if(assistenza)
	    	coderr =codGravConferma;
	    else
	    	coderr =codGravDatiIncoerenti;	    		
	    
	    // From here on, the remaining four totals use coderr instead of a fixed gravity.
	    codCampoCorrente = "DB001"+CodiceCompensi.totale_compensi_arretrati_detraibili.value()+modulo;
	    valoreCampoCorrente = D(codCampoCorrente); 
	    sommatoriaCampi = ( sommatoriaCompensiArrDetraibili.length() > 0 ? sommatoriaCompensiArrDetraibili.toString() : sommatoriaCompensiArrDetraibili.append("DB001"+CodiceCompensi.compensi_arretrati_detraibili.value()).toString() );
	    tolleranza = numMaxRighiColCompensiArrDetraibili + 1;
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaCompensiArrDetraibili,2)) > tolleranza) {
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);	    	
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);
	    }
	    
	    codCampoCorrente = "DB001"+CodiceCompensi.totale_compensi_arretrati_non_detraibili.value()+modulo;
	    valoreCampoCorrente = D(codCampoCorrente); 
	    sommatoriaCampi = ( sommatoriaCompensiArrNonDetraibili.length() > 0 ? sommatoriaCompensiArrNonDetraibili.toString() : sommatoriaCompensiArrNonDetraibili.append("DB001"+CodiceCompensi.compensi_arretrati_non_detraibili.value()).toString() );
	    tolleranza = numMaxRighiColCompensiArrNonDetraibili + 1;
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaCompensiArrNonDetraibili,2)) > tolleranza) {
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);	    	
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);
	    }
	    
	    // The running sum covers ritenute_operate on each existing row and is compared with
	    // tot_ritenute_operate on row 001.
	    codCampoCorrente = "DB001"+CodiceCompensi.tot_ritenute_operate.value()+modulo;
	    valoreCampoCorrente = D(codCampoCorrente); 
	    sommatoriaCampi = ( sommatoriaRitenuteOperate.length() > 0 ? sommatoriaRitenuteOperate.toString() : sommatoriaRitenuteOperate.append("DB001"+CodiceCompensi.ritenute_operate.value()).toString() );
	    tolleranza = numMaxRighiColRitenuteOperate + 1;
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRitenuteOperate,2)) > tolleranza) {
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);	    	
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);
	    }
	    
	    codCampoCorrente = "DB001"+CodiceCompensi.tot_ritenute_sospese.value()+modulo;
	    valoreCampoCorrente = D(codCampoCorrente); 
	    sommatoriaCampi = ( sommatoriaRitenuteSospese.length() > 0 ? sommatoriaRitenuteSospese.toString() : sommatoriaRitenuteSospese.append("DB001"+CodiceCompensi.ritenute_sospese.value()).toString() );
	    tolleranza = numMaxRighiColRitenuteSospese + 1;
	    // Example: with 2 as the column's highest row, the tolerance is 3, so a difference of 3.01
	    // goes to tronca and 3.00 does not.
	    if (Math.abs(Util.arrotondaDecimali(valoreCampoCorrente - sommaRitenuteSospese,2)) > tolleranza) {
	    	double[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi);	    	
	    	if (limiti != null)
		        if (limiti[0] == limiti[1]) 
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],"",cfDip);
		        else
		        	rc = d.DIA(rc,coderr, codFiscDichiarante,"1018", codCampoCorrente, S(codCampoCorrente),limiti[0],limiti[1],cfDip);
	    }
	 
	    return rc;
	}

	/**
	 * Returns true as soon as any row from 1 to numMaxRighi holds any of the nine family-member
	 * codici fiscali. numMaxRighi must already be set by liquidaComponente.
	 */
	private boolean esisteCFFamiliari(String modulo) {
		// With numMaxRighi at 0 the loop does not run and the method returns false, so 6469 is
		// raised whenever family deductions are above zero.
		for(int indriga=1; indriga <= this.numMaxRighi  ; indriga++){ 	
			String riga = Util.formNum(3, indriga);
		
			if (dich.esisteAlmenoUnCampo("DB", riga, new String[]{CodiceFamiliariCarico.cf_coniuge_R1.value(),
					CodiceFamiliariCarico.cf_primoFiglio_R2.value(),CodiceFamiliariCarico.cf_altroFamiliare_R3.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R4.value(),CodiceFamiliariCarico.cf_altroFamiliare_R5.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R6.value(),CodiceFamiliariCarico.cf_altroFamiliare_R7.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R8.value(),CodiceFamiliariCarico.cf_altroFamiliare_R9.value()
					}, modulo))
				return true;
		}
		
		// Reached only when no row from 1 to numMaxRighi holds any family-member code.
		return false;
	}

}
