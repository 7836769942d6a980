package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneZoneFrancheUrbane_SP extends Sezione {

	boolean isSoggettoOperativo;

	public SezioneZoneFrancheUrbane_SP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
			boolean isSoggettoOperativo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.isSoggettoOperativo = isSoggettoOperativo;
		
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("RS13400100000001", 0.);
		inserisciCampo("RS13400200000001", 0.);
		inserisciCampo("RS13400400000001", 0.);
		inserisciCampo("RS13400500000001", 0.);
		inserisciCampo("RS13400600000001", 0.);
		inserisciCampo("RS13400800000001", 0.);
		inserisciCampo("RS13400900000001", 0.);
	}

	@Override
	protected void liquidaComponente() {

		long totRedditoEsente = 0;
		long calcolato = 0;
		String redditoEsenteRF, redditoEsenteRG, redditoEsenteRH;
		redditoEsenteRF = redditoEsenteRG = redditoEsenteRH = "";
		boolean esisteZFU = false;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			// Module numbers are padded to 8 digits because field codes are quadro + 3-digit row +
			// 3-digit column + 8-digit module, e.g. "RS" + "130" + "005" + "00000001".
			String modulo = Util.formNum(8, m);
			// The upper bound is exclusive, so getUltimaRiga() is never read as a detail row; it
			// is the summary row whose fields are built after the loop.
			for (int r = getPrimaRiga(); r < getUltimaRiga(); r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					esisteZFU = true;
					String codZFU = quadro + riga + "001" + modulo;
					String periodoImpostaCod = quadro + riga + "002" + modulo;
					String dipAssuntiCod = quadro + riga + "003" + modulo;
					String redditoZFUCod = quadro + riga + "004" + modulo;
					String redditoEsenteCod = quadro + riga + "005" + modulo;
					String cfCod = quadro + riga + "006" + modulo;
					
					controllaCampoObbligatorio(codZFU);
					int periodoImposta = I(periodoImpostaCod);

					controllaPresenzaSePresenteCF(periodoImpostaCod, cfCod);
					controllaPresenzaSePresenteCF(dipAssuntiCod, cfCod);
					controllaPresenzaSePresenteCF(redditoZFUCod, cfCod);

					controllaAssenzaSeAssenteCF(periodoImpostaCod, cfCod);
					controllaAssenzaSeAssenteCF(redditoZFUCod, cfCod);

					controllaCampoObbligatorio(redditoEsenteCod);
					
					// The allowed period index grows with the reference year: for 2019 the limit
					// is 2019 - 2012 + 1 = 8, and any larger value is flagged.
					if (!doc.esisteCampo(cfCod) && periodoImposta > d.getInf().getAnnoRiferimento() - 2012 + 1) {
						//controllo di essere o al secondo anno o al terzo
						DIA( 16, "1012", periodoImpostaCod, S(periodoImpostaCod));//Se non è presente il codice fiscale è ammesso indicare valori fino al secondo o terzo periodo d'imposta successivo. 
					}

					//non è presente il codice fiscale
					if (!doc.esisteCampo(cfCod)) {
						//controlli ulteriori: viene controllata la differenza con i dipendenti se presente: 5000 euro per dipendente e 100.000 nel caso non ci sia il numero dipendente
						long redditoMin = Math.min(L(redditoZFUCod), 100000 + 5000*I(dipAssuntiCod));
						if (L(redditoEsenteCod) > redditoMin) {
							DIA( 16, "5243", redditoEsenteCod, S(redditoEsenteCod), redditoMin);//Il reddito esente indicato eccede il reddito complessivo massimo agevolabile in relazione al numero di dipendenti indicato
						}
					}

					// The sum runs over every module and row, including rows that carry a tax
					// code, so the RF/RG/RH checks below see the grand total.
					totRedditoEsente += L(redditoEsenteCod);
				}
			}
		}

		/* controlli di congruità */
		//Il REI deve essere tracciabile in uno dei quadri RF o RG o RH
		String campo65 = doc.recB.prendiValore(65);
		
		redditoEsenteRF = quadro + getUltimaRiga() + "001"+ "00000001";
		redditoEsenteRG = quadro + getUltimaRiga() + "002"+ "00000001";
		redditoEsenteRH = quadro + getUltimaRiga() + "003"+ "00000001";
		
		if (esisteZFU) {
			
			// Without an RH section the RH field is forced to zero, so L(redditoEsenteRH) below
			// reads 0 and the "23" branch puts the whole total in RF/RG.
			if (!doc.esisteQuadro("RH")) {
				inserisciCampo(redditoEsenteRH, 0.);
			}
			
			// When field 65 of record B is "23", the RH share is read as declared and only the
			// rest is expected in RF and RG; e.g. total 50000 with RH 20000 expects 30000.
			if (campo65.equals("23")) {
				long totReddito = totRedditoEsente - L(redditoEsenteRH);
				
					if (doc.esisteQuadro("RF")) {
						inserisciCampo(redditoEsenteRF, totReddito);
						if (totReddito != L(redditoEsenteRF)) {
							DIA( 16, "1018", redditoEsenteRF, S(redditoEsenteRF), ""+totReddito);//QT deve essere aggiornato
						}
					}
					if (doc.esisteQuadro("RG")) {
						inserisciCampo(redditoEsenteRG, totReddito);
						if (totReddito != L(redditoEsenteRG)) {
							DIA( 16, "1018", redditoEsenteRG, S(redditoEsenteRG), ""+totReddito);//QT deve essere aggiornato
						}
					}
					
					if (doc.esisteQuadro("RH")) {
						// The RH value is reinserted unchanged; the only rule here is that it may
						// not exceed the overall exempt total.
						inserisciCampo(redditoEsenteRH, L(redditoEsenteRH));
						if (L(redditoEsenteRH) > totRedditoEsente) {
							DIA( 16, "1012", redditoEsenteRH, S(redditoEsenteRH));//non deve essere maggiore
						}
					}
					
			} else {//riporto il totale nei quadri RF, RG e RH
				
				if (doc.esisteQuadro("RF")) {
					inserisciCampo(redditoEsenteRF, totRedditoEsente);
					if (totRedditoEsente != L(redditoEsenteRF)) {
						DIA( 16, "1018", redditoEsenteRF, S(redditoEsenteRF));//deve essere scritto totRedditoEsente
					}
				}
				if (doc.esisteQuadro("RG")) {
					inserisciCampo(redditoEsenteRG, totRedditoEsente);
					if (totRedditoEsente != L(redditoEsenteRG)) {
						DIA( 16, "1018", redditoEsenteRG, S(redditoEsenteRG), ""+totRedditoEsente);//deve essere aggiornato
					}
				}
				if (doc.esisteQuadro("RH")) {
					inserisciCampo(redditoEsenteRH, totRedditoEsente);
					if (totRedditoEsente != L(redditoEsenteRH)) {
						DIA( 16, "1018", redditoEsenteRH, S(redditoEsenteRH), ""+totRedditoEsente);//deve essere aggiornato
					}
				}
			}
		} else {//esisteZFU == false
			// With no ZFU rows all three totals are written as zero, and any nonzero value still
			// present afterwards is reported once, against the RF field.
			inserisciCampo(redditoEsenteRF, "0");
			inserisciCampo(redditoEsenteRG, "0");
			inserisciCampo(redditoEsenteRH, "0");
			if (L(redditoEsenteRF)!= 0 || L(redditoEsenteRG)!=0 || L(redditoEsenteRH)!=0) {
				DIA( 16, "5214", redditoEsenteRF, S(redditoEsenteRF), "");//se non è presente il quadro, non può esservi il reddito relativo ad attività esercitate in zone franche urbane
			}
		}

		
		//calcolato = eccedenza reddito RE - altri quadri  RF-RG-RH
		calcolato = 0;
		if (doc.dich.esisteQuadro("RE")) {
			// Rows 130 to 133 column 005 are summed, and row 134 columns 001 to 003 are
			// subtracted; a negative result is clamped to zero before it is written to column 004.
			calcolato = L("RS13000500000001") + L("RS13100500000001") + L("RS13200500000001") + L("RS13300500000001")
							- (L("RS13400100000001") + L("RS13400200000001") + L("RS13400300000001"));
		} else {
			calcolato = 0;
		}
		
		calcolato = Math.max(0, calcolato);
		inserisciCampo("RS13400400000001", calcolato);
			if (L("RS13400400000001") != calcolato ) {
				DIA( 16, "5300", "RS13400400000001", S("RS13400400000001"), calcolato);//non valorizzato con il valore calcolato
			}
			
		/* Prospetto di calcolo dell'eventuale perdita ai fini ZFU */
		
		String perditeRF, perditeRG, perditeRHOrd, perditeRHSempl;
		perditeRF = quadro + getUltimaRiga() + "005"+ "00000001";
		perditeRG = quadro + getUltimaRiga() + "006"+ "00000001";
		perditeRHOrd = quadro + getUltimaRiga() + "007"+ "00000001";
		perditeRHSempl = quadro + getUltimaRiga() + "008"+ "00000001";
		
		if (esisteZFU) {
			// Operating subjects and the rest use different loss formulas; only the non-operating
			// branch also subtracts RS020 column 001.
			if (!isSoggettoOperativo) {
				
				long RS020001 = L(quadro + "020001"+ "00000001");
				
				if (doc.esisteQuadro("RF")) {
					
					long perditeRF_ = 0;
					long RF066001 = L("RF06600100000001");
					if (RF066001 > 0) {
						// The larger of the RF loss and RS020 is taken off the exempt income; a
						// nonpositive RF066 leaves only RS020, itself floored at zero.
						calcolato = L(redditoEsenteRF) - Math.max(RF066001, RS020001);
					} else {
						calcolato = L(redditoEsenteRF) - Math.max(RS020001, 0);
					}
					
					if (calcolato > 0) {
						perditeRF_ = calcolato;
					} else {
						perditeRF_ = 0;
					}
					inserisciCampo(perditeRF, perditeRF_);
					if (perditeRF_ != L(perditeRF)) {
						// Unlike the other checks, the non-operating branch reports with the
						// severity from d.getInf().CONFERMA instead of 16.
						DIA( d.getInf().CONFERMA, "1018", perditeRF, S(perditeRF), ""+perditeRF_);//va calcolato
					}
				}
				if (doc.esisteQuadro("RG")) {
					long perditeRG_ = 0;
					long RG034001 = L("RG03400100000001");
					if (RG034001 > 0) {
						calcolato = L(redditoEsenteRG) - Math.max(RG034001, RS020001);
					} else {
						calcolato = L(redditoEsenteRG) - Math.max(RS020001, 0);
					}
							
					if (calcolato > 0) {
						perditeRG_ = calcolato;
					} else {
						perditeRG_ = 0;
					}
					inserisciCampo(perditeRG, perditeRG_);
					if (perditeRG_ != L(perditeRG)) {
						DIA( d.getInf().CONFERMA, "1018", perditeRG, S(perditeRG), ""+perditeRG_);//va calcolato
					}
				}
				
			} else {
				if (doc.esisteQuadro("RF")) {
					
					long perditeRF_ = 0;
					long RF066001 = L("RF06600100000001");
					if (RF066001 > 0) {
						calcolato = Math.max(L(redditoEsenteRF) - RF066001, 0);
					} else {
						calcolato = L(redditoEsenteRF);
					}
					
					if (calcolato > 0) {
						perditeRF_ = calcolato;
					} else {
						perditeRF_ = 0;
					}
					inserisciCampo(perditeRF, perditeRF_);
					if (perditeRF_ != L(perditeRF)) {
						DIA( 16, "1018", perditeRF, S(perditeRF), ""+perditeRF_);//va calcolato
					}
				}
				if (doc.esisteQuadro("RG")) {
					
					long perditeRG_ = 0;
					long RG034001 = L("RG03400100000001");
					if (RG034001 > 0) {
						calcolato = Math.max(L(redditoEsenteRG) - RG034001, 0);
					} else {
						calcolato = L(redditoEsenteRG);
					}
					if (calcolato > 0) {
						perditeRG_ = calcolato;
					} else {
						perditeRG_ = 0;
					}
					inserisciCampo(perditeRG, perditeRG_);
					if (perditeRG_ != L(perditeRG)) {
						DIA( 16, "1018", perditeRG, S(perditeRG), ""+perditeRG_);//va calcolato
					}
				}
			}
			
			long perditeRHOrd_ = 0;
			long differenza = 0;
			differenza = L(redditoEsenteRH) - L("RH01100200000001");
			// The ordinary RH amount is the smaller of exempt RH income minus RH011 and RH008
			// minus RH009, clamped to zero before it is stored.
			calcolato = Math.min(differenza, L("RH00800200000001") - L("RH00900200000001"));
			// The recognised loss in row 134 column 007 must not exceed a positive computed
			// amount; a zero or negative amount skips this check.
			if (calcolato > 0 && L("RS13400700000001") > calcolato) {
				DIA( 16, "5301", "RS13400700000001", "", "");//perdita fiscalmente riconosciuta non valorizzata correttamente.
			}
			if (calcolato > 0) {
				perditeRHOrd_ = calcolato;
			} else {
				perditeRHOrd_ = 0;
			}
			inserisciCampo(perditeRHOrd, perditeRHOrd_);
			if (perditeRHOrd_ != L(perditeRHOrd)) {
				DIA( 16, "1018", perditeRHOrd, S(perditeRHOrd), ""+perditeRHOrd_);//va valorizzato con il valore calcolato
			}
			
			calcolato = 0;
			// The simplified RH amount is row 134 column 003 less RH011 and the recognised loss,
			// written only when positive, else zero.
			if (L("RS13400300000001") - (L("RH01100200000001") + L("RS13400700000001"))>0) {
				calcolato = L("RS13400300000001") - (L("RH01100200000001") + L("RS13400700000001"));
			}
			inserisciCampo(perditeRHSempl, calcolato);
			if (L(perditeRHSempl) != calcolato) {
				DIA( 16, "1018", perditeRHSempl, S(perditeRHSempl), calcolato);//non valorizzato correttamente
			}
			
			/* Eccedenza del REI trasferita ai soci non trasferibile successivamente */
			calcolato = 0;
			// The surplus in column 004 is reduced by RE021 when that value is positive; column
			// 009 is written and checked only if the result stays positive.
			if (L("RE02100100000001") > 0) {
				calcolato = L("RS13400400000001") - L("RE02100100000001");
			} else {
				calcolato = L("RS13400400000001");
			}
			
			if (calcolato > 0 ) {
				inserisciCampo("RS13400900000001", calcolato);
				if (L("RS13400900000001") != calcolato) {
					DIA( 16, "5302", "RS13400900000001", S("RS13400900000001"), calcolato);//non calcolato correttamente
				}
			}
			
			// Column 010 is kept as declared and may not exceed the sum of columns 005 to 008.
			calcolato = L("RS13400500000001") + L("RS13400600000001") + L("RS13400700000001") + L("RS13400800000001");
			inserisciCampo("RS13401000000001", L("RS13401000000001"));
			if (L("RS13401000000001") > calcolato) {
				DIA( 16, "5303", "RS13401000000001", S("RS13401000000001"), calcolato);//non calcolato correttamente
			}
		} else {
			inserisciCampo(perditeRF, "0");
			inserisciCampo(perditeRG, "0");
			inserisciCampo(perditeRHOrd, "0");
			inserisciCampo(perditeRHSempl, "0");
			if (L(perditeRF)!= 0 || L(perditeRG)!=0 || L(perditeRHOrd)!=0 || L(perditeRHSempl)!=0) {
				DIA( 16, "5214", redditoEsenteRF, S(redditoEsenteRF), "");//se non è presente il quadro, non può esservi il reddito relativo ad attività esercitate in zone franche urbane
			}
		}
		
	}

	/**
	 * Reports a field that was filled in even though the tax code of the same row is present.
	 */
	private void controllaPresenzaSePresenteCF(String codice, String cfCod) {
		if ((doc.esisteCampo(cfCod) == true) && doc.esisteCampo(codice)) {
			DIA( 16, "1012", codice, "");//è presente il codice fiscale, non va indicato nulla
		}
	}
	/**
	 * Reports a field that is missing when the tax code of the same row is absent too.
	 */
	private void controllaAssenzaSeAssenteCF(String codice, String cfCod) {
		if ((doc.esisteCampo(cfCod) == false) && !doc.esisteCampo(codice)) {
			DIA( 16, "1016", codice, "");//Non è presente il codice fiscale, codice obbligatorio
		}
	}
}
