package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA20.QuadroNonCompilabileConImmobiliSeqEsenti;
import it.zallavo.entrate.sfe.modIRA20.RipartizioneAttIstituzionale;
import it.zallavo.entrate.sfe.modIRA20.RipartizioneRegionale;
import it.zallavo.entrate.sfe.modIRA20.SezioneConDeduzioni;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIS.SezioneDeduzioneDetrazioneRegionale;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class QuadroIR extends QuadroNonCompilabileConImmobiliSeqEsenti {

	public static final int SEZ_I_INIZIO  = 1;
	public static final int SEZ_I_FINE    = 8;
	
	public static final int SEZ_II_INIZIO = 21;
	public static final int SEZ_II_FINE   = 31;
	
	public static final int SEZ_III_INIZIO = 32;
	public static final int SEZ_III_FINE   = 40;
	
	SezioneConDeduzioni liquidatoreRipartizione;
	
	/**
	 * Two-level lookup from region code to relief code to rate string, loaded from a resource when
	 * the object is built. Each splitter gets its own instance.
	 */
	public class AgevolazioniRegionali {
		
		/**
		 * Outer key is the region code and inner key the relief code; both levels are Hashtables,
		 * so neither level accepts null keys or values.
		 */
		protected Hashtable<String, Hashtable<String, String>> agevolazioni;
		
		/**
		 * Gives false both for an unknown region and for a relief missing inside a known region.
		 */
		public boolean esisteAgevolazione(String codiceRegione, String codiceAgevolazione) {
			Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
			if(hashRegione == null) {
				return false;
			}
			return hashRegione.get(codiceAgevolazione) != null;
		}
		
		/**
		 * The region must be one loaded by initAgevolazioni, because keys() is called directly on
		 * the result of get.
		 */
		protected Enumeration<String> getAgevolazioniPerRegione(String codiceRegione) {
			return agevolazioni.get(codiceRegione).keys();
		}
		
		/**
		 * Returns "0" for an unknown region, but for a known region with an unknown relief it
		 * returns the Hashtable's null.
		 */
		public String getAliquota(String codiceRegione, String codiceAgevolazione) {
			Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
			if(hashRegione == null) {
				return "0";
			}
			return hashRegione.get(codiceAgevolazione);
		}
		
		public AgevolazioniRegionali() {
			initAgevolazioni();
		}		
		
		/**
		 * The region must already exist in the table. The result is the previous rate for that
		 * relief, or null if the relief was new.
		 */
		public String addAgevolazione(String codRegione, String codAgevolazione, String valore) {
			return agevolazioni.get(codRegione).put(codAgevolazione, valore);
		}
		/**
		 * Recupera le aliquote delle detrazioni IRA20
		 */
		protected void initAgevolazioni() {
			
			agevolazioni = new Hashtable<>();
			
			// When the resource is not valid the table stays empty. Every lookup then behaves as
			// for an unknown region.
			UtilizzaRisorsaDiscr urd = new UtilizzaRisorsaDiscr("IRA20_aliquoteRegione_values", true);
			
			if(urd.isValid()) {
				
				Iterator<String> it1 = urd.getDescrizioni().iterator();
				while(it1.hasNext()) {
					String codiceRegione = it1.next();
					Hashtable<String, String> hashRegione = getAgevolazioni(urd.getValori(codiceRegione));
					agevolazioni.put(codiceRegione, hashRegione);
				}		
			}
		}

		/**
		 * Copies one region's relief-to-rate map into a new Hashtable, so later addAgevolazione
		 * calls do not change the resource's map.
		 */
		private Hashtable<String, String> getAgevolazioni(Map<String, String> map) {
			Hashtable<String, String> hashRegione;
			hashRegione = new Hashtable<>();
			Iterator<String> itReg = map.keySet().iterator();
			while(itReg.hasNext()) {
				String agevolazione = itReg.next();
				String valore = map.get(agevolazione);
				hashRegione.put(agevolazione, valore);
			}
			return hashRegione;
		}
	}
	
	// ********** COSTRUTTORE **********
	/**
	 * Costruttore
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare (IR)
	 */
	public QuadroIR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Fixes the quadro code to "IR"; the inherited quadro field used in every field code below
		// comes from this call.
		super(d, doc, "IR", quadroDaLiquidare);
		
		liquidatoreRipartizione = new RipartizioneRegionale(d, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE, new AgevolazioniRegionali());
		aggiungi(liquidatoreRipartizione);
		aggiungi(new RipartizioneAttIstituzionale(d, doc, quadro, SEZ_III_INIZIO, SEZ_III_FINE, new AgevolazioniRegionali()));
		
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		// A return with exempt seized properties stops after the inherited liquidation, with no
		// companion lookup and no congruence checks.
		if(hasImmobiliSequestratiEsenti()) {
			return;
		}
		
		QuadroIRA quadroIRA = null;
		// Stays true unless IQ or IK is found, so it is also true when none of the five companion
		// quadri exists and quadroIRA stays null.
		boolean nonOperativi = true;
		
		// Only the first match in the order IQ, IP, IC, IE, IK is used. For example, a return
		// holding both IP and IK is checked against IP, with nonOperativi true.
		if(doc.esisteQuadro("IQ")) {
			quadroIRA = new QuadroIQ(d, doc, "IQ");
			nonOperativi = false;
		} else if(doc.esisteQuadro("IP")) {
			quadroIRA = new QuadroIP(d, doc, "IP");			
		} else if(doc.esisteQuadro("IC")) {
			quadroIRA = new QuadroIC(d, doc, "IC");
		} else if(doc.esisteQuadro("IE")) {
			quadroIRA = new QuadroIE(d, doc, "IE");			
		}   else if(doc.esisteQuadro("IK")) {
			quadroIRA = new QuadroIK(d, doc, "IK");
			nonOperativi = false;
		}
		
		// Severity 4 is used in assistance mode; otherwise CONFERMA is used.
		liquidaCongruenza(d.getInf().ASSISTENZA?4:d.getInf().CONFERMA, quadroIRA, nonOperativi);
		
	}
	
	
	/**
	 * @param rc
	 * @param quadroIRA Quadro IQ, IP, IC, IE o IK
	 */
	protected void liquidaCongruenza(int rc, QuadroIRA quadroIRA, boolean nonOperativi) {
		super.liquidaCongruenza(rc);
		
		//Liquidazione della sezione Riparto delle imposte tra le Regioni
		RipartizioneRegionale liquidatoreRipartizione = new RipartizioneRegionale(d, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE, new AgevolazioniRegionali());
		liquidatoreRipartizione.liquidaCongruenza(rc);
		
		if(hasImmobiliSequestratiEsenti()) {
			return;
		}
		
		controllaDeduzioniSuIS(rc);
		controllaDetrazioniSuIS(rc);
		controllaCreditiImpostaSuIS(rc);
		controllaCongruenzaCampioneItalia(rc);
		
		// Under CONFERMA the blocking-style checks escalate to BLOCCANTE_NO_BP; in any other mode
		// they keep rc.
		int rcBloccante = rc == d.getInf().CONFERMA ? d.getInf().BLOCCANTE_NO_BP : rc;
		
		controllaCongruenzaValoreProd(rc, quadroIRA, nonOperativi);
		controllaCongruenzaCredito(rc, quadroIRA);
		
		liquidaCongruenzaSezII(rc, rcBloccante, quadroIRA, nonOperativi, getTotaleImposta());
		liquidaCongruenzaSezIII(rc, rcBloccante, quadroIRA, nonOperativi);
	}
	
	private void controllaCongruenzaValoreProd(int rc, QuadroIRA quadroIRA, boolean nonOperativi) {
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		// Position passed to DIA for the net production mismatch; it points at the quadro's first
		// module.
		String primoPositivo = quadro + "      " + "00000001";
		String primoNegativo = "";
		String primoGEIEPositivo = "";
		String primoGEIENegativo = "";
		
		String codProduzione = "";
		String codQuotaGEIE = "";
		
		long totaleProdNetta = 0;
		long totaleGEIEPositivo = 0;
		
		long totaleProdItaliaNegativa = 0;
		long totaleGEIENegativo = 0;
		
		for(int j=1; j<maxModulo+1; j++) {
			
			String modulo = Util.formNum(8, j);
			
			for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++) {
				
				String riga = Util.formNum(3, i);
				
				if(!doc.esisteQuadroRiga(quadro, riga)) {
					continue;
				}
				
				// Production and GEIE share are split by sign, so a row with production −500 adds
				// to the negative total and not to the net total.
				long produzione = L(quadro + riga + "002" + modulo);
				long quotaGEIE  = L(quadro + riga + "003" + modulo);
				
				//Controllo bloccante delle voci calcolate Sezione I 
				impostaEControllaBaseImponibile(rc, riga, modulo);
				
				//Controllo bloccante del solo importo facoltativo presente sulla dichiarazione 
				controllaSezIImpostaLorda(rc, riga, modulo);
				
				if(produzione > 0) {
					
					totaleProdNetta += produzione;
					
					if(primoPositivo.length() == 0) {
						primoPositivo = codProduzione;
					}
					
				} else if(produzione < 0) {
					
					totaleProdItaliaNegativa += produzione;

					if(primoNegativo.length() == 0) {
						primoNegativo = codProduzione;
					}
				}

				if(quotaGEIE > 0) {
					
					totaleGEIEPositivo += quotaGEIE;
					
					if(primoGEIEPositivo.length() == 0) {
						primoGEIEPositivo = codQuotaGEIE;
					}		

				} else if(quotaGEIE < 0) {
					
					totaleGEIENegativo += quotaGEIE;
					
					if(primoGEIENegativo.length() == 0) {
						primoGEIENegativo = codQuotaGEIE;
					}
				}					
			}
		}
		
		// 4696 is the default code, 4669 is used when the companion is IK, and 4699 is used when
		// nonOperativi is true; the last assignment wins.
		String codErr = "4696";
		long prodNonOperativi = 0;
		long calcolato = 0;
		
		if(quadroIRA != null) {
			calcolato = quadroIRA.evalProduzioneNetta();
			if(quadroIRA instanceof QuadroIK) {
				codErr = "4669";
			}
		}
			
		boolean prodNegativaAmmessa = true;
		
		// For non-operating entities the minimum value IS020001 (module 1) replaces the
		// companion's net production when it is larger. In that case negative production is not
		// allowed at all.
		if(nonOperativi) {
			
			codErr = "4699";
			
			prodNonOperativi = L("IS02000100000001");
			
			// Example: companion net production 50000 and IS020001 80000 give an expected value of
			// 80000; a declared total of 50000 then fails with 4699.
			if(prodNonOperativi > calcolato) {
				calcolato = prodNonOperativi;
				prodNegativaAmmessa = false;
			}
		}
		
		if(totaleProdNetta != calcolato) {
			
			DIA(rc, codErr, 
		    	primoPositivo, String.valueOf(totaleProdNetta), calcolato);
		}
		
		
		// With no companion quadro every expected value falls back to 0.
		calcolato = quadroIRA == null ? 0L : quadroIRA.evalProduzioneNegativa();
		
		// When negatives are allowed, the negative total must match the companion's figure (4684,
		// 4694 for IC, 4670 for IK). Otherwise any negative production is itself flagged with
		// 4709.
		if(prodNegativaAmmessa) {

			codErr = "4684";

			if(quadroIRA != null) {
				if(quadroIRA instanceof QuadroIC) {
					codErr = "4694";
				} else if(quadroIRA instanceof QuadroIK) {
					codErr = "4670";
				}
			}

			if(totaleProdItaliaNegativa != calcolato) {

				DIA(rc, codErr, primoNegativo, String.valueOf(totaleProdItaliaNegativa), calcolato);
			}
		} else if(totaleProdItaliaNegativa != 0) {
			DIA(rc, "4709", primoNegativo, "");
		}


		calcolato = quadroIRA == null ? 0L : quadroIRA.evalProduzioneGEIE();

		// GEIE totals are checked only when the companion reports a value of the matching sign. A
		// zero expected value skips the check.
		if(calcolato > 0 && totaleGEIEPositivo != calcolato) {

			DIA(rc, "4697", primoGEIEPositivo, String.valueOf(totaleGEIEPositivo), calcolato);
		}

		calcolato = quadroIRA == null ? 0L : quadroIRA.evalProduzioneGEIENegativa();

		if(calcolato < 0 && totaleGEIENegativo != calcolato) {

			DIA(rc, "4721", primoGEIENegativo, String.valueOf(totaleGEIENegativo), calcolato);
		}
		
	}
	
	private long getTotaleImposta() {
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		long totaleImpostaCalcolato = 0;
		
		for(int j=1; j<maxModulo+1; j++) {

			String modulo = Util.formNum(8, j);
			
			for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++) {
				
				String codiceImpostaNetta = quadro + Util.formNum(3, i) + "011" + modulo; 
				
				totaleImpostaCalcolato += L(codiceImpostaNetta);
				
			}			
		}
		
		return totaleImpostaCalcolato;
		
	}
	
	/**
	 * Computes the taxable base in column 005 and checks it with code 4693 at BLOCCANTE_NO_BP,
	 * whatever rc is.
	 */
	private void impostaEControllaBaseImponibile(int rc, String riga, String modulo) {

		
		//Tributi ceduti + tributi pareggiati - crediti imposta Italia
		String BaseImponibile=quadro + riga + "005" + modulo;
		// Base = column 002 + column 003 − column 004. For example, 1000 + 200 − 1500 = −300,
		// which is written as 0.
		double imponibileCalcolato= D(quadro+riga+"002"+modulo)+D(quadro+riga+"003"+modulo)-D(quadro+riga+"004"+modulo);
		if (imponibileCalcolato>0) {
			inserisciCampo(BaseImponibile, imponibileCalcolato);
			if (D(BaseImponibile)!=imponibileCalcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4693", BaseImponibile,S(BaseImponibile), imponibileCalcolato);
			}
		else {
			inserisciCampo(BaseImponibile,0.0);
			if (D(BaseImponibile)!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4693", BaseImponibile,S(BaseImponibile), 0L);
		}
		
		//Tipo di aliquota non presente con base imponibile
		String codiceAliquota = quadro + riga + "006" + modulo;
		// A positive base requires a rate code in column 006; otherwise code 1016 is raised at
		// CONFERMA.
		if(I(BaseImponibile)>0 && !doc.esisteCampo(codiceAliquota))
			DIA(d.getInf().CONFERMA, "1016",codiceAliquota, S(codiceAliquota));
		
	}

	private void controllaSezIImpostaLorda(int rc, String riga, String modulo) {
			
		String codiceImpostaLorda  = quadro + riga + "008" + modulo;

			//Imposta Lorda
			double calcolato = 0;
			boolean confronto = false;
			// For B25 equal to 29 or 45 the gross tax must be zero. Any nonzero declared value
			// fails.
			if(I("B25")==29 || I("B25")==45) {
				inserisciCampo(codiceImpostaLorda, calcolato);
				confronto = L(codiceImpostaLorda) != 0;
			}else {
			// Gross tax = base × rate / 100, rounded. Example: base 100000 at rate 3.9 gives 3900.
			calcolato = Math.round(L(quadro + riga + "005" + modulo) * D(quadro + riga + "007" + modulo) / 100);
			inserisciCampo(codiceImpostaLorda, calcolato);
			// A difference of up to 1 is tolerated for rounding, so 3901 declared against 3900
			// passes.
			confronto = Math.abs(L(codiceImpostaLorda)-calcolato) > 1;
			}
			if(confronto)
				DIA(rc, "1018", codiceImpostaLorda, S(codiceImpostaLorda), calcolato);
			
			//Detrazioni regionali
			String impostaLorda = quadro + riga + "008" + modulo; 
			String detrazioniRegionali = quadro + riga + "009" + modulo;
			// Deductions are checked only when the field exists, and they may not exceed gross
			// tax.
			if(doc.dich.esisteCampo(detrazioniRegionali) && L(detrazioniRegionali) > L(impostaLorda)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4743", detrazioniRegionali, S(detrazioniRegionali), L(impostaLorda));
			}
			
			//Crediti Regionali
			String creditiRegionali = quadro + riga + "010" + modulo;
			// Credits may not exceed what remains after deductions. For example, gross 3900 and
			// deductions 1000 allow at most 2900.
			if(doc.dich.esisteCampo(creditiRegionali) && L(creditiRegionali) > L(impostaLorda)-L(detrazioniRegionali)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4895", creditiRegionali, S(creditiRegionali), L(impostaLorda));
			}
			
			//Imposta Netta
			String codiceImpostaNetta = quadro + riga + "011" + modulo; 
			
			
			// Net tax is not floored here and can go negative; the section II total floors the sum
			// at zero instead.
			calcolato = L(impostaLorda) - L(detrazioniRegionali) - L(creditiRegionali);
 			
			inserisciCampo(codiceImpostaNetta,calcolato);
			
			if(L(codiceImpostaNetta) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codiceImpostaNetta, S(codiceImpostaNetta), calcolato);

	}	

	/**
	 * Section II checks run in a fixed order. The total tax (IR021001) is written first, because
	 * the credit and debit/credit checks that follow read it.
	 */
	private void liquidaCongruenzaSezII(int rc, int rcBloccante, QuadroIRA quadroIRA, boolean nonOperativi, long totaleImpostaCalcolato) {

		//Controllo totale imposta
		controllaSezII_TotaleImposta(totaleImpostaCalcolato);
		
		//controllo credito di imposta e crediti esteri
		controllaSezII_CreditoImposta();
		
		//Controlli su acconti e crediti riversati
		boolean monomodulo = !doc.esisteCampo("IK00000100000001");
		// Row 025 is checked in every module, but with IK000001 absent (monomodulo) only module 1
		// may carry amounts.
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		for(int i=1; i < maxModulo+1; i++){
			
			String mod = Util.formNum(8, i);
			
			String codiceRiversato = quadro + "025001" + mod; 
			String codiceAccontiVersati = quadro + "025002" + mod;
			
			long accontiVersati = L(codiceAccontiVersati);
			long creditoRiversato = L(codiceRiversato);
			
			
			// Credit paid back (column 001) may not exceed advances paid (column 002).
			if(creditoRiversato > accontiVersati){
			
				DIA(d.getInf().BLOCCANTE_NO_BP, "4765", codiceAccontiVersati, "", "");		
			
			}
			if(monomodulo && i > 1){
				
				if(accontiVersati != 0){
					DIA(rc, "1052", codiceAccontiVersati, "");
				}
				if(creditoRiversato != 0){
				
					DIA(rc, "1052", codiceRiversato, "");
				
				}
			}			
		}
		
		//Controllo su eccedenza ACE
		controllaSezII_eccedenza();
		

		//Importo a debito - importo a credito 
		controllaSezII_ImportoDebito_ImportoCredito();
		
	}
	
	private void controllaCongruenzaCredito(int rc, QuadroIRA quadroIRA) {
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		// 21 slots, one per region code 1 to 21.
		long [] crediti = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
		
		for(int j=1; j<maxModulo+1; j++) {
			
			String modulo = Util.formNum(8, j);
			
			for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++) {
				
				String codiceImpostaNetta = quadro + Util.formNum(3, i) + "010" + modulo;
				String codiceRegione = quadro + Util.formNum(3, i) + "001" + modulo;
				// The region code in column 1 indexes the 21-slot array as Regione-1; rows with a
				// code outside 1..21 are not accumulated.
				int Regione = I(codiceRegione);   
				if( L(codiceImpostaNetta) != 0 && Regione >= 1 && Regione <= crediti.length)
					crediti[Regione-1]+= L(codiceImpostaNetta);
			}			
		}
		
		// Each negative region raises its own 4750, all pointing at IR001001 of module 1.
		for(int k=0; k<=20;k++) {
			if(crediti[k]<0)
				DIA(d.getInf().CONFERMA, "4750", "IR00100100000001", String.valueOf(crediti[k]), "");
		}
		}
	
	
	private void controllaSezII_eccedenza() {
		// IR023001 must be at least IS097004.
		if(L("IR02300100000001") < L("IS09700400000001")) 
			DIA(d.getInf().CONFERMA, "4816", "IR02300100000001",S("IR02300100000001") , S("IS09700400000001"));
	}

	/**
	 * Floors the summed net tax at zero, passes it to inserisciCampo for IR021001 and compares the
	 * stored field with it.
	 */
	private void controllaSezII_TotaleImposta(long totaleImpostaCalcolato) {
		
		String codiceTotaleImposta = quadro + "021001" + "00000001";
		
		if(totaleImpostaCalcolato < 0) {
			totaleImpostaCalcolato = 0;
		}
		
		inserisciCampo(codiceTotaleImposta, totaleImpostaCalcolato);
		
		long totaleImposta = L(codiceTotaleImposta);
		
 		if(totaleImposta != totaleImpostaCalcolato) 
 			DIA(d.getInf().CONFERMA, "1018", codiceTotaleImposta, S(codiceTotaleImposta), totaleImpostaCalcolato);
	}

	/**
	 * Derives the amount due (IR026001) or the credit (IR027001) from the section II totals and
	 * IS097005. It then checks that the credit plus IR028001 equals refund + offset +
	 * carry-forward (IR029001 + IR030001 + IR031001).
	 */
	private void controllaSezII_ImportoDebito_ImportoCredito() {

		long maggiorCredito = 0;
		//somma del maggior credito (IS097005) su tutti i moduli del quadro IS
		int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");
		// Modules are numbered from 1 and zero-padded to 8 digits by hand, matching the
		// Util.formNum(8, n) codes used elsewhere.
		for(int mod=0; mod < maxModuloIS; mod++){
 			String numMod = String.valueOf(mod+1);
			while(numMod.length()<8) numMod="0" + numMod;
		
			if(doc.esisteCampo("IS097005" + numMod))
				maggiorCredito += L("IS097005" + numMod);
		}
		 
		
		// Example: total 5000, tax credit 1000, surplus 500, row 24 amount 0, advances 4000 and IS
		// greater credit 0 give −500. That means amount due 0 and credit 500.
		long importoD = L(quadro + "021001" + "00000001") 
		        - L(quadro + "022004" + "00000001")
		        - L(quadro + "023001" + "00000001")
		        + L(quadro + "024001" + "00000001")
		        - L(quadro + "025002" + "00000001")
		        - maggiorCredito;
		
		//Importo a debito
		boolean isDebito = importoD > 0;
		
		String debito = quadro + "026001" + "00000001";
		
		long calcolato = isDebito ? importoD : 0;
		
		inserisciCampo(debito, calcolato);
		
		if(L(debito) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", debito, S(debito), calcolato);
		}


		//Importo a credito
		long importoC = 0;

		boolean isCredito = false;

		// A zero balance takes this branch too, so both amount due and credit are then expected to
		// be 0.
		if(!isDebito) {
			importoC = -importoD;
			isCredito = true;
		}

		String credito = quadro + "027001" + "00000001";

		calcolato = isCredito ? importoC : 0;

		inserisciCampo(credito, calcolato);

		if(L(credito) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", credito, S(credito), calcolato);
		}
		
		//Importo credito eccedente
		long creditoEccedenza = L(quadro + "027001" + "00000001") +
		               L(quadro + "028001" + "00000001");
		              
		 // rimborso + compensazione + riporto                
		long rimborsoCompCons = L(quadro + "029001" + "00000001") +
				L(quadro + "030001" + "00000001") +
				L(quadro + "031001" + "00000001"); 
				

		// Mismatch raises 4681 at BLOCCANTE_NO_BP; the amounts go to DIA as strings.
		if(creditoEccedenza != rimborsoCompCons) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro, String.valueOf(creditoEccedenza) , String.valueOf(rimborsoCompCons));
		}	
	}	


	/**
	 * Checks the four columns of row 022: ACE annual quota (001), ACE residue (002), other credits
	 * (003) and their total (004). Each is capped by total tax less the ZFU amount IS084008.
	 */
	private void controllaSezII_CreditoImposta() {
		
		long totaleImposta = L(quadro + "021001" + "00000001");
		long totaleZFU = L("IS08400800000001");
		
		// SEZ_II_INIZIO + 1 gives row 022.
		String rigaCreditoImposta = Util.formNum(3, SEZ_II_INIZIO + 1);

		String creditoACEQuoteAnnuali = quadro + rigaCreditoImposta + "001" + "00000001"; 
		String creditoACEResiduo  = quadro + rigaCreditoImposta + "002" + "00000001"; 

		String altriCrediti  = quadro + rigaCreditoImposta + "003" + "00000001";
		String creditoImposta  = quadro + rigaCreditoImposta + "004" + "00000001";		
		
		//Controllo credito di imposta
		
		//ACE annuale
		Double creditoISPrimaParentesi = D("IS08500100000001")		 
		 + D("IS08500200000001") + D("IS08500300000001") +
		 D("IS08500400000001") + D("IS08500500000001");
		
		
		// Room left for the annual quota: total tax minus ZFU minus other credits, passed through
		// getValoreSePositivo.
		long creditoCalcolato2Parentesi = getValoreSePositivo(totaleImposta - totaleZFU - L(altriCrediti));

		// Annual quota = min(one fifth of IS085 columns 1–5, rounded, room). Example: an IS sum of
		// 50000 gives 10000; with tax 8000, ZFU 0 and other credits 1000 the room is 7000, so the
		// quota is 7000.
		Double AceAnnualeCalcolato=Math.min(Util.arrotondaDecimali(creditoISPrimaParentesi/5,0), creditoCalcolato2Parentesi);

		// The computed quota is passed to inserisciCampo only when the field reads zero, as after
		// ripulisciCalcolati resets IR022001. The comparison that follows runs in every case.
		if(L(creditoACEQuoteAnnuali) == 0)
			inserisciCampo(creditoACEQuoteAnnuali, AceAnnualeCalcolato.doubleValue());		

			if(L(creditoACEQuoteAnnuali) != AceAnnualeCalcolato)
				DIA(d.getInf().CONFERMA, "4752", creditoACEQuoteAnnuali, S(creditoACEQuoteAnnuali), AceAnnualeCalcolato.doubleValue());
		
  
		//creditoACEResiduo
 		if(L(creditoACEResiduo) > L("IS08800100000001"))
			DIA(d.getInf().CONFERMA, "4884", creditoACEResiduo, S(creditoACEResiduo), L("IS08800100000001"));
		
		// Residue must be 0 when the room after annual quota and other credits is negative.
		// Otherwise a positive residue may not exceed that room; both cases use 4885.
		if(totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(altriCrediti) < 0 &&
				L(creditoACEResiduo) != 0)
			DIA(d.getInf().CONFERMA, "4885", creditoACEResiduo, S(creditoACEResiduo), 0L);
		else if(L(creditoACEResiduo) > 0 &&
				L(creditoACEResiduo) > totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(altriCrediti))
			DIA(d.getInf().CONFERMA, "4885", creditoACEResiduo, S(creditoACEResiduo), totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(altriCrediti));
		
		//altriCrediti
		if(totaleImposta - totaleZFU < 0 &&
				L(altriCrediti) != 0)
			DIA(d.getInf().CONFERMA, "4886", altriCrediti, S(altriCrediti), 0L);
		else if(L(altriCrediti) > 0 &&
				L(altriCrediti) > totaleImposta - totaleZFU)
			DIA(d.getInf().CONFERMA, "4886", altriCrediti, S(altriCrediti), totaleImposta - totaleZFU);

		
		//Credito di imposta
		long credImpostaCalc = 0;
		// Column 004 must equal the sum of columns 001–003.
		credImpostaCalc = L(creditoACEQuoteAnnuali) + L(creditoACEResiduo) + L(altriCrediti);
		
		inserisciCampo(creditoImposta, credImpostaCalc);
		
		if(credImpostaCalc != L(creditoImposta))
			DIA(d.getInf().CONFERMA, "4751", creditoImposta, S(creditoImposta), credImpostaCalc);
			
	}
	
	/**
	 * Controlli di congruenza della sezione III del quadro IR
	 */
	private void liquidaCongruenzaSezIII(int rc, int rcBloccante, QuadroIRA quadroIRA, boolean nonOperativi) {
		
		// Checks section III: the IR031001 rule, row gaps, whether the section is allowed at all,
		// the column 002 total against IK005001, and the official's tax code (row 041) against the
		// IK modules.
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		//IR031001 valorizzato ammesso solo in assenza dei quadri IQ, IP e IK;
		//se non valorizzato, con B10 diverso da zero deve essere valorizzato IR030001
		String codice = quadro + "031001" + "00000001";
		boolean presenzaQuadri = doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") || doc.esisteQuadro("IK");
		
		// A nonzero IR031001 is refused when IQ, IP or IK is present. A zero IR031001 with nonzero
		// B10 needs IR030001 filled.
		if(L(codice) != 0) {
			if(presenzaQuadri)
				DIA(rcBloccante, "4683", codice, "");
		} else if(I("B10") != 0 &&
				L(quadro + "030001"+ "00000001") == 0)
			DIA(rc, "4735", codice, "", "");
		
		//Righe presenti dopo una riga assente
		if(d.getInf().ASSISTENZA && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {
			
			for(int j=1; j<maxModulo+1; j++) {
				
				String modulo = Util.formNum(8, j);
				
				boolean existsPrev =  false;
				
				for(int i=SEZ_III_INIZIO; i<=SEZ_III_FINE;i++) {
					
					if(i == SEZ_III_INIZIO) {
						// Resetting at the first row means row 032 is never flagged, and no gap
						// carries over from the previous module.
						existsPrev = true;
					}
					
					boolean existCurrent =  doc.dich.esisteQuadroRigaModello(quadro + Util.formNum(3, i) + modulo);
					
					// A present row right after an absent one is flagged. Example: rows 032
					// present, 033 absent and 034 present flag row 034, shown as "IR 34".
					if(! existsPrev && existCurrent) {
						
						codice = quadro + Util.formNum(3, i) + "001" + modulo;
						
						String quadroRiga = codice;
						
						try {
							// Turns "IR034001…" into "IR 34". If parsing fails the full code is
							// kept.
							quadroRiga = codice.substring(0, 2) + " " + Integer.parseInt(codice.substring(2, 5));
						} catch(Exception e) {}
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4744", codice, quadroRiga, "");
					}
					
					existsPrev = existCurrent;
				}
			}
		}
		
		boolean ciSonoICIPIQIE = doc.esisteQuadro("IC") || doc.esisteQuadro("IP") || doc.esisteQuadro("IE") || doc.esisteQuadro("IQ") ;
		// Section III is allowed only with B27 equal to 4 and none of IC, IP, IE or IQ present.
		if((I("B27") != 4 || ciSonoICIPIQIE) && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE))
			DIA(rc, "4626", quadro, "");
		
		//la somma della colonna 2 delle righe da IR032 a IR040 deve essere uguale a IK005001
		long calcolato = 0;
		// Column 002 of rows 032–040 over all modules must add up to IK005001.
		for(int j=1; j<maxModulo+1; j++) {
			String modulo = Util.formNum(8, j);
			for(int i=SEZ_III_INIZIO; i<=SEZ_III_FINE;i++) { 
				codice = quadro + Util.formNum(3, i) + "002" + modulo;
				calcolato += L(codice);
			}
		}
		if(calcolato != L("IK00500100000001")) {
			DIA(rc, "4671", "IR03200200000001", String.valueOf(calcolato), S("IK00500100000001"));
		}

		//CF funzionario se e solo se esiste il quadro IK e se esiste la rigo IR041001 
		boolean assenzaFunzionari = !doc.esisteCampo("IK00000100000001");
		codice = quadro + "041001";
		String codiceCFFunzionario = "";
		boolean presenzaCFFunzionario = false;
		boolean assenzaColonne = false;
		Vector<String> funzionariIK = new Vector<>();
		
		// Officials' tax codes come from IK000004 of IK modules 2 onward; module 1 is skipped and
		// blank codes are not collected.
		for(int j=2; j<doc.dich.maxModuliDaQuadro("IK")+1; j++) {
			String moduloIK = Util.formNum(8, j);
			String cfFunzionario = S("IK000004" + moduloIK);
			if(cfFunzionario.trim().length() != 0) {
				funzionariIK.addElement(cfFunzionario);
			}
		}
		
		for(int i=1; i<maxModulo+1; i++) {
			String modulo = Util.formNum(8, i);
			codiceCFFunzionario = codice + modulo;
			presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
			
			// Without IK000001 no module may carry IR041001.
			if(assenzaFunzionari){
				
				if(presenzaCFFunzionario) {
					DIA(rcBloccante, "4672", codiceCFFunzionario, "");
				}
			} else {
				
				// Module 1 must never carry the official's code (4659). In later modules the code
				// is required when a present row among 032–040 lacks both column 002 and column
				// 014. When present, the code must match one collected from IK.
				if(i!=1) {
					
					assenzaColonne = false;
					
					// Stops at the first row that meets the condition; the range 32 to 40 is the
					// same as section III.
					for(int j=32; j<41; j++) {
						String quadroRiga = quadro + Util.formNum(3, j);
						assenzaColonne = doc.dich.esisteQuadroRigaModello(quadroRiga + modulo)
								&& !doc.esisteCampo(quadroRiga + "002" + modulo) 
				    			&& !doc.esisteCampo(quadroRiga + "014" + modulo);
						if(assenzaColonne) {
							break;
						}
					}
					if(assenzaColonne && !presenzaCFFunzionario ) {
						DIA(rcBloccante, "1016", codiceCFFunzionario, "");
					}
					
					//poi controllo CF Funzionario se è uguale almeno in uno dei CF Funzionari sul quadro IK
					if(presenzaCFFunzionario && !funzionariIK.contains(S(codiceCFFunzionario))) {
						DIA(rcBloccante, "4623", codiceCFFunzionario, S(codiceCFFunzionario));
					}
				} else {
					if(presenzaCFFunzionario) {
						DIA(rcBloccante, "4659", codiceCFFunzionario, "");
					}
				}
			}
		}
	}
	
	
	@Override
	protected void preliquidaComponente() {
		// Clears the derived fields so that the next liquidation recalculates them.
		ripulisciCalcolati();
	}
	
	/**
	 *	Rimuove i seguenti campi, calcolati dall'applicazione
	 *	IR02100100000001	
	 *	IR02200100000001
	 *	IR02600100000001
	 *	IR02700100000001
	 *	colonne 5, 8 e 11 delle righe da IR00100 a IR00800 
	 *	colonne 4, 11 e 14 delle righe da IR03200 a IR04000
	 */
	protected void ripulisciCalcolati() {
		// IR022001 is reset here too, and that reset is what lets controllaSezII_CreditoImposta
		// write the computed ACE annual quota.
		inserisciCampo("IR02100100000001", "0");
		inserisciCampo("IR02200100000001", "0");
		inserisciCampo("IR02600100000001", "0");
		inserisciCampo("IR02700100000001", "0");
		
		for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE;i++) {
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "005");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "008");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "011");
		}
		
		for(int i=SEZ_III_INIZIO; i<=SEZ_III_FINE;i++) {
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "004");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "011");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "014");
		}
		
	}
	
	/**
	 * Compares per-region deductions from IR column 009 with IS rows 043–045. More regions on IR
	 * than on IS raise 4748 once. Each IR region whose total differs from IS raises it again; a
	 * region missing on IS counts as 0.
	 */
	private void controllaDetrazioniSuIS(int rc) {

		Map<Integer, Long> detrazioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 9, 9);
		Map<Integer, Long> detrazioniSuIS =  new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45).getTotaliPerRegione(1, 3, 5);

		if(detrazioniSuIR.size() > detrazioniSuIS.size()) {
			DIA(rc, "4748", quadro, "");
		}
		
		Iterator<Integer> it1 = detrazioniSuIR.keySet().iterator();
		Integer regione = null;
		long totIR = 0;
		long totIS = 0;
		
		while(it1.hasNext()) {
			
			regione = it1.next();

			totIR = detrazioniSuIR.get(regione);
			totIS = 0;
			
			// Only IR's regions are walked, so a region present only on IS is caught only by the
			// size check.
			if(detrazioniSuIS.get(regione) != null) {
				totIS = detrazioniSuIS.get(regione);
			}
			
			if(totIS != totIR) {
				DIA(rc, "4748", quadro, "", totIS);
			}
		}	
	}
	
	/**
	 * Same comparison for IR column 004 against IS column 2, with code 4747. Region 10 is left
	 * out, since controllaCongruenzaCampioneItalia checks that region.
	 */
	private void controllaDeduzioniSuIS(int rc) {
		
		Map<Integer, Long> deduzioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 4, 4);
		Map<Integer, Long> deduzioniSuIS =  new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45).getTotaliPerRegione(1, 2, 5);

		// IR may have exactly one extra region without error only when that extra could be region
		// 10. For example, IR regions {3, 10} against IS {3} pass the size check.
		if(deduzioniSuIR.size() > deduzioniSuIS.size() &&
		  ! (deduzioniSuIR.size() - deduzioniSuIS.size() == 1 && deduzioniSuIR.containsKey(10))) {
			DIA(rc, "4747", quadro, "");
		}
		
		Iterator<Integer> it1 = deduzioniSuIR.keySet().iterator();
		Integer regione = null;
		long totIR = 0;
		long totIS = 0;
		
		
		while(it1.hasNext()) {
			regione = it1.next();
			// Region 10 is skipped, so its totals are never compared here.
			if(regione != 10) {
				
				totIR = deduzioniSuIR.get(regione);
				totIS = 0;
				
				if(deduzioniSuIS.get(regione) != null) {
					totIS = deduzioniSuIS.get(regione);
				}
				
				if(totIS != totIR) {
					DIA(rc, "4747", quadro, "", totIS);
				}
			}
		}

		
	}
	
	/**
	 * Same comparison for credits: IR column 010 against IS column 4, with code 4746.
	 */
	private void controllaCreditiImpostaSuIS(int rc) {
		
		Map<Integer, Long> creditiSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 10, 10);
		Map<Integer, Long> creditiSuIS =  new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45).getTotaliPerRegione(1, 4, 5);

		if(creditiSuIR.size() > creditiSuIS.size()) {
			DIA(rc, "4746", quadro, "");
		}
		
		Iterator<Integer> it1 = creditiSuIR.keySet().iterator();
		Integer regione = null;
		long totIR = 0;
		long totIS = 0;
		
		while(it1.hasNext()) {
			
			regione = it1.next();
			totIR = creditiSuIR.get(regione);
			totIS = 0;
			
			if(creditiSuIS.get(regione) != null) {
				totIS = creditiSuIS.get(regione);
			}
			
			if(totIS != totIR) {
				DIA(rc, "4746", quadro, "", totIS);
			}
		}
	}
	
	/**
	 * Builds two maps keyed by rate code, one from IR region 10 rows and one from the normalized
	 * IS row 210. Every key must appear in both maps, and paired amounts may differ by at most 1.
	 */
	private void controllaCongruenzaCampioneItalia(int rc) {
		
		//Tabella di raccordo codice aliquota IR (RRRRMMMMMMMM_006 / _004) - codice aliquota IS
		
		//Determinazione della lista campione da ir: in formato {aliquota IS, deduzioni IR}, escludendo le aliquote con deduzioni nulle
		Map<String,Long> deduzioniSuIR=getListaCampioneIR();
		
		//Lista campione IS: in formato {aliquota IS,importo deducibile}
		Map<String,Long> listaCampione=getListaCampioneISNormalizzata();
		
		// Size mismatch is reported on its own; the key-by-key checks below still run and may add
		// 4866 or 4867.
		if (deduzioniSuIR.size()!=listaCampione.size())
			DIA(rc, "4865", quadro, "","");
		
		String aliq;
		Iterator<String> it1 = deduzioniSuIR.keySet().iterator();
		while(it1.hasNext()) {
			aliq = it1.next();
			if (!listaCampione.containsKey(aliq))
				DIA(rc,"4866",quadro,"","Cod.aliquota:" + aliq);
			else {
				// A tolerance of 1 covers the rounding in the IS normalization.
				if (Math.abs(deduzioniSuIR.get(aliq)-listaCampione.get(aliq))>1)
					DIA(rc, "4868", quadro, Long.toString(deduzioniSuIR.get(aliq)),Long.toString(listaCampione.get(aliq)));
			}
		}
			
		//inverso della prima
		Iterator<String> itC = listaCampione.keySet().iterator();
		// Finds rate codes present on IS but missing from IR.
		while(itC.hasNext()) {
			aliq = itC.next();
			if (!deduzioniSuIR.containsKey(aliq)) 
				DIA(rc,"4867",quadro,"","Cod.aliquota:" + aliq);
		}
		
	}

	private Map<String, Long> getListaCampioneIR() {
		
		Map<String, Long> deduzioni= new HashMap<>();
		
		int maxModulo = doc.dich.maxModuliDaQuadro("IR");
		
		for(int j=1; j<maxModulo+1; j++) {
			
			String modulo = Util.formNum(8, j);
			
			//righe della sezione I con codice regione 10 in colonna 1

			for(int i=1; i<9;i++) {
				String riga = Util.formNum(3, i);

				if(doc.esisteQuadroRigaModello("IR", riga, modulo)) {
					String codiceRegione = "IR" + riga + Util.formNum(3, 1)	+ modulo;
					int regione = I(codiceRegione);   

					if(regione == 10) { 
						String codiceAliq= "IR" + riga + Util.formNum(3, 6) + modulo;
						String aliq=S(codiceAliq);
						// Only positive deductions are kept. A rate code repeated in another row
						// or module overwrites the earlier amount instead of adding to it.
						long importo= L("IR" + riga + Util.formNum(3, 4) + modulo);
						//Se la deduzione è nulla non va messa nella lista campione
						if (importo>0) deduzioni.put(aliq,importo);
					}
				}
				
			}
		}
		
		return deduzioni;
	}
		
	/**
	 * Reads IS row 210 (rate code in column 001, amount in column 002) from every module. It then
	 * turns each amount into a deduction, using either 30% or a proportional share of the 26000
	 * minimum.
	 */
	private Map<String, Long> getListaCampioneISNormalizzata() {

		//Deduzione minima complessiva
 		long minDeduz=26000;
 		
		// Keyed by rate code, so a repeated code keeps only the last amount. The running total
		// still includes every module's amount.
		Map<String, Long> lista= new HashMap<String, Long>();
 		
 		String codiceAliquota;
 		long importo,deduz,newDeduz;
 		long totaleAgevolabile=0;
 		
		int maxModulo = doc.dich.maxModuliDaQuadro("IS");
		
		for(int j=1; j<maxModulo+1; j++) {
			
			String modulo = Util.formNum(8, j);
			
			if(doc.esisteQuadroRigaModello("IS", "210", modulo)) {
				codiceAliquota= S("IS210001" + modulo);
				importo=L("IS210002" + modulo);
				totaleAgevolabile+=importo;
				lista.put(codiceAliquota,importo);
			}
 		}
		
		// Nothing is normalized when the list is empty or the total is not positive; the raw
		// amounts are returned as they are.
		if (lista.size()>0 && totaleAgevolabile>0) {
			Iterator<String> it1 = lista.keySet().iterator();
			while(it1.hasNext()) {
				codiceAliquota= it1.next();
				importo=lista.get(codiceAliquota);
				// Example: amounts 30000 and 10000 give a total of 40000, and 30% of that is
				// 12000, below 26000. The shares become 19500 and 6500, each capped at its own
				// amount. A total of 100000 instead gives plain 30% of each amount.
				deduz=Math.round(importo*.3);
				newDeduz=Math.round(importo/(double)totaleAgevolabile*minDeduz);
				if (Math.round(totaleAgevolabile*.3)<minDeduz)
					lista.put(codiceAliquota,  Math.min(importo,newDeduz));
				else {
					lista.put(codiceAliquota, deduz);
				}
			}
		}
		
		return lista;
				
	}
	
}
