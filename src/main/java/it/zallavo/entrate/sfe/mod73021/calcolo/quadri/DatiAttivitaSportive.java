package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.sco.calcolo2021.DatiAddizionaleRegionale;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiContabili;
import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.pf2020.Aliquote;
import it.zallavo.entrate.sco.pf2020.TabellaAddizionali;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.AltriRedditi;

public class DatiAttivitaSportive extends DatiContabili implements AltriRedditi {

	public static final long SOGLIA = 30658L;

	public DatiAttivitaSportive(final ContenutoDocumento documento) {
		super(documento);
	}

	/*
	 * <calcolaTotaleCompensi>
	 * Descrizione: Totale compensi (righe 1,3 e 5)
	 * Formula: sommatoria dei campi 4 di tutte colonne del Quadro D che hanno campo 3 = 7 o 11 (Z2 e Z4)
	 * @param AltriRedd = String
	 * @return long
	 * </calcolaTotaleCompensi>
	 */
	public long calcTotaleCompensi(final String quadroAltriRedd){
		long retValue = 0L;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroAltriRedd);
		for(int indmod = 1; indmod<=numMaxMod; indmod++){
			int tipoReddito = I(quadroAltriRedd, 4, 3, indmod);
			if(tipoReddito == 7 || tipoReddito == 11){
				retValue += L(quadroAltriRedd, 4, 4, indmod);
			}
		}
		return retValue;
	}

	/*
	 * <calcolaTotaleCompensiCampione>
	 * Descrizione: Totale compensi attività sportive svolte prevalentemente per conto associazioni sportive dilettantistiche (riga 1)
	 * Formula: sommatoria dei campi 4 di tutte colonne del Quadro D che hanno campo 3 = 11 (Z4)
	 * @param AltriRedd = String
	 * @return long
	 * </calcolaTotaleCompensiCampione>
	 */
	public long calcTotaleCompensiCampione(final String quadroAltriRedd){
		long retValue = 0L;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroAltriRedd);
		for(int indmod = 1; indmod<=numMaxMod; indmod++){
			if(I(quadroAltriRedd, 4, 3, indmod) == 11){
				retValue += L(quadroAltriRedd, 4, 4, indmod);
			}
		}
		return retValue;
	}

	/*
	 * <calcImportoAgevolabileAttivitaSportiveCampione>
	 * Descrizione: Importo agevolabile attività sportive svolte prevalentemente per conto associazioni sportive dilettantistiche (Riga 2)
	 * Formula: Riga 1 - (Riga 1 * 30.658 / Riga 4)
	 * @param AltriRedd = String
	 * @return long
	 * </calcImportoAgevolabileAttivitaSportiveCampione>
	 */
	@SuppressWarnings("cast")
	public long calcImportoAgevolabileAttivitaSportiveCampione(final String quadroAltriRedd){
		long retValue = 0L;
		final long totaleAttivitaCampione = calcTotaleCompensiCampione(quadroAltriRedd);
		// Held as double so the ratio in the next step is not truncated by integer division.
		final double totaleAttivita = calcTotaleCompensi(quadroAltriRedd);
		// Share of the 30658 threshold attributed to type-11 compensation, in proportion to its
		// weight in the total; e.g. 20000 of 40000 gives round(0.5 * 30658) = 15329, so row 2 is
		// 20000 - 15329 = 4671. If the total is zero the division yields NaN and Math.round
		// returns 0.
		final long quotaCampione = Math.round((totaleAttivitaCampione / totaleAttivita) * SOGLIA);
		retValue = totaleAttivitaCampione - quotaCampione;
		// Never negative: when type-11 compensation alone is below its quota there is nothing to
		// grant.
		return Math.max(retValue, 0L);

	}

	/*
	 * <calcCompensiAssoggettatiRitenuta>
	 * Descrizione: Compensi in denaro e in natura assoggettati a ritenuta (riga 3)
	 * Formula: Se riga 4 >10.000,00 e <= 30.658,00 allora riga 4 - 10.000,00; Se riga 4 > 30.658,00 allora riga 3 =
	 * 20.658,00; in tutti gli altri casi riga 3 = 0,00
	 * @param AltriRedd = String
	 * @return long
	 * </calcCompensiAssoggettatiRitenuta>
	 */
	public long calcCompensiAssoggettatiRitenuta(final String quadroAltriRedd){
		long retValue = 0L;
		final long totaleCompensi = calcTotaleCompensi(quadroAltriRedd);
		// Only the band from 10000 (exclusive) to 30658 is subject to withholding; e.g. 25000
		// gives 15000. Totals up to 10000 give 0.
		if((totaleCompensi > 10000L) && (totaleCompensi <= SOGLIA)){
			retValue = totaleCompensi - 10000L;
		}
		// Above the threshold the withheld amount is capped at 30658 - 10000 = 20658.
		if(totaleCompensi > SOGLIA){
			retValue = 20658L;
		}
		return retValue;
	}

	/*
	 * <calcCompensiImponibile>
	 * Descrizione: Compensi in denaro e in natura non assoggettati a ritenuta imponibili (riga 5)
	 * Formula: Se riga 1 > SOGLIA (30.658) allora riga 1 - 30.658,
	 * altrimenti 0
	 * @param AltriRedd = String
	 * @return long
	 * </calcCompensiImponibile>
	 */
	public long calcCompensiImponibile(final String quadroAltriRedd){
		// Only the part above 30658 is taxable without withholding; e.g. 35000 gives 4342, and
		// anything at or below the threshold gives 0.
		long retValue = calcTotaleCompensi(quadroAltriRedd) - SOGLIA;

		if(retValue < 0L){
			retValue = 0L;
		}

		return retValue;
	}

	/*
	 * <calcTotaleRitenute>
	 * Descrizione: Totale ritenute (riga 6)
	 * Formula: sommatoria dei campi 6 di tutte colonne del Quadro D che hanno campo 3 = 7 o 11 (Z2 e Z4)
	 * @param AltriRedd = String
	 * @return long
	 * </calcTotaleRitenute>
	 */
	public long calcTotaleRitenute(final String quadroAltriRedd){
		long retValue = 0L;
		final int numMaxMod = documento.dich.maxModuliDaQuadro(quadroAltriRedd);
		for(int indmod = 1; indmod<=numMaxMod; indmod++){
			final int tipoReddito = I(quadroAltriRedd, 4, 3, indmod);
			if(tipoReddito == 7 || tipoReddito == 11){
				retValue += L(quadroAltriRedd, 4, 6, indmod);
			}
		}
		return retValue;
	}

	/*
	 * <calcRitenuteATitoloImposta>
	 * Descrizione: Ritenute Irpef a titolo di imposta (riga 7)
	 * Formula: Arrotondamento (Riga 3 * 23%)
	 * @param AltriRedd = String
	 * @return long
	 * </calcRitenuteATitoloImposta>
	 */
	@SuppressWarnings("cast")
	public long calcRitenuteATitoloImposta(final String quadroAltriRedd){
		// 23% of row 3, rounded to the nearest unit; e.g. 15000 gives 3450.
		return Math.round(calcCompensiAssoggettatiRitenuta(quadroAltriRedd) * 0.23d);
	}

	/*
	 * <calcRitenuteATitoloAcconto>
	 * Descrizione: Ritenute Irpef a titolo di acconto (riga 8)
	 * Formula: Riga 6 - Riga 7
	 * @param AltriRedd = String
	 * @return long
	 * </calcRitenuteATitoloAcconto>
	 */
	@SuppressWarnings("cast")
	public long calcRitenuteATitoloAcconto(final String quadroAltriRedd){
		// Withholdings beyond the final-tax part count as an advance; clamped to zero when row 7
		// exceeds row 6.
		long retValue = calcTotaleRitenute(quadroAltriRedd) - calcRitenuteATitoloImposta(quadroAltriRedd);

		if(retValue < 0L){
			retValue = 0L;
		}
		return retValue;
	}

	/*
	 * <calcolaTotaleRitenuteAddReg>
	 * Descrizione: Totale ritenute addizionale Regionale (riga 9)
	 * Formula: B-ADDREG: Acc. add.le reg.; riga 2; col. 5; "CREDITI PER VERSAMENTI IRPEF AL NETTO DI QUELLI DA
	 * TRASFERIRE"
	 * @param quadroAcconti = String
	 * @return long
	 * </calcolaTotaleRitenuteAddReg>
	 */
	public long calcTotaleRitenuteAddReg(final String quadroAcconti){
		return L(quadroAcconti, 2, 5);
	}

	/*
	 * <calcolaTotaleRitenuteAddCom>
	 * Descrizione: Totale ritenute addizionale Comunale (riga 10)
	 * Formula: B-ADDCOM: Acc. add.le com.; riga 2; col. 6; "CREDITI PER VERSAMENTI IRPEF AL NETTO DI QUELLI DA
	 * TRASFERIRE"
	 * @param quadroAcconti = String
	 * @return long
	 * </calcolaTotaleRitenuteAddCom>
	 */
	public long calcTotaleRitenuteAddCom(final String quadroAcconti){
		return L(quadroAcconti, 2, 6);
	}

	/*
	 *
	 * <calcRitenuteAddRegATitoloImposta>
	 * Descrizione: Ritenute addizionale regionale a titolo di imposta (riga 11)
	 * @param AltriRedd = String
	 * @param Familiari = String
	 * @param C = String
	 * @return long
	 * </calcRitenuteAddRegATitoloImposta>
	 */
	public long calcRitenuteAddRegATitoloImposta(	final String quadroAltriRedd, final String quadroFamiliari,
													final String quadroC, final boolean isDichiarante,
													final int annoImposta, final int eta){

		// Declarant values by default; the block below replaces every one of them with the
		// spouse's fields and PL column 2.
		int casiPart = documento.I("B31");
		String provResidenza = documento.S("B29").trim();
		String provinciaAcconto = documento.S("B36").trim();
		long cedolareSecca = L("PL", 6, 1);
		long imponibilePerAgevolazioni = L("PL", 71, 1);
		if(!isDichiarante){
			casiPart = documento.I("B102");
			provResidenza = documento.S("B100").trim();
			cedolareSecca = L("PL", 6, 2);
			imponibilePerAgevolazioni = L("PL", 71, 2);
			provinciaAcconto = documento.S("B107").trim();
		}
		final String regione = ComuniProvincia.getRegDaProv(provResidenza);
		final long compensiAssoggettatiRitenuta = new DatiAttivitaSportive(documento)
			.calcCompensiAssoggettatiRitenuta(quadroAltriRedd);

		// Region code "03" always yields 0; codes "18" and "20" yield 0 while the relief base plus
		// compensation under withholding is at most 15000.
		if(regione.equals("03")){
			return 0L;
		} else if(regione.equals("18") || regione.equals("20")){
			final long limite = imponibilePerAgevolazioni + compensiAssoggettatiRitenuta;
			if(limite <= 15000L){
				return 0L;
			}
		}

		// The surtax is computed on row 3 only, with the full compensation total and the relief
		// base passed alongside.
		final DatiAddizionaleRegionale ac = new DatiAddizionaleRegionale(
			calcCompensiAssoggettatiRitenuta(quadroAltriRedd),
			provResidenza, new DatiFamiliariAcarico(documento, quadroFamiliari, true),
			cedolareSecca, casiPart, imponibilePerAgevolazioni, calcTotaleCompensi(quadroAltriRedd),
			imponibilePerAgevolazioni, eta, annoImposta, documento, provinciaAcconto
		);
		return ac.calcolaAddizionaleRegionale();
	}

	/*
	 * <calcRitenuteAddRegATitoloAcconto>
	 * Descrizione: Ritenute addizionale regionale a titolo di acconto (riga 12)
	 * Descrizione: riga 9 - riga 11
	 * @param quadroAcconti = String
	 * @param quadrofamiliari = String
	 * @param AltriRedd = String
	 * @param C = String
	 * @return long
	 */
	public long calcRitenuteAddRegATitoloAcconto(	final String quadroAcconti, final String quadrofamiliari,
													final String quadroAltriRedd, final String quadroC,
													final boolean isDichiarante, final int annoImposta, final int eta){
		// Row 12 is row 9 minus row 11, clamped to zero.
		long retValue = calcTotaleRitenuteAddReg(quadroAcconti) - calcRitenuteAddRegATitoloImposta(
			quadroAltriRedd, quadrofamiliari, quadroC, isDichiarante, annoImposta, eta
		);

		if(retValue < 0L){
			retValue = 0L;
		}
		return retValue;
	}

	/*
	 * <calcRitenuteAddComATitoloAcconto>
	 * Descrizione: Ritenute addizionale comunale a titolo di acconto (riga 13)
	 * Formula: Se B2 >= B1 allora 0; se B1 > B2 allora B1 - B2
	 * @param AltriRedd = String
	 * @param AC = String
	 * @return long
	 * </calcRitenuteAddComATitoloAcconto>
	 */
	public long calcRitenuteAddComATitoloAcconto(	final String quadroAltriRedd, final String quadroAcconti,
													final boolean isDichiarante, final String codice_catastale_saldo){
		long cedolareSecca = L("PL", 6, 1);
		long imponibileAddizionali = L("PL", 71, 1);
		if(!isDichiarante){
			cedolareSecca = L("PL", 6, 2);
			imponibileAddizionali = L("PL", 71, 2);
		}
		long B1 = 0L;
		long B2 = 0L;
		long B3 = 0L;
		long C1 = 0L;
		long C3 = 0L;

		C1 = calcTotaleCompensi(quadroAltriRedd);
		C3 = calcCompensiAssoggettatiRitenuta(quadroAltriRedd);
		B1 = calcTotaleRitenuteAddCom(quadroAcconti);

		// With an empty cadastral code no municipal rate is known, so the result stays 0.
		if(codice_catastale_saldo.length() != 0){
			final Aliquote aliqBean = TabellaAddizionali.getInstance().getAliquote(codice_catastale_saldo);
			final int tipologia = aliqBean.saldo_tipologia;
			final double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
			final double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
			final double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
			final double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
			final double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
			final int soglia_esenzione = aliqBean.saldo_esenzione;
			final String casi_particolari = aliqBean.saldo_casi_particolari;
			// Type 3 is progressive: five rates over the brackets 15000, 28000, 55000, 75000. Type
			// 2 uses a single percentage rate; any other type leaves B2 at 0.
			if(tipologia == 3){
				B2 = calcolaImpostaScaglioni(
					C3, new double[]{ 15000.0, 28000.0, 55000.0, 75000.0 },
					new double[]{
						aliquota_fascia1,
						aliquota_fascia2,
						aliquota_fascia3,
						aliquota_fascia4,
						aliquota_fascia5
					});

			} else if(tipologia == 2){
				B2 = Math.round((C3 * aliqBean.saldo_aliquota_unica) / 100.0);
			}
			// - Senza casi particolari o con zona Z1 si applica la soglia di esenzione
			if(casi_particolari.trim().length() == 0 || casi_particolari.trim().equals("Z1")){
				// - Controllo esenzione per soglia di reddito
				long RedditoSpecie = C1 - 10000L;
				if(RedditoSpecie < 0L){
					RedditoSpecie = 0L;
				}
				if((RedditoSpecie <= soglia_esenzione) && (imponibileAddizionali + cedolareSecca <= soglia_esenzione)){
					B2 = 0L;
				}
			}
			// Advance part of the municipal surtax is what was withheld minus what is due, never
			// negative.
			B3 = B1 - B2;
			if(B3 < 0L){
				B3 = 0L;
			}
		}
		return B3;
	}

	/*
	 * <calcolaImpostaScaglioni>
	 * Descrizione: Calcolo dell'imposta
	 * Formula: Scaglioni
	 * @param reddito_imponibile = long
	 * @param imponibili = double[]
	 * @param aliquote = double[]
	 * @return long
	 * </calcolaImpostaScaglioni>
	 */
	public long calcolaImpostaScaglioni(long reddito_imponibile, final double[] imponibili, final double[] aliquote){
		double calcolato = 0.0d;
		// - Creo l'array che contiene le aliquote calcolate con il singolo scaglione di reddito
		final double[] imposta = new double[imponibili.length + 1];

		// imposta[i] is the cumulative tax up to the upper limit of bracket i; aliquote must hold
		// one more rate than there are limits, the last applying above the highest limit.
		for(int i = 0; i < imponibili.length; i++){
			if(i > 0){
				imposta[i] = (((imponibili[i] - imponibili[i - 1]) * aliquote[i]) / 100.0d) + imposta[i - 1];
			} else{
				imposta[i] = (imponibili[i] * aliquote[i]) / 100.0d;
			}
		}

		if(reddito_imponibile <= imponibili[0]){
			calcolato = (reddito_imponibile * aliquote[0]) / 100.0d;
		} else if(reddito_imponibile > imponibili[imponibili.length - 1]){
			calcolato = imposta[imponibili.length - 1]
				+ (((reddito_imponibile - imponibili[imponibili.length - 1]) * aliquote[imponibili.length]) / 100.0d);
		} else{
			// Income exactly on a limit falls in the lower bracket, since the upper bound is
			// inclusive.
			for(int i = 1; i < imponibili.length; i++){
				if((reddito_imponibile > imponibili[i - 1]) && (reddito_imponibile <= imponibili[i])){
					calcolato = imposta[i - 1] + (((reddito_imponibile - imponibili[i - 1]) * aliquote[i]) / 100.0d);
				}
			}
		}
		return Math.round(calcolato);
	}

}
