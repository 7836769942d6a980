/*
 * Checks each filled row of an energy-saving expense section and computes its yearly instalment.
 * liquidaComponente walks every module and row, reads columns 001 to 008 as type, year, period,
 * special case, redetermination, instalments, instalment number and expense, reports broken rules
 * through DIA and adds each instalment to a per-period total. It then writes two totals: periods 0
 * and 1 together, and period 2 alone. In 730 mode one row fewer is read, no field is written and
 * only the totals array returned by getImportoRata is filled. preliquidaComponente zeroes every
 * field liquidaComponente writes outside 730 mode.
 */
package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {
	
	/**
	 * Instalment sums for periods 0, 1 and 2; nothing in this class clears them, so they keep
	 * adding up across calls on one instance.
	 */
	long[] totale = new long[3];
	boolean is730 = false;	
	/**
	 * Offset of the last detail row from primaRiga, inclusive: 3 gives four rows, and 730 mode
	 * lowers it to 2, giving three.
	 */
	int righiQuadro = 3;
	
	@Override
	protected void	liquidaComponente() {		
		double comodo = 0.0;
		
		// Per-type expense caps, indexed by type minus one; the 65 table applies to 2013 period 2
		// and to later years, the 55 table to all other cases.
		long[]  listaLimiteSuperiore_55={181818, 109091, 109091, 54545, 0, 0},
				listaLimiteSuperiore_65={153846, 92308, 92308, 46154, 92308, 46154};
		//* LAVORI DECEDUCIBILI DI RISPARMIO ENERGETICO
		//*****************
		// 1 - Migliorare le condizioni di isolamento termico - isolamenti o rivestimento di superfici opache
		// 2 - Sostituzione pareti verticali, coperture pareti, finestre
		String nMod, nRiga, codiceTipo, codiceAnno, codiceCasiPart, codiceRideterminazione, codiceNRata,
			codicePeriodo, codice,
			codiceRateazione, codiceSpesa;

		int tipo, anno, periodo, casiPart, rideterminazione, rateazione, nRata, spesa;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8,indmod);
			
			for (int r = primaRiga; r <= (primaRiga+ righiQuadro) ; r++) {
				nRiga = Util.formNum(3,r);
				
				// Field codes are quadro, a three-digit row, a three-digit column and an
				// eight-digit module, matching the literal "00000001" used for the totals.
				codiceTipo = quadro + nRiga + "001" + nMod; // A tipo
				tipo = I(codiceTipo);
				codiceAnno = quadro + nRiga + "002" + nMod; // B anno
				anno = I(codiceAnno);
				codicePeriodo = quadro + nRiga + "003" + nMod; // C periodo
				periodo = I(codicePeriodo);
				codiceCasiPart = quadro + nRiga + "004" + nMod ; /*D */
				casiPart = I(codiceCasiPart);
				codiceRideterminazione = quadro + nRiga + "005" + nMod; // E numero rate oggetto di rideterminazione
				rideterminazione = I(codiceRideterminazione);
				codiceRateazione = quadro + nRiga + "006" + nMod ; /*F */
				rateazione = I(codiceRateazione);
				codiceNRata = quadro + nRiga + "007" + nMod ;  // numero rata
				nRata = I(codiceNRata);
				codiceSpesa = quadro + nRiga + "008" + nMod ;
				spesa = I(codiceSpesa);
				
				// Checks and sums run only for rows present in this module, although the values
				// above are read for every row.
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					if (!doc.esisteCampo(codiceTipo)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceTipo, "");
					if (!doc.esisteCampo(codiceAnno)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAnno, "");
					// The period column must be present for 2013 and absent for any other year.
					if (anno == 2013) { // presenza obbligatoria
						if (!doc.esisteCampo(codicePeriodo))  DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codicePeriodo, "");
					} else { // assenza
						if (doc.esisteCampo(codicePeriodo))  DIA(d.getInf().BLOCCANTE_NO_BP, "1276", codicePeriodo, S(codicePeriodo));
					}
					if (!doc.esisteCampo(codiceRateazione)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRateazione, "");
					if (!doc.esisteCampo(codiceNRata)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceNRata, "");
					if (!doc.esisteCampo(codiceSpesa)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceSpesa, "");
					//** CONTROLLI TIPOLOGIA E CASI PARTICOLARI RISPETTO ALL'ANNO
					if (tipo == 5 || tipo == 6) {
						if(anno != d.getInf().getAnnoRiferimento()) DIA(d.getInf().BLOCCANTE_NO_BP, "1832", codiceTipo, String.valueOf(tipo)); //La tipologia ${0} è ammessa soltanto nell’anno ${1}
					}
					if(casiPart==2 || casiPart==3) {
						if(anno == d.getInf().getAnnoRiferimento()) DIA(d.getInf().BLOCCANTE_NO_BP, "1263", codiceCasiPart, "");
					}
					
									
					//** CONTROLLI CASI RIDETERMINAZIONE
					if(rideterminazione != 0) {
						if(anno != 2008 || (casiPart != 2 && casiPart != 3)) DIA(d.getInf().BLOCCANTE_NO_BP, "1264", codiceRideterminazione, "");
					}

					//** CONTROLLI PER RATEAZIONE
					if (anno == 2008) {
						if(rideterminazione != 0) {
							if(nRata <=0 || nRata >= 6 || rateazione != 10) DIA(d.getInf().BLOCCANTE_NO_BP, "1268", codiceRateazione, "");
						} else {
							if (rateazione <8 || rateazione > 10 ) DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceRateazione, "");
							if (nRata != 8) DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");  
						}					
					} else if (anno>2010 && anno<d.getInf().getAnnoPresentazione()) {
						if (rateazione != 10) DIA(d.getInf().BLOCCANTE_NO_BP, "1268", codiceRateazione, "");
					} else if(rateazione != 10) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1269", quadro + nRiga + "006" + nMod, "");
					}
					//** CONTROLLI NUMERO RATA
					if(anno == 2008 && rideterminazione != 0) { //*** RIDETERMINAZIONE DEL 2008
						if(nRata > 5) DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
					} else { //** ALTRI CASI
						// The year plus the instalment number must equal the presentation year:
						// with presentation year 2016, a 2012 expense must be on instalment 4.
						if(anno + nRata != d.getInf().getAnnoPresentazione()) DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
					}
					// controllo sul limite massimo della spesa
					codice=quadro + nRiga + "008" + nMod;
					
					long[] listaLimiteSuperiore;
					// Example: type 2 in 2014 uses the 65 table at index 1, a cap of 92308; a type
					// of 0 or less is clamped to index 0.
					if ((anno==2013 && periodo==2) || anno>2013) listaLimiteSuperiore=listaLimiteSuperiore_65;
					else listaLimiteSuperiore=listaLimiteSuperiore_55;
					
					int indice=tipo-1;
					if (indice<0) indice=0;
					comodo = listaLimiteSuperiore[indice];
					if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					if(L(codice) > comodo) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
					//*** CALCOLO IMPORTO RATA
					codice = quadro + nRiga + "009" + nMod;
					comodo = 0;
					// Zero instalments leaves the amount at 0 instead of dividing by zero.
					if(rateazione != 0) {
						double numeratore = D(quadro + nRiga + "008" + nMod);
						if(rideterminazione  != 0) {
							// N counts instalments already deducted: reference year 2015 and
							// instalment 5 give N 3, so an expense of 10000 redetermined over 5
							// gives R 2000 and leaves 4000, or 400 for each of 10 instalments. A
							// count not above N only gives a warning, and a negative remainder
							// becomes 0.
							int N=d.getInf().getAnnoRiferimento() - 2008 + 1 - nRata; //numero di quote già detratte
							
							if (rideterminazione<=N) DIA(d.getInf().WARNING_CONTROLLI, "1589", codiceRideterminazione, S(codiceRideterminazione)); //ridetermina<=N
							double R=spesa/rideterminazione;
							numeratore = spesa - N * R;
							if (numeratore < 0.0) numeratore = 0.0;
						}
						comodo = numeratore / rateazione;
					}
					// Outside 730 the computed amount goes into column 009, and a stored value
					// more than 1 away from it is reported as 1018 with the rounded amount.
					if(!is730) {
						inserisciCampo(codice, comodo);
						if(Math.abs(L(codice) - comodo) > 1) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), Math.round(comodo));
						}
					}
					if (anno>2013) periodo=2; // dopo il 2013 la rata confluisce nel totale del periodo 2
					
					// Outside 730 the stored field value is summed; in 730 mode the rounded
					// computed value is used because the field is not written.
					// Un periodo fuori intervallo non viene sommato.
					if (periodo >= 0 && periodo < totale.length) {
						if (!is730) totale[periodo] += L(codice);
						else totale[periodo] += Math.round(comodo);
					}
				} //for if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod))
				
			} // for righi
		} // for nMod
		
		//* TOTALE QUOTA DETRAZIONE DELLE SPESE EFFETTIVE 
		if (!is730) {	
		// The totals go to module 1, column 001, on rows primaRiga+4 and primaRiga+5, just past
		// the detail rows; each is written and then checked against the computed sum.
		codice = quadro + Util.formNum(3,primaRiga + 4) + "001" + "00000001";
		inserisciCampo(codice, totale[0] + totale[1]);
		controllaUguaglianza(codice, totale[0] + totale[1], d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + Util.formNum(3,primaRiga + 5) + "001" + "00000001";
		inserisciCampo(codice, totale[2]);
		controllaUguaglianza(codice, totale[2], d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	@Override
	protected void	preliquidaComponente() {	
		String nMod, nRiga, codice;
		// In 730 mode nothing is zeroed, in line with liquidaComponente writing no fields in that
		// mode.
		if (!is730) {
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8,indmod);
			for (int r = primaRiga; r <= (primaRiga+righiQuadro); r++) {
				nRiga = Util.formNum(3,r);
				codice = quadro + nRiga + "009" + nMod; // importo rata
				inserisciCampo(codice, 0.0);
			}
		}

		//* TOTALE QUOTA DETRAZIONE DELLE SPESE EFFETTIVE 
		codice = quadro + Util.formNum(3,primaRiga + 4) + "001" + "00000001";
		inserisciCampo(codice, 0.0);
		
		codice = quadro + Util.formNum(3,primaRiga + 5) + "001" + "00000001";
		inserisciCampo(codice, 0.0);
		}
	}
	
	/**
	 * Returns the live array, not a copy, so changes by the caller affect later sums.
	 */
	public long[] getImportoRata() {
		return totale;
	}

	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}
	/**
	 * The 730 flag is set after the superclass constructor and, when true, shortens the row range
	 * by one.
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga,boolean _is730) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		is730=_is730;
		if (is730) righiQuadro = 2;
	}

}
