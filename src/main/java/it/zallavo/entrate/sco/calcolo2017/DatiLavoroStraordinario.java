/*
 * Splits the amounts in a document's overtime rows between ordinary taxation and a 10% substitute
 * tax, within a capped allowance. The constructor runs the whole computation once, and the getters
 * only return the stored results. Each value is read with a key built as quadro + riga + field
 * code + 8-digit module number.
 */
package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiLavoroStraordinario {

	long importoATassazioneOrdinaria = 0;

	long importoATassazioneSostitutiva = 0;

	long impostaSostitutiva = 0;

	long eccedenzaImpostaSostitutiva = 0;

	long limiteAgevolazione = 0;

	public final static String opzione_ordinaria = "006";

	public final static String opzione_sostitutiva = "007";

	static final String MOD1 = "00000001";

	static final long AGEVOLAZIONE_1 = 2000;

	static final long AGEVOLAZIONE_2 = 2500;

	ContenutoDocumento documento;

	String riga;

	long nMod;

	public DatiLavoroStraordinario(final ContenutoDocumento documento, final String quadro, final int numRiga, final long totaleMod) {
		this.documento = documento;
		riga = Util.formNum(3, numRiga);
		nMod = totaleMod;
		calcolaImporti(quadro);
	}

	private void calcolaImporti(final String quadro) {
		long sommeTassazioneOrdinaria = 0;
		long sommeTassazioneSostitutiva = 0;
		long ritenuteTassazioneSostitutiva = 0;
		long importoBenefit = 0;
		long benefit_1 = 0;
		long benefit_1_eccedente = 0;
		long benefit_2 = 0;
		long premio_2 = 0;
		String modulo;
		// Modules are numbered 1..nMod. If nMod is zero, every sum stays zero.
		for (int m = 1; m <= nMod; m++) {
			modulo = Util.formNum(8, m);
			sommeTassazioneOrdinaria += documento.L(quadro + riga + "002" + modulo);
			sommeTassazioneSostitutiva += documento.L(quadro + riga + "003" + modulo);
			ritenuteTassazioneSostitutiva += documento.L(quadro + riga + "004" + modulo);
			importoBenefit = documento.L(quadro + riga + "005" + modulo);
			// When field 001 is 1, the module's 005 amount goes to benefit_1. Any other value
			// sends it to benefit_2, and the module's 002+003+005 are added to premio_2.
			if (documento.L(quadro + riga + "001" + modulo) == 1) {
				benefit_1 += importoBenefit;
			} else {
				benefit_2 += importoBenefit;
				premio_2 += documento.L(quadro + riga + "002" + modulo) + documento.L(quadro + riga + "003" + modulo) + importoBenefit;
			}
		}
		// For example, premio_2 of 3000 gives a limit of 2500, 2200 gives 2200, and 1800 gives
		// 2000.
		if (premio_2 <= AGEVOLAZIONE_1) {
			limiteAgevolazione = AGEVOLAZIONE_1;
		} else {
			limiteAgevolazione = Math.min(premio_2, AGEVOLAZIONE_2);
		}
		// benefit_1 above 2000 is capped, and the part over 2000 starts the ordinary amount.
		if (benefit_1 >= AGEVOLAZIONE_1) {
			benefit_1_eccedente = benefit_1 - AGEVOLAZIONE_1;
			benefit_1 = AGEVOLAZIONE_1;
		}
		final long benefit = (benefit_1 + benefit_2);
		long capienzaAgevolazione = limiteAgevolazione - benefit;
		importoATassazioneOrdinaria = benefit_1_eccedente;
		// Benefits above the limit go to ordinary taxation, leaving no capacity.
		if (capienzaAgevolazione < 0) {
			importoATassazioneOrdinaria += Math.abs(capienzaAgevolazione);
			capienzaAgevolazione = 0;
		}
		// When field 006 of module 1 is 1, all substitute amounts are taxed ordinarily and all
		// withholdings 004 become excess.
		if (documento.L(quadro + riga + "006" + MOD1) == 1) {
			importoATassazioneOrdinaria += sommeTassazioneSostitutiva;
			eccedenzaImpostaSostitutiva = ritenuteTassazioneSostitutiva;
		} else {
			final long capienzaSostitutiva = capienzaAgevolazione - sommeTassazioneSostitutiva;
			long baseImponibile = 0;
			// For example, capacity 1500, substitute 1000 and ordinary 800 give 500 moved to
			// substitute and a base of 1500.
			if (capienzaSostitutiva >= 0) {
				importoATassazioneSostitutiva = Math.min(capienzaSostitutiva, sommeTassazioneOrdinaria);
				baseImponibile = Math.min(sommeTassazioneSostitutiva + importoATassazioneSostitutiva, capienzaAgevolazione);
			}
			else {
				importoATassazioneOrdinaria += Math.abs(capienzaSostitutiva);
				baseImponibile = capienzaAgevolazione;
			}
			// 1500 gives a tax of 150, which is compared with the withholdings. A difference of
			// exactly zero leaves both results at zero.
			final long imposta = Math.round(baseImponibile * 0.10);
			final long differenzaImposta = imposta - ritenuteTassazioneSostitutiva;
			if (differenzaImposta > 0) {
				impostaSostitutiva = differenzaImposta;
			} else {
				eccedenzaImpostaSostitutiva = Math.abs(differenzaImposta);
			}
		}

	}

	public long getImportoATassazioneOrdinaria() {
		return importoATassazioneOrdinaria;
	}

	public long getImportoATassazioneSostitutiva() {
		return importoATassazioneSostitutiva;
	}

	public long getImpostaSostitutiva() {
		return impostaSostitutiva;
	}

	public long getEccedenzaImpostaSostitutiva() {
		return eccedenzaImpostaSostitutiva;
	}

}
