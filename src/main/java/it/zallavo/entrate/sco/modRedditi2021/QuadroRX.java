/*
 * Checks the RX summary section of a tax return and derives some of its fields. liquidaComponente
 * drives everything. It first runs the subclass checks and, in assistance mode, ISA sections and
 * RU credit checks. It then walks Section I (module 1) and Section II (every module), checking
 * that each credit is fully split among refund, offset and consolidation and summing totals. Last
 * come the withholdings row, Section III refund data and Section IV matured credit, which is
 * compared with the IVA row of Section II. Field codes are quadro + 3-digit row + 3-char column +
 * 8-digit module, e.g. "RX00100400000001", and anomalies go through DIA with a severity taken from
 * d.getInf().
 */
package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.HashMap;

/**
 * Subclasses fix the row layout through a constructor and implement the two abstract checks;
 * liquidaComponente is the entry point that uses them.
 */
abstract public class QuadroRX extends QuadroRiepilogativo {
	// Caratteristiche del documento
	protected int ultimaRigaSezI = 0;
	/**
	 * primaRigaSezII..ultimaRigaSezII bound every Section II scan, including getDatiRimborsoIva
	 * and getPrimoCampoLibero.
	 */
	protected int primaRigaSezII = 0;
	/**
	 * Rows from here on must carry a code tributo; the two shorter public constructors set it
	 * equal to primaRigaSezII.
	 */
	protected int primaRigaSezIIdaControllare = 0;
	protected int ultimaRigaSezII = 0;
	/**
	 * Zero means there is no withholdings row, and that block of liquidaComponente is skipped.
	 */
	protected int rigaRitenute = 0;
	/**
	 * Zero makes controllaSezRimborsoIVA return at once.
	 */
	protected int rigaRimborsoIVA = 0;
	/**
	 * Single row, repeated in every module, holding the Section IV data.
	 */
	protected int rigaVersamentiPeriodici = 0;
	protected int[] righi_limite12 = null;
	protected boolean isImpresaSociale = false;

	/**
	 * Diagnostic code raised by controllaWarningCompensazioniSup5000; as a protected field a
	 * subclass can replace it.
	 */
	protected String diagnCompensazioni = "3087";
	/**
	 * Code tributo that marks the IVA row in getDatiRimborsoIva and that getPrimoCampoLibero
	 * writes into a new module.
	 */
	int CODICE_TRIBUTO_IVA = 6099;

	/**
	 * Order matters: controllaRiporti runs before anything else, the assistance-mode checks run
	 * before the RX rows, and Section IV totals are compared with the IVA row only at the end.
	 */
	@Override
	protected void liquidaComponente() {
		
		double comodo = 0;
		
		long totaleConsolidato = 0;
		long totaleCompensazione = 0;
		// Stays empty until the running total first exceeds the limit, then names the field where
		// that happened, so the diagnostic points at the crossing row.
		String codiceConsolidato = "";

		 controllaRiporti();
			
		if(d.getInf().ASSISTENZA){
			// This local name shadows the inherited quadro only inside this block.
			String quadro = "RE";
			
			// The value is "MX", the digits of the field name after the leading B formatted to six
			// places, and module 1.
			String codice = "MX" + Util.formNum(6, "B179".substring(1,"B179".length()))+"00000001";
			inserisciCampo("B179", this.S(codice));
			codice = "MX" + Util.formNum(6, "B180".substring(1,"B180".length()))+"00000001";
			inserisciCampo("B180", this.S(codice));
			
			if(doc.esisteQuadro(quadro)) {
				// RE writes its ISA result against B179, while RF and RG below use B180.
				Sezione sez = new IsaAssistenza(d,doc,quadro,1,"B15","B179",isImpresaSociale,d.getInf().CONFERMA);
				sez.liquida();
				
			}
			
			
			quadro = "RF";
			if(doc.esisteQuadro(quadro)) {
				Sezione sez = new IsaAssistenza(d,doc,quadro,1,"B15","B180",isImpresaSociale,d.getInf().CONFERMA);
				sez.liquida();
			}
			
			quadro = "RG";
			if(doc.esisteQuadro(quadro)) {
				Sezione sez = new IsaAssistenza(d,doc,quadro,1,"B15","B180",isImpresaSociale,d.getInf().CONFERMA);
				sez.liquida();
			}
			
			controllaCongruenzeQuadri();
			
			controllaCreditoImposta();
		}
		
		int limite = 12;
		int limiteTotaleConsolidato = 2000000;
		boolean compensazione5000 = false;
		String codiceCampoCompensazione5000 = "";

		String COL_CREDITO 			= "002";
		String COL_ECCEDENZA 		= "003";
		String COL_RIMBORSO 		= "004";
		String COL_COMPENSAZIONE 	= "005";
		String COL_CONSOLIDATO 		= "006";
		
		for(int indriga=1;indriga<=ultimaRigaSezI;indriga++) {
			
			String riga = Util.formNum(3, indriga);
			// Column blamed by diagnostics: compensation by default, refund when only refund is
			// positive; compensation wins when both are positive.
			String colonna = COL_COMPENSAZIONE;
			boolean rigo_con_limite_12 = isRigoLimite12(indriga);
			
			if(this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))>0) colonna=COL_RIMBORSO;
			if(this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))>0) colonna=COL_COMPENSAZIONE;
			
			if(rigo_con_limite_12)
				limite=12;
			else
				limite = 10;
											
			// Available credit is column 2 plus column 3, e.g. 7 + 4 = 11.
			long credito = this.L(quadro+riga+COL_CREDITO+Util.formNum(8,1))+
							this.L(quadro+riga+COL_ECCEDENZA+Util.formNum(8,1));

			// On 12-limit rows a credit up to 12 is reported with 3083 instead of 3081.
			String diagn3081 = "3081";
			// On other rows, outside assistance mode, a credit up to 10 may be split as 0 or
			// exactly; above 10, or in assistance mode, the split must equal the credit.
			if(rigo_con_limite_12){
				if(credito<=limite) {
					diagn3081= "3083";
				}
				
				// Small credit with a small split: a non-zero split must equal the credit. A match
				// only asks confirmation, a mismatch blocks. Example: credit 8 with split 5
				// blocks, split 8 confirms, split 0 passes.
				if(credito<=limite && (this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
						this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
						this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1))<=limite)){
					if(this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
						this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
						this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1)) != 0){
						if(this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
								this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
								this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1)) != credito)
							DIA(d.getInf().BLOCCANTE_NO_BP,diagn3081,quadro+riga+colonna+Util.formNum(8,1),"");
						else
							DIA(d.getInf().CONFERMA,diagn3081,quadro+riga+colonna+Util.formNum(8,1),"");
					}
				}else{
					// A credit within the limit but split into more than the limit counts as zero,
					// so any non-zero split blocks, e.g. credit 9 with split 15. A credit over the
					// limit must be split exactly.
					if(credito<=limite) credito = 0;
					if(this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
							this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
							this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1)) != credito)
							DIA(d.getInf().BLOCCANTE_NO_BP,diagn3081,quadro+riga+colonna+Util.formNum(8,1),"");
				}
				
				
			}else if(credito<=limite && !d.getInf().ASSISTENZA){
				
				// Credito non superiore al limite di 10 euro: ammessa la sola indicazione a zero
				
				if(this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
						this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
						this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1)) != credito)
					if(this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
							this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
							this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1))!= 0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"3081",quadro+riga+colonna+Util.formNum(8,1),"");
			}else{

				// Il credito deve essere interamente ripartito tra rimborso, compensazione e consolidato
				if(	this.D(quadro+riga+COL_RIMBORSO+Util.formNum(8,1))+
						this.D(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+
						this.D(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1)) != credito)
				DIA(d.getInf().BLOCCANTE_NO_BP,"3081",quadro+riga+colonna+Util.formNum(8,1),"");
			}
			
			String codice = quadro+riga+COL_RIMBORSO+Util.formNum(8,1);
			if(this.L(codice)>0 && this.L(codice)<=12){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3085",codice,this.S(codice),0L);
			}

			// On 12-limit rows an offset from 1 to 12 is rejected; limite is 12 here.
			codice = quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1);
			if(rigo_con_limite_12 && this.L(codice)>0 && this.L(codice)<= limite){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3084",codice,this.S(codice),0L);
			}

			if( indriga > 2) totaleConsolidato += this.L(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1));
			if(codiceConsolidato.equals("") && totaleConsolidato > limiteTotaleConsolidato)
				codiceConsolidato = quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1);

			// Offset and consolidation both count as compensation on every row, for the B23 check
			// after the loops.
			totaleCompensazione += this.L(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))+this.L(quadro+riga+COL_CONSOLIDATO+Util.formNum(8,1));

			// Only the first field whose offset exceeds 5000 is kept for the warning.
			if( !compensazione5000 && this.L(quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1))>5000 ){
				compensazione5000 = true;
				codiceCampoCompensazione5000 = quadro+riga+COL_COMPENSAZIONE+Util.formNum(8,1);
			}
			
		}
		
				
		// Section II columns differ: 1 is the code tributo, 2 the excess, 3 the amount paid by
		// F24.
		String CODICE_TRIBUTO 	= "001";
		COL_ECCEDENZA 			= "002";
		String F24 				= "003";
		COL_RIMBORSO 			= "004";
		COL_COMPENSAZIONE 		= "005";
		COL_CONSOLIDATO 		= "006";
		
		
		
		// Section II is checked in every module up to getNumMaxMod().
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			
			String modulo = Util.formNum(8, indmod);
			
			for(int indriga=primaRigaSezII;indriga<=ultimaRigaSezII;indriga++) {
				
				String riga = Util.formNum(3, indriga);
				String colonna = COL_COMPENSAZIONE;
				
				if(this.D(quadro+riga+COL_RIMBORSO+modulo)>0) colonna=COL_RIMBORSO;
				if(this.D(quadro+riga+COL_COMPENSAZIONE+modulo)>0) colonna=COL_COMPENSAZIONE;
				
				// What remains to distribute is excess minus F24, floored at 0; e.g. 1000 - 300 =
				// 700 must equal refund + offset + consolidation.
				comodo = this.D(quadro+riga+COL_ECCEDENZA+modulo) - this.D(quadro+riga+F24+modulo);
				
				if(comodo<0) comodo = 0;
				if(comodo != this.D(quadro+riga+COL_RIMBORSO+modulo)+
						this.D(quadro+riga+COL_COMPENSAZIONE+modulo)+this.D(quadro+riga+COL_CONSOLIDATO+modulo)){
					DIA(d.getInf().BLOCCANTE_NO_BP,"3081",quadro+riga+colonna+modulo,"","");
				}

				// Same refund threshold as Section I, read here as a double.
				if(this.D(quadro+riga+COL_RIMBORSO+modulo)<=12 && this.D(quadro+riga+COL_RIMBORSO+modulo)!=0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"3085",quadro+riga+COL_RIMBORSO+modulo,"","");
				}
				
				// Presence checks apply only to rows actually filed in this module.
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
				{
					if(indriga>=primaRigaSezIIdaControllare){
						if(!doc.esisteCampo(quadro+riga+CODICE_TRIBUTO+modulo))
							DIA(d.getInf().CONFERMA,"1016",quadro+riga+CODICE_TRIBUTO+modulo,"","");
					}
					
					// A filed row with zero excess gives only a warning.
					if(L(quadro+riga+COL_ECCEDENZA+modulo)==0){
						DIA(d.getInf().WARNING_CONTROLLI,"1016",quadro+riga+COL_ECCEDENZA+modulo,"","");
					}
				}
				
				
				// Unlike Section I, every Section II row counts toward the consolidation ceiling.
				totaleConsolidato += this.L(quadro+riga+COL_CONSOLIDATO+modulo);
				if(codiceConsolidato.equals("") && totaleConsolidato > limiteTotaleConsolidato)
					codiceConsolidato = quadro+riga+COL_CONSOLIDATO+modulo;

				totaleCompensazione += this.L(quadro+riga+COL_COMPENSAZIONE+modulo)+this.L(quadro+riga+COL_CONSOLIDATO+modulo);

				if(!compensazione5000 && this.L(quadro+riga+COL_COMPENSAZIONE+modulo)>5000){
					compensazione5000 = true;
					codiceCampoCompensazione5000 = quadro+riga+COL_COMPENSAZIONE+modulo;
				}
			
			}
			
		}

		if( totaleConsolidato > limiteTotaleConsolidato )
			DIA(d.getInf().CONFERMA,"3086",codiceConsolidato,Util.format(totaleConsolidato));
		
		// B23 equal to 1 with no offset or consolidation anywhere asks confirmation on row 1,
		// column 4.
		if(I("B23")==1 && totaleCompensazione==0)
			DIA(d.getInf().CONFERMA,"3099","RX00100400000001","");

		controllaWarningCompensazioniSup5000(compensazione5000, codiceCampoCompensazione5000);
			
		// Withholdings row: column 1 minus column 2 plus column 3, floored at 0, must equal refund
		// plus offset, with no consolidation. Example: 500 - 200 + 50 = 350.
		if(rigaRitenute>0) {
			String riga = Codice.creaRiga(rigaRitenute);
			String campo_imposta = "RX"+riga+COL_CREDITO+Util.formNum(8,1);
			String colonna = COL_COMPENSAZIONE;
			// Here a positive refund overrides the default compensation column.
			if(this.D("RX"+riga+COL_RIMBORSO+Util.formNum(8,1))>0) colonna = COL_RIMBORSO;
			
			long calcolato = this.L("RX"+riga+CODICE_TRIBUTO+Util.formNum(8,1)) - this.L("RX"+riga+COL_CREDITO+Util.formNum(8,1)) + this.L("RX"+riga+"003"+Util.formNum(8,1));
			if(calcolato<0) calcolato=0;
			if(this.D("RX"+riga+COL_RIMBORSO+Util.formNum(8,1))+this.D("RX"+riga+COL_COMPENSAZIONE+Util.formNum(8,1))!=calcolato){
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"3081","RX"+riga+colonna+Util.formNum(8,1),"");
			}
		}
	
		
		// Returns at once when rigaRimborsoIVA is 0.
		controllaSezRimborsoIVA();
		
		// Sezione IV - Dati relativi alle dichiarazioni di variazione con effetto sul credito IVA
		String COL_ANNO 				 = "001";
		String COL_DIFF_IVA_DOV_VERS 	 = "002";
		String COL_DIFF_CREDITO 		 = "003";
		String COL_IVA_VERS_ANNI_PREC 	 = "004";
		String COL_IVA_VERS_COMUNICAZ 	 = "005";
		String COL_IVA_VERS_CARTELLA 	 = "006";
		String COL_IVA_RIPRESA_VERS 	 = "007";
		String COL_CREDITO_MATURATO	 	 = "008";
		String COL_CF	 	 				= "009";
		
//	Colonna 1: anno per il quale si è presentata la dichiarazione integrativa
//	Colonna 2: differenza negativa tra l'IVA dovuta e i versamenti risultanti dalla dichiarazione integrativa
//	Colonna 3: differenza a credito risultante dalla precedente dichiarazione
//	Colonna 4: IVA versata in eccedenza negli anni precedenti
//	Colonne 5, 6 e 7: IVA versata dopo la dichiarazione, a seguito di contestazioni o ruoli, ripresa in compensazione
//	Colonna 8: credito maturato, calcolato dalle colonne precedenti
//	Colonna 9: codice fiscale dell'eventuale soggetto beneficiario del consolidato
		
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String modulo = Util.formNum(8, indmod);
			// The row is the same in every module; only the module suffix changes.
			String riga = Util.formNum(3, this.rigaVersamentiPeriodici);
			String codice;
			String codiceAnno = quadro+riga+COL_ANNO+modulo;
			// A filed row must carry the year; once the year exists, columns 2 and 3 are required
			// too.
			if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
				controllaPresenza(codiceAnno,d.getInf().BLOCCANTE_NO_BP);
			}
			codice = quadro+riga+COL_DIFF_IVA_DOV_VERS+modulo;

			if(doc.esisteCampo(codiceAnno)) {
				controllaPresenza(codice,d.getInf().BLOCCANTE_NO_BP);
			}
			
			codice = quadro+riga+COL_DIFF_CREDITO+modulo;

			if(doc.esisteCampo(codiceAnno)) {
				controllaPresenza(codice,d.getInf().BLOCCANTE_NO_BP);
			}
			
			double calcolato = 0;
			codice = quadro+riga+COL_CREDITO_MATURATO+modulo;
			// Example: columns 5, 6, 7 = 100, 0, 50 and columns 2, 3, 4 = 80, 30, 20 give 150 -
			// max(0, 30) = 120; when columns 3 and 4 cover column 2, nothing is subtracted.
			calcolato = this.L(quadro+riga+COL_IVA_VERS_COMUNICAZ+modulo) +
					  this.L(quadro+riga+COL_IVA_VERS_CARTELLA+modulo) +
					  this.L(quadro+riga+COL_IVA_RIPRESA_VERS+modulo) -
					  Math.max(0
							  , this.L(quadro+riga+COL_DIFF_IVA_DOV_VERS+modulo)
							  - this.L(quadro+riga+COL_DIFF_CREDITO+modulo)
							  - this.L(quadro+riga+COL_IVA_VERS_ANNI_PREC+modulo))
					  ;
			if(calcolato<0) calcolato=0;
			// The computed value is written and then compared, so a declared value that differs
			// blocks.
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);


			codice = quadro+riga+COL_CF+modulo;
			// The beneficiary fiscal code may not match the declarant's B2, compared ignoring
			// case.
			if (S(codice).equalsIgnoreCase(S("B2")))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,"");
			}

			
		}
		
		// Sum of column 8 over all modules; the code tributo argument is not read.
		long sommaCreditoMaturatoSez4 = getSommaCreditoMaturatoSez4(CODICE_TRIBUTO,COL_CREDITO_MATURATO);
		long valoreCreditoIva = 0;
		
		// First Section II row with code tributo 6099; its column 2 value is the IVA credit.
		HashMap<String, String> datiCreditoIva = getDatiRimborsoIva(CODICE_TRIBUTO, COL_CREDITO);
		
		// Credit matured in Section IV without any IVA row: the error goes on the first free code
		// tributo field.
		if(sommaCreditoMaturatoSez4 > 0 && datiCreditoIva.size()==0) {
			String codCampoErr = getPrimoCampoLibero(CODICE_TRIBUTO);
			// Characters from position 8 on are the module digits of the field code.
			long modulo = Long.parseLong(codCampoErr.substring(8));
			// When getPrimoCampoLibero had to add a module, the error is moved to row
			// primaRigaSezII of module 1.
			if (modulo>getNumMaxMod()) {
				codCampoErr = this.quadro + Util.formNum(3, primaRigaSezII) + CODICE_TRIBUTO + Util.formNum(8, 1);
			}
			DIA(d.getInf().BLOCCANTE_NO_BP, "3888", codCampoErr, "");
		} else if (sommaCreditoMaturatoSez4 > 0 && datiCreditoIva.size()>0) {
			valoreCreditoIva = Long.parseLong(datiCreditoIva.get("VALORE"));
			// With an IVA row present, its value must be at least the Section IV total; e.g. 300
			// against 420 blocks and reports both numbers.
			if (valoreCreditoIva < sommaCreditoMaturatoSez4) {
				String codCampoErr = datiCreditoIva.get("CAMPO");
				DIA(d.getInf().BLOCCANTE_NO_BP, "3888", codCampoErr, String.valueOf(valoreCreditoIva), String.valueOf(sommaCreditoMaturatoSez4));
			}
		}
	}	
	
	/**
	 * Warns only when some offset exceeded 5000 and B210 is absent; the severity is passed as the
	 * literal 4.
	 */
	protected void controllaWarningCompensazioniSup5000(boolean compensazione5000, String codiceCampoCompensazione5000) {
		// se è assente il tag <b210>
        if( !doc.esisteCampo("B210") && compensazione5000)
            DIA(4, diagnCompensazioni, codiceCampoCompensazione5000, "");
	}
	
	// Controlla le congruenze tra eccedenze e crediti tra i quadri
	private void controllaCreditoImposta()
	{
		long creditoUtilizzato = 0;
		long eccedenze2008_2009 = 0;
		long eccedenze2010 = 0;
		long eccedenze2011 = 0;
		// Sums run over every RU module, while the compared totals are read from module 1 only.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String modello = Util.formNum(8, indmod);
			creditoUtilizzato += L("RU007003" + modello) + L("RU404003" + modello);
			// Rows 140-145 use column 4, rows 146-157 use column 3.
			for(int r = 140; r <= 145; r++)
			{
				eccedenze2008_2009 += L("RU" + Util.formNum(3, r) + "004" + modello); 
			}
			for(int r = 146; r <= 151; r++)
			{
				eccedenze2010 += L("RU" + Util.formNum(3, r) + "003" + modello); 
			}
			for(int r = 152; r <= 157; r++)
			{
				eccedenze2011 += L("RU" + Util.formNum(3, r) + "003" + modello); 
			}
		}
		
		// Prova la congruenza tra il campo RU129 col.4 e le eccedenze esposte nei righi RU140-RU151
		String codice = "RU12900400000001";
		// A mismatch only asks confirmation, reporting the declared value and the computed sum.
		if(L(codice) != eccedenze2008_2009 + eccedenze2010)
			DIA(d.getInf().CONFERMA, "3093", codice, S(codice), eccedenze2008_2009 + eccedenze2010);
			
		// Prova la congruenza tra il campo RU132 col.1 e le eccedenze esposte nei righi RU152-RU157
		codice = "RU13200100000001";
		if(L(codice) != eccedenze2011)
			DIA(d.getInf().CONFERMA, "3094", codice, S(codice), eccedenze2011);
	}
	
	/**
	 * Short form: primaRigaSezII also serves as the first row needing a code tributo, and there is
	 * no withholdings row.
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI
			, int primaRigaSezII, int ultimaRigaSezII, int[] righi_limite12, boolean isImpresaSociale, int rigaRimborsoIVA
			, int rigaVersamentiPeriodici) {
		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, righi_limite12, isImpresaSociale,  rigaRimborsoIVA, rigaVersamentiPeriodici,0);
	
	}
	/**
	 * Same as above, but with a withholdings row.
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI
			, int primaRigaSezII, int ultimaRigaSezII, int[] righi_limite12, boolean isImpresaSociale, int rigaRimborsoIVA
			, int rigaVersamentiPeriodici, int rigaRitenute) {
		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, righi_limite12, isImpresaSociale,  rigaRimborsoIVA, rigaVersamentiPeriodici,rigaRitenute);
	}
	
	/**
	 * Every public constructor delegates here, and "RX" plus quadroDaLiquidare go to the
	 * superclass.
	 */
	private QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI
			, int primaRigaSezII, int primaRigaSezIIdaControllare, int ultimaRigaSezII, int[] righi_limite12, boolean isImpresaSociale, int rigaRimborsoIVA
			, int rigaVersamentiPeriodici, int rigaRitenute) {
		super(d, doc, "RX", quadroDaLiquidare);
		this.ultimaRigaSezI = ultimaRigaSezI;
		this.primaRigaSezIIdaControllare = primaRigaSezIIdaControllare;
		this.primaRigaSezII = primaRigaSezII;
		this.ultimaRigaSezII = ultimaRigaSezII;
		this.righi_limite12 = righi_limite12;
		this.isImpresaSociale = isImpresaSociale;
		this.rigaRimborsoIVA = rigaRimborsoIVA;
		this.rigaVersamentiPeriodici = rigaVersamentiPeriodici;
		this.rigaRitenute  = rigaRitenute;
	}
	
	/**
	 * Variant without Section III: isImpresaSociale is false and rigaRimborsoIVA is 0.
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI
			, int primaRigaSezII, int primaRigaSezIIDaControllare, int ultimaRigaSezII, int[] righi_limite12
			, int rigaVersamentiPeriodici, int rigaRitenute) {
		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezIIDaControllare, ultimaRigaSezII, righi_limite12, false,  0, rigaVersamentiPeriodici, rigaRitenute);
	}

	private boolean isRigoLimite12(int rigo) {
		for(int r=0; r<righi_limite12.length; r++)
			if(rigo==righi_limite12[r])
				return true;
		return false;
	}
	
	/**
	 * Runs first in liquidaComponente, before any other check.
	 */
	protected abstract void controllaRiporti();
	/**
	 * Runs only in assistance mode, after the ISA sections.
	 */
	protected abstract void controllaCongruenzeQuadri();
	
	/**
	 * Returns a new map, empty when no row in any module has code tributo 6099. Otherwise VALORE
	 * holds the value column as text and CAMPO its field code. The scan stops at the first match,
	 * module by module, row by row.
	 */
	protected HashMap<String, String> getDatiRimborsoIva(String COL_CODICE_TRIBUTO, String COL_VALORE_RIMBORSO_IVA) {
		String modulo = null;
		String valoreRimborsoIva = null;
		String riga = null;
		HashMap<String, String> datiRimborsoIva = new HashMap<String, String>();
		long codTrib = 0;
				
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			
			modulo = Util.formNum(8, indmod);
			
			for(int indriga=primaRigaSezII;indriga<=ultimaRigaSezII;indriga++) {
				
				riga = Util.formNum(3, indriga);
				
				// Compared as a long, so the code tributo must read numerically as 6099.
				codTrib = L(quadro+riga+COL_CODICE_TRIBUTO+modulo);
				if (codTrib == CODICE_TRIBUTO_IVA) {
					valoreRimborsoIva = S(quadro+riga+COL_VALORE_RIMBORSO_IVA+modulo);
					datiRimborsoIva.put("VALORE", valoreRimborsoIva);
					datiRimborsoIva.put("CAMPO", quadro+riga+COL_VALORE_RIMBORSO_IVA+modulo);
					return datiRimborsoIva;
				}
			}
		}
		
		return datiRimborsoIva;
	}
	
	/**
	 * Column codes are passed in, but only the second one is used.
	 */
	private long getSommaCreditoMaturatoSez4(String COL_CODICE_TRIBUTO, String COL_CREDITO_MATURATO) {
		long sommaCreditoMaturatoSez4 = 0;
		String modulo = null;
		String riga = null;
				
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			
			modulo = Util.formNum(8, indmod);
			riga = Util.formNum(3, this.rigaVersamentiPeriodici);
			
			sommaCreditoMaturatoSez4 += L(quadro+riga+COL_CREDITO_MATURATO+modulo);
			
		}
		
		return sommaCreditoMaturatoSez4;
	}
	
	
	// Quadro RX Sezione 3: controlli sui dati del rimborso IVA
	protected void controllaSezRimborsoIVA() {
		
		
		// Se non presente una sezione 3 non controllare altro
		if (rigaRimborsoIVA==0) return; 
		
		String rigaSez3 = Util.formNum(3, this.rigaRimborsoIVA);
		
		String CODICE_TRIBUTO 	= "001";
		String COL_CREDITO 		= "002";
		
		HashMap<String, String> datiRimborsoIva = getDatiRimborsoIva(CODICE_TRIBUTO, COL_CREDITO);
		
		// Sezione 3 presente senza codice tributo IVA nella sezione II
		String codCampoErr = quadro+rigaSez3+CODICE_TRIBUTO+Util.formNum(8,1);
		// Section III filed without any IVA row in Section II blocks; the error goes on its
		// module-1 code tributo field.
		if(datiRimborsoIva.size()==0 && doc.esisteQuadroRiga(quadro, rigaSez3)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3893", codCampoErr, "");
		}
		
		String COL_RIMBORSO 				= "001";
		String COL_RICHIESTA 				= "002";
		String COL_INCAPIENZA				= "003";
		
		String codCampo = quadro+rigaSez3+COL_RIMBORSO+Util.formNum(8,1);
		// A refund flag of 1 passes if B207 or B209 exists, or if at least one of recB fields 89,
		// 93, 97, 101 and 105 exists together with column 03D of this row.
		boolean esiteVistoC = doc.esisteCampo("B207") || doc.esisteCampo("B209");
		boolean esisteOrganoC = false;
		int[] listaCampiFirmaPerAtt = {89,93,97,101,105};
		if( Util.esisteAlmenoUnCampo(doc.recB, listaCampiFirmaPerAtt) )
			esisteOrganoC=true;
		boolean esisteFirmaRigo = doc.esisteCampo(quadro+rigaSez3+"03D"+Util.formNum(8,1));
		// Reads the flag as filed, before the last step of this method may write it.
		if(L(codCampo)==1 && !esiteVistoC && !(esisteOrganoC && esisteFirmaRigo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3894", codCampoErr, "");
		}
		
		// With B206 present the refund flag should be absent; this only asks confirmation.
		if(doc.esisteCampo("B206")) {
			controllaAssenza(codCampo,d.getInf().CONFERMA);
		}
		
		// Columns 2 and 3 exclude each other: either one present makes the other blocking.
		codCampo = quadro+rigaSez3+COL_RICHIESTA+Util.formNum(8,1);
		if(doc.esisteCampo(quadro+rigaSez3+COL_INCAPIENZA+Util.formNum(8,1))) {
			controllaAssenza(codCampo,d.getInf().BLOCCANTE_NO_BP);
		}
		
		codCampo = quadro+rigaSez3+COL_INCAPIENZA+Util.formNum(8,1);
		if(doc.esisteCampo(quadro+rigaSez3+COL_RICHIESTA+Util.formNum(8,1))) {
			controllaAssenza(codCampo,d.getInf().BLOCCANTE_NO_BP);
		}
		
		String COL_CF 						= "03A";
		String COL_PRIMA_FIRMA				= "03B";
		String COL_SECONDA_FIRMA 			= "03C";
		String COL_FIRMA_CONTRIB 			= "03D";
		
		String codCampoA = quadro+rigaSez3+COL_CF+Util.formNum(8,1); 
		String codCampoB = quadro+rigaSez3+COL_PRIMA_FIRMA+Util.formNum(8,1);
		String codCampoC = quadro+rigaSez3+COL_SECONDA_FIRMA+Util.formNum(8,1);
		
		// Controllo delle firme e del CF.
		if(!doc.esisteCampo(quadro+rigaSez3+COL_FIRMA_CONTRIB+Util.formNum(8,1))) {
			// Without the 03D signature, columns 03A, 03B and 03C must all be absent; with it, at
			// least one of them is required.
			controllaAssenza(codCampoA,d.getInf().BLOCCANTE_NO_BP);
			controllaAssenza(codCampoB,d.getInf().BLOCCANTE_NO_BP);
			controllaAssenza(codCampoC,d.getInf().BLOCCANTE_NO_BP);
		}
		else if (!doc.esisteCampo(codCampoA) && !doc.esisteCampo(codCampoB) && !doc.esisteCampo(codCampoC)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3895", codCampoA, "");
		}
		
		
		// Se viene firmato il rigo viene settato automaticamente il check presenza rimborso IVA
		codCampo = quadro+rigaSez3+COL_RIMBORSO+Util.formNum(8,1);
		// Signing the row forces the refund flag to 1, and the comparison blocks if a different
		// value was filed.
		if (doc.esisteCampo(quadro+rigaSez3+COL_FIRMA_CONTRIB+Util.formNum(8,1))) {
			inserisciCampo(codCampo, 1.0,this.d.getInf().BLOCCANTE_NO_BP);
			controllaUguaglianza(codCampo,1.0,d.getInf().BLOCCANTE_NO_BP);
		}
		
	}
	
	// Ritorna il codice del primo campo libero nella sezione II nel quadro RX, dato il codice colonna;
	// se tutti i campi sono pieni crea, in un nuovo modulo, un campo con il codice tributo dell'IVA.
	protected String getPrimoCampoLibero(String colonna) {
		// Scans module by module for the first row whose given column reads 0.
		String modulo = null;
		String riga = null;
		long codTrib = -1;
		String primoCampoLibero = null;
				
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			
			modulo = Util.formNum(8, indmod);
			
			for(int indriga=primaRigaSezII;indriga<=ultimaRigaSezII;indriga++) {
				
				riga = Util.formNum(3, indriga);
				
				codTrib = L(quadro+riga+colonna+modulo);
				if (codTrib == 0) {
					if (primoCampoLibero==null) {
						primoCampoLibero = quadro+riga+colonna+modulo;
					}
					// The break moves to the next module; once a field is recorded, later modules
					// change nothing.
					break;
				}
			}
		}
		
		if (primoCampoLibero!=null) {
			return primoCampoLibero;
		}
		
		// The new field sits at row primaRigaSezII of the module after getNumMaxMod(); e.g. with 3
		// modules it goes in module 00000004.
		String nuovoCampo = quadro + Util.formNum(3, primaRigaSezII) + colonna + Util.formNum(8, getNumMaxMod() + 1L);
		inserisciCampo(nuovoCampo, CODICE_TRIBUTO_IVA);
		return nuovoCampo;
	}
}
