package it.zallavo.entrate.sco.calcolo2021;

import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiLavoroDipAssimilati implements RedditiLavoro {
	
	/**
	 * Set once by the constructor; every method reads codes and amounts through it.
	 */
	private ContenutoDocumento documento;
	
	public DatiLavoroDipAssimilati(ContenutoDocumento documento) {
		super();
		this.documento = documento;
	}
	

	
	/**
	 * Adds column 3 of rows 1–3 in every module with no test on the row code; if the quadro
	 * reports 0 modules, the loops never run and 0 is returned. For module 2, row 1, the key is
	 * quadroC, then the three-wide row field, then "003", then the eight-wide module field.
	 */
	public long calcTotaleRedditiSezI(String quadroC) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			for (int indriga=1;indriga<=3;indriga++)
				retValue += documento.L(quadroC + Util.formNum(3,indriga) + "003" + Util.formNum(8,indmod));
		}

		return retValue;
	}
	
	
	/**
	 * Adds column 3 only for rows whose column-1 code is 1 or 7, so the result equals
	 * calcTotaleRedditiPensioniOrfani (code 7) plus the code-1 rows.
	 */
	public long calcTotaleRedditiPensioni(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito==1 || tipoReddito==7) { 
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
				}
			}
		}
		return retValue;
	}

	/**
	 * The code-7 part of calcTotaleRedditiPensioni, with no column-4 test, unlike
	 * calcTotalePensioneOrfaniNoCampione.
	 */
	public long calcTotaleRedditiPensioniOrfani(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito==7)
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
			}
		}
		return retValue;
	}
	
	
	/**
	 * Column 3 of code-3 rows; calcTotaleRedditiDetrazioniLavoro adds this total only when
	 * lsuConcorre returns true for it.
	 */
	public long calcTotaleRedditiLsu(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito==3) 
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
				
			}
		}
		return retValue;
	}
	
	/**
	 * Reads column 2 rather than column 3, over the caller's inclusive row range in every module;
	 * if primaRiga is greater than ultimaRiga the inner loop never runs and 0 is returned.
	 */
	public long calcTotaleRedditiSezII(String quadroC, int primaRiga, int ultimaRiga) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
				retValue += documento.L(quadroC + Util.formNum(3,indriga) + "002" + Util.formNum(8,indmod));
			}
		}
		return retValue;
	}
	
	/**
	 * The row code is read here with L, not I, and compared to 4. The fixed 7500 is subtracted
	 * once from the total over all modules, not per row, and the result is floored at 0: 10000
	 * gives 2500, 5000 gives 0.
	 */
	public long calcTotaleRedditiFrontalieri(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8,indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String quadroRiga = quadroC + Util.formNum(3,indriga);
				if (documento.L(quadroRiga+"001"+modello) == 4)
						retValue += documento.L(quadroRiga+"003"+modello);
			}
		}
		
		retValue -= 7500;
		if (retValue < 0) retValue = 0;
		
		return retValue;
	}
	
	
	/**
	 * Reads only row 4, column 3, once per module; rows 1–3 play no part.
	 */
	public long calcTotaleImportiImpostaSostitutiva(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8,indmod);
			retValue += documento.L(quadroC + Util.formNum(3,4) + "003" + modello);
		}
		return retValue;
	}
	
	
	/**
	 * Same row 4 as calcTotaleImportiImpostaSostitutiva, but column 4.
	 */
	public long calcTotaleRitenuteImpostaSostitutiva(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8,indmod);
			retValue += documento.L(quadroC + Util.formNum(3,4) + "004" + modello);
		}
		return retValue;
	}
	
	/**
	 * Returns true at the first row 1–3 with code 4, the same code that selects the rows summed by
	 * calcTotaleRedditiFrontalieri.
	 */
	public boolean presenzaFrontalieri(String quadroC) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		
		for (int indmod = 1;indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga = 1;indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if(documento.I(quadroC + miaRiga + "001" + mioModello) == 4)
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Like calcTotaleRedditiPensioniOrfani, but skips code-7 rows whose column 4 is 5. Those are
	 * the rows calcImportoAgevolabilePensioneOrfani counts, so the two results add up to the
	 * code-7 total.
	 */
	public long calcTotalePensioneOrfaniNoCampione(String quadroC) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long redditiPensione = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello=Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String quadroRiga = quadroC + Util.formNum(3,indriga);
			
				int tipoReddito = documento.I(quadroRiga+"001"+modello);
				if (tipoReddito==7) 
					if (documento.I(quadroRiga+"004"+modello)!=5)
						redditiPensione += documento.L(quadroRiga+"003"+modello);
			}
		}
		return redditiPensione;
	}
	
	
	/**
	 * Selects code-1 rows in the given range and, as in calcTotaleRedditiSezII, takes the amount
	 * from column 2.
	 */
	public long calcTotaleAssegniConiuge(String quadroC, int primaRiga, int ultimaRiga) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
	
		long redditiPensione = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito == 1) 
					redditiPensione += documento.L(quadroC + miaRiga + "002" + mioModello);
			}
		}
		return redditiPensione;
	}
	
	
	
	/**
	 * Caps the amount at 1000: 600 gives 600, 1500 gives 1000.
	 */
	public long calcAgevolazioneOrfani(String quadroC) {
		return  Math.min(calcTotalePensioneOrfaniNoCampione(quadroC), 1000 );
	}
	
	/**
	 * Whatever the cap leaves unused: 600 leaves 400, 1500 leaves 0.
	 */
	public long calcResiduoDeduzioneOrfani(String quadroC) {
		return Math.max(1000 - calcAgevolazioneOrfani(quadroC),0);
	}
	
	/**
	 * Reads row 14, column 5 through Codice.crea, with no module; calcolaLimiteRedditoBonus adds
	 * the same field.
	 */
	public long calcEsenzioneRicercatori(String quadroC) {
		return documento.L(Codice.crea(quadroC,14,5));
	}
	

	/**
	 * Row 14, column 6, the field calcolaLimiteRedditoCuneo adds on top of the bonus limit.
	 */
	public long calcEsenzioneImpatriati(String quadroC) {
		return documento.L(Codice.crea(quadroC,14,6));
	}
	

	
	
	/**
	 * Takes the module count from documento.getMaxModulo instead of dich.maxModuliDaQuadro. It
	 * tests column 2 for 2, the value calcImportoAgevolabileLavDipDeter requires.
	 */
	public boolean presenzaTempoDeterminato(String quadroC) {
		int numMaxMod = documento.getMaxModulo(quadroC);
		
		for (int indmod = 1;indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga = 1;indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if(documento.I(quadroC + miaRiga + "002" + mioModello) == 2)
					return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Returns true at the first code-1 row in the range; an empty range returns false.
	 */
	public boolean presenzaAssegniConiuge(String quadroC, int primaRiga, int ultimaRiga) {
		int numMaxMod = documento.getMaxModulo(quadroC);
		
		for (int indmod = 1;indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga = primaRiga;indriga <= ultimaRiga; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if(documento.I(quadroC + miaRiga + "001" + mioModello) == 1)
					return true;
			}
		}
		
		return false;
	}
	
	
	
	
	/**
	 * Passes 0 losses, so only the income threshold in lsuConcorre decides whether the code-3
	 * total is added.
	 */
	public long calcTotaleRedditiDetrazioniLavoro(String quadroC, long sommaRedditi){
		return calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, 0);
	}
	
	
	
	/**
	 * Adds the code-2 total, then the cross-border total already reduced by 7500, then the code-3
	 * total if it qualifies. With work 12000, cross-border 2500, code-3 rows 4000, sommaRedditi
	 * 20000 and no losses: 20000 − 4000 = 16000 is above 9296, so the result is 18500.
	 */
	public long calcTotaleRedditiDetrazioniLavoro(String quadroC, long sommaRedditi, long perdite) {
	
		long retValue = calcTotaleRedditiLavoro(quadroC);

		retValue += calcTotaleRedditiFrontalieri(quadroC);
	
		long totaleRedditiLsu = calcTotaleRedditiLsu(quadroC);

		if (lsuConcorre(sommaRedditi,perdite,totaleRedditiLsu))
			retValue += totaleRedditiLsu;

		return retValue;
	}

	
	
	/**
	 * Example: codes 1 and 7 total 20000, and the code-7 rows without 5 in column 4 sum to 800, so
	 * 20000 − 800 gives 19200. Only the capped non-5 code-7 amount is removed, while the pension
	 * total includes every code-7 row.
	 */
	public long calcTotaleRedditiDetrazioniPensione(String quadroC) {
		long retValue = calcTotaleRedditiPensioni(quadroC);
		retValue = retValue - calcAgevolazioneOrfani(quadroC);
		return retValue;
	}
	
	/**
	 * Column 3 of code-2 rows only; rows with codes 3 or 4 are summed by separate methods.
	 */
	public long calcTotaleRedditiLavoro(String quadroC) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello=Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);

				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito==2) {
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
				}
			}
		}
		return retValue;
	}
	
	
	/**
	 * Takes code-0 rows in the range and reads the amount from column 2, as the assimilated-row
	 * methods below also do.
	 */
	public long calcTotaleAssimilatiLavDip(String quadroC, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello=Util.formNum(8,indmod);
		
			for (int indriga=primaRigaRedditiAssimilati;indriga<=ultimaRigaRedditiAssimilati;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito==0) {
					retValue = retValue + documento.L(quadroC + miaRiga + "002" + mioModello);
				}
			
			}
		}
		return retValue;
	}
	
	
	public boolean lsuConcorre(long sommaRedditi, long redditoLsu) {
		return lsuConcorre(sommaRedditi, 0, redditoLsu); 
	}
	
	/**
	 * Any positive perdite returns true whatever the amounts. Otherwise the income left after
	 * removing the code-3 amount must exceed 9296: 15000 − 6000 = 9000 gives false, 16000 − 6000 =
	 * 10000 gives true, and exactly 9296 gives false.
	 */
	public boolean lsuConcorre(long sommaRedditi, long perdite, long redditoLsu) {
		if (perdite>0)
			return true;
		else
			return ((sommaRedditi-redditoLsu)>9296);
	}

	
	/**
	 * Computes the code-3 total itself and applies the threshold with no losses.
	 */
	public boolean lsuConcorre(long sommaRedditi, String quadroC) {
		return lsuConcorre(sommaRedditi,  calcTotaleRedditiLsu(quadroC));
	}
	
	
	
	/**
	 * Returns true at the first row with a positive code other than 1 or 7, so 2, 3, 4 or any
	 * other positive code qualifies; zero and negative codes do not.
	 */
	public boolean presenzaRedditiDaLavoro(String quadroC) {

		int numMaxMod = documento.getMaxModulo(quadroC);
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito > 0 && tipoReddito != 1 && tipoReddito != 7) 
					return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * A row counts only if all three tests pass: code 2, column 2 equal to 1, and column 4 equal
	 * to 5. A code-2 row whose column 2 is neither 1 nor 2 is counted here and in the method below
	 * by neither.
	 */
	public long calcImportoAgevolabileLavDipIndeter(String quadroC) {

		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello=Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 2) {
					if (documento.I(quadroC + miaRiga + "002" + mioModello) == 1) {
						if (documento.I(quadroC + miaRiga + "004" + mioModello) == 5) {
							retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
						}
					}
				}

			}
		}
		return retValue;
	}
	
	
	/**
	 * Same as calcImportoAgevolabileLavDipIndeter, except that column 2 must be 2.
	 */
	public long calcImportoAgevolabileLavDipDeter(String quadroC) {

		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello=Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 2) {
					if (documento.I(quadroC + miaRiga + "002" + mioModello) == 2) {
							if (documento.I(quadroC + miaRiga + "004" + mioModello) == 5) {
								retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
						}
					}
				}

			}
		}
		return retValue;
	}
	
	
	/**
	 * Code-1 rows with 5 in column 4; the amount comes from column 3.
	 */
	public long calcImportoAgevolabilePensione(String quadroC) {

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 1) {
						if (documento.I(quadroC + miaRiga + "004" + mioModello) == 5) {
							retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
					}
				}

			}
		}
		return retValue;
	}
	
	
	/**
	 * The code-7 rows that calcTotalePensioneOrfaniNoCampione skips.
	 */
	public long calcImportoAgevolabilePensioneOrfani(String quadroC) {

		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 7) {
						if (documento.I(quadroC + miaRiga + "004" + mioModello) == 5) {
							retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
					}
				}

			}
		}
		return retValue;
	}
	
	
	
	/**
	 * Range rows test column 3 for 5 and take the amount from column 2, one column left of the
	 * rows 1–3 methods.
	 */
	public long calcImportoAgevolabileAssegnoConiuge(String quadroC, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga = primaRigaRedditiAssimilati;indriga <= ultimaRigaRedditiAssimilati;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if (documento.I(quadroC + miaRiga + "001" + mioModello)==1) {
					if (documento.I(quadroC + miaRiga + "003" + mioModello)==5) {
						retValue = retValue + documento.L(quadroC + miaRiga + "002" + mioModello);
					}
				}

			}
		}
		return retValue;
	}
	
	

	/**
	 * The code-0 counterpart of calcImportoAgevolabileAssegnoConiuge, using the same columns.
	 */
	public long calcImportoAgevolabileAssimilatiLavDip(String quadroC, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
		
			for (int indriga=primaRigaRedditiAssimilati;indriga<=ultimaRigaRedditiAssimilati;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
			
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 0) {
					if (documento.I(quadroC + miaRiga + "003" + mioModello) == 5) {
						retValue += documento.L(quadroC + miaRiga + "002" + mioModello);
					}
				}

			}
		}
		return retValue;
	}
	
	
	
	/**
	 * Subtracts both caller amounts from the work total and floors the result at 0. For example
	 * 18500 − 2000 − 3000 gives 13500; if the reductions exceed the total, the result is 0.
	 */
	public long calcolaRedditiCuneo(String quadroC, long sommaRedditi, long perdite, long importoAbbattimentoLavDipDeter, long importoAbbattimentoLavDipIndeter) {
		long redditiCuneoFiscale = calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, perdite);
		
		redditiCuneoFiscale = redditiCuneoFiscale - importoAbbattimentoLavDipIndeter ; 
		redditiCuneoFiscale = redditiCuneoFiscale  - importoAbbattimentoLavDipDeter;
		
		if (redditiCuneoFiscale < 0)
			redditiCuneoFiscale =  0;
		
		return redditiCuneoFiscale;
	}
	
	
	
	
	/**
	 * No floor is applied, so the result can be negative. For example 30000 − 1000 + 2000 (row 14,
	 * column 5) gives 31000.
	 */
	public long calcolaLimiteRedditoBonus(String quadroC, long redditoRiferimentoAgevolazioni, long deduzioneAbitazione) {
		
		return redditoRiferimentoAgevolazioni - deduzioneAbitazione + documento.L(Codice.crea(quadroC,14,5));
		
	}
	
	
	/**
	 * The bonus limit plus row 14, column 6, so it equals the bonus limit plus
	 * calcEsenzioneImpatriati.
	 */
	public long calcolaLimiteRedditoCuneo(String quadroC, long redditoRiferimentoAgevolazioni, long deduzioneAbitazione) {
		return calcolaLimiteRedditoBonus(quadroC, redditoRiferimentoAgevolazioni, deduzioneAbitazione) + documento.L(Codice.crea(quadroC,14,6));
		
	}
	
	
	public long calcolaRedditiCampione(String quadroC, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
		
		int numMaxMod  = documento.dich.maxModuliDaQuadro(quadroC);
	
		long retValue = 0;
	
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			
			// Counts rows 1–3 with 5 in column 4 whatever their column-1 code. This covers every
			// row the four section-I calcImportoAgevolabile methods add, plus rows with any other
			// code.
			for (int indriga=1;indriga<=3;indriga++) {
				if (documento.I(Codice.crea(quadroC,indriga,4,indmod)) == 5)
					retValue += documento.L(Codice.crea(quadroC,indriga,3,indmod));
			}
				
				
			// Assimilated rows here are tested on column 3, as
			// calcImportoAgevolabileAssimilatiLavDip does; the amount comes from column
			// 2. A row inside both ranges is added twice.
			for (int indriga=primaRigaRedditiAssimilati;indriga<=ultimaRigaRedditiAssimilati;indriga++) {
				if (documento.I(Codice.crea(quadroC,indriga,3,indmod)) == 5)
						retValue += documento.L(Codice.crea(quadroC,indriga,2,indmod));
			}
		}
		return retValue;
	}
	
}
