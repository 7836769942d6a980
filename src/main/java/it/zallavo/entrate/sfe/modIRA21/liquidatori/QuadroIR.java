package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA21.QuadroNonCompilabileConImmobiliSeqEsenti;
import it.zallavo.entrate.sfe.modIRA21.RipartizioneAttIstituzionale;
import it.zallavo.entrate.sfe.modIRA21.RipartizioneRegionale;
import it.zallavo.entrate.sfe.modIRA21.SezioneConDeduzioni;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIS.SezioneDeduzioneDetrazioneRegionale;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class QuadroIR extends QuadroNonCompilabileConImmobiliSeqEsenti
{
	
	public static final int SEZ_I_INIZIO = 1;
	public static final int SEZ_I_FINE = 8;
	public static final int SEZ_II_INIZIO = 21;
	public static final int SEZ_II_FINE = 31;
	public static final int SEZ_III_INIZIO = 32;
	public static final int SEZ_III_FINE = 40;
	
	SezioneConDeduzioni liquidatoreRipartizione;
	
	/**
	 * Two-level table loaded at construction from a resource: region code, then agevolazione code,
	 * then the value for that pair as a string.
	 */
	public class AgevolazioniRegionali
	{
		protected Hashtable<String, Hashtable<String, String>> agevolazioni;

		public boolean esisteAgevolazione(String codiceRegione, String codiceAgevolazione)
		{
			// Returns false both for an unknown region and for a known region that lacks the code.
			Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
			if (hashRegione == null) return false;
			return hashRegione.get(codiceAgevolazione) != null;
		}
		
		protected Enumeration<String> getAgevolazioniPerRegione(String codiceRegione)
		{
			// The region must already be loaded, because the inner table is dereferenced with no
			// null check.
			return agevolazioni.get(codiceRegione).keys();
		}
		
		public String getAliquota(String codiceRegione, String codiceAgevolazione)
		{
			Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
			// An unknown region yields "0". A known region without the requested code yields null
			// from the inner lookup.
			if (hashRegione == null) return "0";
			return hashRegione.get(codiceAgevolazione);
		}
		
		public AgevolazioniRegionali()
		{
			initAgevolazioni();
		}
		
		public String addAgevolazione(String codRegione, String codAgevolazione, String valore)
		{
			// Returns the previous value for the code, or null, as Hashtable.put does. The
			// region's inner table must already exist.
			return agevolazioni.get(codRegione).put(codAgevolazione, valore);
		}
		
		@SuppressWarnings("unchecked")
		protected void initAgevolazioni()
		{
			
			// The table is created before the resource is read. If the resource is not valid, the
			// table stays empty and every lookup reports false or "0".
			agevolazioni = new Hashtable<String, Hashtable<String, String>>();
			UtilizzaRisorsaDiscr urd = new UtilizzaRisorsaDiscr("IRA21_aliquoteRegione_values", true);
			if(urd.isValid())
			{
				Iterator<String> it1 = urd.getDescrizioni().iterator();
				while (it1.hasNext())
				{
					String codiceRegione = it1.next();
					// Each description returned by the resource is used as a region code, and its
					// value map becomes that region's inner table.
					Hashtable<String, String> hashRegione = getAgevolazioni(urd.getValori(codiceRegione));
					agevolazioni.put(codiceRegione, hashRegione);
				}
			}
		}

		private Hashtable<String, String> getAgevolazioni(Map<String, String> map)
		{
			// Copies the map entry by entry into a Hashtable. Hashtable rejects null keys and
			// values, so a null entry in the map throws NullPointerException.
			Hashtable<String, String> hashRegione = new Hashtable<String, String>();
			Iterator<String> itReg = map.keySet().iterator();
			while (itReg.hasNext())
			{
				String agevolazione = itReg.next();
				String valore = map.get(agevolazione);
				hashRegione.put(agevolazione, valore);
			}
			return hashRegione;
		}
	}
	
	public QuadroIR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "IR", quadroDaLiquidare);
		// Kept in the field as well as registered, because the IS comparison checks query this
		// instance after liquidation.
		liquidatoreRipartizione = new RipartizioneRegionale(d, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE, new AgevolazioniRegionali());
		aggiungi(liquidatoreRipartizione);
		// The section III ripartition gets its own AgevolazioniRegionali, so the rate resource is
		// loaded a second time.
		aggiungi(new RipartizioneAttIstituzionale(d, doc, quadro, SEZ_III_INIZIO, SEZ_III_FINE, new AgevolazioniRegionali()));
	}
	
	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		
		// With seized or exempt buildings flagged, none of the IR congruence checks run.
		if (hasImmobiliSequestratiEsenti()) return;
		QuadroIRA quadroIRA = null;
		// Only IQ or IK clears this flag, so it stays true when IP, IC or IE is chosen and also
		// when no companion quadro exists.
		boolean nonOperativi = true;
		// The first existing quadro wins, in the order IQ, IP, IC, IE, IK. For example, a return
		// with both IP and IK uses IP and leaves nonOperativi true.
		if (doc.esisteQuadro("IQ"))
		{
			quadroIRA = new QuadroIQ(d, doc, "IQ");
			nonOperativi = false;
		}
		else if (doc.esisteQuadro("IP")) quadroIRA = new QuadroIP(d, doc, "IP");
		else if (doc.esisteQuadro("IC")) quadroIRA = new QuadroIC(d, doc, "IC");
		else if (doc.esisteQuadro("IE")) quadroIRA = new QuadroIE(d, doc, "IE");
		else if (doc.esisteQuadro("IK"))
		{
			quadroIRA = new QuadroIK(d, doc, "IK");
			nonOperativi = false;
		}
		// The severity passed down is CONFERMA when QuadroIX.isCongruenza is set, otherwise the
		// literal 4.
		liquidaCongruenza(QuadroIX.isCongruenza? d.getInf().CONFERMA: 4, quadroIRA, nonOperativi);
	}

	/**
	 * The order matters. The production check writes columns 005, 008 and 011 of section I,
	 * getTotaleImposta then sums column 011, and section II builds on that total.
	 */
	protected void liquidaCongruenza(int rc, QuadroIRA quadroIRA, boolean nonOperativi)
	{
		
		super.liquidaCongruenza(rc);
		
		// Congruenze della ripartizione		
		RipartizioneRegionale liquidatoreRipartizione = new RipartizioneRegionale(d, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE, new AgevolazioniRegionali());
		liquidatoreRipartizione.liquidaCongruenza(rc);
		
		// Past this point, seized or exempt buildings skip every IR-specific check, just as in
		// liquidaComponente.
		if (hasImmobiliSequestratiEsenti()) return;
		
		controllaDeduzioniSuIS(rc);
		controllaDetrazioniSuIS(rc);
		controllaCreditiImpostaSuIS(rc);
		
		controllaCongruenzaCampioneItalia(rc);
		
		// Maps CONFERMA to BLOCCANTE_NO_BP and passes any other severity through unchanged. Only
		// section III uses it.
		int rcBloccante = rc == d.getInf().CONFERMA? d.getInf().BLOCCANTE_NO_BP: rc;
		
		controllaCongruenzaValoreProd(rc, quadroIRA, nonOperativi);
		
		controllaCongruenzaCredito(rc, quadroIRA);
		
		// getTotaleImposta is evaluated here, after controllaCongruenzaValoreProd has written each
		// row's net tax in column 011.
		liquidaCongruenzaSezII(rc, rcBloccante, quadroIRA, nonOperativi, getTotaleImposta());
				
		liquidaCongruenzaSezIII(rc, rcBloccante, quadroIRA, nonOperativi);
	}
	
	/**
	 * Walks rows 1–8 of every module and recomputes each row's base and taxes. At the same time it
	 * totals column 002 (production) and column 003 (GEIE quota), split by sign. The four totals
	 * are then compared with what the companion quadro computes.
	 */
	private void controllaCongruenzaValoreProd(int rc, QuadroIRA quadroIRA, boolean nonOperativi)
	{
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String primoPositivo = quadro + "      " + Util.formNum(8, 1),
			primoNegativo = "",
			primoGEIEPositivo = "",
			primoGEIENegativo = "";
		String codProduzione = "";
		String codQuotaGEIE = "";
		long totaleProdNetta = 0,
			totaleGEIEPositivo = 0,
			totaleProdItaliaNegativa = 0,
			totaleGEIENegativo = 0;
		// Module numbers run from 1 to maxModulo and are formatted to eight digits, e.g. module 3
		// becomes "00000003".
		for(int j=1; j<maxModulo+1; j++)
		{
			String modulo = Util.formNum(8, j);
			for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++)
			{
				String riga = Util.formNum(3, i);
				if (doc.esisteQuadroRiga(quadro, riga))
				{
					// Field codes are quadro + row + column + module. For example, row 2, column
					// 002, module 1 is "IR00200200000001".
					long produzione = L(quadro + riga + "002" + modulo);
					long quotaGEIE = L(quadro + riga + "003" + modulo);
					// These two calls write columns 005, 008 and 011 for the row. They run for
					// every present row, whatever the sign of production.
					impostaEControllaBaseImponibile(rc, riga, modulo);
					controllaSezIImpostaLorda(rc, riga, modulo);
					if (produzione > 0)
					{
						totaleProdNetta += produzione;
						if (primoPositivo.length() == 0) primoPositivo = codProduzione;
					}
					else if (produzione < 0) 
					{
						totaleProdItaliaNegativa += produzione;
						if (primoNegativo.length() == 0) primoNegativo = codProduzione;
					}
					if (quotaGEIE > 0) 
					{
						totaleGEIEPositivo += quotaGEIE;
						if (primoGEIEPositivo.length() == 0) primoGEIEPositivo = codQuotaGEIE;
					}
					else if (quotaGEIE < 0)
					{
						totaleGEIENegativo += quotaGEIE;
						if (primoGEIENegativo.length() == 0) primoGEIENegativo = codQuotaGEIE;
					}
				}
			}
		}
		
		// Starts as 4696, becomes 4669 for an IK companion, and is overridden by 4699 whenever
		// nonOperativi is set.
		String codErr = "4696";
		long prodNonOperativi = 0, calcolato = 0;
		if (quadroIRA != null)
		{
			calcolato = quadroIRA.evalProduzioneNetta();
			if (quadroIRA instanceof QuadroIK) codErr = "4669";
		}
		boolean prodNegativaAmmessa = true;
		if (nonOperativi)
		{
			codErr = "4699";
			// For the non-operating case, the IS amount acts as a floor on expected production.
			// For example, a computed 50,000 against an IS value of 80,000 expects 80,000 and then
			// forbids any negative production (4709).
			prodNonOperativi = L("IS02000100000001"); 
			if (prodNonOperativi > calcolato)
			{
				calcolato = prodNonOperativi;
				prodNegativaAmmessa = false;
			}
		}
		if (totaleProdNetta != calcolato)
		{
			Utility.stampaErrore(Integer.parseInt(codErr), new Exception().getStackTrace()[0]);
			DIA(rc, codErr, "IR00100200000001", String.valueOf(totaleProdNetta), calcolato);
		}
		
		// With no companion quadro the expected negative total is 0, so any negative row triggers
		// the check.
		calcolato = quadroIRA == null? 0: quadroIRA.evalProduzioneNegativa();
		if (prodNegativaAmmessa)
		{
			codErr = "4684";
			if (quadroIRA != null)
			{
				if (quadroIRA instanceof QuadroIC) codErr = "4694";
				else if (quadroIRA instanceof QuadroIK) codErr = "4670";
			}
			if (totaleProdItaliaNegativa != calcolato)
			{
				Utility.stampaErrore(Integer.parseInt(codErr), new Exception().getStackTrace()[0]);
				DIA(rc, codErr, primoNegativo, String.valueOf(totaleProdItaliaNegativa), calcolato);
			}
		}
		else if (totaleProdItaliaNegativa != 0)
		{
			Utility.stampaErrore(4709, new Exception().getStackTrace()[0]);
			DIA(rc, "4709", primoNegativo, "");
		}
		
		calcolato = quadroIRA == null? 0: quadroIRA.evalProduzioneGEIE();
		// Positive GEIE quotas are compared only when the companion computes a positive amount.
		// With an expected 0 they pass unchecked.
		if (calcolato > 0)
			if (totaleGEIEPositivo != calcolato)
			{
				Utility.stampaErrore(4697, new Exception().getStackTrace()[0]);
				DIA(rc, "4697", primoGEIEPositivo, String.valueOf(totaleGEIEPositivo), calcolato);
			}
		
		calcolato = quadroIRA == null? 0: quadroIRA.evalProduzioneGEIENegativa();
		// Mirror of the positive case: negative GEIE quotas are compared only when the expected
		// amount is below zero.
		if (calcolato < 0)
			if (totaleGEIENegativo != calcolato)
			{
				Utility.stampaErrore(4721, new Exception().getStackTrace()[0]);
				DIA(rc, "4721", primoGEIENegativo, String.valueOf(totaleGEIENegativo), calcolato);
			}
	}

	/**
	 * Sums column 011 (net tax) over rows 1–8 of every module. Negative row values lower the
	 * total. The clamp to zero is applied later in controllaSezII_TotaleImposta.
	 */
	private long getTotaleImposta()
	{
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		long totaleImpostaCalcolato = 0;
		for(int j=1; j<maxModulo+1; j++)
		{
			String modulo = Util.formNum(8, j);
			for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++)
			{
				String codiceImpostaNetta = quadro + Util.formNum(3, i)  + "011" + modulo;
				totaleImpostaCalcolato += L(codiceImpostaNetta);
			}
		}
		return totaleImpostaCalcolato;
	}
	
	private void impostaEControllaBaseImponibile(int rc, String riga, String modulo)
	{
		String BaseImponibile = quadro + riga + "005" + modulo;
		// Base = column 002 + column 003 − column 004. For example, 100,000 + 5,000 − 20,000 gives
		// 85,000. A zero or negative result stores 0 instead.
		double imponibileCalcolato = D(quadro + riga + "002" + modulo) + D(quadro + riga + "003" + modulo) - D(quadro + riga + "004" + modulo);
		if (imponibileCalcolato > 0)
		{
			inserisciCampo(BaseImponibile, imponibileCalcolato);
			if (D(BaseImponibile) != imponibileCalcolato) 
			{
				Utility.stampaErrore(4693, new Exception().getStackTrace()[0]);
				// The mismatch is raised as BLOCCANTE_NO_BP whatever severity the caller passed.
				DIA(d.getInf().BLOCCANTE_NO_BP, "4693", BaseImponibile, S(BaseImponibile), imponibileCalcolato);
			}
		}
		else
		{
			inserisciCampo(BaseImponibile, 0.0);
			if (D(BaseImponibile) != 0) 
			{
				Utility.stampaErrore(4693, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4693", BaseImponibile, S(BaseImponibile), (long)0);
			}
		}
		
		String codiceAliquota = quadro + riga + "006" + modulo;
		// A row with a positive base must also carry the rate code in column 006, otherwise 1016
		// is raised with CONFERMA.
		if (I(BaseImponibile) > 0 && !doc.esisteCampo(codiceAliquota)) {
			Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1016", codiceAliquota, S(codiceAliquota));}
	}

	private void controllaSezIImpostaLorda(int rc, String riga, String modulo)
	{
		String codiceImpostaLorda = quadro + riga + "008" + modulo;
		double calcolato = 0;
		boolean confronto = false;
		// When B25 is 29 or 45, the gross tax is forced to 0 and any non-zero value fails.
		// Otherwise it is base × rate / 100, rounded, with a tolerance of 1. For example, 85,000 ×
		// 3.9 / 100 gives 3,315.
		if (I("B25") == 29 || I("B25") == 45)
		{
			inserisciCampo(codiceImpostaLorda, calcolato);
			confronto = L(codiceImpostaLorda) != 0;
		}
		else
		{
			calcolato = Math.round( D(quadro + riga + "005" + modulo) * D(quadro + riga + "007" + modulo) / 100 );
			inserisciCampo(codiceImpostaLorda, calcolato);
			confronto = Math.abs(D(codiceImpostaLorda) - calcolato) > 1;
		}
		
		if (confronto) 
		{
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(rc, "1018", codiceImpostaLorda, S(codiceImpostaLorda), calcolato);}
		
		String impostaLorda = quadro + riga + "008" + modulo;
		String detrazioniRegionali = quadro + riga + "009" + modulo;
		// Detractions (column 009) may not exceed gross tax, and credits (column 010) may not
		// exceed gross tax minus detractions. Each check runs only when its field exists.
		if (doc.dich.esisteCampo(detrazioniRegionali) && L(detrazioniRegionali) > L(impostaLorda)) 
		{
			Utility.stampaErrore(4743, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4743", detrazioniRegionali, S(detrazioniRegionali), L(impostaLorda));}
		
		String creditiRegionali = quadro + riga + "010" + modulo;
		if (doc.dich.esisteCampo(creditiRegionali) && L(creditiRegionali) > L(impostaLorda) - L(detrazioniRegionali))
		{
			Utility.stampaErrore(4895, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4895", creditiRegionali, S(creditiRegionali), L(impostaLorda));}
			
		String codiceImpostaNetta = quadro + riga + "011" + modulo;
		
		String codiceDeduzioneRegionale = quadro + riga + "004" + modulo;
		String codiceBaseImponibile = quadro + riga + "005" + modulo;
		String codCodiceAliquota = quadro + riga + "006" + modulo;
		
		// Adds columns 002 and 003 of IS row 211 over all IS modules whose column 001 equals this
		// row's rate code. String equality is used.
		int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");

		Double importoIS = 0d;
		for (int j = 1; j < maxModuloIS + 1; j++) 
		{
			String modIS = Util.formNum(8, j);
			if (S("IS211001" + modIS).equals(S(codCodiceAliquota))) 
			{
				importoIS += D("IS211002" + modIS);
				importoIS += D("IS211003" + modIS);
			}
		}
		
		// The IS amount reduced by the row's regional deduction (column 004), floored at zero.
		Double importoAgevolabileNetto = importoIS - D(codiceDeduzioneRegionale);
		if (importoAgevolabileNetto < 0) importoAgevolabileNetto = 0d;
		// Share of the taxable base covered by the IS amounts for the same aliquota, capped at 1.
		// With a zero base the share is taken as zero.
		Double percentualeAgevolazione = D(codiceBaseImponibile) == 0 ? 0d : importoAgevolabileNetto / D(codiceBaseImponibile);
		// Example: base 85,000, IS sum 60,000 and deduction 17,000 give 43,000 / 85,000 ≈ 0.506.
		if (percentualeAgevolazione > 1) percentualeAgevolazione = 1d;
		
		// Gross tax minus detractions minus credits. The remaining half-share reduction is applied
		// to this amount.
		Double impostaLordaNetta = D(impostaLorda) - D(detrazioniRegionali) - D(creditiRegionali);
		
		// Half of the covered share. For example, 0.506 × 3,000 × 0.5 gives a reduction of about
		// 759, leaving about 2,241 for region 10.
		Double deduzioneBilanciata = percentualeAgevolazione * impostaLordaNetta * 0.5d;
		
		// la riduzione si applica solo alla regione con codice 10
		String codiceCodiceRegione = quadro + riga + "001" + modulo;
		Double impostaNetta = 0d;
		if (I(codiceCodiceRegione) != 10) impostaNetta = impostaLordaNetta;
		else impostaNetta = impostaLordaNetta - deduzioneBilanciata;
		
		// The net tax is written as a double without rounding. The next check allows a difference
		// of 1.
		inserisciCampo(codiceImpostaNetta, impostaNetta.doubleValue());
		
		if (Math.abs(L(codiceImpostaNetta) - impostaNetta.doubleValue()) > 1)
		{
			Utility.stampaErrore(4741, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codiceImpostaNetta, S(codiceImpostaNetta), calcolato);
		}
	}

	/**
	 * Runs in a fixed order. The total-tax step writes 021001, the credit step reads it and writes
	 * 022005, and the debit/credit step reads both.
	 */
	private void liquidaCongruenzaSezII(int rc, int rcBloccante, QuadroIRA quadroIRA, boolean nonOperativi, long totaleImpostaCalcolato)
	{
		
		controllaSezII_TotaleImposta(totaleImpostaCalcolato);
		
		controllaSezII_CreditoImposta();
		
		// Without IK000001 only the first module may carry row 25 advances or re-paid credit.
		// Later modules must hold zero in columns 001 and 003.
		boolean monomodulo = !doc.esisteCampo("IK00000100000001");
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String codiceRiversato, codiceArt25decreto34, codiceImportoAccontiVersati;
		long creditoRiversato, art25decreto34, importoAccontiVersati;
		for(int i=1; i<maxModulo+1; i++)
		{
			String mod = Util.formNum(8, i);
			
			codiceRiversato = quadro + "025001" + mod;
			codiceArt25decreto34 = quadro + "025002" + mod;
			codiceImportoAccontiVersati = quadro + "025003" + mod;
			
			creditoRiversato = L(codiceRiversato);
			art25decreto34 = L(codiceArt25decreto34);
			importoAccontiVersati = L(codiceImportoAccontiVersati);
			
			if (monomodulo && i > 1)
			{
				if (importoAccontiVersati != 0) {
					Utility.stampaErrore(1052, new Exception().getStackTrace()[0]);
					DIA(rc, "1052", codiceImportoAccontiVersati, "");}
				if (creditoRiversato != 0) {
					Utility.stampaErrore(1052, new Exception().getStackTrace()[0]);
					DIA(rc, "1052", codiceRiversato, "");}
			}
			
			// Column 002 of row 25 is capped at half the total tax, using integer division, plus
			// one. For example, a total of 7,001 allows up to 3,501.
			if (art25decreto34 > L("IR02100100000001") / 2 + 1)
			{
				Utility.stampaErrore(4909, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4909", codiceArt25decreto34, Long.toString(art25decreto34), L("IR02100100000001")/2);
			}
			// The column requires IS section 201–202 to be present. The literal severity 4 is used
			// here.
			if (doc.esisteCampo(codiceArt25decreto34) 
					&& !doc.esisteSezione("IS", 201, 202))
			{
				Utility.stampaErrore(4906, new Exception().getStackTrace()[0]);
				DIA(4, "4906", codiceArt25decreto34, String.valueOf(art25decreto34));
			}
			// Advances paid (column 003) must cover the re-paid credit plus column 002. For
			// example, 1,000 + 500 needs at least 1,500.
			if (importoAccontiVersati < creditoRiversato + art25decreto34)
			{
				Utility.stampaErrore(4910, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4910", codiceImportoAccontiVersati, Long.toString(importoAccontiVersati), creditoRiversato + art25decreto34);
			}
		}
		
		controllaSezII_eccedenza();
		
		controllaSezII_ImportoDebito_ImportoCredito();
	}
	
	private void controllaCongruenzaCredito(int rc,QuadroIRA quadroIRA)
	{
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		long[] crediti = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		
		for(int j=1; j<maxModulo+1; j++)
		{
			String modulo = Util.formNum(8, j);
			for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++)
			{
				//recupero tutti i campi zzz010aa della sezione I necessari
				String codiceImpostaNetta = quadro + Util.formNum(3, i)  + "010" + modulo;
				String codiceRegione = quadro + Util.formNum(3, i)  + "001" + modulo;
				int Regione = I(codiceRegione);
				
				// The region code is used as a 1-based index into 21 slots; rows with a code
				// outside 1..21 are not accumulated.
				if (L(codiceImpostaNetta) != 0 && Regione >= 1 && Regione <= crediti.length) 
					crediti[Regione-1] += L(codiceImpostaNetta);
			}
		}
		
		// Indexes 0 to 20 cover all 21 slots. The error always points at the region field of row
		// 1, module 1.
		for(int k=0; k<=20; k++)
		{
			if (crediti[k] < 0)
			{
				Utility.stampaErrore(4750, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4750", "IR00100100000001", String.valueOf(crediti[k]), "");
			}
		}
		
	}

	private void controllaSezII_eccedenza() 
	{
		// Row 23 column 001 must be at least IS row 097 column 004, checked on the first modules
		// only.
		if (L("IR02300100000001") < L("IS09700400000001"))
		{
			Utility.stampaErrore(4816, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4816", "IR02300100000001", S("IR02300100000001"), S("IS09700400000001"));
		}
	}

	private void controllaSezII_TotaleImposta(long totaleImpostaCalcolato) 
	{
		String codiceTotaleImposta = quadro + "021001" + Util.formNum(8, 1);
		// A negative sum of net taxes is stored as 0. For example, −400 becomes 0 and the declared
		// total must then be 0.
		if (totaleImpostaCalcolato < 0) totaleImpostaCalcolato = 0;
		inserisciCampo(codiceTotaleImposta, totaleImpostaCalcolato);
		long totaleImposta = L(codiceTotaleImposta);
		if (totaleImposta != totaleImpostaCalcolato)
		{
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", codiceTotaleImposta, S(codiceTotaleImposta), totaleImpostaCalcolato);
		}
	}

	/**
	 * Calcola l'importo a debito o a credito; il maggior credito indicato nei moduli IS097005
	 * rettifica l'imposta dovuta.
	 */
	private void controllaSezII_ImportoDebito_ImportoCredito() 
	{
		long maggiorCredito = 0;
		int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");
		for(int mod = 0; mod<maxModuloIS; mod++) 
		{
			String numMod = String.valueOf(mod + 1);
			// Pads the module number to eight digits by hand, e.g. "3" becomes "00000003",
			// matching the form of Util.formNum(8, n).
			while (numMod.length() < 8) { numMod = "0" + numMod; }

			if (doc.esisteCampo("IS097005" + numMod)) 
			{
				maggiorCredito += L("IS097005" + numMod);
			}
		}
		
		// Balance = total tax − credits (022005) − row 23 + row 24 − advances (025003) − IS higher
		// credit. For example, 10,000 − 1,000 − 500 + 200 − 6,000 − 0 gives 2,700 as debit.
		long importoD = L(quadro + "021001" + Util.formNum(8, 1)) - L(quadro + "022005" + Util.formNum(8, 1)) - L(quadro + "023001" + Util.formNum(8, 1))
		+ L(quadro + "024001" + Util.formNum(8, 1)) - L(quadro + "025003" + Util.formNum(8, 1)) - maggiorCredito;
		
		boolean isDebito = importoD > 0; 
		String debito = quadro + "026001" + Util.formNum(8, 1);
		long calcolato = (isDebito)? importoD: 0; 
		inserisciCampo(debito, calcolato);
		if (L(debito) != calcolato)
		{
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", debito, S(debito), calcolato);
		}
		
		long importoC = 0;
		boolean isCredito = false;
		// A zero or negative balance goes to the credit field. A balance of −300 gives credit 300,
		// and exactly 0 gives 0 in both fields.
		if (!isDebito) 
		{
			importoC = -importoD;
			isCredito = true;
		}
		String credito = quadro + "027001" + Util.formNum(8, 1);
		calcolato = (isCredito)? importoC: 0; 
		inserisciCampo(credito, calcolato);
		if (L(credito) != calcolato)
		{
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", credito, S(credito), calcolato);
		}
		
		// Reads the credit just written plus row 28. Their sum must equal rows 29 and 30 plus row
		// 31 column 002.
		long creditoEccedenza = L(quadro + "027001" + Util.formNum(8, 1)) + L(quadro + "028001" + Util.formNum(8, 1));
		
		long rimborsoCompCons = L(quadro + "029001" + Util.formNum(8, 1)) + L(quadro + "030001" + Util.formNum(8, 1)) + L(quadro + "031002" + Util.formNum(8, 1));
		
		if(creditoEccedenza != rimborsoCompCons)
		{
			Utility.stampaErrore(4681, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro + "029001" + Util.formNum(8, 1), String.valueOf(rimborsoCompCons), String.valueOf(creditoEccedenza));
		}
	}
	
	/**
	 * Fills row 22: the ACE annual quota, the ACE residue, the social-housing credit, other
	 * credits and their total in column 005. Each is bounded by the tax left after ZFU and the
	 * other columns. The total is read later by the debit/credit step.
	 */
	private void controllaSezII_CreditoImposta() 
	{
		long totaleImposta = L(quadro + "021001" + Util.formNum(8, 1)); //Totale imposta (Sezione II)
		long totaleZFU = L("IS08400800000001"); //Importo totale ZFU (quadro IS)
		
		String rigaCreditoImposta = Util.formNum(3, 22);
		
		//Campi di Sezione IS
		Double creditoISPrimaParentesi = D("IS08500100000001") + D("IS08500200000001") + D("IS08500300000001") + D("IS08500400000001") + D("IS08500500000001");
		
		//Campi di Sezione II
		String creditoACEQuoteAnnuali = quadro + rigaCreditoImposta + "001" + Util.formNum(8, 1); //Credito d'imposta ACE - quote annuali 
		String creditoACEResiduo = quadro + rigaCreditoImposta + "002" + Util.formNum(8, 1); //Credito d'imposta ACE - residuo quote
		String riscattoAlloggiSociali = quadro + rigaCreditoImposta + "003" + Util.formNum(8, 1); //Credito d'imposta per risorse destinate al fondo per l'avvio dell'attività immobiliare per il riscatto di alloggi sociali dagli investitori istituzionali
		String altriCrediti = quadro + rigaCreditoImposta + "004" + Util.formNum(8, 1); //Altri crediti d'imposta
		String creditoImposta = quadro + rigaCreditoImposta + "005" + Util.formNum(8, 1); //Totale credito d'imposta (somma delle colonne precedenti)
		
		// Credito d'imposta ACE - quote annuali
		long creditoCalcolato2Parentesi = getValoreSePositivo(totaleImposta - totaleZFU - L(riscattoAlloggiSociali) - L(altriCrediti));
		
		// quota annuale pari a un quinto del credito maturato, nel limite dell'imposta disponibile
		Double AceAnnualeCalcolato = Math.min(Util.arrotondaDecimali(creditoISPrimaParentesi / 5, 0), creditoCalcolato2Parentesi);
		// Computed only when the declared quota is zero. A non-zero declared quota is kept and
		// must match exactly.
		if (L(creditoACEQuoteAnnuali) == 0) inserisciCampo(creditoACEQuoteAnnuali, AceAnnualeCalcolato.doubleValue());
		if (L(creditoACEQuoteAnnuali) != AceAnnualeCalcolato)
		{
			Utility.stampaErrore(4752, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4752", creditoACEQuoteAnnuali, S(creditoACEQuoteAnnuali), AceAnnualeCalcolato.doubleValue());
		}
		
		// Credito d'imposta ACE - residuo quote
		if (L(creditoACEResiduo) > L("IS08800100000001"))
		{
			Utility.stampaErrore(4884, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4884", creditoACEResiduo, S(creditoACEResiduo), L("IS08800100000001"));
		}
		// If the tax left after ZFU, ACE quota, social-housing and other credits is negative, the
		// residue must be zero. Otherwise a positive residue may not exceed what is left.
		if (totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(riscattoAlloggiSociali) - L(altriCrediti) < 0
			&& L(creditoACEResiduo) != 0)
		{
			Utility.stampaErrore(4885, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4885", creditoACEResiduo, S(creditoACEResiduo), 0L);
		}
		else if (L(creditoACEResiduo) > 0 && L(creditoACEResiduo) > totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(riscattoAlloggiSociali) - L(altriCrediti))
		{
			Utility.stampaErrore(4885, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4885", creditoACEResiduo, S(creditoACEResiduo), totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(riscattoAlloggiSociali) - L(altriCrediti));
		}

		// Crediti d'imposta per risorse da investitori istituzionali
		String creditoImpostaRiscattoAlloggiSocialiIS = "IS22000100000001";
		// Effectively min(IS 220, remaining tax), floored at zero. For example, IS 900 against a
		// remaining 600 stores 600. In congruence mode this is BLOCCANTE_NO_BP, otherwise severity
		// 4.
		if (L(creditoImpostaRiscattoAlloggiSocialiIS) < totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(altriCrediti))
		{
			doc.inserisciCampo(riscattoAlloggiSociali, L(creditoImpostaRiscattoAlloggiSocialiIS));
			if (L(riscattoAlloggiSociali) != L(creditoImpostaRiscattoAlloggiSocialiIS)) {
				Utility.stampaErrore(4908, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza? d.getInf().BLOCCANTE_NO_BP:4, "4908", riscattoAlloggiSociali, S(riscattoAlloggiSociali), L(creditoImpostaRiscattoAlloggiSocialiIS));}
		}
		else 
		{
			Long valCalcolato = totaleImposta - totaleZFU - L(creditoACEQuoteAnnuali) - L(altriCrediti);
			if (valCalcolato > 0)
			{
				doc.inserisciCampo(riscattoAlloggiSociali, valCalcolato.longValue());
				if (L(riscattoAlloggiSociali) != valCalcolato.longValue()) {
					Utility.stampaErrore(4908, new Exception().getStackTrace()[0]);
					DIA(QuadroIX.isCongruenza? d.getInf().BLOCCANTE_NO_BP:4, "4908", riscattoAlloggiSociali, S(riscattoAlloggiSociali), valCalcolato.longValue());}
			}
			else
			{
				doc.inserisciCampo(riscattoAlloggiSociali, 0.0);
				if (L(riscattoAlloggiSociali) != 0) {
					Utility.stampaErrore(4908, new Exception().getStackTrace()[0]);
					DIA(QuadroIX.isCongruenza? d.getInf().BLOCCANTE_NO_BP:4, "4908", riscattoAlloggiSociali, S(riscattoAlloggiSociali), 0L);}
			}
		}
		
		// Altri crediti d'imposta
		if (totaleImposta - totaleZFU < 0 && L(altriCrediti) != 0)
		{
			Utility.stampaErrore(4886, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4886", altriCrediti, S(altriCrediti), 0L);
		}
		else if (L(altriCrediti) > 0 && L(altriCrediti) > totaleImposta - totaleZFU)
		{
			Utility.stampaErrore(4886, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4886", altriCrediti, S(altriCrediti), totaleImposta - totaleZFU);
		}
		
		// Totale crediti d'imposta
		long credImpostaCalc = 0;
		// The total is the sum of the four columns as they stand after the writes above.
		credImpostaCalc = L(creditoACEQuoteAnnuali) + L(creditoACEResiduo)  + L(riscattoAlloggiSociali) + L(altriCrediti);
		inserisciCampo(creditoImposta, credImpostaCalc);
		if (credImpostaCalc != L(creditoImposta))
		{
			Utility.stampaErrore(4751, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4751", creditoImposta, S(creditoImposta), credImpostaCalc);
		}
	}
	
	/**
	 * Section III: consolidation fields, credit use, the row sequence, the allowed quadri, the
	 * total against IK and the officials' fiscal codes per module.
	 */
	private void liquidaCongruenzaSezIII(int rc, int rcBloccante, QuadroIRA quadroIRA, boolean nonOperativi)
	{
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String codCreditoCompensazione = "IR03000100000001";
		String codCodiceFiscaleConsolidante = "IR03100100000001";
		String codCreditoCedutoConsolidato = "IR03100200000001";
		
		// The consolidating entity's fiscal code and the ceded credit must appear together. Each
		// missing side raises 4911.
		if (doc.esisteCampo(codCodiceFiscaleConsolidante) && !doc.esisteCampo(codCreditoCedutoConsolidato))
		{
			Utility.stampaErrore(4911, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4911", codCodiceFiscaleConsolidante, S(codCreditoCedutoConsolidato));
		}
		
		if (!doc.esisteCampo(codCodiceFiscaleConsolidante) && doc.esisteCampo(codCreditoCedutoConsolidato))
		{
			Utility.stampaErrore(4911, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4911", codCreditoCedutoConsolidato, S(codCodiceFiscaleConsolidante));
		}
		
		boolean presenzaQuadri = doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") || doc.esisteQuadro("IK");
		// A non-zero ceded credit is incompatible with IQ, IP or IK.
		if (L(codCreditoCedutoConsolidato) != 0 && presenzaQuadri)
		{
			Utility.stampaErrore(4683, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4683", codCreditoCedutoConsolidato, S(codCreditoCedutoConsolidato), (long)0);
		}
		
		if (I("B10") != 0 && L(codCreditoCompensazione) == 0)
		{
			Utility.stampaErrore(4735, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "4735", codCreditoCompensazione, "", "");
		}
		
		// Only in ASSISTENZA mode. Rows 32–40 of a module must be contiguous. For example, rows
		// 32, 33 and 35 present flag row 35, because row 34 is absent.
		if (d.getInf().ASSISTENZA && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE))
		{
			for(int j=1; j<maxModulo+1; j++) 
			{
				String modulo = Util.formNum(8, j);
				boolean existsPrev = false;
				for(int i=SEZ_III_INIZIO; i <=SEZ_III_FINE; i++) {
					// Forcing existsPrev at the first row keeps row 32 from ever being flagged.
					if (i == SEZ_III_INIZIO) existsPrev = true;
					boolean existCurrent = doc.dich.esisteQuadroRigaModello(quadro + Util.formNum(3, i) + modulo);
					if (!existsPrev && existCurrent) {
						String codice = quadro + Util.formNum(3, i) + "001" + modulo;
						String quadroRiga = codice;
						// Builds a label such as "IR 35" from "IR035001…". If parsing fails, the
						// full code is kept.
						try { quadroRiga = codice.substring(0, 2) + " " + Integer.parseInt(codice.substring(2, 5)); }
						catch (Exception e) { 
							// si mantiene il codice completo
						}
						Utility.stampaErrore(4744, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP, "4744", codice, quadroRiga, ""); }
					existsPrev = existCurrent;
				}
			}
		}
		
		boolean ciSonoICIPIQIE = doc.esisteQuadro("IC") || doc.esisteQuadro("IP") || doc.esisteQuadro("IE") || doc.esisteQuadro("IQ");
		// Section III is allowed only when B27 is 4 and none of IC, IP, IE or IQ exists.
		if ((I("B27") != 4 || ciSonoICIPIQIE) && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE))
		{
			Utility.stampaErrore(4626, new Exception().getStackTrace()[0]);
			DIA(rc, "4626", quadro, "");
		}
		// Column 002 of rows 32–40 over all modules must equal IK005001.
		long calcolato = 0;
		for(int j=1; j<maxModulo+1; j++) 
		{
			String modulo = Util.formNum(8, j);
			for(int i=SEZ_III_INIZIO; i <=SEZ_III_FINE; i++) 
				calcolato += L(quadro + Util.formNum(3, i) + "002" + modulo);
		}
		if (calcolato != L("IK00500100000001"))
		{
			Utility.stampaErrore(4671, new Exception().getStackTrace()[0]);
			DIA(rc, "4671", "IR03200200000001", String.valueOf(calcolato), S("IK00500100000001"));
		}
		boolean assenzaFunzionari = !doc.esisteCampo("IK00000100000001");
		String codiceCFFunzDelegato = quadro + "041001";
		String codiceCFFunzionario = "";
		boolean presenzaCFFunzionario = false;
		boolean assenzaColonne = false;
		Vector<String> funzionariIK = new Vector<String>();
		// Collects non-blank official codes from IK modules 2 onward. Blank means empty after
		// trimming, but the stored strings are kept untrimmed.
		for(int j=2; j<doc.dich.maxModuliDaQuadro("IK") + 1; j++)
		{
			String moduloIK = Util.formNum(8, j);
			String cfFunzionario = S("IK000004" + moduloIK);
			if (cfFunzionario.trim().length() != 0) funzionariIK.addElement(cfFunzionario);
		}
		for(int i=1; i<maxModulo+1; i++)
		{
			String modulo = Util.formNum(8, i);
			codiceCFFunzionario = codiceCFFunzDelegato + modulo;
			presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
			// Without IK000001 no module may carry an official code in IR041001.
			if(assenzaFunzionari)
			{
				if (presenzaCFFunzionario)
				{
					Utility.stampaErrore(4672, new Exception().getStackTrace()[0]);
					DIA(rcBloccante, "4672", codiceCFFunzionario, "");
				}
			}
			else
			{
				// From module 2 on, a present row lacking both columns 002 and 014 requires an
				// official code. Any code given must appear among the IK codes by exact string
				// equality. Module 1 may never carry one.
				if (i != 1)
				{
					assenzaColonne = false;
					// assenzaColonne is reset per module, and the loop stops at the first row that
					// meets the condition.
					for(int j=SEZ_III_INIZIO; j<SEZ_III_FINE + 1; j++)
					{
						String quadroRiga = quadro + Util.formNum(3, j);
						assenzaColonne = doc.dich.esisteQuadroRigaModello(quadroRiga + modulo) && 
							!doc.esisteCampo(quadroRiga + "002" + modulo) && !doc.esisteCampo(quadroRiga + "014" + modulo);
						if (assenzaColonne) break;
					}
					if (assenzaColonne && !presenzaCFFunzionario)
					{
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(rcBloccante, "1016", codiceCFFunzionario, "");
					}
					if (presenzaCFFunzionario && !funzionariIK.contains(S(codiceCFFunzionario)))
					{
						Utility.stampaErrore(4623, new Exception().getStackTrace()[0]);
						DIA(rcBloccante, "4623", codiceCFFunzionario, S(codiceCFFunzionario));
					}
				}
				else if (presenzaCFFunzionario)
				{
					Utility.stampaErrore(4659, new Exception().getStackTrace()[0]);
					DIA(rcBloccante, "4659", codiceCFFunzionario, "");
				}
			}
		}
	}
	
	/**
	 * Runs before liquidation so recomputed columns start empty and stale values cannot satisfy
	 * the checks.
	 */
	@Override
	protected void preliquidaComponente()
	{
		ripulisciCalcolati();
	}

	protected void ripulisciCalcolati()
	{
		// Section II totals are reset to "0". Per-row computed columns are deleted: 005, 008 and
		// 011 in section I, and 004, 011 and 014 in section III.
		inserisciCampo("IR02100100000001", "0");
		inserisciCampo("IR02200100000001", "0");
		inserisciCampo("IR02600100000001", "0");
		inserisciCampo("IR02700100000001", "0");
		for(int i=SEZ_I_INIZIO; i<=SEZ_I_FINE; i++)
		{
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "005");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "008");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "011");
		}
		for(int i=SEZ_III_INIZIO; i<=SEZ_III_FINE; i++)
		{
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "004");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "011");
			doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "014");
		}
	}
	
	private void controllaDetrazioniSuIS(final int rc) 
	{
		Map<Integer, Long> detrazioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 9, 9);
		SezioneDeduzioneDetrazioneRegionale sezDetrazioniRegionaliIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45);
		Map<Integer, Long> detrazioniSuIS = sezDetrazioniRegionaliIS.getTotaliPerRegione(1, 3, 5);
		if (detrazioniSuIR.size() > detrazioniSuIS.size())
		{
			Utility.stampaErrore(4748, new Exception().getStackTrace()[0]);
			DIA(rc, "4748", quadro, "");
		}
		Iterator<Integer> it1 = detrazioniSuIR.keySet().iterator();
		while (it1.hasNext())
		{
			Integer regione = it1.next();
			long totIR = detrazioniSuIR.get(regione);
			long totIS = 0;
			if (detrazioniSuIS.get(regione) != null) totIS = detrazioniSuIS.get(regione);
			if (totIS != totIR)
			{
				Utility.stampaErrore(4748, new Exception().getStackTrace()[0]);
				DIA(rc, "4748", quadro, "", totIS);
			}
		}
		
	}
	
	private void controllaDeduzioniSuIS(final int rc) 
	{
		Map<Integer, Long> deduzioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 4, 4);
		SezioneDeduzioneDetrazioneRegionale sezDetrazioniRegionaliIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45);
		Map<Integer, Long> deduzioniSuIS = sezDetrazioniRegionaliIS.getTotaliPerRegione(1, 2, 5);
		// la regione con codice 10 non ha corrispondenza nel quadro IS
		if (deduzioniSuIR.size() > deduzioniSuIS.size() && !(deduzioniSuIR.size() - deduzioniSuIS.size() == 1 && deduzioniSuIR.containsKey(10)))
		{
			Utility.stampaErrore(4747, new Exception().getStackTrace()[0]);
			DIA(rc, "4747", quadro, "");
		}
		
		Iterator<Integer> it1 = deduzioniSuIR.keySet().iterator();
		while (it1.hasNext())
		{
			Integer regione = it1.next();
			// Region 10 is skipped in the per-region comparison, matching the tolerance above.
			if (regione.intValue() != 10)
			{
				long totIR = deduzioniSuIR.get(regione);
				long totIS = 0;
				if (deduzioniSuIS.get(regione) != null) totIS = deduzioniSuIS.get(regione);
				if (totIS != totIR)
				{
					Utility.stampaErrore(4747, new Exception().getStackTrace()[0]);DIA(rc, "4747", quadro, "", totIS);
				}
			}
		}
		
		
		
	}

	private void controllaCreditiImpostaSuIS(final int rc) 
	{
		// Same pattern as the detraction check, for credits, reported as 4746.
		Map<Integer, Long> creditiSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 10, 10);
		SezioneDeduzioneDetrazioneRegionale sezDetrazioniRegionaliIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43, 45);
		Map<Integer, Long> creditiSuIS = sezDetrazioniRegionaliIS.getTotaliPerRegione(1, 4, 5);
		if (creditiSuIR.size() > creditiSuIS.size())
		{
			Utility.stampaErrore(4746, new Exception().getStackTrace()[0]);
			DIA(rc, "4746", quadro, "");
		}
		Iterator<Integer> it1 = creditiSuIR.keySet().iterator();
		while (it1.hasNext())
		{
			Integer regione = it1.next();
			long totIR = creditiSuIR.get(regione);
			long totIS = 0;
			if (creditiSuIS.get(regione) != null) totIS = creditiSuIS.get(regione);
			if (totIS != totIR)
			{
				Utility.stampaErrore(4746, new Exception().getStackTrace()[0]);
				DIA(rc, "4746", quadro, "", totIS);
			}
		}
		
	}
	
	/**
	 * confronta gli importi di deduzione regionale per ciascuna aliquota con il campione ricavato dal quadro IS
	 */
	private void controllaCongruenzaCampioneItalia(int rc) {
		// Four outcomes: different counts (4865), an IR rate missing from the sample (4866),
		// amounts differing by more than 1 (4868) and a sample rate absent from IR (4867).
		Map<String, Long> deduzioniSuIR = getListaCampioneIR();
		Map<String, Long> listaCampione = getListaCampioneISNormalizzata();
		
		if (deduzioniSuIR.size() != listaCampione.size()) {
			Utility.stampaErrore(4865, new Exception().getStackTrace()[0]);
			DIA(rc, "4865", quadro, "", "");
		}
		//per ogni aliquota occorre controllare se nella lista campione c'è e l'importo è congruente
		Iterator<String> it1 = deduzioniSuIR.keySet().iterator();
		while (it1.hasNext())
		{
			String aliq = it1.next();
			if (!listaCampione.containsKey(aliq))
			{
				Utility.stampaErrore(4866, new Exception().getStackTrace()[0]);
				DIA(rc, "4866", quadro, "", "Cod.aliquota:"+aliq);
			}
			else
			{
				//l'aliquota è presente nel list campione occorre controllare l'importo
				if (Math.abs(deduzioniSuIR.get(aliq) - listaCampione.get(aliq)) > 1)
				{
					Utility.stampaErrore(4868, new Exception().getStackTrace()[0]);
					DIA(rc, "4868", quadro, Long.toString(deduzioniSuIR.get(aliq)), Long.toString(listaCampione.get(aliq)));
				}
			}
		}
		//controllare le eventuali aliquote presenti nel campione ma non nella ripartizione regionale
		Iterator<String> itC = listaCampione.keySet().iterator();
		while (itC.hasNext())
		{
			String aliq = itC.next();
			if (!deduzioniSuIR.containsKey(aliq))
			{
				Utility.stampaErrore(4867, new Exception().getStackTrace()[0]);
				DIA(rc, "4867", quadro, "", "Cod.aliquota:"+aliq);
			}
		}
	}

	private Map<String, Long> getListaCampioneIR() {
		// Only region 10 rows with a positive column 004 are collected, keyed by the column 006
		// rate string. A later row with the same rate replaces the earlier amount.
		Map<String, Long> deduzioni = new HashMap<String, Long>();
		int maxModulo = doc.dich.maxModuliDaQuadro("IR");
		for(int j=1; j<maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			for(int i=1; i<9; i++) {
				String riga = Util.formNum(3, i);
				if (doc.esisteQuadroRigaModello("IR", riga, modulo)) {
					String codiceRegione = "IR" + riga + Util.formNum(3, 1) + modulo;
					int regione = I(codiceRegione);
					if (regione == 10) {
						String codiceAliq = "IR" + riga + Util.formNum(3, 6) + modulo;
						String aliq = S(codiceAliq);
						long importoDeduzioneRegionale = L("IR" + riga + Util.formNum(3, 4) + modulo);
						if (importoDeduzioneRegionale > 0) {
							deduzioni.put(aliq, importoDeduzioneRegionale);
						}
					} 
				}
			}
		}
		return deduzioni;
	}
	
	/**
	 * estraggo gli importi di IS210002 per codice aliquota e li normalizzo come deduzioni
	 */
	private Map<String, Long> getListaCampioneISNormalizzata() {
		// Amounts from IS row 210 are keyed by the column 001 rate code, while the total adds
		// every module's amount.
		long minDeduz = 26000;
		Map<String, Long> lista = new HashMap<String, Long>();
		//IS210: Importi agevolabili in base alle aliquote (per regione o %)
		int maxModulo = doc.dich.maxModuliDaQuadro("IS");
		long totaleAgevolabile = 0; 
		for(int j=1; j<maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			if (doc.esisteQuadroRigaModello("IS","210", modulo)) {
				String codiceAliquota = S("IS210001" + modulo);
				long importo = L("IS210002" + modulo);
				totaleAgevolabile += importo;
				lista.put(codiceAliquota, importo);
			}
		}
		//Normalizzo le deduzioni in base al totale agevolabile
		if (lista.size() > 0 && totaleAgevolabile > 0) {
			Iterator<String> it1 = lista.keySet().iterator();
			while(it1.hasNext()) {
				String aliq = it1.next();
				long imp = lista.get(aliq);
				long deduz = Math.round(imp * 0.3);
				// Put on existing keys leaves the key set unchanged, so iterating keySet while
				// replacing values is allowed.
				long newDeduz = Math.round( ((double) imp/totaleAgevolabile) * minDeduz);
				// The branch depends only on the total, so it is the same for every entry. For
				// example, 40,000 and 20,000 (total 60,000, 30% = 18,000) become 17,333 and 8,667.
				// A total of 100,000 gives 30% of each amount.
				if(Math.round(totaleAgevolabile * 0.3) < minDeduz) {
					lista.put(aliq, Math.min(imp, newDeduz));
				}
				else {
					lista.put(aliq, deduz);
				}
			}
		}
		return lista;
	}
}
