package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidates the buildings section row by row: consecutive rows linked by the continuation field
 * form one building, possibly spanning several models, and the amounts of each building are
 * computed once and written on its first row.
 */
public class SezioneFabbricati extends Sezione {
	
	boolean esisteUtilizzo16;
	boolean esisteUtilizzo17;
	
	//usata per fare i controlli di tolleranza
	double tolleranzaTotale = 0;

	// campi righe
	// campi comune a tutti i fabbricati
	protected String s_Rendita; // "001"
	protected String s_Utilizzo; // "002"
	protected String s_Giorni; // "003"
	protected String s_Percentuale; // "004"
	protected String s_CodiceCanone;
	protected String s_Canone; // "006"
	protected String s_Spese = ""; // non gestito per tutti i modelli
	protected String s_CasiPart; // "007"
	protected String s_Continuazione; // "008"
	protected String s_Imponibile; // "013"
	protected String s_Cod_Comune; // "009"
	// campi per calcolo imu - non gestiti per tutti i modelli
	protected String s_Immobili_storici = "";
	public String s_CedolareSecca; // "011"
	protected String s_EsenzioneIMU; // "012"
	protected String s_Imponibile21; // "014"
	protected String s_Imponibile10; // "015"
	protected String s_AbPrincipale_IMU; // "016"
	protected String s_ImmobiliNonLocati; // "017"
	protected String s_AbPrincipale_NO_IMU; // "018"

	// campi quadri
	double rivalutazione = 105.00;
	int primaRigaFabbricato = 0;
	int primoModelloFabbricato = 0;
	int data_fine_periodo_imposta;
	
	
	protected double giorniDeduzione5 = 0;
	double giorni = 0;
	
	/**
	 * numero di giorni destinati ad abitazione principale
	 */
	protected double TotGiorniAbitazionePrincipale = 0;
	
	/**
	 * coordinate della riga dove avviene lo sforamento sull'abitazione principale
	 */
	protected String coordinateAbPrinc = "";
	
	/**
	 * codice comune della riga di inizio del fabbricato
	 */
	protected String memCodCat = " ";

	/**
	 * flag per i controlli ires
	 */
	protected boolean ires = false;
	
	public SezioneFabbricati(Trace d, ContenutoDocumento doc, String quadro,  
			long numMaxMod, int primaRiga, int ultimaRiga, String data_fine_periodo_imposta) {

		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		// campi righe
		s_Rendita = "001";
		s_Utilizzo = "002";
		s_Giorni = "003";
		s_Percentuale = "004";
		s_Canone = "006";
		s_CasiPart = "007";
		s_Continuazione = "008";
		s_Cod_Comune = "009";
		s_CedolareSecca = "011";
		s_EsenzioneIMU = "012";
		s_Imponibile = "013";
		s_Imponibile21 = "014";
		s_Imponibile10 = "015";
		s_AbPrincipale_IMU = "016";
		s_ImmobiliNonLocati = "017";
		s_AbPrincipale_NO_IMU = "018";				

		// da ggmmaaaa ad aaaammgg
		this.data_fine_periodo_imposta= Integer.parseInt(
				data_fine_periodo_imposta.substring(4, 8) + data_fine_periodo_imposta.substring(2, 4) + 
				data_fine_periodo_imposta.substring(0, 2));
	}

	
	@Override
	protected void preliquidaComponente() {
		// Clears the computed columns before liquidation so values from a previous run are not
		// read back or compared; the taxable column is cleared only for RB.
		for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			if (quadro.equals("RB")) 
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile);
			if (! s_ImmobiliNonLocati.equalsIgnoreCase(""))
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_ImmobiliNonLocati);
		}
	}

	@Override
	protected void liquidaComponente() {
		String s_ultimaRiga = Util.formNum(3, ultimaRiga);
		String rigaPrecedente = "";
		String modelloPrecedente = "";

		double memRendita = 0;
		double memCasiParticolari = 0;
		boolean utilizzo16 = false;
		
		boolean codCatAssente = false;
		boolean codCatPresente = false;
		
		// Day limit for one building: 365 normally, 366+363 when ires is set; checked against the
		// accumulated giorni only once a building is closed.
		final int TOT_GIORNI = ( this.ires ? 366+363 : 365 );

		DatiFabbricati fabbricati = new DatiFabbricati(doc, quadro, s_Immobili_storici, s_Rendita, s_Utilizzo,
				s_Giorni, s_Percentuale, s_Canone, s_Spese, s_CasiPart, 
				s_Continuazione, s_EsenzioneIMU, s_CedolareSecca, s_Imponibile, s_ImmobiliNonLocati, primaRiga, ultimaRiga,
				this.ires
				);


		// controllo 1
		if (D(quadro + "001" + s_Continuazione + "00000001") > 0)
			DIA(d.getInf().CONFERMA, "1218", quadro + "001" + s_Continuazione + "00000001", "");

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				// salta la riga se è vuota
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) == false)
					continue;
				
				// controllo 4
				if(d.getInf().ASSISTENZA && D(quadro + riga + s_Continuazione + modello) == 1) {
					// deve esistere il dato in capo al fabbricato precedente
					if(indriga == 1) {
						rigaPrecedente = s_ultimaRiga;
						modelloPrecedente = Util.formNum(8, indmod - 1);
					} else {
						// le altre righe del fabbricato sono sulla riga precedente
						rigaPrecedente = Util.formNum(3, indriga - 1);
						modelloPrecedente = modello;			
					}
					if (doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente) == false)
						DIA(d.getInf().WARNING_CONTROLLI, "1217", quadro + riga + s_Continuazione + modello, ""); 
				}
				
				if (D(quadro + riga + s_Continuazione + modello) == 1) {
					// prima riga di un modello successivo, in continuazione del modello precedente
					if(indriga == 1 && indmod > 1) {
						// controllo la rendita
						if(D(quadro + riga + s_Rendita + modello) != memRendita) {
							// A different rendita is accepted when particular cases is 3 on either
							// row, or when either row has usage 16 with cedolare secca 1, or when
							// such a row was already seen (utilizzo16).
							if (memCasiParticolari != 3 && D(quadro + riga + s_CasiPart + modello) != 3
									&& D(quadro + Util.formNum(3, ultimaRiga) + s_CasiPart + Util.formNum(8, indmod - 1)) != 3) {
								if ( ! ( L(quadro + riga + s_Utilizzo + modello) == 16 && L(quadro + riga + s_CedolareSecca + modello) == 1 ) &&
									 ! ( L(quadro + Util.formNum(3, ultimaRiga) + s_Utilizzo + Util.formNum(8, indmod - 1)) == 16 && L(quadro + Util.formNum(3, ultimaRiga) + s_CedolareSecca + Util.formNum(8, indmod - 1)) == 1 ) ) {
									// utilizzo16 is reset at each starting row, so the rendita
									// check is skipped only within a building whose starting row
									// has usage 16 and cedolare 1.
									if (utilizzo16 == false) {
										DIA(d.getInf().CONFERMA, "1219", quadro + riga + s_Rendita + modello, "");
									}
								}
							}
								
						}
					} else {
						// altre righe del fabbricato
						if(indriga != 1) {
							// se la rendita di una riga del fabbricato è diversa rispetto alla precedente 
							if(D(quadro + riga + s_Rendita + modello) != memRendita) {
								// può essere diversa se i casi particolari valgono 3 per quella o per la precedente
								if (memCasiParticolari != 3 && D(quadro + riga + s_CasiPart + modello) != 3) {
									if (D(quadro + Util.formNum(3, indriga - 1) + s_CasiPart + modello) != 3) {
										if ( ! ( L(quadro + riga + s_Utilizzo + modello) == 16 && L(quadro + riga + s_CedolareSecca + modello) == 1 ) ) {
											if (utilizzo16 == false) {
									 			DIA(d.getInf().CONFERMA, "1219", quadro + riga + s_Rendita + modello, "");
											}
										}
									}
								}
							}
						}
					}

					// il codice comune deve coincidere con quello della prima riga del fabbricato
					if (doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello)
							&& !S(quadro + riga + s_Cod_Comune + modello).equals(memCodCat)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1208", quadro + riga + s_Cod_Comune + modello, "");
					}
					if (doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello)) {
						codCatPresente = true;
					} else {
						codCatAssente = true;
					}
					// il codice comune non può essere presente solo su alcune righe del fabbricato
					if (codCatPresente && codCatAssente) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1209", quadro + riga + s_Cod_Comune + modello, "");
					}
				} else {
					// A row without continuation starts a building: its rendita, particular cases
					// and municipality code become the reference for the following rows.
					memRendita = L(quadro + riga + s_Rendita + modello);
					memCasiParticolari = L(quadro + riga + s_CasiPart + modello);
					utilizzo16 = L(quadro + riga + s_Utilizzo + modello) == 16 && L(quadro + riga + s_CedolareSecca + modello) == 1;

					memCodCat = S(quadro + riga + s_Cod_Comune + modello);
					codCatAssente = false;
					codCatPresente = false;
				}
				
				
				// A missing continuation field, not a zero value, marks a new building; the
				// previous one is closed first, so its totals must be computed before the
				// per-building counters below are reset.
				if(doc.dich.esisteCampo(quadro + riga + s_Continuazione + modello) == false) { 
					// inizio di un nuovo fabbricato
					
					if (primaRigaFabbricato != 0) {
						liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);
						
						// controllo che i giorni non superino quelli dell'anno
						if ( this.giorni > TOT_GIORNI ) {
							DIA(d.getInf().WARNING_CONTROLLI, "1213", 
									quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), 
									"");
						}
					}

					// riparto da capo con la sezione di calcolo del fabbricato
					primaRigaFabbricato = indriga;
					primoModelloFabbricato = indmod;
					esisteUtilizzo16 = false;
					esisteUtilizzo17 = false;
					giorni = 0;
					giorniDeduzione5 = 0;

					fabbricati.azzeraVariabiliFabbricato();
				}				

				controlliRiga(riga, modello);

				double utilizzo = D(quadro + riga + s_Utilizzo + modello);
				if(utilizzo == 16) {
					esisteUtilizzo16 = true;
				}
				if(utilizzo == 17) {
					esisteUtilizzo17 = true;
				}
				// Rows without a usage still get their checks but add nothing to the totals.
				if(utilizzo > 0) {
					liquidaRiga(fabbricati, indriga, indmod);
				}				
			}
		}

		// The last building has no following start row, so it is closed after the loops.
		liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);

		// controllo che i giorni non superino quelli dell'anno
		if ( giorni > TOT_GIORNI ) {
			DIA(d.getInf().WARNING_CONTROLLI, "1213", 
					quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), 
					"");
		}		

		controlliParticolariFuoriCiclo();

		// salva la variabile tolleranzaTotale per utilizzarla successivamente
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
	}

	protected void controlliParticolariFuoriCiclo() {	
	}

	protected void controlliRiga(String riga, String modello) {
		// The same error code 1016 marks different missing fields; usages 16 and 17 must instead
		// leave days and percentage empty.
		if (D(quadro + riga + s_Rendita + modello) == 0 &&
				D(quadro + riga + s_CasiPart + modello) != 3)
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + s_Rendita + modello, "");

		if (D(quadro + riga + s_Utilizzo + modello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Utilizzo + modello, "");

		if (D(quadro + riga + s_Giorni + modello) == 0 && 
				D(quadro + riga + s_Utilizzo + modello) != 16 &&
				D(quadro + riga + s_Utilizzo + modello) != 17)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Giorni + modello, "");

		if (D(quadro + riga + s_Giorni + modello) > 0  && 
				(D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1667", quadro + riga + s_Giorni + modello, "");

		if (D(quadro + riga + s_Percentuale + modello) == 0 && 
				D(quadro + riga + s_Utilizzo + modello) != 16 && 
				D(quadro + riga + s_Utilizzo + modello) != 17) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Percentuale + modello, "");

		if (D(quadro + riga + s_Percentuale + modello) > 0 && 
				(D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17) ) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1668", quadro + riga + s_Percentuale + modello, "");

		if (D(quadro + riga + s_Canone + modello) == 0 && 
				D(quadro + riga + s_CasiPart + modello) != 4 && 
				(D(quadro + riga + s_Utilizzo + modello) == 3 || D(quadro + riga + s_Utilizzo + modello) == 4 ||
						D(quadro + riga + s_Utilizzo + modello) == 8 || D(quadro + riga + s_Utilizzo + modello) == 11 ||
						D(quadro + riga + s_Utilizzo + modello) == 12 || D(quadro + riga + s_Utilizzo + modello) == 14 ) )
			DIA(d.getInf().CONFERMA, "1214", quadro + riga + s_Canone + modello, "");

		if (D(quadro + riga + s_Canone + modello) > 0 && 
				(D(quadro + riga + s_Utilizzo + modello) != 3 && D(quadro + riga + s_Utilizzo + modello) != 4 &&
					D(quadro + riga + s_Utilizzo + modello) != 8 && D(quadro + riga + s_Utilizzo + modello) != 11 &&
					D(quadro + riga + s_Utilizzo + modello) != 12 && D(quadro + riga + s_Utilizzo + modello) != 14 &&
					D(quadro + riga + s_Utilizzo + modello) != 18 ) )
			DIA(d.getInf().CONFERMA, "1215", quadro + riga + s_Canone + modello, "");

		// non deve essere indicato 1 o 3
		if (D(quadro + riga + s_Utilizzo + modello) != 9 && 
				(D(quadro + riga + s_CasiPart + modello) == 1 || D(quadro + riga + s_CasiPart + modello) == 3) ) 
			DIA(d.getInf().CONFERMA, "1216", quadro + riga + s_CasiPart + modello, "");

		if (D(quadro + riga + s_CasiPart + modello) == 4 && 
				(D(quadro + riga + s_Utilizzo + modello) != 3 && D(quadro + riga + s_Utilizzo + modello) != 4 &&
					D(quadro + riga + s_Utilizzo + modello) != 8 && D(quadro + riga + s_Utilizzo + modello) != 11 &&
					D(quadro + riga + s_Utilizzo + modello) != 12 && D(quadro + riga + s_Utilizzo + modello) != 14 &&
					D(quadro + riga + s_Utilizzo + modello) != 18) )
			DIA(d.getInf().CONFERMA, "1203", quadro + riga + s_CasiPart + modello, "");

		if (D(quadro + riga + s_CasiPart + modello) == 5 && 
				(D(quadro + riga + s_Utilizzo + modello) != 3 && D(quadro + riga + s_Utilizzo + modello) != 4 &&
					D(quadro + riga + s_Utilizzo + modello) != 8 && D(quadro + riga + s_Utilizzo + modello) != 11 &&
					D(quadro + riga + s_Utilizzo + modello) != 12 && D(quadro + riga + s_Utilizzo + modello) != 14 &&
					D(quadro + riga + s_Utilizzo + modello) != 18) )
			DIA(d.getInf().CONFERMA, "1204", quadro + riga + s_CasiPart + modello, ""); 

		if (D(quadro + riga + s_CasiPart + modello) == 6 && 
				(D(quadro + riga + s_Utilizzo + modello) != 3 && D(quadro + riga + s_Utilizzo + modello) != 4 &&
					D(quadro + riga + s_Utilizzo + modello) != 8 && D(quadro + riga + s_Utilizzo + modello) != 11 &&
					D(quadro + riga + s_Utilizzo + modello) != 12 && D(quadro + riga + s_Utilizzo + modello) != 14 &&
					D(quadro + riga + s_Utilizzo + modello) != 18) )  
			DIA(d.getInf().CONFERMA, "1205", quadro + riga + s_CasiPart + modello, ""); 						

		// il codice comune deve esistere alla data di fine periodo d'imposta
		if (doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) == true &&
				! ComuniProvincia.esisteCodCatResidenza(S(quadro + riga + s_Cod_Comune + modello), data_fine_periodo_imposta)) {
			DIA(16, "1012", quadro + riga
					+ s_Cod_Comune + modello, S(quadro + riga + s_Cod_Comune + modello));
		}

		if (! doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) && 
				L(quadro + riga + s_Continuazione + modello) == 0 )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1207", quadro + riga + s_Cod_Comune + modello, "");

		controlliParticolari(riga, modello);

		// deve essere indicato solo in caso di indicazione di 8 o 12 nel campo utilizzo
		// e la cedolare secca deve essere al 10%.
		if (doc.dich.esisteCampo(quadro + riga + "019" + modello) && 
				( ( L(quadro + riga + "002" + modello) != 8 && L(quadro + riga + "002" + modello) != 12 ) ||
						L(quadro + riga + "011" + modello) != 1) ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1202", quadro + riga + "019" + modello, "");
		}
	}

	protected void controlliParticolari(String riga, String modello) {
	}

	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
		// la riscrivo con le modifiche per i decimali
		if (quadro.equals("RB")) {
			// The computed value is rounded to units before comparison; each absolute difference
			// is added to tolleranzaTotale even when within tolerance.
			calcolato = Math.round(calcolato);
			// no problemi con le cifre decimali
			double differenza = Math.abs(L(codice_campo) - calcolato);
			tolleranzaTotale += differenza;
			if (differenza > tolleranza)
				DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}	

	protected void liquidaRiga(DatiFabbricati fabbricati, int indriga, int indmod) {

		double[] importi = fabbricati.calcolaRiga(indriga, indmod);
		double rendita = importi[0];
		double canone = importi[1];

		String modello = Util.formNum(8, indmod);
		String riga = Util.formNum(3, indriga);

		// salvo il totale di giorni con destinazione ad abitazione principale
		if(D(quadro + riga + s_Utilizzo + modello) == 1 || D(quadro + riga + s_Utilizzo + modello) == 6) {
			this.TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);
			// il controllo viene eseguito non a fine calcolo della sezione fabbricato, ma a fine calcolo riga
			if(this.TotGiorniAbitazionePrincipale > 365) {
				// memorizzo il codice campo dello sforamento
				this.coordinateAbPrinc = quadro + riga + s_Giorni + modello;
			}
		}

		if (D(quadro + riga + s_Utilizzo + modello) == 11 || D(quadro + riga + s_Utilizzo + modello) == 12) {

			// For usages 11 and 12 the days count as main dwelling only when rendita is not below
			// the canone.
			if (rendita >= canone) {
				TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);
			}

			// il controllo viene eseguito non a fine calcolo della sezione fabbricato, ma a fine calcolo riga
			if (TotGiorniAbitazionePrincipale > 365) {
				// memorizzo il codice campo dello sforamento
				this.coordinateAbPrinc = quadro + riga + s_Giorni + Util.formNum(8, indmod);
			}
		}

		if (D(quadro + riga + s_Utilizzo + modello) == 5)	{
				giorniDeduzione5 += D(quadro + riga + s_Giorni + modello);
		}

		// totale dei giorni complessivo del fabbricato
		giorni += D(quadro + riga + s_Giorni + modello);
	}
	
	protected void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato) {			
	}

	protected double calcolaLimiteSpesa(String riga, String modello) {
		//valore non utilizzato
		return 0;
	}

	protected void inserisciImporti(String riga, String modello, 
			int tolleranza, long tassazione_ordinaria, long immobili_non_locati, 
			long cedolare_21, long cedolare_10, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {

		String codice;
	
		codice = quadro + riga + s_Imponibile + modello;
		inserisciCampo(codice, tassazione_ordinaria);
		controllaMoltiplicazione(codice, tassazione_ordinaria, d.getInf().CONFERMA, tolleranza);

		codice = quadro + riga + s_ImmobiliNonLocati + modello;
		inserisciCampo(codice, immobili_non_locati);
		controllaMoltiplicazione(codice, immobili_non_locati, d.getInf().CONFERMA, tolleranza); 
	}
	
	/**
	 * Calcola gli importi del fabbricato e li riporta sulle sue righe
	 */
	protected void liquidaFabbricato(DatiFabbricati fabbricati, int primaRigaFabbricato, int primoModelloFabbricato) {

		fabbricati.calcolaFabbricato();
		
		// arrotondamento
		long cedolare_21 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaOrdinaria());
		long cedolare_10 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaAgevolata());
		long tassazione_ordinaria = Math.round(fabbricati.getImponibile_Fabbricato_Tassazione_Ordinaria());
		long abitazione_principale_IMU = Math
				.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
		long immobili_non_locati = Math.round(fabbricati.getReddito_Fabbricato_Non_Assoggettato_aTassazione());
		long abitazione_principale_NO_IMU = Math
				.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());

		int ultimaRigaFabbricato = fabbricati.getUltimaRigaFabbricato();
		int ultimoModelloFabbricato = fabbricati.getUltimoModelloFabbricato();

		// Tolerance is 5 for a building on several rows and 3 for a single row; rows after the
		// first get 0, as do their amounts.
		int tolleranza = 5;
		// A building on more rows or models with usage 16 or 17 raises 1258 on its starting row,
		// once per usage found.
		if(primoModelloFabbricato == ultimoModelloFabbricato && primaRigaFabbricato == ultimaRigaFabbricato)
			// sono in presa unica su un modello e su una riga
			tolleranza = 3;
		else {
			// controllo 1258
			if (esisteUtilizzo16) {
				DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
			}
			
			if (esisteUtilizzo17) {
				DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
			} 
		}


		// un modello alla volta
		for (int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {
			String modello = Util.formNum(8, m);			
			// nel primo modello parto dall'indice passato fino alla fine
			// tutti i modelli successivi vengono trattati dalla prima riga
			int _primaRigaFabbricato = primaRigaFabbricato;
			// The first model starts at the building's first row and the last stops at its last
			// row; models in between are taken whole, e.g. rows 3..ultimaRiga of model 1, then
			// primaRiga..2 of model 2.
			int _ultimaRigaFabbricato = ultimaRiga;
			if(m != primoModelloFabbricato) 
				_primaRigaFabbricato = primaRiga;
			if(m == ultimoModelloFabbricato)
				_ultimaRigaFabbricato = ultimaRigaFabbricato;

			for (int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
				String riga = Util.formNum(3, indriga);

				inserisciImporti(riga, modello, 
						tolleranza, tassazione_ordinaria, immobili_non_locati, 
						cedolare_21, cedolare_10, abitazione_principale_IMU, abitazione_principale_NO_IMU);
								 
				// gli importi vanno solo sulla prima riga del fabbricato
				cedolare_21 = 0;
				cedolare_10 = 0;
				tassazione_ordinaria = 0;
				abitazione_principale_IMU = 0;
				abitazione_principale_NO_IMU = 0;
				immobili_non_locati = 0;
				tolleranza = 0;
			}
		}
	}
}
