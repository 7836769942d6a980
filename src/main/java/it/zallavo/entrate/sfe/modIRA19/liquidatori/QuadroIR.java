package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA19.QuadroNonCompilabileConImmobiliSeqEsenti;
import it.zallavo.entrate.sfe.modIRA19.RipartizioneAttIstituzionale;
import it.zallavo.entrate.sfe.modIRA19.RipartizioneRegionale;
import it.zallavo.entrate.sfe.modIRA19.SezioneConDeduzioni;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIS.SezioneDeduzioneDetrazioneRegionale;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class QuadroIR extends QuadroNonCompilabileConImmobiliSeqEsenti  {
	public static final int SEZ_I_INIZIO=1;
	public static final int SEZ_I_FINE=8;
	public static final int SEZ_II_INIZIO=21;
	public static final int SEZ_II_FINE=31;
	public static final int SEZ_III_INIZIO=32;
	public static final int SEZ_III_FINE=40;	
	
	SezioneConDeduzioni liquidatoreRipartizione = null;
	
	/**
	 * Questa classe si occupa di estrarre le possibili agevolazioni regionali relative all'IR
	 * 
	 */
	
	
	
	public class AgevolazioniRegionali {
		/**
		 * Maps a region code to a table of agevolazione code to value string, as read from the
		 * resource; filled by initAgevolazioni in the constructor and left empty if the resource
		 * is not valid.
		 */
		protected Hashtable<String,Hashtable<String,String>> agevolazioni;

		
		/**
		 * determina se la regione specificata aveva contemplato
		 * l'agevolazione relativa
		 * 
		 * @param codiceRegione codice regione
		 * @param codiceAgevolazione codice dell'agevolazione
		 */
		
		public boolean esisteAgevolazione(String codiceRegione,String codiceAgevolazione) {
			// An unknown region and an unknown code both give false, with no exception for a
			// region missing from the resource.
			Hashtable<String,String> hashRegione= agevolazioni.get(codiceRegione);
			if (hashRegione==null) return false;
			if (hashRegione.get(codiceAgevolazione)!=null) return true;
			return false;
		}
		
	
		
		/**
		 * restituisce i codici delle agevolazioni previste
		 * per la regione specificata
		 * 
		 * @param codiceRegione codice regione
		 */
		
		protected Enumeration<String> getAgevolazioniPerRegione(String codiceRegione) {
			// The region must be among those loaded, since keys() is called directly on the lookup
			// result and a missing region yields null here.
			return agevolazioni.get(codiceRegione).keys();			
		}
		
		

		/**
		 * restituisce l'aliquota relativa
		 * 
		 * @param codiceRegione codice della regione di cui estrarre l'aliquota
		 * @param codiceAgevolazione codice dell'agevolazione dell'aliquota
		 */
		
		public String getAliquota(String codiceRegione,String codiceAgevolazione) {
			// An absent region returns "0", while a known region with an unknown code returns
			// null, so callers get two different results for missing data.
			Hashtable<String,String> hashRegione= agevolazioni.get(codiceRegione);
			if (hashRegione==null) return "0";
			return hashRegione.get(codiceAgevolazione);
			
		}

		/**
		 * Loads the tables at construction, so each instance reads the resource on its own; the
		 * QuadroIR constructor creates two.
		 */
		public AgevolazioniRegionali() {
			initAgevolazioni();
		}
		
		public String addAgevolazione(String codRegione,String codAgevolazione,String valore) {
			// Works only for a region already loaded; returns the previous value for that code or
			// null, and because Hashtable refuses nulls a null valore throws NullPointerException.
			return agevolazioni.get(codRegione).put(codAgevolazione, valore);
		}
		/**
		 * inizializza la struttura che preleva i valori agevolazioni dalla risorsa
		 * esterna.
		 */
		
		protected void initAgevolazioni() {
			
			// Reset before loading so that a repeated call replaces the tables rather than merging
			// into them.
			agevolazioni = new Hashtable<String, Hashtable<String, String>>();
			
			// recupero dati dalla risorsa IRA19_aliquoteRegione_values
			UtilizzaRisorsaDiscr urd =new UtilizzaRisorsaDiscr("IRA19_aliquoteRegione_values",true);
			
			// When the resource is not valid the table stays empty, so esisteAgevolazione answers
			// false and getAliquota returns "0" for every region.
			if (urd.isValid()) {
				Iterator<String> it1 = urd.getDescrizioni().iterator();
				while (it1.hasNext()) {
					String codiceRegione = it1.next();
					// Each description the resource returns is used as a region code, and its
					// value map becomes that region's table.
					Hashtable<String, String> hashRegione = getAgevolazioni(urd.getValori(codiceRegione));
					agevolazioni.put(codiceRegione,hashRegione);					
				}
			}
			
		}

		/**
		 * Copies the resource map entry by entry into a Hashtable; a null key or value in the map
		 * would make Hashtable.put throw NullPointerException.
		 */
		private Hashtable<String, String> getAgevolazioni(Map<String, String> map) {
			Hashtable<String, String> hashRegione = new Hashtable<String, String>();
			
			Iterator<String> itReg = map.keySet().iterator();
			
			while (itReg.hasNext()) {
				String agevolazione = itReg.next();
				String valore = map.get(agevolazione);
				hashRegione.put(agevolazione, valore);
				
			}
			
			return hashRegione;
		}
	
	}
	


	
	
	
	/**
	 * The parent receives "IR" together with the quadro to liquidate; quadro below is an inherited
	 * field.
	 */
	public QuadroIR(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc,"IR",quadroDaLiquidare);
	
		liquidatoreRipartizione = new RipartizioneRegionale(d, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE,new AgevolazioniRegionali());
		aggiungi(liquidatoreRipartizione);
		aggiungi(new RipartizioneAttIstituzionale(d, doc, quadro, SEZ_III_INIZIO, SEZ_III_FINE,new AgevolazioniRegionali()));
		
	}
	
	
	/**
	 * Runs the inherited liquidation and stops if hasImmobiliSequestratiEsenti is true; otherwise
	 * it checks IQ, IP, IC, IE and IK in that order and takes only the first one present as
	 * companion.
	 */
	protected void liquidaComponente() {
		
		super.liquidaComponente();
		
		if (hasImmobiliSequestratiEsenti()) return;
		
		QuadroIRA quadroIRA = null;
		// nonOperativi stays true for IP, IC and IE and when none of the five quadri exists; only
		// IQ or IK set it to false, which changes the expected production and error codes in
		// controllaCongruenzaValoreProd.
		boolean nonOperativi = true;
		
		if (doc.esisteQuadro("IQ")) {
			quadroIRA = new QuadroIQ(d, doc,"IQ");
			nonOperativi=false;
		}
		else if (doc.esisteQuadro("IP")) {
			quadroIRA = new QuadroIP(d, doc,"IP");
		}
		else if (doc.esisteQuadro("IC")) {
			quadroIRA = new QuadroIC(d, doc,"IC");
		}
		else if (doc.esisteQuadro("IE")) {
			quadroIRA = new QuadroIE(d, doc,"IE");
		}
		else if (doc.esisteQuadro("IK")) {
			quadroIRA = new QuadroIK(d, doc,"IK");
			nonOperativi=false;
		}
		
		// Severity is the literal 4 in assistance mode and CONFERMA otherwise; quadroIRA may be
		// null here, and every use of it below checks for that first.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA, quadroIRA,nonOperativi);
	}
	
	protected void liquidaCongruenza(int rc,QuadroIRA quadroIRA,boolean nonOperativi) {
		super.liquidaCongruenza(rc);
		
		if (hasImmobiliSequestratiEsenti()) return;
				
		controllaDeduzioniSuIS(rc);
		controllaDetrazioniSuIS(rc);
		controllaCongruenzaCampioneItalia(rc);
		// Blocking checks use BLOCCANTE_NO_BP when the severity is CONFERMA; otherwise they use rc
		// itself.
		int rcBloccante  = rc==d.getInf().CONFERMA ? d.getInf().BLOCCANTE_NO_BP : rc;
		controllaCongruenzaValoreProd(rc, quadroIRA,nonOperativi);
		controllaCongruenzaCredito(rc, quadroIRA);
		liquidaCongruenzaSezII(rc,rcBloccante,quadroIRA,nonOperativi,getTotaleImposta());
		liquidaCongruenzaSezIII(rc,rcBloccante,quadroIRA,nonOperativi);
		
	}

	

	/**
	 * Sums declared production (column 002) and GEIE quota (column 003) over rows 1 to 8 of every
	 * module, keeping positive and negative parts apart, and compares each total with the
	 * companion's evaluation; with no companion every expected value is 0.
	 */
	private void controllaCongruenzaValoreProd(int rc,QuadroIRA quadroIRA,boolean nonOperativi) {
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		String primoPositivo = quadro + "      " + "00000001";
		String primoNegativo = "";
		String primoGEIEPositivo = "";
		String primoGEIENegativo = "";
		String codProduzione="";
		String codQuotaGEIE="";
		
		long totaleProdNetta = 0;
		long totaleGEIEPositivo  = 0;
		long totaleProdItaliaNegativa = 0;
		long totaleGEIENegativo = 0;
		long produzione, quotaGEIE;
		
		// Modules run from 1 to maxModuliDaQuadro inclusive and are formatted to eight digits.
		for (int j=1;j<maxModulo+1;j++) {
			
			String modulo = Util.formNum(8, j);

			for (int i=1;i<9;i++) {
				String riga = Util.formNum(3, i);
				produzione = L(quadro+riga+"002"+modulo);
				quotaGEIE = L(quadro+riga+"003"+modulo);
				
				controllaSezIImpostaLorda(rc, riga,modulo);
				
				if (produzione>0) {
					totaleProdNetta+=produzione;
					if (primoPositivo.length()==0) {
						primoPositivo = codProduzione;
					}
				}
				else if (produzione<0) {
					totaleProdItaliaNegativa+=produzione;
					if (primoNegativo.length()==0) {
						primoNegativo = codProduzione;
					}					
					
				}
				if (quotaGEIE>0) {
					totaleGEIEPositivo +=quotaGEIE;
					if (primoGEIEPositivo.length()==0) {
						primoGEIEPositivo= codQuotaGEIE;
					}
					
				}	
				else if (quotaGEIE<0) {
					totaleGEIENegativo +=quotaGEIE;
					if (primoGEIENegativo.length()==0) {
						primoGEIENegativo= codQuotaGEIE;
					}										
				}				
				
			}
			
		}
		
		// The default code 4696 becomes 4669 for IK and 4699 whenever nonOperativi holds, the
		// latter overriding both.
		String codErr = "4696";
		long prodNonOperativi = 0;
		long calcolato = quadroIRA != null ? quadroIRA.evalProduzioneNetta() : 0;
		
		if (quadroIRA != null) {
			if (quadroIRA instanceof QuadroIK) {
				codErr = "4669";
			}
		}
		
		boolean prodNegativaAmmessa = true;
		
		if (nonOperativi) {
			codErr = "4699";
			// For non-operating cases the expected net production is the larger of the companion's
			// value and IS02000100000001, and taking the IS value forbids negative production.
			// Example: companion 1000 and IS field 1500 give an expected 1500, and any declared
			// negative total then raises 4709.
			prodNonOperativi=L("IS02000100000001");

			if (prodNonOperativi>calcolato) {
				calcolato = prodNonOperativi;
				prodNegativaAmmessa = false;
			}
		}
		
		if (totaleProdNetta != calcolato) {			
			DIA(rc,codErr, primoPositivo,String.valueOf(totaleProdNetta),calcolato);
		}
		
		calcolato = quadroIRA == null ? 0 :  quadroIRA.evalProduzioneNegativa();
		
		// Negative totals are compared with evalProduzioneNegativa under code 4684, or 4694 for IC
		// and 4670 for IK.
		if (prodNegativaAmmessa) {
			codErr = "4684";
			if (quadroIRA != null) {
				
				if (quadroIRA instanceof QuadroIC) {
					codErr = "4694";
				}
				else if (quadroIRA instanceof QuadroIK) {
					codErr = "4670";
				}
			}
			
			if (totaleProdItaliaNegativa != calcolato) {			
				DIA(rc,codErr, primoNegativo,String.valueOf(totaleProdItaliaNegativa),calcolato);
			}					
		}
		else if (prodNegativaAmmessa==false &&  totaleProdItaliaNegativa != 0) {
			DIA(rc,"4709",primoNegativo,"");
		}
		
		
		calcolato = quadroIRA == null ? 0 : quadroIRA.evalProduzioneGEIE();
		
		// Positive and negative GEIE totals are checked only when the companion's expected value
		// is nonzero, so a declared GEIE quota against an expected 0 raises nothing.
		if (calcolato!=0) {
			if (totaleGEIEPositivo != calcolato) {
				DIA(rc,"4697", primoGEIEPositivo,String.valueOf(totaleGEIEPositivo),calcolato);				
			}			
		}
		
		calcolato = quadroIRA == null ? 0 : quadroIRA.evalProduzioneGEIENegativa();
		
		if (calcolato!=0) {
			if (totaleGEIENegativo != calcolato) {
				DIA(rc,"4721",  primoGEIENegativo,String.valueOf(totaleGEIENegativo),calcolato);
			}			
		}		
	}
	
	
	/**
	 * Sums column 011 (net tax) of rows 1 to 8 over every module; the sum may be negative, and
	 * controllaSezII_TotaleImposta clamps it to 0.
	 */
	private long getTotaleImposta() {
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String modulo;
		long totaleImpostaCalcolato = 0;

		for (int j=1;j<maxModulo+1;j++) {
			
			modulo = Util.formNum(8, j);
			
			for (int i=1;i<9;i++) {
				String riga = Util.formNum(3, i);
				
				String codiceImpostaNetta = quadro+riga+"011"+modulo;
				totaleImpostaCalcolato += L(codiceImpostaNetta);
				
			}
		
			
		}	
		return totaleImpostaCalcolato;
	}
	
	/**
	 * A row counts as CR when its column 006 text, trimmed, begins with "CR".
	 */
	private boolean isCR(String riga,String modulo) {
		return S(quadro + riga + "006" + modulo).trim().startsWith("CR");
	}
	
	
	
	/**
	 * Recomputes one row's gross tax (column 008) and net tax (column 011), writing each with
	 * inserisciCampo before comparing it with the declared value; the column 009 and 010 checks
	 * always use BLOCCANTE_NO_BP, not rc.
	 */
	private void controllaSezIImpostaLorda(int rc,String riga,String modulo) {	
		
		String codiceImpostaLorda = quadro+riga+"008"+modulo;
		long calcolato = 0;
		boolean confronto = false;
		
		// With B34 equal to 29 or 45, gross tax must be zero, and any nonzero declared value is
		// reported.
		if (I("B34")==29 || I("B34")==45) {
			// imposta lorda azzerata
			inserisciCampo(codiceImpostaLorda,calcolato); 
			confronto = L(codiceImpostaLorda) != 0;
		}
		else {
			// imposta lorda = base imponibile * aliquota / 100
			calcolato = Math.round(L(quadro+riga+"005"+modulo)*D(quadro+riga+"007"+modulo)/100.0);
			inserisciCampo(codiceImpostaLorda,calcolato);
			confronto  = Math.abs(L(codiceImpostaLorda)-calcolato) > 1;
		}
		
		if (confronto) {
			//controllo la congruenza imposta lorda
			DIA(rc, "1018", codiceImpostaLorda, S(codiceImpostaLorda), calcolato);
		}	
		
		// Only region code 18 in column 001 may carry column 009 values, and only codes 10 and 17
		// may carry column 010 values.
		boolean isTrento = (I(quadro + riga + "001" + modulo) == 18);
		boolean isCR = isCR(riga, modulo);
		
		String detrazioniRegionali = quadro+riga+"009"+modulo;
		String impostaLorda = quadro+riga+"008"+modulo;
			
		if (doc.dich.esisteCampo(detrazioniRegionali)) {
			
			//controllo campo vuoto se regione CR
			if (isCR)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4649", quadro + "      " + modulo, "", "");
			//controllo campo vuoto se regione diversa da 18
			if (!isTrento)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4742", "", "", "");
			//controllo detrazioni regionali <= imposta lorda
			if (L(detrazioniRegionali) > L(impostaLorda)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4743", detrazioniRegionali, S(detrazioniRegionali),L(impostaLorda));
			}
		}
		
		
		String creditiRegionali = quadro + riga + "010" + modulo;
		
		if (doc.dich.esisteCampo(creditiRegionali)) {
			
			if (I(quadro + riga + "001" + modulo) !=10 && I(quadro + riga + "001" + modulo) != 17)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4762", creditiRegionali, "", "");
			
			if (L(creditiRegionali) > L(impostaLorda)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4743", creditiRegionali, S(creditiRegionali),L(impostaLorda));
			}
			
		}
		
		String codiceImpostaNetta = quadro+riga+"011"+modulo;
		// Net tax is gross minus columns 009 and 010; example: gross 3900, column 009 at 400 and
		// column 010 at 0 give 3500.
		calcolato = L(impostaLorda) - L(detrazioniRegionali) - L(creditiRegionali);
		
		// CR rows are never recomputed: their declared net tax must be negative, otherwise 4740 is
		// raised with the module as focus.
		if (isCR && L(codiceImpostaNetta)>=0) {
			//se regione CR imposta netta di colonna negativa
			DIA(d.getInf().BLOCCANTE_NO_BP, "4740", quadro + "      " + modulo, "", "");
		} else if (!isCR) {
			// controllo congruenza imposta netta
			inserisciCampo(codiceImpostaNetta, calcolato);				
			if (L(codiceImpostaNetta) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codiceImpostaNetta, S(codiceImpostaNetta), calcolato);
			}
		}
				
	}
	
	
	

	/**
	 * Checks the section II totals, then row 25 of each module, where the amount in column 001 may
	 * not exceed the advances in column 002 (code 4765, always CONFERMA).
	 */
	private void liquidaCongruenzaSezII(int rc,int rcBloccante,QuadroIRA quadroIRA,boolean nonOperativi,long totaleImpostaCalcolato) {
		
		controllaSezII_TotaleImposta(totaleImpostaCalcolato);
		controllaSezII_CreditoImposta();
		
		// The declaration counts as single-module when IK00000300000001 is absent; then row 25 of
		// every module after the first must be empty, and each nonzero column raises 1052.
		boolean monomodulo = !doc.esisteCampo("IK00000300000001");

		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String mod,codiceRiversato,codiceAccontiVersati;
		long accontiVersati,creditoRiversato;
		
		for ( int i=1;i<maxModulo+1;i++) {
			mod = Util.formNum(8, i);
			codiceRiversato = quadro+ "025001"+mod;
			codiceAccontiVersati = quadro+ "025002"+mod;
			
			accontiVersati = L(codiceAccontiVersati);
			creditoRiversato = L(codiceRiversato);
			
			if (creditoRiversato  > accontiVersati) {
				DIA(d.getInf().CONFERMA,"4765",codiceAccontiVersati,"","");				
			}
			
			// parte monomodulo
			if (monomodulo && i>1) {
				if (accontiVersati!=0) {
					DIA(rc, "1052", codiceAccontiVersati,"");
				}
				if (creditoRiversato!=0) {
					DIA(rc, "1052", codiceRiversato,"");
				}
			}		
		}
		
		controllaSezII_eccedenza();
		controllaSezII_ImportoDebito_ImportoCredito();
		
	}
	
	
	/**
	 * Adds column 010 of rows 1 to 8 per region code, stored at index code minus 1, over all
	 * modules; codes outside 1 to 21 are skipped, and each region with a negative total raises
	 * 4750 with focus IR00100100000001.
	 */
	private void controllaCongruenzaCredito(int rc,QuadroIRA quadroIRA) {
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		long[] crediti = new long[21];
		int regione;
		
		for (int j=1;j<maxModulo+1;j++) {
			String modulo = Util.formNum(8, j);
			for (int i=1;i<9;i++) {
				String codiceImpostaNetta = quadro+Util.formNum(3, i)+"010"+modulo;
				String codiceRegione = quadro + Util.formNum(3, i)+ "001" + modulo;
				regione =I(codiceRegione);
				
				if (L(codiceImpostaNetta) !=0 && regione >= 1 && regione <= crediti.length) {
					crediti[regione-1] += L(codiceImpostaNetta);
				}				
			}
		}
		
		for (int k=0;k<=20;k++) {
			if (crediti[k] <0) {
				DIA(d.getInf().CONFERMA, "4750", "IR00100100000001", String.valueOf(crediti[k]),"");
			}
		}
		
	}
	
	
	/**
	 * Reports when IR row 23 is lower than IS row 96 column 004, both read from module 1.
	 */
	private void controllaSezII_eccedenza() {
		if (L("IR02300100000001") < L("IS09600400000001")) {
			
			DIA(d.getInf().CONFERMA,"4816","IR02300100000001",S("IR02300100000001"),S("IS09600400000001"));
		}
	}
	
	
	/**
	 * Row 21 of module 1 receives the summed net tax clamped at zero: a sum of -500 becomes 0, and
	 * any nonzero declared value then raises 1018.
	 */
	private void controllaSezII_TotaleImposta(long totaleImpostaCalcolato) {
		String codiceTotaleImposta = quadro + "021001"+Util.formNum(8, 1);
		long calcolato = totaleImpostaCalcolato<0l ? 0 : totaleImpostaCalcolato;
		long totaleImposta;

	    inserisciCampo(codiceTotaleImposta,calcolato);
		totaleImposta = L(codiceTotaleImposta);		
		
		if (totaleImposta != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codiceTotaleImposta, S(codiceTotaleImposta),calcolato);
		}		
		
	}
	
	/**
	 * Derives row 26 (debit) and row 27 (credit) of module 1 from one balance: row 21, minus row
	 * 22 column 003, minus row 23, plus row 24, minus row 25 column 002, minus the extra credit
	 * from IS.
	 */
	private void controllaSezII_ImportoDebito_ImportoCredito() {
		long maggiorCredito = 0,importoC;
		boolean isDebito, isCredito;
		String codice;
		
		// The extra credit sums column 005 of IS rows 091 to 095, counting only rows whose column
		// 003 is zero.
		for (int i=1;i<6;i++) {
			if (L("IS09"+i+"003"+Util.formNum(8, 1)) == 0)
				maggiorCredito +=L("IS09"+i+"005"+Util.formNum(8, 1));
		}
		
		long importoD =   L(quadro + "021001" + Util.formNum(8, 1)) - L(quadro + "022003" + Util.formNum(8, 1)) -
							L(quadro + "023001" + Util.formNum(8, 1)) + L(quadro + "024001" + Util.formNum(8, 1))-
							L(quadro + "025002" + Util.formNum(8, 1)) - maggiorCredito;
		
		// Example: 10000 - 2000 - 0 + 500 - 9000 - 0 = -500, so row 26 gets 0 and row 27 gets 500;
		// a balance of exactly zero gives 0 in both.
		isDebito = importoD > 0;
		

		codice = quadro + "026001" + Util.formNum(8, 1);
		long calcolato = isDebito ? importoD : 0;

		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice),calcolato);
		}
		
		importoC = 0;
		isCredito = false;
		
		if (! isDebito) {
			importoC = -importoD;
			isCredito = true;
		}

		codice = quadro + "027001" + Util.formNum(8, 1);
		calcolato = isCredito ? importoC : 0;

		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice),calcolato);
		}		
		
		// controllo tra somma campi 27, 28 e somma campi 29, 30, 31
		
		long creditoEccedenza = L(quadro + "027001" + Util.formNum(8, 1)) + L(quadro + "028001" + Util.formNum(8, 1));
		
		long rimborsoCompCons = L(quadro+"029001"+Util.formNum(8, 1))+ L(quadro+"030001"+Util.formNum(8, 1))
							+L(quadro+"031001"+Util.formNum(8, 1));
		
		if (creditoEccedenza!=rimborsoCompCons) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4681",quadro,String.valueOf(creditoEccedenza),String.valueOf(rimborsoCompCons));
		}
		
	}
	
	
	/**
	 * Checks row 22 in three ways: column 001 against an average of five IS row 85 values capped
	 * by the available credit, the sum of columns 001 and 002 against row 21, and column 003
	 * against the tax left after IS084008.
	 */
	private void controllaSezII_CreditoImposta() {
			
		long totaleImposta = L(quadro + "021001" + Util.formNum(8, 1));
		long totaleZFU = L("IS08400800000001");		
		
		String rigaCreditoImposta = Util.formNum(3, 22);
		
		String creditoImposta = quadro+rigaCreditoImposta+"003"+Util.formNum(8, 1);
		String creditoACE = quadro+rigaCreditoImposta+"001"+Util.formNum(8, 1);
		
		// Available credit is getValoreSePositivo of row 21 minus IS084008 minus IR022002. The ACE
		// value is the sum of IS085 columns 001 to 005 divided by five, passed through
		// Util.arrotondaDecimali with zero decimals and capped by that credit.
		long CreditoCalcolato = getValoreSePositivo(totaleImposta - totaleZFU - L("IR02200200000001"));
		Double AceCalcolato = Math.min(Util.arrotondaDecimali((D("IS08500100000001") + D("IS08500200000001") + D("IS08500300000001") + D("IS08500400000001")+   D("IS08500500000001"))/5,0), CreditoCalcolato);

		// A zero ACE column is filled with the computed value before the comparison; a nonzero
		// declared value is left as it is and only reported when it differs.
		if (L(creditoACE) ==0) {
			inserisciCampo("IR02200100000001",AceCalcolato.doubleValue());
		}
		if (L(creditoACE) != AceCalcolato.doubleValue()) {
			DIA(d.getInf().CONFERMA, "4752", creditoACE, S(creditoACE),AceCalcolato.doubleValue());
		}
		
		long credImpostaCalc =0;
			
		
			// Total credit is the ACE column plus IR022002, and it may not exceed IR021001.
			credImpostaCalc = L(creditoACE) + L("IR02200200000001");
			
			//controllo che il totale del credito di imposta non superi il totale imposta
			if (credImpostaCalc>L("IR02100100000001")) {
				DIA(d.getInf().CONFERMA, "4763", creditoACE, "", "");
			}	
		

		long calcolato = getValoreSePositivo(totaleImposta - totaleZFU); 
		
		
		// Column 003 is checked against getValoreSePositivo of row 21 minus IS084008 before the
		// total credit is written to IR02200300000001 and compared.
		if (L(creditoImposta) > calcolato) {
			String focus=creditoImposta;
			if (isAssistenza()) {
				focus=creditoImposta;
			}
			
			DIA(d.getInf().CONFERMA, "4714", focus,S(creditoImposta),calcolato);
		}
		
		inserisciCampo("IR02200300000001",credImpostaCalc);
		if (credImpostaCalc != L("IR02200300000001")) {	 //il credito di imposta totale 	
			DIA(d.getInf().CONFERMA, "4751", "IR02200300000001",S("IR02200300000001"),credImpostaCalc);
		}			
	}

	
	/**
	 * Checks several parts of section III: row 31 against the presence of IQ, IP, IK and B14, row
	 * continuity in assistance mode, the column 002 total against IK005001, and the official codes
	 * in row 41 against those listed in IK.
	 */
	private void liquidaCongruenzaSezIII(int rc,int rcBloccante,QuadroIRA quadroIRA,boolean nonOperativi) {
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String codice = quadro +"031001" +  Util.formNum(8, 1);
		boolean presenzaQuadri = doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") ||  doc.esisteQuadro("IK"); 
		
		// A nonzero row 31 blocks when IQ, IP or IK exists; when row 31 is zero and B14 is set,
		// row 30 must be nonzero or 4735 is raised.
		if (L(codice)!=0) {
			if (presenzaQuadri) {
				DIA(rcBloccante,"4683",codice,"");
			}
		}
		else if (I("B14")!=0) {
			if (L(quadro +"030001" +  Util.formNum(8, 1))==0) {
				DIA(rc,"4735",codice,"","");
			}
		}

		if (d.getInf().ASSISTENZA && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {			
			//controllo che nella sez III non ci siano righe presenti senza la riga precedente
			boolean existsPrev,existCurrent;
			String quadroRiga="";
			for (int j=1;j<maxModulo+1;j++) {
				String modulo = Util.formNum(8, j);
				existsPrev=false;
				for (int i=SEZ_III_INIZIO;i<=SEZ_III_FINE;i++) {	
					
					// Row 32 counts as having a present predecessor, so only gaps after it are
					// reported, for example row 34 present while row 33 is absent.
					if (i==SEZ_III_INIZIO)
						existsPrev=true;
					
					existCurrent = doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3, i)+modulo); 
					if (!existsPrev && existCurrent) {
						codice = quadro +Util.formNum(3, i) +  "001" + modulo;
						quadroRiga = codice;
						 
						try {
							// The label is the first two characters plus the unpadded row number,
							// such as "IR 34"; if parsing fails the full code is kept.
							quadroRiga = codice.substring(0,2)+" "+Integer.parseInt(codice.substring(2,5));
						}
						catch (Exception ex) {
							
						}
						
						DIA(d.getInf().BLOCCANTE_NO_BP,"4744",codice,quadroRiga,"");
					}						
					existsPrev=existCurrent;
				}
			}
		}
		
		// Section III rows without an IK quadro raise 4626.
		if (!doc.esisteQuadro("IK") && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {
			DIA(rc,"4626",quadro,"");						
		}
	
		long calcolato = 0;
		// Column 002 of rows 32 to 40 over all modules must equal IK005001 exactly, otherwise
		// 4671.
		for (int j=1;j<maxModulo+1;j++) {
			String modulo = Util.formNum(8, j);
			for (int i=SEZ_III_INIZIO;i<=SEZ_III_FINE;i++) {
				calcolato += L(quadro+Util.formNum(3, i)+"002"+modulo);
				
			}
		}
		
		if (calcolato != L("IK00500100000001")) {
			DIA(rc, "4671","IR03200200000001", String.valueOf(calcolato), S("IK00500100000001"));			
		}
		
		boolean assenzaFunzionari = !doc.esisteCampo("IK00000300000001");
		codice = quadro +"041001";
		String codiceCFFunzionario="";
		boolean presenzaCFFunzionario=false;
		boolean assenzaColonne=false;
		Vector<String> funzionariIK = new Vector<String>();
		// Official codes come from IK field 000004 in modules 2 onward; module 1 is skipped and
		// blank values are ignored.
		for (int j=2;j<doc.dich.maxModuliDaQuadro("IK")+1;j++) {
			String moduloIK = Util.formNum(8, j);
			String cfFunzionario = S("IK000004"+moduloIK);
			if (cfFunzionario.trim().length() != 0)
			{
				funzionariIK.addElement(cfFunzionario);	
			}
		}
		
		for ( int i=1;i<maxModulo+1;i++) {
			String modulo = Util.formNum(8, i);
			codiceCFFunzionario=codice + modulo;
			presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);			
			// With IK00000300000001 absent, any code in IR row 41 is reported. Otherwise module 1
			// must not carry one, later modules need one whenever a section III row exists without
			// columns 002 and 013, and any code given must appear in the IK list.
			if (assenzaFunzionari) {
				if (presenzaCFFunzionario) {
					DIA(rcBloccante, "4672", codiceCFFunzionario, "");
				}
			}
			else {
				if (i!=1) {
					assenzaColonne=false;
					for (int j=SEZ_III_INIZIO;j<SEZ_III_FINE+1;j++) {
						String quadroRiga = quadro+Util.formNum(3, j);
						// The loop stops at the first section III row that exists but lacks both
						// columns, so assenzaColonne ends true only when such a row is found.
						assenzaColonne = (doc.dich.esisteQuadroRigaModello(quadroRiga+modulo) &&
								                !doc.esisteCampo(quadroRiga+"002"+modulo) &&  
								                !doc.esisteCampo(quadroRiga+"013"+modulo)
								         );  
						
						if (assenzaColonne) {
							break;
						}
					}
					
					if (assenzaColonne && !presenzaCFFunzionario) {
						DIA(rcBloccante, "1016", codiceCFFunzionario, "");
					}
					
					if (presenzaCFFunzionario) {
						if (!funzionariIK.contains(S(codiceCFFunzionario))) {
							DIA(rcBloccante, "4623", codiceCFFunzionario, S(codiceCFFunzionario));
						}
					}
				}
				else if (presenzaCFFunzionario) {
					DIA(rcBloccante, "4659", codiceCFFunzionario, "");
				}
					
			}
		}
		
	}

	
	/**
	 * Clears computed values before liquidation, so results from an earlier run do not enter the
	 * checks.
	 */
	protected void preliquidaComponente() {
		ripulisciCalcolati();
	}
	
	
	
	/**
	 * Resets rows 21, 22 column 003, 26 and 27 to "0", and deletes columns 005 and 008 of rows 1
	 * to 8 and columns 011 and 014 of section III, always on the literal "IR" quadro rather than
	 * the quadro field.
	 */
	protected void ripulisciCalcolati()  {
		inserisciCampo("IR02100100000001","0");
		inserisciCampo("IR02200300000001","0");
		inserisciCampo("IR02600100000001","0");
		inserisciCampo("IR02700100000001","0");
		
		
		for (int i=1;i<9;i++) {
			doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3, i),"005");
			doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3, i),"008");	
		}
		
		for (int i=SEZ_III_INIZIO;i<=SEZ_III_FINE;i++) {
			doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3, i),"011");
			doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3, i),"014");
		}
	}
		
	
	
	
	
	private void controllaDetrazioniSuIS(int rc) {
		Map<Integer,Long> deduzioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 9, 9);
		Map<Integer,Long> deduzioniSuIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45).getTotaliPerRegione(1,3,5);
		
		if (deduzioniSuIR.size() > deduzioniSuIS.size()) {
			DIA(rc, "4748", quadro, "");
		}

		Iterator<Integer> it1 = deduzioniSuIR.keySet().iterator();
		while (it1.hasNext()) {
			Integer regione = it1.next();
			
			// Only region 18 is compared by amount: an IS total below the IR total, a missing IS
			// entry counting as 0, raises 4748 again.
			if(regione == 18)
			{
				long totIR = deduzioniSuIR.get(regione);
				long totIS = 0;
				if (deduzioniSuIS.get(regione) != null) {
					totIS =deduzioniSuIS.get(regione);
				}
				
				if (totIS<totIR) {
					DIA(rc, "4748", quadro, "");
				}				
			}
		}		
	}
	
	
	/**
	 * Same pattern for deductions with arguments 1, 4, 4 and 1, 2, 5. More IR regions are
	 * tolerated only when the surplus is exactly one and region 10 is among them; example: IR
	 * regions {5, 10} against IS {5} raise no 4747.
	 */
	private void controllaDeduzioniSuIS(int rc) {
		Map<Integer,Long> deduzioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 4, 4);
		Map<Integer,Long> deduzioniSuIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45).getTotaliPerRegione(1,2,5);
		
		if (deduzioniSuIR.size() > deduzioniSuIS.size() && 
		      ! (deduzioniSuIR.size()-deduzioniSuIS.size() ==1 && deduzioniSuIR.containsKey(10))	) {
			DIA(rc, "4747", quadro, "");
		}

		Iterator<Integer> it1 = deduzioniSuIR.keySet().iterator();
		while (it1.hasNext()) {
			Integer regione = it1.next();
			
			// Region 10 is skipped in the amount check; every other region needs an IS total at
			// least equal to its IR total, a missing IS entry counting as 0, or 4746 is raised.
			if(regione != 10)
			{
				long totIR = deduzioniSuIR.get(regione);
				long totIS = 0;
				if (deduzioniSuIS.get(regione) != null) {
					totIS =deduzioniSuIS.get(regione);
				}
				
				if (totIS<totIR) {
					DIA(rc, "4746", quadro, "", "");
				}				
			}
		}		
	}
		
	/**
	 * Matches the rate-code lists of IR and IS both ways: a size mismatch raises 4865, an IR code
	 * missing from IS 4866, an IS code missing from IR 4867, and amounts differing by more than 1
	 * raise 4868.
	 */
	private void controllaCongruenzaCampioneItalia(int rc) {
		Map<String,Long> deduzioniSuIR = getListaCampioneIR();
		Map<String,Long> listaCampione = getListaCampioneISNormalizzata();
		
		if (deduzioniSuIR.size() != listaCampione.size()) {
			DIA(rc, "4865", quadro, "","");
		}
		

		Iterator<String> it1 = deduzioniSuIR.keySet().iterator();
		String aliq;
		while (it1.hasNext()) {
			aliq = it1.next();
			if (!listaCampione.containsKey(aliq)) {
				DIA(rc, "4866", quadro, "","Cod.aliquota:"+aliq);				
			}
			else {
				if (Math.abs(deduzioniSuIR.get(aliq) - listaCampione.get(aliq)) > 1) {
					DIA(rc, "4868", quadro, Long.toString(deduzioniSuIR.get(aliq)),Long.toString(listaCampione.get(aliq)));					
				}
			}			
		}	
		
		Iterator<String> itC = listaCampione.keySet().iterator();
		while (itC.hasNext()) {
			aliq = itC.next();
			if (!deduzioniSuIR.containsKey(aliq)) {
				DIA(rc, "4867", quadro, "","Cod.aliquota:"+aliq);				
			}	
		}
	}
	
	/**
	 * From rows 1 to 8 of every IR module with region code 10, collects column 004 keyed by column
	 * 006 when the amount is positive and isCampoUgualeAUnoDeiValori matches the code against
	 * campoCampione; a repeated code keeps the last amount read.
	 */
	private Map<String,Long> getListaCampioneIR() {
		Map<String,Long> deduzioni = new HashMap<String,Long>();
		
		int maxModulo = doc.dich.maxModuliDaQuadro("IR");
		String riga,modulo,codiceRegione, codiceAliq,aliq;
		String[] campoCampione = {"OR","A1","A2","A3","M1","IC","IC1","BA","AS"};		
		long importo;
		int regione;
		
		for (int j=1;j<maxModulo+1;j++) {
			modulo = Util.formNum(8, j);
			
			for(int i=1;i<9;i++) {
				riga = Util.formNum(3, i);	
				
				if (doc.esisteQuadroRigaModello("IR", riga, modulo)) {
					codiceRegione = "IR"+riga+Util.formNum(3, 1)+modulo;
					
					regione=I(codiceRegione);
					
					if (regione==10) {
						codiceAliq="IR"+riga+Util.formNum(3, 6)+modulo;
						
						aliq = S(codiceAliq);
						importo = L("IR"+riga+Util.formNum(3, 4)+modulo);
						if (importo>0 && isCampoUgualeAUnoDeiValori(codiceAliq, campoCampione)) {
							
							deduzioni.put(aliq, importo);
						}
					}
				}
			}
		}
			
		return deduzioni;
	}
	
	/**
	 * Reads code and amount from columns 001 and 002 of IS row 210 in every module. When 30
	 * percent of the total reaches 26000, each amount becomes its 30 percent; otherwise it becomes
	 * its proportional share of 26000, capped by the amount itself.
	 */
	private Map<String,Long> getListaCampioneISNormalizzata() {
		long  deduz,newDeduz,minDeduz = 26000, imp;	
		
		Map<String,Long> lista = new HashMap<String,Long>();
		
		int maxModulo = doc.dich.maxModuliDaQuadro("IS");
		String modulo;
		long   importo;
		String codiceAliquota;
		long totaleAgevolabile = 0;
		
		for (int j=1;j<maxModulo+1;j++) {
			modulo = Util.formNum(8, j);
			
			if (doc.esisteQuadroRigaModello("IS", "210", modulo)) {
				codiceAliquota = S("IS210001"+modulo);
				importo = L("IS210002"+modulo);
				// A repeated code overwrites its map entry, yet both amounts stay in the total.
				totaleAgevolabile+=importo;
				lista.put(codiceAliquota,importo);
			}						
		}	
		
		// With no rows, or a total not above zero, the raw amounts are returned unscaled;
		// replacing values during the keySet iteration is allowed because only existing keys are
		// put.
		if (lista.size() > 0 && totaleAgevolabile>0) {
			Iterator<String> it1 = lista.keySet().iterator();
			String aliq;
			while (it1.hasNext()) {
				aliq = it1.next();
				
				imp = lista.get(aliq);
				// Example: amounts 40000 and 20000 give a total of 60000, whose 30 percent is
				// 18000, below 26000, so they become 17333 and 8667; with a total of 100000 each
				// amount is simply multiplied by 0.3.
				deduz = Math.round(imp*0.3);
				newDeduz  = Math.round(imp/(double) totaleAgevolabile * minDeduz);
				
				if (Math.round(totaleAgevolabile * 0.3) < minDeduz) {
					lista.put(aliq,Math.min(imp, newDeduz));
				}
				else {
					lista.put(aliq, deduz);
				}

			}			
		}
		
		
		return lista;
	}

	
	
}
