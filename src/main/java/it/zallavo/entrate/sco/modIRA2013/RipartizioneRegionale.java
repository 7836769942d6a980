/* modIRA2012.RipartizioneRegionale on the 2013 QuadroIR: it takes the 2013 quadro's own nested
   AgevolazioniRegionali (the 2013 rate table), a type the 2012 class does not accept. */
package it.zallavo.entrate.sco.modIRA2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RipartizioneRegionale extends Sezione {

	/**
	 * Rate table queried for relief codes and rates; the constructor adds an entry to it.
	 */
	QuadroIR.AgevolazioniRegionali agevolazioniRegionali;

	String primoPositivo = new String();
	String primoNegativo = new String();
	String primoGEIEPositivo = "";
	String primoGEIENegativo = "";

	protected class AreaSvantaggiata {
		int codiceRegione = 0;
	}

	/**
	 * Holds the region of the last row whose region is 1, 2, 4, 5, 12, 14, 15 or 16. It is never
	 * reset between rows or modules.
	 */
	AreaSvantaggiata areaSvantaggiata = new AreaSvantaggiata();

	public RipartizioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, QuadroIR.AgevolazioniRegionali agevolazioniRegionali) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.agevolazioniRegionali = agevolazioniRegionali;
		// Adds A4 at rate "2,98" for region 13 to the passed-in table.
		this.agevolazioniRegionali.addAgevolazione("13", "A4", "2,98");
	}

	/**
	 * After the base checks, each module raises 4625 when row 041 column 001 is present together
	 * with the section of rows 1 to 21. Then each row from primaRiga to ultimaRiga is checked on
	 * region, relief code, taxable production and rate.
	 */
	protected void liquidaComponente() {
		super.liquidaComponente();
		String modulo;
		String codiceRegione;
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		int regione = 0;
		double aliquota = 0;
		boolean aliquotaAssente = false;
		boolean agevolazioneAssente = false;
		boolean isCR = false;
		boolean isXX = false;
		boolean isEsente = false;

		String codProduzione;
		String codQuotaGEIE;
		String codice;
		long produzione = 0;
		long quotaGEIE = 0;
		long calcolato = 0;

		for (int j = 1; j < maxModulo + 1; j++) {
			modulo = Util.formNum(8, j);
			if (doc.esisteCampo(quadro + "041" + "001" + modulo)) {
				if (doc.esisteSezione(quadro, 1, 21, j))
					DIA(
						d.getInf().CONFERMA,
						"4625",
						quadro + "      " + modulo,
						"");
			}
			for (int i = primaRiga; i < ultimaRiga + 1; i++) {
				String riga;
				riga = Util.formNum(3, i);
				// ---Controllo su digitazione codice agevolazione
				String codiceAgevolazione = quadro + riga + "006" + modulo;
				String agevolazione = S(codiceAgevolazione).trim();
				// An empty value or "0" counts as no relief code. CR, XX and a leading E each
				// change later checks.
				agevolazioneAssente =  ( agevolazione.length()==0) || agevolazione.equals("0");
				isCR = agevolazione.startsWith("CR");
				isXX = agevolazione.equals("XX");
				isEsente = agevolazione.startsWith("E");

				// ---Controllo su digitazione codice regione
				codiceRegione = quadro + riga + "001" + modulo;

				regione = I(codiceRegione);
				String codiceDeduzioniRegionali = quadro + riga + "004" + modulo;
				long deduzioniRegionali = L(codiceDeduzioniRegionali);
				if (regione == 0) {
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
						DIA(
							d.getInf().CONFERMA,
							"4708",
							codiceRegione,
							"",
							"");
				} else {
					if (regione == 1
							|| regione == 2
							|| regione == 4
							|| regione == 5
							|| regione == 12
							|| regione == 14
							|| regione == 15
							|| regione == 16
							)
						areaSvantaggiata.codiceRegione = regione;
					// Regional deductions in column 004 are allowed only for region 13; elsewhere
					// any positive value raises blocking 4734.
					if (regione!=13 && deduzioniRegionali>0)
							DIA(
								d.getInf().BLOCCANTE_NO_BP,
									"4734",
									codiceDeduzioniRegionali,
									"",
									"");

						// Without a relief code, a positive column 005 raises 4729. AP is blocking
						// 1012, and any other code except XX must exist for the region, or 4661
						// reports the table rate.
						if (agevolazioneAssente) {
							if (L(quadro + riga + "005" + modulo)
									> 0)
									DIA(
										d.getInf().CONFERMA,
										"4729",
										codiceAgevolazione,
										"",
										"");
						} else {
							if (agevolazione.equals("AP"))
									DIA(
										d.getInf().BLOCCANTE_NO_BP,
										"1012",
										codiceAgevolazione,
										agevolazione,
										"");
							else if (!isXX &&
									!agevolazioniRegionali
									.esisteAgevolazione(
										Util.formNum(
											2,
											S(codiceRegione)),
										agevolazione))
									DIA(
										d.getInf().BLOCCANTE_NO_BP,
										"4661",
										codiceAgevolazione,
										agevolazione,
										agevolazioniRegionali.getAliquota(Util.formNum(2, S(codiceRegione)), agevolazione));
					}
				}
				if (isCR) {
					// A "CR" row raises 4649 if any of 002, 003, 004, 005 or 007 is filled, or if
					// 008 is non-zero.
					if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "002", "003", "004", "005", "007" }, modulo)
							||
						L(quadro + riga + "008" + modulo) != 0)
						DIA(
							d.getInf().BLOCCANTE_NO_BP,
							"4649",
							quadro + "      " + modulo,
							"",
							"");
				}
				codProduzione = quadro + riga + "002" + modulo;
				codQuotaGEIE = quadro + riga + "003" + modulo;
				produzione = L(codProduzione);
				quotaGEIE = L(codQuotaGEIE);
					codice = quadro + riga + "005" + modulo;
					// Column 005 = 002 + 003 - 004, so 5000 + 1000 - 500 = 5500. When the result
					// is zero or less, a non-zero declared 005 raises blocking 4693.
					calcolato = produzione + quotaGEIE - deduzioniRegionali;
					if (calcolato > 0) {
						inserisciCampo(codice, calcolato);
						if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
					} else if (L(codice)!=0) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"4693", codice, S(codice));
					}
					codice = quadro + riga + "007" + modulo;
					aliquota = D(codice);
					aliquotaAssente = aliquota == 0;
					// With a positive 005, a missing rate raises 4728 unless the code is CR or
					// starts with E. With 005 zero or less, any rate raises 4727.
					if (L(quadro + riga + "005" + modulo) > 0) {
						if (aliquotaAssente && ! isCR && ! isEsente)	DIA(d.getInf().CONFERMA, "4728", codice, "", "");
					} else {
						if (! aliquotaAssente) DIA(d.getInf().CONFERMA, "4727", codice, "", "");
					}
					String codice_regione = Util.formNum(2,I(codiceRegione));
					// For XX, the rate must differ from both the OR and AG rates of the region, or
					// 4651 is raised. For other codes, a given rate must equal the table rate for
					// that region and code, or 4726 is raised.
					if (isXX) {
						double aliquotaOR = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, "OR"));
						double aliquotaAG = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, "AG"));
						if (aliquota == aliquotaOR || aliquota == aliquotaAG) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"4651", codice, "","");
						}
					} else {
						if ( ! aliquotaAssente) {
							double aliquotaCalcolata = Util.valoreDouble(
									agevolazioniRegionali.getAliquota(
											codice_regione,
											agevolazione));
							if (D(codice) != aliquotaCalcolata) DIA(d.getInf().BLOCCANTE_NO_BP,"4726", codice, S(codice),aliquotaCalcolata);
						}
					}
			}
		}
	}

}
