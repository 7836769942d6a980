package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

public class ProspettoPR extends ProspettoSoggetto implements RigaProspetto {
	public ProspettoPR(Trace v73x_debug, ContenutoDocumento mod, String id_prospetto, Soggetto soggetto, Globali varGlob, double[] aliquote) {
		super(v73x_debug, mod, id_prospetto, soggetto, varGlob, aliquote);
	}

	@Override
	protected void liquidaComponente() {
		liquidaCalcoloIRPEFAltriDati1();
		liquidaCalcoloIRPEFAltriDati2();
	}

	@Override
	public void liquidaCalcoloIRPEFAltriDati1() {
		liquidaOneriDeducibili();
		liquidaRedditoImponibile();
		liquidaAttivitaSportive();
		liquidaImpostaLorda();
	}

	public void liquidaCalcoloIRPEFAltriDati2() {
		liquidaCalcoloIRPEFAltriDati2(false);
	}

	@Override
	protected void liquidaAttivitaSportive() {
		controllaNonRideterminato(15);
	}
	
	/**
	 * The code is the row in three digits, the subject's column and module 1; row 15, for example,
	 * gives "015" + column + module code. The PL value under that code is written into
	 * this.quadro. The value then read back from this.quadro is compared with it, and a difference
	 * raises 1017 with both values.
	 */
	protected void controllaNonRideterminato(int rigo) {
		String colonna = ((DatiProspettoSoggetto)datiContabili).getColonnaSoggetto();
		String codice = Util.formNum(3, rigo) + colonna + Codice.creaModulo(1);
		long calcolato = L("PL" + codice);
		inserisciCampo(this.quadro + codice, calcolato);
		long dichiarato = L(this.quadro + codice);
		if(dichiarato != calcolato)
			DIA(d.getInf().CONFERMA, "1017", this.quadro + codice, String.valueOf(dichiarato), calcolato);
	}

	@Override
	protected void liquidaDetrazioniOneri_Sezione_III_IV() {
		controllaNonRideterminato(29);
		controllaNonRideterminato(30);
		controllaNonRideterminato(31);
		controllaNonRideterminato(39);
		controllaNonRideterminato(40);
	}

	@Override
	protected void liquidaCreditoImpostaEstero(double aliquote[]) {
		// controllo congruenza contabile/non contabile crediti esteri
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		String colonna = ((DatiProspettoSoggetto)datiContabili).getColonnaSoggetto();
		String codice = this.quadro + Util.formNum(3, 53) + colonna + Codice.creaModulo(1);
		String codicePL = "PL" + Util.formNum(3, 53) + colonna + Codice.creaModulo(1);
		// In assistance mode the PL value of row 53 is copied unchecked.
		if(isAssistenza()) {
			inserisciCampo(codice, L(codicePL));
		}
		else {
			int numMaxMod = doc.getMaxModulo(quadroG);
			boolean annoCorrente = false;
			long impostaEstera = 0;
			long impostaEsteraAnnoCorrente = 0;
			// Scans every quadro G module and sums row 4 column 4 into two totals, split by
			// whether column 2 equals the reference year.
			for(int indmod=1;indmod<=numMaxMod;indmod++){
				String mioModello = Util.formNum(8, indmod);
				if( doc.dich.esisteQuadroRigaModello(quadroG + "004" + mioModello)) {
					if(L(quadroG + "004" + "002" + mioModello) == d.getInf().getAnnoRiferimento()) {
						annoCorrente = true;
						impostaEsteraAnnoCorrente += L(quadroG + "004" + "004" + mioModello);
					}
					else
						// imposta estera per tutti gli anni diversi da quello di imposta corrente
						impostaEstera += L(quadroG + "004" + "004" + mioModello);
				}
			}
			long dichiarato = L(codice);
			// The declared value may not exceed all foreign tax. When current-year rows exist, it
			// must also lie between PL minus that tax (floored at 0) and PL plus it. Example: PL
			// 150, current 200 and other 100 accept 0 to 300. Without current-year rows, the value
			// may differ from PL by at most 10.
			if(dichiarato>impostaEstera + impostaEsteraAnnoCorrente)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), "");
			else {
				if (annoCorrente) {
					long minimo = L(codicePL) - impostaEsteraAnnoCorrente;
					if(minimo<0)
						minimo=0;
					if(dichiarato<minimo || dichiarato>L(codicePL) + impostaEsteraAnnoCorrente)
						DIA(d.getInf().CONFERMA, "1018", codice, S(codice), "");
				}
				else if (Math.abs(L(codice)-L(codicePL)) > 10)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), L(codicePL));
			}
		}
	}

	@Override
	protected void liquidaRitenute() {
		controllaNonRideterminato(59);
	}
	
	@Override
	protected void liquidaLavoroDip() {
		controllaNonRideterminato(4);
	}

	@Override
	protected void liquidaTerreni() {
		controllaNonRideterminato(1);
		controllaNonRideterminato(2);
	}

	@Override
	protected void liquidaFabbricati() {
		controllaNonRideterminato(3);
		controllaNonRideterminato(6);
		// Cedolare row 6 is checked for sub-columns A and B, using the column without its first
		// character. Mismatches raise 1017 with level 4 rather than CONFERMA.
		String subCol = ((DatiProspettoSoggetto)datiContabili).getColonnaSoggetto().substring(1);
		String rigaCedolare = Codice.creaRiga(6);
		String codice = rigaCedolare + "A" + subCol + Codice.mod1;
		long calcolato = L("PL" + codice);
		inserisciCampo(this.quadro + codice, calcolato);
		long dichiarato = L(this.quadro + codice);
		if(dichiarato != calcolato)
			DIA(4, "1017", this.quadro + codice, String.valueOf(dichiarato), calcolato);
		codice = rigaCedolare + "B" + subCol + Codice.mod1;
		calcolato = L("PL" + codice);
		inserisciCampo(this.quadro + codice, calcolato);
		dichiarato = L(this.quadro + codice);
		if(dichiarato != calcolato)
			DIA(4, "1017", this.quadro + codice, String.valueOf(dichiarato), calcolato);
		controllaNonRideterminato(7);
		controllaNonRideterminato(12);
	}

	@Override
	protected long calcolaAltriRedditi(String quadroD, int eta) {
		DatiQuadroD datiQuadroD = new DatiQuadroD(doc, quadroD);
		// Adds the age-dependent total of quadro D other incomes to the boat incomes, both from a
		// new DatiQuadroD.
		return datiQuadroD.calcTotaleAltriRedditi(eta) + datiQuadroD.calcolaRedditiNatanti();
	}

	@Override
	protected void liquidaOneriDeducibili() {
		double tolleranza = 1.0;
		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto)datiContabili;
		int colonna = datiProspetto.getNumColonna();
		// The total is stored in row 13 of this subject's column, module 1.
		String codice = creaCodiceMod1(quadro, 13, colonna);
		double oneriDeducibili = 0;
		String quadroE = getIdQuadro(QuadroContabile.QUADROE);
		int numMaxMod = doc.getMaxModulo(quadroE);
		long importoSpese = 0;
		long importoInteressi = 0;
		// In every quadro E module, row 22 column 2 always counts. Row 26 column 2 counts only
		// when its column 1 code is non-zero and not one of the three listed
		// OnereNonAbbattutoSezII codes. Row 32 columns 2 and 3 accumulate expenses and interest.
		for(int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8, indmod);
			int codiceOnere = I(creaCodice(quadroE, 26, 1, mioModello));
			oneriDeducibili += D(creaCodice(quadroE, 22, 2, mioModello));
			if (codiceOnere != 0
						&& codiceOnere != OnereNonAbbattutoSezII.CONTRIBUTISVILUPPO.getCodiceOnere()
						&& codiceOnere != OnereNonAbbattutoSezII.CONTRIBUTIONLUS.getCodiceOnere()
						&& codiceOnere != OnereNonAbbattutoSezII.CONTRIBUTITRUST.getCodiceOnere())
				oneriDeducibili += D(creaCodice(quadroE, 26, 2, mioModello));
			importoSpese += L(creaCodice(quadroE, 32, 2, mioModello));
			importoInteressi += L(creaCodice(quadroE, 32, 3, mioModello));
		}
		double totNonabbattuti = 0;
		// Each OnereNonAbbattutoSezII contributes its field in column 1, module 1, capped at its
		// own limit for this subject.
		for (OnereNonAbbattutoSezII onere: OnereNonAbbattutoSezII.values())
			totNonabbattuti+= Math.min(L(quadroE + Util.formNum(3, onere.getCampo()) + "001" + Codice.creaModulo(1)), onere.getLimite(datiProspetto));
		// limite 300.000 euro
		if(importoSpese>300000)
			importoSpese=300000;
		// Expenses are capped at 300000 and divided by 8 in long arithmetic, then added to the
		// interest before taking 20%. Expenses 400000 and interest 1000 give 37500 + 1000 = 38500,
		// hence 7700.
		double oneriAcquistoAbitazioni = Math.round((importoSpese/8 + importoInteressi)*.2f);
		oneriDeducibili += D(creaCodiceMod1(quadroE, 21, 1)) +
				D(creaCodiceMod1(quadroE, 23, 1)) +
				D(creaCodiceMod1(quadroE, 24, 1)) +
				D(creaCodiceMod1(quadroE, 25, 1)) +
				totNonabbattuti + oneriAcquistoAbitazioni +
				D(creaCodiceMod1(quadroE, 33, 1)) +
				D(creaCodiceMod1(quadroE, 33, 2));
				
		oneriDeducibili += D(quadroE, 27, 2) + D(quadroE, 28, 2) 
				+ D(quadroE, 29, 2) + D(quadroE, 30, 2);
		
				
		double deduzioneErogazioniLiberali = calcolaDeduzioneErogazioniLiberali();
		oneriDeducibili += deduzioneErogazioniLiberali;
		inserisciCampo(codice, oneriDeducibili);
		double redditoRiferimentoNonRideterm = D(creaCodiceMod1("PL", 137, colonna));
		double appo_1 = 0;
		// The tolerance of 1 is widened by the gap between PL row 137 and row 137 column 1. This
		// happens only when row 27 column 2 is positive and the PL value is below 2840.
		if(D(creaCodiceMod1(quadroE, 27, 2))>0 && redditoRiferimentoNonRideterm<2840) {
			appo_1 = Math.abs(redditoRiferimentoNonRideterm-D(137, 1));
			if(appo_1 < 0)
				appo_1 = 0;
			tolleranza += appo_1;
		}
		if(Math.abs(D(codice)-oneriDeducibili) > tolleranza)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), oneriDeducibili);
	}
	
	@Override
	protected void liquidaDetrazioniOneri_Sezione_I() {
		// Only the first element of calcolaRighi_28_136 is used. It fills row 28 and is checked
		// with a tolerance of 2.
		long[] comodo3 = calcolaRighi_28_136();
		int colonna = ((DatiProspettoSoggetto)datiContabili).getNumColonna();
		String codice = creaCodiceMod1(quadro, 28, colonna);
		inserisciCampo(codice, comodo3[0]);
		double tolleranza = 2.0;
		if(Math.abs(L(codice)-comodo3[0])>tolleranza)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo3[0]);
	}
	
	@Override
	protected void calcolaImportoAltriCodici(int codiceOnere, double importoOnere, double[] detraz, double[] detrazDaRapportare) {
		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto)datiContabili;
		// A code found among OnereNonAbbattutoSezI replaces the incoming amount with its column 1,
		// module 1 value, capped at the onere's limit. The first match stops the search, and the
		// result is passed on to the inherited calculation.
		for (OnereNonAbbattutoSezI onere : OnereNonAbbattutoSezI.values()) {
			if (codiceOnere == onere.getCodiceOnere()) {
				importoOnere = Math.min(L(id_oneri + Util.formNum(3, onere.getCampo()) + "001" + Codice.creaModulo(1)), onere.getLimite(datiProspetto));
				break;
			}
		}
		super.calcolaImportoAltriCodici(codiceOnere, importoOnere, detraz, detrazDaRapportare);
	}
}
